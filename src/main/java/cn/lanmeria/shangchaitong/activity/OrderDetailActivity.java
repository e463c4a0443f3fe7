/*
 * Shows one order's details. On each resume it fetches the order by the id from the launching
 * intent, fills the address, price and order-info rows, and lists the order's SKU rows through
 * OrderDetailListAdapter. The loaded status, kept in orderStatus, decides which bottom buttons and
 * info rows show and what the cancel button does. A de-duplication token passes through the
 * screen: it arrives in the intent, each detail response replaces it, cancel, delete, remind and
 * merge-payment requests send it, and the merge response replaces it again before it goes to the
 * payment screen. Row buttons open logistics or after-sales screens, or post confirm-receipt and
 * shipping reminders.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.OrderDetailListAdapter;
import cn.lanmeria.shangchaitong.bean.ALLBean;
import cn.lanmeria.shangchaitong.bean.PendGaiBean;
import cn.lanmeria.shangchaitong.bean.RpMergeNum;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, ILvItemClick {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_subtitle)
    TextView tvTopSubtitle;
    @BindView(R.id.tv_demand)
    TextView tvDemand;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_detial_addr)
    TextView tvDetialAddr;
    @BindView(R.id.ll_detial_bt)
    LinearLayout llDetialBt;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.recy)
    MyListView recy;
    @BindView(R.id.tv_sub_price)
    TextView tvSubPrice;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_order_detial01)
    TextView tvOrderDetial01;
    @BindView(R.id.tv_order_detial02)
    TextView tvOrderDetial02;
    @BindView(R.id.tv_order_detial03)
    TextView tvOrderDetial03;
    @BindView(R.id.tv_order_detial04)
    TextView tvOrderDetial04;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_detial05)
    TextView tvOrderDetial05;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Last parsed detail response; it stays null until reuestorder gets its first reply, and
     * orderDataSet reads it.
     */
    private PendGaiBean bean;
    /**
     * Holds -1 until a detail response sets it, so onClick's cancel and delete branches cannot
     * match before data has loaded.
     */
    private int orderStatus = -1;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.check_boxs)
    CheckBox checkBoxs;

    /**
     * SKU rows of the first shop group; the same list is handed to the adapter, so list positions
     * match row positions in onItemClick and click. Each detail response replaces it wholesale and
     * can set it to null.
     */
    private List<PendGaiBean.OrderDetailHelperListBean.OrderdetailSkuListBean> data;
    private OrderDetailListAdapter detailAdapter;
    /**
     * Taken from the "orderid" extra; used by the detail, cancel, delete, address and payment
     * requests but not by the per-row requests.
     */
    private String orderid;
    //收货地址id
    private int addressid = -1;
    /**
     * First read from the launching intent, then overwritten by every detail response and by a
     * successful merge response; cancel, delete, remind and merge send whichever value is current.
     */
    private String deniedDuplicate;//防重令牌

    /**
     * Created during construction, so it posts to the main thread's looper and the runnable may
     * touch the UI.
     */
    private Handler handler = new Handler();
    private long timeRemaining;
    /**
     * Countdown that ticks once a second: each run decrements timeRemaining, logs the formatted
     * time and reposts itself while time is left.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: with timeRemaining at 3, the runs log 2 and 1 seconds, then the run that
            // reaches 0 stops reposting.
            timeRemaining--;
            if (timeRemaining > 0) {
                String time = formatLongToTimeStr(timeRemaining);
                LogUtil.e(time);
                handler.postDelayed(this, 1000);
            } else {
                // 移除任务
                handler.removeCallbacks(runnable);
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_pend_order_detail);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        // This token is only a start value; reuestorder replaces it once the detail arrives.
        deniedDuplicate = getIntent().getStringExtra("deniedDuplicate");
        data = new ArrayList<>();
        detailAdapter = new OrderDetailListAdapter(this);
        // The activity receives the row-button taps through click(View, int), and whole-row taps
        // through onItemClick.
        detailAdapter.setLvItemClick(this);
        recy.setAdapter(detailAdapter);
        recy.setOnItemClickListener(this);
    }

    @Override
    public void addData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is reloaded on every resume, so returning from the address list, logistics,
        // after-sales or product screens refreshes the page.
        reuestorder();
    }

    /**
     * @param tvLeft  标题栏上的左按钮
     * @param tvTitle 标题栏上的中间文字
     * @param tvRight 左中右3个按钮中的右按钮
     * @param ivRight 最右侧按钮
     * @param ivTitle 中间图片
     */
    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight,
                               ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.order_detail));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        Drawable drawable = getResources().getDrawable(R.mipmap.iv_back_white);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // from its intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLeft.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // llTop is the base class's title bar; it gets the same colour as the status bar so the
        // two read as one band.
        llTop.setBackgroundColor(ContextCompat.getColor(this, R.color.color1d4fd4));
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color1d4fd4), 0);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_detial_addr, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            // orderStatus stays -1 until the first detail response arrives, so a tap before then
            // does nothing. Status 10 cancels the order, statuses 0, 50 and 60 delete it, and any
            // other status ignores the tap.
            case R.id.tv_cancel://状态10撤销订单，状态0、50、60删除订单
                if (orderStatus == 10) {
                    cancelorder();
                } else if (orderStatus == 0 || orderStatus == 50 || orderStatus == 60) {
                    deleteOrder();
                }
                break;
            case R.id.tv_detial_addr: {//地址跳转
                Intent intent = new Intent(this, AdressListActivity.class);
                intent.putExtra("zoneId", "3");
                // Request code 99 is the one onActivityResult checks when the chosen address comes
                // back.
                startActivityForResult(intent, 99);
                break;
            }
            case R.id.tv_pay: {//支付
                // A single order id is sent as the "orderIdList" value, so the merge endpoint
                // treats this order as a one-order batch.
                mergePost("" + orderid);
                break;
            }
        }
    }

    /**
     * 商品列表单条（Item）的点击事件，跳转商品详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The guard covers a null list after a response without rows. position indexes data
        // directly because the adapter shows this same list.
        if (data != null && data.size() > 0) {
            String realSkuid = "" + data.get(position).getSkuId();//商品SKU ID
            Intent intent = new Intent(this, GoodsDetails.class);
            intent.putExtra("skuId", realSkuid);
            intent.putExtra("zoneId", "3");
            startActivity(intent);
        }
    }

    /**
     * 商品列表单条内按钮的点击事件
     */
    @Override
    public void click(View v, int position) {
        switch (v.getId()) {
            case R.id.tv_look_up://查看物流按钮，把订单详情id传过去
                // The logistics screen gets the row's detail id, image and order id, so it can run
                // without the order bean.
                if (data != null && data.size() > 0) {
                    String detailid = "" + data.get(position).getDetailid();//获取订单详情id
                    Intent intent = new Intent(this, LookLogisticsActivity.class);
                    intent.putExtra("detailid", detailid);
                    intent.putExtra("img", data.get(position).getSkuImage());
                    intent.putExtra("orderId", "" + data.get(position).getOrderId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_evaluate:  //确认收货
                // queren removes the row locally on success and does not reload the detail.
                queren(position);
                break;
            case R.id.tv_aftermarket: //状态2提醒发货，状态60跳转售后申请页面
                if (data != null && data.size() > 0) {
                    // The row's own final status decides the button's effect: 2 sends a shipping
                    // reminder, 60 opens after-sales with the whole row bean, and any other value
                    // does nothing.
                    int detailFinalStatus = data.get(position).getDetailFinalStatus();
                    switch (detailFinalStatus) {
                        case 2://提醒发货
                            tixing(position);
                            break;
                        case 60://申请售后
                            PendGaiBean.OrderDetailHelperListBean.OrderdetailSkuListBean orderdetailSkuListBean = data.get(position);
                            Intent intent = new Intent(this, AfterMarketActivity.class);
                            intent.putExtra("orderdetailSkuListBean", orderdetailSkuListBean);
                            startActivity(intent);
                            break;
                    }
                }
                break;
        }
    }

    //获取订单详情
    private void reuestorder() {
        // When TextsUtils.isEmptyRequest rejects the id, no request is made and the screen keeps
        // whatever it showed before.
        if (TextsUtils.isEmptyRequest(this, orderid)) return;
        String url = "/newOrder/findOrderDetailByOrderId" + "?orderId=" + orderid;
        HttpUtils.useGet(this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String body) {
                bean = JsonParseUtil.jsonToBeen(body, PendGaiBean.class);
                //获取防重令牌，用于取消订单和支付
                deniedDuplicate = bean.getDeniedDuplicate();
                orderDataSet();
            }
        });
    }

    //撤销订单
    private void cancelorder() {
        // Both the order id and the token must pass the emptiness check; otherwise the cancel is
        // not sent.
        if (TextsUtils.isEmptyRequest(this, orderid, deniedDuplicate)) return;
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderid);
        httpParams.put("deniedDuplicate", deniedDuplicate);
        String url = "/apptbmallorder/cancelOrder";
        HttpUtils.postParams(this, url, true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String body) {
                ALLBean bean = JsonParseUtil.jsonToBeen(body, ALLBean.class);
                // Only code 1 closes the screen; any other code leaves it open without a message.
                if (bean.getCode() == 1) {
                    finish();
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        if (TextsUtils.isEmptyRequest(this, orderid, deniedDuplicate)) return;
        // Unlike cancel, delete sends the id and token as GET query parameters.
        String url = "/apptbmallorder/deleteOrder" + "?orderId=" + orderid + "&deniedDuplicate=" + deniedDuplicate;
        HttpUtils.useGet(this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String body) {
                ALLBean bean = JsonParseUtil.jsonToBeen(body, ALLBean.class);
                if (bean.getCode() == 1) {
                    Uiutils.showToast(bean.getMessage());
                    finish();
                }
            }
        });
    }

    //提醒发货
    private void tixing(int position) {
        // The reminder is sent per row, not per order.
        int detailId = data.get(position).getDetailid();//获取订单详情id
        // The detail id is checked as a string together with the token, so the reminder needs a
        // token from the intent or from a loaded detail.
        if (TextsUtils.isEmptyRequest(this, detailId + "", deniedDuplicate)) return;
        HttpParams httpParams = new HttpParams();
        httpParams.put("detailId", detailId);
        httpParams.put("deniedDuplicate", deniedDuplicate);
        String url = "/apptbmallorder/remindDeliverGoods";
        HttpUtils.postParams(this, url, true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String body) {
                ALLBean bean = JsonParseUtil.jsonToBeen(body, ALLBean.class);
                // Only a success shows the server message; a failed reminder gives no feedback
                // here.
                if (bean.getCode() == 1) {
                    Uiutils.showToast(bean.getMessage());
                }
            }
        });
    }

    //确认收货
    private void queren(int position) {
        int detailid = data.get(position).getDetailid();//获取订单详情id
        // Confirm receipt sends only the detail id and no token.
        if (TextsUtils.isEmptyRequest(this, detailid + "")) return;
        HttpParams httpParams = new HttpParams();
        httpParams.put("detailid", detailid);
        String url = "/apptbmallorder/user/confirmReceiveGoods";
        HttpUtils.postParams(this, url, true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String body) {
                ALLBean bean = JsonParseUtil.jsonToBeen(body, ALLBean.class);
                if (bean.getCode() == 1) {
                    Uiutils.showToast(bean.getMessage());
                    // position was captured when the button was tapped, and the row at that index
                    // is removed from the shared list. When the last row goes, the screen
                    // finishes.
                    data.remove(position);//只刷新一条，
                    if (data.size() == 0) {
                        finish();
                    }
                    detailAdapter.setData(data);
                }
            }
        });
    }

    /**
     * 合并支付，获取订单号和支付金额后进入支付页面
     */
    private void mergePost(String orderIdList) {
        HttpParams httpParams = new HttpParams();
        // The current token goes with the merge request; the response returns a new one that the
        // payment screen must use.
        httpParams.put("deniedDuplicate", deniedDuplicate);
        httpParams.put("orderIdList", orderIdList);
        String url = "/newOrder/getMergeNum";
        HttpUtils.postParams(this, url, true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String body) {
                RpMergeNum rpMergeNum = JsonParseUtil.jsonToBeen(body, RpMergeNum.class);
                // On code 1 the merged order number, total money and new token go to the payment
                // screen, and this screen finishes so the unpaid detail is not left on the back
                // stack.
                if (rpMergeNum.getCode() == 1) {
                    deniedDuplicate = rpMergeNum.getDeniedDuplicate();
                    String order = rpMergeNum.getMergeOrderNum();//支付的订单号
                    String price = rpMergeNum.getTotalMoney() + "";//支付
                    Intent intent = new Intent(OrderDetailActivity.this, KeHuaPayActivity.class);
                    intent.putExtra("allprice", price);
                    intent.putExtra("ordernum", order);
                    intent.putExtra("deniedDuplicate", deniedDuplicate);
                    intent.putExtra("INTENT_TYPE", "WaitPaymentFragment");
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99 matches the address-list launch in onClick, and 98 is the result code that screen
        // returns for a chosen address.
        if (requestCode == 99 && resultCode == 98) {//地址
            if (data != null) {//改地址
                updataAdress(data);
            }
        }
    }

    //改地址
    private void updataAdress(Intent intent) {
        //修改的地址，ID
        addressid = Integer.parseInt(intent.getStringExtra("addid"));
        // The parse on the previous line throws NumberFormatException when "addid" is missing or
        // not numeric; a parsed -1 skips the change.
        if (addressid == -1) return;
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderid);
        httpParams.put("addressId", addressid);
        // onActivityResult runs before onResume, so this post and the detail reload from onResume
        // are in flight at the same time.
        HttpUtils.postParams(this, "/apptbmallorder/changeorderaddress", true,
                httpParams, new HttpUtils.onResultListener() {
                    @Override
                    public void onResponse(String body) {
                        ALLBean allBean = JsonParseUtil.jsonToBeen(body, ALLBean.class);
                        if (allBean.getCode() == 1) {
                            // The labels are updated from the result intent's extras only after
                            // the server accepts the change; a failure leaves the old address
                            // shown.
                            String addall = intent.getStringExtra("addall");//地址
                            String phone = intent.getStringExtra("phone");//手机
                            String person = intent.getStringExtra("person");//收货人
                            tvName.setText(person);
                            tvPhone.setText(phone);
                            tvAddr.setText(addall);
                        }
                    }
                });
    }

    //赋值
    private void orderDataSet() {
        // A response code other than 1 leaves every view as it was, including orderStatus.
        if (bean.getCode() == 1) {

            PendGaiBean.UserAddressBean userAddress = bean.getUserAddress();
            if (userAddress != null) {
                // The address block is optional; when it is absent, the name, phone and address
                // rows keep their earlier text.
                addressid = userAddress.getAddressId();
                tvName.setText(TextsUtils.isEmptys(userAddress.getReceiverPerson(), ""));
                tvPhone.setText(TextsUtils.isEmptys(userAddress.getReceiverPhone(), ""));
                tvAddr.setText(TextsUtils.isEmptys(userAddress.getAddressFull(), ""));
            }
            // Only the first shop group is shown; its shop name and SKU rows fill the page. An
            // empty group list throws IndexOutOfBoundsException here.
            PendGaiBean.OrderDetailHelperListBean orderDetailHelperListBean = bean.getOrderDetailHelperList().get(0);
            shopName.setText(orderDetailHelperListBean.getShopName());
            tvSubPrice.setText(getString(R.string.money_code) + bean.getGoodsTotalPrice());
            tvFreight.setText(getString(R.string.money_code) + bean.getTotalFreight());
            tvDiscount.setText(getString(R.string.money_code) + bean.getTotalDiscount());
            tvOrderPrice.setText(getString(R.string.money_code) + bean.getTotalPrice());
            // The amount due and the order total both show the order's total price.
            tvDemand.setText(getString(R.string.money_code) + bean.getTotalPrice());

            //按订单状态设置底部按钮和订单信息
            orderStatus = bean.getOrderStatus();
            // Status 0 and statuses 50 and 60 hide pay and address-change and turn the bottom
            // button into a delete button; 10 turns it into cancel; 20–22 only fill the info rows.
            // Any other status leaves the layout's defaults.
            switch (orderStatus) {
                case 0:
                    llDetialBt.setVisibility(View.VISIBLE);
                    tvPay.setVisibility(View.GONE);
                    tvDetialAddr.setVisibility(View.GONE);
                    tvCancel.setText(getString(R.string.order_tab06));
                    tvOrderDetial01.setText(getString(R.string.wait_pay_detial01) + bean.getOrderNum());
                    tvOrderDetial02.setText(getString(R.string.wait_pay_detial02) + TextsUtils.isEmptys(bean.getOrderCreatTime(), "--"));//订单创建时间
                    tvOrderDetial03.setVisibility(View.GONE);
                    tvOrderDetial04.setVisibility(View.GONE);
                    tvOrderDetial05.setVisibility(View.GONE);
                    break;
                case 50:
                case 60:
                    // Statuses 50 and 60 use all five info rows: number, payment type, created,
                    // paid and end time.
                    llDetialBt.setVisibility(View.VISIBLE);
                    tvPay.setVisibility(View.GONE);
                    tvDetialAddr.setVisibility(View.GONE);
                    tvCancel.setText(getString(R.string.order_tab06));
                    tvOrderDetial01.setText(getString(R.string.wait_pay_detial01) + bean.getOrderNum());
                    //付款方式
                    String payment2 = payType(bean.getPaymentType());
                    tvOrderDetial02.setText(getString(R.string.wait_pay_detial07) + TextsUtils.isEmptys(payment2, "--"));
                    tvOrderDetial03.setText(getString(R.string.wait_pay_detial02) + TextsUtils.isEmptys(bean.getOrderCreatTime(), "--"));
                    //                付款时间
                    tvOrderDetial04.setText(getString(R.string.wait_pay_detial08) + TextsUtils.isEmptys(bean.getPaymentTime(), "--"));
                    tvOrderDetial05.setText(getString(R.string.wait_pay_detial10) + TextsUtils.isEmptys(bean.getOrderEndTime(), "--"));
                    break;
                case 10:
                    // Status 10 does not touch the pay and address buttons, so they keep the
                    // visibility the layout gives them.
                    llDetialBt.setVisibility(View.VISIBLE);
                    tvCancel.setText(getString(R.string.cancel_order));
                    tvOrderDetial01.setText(getString(R.string.wait_pay_detial01) + bean.getOrderNum());
                    tvOrderDetial02.setText(getString(R.string.wait_pay_detial02) + TextsUtils.isEmptys(bean.getOrderCreatTime(), "--"));
                    tvOrderDetial03.setVisibility(View.GONE);
                    tvOrderDetial04.setVisibility(View.GONE);
                    tvOrderDetial05.setVisibility(View.GONE);
                    break;
                case 20:
                case 21:
                case 22:
                    // Statuses 20–22 do not touch the bottom bar, so it keeps the visibility the
                    // layout gives it.
                    tvOrderDetial01.setText(getString(R.string.wait_pay_detial01) + bean.getOrderNum());
                    //付款方式
                    String payment = payType(bean.getPaymentType());
                    tvOrderDetial02.setText(getString(R.string.wait_pay_detial07) + TextsUtils.isEmptys(payment, "--"));
                    tvOrderDetial03.setText(getString(R.string.wait_pay_detial02) + TextsUtils.isEmptys(bean.getOrderCreatTime(), "--"));
                    //付款时间
                    tvOrderDetial04.setText(getString(R.string.wait_pay_detial08) + TextsUtils.isEmptys(bean.getPaymentTime(), "--"));
                    tvOrderDetial05.setVisibility(View.GONE);
                    break;

            }

            // The field is replaced, so row clicks always index the list from the latest response.
            data = orderDetailHelperListBean.getOrderdetailSkuList();
            if (data != null && data.size() > 0) {
                detailAdapter.setData(data);
            } else {
                // With no rows, the adapter is only told to redraw; no new list is set on it.
                detailAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Maps payment types 0, 1 and 2 to their labels; any other value returns an empty string,
     * which callers pass through TextsUtils.isEmptys with "--".
     */
    private String payType(int paymentType) {
        String str = "";
        switch (paymentType) {
            case 0:
                str = getString(R.string.wait_pay_detial04);
                break;
            case 1:
                str = getString(R.string.wait_pay_detial05);
                break;
            case 2:
                str = getString(R.string.wait_pay_detial06);

                break;
        }
        return str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the runnable from posting itself again after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    /**
     * 格式化为字符串 "剩余：" + hour + "小时" + minute + "分" + second + "秒"
     *
     * @param time 秒数
     */
    private String formatLongToTimeStr(Long time) {
        // Splits seconds into hours, minutes and seconds. Example: 3725 gives minute 62 and second
        // 5, then hour 1 and minute 2, so the result is "剩余：1小时2分5秒".
        int hour = 0;
        int minute = 0;
        int second = time.intValue();
        if (second > 60) {
            minute = second / 60;//取整
            second = second % 60;//取余
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return "剩余：" + hour + "小时" + minute + "分" + second + "秒";
    }
}
