/*
 * Shows an order confirmation screen for one SKU and lets the user place the order. The zone, SKU
 * and quantity come from the launching intent. They are posted to the confirm-payment endpoint,
 * and the response fills the product, price, freight, discount and default-address views. The user
 * can pick a delivery and an invoice option from dialogs, where the chosen index is stored as the
 * id, or pick another address through AdressListActivity, whose result replaces addressid. Submit
 * posts the order along with the deniedDuplicate token from the confirm call. On success it opens
 * KeHuaPayActivity and closes this screen; on failure it shows the server message and also closes.
 * Zone "1" switches the header, status bar and submit button to the green health theme and hides
 * the cost-price line.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.FailrBean;
import cn.lanmeria.shangchaitong.bean.OrderRequestBean;
import cn.lanmeria.shangchaitong.bean.PayBean;
import cn.lanmeria.shangchaitong.bean.RpInspectOrder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.GsonUtil;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.dialog.SingleDialog;

import java.util.ArrayList;
import java.util.List;

// 健康专区订单确认页
public class InspectOrderActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_space)
    TextView tvSpace;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_enterprise_price)
    TextView tvEnterprisePrice;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_fare)
    TextView tvFare;
    @BindView(R.id.tv_pay_amoune)
    TextView tvPayAmoune;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.et_leave_message)
    EditText etLeaveMessage;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Token read from the confirmPayment response in postorder and sent back as its own request
     * parameter in postjson. The immediatePurchase response then replaces it, and the new value is
     * forwarded to the payment screen. It stays null until postorder gets a response.
     */
    private String deniedDuplicate;

    /**
     * -1 means no address yet. It is set from the server default address in postorder or from the
     * address list result, and tv_submit refuses to submit while it is -1.
     */
    private int addressid = -1;
    private SingleDialog singleDialog = null;
    /**
     * Both ids are indexes into the logistics and invoice arrays and are sent as "distribution"
     * and "invoice". Starting at 0 matches the first entry that addData shows.
     */
    private int logisticsId = 0;
    private int invoiceId = 0;

    private String[] logistics;
    private String[] invoice;

    @Override
    public void initView() {
        setContentView(R.layout.activity_inspect_order);
        ButterKnife.bind(this);
    }


    /**
     * Kept as a string so it can be compared with "1" for the theme. It is parsed with
     * Integer.valueOf only when building requests, which throws NumberFormatException if it is not
     * numeric.
     */
    private String zoneid;
    private int skuid, num;

    @Override
    public void initData() {
        zoneid = getIntent().getStringExtra("zoneId");
        // Quantity and SKU arrive as string extras. Integer.parseInt throws NumberFormatException
        // if either is missing or not numeric.
        num = Integer.parseInt(getIntent().getStringExtra("num"));
        skuid = Integer.parseInt(getIntent().getStringExtra("skuId"));
        singleDialog = new SingleDialog(InspectOrderActivity.this);
        logistics = getResources().getStringArray(R.array.logistics);
        invoice = getResources().getStringArray(R.array.invoice);

        LogUtil.e("============InspectOrderActivity=================");
        if (TextUtils.equals(zoneid, "1")) {
            llTop.setBackgroundColor(ContextCompat.getColor(this, R.color.color63d017));
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color63d017), 0);
            Drawable drawables = getResources().getDrawable(R.mipmap.iv_back_white);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the back icon has no size.
            drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawables, null, null, null);
            tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            tvSubmit.setBackgroundResource(R.drawable.bt_select_radius_health);
            tvCostPrice.setVisibility(View.GONE);

        }

    }

    @Override
    public void addData() {

        // Depends on initData having loaded both arrays. Showing index 0 keeps the labels in step
        // with the default logisticsId and invoiceId of 0.
        tvLogistics.setText(logistics[0]);
        tvInvoice.setText(invoice[0]);
        postorder();

    }


    @Override
    @OnClick({R.id.tv_logistics, R.id.tv_invoice, R.id.rl_addr, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invoice:


                //初始化数据显示的数据
                updataItemInvoice();
                break;
            case R.id.tv_logistics:
                updataItemLogistic();
                break;
            case R.id.rl_addr:
                Intent intent = new Intent(InspectOrderActivity.this, AdressListActivity.class);
                intent.putExtra("zoneId", zoneid);
                // Request code 99 is checked in onActivityResult together with result code 98.
                InspectOrderActivity.this.startActivityForResult(intent, 99);
                break;

            case R.id.tv_submit:
                // Blocks submission until an address exists; postjson repeats this check and also
                // rejects 0.
                if (addressid == -1) {
                    Uiutils.showToast("请先填写收货地址！");
                } else {
                    postjson();
                }

                break;

        }
    }

    private void postjson() {
        JsonObject jsonObject = new JsonObject();
        if (addressid == -1 || addressid == 0) {
            Uiutils.showToast(getString(R.string.shipping_address));
            return;
        }
        // A SKU of 0 or -1 stops the submit with the same address message.
        if (skuid == -1 || skuid == 0) {
            Uiutils.showToast(getString(R.string.shipping_address));
            return;
        }
        System.out.println(addressid + "===========addressid=====健康专区====================");
        jsonObject.addProperty("skuId", skuid);
        jsonObject.addProperty("num", num);
        jsonObject.addProperty("addressId", addressid);
        jsonObject.addProperty("distribution", logisticsId);
        jsonObject.addProperty("invoice", invoiceId);
        // The leave message, zone and option indexes all go into the JSON body string; the
        // duplicate token travels as a separate form parameter.
        jsonObject.addProperty("leaveMessage", TextsUtils.getTexts(etLeaveMessage));
        jsonObject.addProperty("zoneId", Integer.valueOf(zoneid));
        HttpParams httpParams = new HttpParams();
        httpParams.put("deniedDuplicate", deniedDuplicate);
        System.out.println(jsonObject.toString() + "===========addressid=====健康专区======jsonObject.toString()==============");
        httpParams.put("json", jsonObject.toString());
        HttpUtils.postParams(InspectOrderActivity.this, "/newOrder/immediatePurchase", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                System.out.println(json + "=========json==============");
                // The code is checked twice, first on the raw json and then on the parsed bean.
                // Only when both are 1 does navigation happen; if the parsed code differs, nothing
                // happens.
                if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                    OrderRequestBean orderRequestBean = JsonParseUtil.jsonToBeen(json, OrderRequestBean.class);
                    if (orderRequestBean.getCode() == 1) {
                        deniedDuplicate = orderRequestBean.getDeniedDuplicate();
                        double allprice = orderRequestBean.getOrderTotalPrice();
                        Intent in = new Intent(InspectOrderActivity.this, KeHuaPayActivity.class);
                        in.putExtra("ordernum", orderRequestBean.getOrderNum());
                        // The double is turned into a string by concatenation, so a total of 99.5
                        // is passed as "99.5".
                        in.putExtra("allprice", allprice + "");
                        in.putExtra("deniedDuplicate", deniedDuplicate);
                        in.putExtra("INTENT_TYPE", "Inspect");
                        in.putExtra("zoneId", zoneid);
                        InspectOrderActivity.this.startActivity(in);
                        // Finishing takes this screen off the back stack, so backing out of
                        // payment does not return to a stale confirmation.
                        InspectOrderActivity.this.finish();
                    }
                } else {
                    // Any code other than 1 is treated as failure: the server message is toasted
                    // and the screen closes.
                    FailrBean failrBean = JsonParseUtil.jsonToBeen(json, FailrBean.class);
                    Uiutils.showToast(failrBean.getMessage());
                    finish();
                }

            }
        });

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }


    private void postorder() {
        HttpParams httpParams = new HttpParams();
        // flashId is always sent as 0. The request object is serialized to JSON and sent in the
        // "map" parameter.
        RpInspectOrder rpInspectOrder = new RpInspectOrder();
        rpInspectOrder.setSkuId(skuid);
        rpInspectOrder.setNum(num);
        rpInspectOrder.setFlashId(0);
        rpInspectOrder.setZoneId(Integer.valueOf(zoneid));
        String s = GsonUtil.gsonString(rpInspectOrder);

        httpParams.put("map", s);
        HttpUtils.postParams(InspectOrderActivity.this, "/apptbmallorder/confirmPayment", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                PayBean payBean = JsonParseUtil.jsonToBeen(json, PayBean.class);
                // The token is stored before the code check, so a response whose code is not 1
                // still replaces it.
                deniedDuplicate = payBean.getDeniedDuplicate();
                if (payBean.getCode() == 1) {
                    PayBean.UserAddressBean userAddressBean = payBean.getUserAddress();
                    // With no default address, addressid keeps its current value, -1 on first
                    // load, and submit stays blocked until one is chosen.
                    if (userAddressBean != null) {
                        addressid = userAddressBean.getAddressId();
                        tvName.setText(getResources().getString(R.string.confir_name) + TextsUtils.isEmptys(userAddressBean.getReceiverPerson(), ""));
                        tvPhone.setText(getResources().getString(R.string.confir_phone) + TextsUtils.isEmptys(userAddressBean.getReceiverPhone(), ""));
                        tvAddr.setText(TextsUtils.isEmptys(userAddressBean.getAddressFull(), ""));
                    }
                    String dianpuming = payBean.getData().getShopName();
                    // Only the first product of the response is shown. The quantity displayed here
                    // comes from the server, not from the intent.
                    int shuliang = payBean.getData().getProduct().get(0).getNum();
                    double price = payBean.getData().getProduct().get(0).getTbSkuWithBLOBs().getSkuVipPrice();
                    double yunfeikey = payBean.getFreight();
                    double youhuikey = payBean.getDiscount();
                    double zongjinekey = payBean.getTotlePrice();

                    tvShopName.setText(dianpuming);
                    PayBean.DataBean.ProductBean productBean = payBean.getData().getProduct().get(0);
                    Glide.with(InspectOrderActivity.this).load("https://www.mall.example" + productBean.getTbSkuWithBLOBs().getSkuMainImages())
                            .placeholder(R.drawable.putumoren).error(R.drawable.putumoren)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivPicture);
                    tvTitleTop.setText(productBean.getTbSkuWithBLOBs().getSkuTitle());
                    tvSpace.setText(productBean.getTbSkuWithBLOBs().getSkuOwnSpec());
                    tvCostPrice.setText(getString(R.string.cost_price) + productBean.getTbSkuWithBLOBs().getSkuPrice());
                    // Zone "1" prefixes the VIP price with the currency label; other zones use the
                    // enterprise-price label.
                    if (TextUtils.equals(zoneid, "1")) {
                        tvEnterprisePrice.setText(getString(R.string.money_code) + productBean.getTbSkuWithBLOBs().getSkuVipPrice());
                    } else {
                        tvEnterprisePrice.setText(getString(R.string.enterprise_price) + productBean.getTbSkuWithBLOBs().getSkuVipPrice());
                    }

                    tvNum.setText(getString(R.string.num) + shuliang);
                    // The subtotal is computed on the device as quantity × VIP price + freight;
                    // for example, 2 × 50.0 + 10.0 gives 110.0. The total and pay-amount lines
                    // instead both show the server's totlePrice.
                    double xiaojikey = shuliang * price + yunfeikey;
                    tvTotal.setText(getString(R.string.confir01) + shuliang + getString(R.string.confir02) + yunfeikey + getString(R.string.confir03) + xiaojikey);

                    tvTotalMoney.setText(getString(R.string.money_code) + zongjinekey);
                    tvDiscount.setText(getString(R.string.money_code) + youhuikey);
                    tvFare.setText(getString(R.string.money_code) + yunfeikey);
                    tvPayAmoune.setText(getString(R.string.money_code) + (payBean.getTotlePrice()));


                }


            }
        });
    }


    @BindView(R.id.tv_total)
    TextView tvTotal;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 99 with result 98 is used. Any other result, such as backing out of the
        // list, leaves the current address unchanged.
        if (requestCode == 99 && resultCode == 98) {
            if (data != null) {
                // The address id comes back as a string extra and is parsed, so a missing or
                // non-numeric value throws NumberFormatException.
                addressid = Integer.parseInt(data.getStringExtra("addid"));
                LogUtil.e(addressid + "=========addressid=====健康专区=====");
                System.out.println(addressid + "===========addressid=====健康专区====================");
                String addall = data.getStringExtra("addall");
                String phone = data.getStringExtra("phone");
                String person = data.getStringExtra("person");
                // An empty name or phone shows just the label, without a trailing value.
                if (TextUtils.isEmpty(person)) {
                    tvName.setText(getResources().getString(R.string.confir_name));
                } else {
                    tvName.setText(getResources().getString(R.string.confir_name) + person);
                }

                if (TextUtils.isEmpty(phone)) {
                    tvPhone.setText(getResources().getString(R.string.confir_phone));
                } else {
                    tvPhone.setText(getResources().getString(R.string.confir_phone) + phone);
                }
                tvAddr.setText(addall);
            }

        }
    }

    //初始化发票
    private void updataItemInvoice() {
        //初始化数据显示的数据
        final List<String> list2 = new ArrayList<>();
        // The dialog takes a List, so the resource array is copied into a new list on each open.
        for (int i = 0; i < invoice.length; i++) {
            list2.add(invoice[i]);
        }

        // The one SingleDialog is shared by both pickers, so each call replaces its title, list
        // and click handler before showing. The tapped position becomes invoiceId and indexes the
        // same list, so the id and the label always match.
        singleDialog.setTitle(getString(R.string.invoice)).setList(list2).setItemClick(new SingleDialog.ItemClick() {
            @Override
            public void ItemClick(View v, int position) {
                invoiceId = position;
                tvInvoice.setText(list2.get(position));

            }
        }).show();
    }

    //初始化物流信息
    private void updataItemLogistic() {

        //初始化数据显示的数据
        final List<String> list = new ArrayList<>();
        // Builds the delivery option list from the array that addData used for the initial label.
        for (int i = 0; i < logistics.length; i++) {
            list.add(logistics[i]);
        }

        // The tapped position is stored as logisticsId and sent as "distribution" on submit.
        singleDialog.setTitle(getString(R.string.distribution_mode)).setList(list).setItemClick(new SingleDialog.ItemClick() {
            @Override
            public void ItemClick(View v, int position) {
                logisticsId = position;
                tvLogistics.setText(list.get(position));
            }
        }).show();
    }

}
