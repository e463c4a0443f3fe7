/*
 * Shows a shopping cart for one zone as an expandable list. Each group holds cart SKUs as
 * children. Selection lives in the ischeck flags of the data beans. Row clicks and quantity
 * changes come back through the adapter's callbacks. Every change to a flag or quantity ends in
 * countNumPrice, which totals the selected quantity and price and turns the purchase button on or
 * off. The cart is fetched again on each resume, and quantity edits and deletions are each sent to
 * the server and applied locally only on code 1. Buying serializes the selected cart ids and
 * counts and hands them to ConfirOrderActivity.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.PurchaseFragmentEViewAdapter;
import cn.lanmeria.shangchaitong.bean.AllGoodsBean;
import cn.lanmeria.shangchaitong.bean.RqConfirOrder;
import cn.lanmeria.shangchaitong.bean.SuccessBean;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.interfaces.IELvItemCheckClick;
import com.norvivex.common.interfaces.ILvAmountView;
import com.norvivex.common.interfaces.ILvAmountViewE;
import com.norvivex.common.utils.ArithUtil;
import com.norvivex.common.utils.GsonUtil;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.CustomExpandableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodShopActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ILvAmountView, ILvAmountViewE,
        ExpandableListView.OnChildClickListener, IELvItemCheckClick {

    @BindView(R.id.cart_expandablelistview)
    CustomExpandableListView cartExpandablelistview;
    @BindView(R.id.cart_shopp_moular)
    TextView cartShoppMoular;
    @BindView(R.id.cart_money)
    TextView cartMoney;
    @BindView(R.id.check_boxs)
    CheckBox checkBoxs;

    /**
     * Holds the group and child beans that the adapter shows. Callbacks index into this list by
     * group and child position, so the adapter must be given the same list after every change.
     */
    private List<AllGoodsBean.DataBean> data;
    private PurchaseFragmentEViewAdapter purchaseFragmentAdapter;
    /**
     * Comes from the cart response and is passed to the order screen without change.
     */
    private String deniedDuplicate;
    /**
     * Guard for the select-all box. While false, onCheckedChanged does nothing, so code can set
     * the box without overwriting every item's flag. Each place that clears it sets it back to
     * true.
     */
    private boolean isSelect = true;
    /**
     * Sum of the quantities of the checked children, recomputed by countNumPrice. intentOrder does
     * nothing while this is 0.
     */
    private int num;
    private String zoneId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_good_shop);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        zoneId = getIntent().getStringExtra("zoneId");
        data = new ArrayList<>();
        // The activity listens to the select-all box itself and passes itself to the adapter for
        // item clicks and for both quantity callbacks.
        checkBoxs.setOnCheckedChangeListener(this);
        purchaseFragmentAdapter = new PurchaseFragmentEViewAdapter(this);
        purchaseFragmentAdapter.setZoneId(zoneId);
        purchaseFragmentAdapter.setItemClick(this);
        purchaseFragmentAdapter.setAmountView(this);
        purchaseFragmentAdapter.setAmountViewe(this);

        cartExpandablelistview.setAdapter(purchaseFragmentAdapter);

        // The purchase button starts disabled and grey until some item is selected.
        setBt(false, ContextCompat.getColor(this, R.color.color999999));

        // This first call expands no groups if the adapter is still empty. cartlist calls
        // elListener again once data arrives.
        elListener();

        // Zone "1" switches the header, status bar, back icon, title colour and checkbox style to
        // the green theme. Every other zone keeps the default look and only changes the title
        // text.
        if (TextUtils.equals(zoneId, "1")){//关爱专区
            checkBoxs.setBackgroundResource(R.drawable.checkbox_payment_health);
            llTop.setBackgroundColor(ContextCompat.getColor(this, R.color.color63d017));
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color63d017), 0);
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color63d017), 0);
            Drawable drawables = getResources().getDrawable(R.mipmap.iv_back_white);
            drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawables, null, null, null);
            tvTitle.setTextColor(ContextCompat.getColor(this,R.color.colorWhite));
            tvTitle.setText(getString(R.string.shop_care));
        }else {
            tvTitle.setText(getString(R.string.purchase_orders));
        }

    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }

    @Override
    protected void onResume() {
        // The cart is reloaded on every resume, so changes made on other screens appear when the
        // user returns. Selection is reset at the same time.
        super.onResume();
        //查询购物车列表
        cartlist();
    }

    /**
     * Sends adapter clicks to the right handler by the clicked view's id. Ids that are not listed
     * are ignored.
     */
    @Override
    public void click(View view, View clickedView, int position, int childPosition) {
        switch (clickedView.getId()) {
            case R.id.ll_check://父选择按钮
                itemCheck(view, position);
                break;
            case R.id.tv_delete://删除当前数据
                delete(position, childPosition);
                break;
            case R.id.ll_check_child://子选择按钮
                childCheck(view, position, childPosition);
                break;
        }
    }

    @Override
    public void clicks(int position, int childPosition, int value) {//单个数量监听

        updatdaNum(position, childPosition, value);
    }

    /**
     * The map holds child position to new quantity for one group. Each entry goes through
     * updatdaNum alone, so each entry sends its own request.
     */
    @Override
    public void clicksE(int groupPosition, int childPosition, Map<Integer, Integer> value) {//全选数量监听
        for (Map.Entry<Integer, Integer> entry : value.entrySet()) {
            int mapKey = entry.getKey();
            int mapValue = entry.getValue();
            updatdaNum(groupPosition, mapKey, mapValue);
        }
    }

    /**
     * Opens the goods detail of the tapped SKU, passing its spuId and the zone. Returning true
     * consumes the click even when data is empty.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (data != null && data.size() > 0) {
            String spuid = String.valueOf(data.get(groupPosition).getVbCartSku().get(childPosition).getTbSkuWithBLOBs().getSpuId());
            Intent intent = new Intent(this, GoodsDetails.class);
            intent.putExtra("zoneId", zoneId);
            intent.putExtra("spuId", spuid);
            startActivity(intent);
        }
        return true;
    }

    @OnClick({R.id.cart_shopp_moular})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cart_shopp_moular://购买
                intentOrder();
                break;
        }
    }


    /**
     * Sets the checked state of every group and child to the select-all box's state, then
     * refreshes the adapter. countNumPrice runs even when the cart is empty, and then it disables
     * the button.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isSelect) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIscheck(isChecked);
                    List<AllGoodsBean.DataBean.VbCartSkuBean> vbCartSku = data.get(i).getVbCartSku();
                    if (vbCartSku != null && vbCartSku.size() > 0) {
                        for (int j = 0; j < vbCartSku.size(); j++) {
                            vbCartSku.get(j).setIscheck(isChecked);
                        }
                    }
                }
                if (isChecked) {
                    setBt(true, ContextCompat.getColor(this, R.color.colororder));
                } else {
                    setBt(false, ContextCompat.getColor(this, R.color.color999999));
                }
                purchaseFragmentAdapter.setContentBeans(data);
            }
            countNumPrice();
        }

    }

    /**
     * 购物车列表
     */
    private void cartlist() {
        // Without the stored login flag the request is skipped, and the list keeps whatever it
        // last showed.
        boolean isLogin = SPutils.getBoolean(this, "isLogin", false);

        if (!isLogin) {
            Uiutils.showToast(getString(R.string.no_login_msg));
            return;
        }

        HttpUtils.useGet(this, "/apptbmall/selectCartByUser" + "?zoneId=" + zoneId, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                AllGoodsBean allGoodsBean = JsonParseUtil.jsonToBeen(json, AllGoodsBean.class);
                deniedDuplicate = allGoodsBean.getDeniedDuplicate();
                data = allGoodsBean.getData();
                purchaseFragmentAdapter.setContentBeans(data);
                // The select-all box is cleared with the guard off, so the fresh data's flags are
                // not overwritten. Groups are then expanded again because the group count may have
                // changed.
                isSelect = false;
                checkBoxs.setChecked(false);
                isSelect = true;
                countNumPrice();
                elListener();

            }
        });
    }

    /**
     * Goes over every checked child, adding its cart quantity to num and quantity times VIP price
     * to the total. For example, checked children with quantity 2 at 10.5 and quantity 3 at 4 give
     * num 5 and price 33.0. The purchase button is enabled only if at least one child is checked.
     */
    private void countNumPrice() {
        double price = 0.00;
        num = 0;
        // This local isSelect hides the field of the same name. It only records whether any child
        // is checked and never touches the select-all guard.
        boolean isSelect = false;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                List<AllGoodsBean.DataBean.VbCartSkuBean> vbCartSku = data.get(i).getVbCartSku();
                if (vbCartSku != null && vbCartSku.size() > 0) {
                    for (int j = 0; j < vbCartSku.size(); j++) {
                        if (vbCartSku.get(j).ischeck()) {
                            isSelect = true;
                            num = ArithUtil.add(num, vbCartSku.get(j).getTbMallcart().getCartQuantity());
                            price = ArithUtil.add(price, ArithUtil.mul(vbCartSku.get(j).getTbMallcart().getCartQuantity(), vbCartSku.get(j).getTbSkuWithBLOBs().getSkuVipPrice()));
                        }

                    }
                }

            }
        }
        if (isSelect) {
            setBt(true, ContextCompat.getColor(this, R.color.colororder));
        } else {
            setBt(false, ContextCompat.getColor(this, R.color.color999999));
        }

        // The price is added to the string as a raw double, so it shows as Java prints it, for
        // example 33.0.
        cartShoppMoular.setText(getString(R.string.purchase02) + "(" + num + ")");
        cartMoney.setText(getString(R.string.money_code) + price);

    }

    /**
     * Can only check the select-all box, never clear it. The box is checked when every group's
     * flag is set, and an empty list also counts because 0 equals 0.
     */
    private void setBottomCheck() {
        int checknum = 0;
        for (int j = 0; j < data.size(); j++) {
            if (data.get(j).ischeck()) {
                checknum++;
            }
        }
        if (checknum == data.size()) {
            checkBoxs.setChecked(true);
        }
    }

    /**
     * 修改数量
     *
     * @param position
     * @param childPosition
     * @param value
     */
    private void updatdaNum(int position, int childPosition, int value) {

        // The lowest allowed quantity depends on skuInt3. If it is 1, the minimum is skuInt2,
        // otherwise it is skuInt3 itself. For example, skuInt3 1 with skuInt2 5 gives a minimum of
        // 5, so a value of 3 only shows a toast and sends nothing.
        if (data != null && data.size() > 0) {
            //起送量
            int skuInt3 = data.get(position).getVbCartSku().get(childPosition).getTbSkuWithBLOBs().getSkuInt3();
            int minQuantity;
            if (skuInt3 == 1) {
                minQuantity = data.get(position).getVbCartSku().get(childPosition).getTbSkuWithBLOBs().getSkuInt2();
            } else {
                minQuantity = skuInt3;
            }
            if (TextsUtils.isEmpty(value + "") || value < minQuantity) {
                Uiutils.showToast("商品数量最小" + minQuantity);
                return;
            }
            int cartId = data.get(position).getVbCartSku().get(childPosition).getTbMallcart().getCartId();
            // No request is sent when TextsUtils.isEmptyRequest reports the cart id string.
            boolean emptyRequest = TextsUtils.isEmptyRequest(this, cartId + "");
            if (emptyRequest) {
                return;
            }
            HttpParams httpParams = new HttpParams();
            httpParams.put("cartId", cartId);
            httpParams.put("cartQuantity", value);
            HttpUtils.postParams(this, "/apptbmall/modifyNumber", true, httpParams, new HttpUtils.onResultListener() {
                @Override
                public void onResponse(String json) {
                    SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                    // The local quantity changes only after the server returns code 1. The
                    // callback uses the positions captured when the call was made and redraws
                    // totals, not the adapter.
                    if (successBean.getCode() == 1) {
                        List<AllGoodsBean.DataBean.VbCartSkuBean> vbCartSku = data.get(position).getVbCartSku();
                        vbCartSku.get(childPosition).getTbMallcart().setCartQuantity(value);
                        countNumPrice();
                    }
                }
            });

        }
    }

    /**
     * 删除
     *
     * @param position
     * @param childPosition
     */
    private void delete(int position, int childPosition) {
        // Deletes one cart row by id with a GET. On code 1, the child is removed locally, and its
        // group is removed too if it is left empty.
        if (data != null && data.size() > 0) {
            final int cartId = data.get(position).getVbCartSku().get(childPosition).getTbMallcart().getCartId();
            boolean emptyRequest = TextsUtils.isEmptyRequest(this, cartId + "");
            if (emptyRequest) {
                return;
            }

            HttpUtils.useGet(this, "/apptbmall/delete/bykey" + "?cartId=" + cartId, true, new HttpUtils.onResultListener() {
                @Override
                public void onResponse(String json) {
                    SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                    if (successBean.getCode() == 1) {
                        List<AllGoodsBean.DataBean.VbCartSkuBean> vbCartSku = data.get(position).getVbCartSku();
                        if (vbCartSku != null && vbCartSku.size() > 0) {
                            data.get(position).getVbCartSku().remove(childPosition);
                            if (data.get(position).getVbCartSku().size() == 0) {
                                data.remove(position);
                            }

                        }
                        purchaseFragmentAdapter.setContentBeans(data);
                        countNumPrice();
                    }
                }
            });
        }
    }

    /**
     * 父选择
     *
     * @param view
     * @param position
     */
    private void itemCheck(View view, int position) {
        // The toggle and setChecked pair always leaves the row's own CheckBox in the state it
        // started in. Only the group flag changes, and the adapter redraws from it. Starting
        // unchecked gives a group flag of true. Starting checked gives false and also clears the
        // select-all box with the guard off.
        CheckBox checkItem = view.findViewById(R.id.check_box);
        if (checkItem != null) {
            checkItem.toggle();
            boolean checked = checkItem.isChecked();
            if (checked) {
                checkItem.setChecked(false);
                data.get(position).setIscheck(true);
            } else {
                checkItem.setChecked(true);
                data.get(position).setIscheck(false);
                isSelect = false;
                checkBoxs.setChecked(false);
            }
            setBottomCheck();
            isSelect = true;
            List<AllGoodsBean.DataBean.VbCartSkuBean> vbCartSku = data.get(position).getVbCartSku();
            if (vbCartSku != null && vbCartSku.size() > 0) {
                for (int i1 = 0; i1 < vbCartSku.size(); i1++) {
                    // Children take the inverse of the restored box state, which equals the new
                    // group flag. The adapter and totals are refreshed only if the group has
                    // children.
                    vbCartSku.get(i1).setIscheck(!checkItem.isChecked());
                }
                purchaseFragmentAdapter.setContentBeans(data);
                countNumPrice();
            }

        }
    }


    /**
     * 子选择条目
     *
     * @param view
     * @param position
     * @param childPosition
     */
    private void childCheck(View view, int position, int childPosition) {
        // Uses the same toggle and restore pattern as itemCheck for one child. The group flag is
        // then rebuilt to be true only when every child in the group is checked. For example, 2 of
        // 3 checked leaves the group false.
        CheckBox checkItems = view.findViewById(R.id.item_chlid_check);
        if (checkItems != null) {
            checkItems.toggle();
            boolean checked = checkItems.isChecked();
            if (checked) {
                checkItems.setChecked(false);
                data.get(position).getVbCartSku().get(childPosition).setIscheck(true);
            } else {
                checkItems.setChecked(true);
                data.get(position).getVbCartSku().get(childPosition).setIscheck(false);
                isSelect = false;
                checkBoxs.setChecked(false);
            }
            isSelect = true;
            data.get(position).setIscheck(false);
            int m = 0;
            for (int i = 0; i < data.get(position).getVbCartSku().size(); i++) {
                if (data.get(position).getVbCartSku().get(i).ischeck()) {
                    m++;
                }
            }
            if (m == data.get(position).getVbCartSku().size()) {
                data.get(position).setIscheck(true);
            }
            setBottomCheck();
            purchaseFragmentAdapter.setContentBeans(data);
            countNumPrice();

        }

    }

    /**
     * 下单
     */
    private void intentOrder() {
        // Builds one RqConfirOrder with count and cart id for each checked child, serialized to
        // JSON under "selectedArr". The order screen is also given deniedDuplicate, zoneId and the
        // type "Purchase".
        if (num == 0) {
            return;
        }
        if (data != null && data.size() > 0) {
            List<RqConfirOrder> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                List<AllGoodsBean.DataBean.VbCartSkuBean> vbCartSku = data.get(i).getVbCartSku();
                if (vbCartSku != null && vbCartSku.size() > 0) {
                    for (int j = 0; j < vbCartSku.size(); j++) {
                        if (vbCartSku.get(j).ischeck()) {
                            RqConfirOrder rqConfirOrder = new RqConfirOrder();
                            rqConfirOrder.setCount(vbCartSku.get(j).getTbMallcart().getCartQuantity());
                            rqConfirOrder.setCartid(vbCartSku.get(j).getTbMallcart().getCartId());
                            list.add(rqConfirOrder);
                        }
                    }
                }
            }
            Intent intent = new Intent(this, ConfirOrderActivity.class);
            String s = GsonUtil.gsonString(list);
            intent.putExtra("selectedArr", s);
            intent.putExtra("deniedDuplicate", deniedDuplicate);
            intent.putExtra("INTENT_TYPE", "Purchase");
            intent.putExtra("zoneId", zoneId);
            startActivity(intent);
        }
    }

    /**
     * Enables or disables the purchase button and sets its background colour. Callers pass grey
     * for disabled and the order colour for enabled.
     */
    public void setBt(boolean eb, @ColorInt int color) {
        cartShoppMoular.setEnabled(eb);
        cartShoppMoular.setBackgroundColor(color);
    }

    /**
     * Changes only this field. The adapter keeps the zone given in initData, while the next
     * cartlist request and later intents use this value.
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Expands every group the adapter has at the time of the call, so it is called again after
     * each load. FOCUS_AFTER_DESCENDANTS lets the widgets inside rows take focus before the list
     * does.
     */
    private void elListener() {
        cartExpandablelistview.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
        int count1 = purchaseFragmentAdapter.getGroupCount();
        for (int i = 0; i < count1; i++) {
            // 展开所有分组
            cartExpandablelistview.expandGroup(i);
        }
        // 消费分组点击，分组保持展开
        cartExpandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent,
                                        View v, int groupPosition, long id) {
                // Consuming every group click keeps all groups expanded.
                return true;
            }
        });
        cartExpandablelistview.setOnChildClickListener(GoodShopActivity.this);

    }

}
