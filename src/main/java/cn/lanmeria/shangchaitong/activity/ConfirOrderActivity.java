/*
 * Confirm-order screen. It loads the settlement for the selected cart entries, lets the user
 * choose a delivery address and, for each product, a logistics and an invoice option and a
 * message. It then submits the order and moves to the payment screen. The settlement answer fills
 * the address, the totals and the grouped product list in data. Every product starts on the first
 * logistics and invoice entries. Dialog choices and edited messages change those beans in place,
 * and submission reads them back from the same list. The deniedDuplicate value from the intent
 * travels with the settlement request and is replaced by the answers' values.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.ConfirAdapter;
import cn.lanmeria.shangchaitong.bean.RpConfirOrder;
import cn.lanmeria.shangchaitong.bean.RpConfirOrderSubmit;
import cn.lanmeria.shangchaitong.bean.RqConfirOrderSubmit;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.interfaces.ILvItemGroupClick;
import com.norvivex.common.interfaces.ILvItemGroupClickE;
import com.norvivex.common.utils.ArithUtil;
import com.norvivex.common.utils.GsonUtil;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.MyListView;
import com.norvivex.common.wight.dialog.SingleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单页面
 */
public class ConfirOrderActivity extends BaseActivity implements ILvItemGroupClick, ILvItemGroupClickE {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;
    @BindView(R.id.lv_confir)
    MyListView lvConfir;
    @BindView(R.id.tv_pay_amoune)
    TextView tvPayAmoune;
    @BindView(R.id.tv_fare)
    TextView tvFare;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    private ConfirAdapter confirAdapter;
    /**
     * Groups from the settlement answer, each holding a list of products. The dialogs, the message
     * callback and submission all read or change these beans, and the groupPosition and
     * childPosition indexes point into them.
     */
    private List<RpConfirOrder.DataBean> data;
    private String selectedArr;
    /**
     * Token sent with both the settlement and the submit request. Each answer can replace it, and
     * it is passed on to the payment screen.
     */
    private String deniedDuplicate;
    private String zoneId;
    private String type;
    /**
     * Logistics and invoice option texts. A product's logisticsId and invoiceId hold the index of
     * its chosen entry in these arrays.
     */
    private String[] logistics;//物流方式
    private String[] invoice;//发票
    /**
     * -1 until an address is known. Submission refuses to run while this is -1 or 0.
     */
    private int addressid = -1;
    /**
     * A single dialog instance serves both the logistics list and the invoice list. Each use sets
     * its title, items and click handler again before showing it.
     */
    private SingleDialog singleDialog = null;


    @Override
    public void initView() {
        setContentView(R.layout.activity_confir_order);
        ButterKnife.bind(this);
        // These four extras come from whichever screen started this one. A missing extra stays
        // null, and null selectedArr and deniedDuplicate values are still put into the settlement
        // request.
        selectedArr = getIntent().getStringExtra("selectedArr");
        deniedDuplicate = getIntent().getStringExtra("deniedDuplicate");
        zoneId = getIntent().getStringExtra("zoneId");
        type = getIntent().getStringExtra("INTENT_TYPE");
    }

    @Override
    public void initData() {
        data = new ArrayList<>();
        singleDialog = new SingleDialog(this);
        // These arrays must be loaded before the settlement answer arrives, because getOrerData
        // reads element 0 of each as the default.
        logistics = getResources().getStringArray(R.array.logistics);//物流方式
        invoice = getResources().getStringArray(R.array.invoice);//发票

        confirAdapter = new ConfirAdapter(this);
        confirAdapter.setZoneId(zoneId);
        lvConfir.setAdapter(confirAdapter);
        confirAdapter.setGroupClick(this);
        confirAdapter.setGroupClickE(this);

        // TextUtils.equals accepts a null zoneId. Only zone "1" switches the top bar, status bar,
        // back icon, title and submit button to the alternate colors.
        if (TextUtils.equals(zoneId, "1")) {
            llTop.setBackgroundColor(ContextCompat.getColor(this, R.color.color63d017));
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color63d017), 0);

            Drawable drawables = getResources().getDrawable(R.mipmap.iv_back_white);
            drawables.setBounds(0,0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawables,null,null,null);

            tvTitle.setTextColor(ContextCompat.getColor(this,R.color.colorWhite));
            tvSubmit.setBackgroundResource(R.drawable.bt_select_radius_health);
        }
    }

    @Override
    public void addData() {
        getOrerData();
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.confir_order));

    }

    @OnClick({R.id.rl_addr, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_addr:
                Intent intent = new Intent(this, AdressListActivity.class);
                intent.putExtra("zoneId",zoneId);
                // Request code 99 is matched in onActivityResult, together with result code 98
                // from the address list.
                startActivityForResult(intent, 99);
                break;
            case R.id.tv_submit:
                submintOrder();
                break;
        }
    }

    @Override
    public void childGroup(View view, int groupPosition, int childPosition, String value) {
        switch (view.getId()) {

            case R.id.tv_logistics://物流
                updataItemLogistic(groupPosition, childPosition);
                break;
            case R.id.tv_invoice:
                updataItemInvoice(groupPosition, childPosition);
                break;
        }
        // The dialogs only open here, so this refresh runs before any choice is made. The dialog
        // handlers refresh the adapter again once the user picks an entry.
        confirAdapter.setData(data);
    }

    @Override
    public void childGroupE(View view, int groupPosition, int childPosition, HashMap<Integer, String> value) {
        updataItemEditext(groupPosition, value);
    }

    private void updataItemEditext(int groupPosition, HashMap<Integer, String> value) {
        // Map keys are product indexes within the group, and values are message texts. For
        // example, {0:"a", 2:"b"} sets the messages of the group's first and third products.
        for (Map.Entry<Integer, String> entry : value.entrySet()) {
            int mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (data != null && data.size() > 0) {
                RpConfirOrder.DataBean.VbCartSkuBean skuBean = data.get(groupPosition).getVbCartSku().get(
                        mapKey);
                skuBean.getTbSkuWithBLOBs().setLeaveMessage(mapValue);
            }
        }

    }

    private void updataItemInvoice(final int groupPosition, final int childPosition) {
        // This local list shadows the data field, which is why the handler reaches the field
        // through ConfirOrderActivity.this.data.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < invoice.length; i++) {
            data.add(invoice[i]);
        }
        singleDialog.setTitle(getString(R.string.invoice)).setList(data).
                setItemClick(new SingleDialog.ItemClick() {
                    @Override
                    public void ItemClick(View view, int tag) {
                        // The tag is the index of the tapped entry, so the stored text and id stay
                        // paired. Picking the third invoice entry gives tag 2, invoice[2] as the
                        // text and 2 as the id that submission sends.
                        if (ConfirOrderActivity.this.data != null && ConfirOrderActivity.this.data.size() > 0) {
                            ConfirOrderActivity.this.data.get(groupPosition).getVbCartSku().get(childPosition).
                                    getTbSkuWithBLOBs().setInvoice(data.get(tag));
                            ConfirOrderActivity.this.data.get(groupPosition).getVbCartSku().get(childPosition).
                                    getTbSkuWithBLOBs().setInvoiceId(tag);

                            confirAdapter.setData(ConfirOrderActivity.this.data);
                        }
                    }
                }).show();

    }

    /**
     * 修改items 物流
     */
    private void updataItemLogistic(final int groupPosition, final int childPosition) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < logistics.length; i++) {
            data.add(logistics[i]);
        }

        // The same index pairing as for invoices: a tag of 1 stores logistics[1] as the text and 1
        // as the id, later sent as distribution.
        singleDialog.setTitle(getString(R.string.distribution_mode)).setList(data).
                setItemClick(new SingleDialog.ItemClick() {
                    @Override
                    public void ItemClick(View view, int tag) {
                        if (ConfirOrderActivity.this.data != null && ConfirOrderActivity.this.data.size() > 0) {
                            ConfirOrderActivity.this.data.get(groupPosition).getVbCartSku().get(childPosition).
                                    getTbSkuWithBLOBs().setLogistics(data.get(tag));
                            ConfirOrderActivity.this.data.get(groupPosition).getVbCartSku().get(childPosition).
                                    getTbSkuWithBLOBs().setLogisticsId(tag);
                            confirAdapter.setData(ConfirOrderActivity.this.data);
                        }
                    }
                }).show();

    }

    /**
     * 获取支付订单数据
     */
    private void getOrerData() {
        HttpParams params = new HttpParams();
        params.put("selectedArr", selectedArr);
        // The token from the intent goes with the settlement request.
        params.put("deniedDuplicate", deniedDuplicate);

        HttpUtils.postParams(this, "/apptbmall/settlement", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpConfirOrder rpConfirOrder = JsonParseUtil.jsonToBeen(json, RpConfirOrder.class);
                // The token is taken from the answer before the code is checked, so even an answer
                // with another code replaces the one from the intent.
                deniedDuplicate = rpConfirOrder.getDeniedDuplicate();
                if (rpConfirOrder.getCode() == 1) {
                    RpConfirOrder.UserAddressBean userAddress = rpConfirOrder.getUserAddress();
                    if (userAddress != null) {
                        // The labels are prefixed to the receiver's name and phone, and
                        // TextsUtils.isEmptys is given "" as the alternative for each value.
                        tvName.setText(getResources().getString(R.string.confir_name) + TextsUtils.isEmptys(userAddress.getReceiverPerson(), ""));
                        tvPhone.setText(getResources().getString(R.string.confir_phone) + TextsUtils.isEmptys(userAddress.getReceiverPhone(), ""));
                        tvAddr.setText(TextsUtils.isEmptys(userAddress.getAddressFull(), ""));

                        // A settlement answer that carries an address makes submission possible
                        // without opening the address list.
                        addressid = userAddress.getAddressId();
                    }

                    tvPayAmoune.setText("" + rpConfirOrder.getTotalPrice());
                    tvFare.setText("" + rpConfirOrder.getTotalFreight());
                    tvDiscount.setText("" + rpConfirOrder.getDiscount());
                    // The total text is the ArithUtil.add result of the discount and the total
                    // price. The freight shown above is not one of its inputs.
                    tvTotalMoney.setText("" + ArithUtil.add(rpConfirOrder.getDiscount(), rpConfirOrder.getTotalPrice()));

                    data = rpConfirOrder.getData();
                    if (data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            List<RpConfirOrder.DataBean.VbCartSkuBean> vbCartSku = data.get(i).getVbCartSku();
                            if (vbCartSku.size() > 0) {
                                for (int j = 0; j < vbCartSku.size(); j++) {
                                    // Every product starts on index 0 of both arrays. This way
                                    // each one has an option text and id even if the user never
                                    // opens a dialog, and the texts match the ids.
                                    vbCartSku.get(j).getTbSkuWithBLOBs().setLogistics(logistics[0]);//默认第一项
                                    vbCartSku.get(j).getTbSkuWithBLOBs().setLogisticsId(0);//默认第一项
                                    vbCartSku.get(j).getTbSkuWithBLOBs().setInvoice(invoice[0]);//默认第一属性
                                    vbCartSku.get(j).getTbSkuWithBLOBs().setInvoiceId(0);//默认第一属性

                                }
                            }
                        }
                        confirAdapter.setData(data);
                    }
                }
            }
        });
    }

    /**
     * 提交订单
     */
    private void submintOrder() {
        // Both -1 (never set) and 0 count as no address. In either case a toast asks for a
        // shipping address and nothing is sent.
        if (addressid == -1 || addressid == 0) {
            Uiutils.showToast(getString(R.string.shipping_address));
            return;
        }
        if (data == null || data.size() <= 0)
            return;
        RqConfirOrderSubmit rqConfirOrderSubmit = new RqConfirOrderSubmit();
        List<RqConfirOrderSubmit.ProductsBean> products = new ArrayList<>();

        LogUtil.e(addressid + "=========addressid=======addressid======");

        rqConfirOrderSubmit.setAddressId(addressid);

        // Builds one product entry per product across all groups. Each entry carries the cart id,
        // the chosen logistics index as distribution, the invoice index and the message.
        for (int i = 0; i < data.size(); i++) {
            List<RpConfirOrder.DataBean.VbCartSkuBean> vbCartSku = data.get(i).getVbCartSku();
            if (vbCartSku.size() > 0) {
                for (int j = 0; j < vbCartSku.size(); j++) {
                    RqConfirOrderSubmit.ProductsBean productsBean = new RqConfirOrderSubmit.ProductsBean();
                    int cartId = vbCartSku.get(j).getTbMallcart().getCartId();
                    int invoiceId = vbCartSku.get(j).getTbSkuWithBLOBs().getInvoiceId();
                    int logisticsId = vbCartSku.get(j).getTbSkuWithBLOBs().getLogisticsId();
                    String leaveMessage = vbCartSku.get(j).getTbSkuWithBLOBs().getLeaveMessage();

                    productsBean.setCartId(cartId);
                    productsBean.setDistribution(logisticsId);
                    productsBean.setInvoice(invoiceId);
                    productsBean.setLeaveMessage(leaveMessage);
                    products.add(productsBean);
                }
            }
        }
        rqConfirOrderSubmit.setProducts(products);

        // The whole request object is sent as one JSON string in the data parameter, next to the
        // current token.
        String gsonData = GsonUtil.gsonString(rqConfirOrderSubmit);

        HttpParams params = new HttpParams();
        params.put("data", gsonData);
        params.put("deniedDuplicate", deniedDuplicate);

        HttpUtils.postParams(this, "/newOrder/addOrderAndOrderDetail", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpConfirOrderSubmit rpConfirOrderSubmit = JsonParseUtil.jsonToBeen(json, RpConfirOrderSubmit.class);
                // The new token is kept whenever the answer carries one, so submitting again after a
                // failure sends it; on success it is passed to the payment screen with the total
                // and order number.
                deniedDuplicate = TextsUtils.isEmptys(rpConfirOrderSubmit.getDeniedDuplicate(), deniedDuplicate);
                if (rpConfirOrderSubmit.getCode() == 1) {
                    double allprice = rpConfirOrderSubmit.getOrderTotalPrice();
                    Intent in = new Intent(ConfirOrderActivity.this, KeHuaPayActivity.class);
                    in.putExtra("allprice", allprice + "");
                    in.putExtra("deniedDuplicate", deniedDuplicate);
                    in.putExtra("INTENT_TYPE", type);
                    in.putExtra("zoneId",zoneId);
                    in.putExtra("ordernum",rpConfirOrderSubmit.getOrderNum());//订单编号
                    startActivity(in);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the address list that uses result code 98 changes the shown address.
        // Here the parameter data is the returned Intent, not the product list field.
        if (requestCode == 99 && resultCode == 98) {
            if (data != null) {
                // Integer.parseInt throws NumberFormatException when the addid extra is missing or
                // not a number.
                addressid = Integer.parseInt(data.getStringExtra("addid"));
                String addall = data.getStringExtra("addall");
                String phone = data.getStringExtra("phone");
                String person = data.getStringExtra("person");
                tvName.setText(getResources().getString(R.string.confir_name) + person);
                tvPhone.setText(getResources().getString(R.string.confir_phone) + phone);
                tvAddr.setText(addall);
            }
        }
    }

}
