/*
 * Shows the user's shopping cart for one zone as an expandable list of groups with item rows,
 * keeps group and item selection flags in the shared list data, and turns the checked items into
 * an order request. The cart is loaded when the fragment is shown, and on resume once isHttpType
 * is set. Each selection, quantity or delete change updates data, pushes it to the adapter and
 * calls countNumPrice to refresh the totals and the order button. The adapter reports taps through
 * click, clicks and clicksE, and the select-all box uses isSelect to tell user taps from changes
 * made by code. setZoneId has to be called before the view is created, because initData hands
 * zoneId to the adapter.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.activity.ConfirOrderActivity;
import cn.lanmeria.shangchaitong.activity.GoodsDetails;
import cn.lanmeria.shangchaitong.activity.ReLoginActivity;
import cn.lanmeria.shangchaitong.adapter.PurchaseFragmentEViewAdapter;
import cn.lanmeria.shangchaitong.bean.AllGoodsBean;
import cn.lanmeria.shangchaitong.bean.RqConfirOrder;
import cn.lanmeria.shangchaitong.bean.SuccessBean;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;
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

public class PurchaseFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, ILvAmountView, ILvAmountViewE, ExpandableListView.OnChildClickListener, IELvItemCheckClick {


    @BindView(R.id.cart_expandablelistview)
    CustomExpandableListView cartExpandablelistview;
    @BindView(R.id.cart_money)
    TextView cartMoney;
    @BindView(R.id.tv_car_top)
    TextView tvCarTop;
    @BindView(R.id.cart_shopp_moular)
    TextView cartShoppMoular;
    @BindView(R.id.check_boxs)
    CheckBox checkBoxs;
    @BindView(R.id.sc)
    ScrollView sc;
    /**
     * Groups from the last cart response, each with its item list; the check flags live on these
     * objects, the adapter is redrawn from them, and totals and orders are read from them.
     */
    private List<AllGoodsBean.DataBean> data;
    private PurchaseFragmentEViewAdapter eViewAdapter;
    /**
     * Starts false, so onResume does not load the cart until the fragment has been shown or has
     * opened the login or order screen; after that, every resume while visible reloads it.
     */
    private boolean isHttpType = false;
    /**
     * Copied from the last cart response and passed on unchanged to the order screen.
     */
    private String deniedDuplicate;
    /**
     * Total quantity of checked items from the last countNumPrice run; intentOrder does nothing
     * while it is 0.
     */
    private int num;
    private String zoneId;
    /**
     * While false, onCheckedChanged ignores the select-all box, so code can change that box
     * without rewriting every item's flag; each place that clears it sets it back to true.
     */
    private boolean isSelect = true;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.cart_fragmentn_layout, container, false);
        ButterKnife.bind(this, view);
        // Runs after bind because it uses the bound views.
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden because onHiddenChanged loads the cart when the fragment is shown
        // again.
        if (!isHidden() && isHttpType) {
            cartlist();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isHttpType = true;
            if (isHttpType) {
                StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
                // From API 23 the status bar is put in light mode; older versions instead get a
                // primary-coloured top bar with white text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StatusBarUtil.setLightMode(getActivity());
                } else {
                    tvCarTop.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    tvCarTop.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
                }

                // Runs after the version branch, so zone "1" always ends with a green top bar,
                // white text and its own checkbox drawable; other zones only get the
                // purchase-orders title.
                if (TextUtils.equals(zoneId, "1")) {
                    tvCarTop.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color63d017));
                    tvCarTop.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
                    checkBoxs.setBackgroundResource(R.drawable.checkbox_payment_health);
                } else {
                    tvCarTop.setText(getString(R.string.purchase_orders));
                }
                cartlist();
            }
        }
    }

    @Override
    public void click(View parentView, View view, int groupPosition, int childPosition) {
        // Routes adapter taps by the tapped view's id: the group check area, the item check area,
        // or the delete button.
        switch (view.getId()) {
            case R.id.ll_check:
                itemCheck(parentView, groupPosition);
                break;
            case R.id.ll_check_child:
                childCheck(parentView, groupPosition, childPosition);
                break;
            case R.id.tv_delete:
                delete(groupPosition, childPosition);
                break;
        }
    }

    @Override
    public void clicks(int groupPosition, int childPosition, int value) {
        updatdaNum(groupPosition, childPosition, value);
    }

    @Override
    public void clicksE(int groupPosition, int childPosition, Map<Integer, Integer> value) {
        for (Map.Entry<Integer, Integer> entry : value.entrySet()) {
            int mapKey = entry.getKey();
            int mapValue = entry.getValue();
            updatdaNum(groupPosition, mapKey, mapValue);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (data != null && data.size() > 0) {
            String spuid = String.valueOf(data.get(groupPosition).getVbCartSku().get(childPosition).getTbSkuWithBLOBs().getSpuId());
            Intent intent = new Intent(getActivity(), GoodsDetails.class);
            intent.putExtra("spuId", spuid);
            intent.putExtra("zoneId", zoneId);
            startActivity(intent);
        }
        return true;
    }

    @OnClick(R.id.cart_shopp_moular)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cart_shopp_moular:
                intentOrder();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reacts only to user changes: copies the new state to every group and every item,
        // recolours the order button and redraws, then recomputes totals, which also runs on an
        // empty cart.
        if (isSelect) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIscheck(isChecked);
                    List<AllGoodsBean.DataBean.VbCartSkuBean> sku = data.get(i).getVbCartSku();
                    if (sku != null && sku.size() > 0) {
                        for (int s = 0; s < sku.size(); s++) {
                            data.get(i).getVbCartSku().get(s).setIscheck(isChecked);
                        }
                    }
                }

                if (isChecked) {
                    setBt(true, ContextCompat.getColor(getActivity(), R.color.colororder));
                } else {
                    setBt(false, ContextCompat.getColor(getActivity(), R.color.color999999));
                }
                eViewAdapter.setContentBeans(data);
            }
            countNumPrice(); //计算数量和价格；
        }
    }

    private void cartlist() {
        // Without the isLogin flag the shown cart is cleared and the login screen opened; the flag
        // set here makes onResume load the cart when the user comes back.
        if (!SPutils.getBoolean(getActivity(), "isLogin", false)) {
            if (data != null && data.size() > 0) {
                data.clear();
                eViewAdapter.setContentBeans(data);
            }
            isHttpType = true;
            startActivity(new Intent(getActivity(), ReLoginActivity.class));
        } else {
            // The response replaces data wholesale, so earlier selections are dropped; groups are
            // expanded again for the new adapter contents, and select-all is cleared with its
            // listener silenced.
            HttpUtils.useGet(getActivity(), "/apptbmall/selectCartByUser?zoneId=" + zoneId, true, new HttpUtils.onResultListener() {
                @Override
                public void onResponse(String responseBody) {
                    AllGoodsBean allGoodsBean = JsonParseUtil.jsonToBeen(responseBody, AllGoodsBean.class);
                    deniedDuplicate = allGoodsBean.getDeniedDuplicate();
                    data = allGoodsBean.getData();
                    eViewAdapter.setContentBeans(data);
                    elListener();
                    //取消全选，不触发全选监听
                    isSelect = false;
                    checkBoxs.setChecked(false);
                    isSelect = true;
                    countNumPrice(); //计算数量和价格；
                }
            });
        }
    }

    //计算数量和价格
    private void countNumPrice() {
        // Only checked items count: quantity goes into num, and quantity times skuVipPrice goes
        // into price. For example, checked items of 2 at 10.5 and 3 at 4.0 give num 5 and price
        // 33.0. The local isSelect hides the field and only records whether any item was checked,
        // which decides whether the button is enabled.
        num = 0;
        double price = 0.0;
        boolean isSelect = false;
        if (data != null && data.size() > 0) {
            for (int j = 0; j < data.size(); j++) {
                List<AllGoodsBean.DataBean.VbCartSkuBean> skula = data.get(j).getVbCartSku();
                if (skula != null && skula.size() > 0) {
                    for (int s = 0; s < skula.size(); s++) {
                        if (skula.get(s).ischeck()) {
                            isSelect = true;
                            num = ArithUtil.add(num, skula.get(s).getTbMallcart().getCartQuantity());
                            price = ArithUtil.add(price, ArithUtil.mul(skula.get(s).getTbMallcart().getCartQuantity(), skula.get(s).getTbSkuWithBLOBs().getSkuVipPrice()));
                        }
                    }
                }
            }
        }
        if (isSelect) {
            setBt(true, ContextCompat.getColor(getActivity(), R.color.colororder));
        } else {
            setBt(false, ContextCompat.getColor(getActivity(), R.color.color999999));
        }
        // The button label ends with the checked quantity in parentheses, e.g. "(5)", and the
        // money text shows the double as Java prints it.
        cartShoppMoular.setText(getString(R.string.purchase02) + "(" + num + ")");
        cartMoney.setText(getString(R.string.money_code) + price);
    }

    /**
     * Ticks select-all only when every group is checked; with isSelect true this fires
     * onCheckedChanged, which then checks every item. It never unticks the box, so callers clear
     * it themselves.
     */
    private void setBottomCheck() {
        int check = 0;
        for (int j = 0; j < data.size(); j++) {
            if (data.get(j).ischeck()) {
                check++;
            }
        }
        if (check == data.size()) {
            checkBoxs.setChecked(true);
        }
    }

    /**
     * @param groupPosition 1：大条目
     * @param childPosition 2：子条目
     * @param value         需要修改的数量
     */
    private void updatdaNum(final int groupPosition, final int childPosition, final int value) {
        if (data != null && data.size() > 0) {
            // Positions outside the current data, or a group without an item list, are ignored
            // without a message.
            if (groupPosition >= data.size() || data.get(groupPosition).getVbCartSku() == null
                    || childPosition >= data.get(groupPosition).getVbCartSku().size()) {
                return;
            }
            int minNum = 0;
            // When skuInt3 is 1 the minimum is skuInt2, otherwise it is skuInt3 itself; e.g.
            // skuInt3 1 with skuInt2 5 gives 5, and skuInt3 2 gives 2.
            int skuInt3 = data.get(groupPosition).getVbCartSku().get(childPosition).getTbSkuWithBLOBs().getSkuInt3();//2
            if (skuInt3 == 1) {
                minNum = data.get(groupPosition).getVbCartSku().get(childPosition).getTbSkuWithBLOBs().getSkuInt2();
            } else {
                minNum = skuInt3;
            }

            // Below the minimum only a toast naming the minimum is shown and no request is sent.
            if (TextsUtils.isEmpty(value + "") || value < minNum) {
                Uiutils.showToast("商品数量最小" + minNum);
                return;
            }

            final int cartId = data.get(groupPosition).getVbCartSku().get(childPosition).getTbMallcart().getCartId();
            // When isEmptyRequest reports true for the cart id, nothing is sent.
            boolean isEmpty = TextsUtils.isEmptyRequest(getActivity(), cartId + "");
            if (isEmpty) {
                return;
            }
            HttpParams httpParams = new HttpParams();
            httpParams.put("cartId", cartId);
            httpParams.put("cartQuantity", value);
            HttpUtils.postParams(getActivity(), "/apptbmall/modifyNumber", true, httpParams, new HttpUtils.onResultListener() {
                @Override
                public void onResponse(String responseBody) {
                    SuccessBean successBean = JsonParseUtil.jsonToBeen(responseBody, SuccessBean.class);

                    // The stored quantity and totals change only when the server answers code 1,
                    // so a failed update leaves them as they were.
                    if (successBean.getCode() == 1) {
                        List<AllGoodsBean.DataBean.VbCartSkuBean> skus = data.get(groupPosition).getVbCartSku();
                        skus.get(childPosition).getTbMallcart().setCartQuantity(value);
                        countNumPrice(); //计算数量和价格；
                    }
                }
            });
        }
    }

    /**
     * @param groupPosition 1：大条目
     * @param childPosition 2：子条目
     */
    private void delete(final int groupPosition, final int childPosition) {
        // The item leaves data only after the server answers code 1; if it was the group's last
        // item the group is removed as well, and the adapter and totals are refreshed.
        if (data != null && data.size() > 0) {
            final int cartId = data.get(groupPosition).getVbCartSku().get(childPosition).getTbMallcart().getCartId();
            boolean isEmpty = TextsUtils.isEmptyRequest(getActivity(), cartId + "");
            if (isEmpty) {
                return;
            }
            HttpUtils.useGet(getActivity(), "/apptbmall/delete/bykey?cartId=" + cartId, true, new HttpUtils.onResultListener() {
                @Override
                public void onResponse(String responseBody) {

                    SuccessBean successBean = JsonParseUtil.jsonToBeen(responseBody, SuccessBean.class);

                    if (successBean.getCode() == 1) {
                        List<AllGoodsBean.DataBean.VbCartSkuBean> skus = data.get(groupPosition).getVbCartSku();
                        if (skus != null && skus.size() > 0) {
                            data.get(groupPosition).getVbCartSku().remove(childPosition);
                            if (data.get(groupPosition).getVbCartSku().size() == 0) {
                                data.remove(groupPosition);
                            }
                        }
                        eViewAdapter.setContentBeans(data);
                        countNumPrice(); //计算数量和价格；
                    }
                }
            });
        }
    }

    /**
     * The row's checkbox is toggled and then set back, so it ends as it was, while the group's
     * flag in data flips and the redraw from data shows the new state. For example, with a box
     * shown unchecked: the toggle checks it, it is reset to unchecked, the group becomes checked,
     * and its items get !false = true.
     */
    private void itemCheck(View parentView, int groupPosition) {
        CheckBox checkBox = (CheckBox) parentView.findViewById(R.id.check_box);
        if (checkBox != null) {
            checkBox.toggle();
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                data.get(groupPosition).setIscheck(true);
            } else {
                checkBox.setChecked(true);
                data.get(groupPosition).setIscheck(false);

                // Unchecking a group clears select-all with its listener silenced, so the other
                // groups keep their state.
                isSelect = false;
                checkBoxs.setChecked(false);
            }
            setBottomCheck();

            isSelect = true;
            // Every item in the group takes the group's new state, read as the inverse of the
            // reset box.
            List<AllGoodsBean.DataBean.VbCartSkuBean> skus = data.get(groupPosition).getVbCartSku();
            if (skus != null && skus.size() > 0) {
                //state设置
                for (int i = 0; i < skus.size(); i++) {
                    skus.get(i).setIscheck(!checkBox.isChecked());
                }
                eViewAdapter.setContentBeans(data);
                countNumPrice();//计算数量和价格
            }
        }
    }

    private void childCheck(View parentView, int groupPosition, int childPosition) {
        // Works like itemCheck; this local box is the item's own, and this.checkBoxs is the
        // select-all box.
        CheckBox checkBoxs = (CheckBox) parentView.findViewById(R.id.item_chlid_check);
        if (checkBoxs != null) {
            checkBoxs.toggle();
            if (checkBoxs.isChecked()) {
                checkBoxs.setChecked(false);
                data.get(groupPosition).getVbCartSku().get(childPosition).setIscheck(true);
            } else {
                checkBoxs.setChecked(true);
                data.get(groupPosition).getVbCartSku().get(childPosition).setIscheck(false);

                isSelect = false;
                this.checkBoxs.setChecked(false);
            }
            isSelect = true;

            //大条目设置
            data.get(groupPosition).setIscheck(false);
            int b = 0;
            for (int i = 0; i < data.get(groupPosition).getVbCartSku().size(); i++) {
                if (data.get(groupPosition).getVbCartSku().get(i).ischeck()) {
                    b++;
                }
            }

            if (b == data.get(groupPosition).getVbCartSku().size()) {
                data.get(groupPosition).setIscheck(true);
            }

            setBottomCheck();
            eViewAdapter.setContentBeans(data);
            countNumPrice(); //计算数量和价格；
        }
    }

    /**
     * 跳转到购买页面
     */
    private void intentOrder() {
        // Relies on num from the last countNumPrice, so with nothing checked there is no
        // navigation.
        if (num == 0) {
            return;
        }
        if (data != null && data.size() > 0) {
            //设置选中的购物车的id
            List<RqConfirOrder> rqConfirOrders = new ArrayList<>();


            // Collects cart id and quantity for each checked item; the list is sent as JSON under
            // "selectedArr".
            for (int i = 0; i < data.size(); i++) {
                List<AllGoodsBean.DataBean.VbCartSkuBean> skus = data.get(i).getVbCartSku();
                if (skus != null && skus.size() > 0) {
                    for (int s = 0; s < skus.size(); s++) {
                        if (skus.get(s).ischeck()) {
                            RqConfirOrder rqConfirOrder = new RqConfirOrder();
                            rqConfirOrder.setCount(skus.get(s).getTbMallcart().getCartQuantity());
                            rqConfirOrder.setCartid(skus.get(s).getTbMallcart().getCartId());
                            rqConfirOrders.add(rqConfirOrder);
                        }
                    }
                }
            }
            Intent intent = new Intent(getActivity(), ConfirOrderActivity.class);
            String json = GsonUtil.gsonString(rqConfirOrders);
            intent.putExtra("selectedArr", json);
            intent.putExtra("deniedDuplicate", deniedDuplicate);
            intent.putExtra("INTENT_TYPE", "Purchase");
            intent.putExtra("zoneId",zoneId);
            // Makes onResume reload the cart when the user returns from the order screen.
            isHttpType = true;
            startActivity(intent);
        }
    }


    private void initData() {
        data = new ArrayList<>();
        checkBoxs.setOnCheckedChangeListener(this);
        eViewAdapter = new PurchaseFragmentEViewAdapter(getActivity());
        // The adapter gets zoneId as it is now, so it has to be set before onCreateView.
        eViewAdapter.setZoneId(zoneId);
        eViewAdapter.setItemClick(this);
        eViewAdapter.setAmountView(this);
        eViewAdapter.setAmountViewe(this);
        cartExpandablelistview.setAdapter(eViewAdapter);
        // The order button starts disabled and grey until countNumPrice finds a checked item.
        setBt(false, ContextCompat.getColor(getActivity(), R.color.color999999));
        elListener();
    }

    /**
     * Enables or disables the order button and sets its background colour to match.
     */
    public void setBt(boolean isEn, @ColorInt int colors) {
        cartShoppMoular.setEnabled(isEn);
        cartShoppMoular.setBackgroundColor(colors);
    }


    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Expands every group the adapter holds now, so it is run again after each load. Group clicks
     * are consumed, so tapping a header never collapses it, and child clicks go to onChildClick.
     */
    private void elListener() {
        cartExpandablelistview.setFocusable(true);
        cartExpandablelistview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        for (int i = 0; i < eViewAdapter.getGroupCount(); i++) {
            cartExpandablelistview.expandGroup(i);
        }
        cartExpandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        cartExpandablelistview.setOnChildClickListener(this);
    }
}
