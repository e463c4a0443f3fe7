/*
 * Shows one product: it resolves the product, SKU and zone identifiers from intent extras, routed
 * fields or a VIEW deep link, then requests the H5 detail page URL and the SKU list from the
 * server. The page is loaded into the WebView with the user token appended. The SKU list fills a
 * bottom popup, where tapping a spec tag sets the current skuId, prices and allowed quantity. The
 * bottom bar opens that popup in cart mode or buy mode through windowType, and the popup's confirm
 * button either posts the cart request or opens order confirmation. Zone "1" switches labels,
 * colors and the shop screen throughout, while EventBus and saved preferences keep the
 * unread-message badge current.
 */
package cn.lanmeria.shangchaitong.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.CommonLogic.ShareLogic;
import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.ALLBean;
import cn.lanmeria.shangchaitong.bean.AddGoods;
import cn.lanmeria.shangchaitong.view.CommonPopupWindow;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.im.immine.StartChatSet;
import com.im.immine.been.RongMsg;
import com.im.immine.been.RpGoodDetailsPop;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvivex.common.base.BaseIvActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.utils.UserInfoUtil;
import com.norvivex.common.wight.AmountView2;
import com.norvivex.common.wight.AutoLineList;
import com.norvivex.common.wight.MyWebView;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 商品详情
 */

@Route(path = "/activity/goodsdetails")
public class GoodsDetails extends BaseIvActivity implements View.OnClickListener {


    /**
     * Product page body; loadWeb configures it, its scroll callbacks drive the top bar, and
     * onKeyDown walks its history before leaving the screen.
     */
    @BindView(R.id.wb)
    MyWebView wb;

    @BindView(R.id.tv_msg)
    RelativeLayout ivMsg;

    /**
     * Unread badge for the message button, updated by startChat.msgRead from onResume and from
     * RongMsg events.
     */
    @BindView(R.id.tv_msg_red)
    TextView tvMsgRed;


    /**
     * Routed product id; when non-empty it overrides the spuId extra, and spuIds holds the value
     * actually used.
     */
    @Autowired
    String spuId;
    /**
     * Routed zone id; when non-empty it overrides the zoneId extra, and zonId holds the value
     * actually used.
     */
    @Autowired
    String zoneId;
    /**
     * Chat helper built in initData with the zone; used for the unread badge and for opening a
     * customer chat with the parsed SKU data.
     */
    private StartChatSet startChat;


    @BindView(R.id.tv_shop_car)
    RelativeLayout tvShopCar;
    @BindView(R.id.tv_shop)
    RelativeLayout tvShop;

    @BindView(R.id.tv_add_shop)
    TextView tvAddShop;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;

    /**
     * SKU sent to the cart and order requests. It starts from the intent or deep link, and it is
     * replaced by the first SKU of each spec response and by any tapped spec tag.
     */
    private String skuId;
    /**
     * Effective product id used by the page and spec requests; empty means the special-offer path,
     * whose response then fills it.
     */
    private String spuIds;
    /**
     * Shop id from the page URL response, passed to the shop screen.
     */
    private String shopid;
    /**
     * Detail page URL from the server; loadWeb appends the token to it and isDetailHost compares
     * link hosts against it.
     */
    private String urlH5;
    /**
     * Read once in initData from preferences; gates both purchase buttons in the bottom bar.
     */
    private boolean isLogin;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_detail_top)
    TextView tvDetailTop;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.rl_view)
    View rlView;

    //规格参数
    private AutoLineList flowTagLayout;
    /**
     * Views inside the spec popup, looked up by the popup's initView and written by getGoodSpec
     * and avNumSet.
     */
    private TextView tv_select_spec;
    private TextView tv_vip_price;
    private TextView tv_price;
    private TextView tvSkuStock;
    private TextView tv_good_minnum;
    private ImageView iv_pic;
    /**
     * Popup window taken from window in tuneUpPop; the close and confirm buttons dismiss through
     * it, and they can only be tapped after tuneUpPop has set it.
     */
    private PopupWindow win;

    /**
     * Last parsed spec response, whatever its code; a non-null value enables the chat button.
     */
    private RpGoodDetailsPop rpGoodDetailsPop;
    private AmountView2 av_num;
    /**
     * Created in initData and used by both share paths.
     */
    private ShareLogic shareLogic;
    /**
     * Effective zone id; "1" selects the health styling and the health shop screen everywhere in
     * this class.
     */
    private String zonId;


    //1加购物车   2 立即购买
    private int windowType = 1;

    @Override
    public void initView() {
        // Binding must follow setContentView so the annotated views exist.
        setContentView(R.layout.goodsdetails);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; rongMsg receives events in between.
        EventBus.getDefault().register(this);
        // Identifiers resolve in three layers: intent extras first, then non-empty routed fields,
        // then query parameters of a VIEW deep link. For example, extra spuId=7 with routed
        // spuId=9 gives spuIds=9, and a link carrying spuId=12 then gives 12.
        skuId = getIntent().getStringExtra("skuId");
        spuIds = getIntent().getStringExtra("spuId");
        zonId = getIntent().getStringExtra("zoneId");

        if (!TextsUtils.isEmpty(zoneId)) {
            zonId = zoneId;
        }

        if (!TextsUtils.isEmpty(spuId)) {
            spuIds = spuId;
        }

        String action = this.getIntent().getAction();
        // A deep link replaces all three identifiers; a parameter missing from the URI yields
        // null.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = this.getIntent().getData();
            if (uri != null) {
                spuIds = uri.getQueryParameter("spuId");
                skuId = uri.getQueryParameter("skuId");
                zonId = uri.getQueryParameter("zoneId");
            }
        }

        isLogin = SPutils.getBoolean(this, "isLogin", false);
        llTop.setVisibility(View.GONE);
        // Builds the spec popup now so its views exist before a spec response writes to them.
        initPopupWindow();
        // Zone "1" gets the green add button and its health label; other zones only relabel
        // tvGood.
        if (TextUtils.equals(zonId, "1")) {
            tvAddShop.setBackgroundColor(ContextCompat.getColor(this, R.color.color63d017));
            tvAddShop.setText(getString(R.string.add_shop_car_health));
        } else {
            tvGood.setText(getString(R.string.purchase_orders));
        }


        shareLogic = new ShareLogic(this);
        // Depends on zonId, so it is created after every identifier source has been applied.
        startChat = new StartChatSet(this, zonId);
    }

    @Override
    public void addData() {

        // Without a spuId only skuId is known, so the special-offer request returns the spuId and
        // then starts the spec fetch and page load itself. With a spuId, both requests go out at
        // once.
        if (TextsUtils.isEmpty(spuIds)) {
            //特惠商品
            gettehuiurl();
        } else {
            //普通商品
            getputongurl();
            getGoodSpec();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count saved under MSGNUM, or 0 when absent, refreshes the badge each time the
        // screen resumes.
        int msgNum = SPutils.getInt(this, "MSGNUM", 0);
        startChat.msgRead(msgNum, tvMsgRed);
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_shop_car, R.id.tv_shop, R.id.tv_msg, R.id.tv_add_shop, R.id.tv_pay_now})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // From API 23 sharing needs runtime permissions, so it waits for
                // requestRxPermissions; older versions share at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestRxPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    if (shareLogic != null) {
                        shareLogic.umShareDetial(zonId, spuIds);
                    }
                }
                break;
            // Chat needs the SKU data, so the tap does nothing until a spec response has been
            // parsed.
            case R.id.tv_msg:
                /**跳转到客户对话*/
                if (rpGoodDetailsPop != null) {
                    startChat.setRpGoodDetailsPop(rpGoodDetailsPop);
                    startChat.chatSet("detail");
                }
                break;
            case R.id.tv_shop_car:
                /**跳转购物车*/
                Intent intents = new Intent(this, GoodShopActivity.class);
                intents.putExtra("zoneId", zonId);
                startActivity(intents);
                break;
            case R.id.tv_shop:
                Intent intent;
                // Zone "1" opens the health shop and any other zone opens the regular shop; both
                // receive shopid from the page response.
                if (TextUtils.equals(zonId, "1")) {
                    intent = new Intent(this, HealthShopActivity.class);
                } else {
                    intent = new Intent(this, Shop_Activity.class);
                }
                intent.putExtra("shopId", "" + shopid);
                startActivity(intent);
                break;
            case R.id.tv_add_shop:
                // windowType is set before the popup opens because the popup's confirm button
                // reads it to choose between cart and order.
                if (isLogin) {
                    //加购物车
                    windowType = 1;
                    tuneUpPop();
                } else {
                    Uiutils.showToast(getString(R.string.no_login_msg));
                }
                break;
            case R.id.tv_pay_now:
                // Same popup in buy mode; the order screen is opened from the popup's confirm
                // button, not from here.
                if (isLogin) {
                    //跳转确认详情
                    windowType = 2;
                    tuneUpPop();
                } else {
                    Uiutils.showToast(getString(R.string.no_login_msg));
                }
                break;
            default:
                break;
        }
    }


    //主线程订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rongMsg(RongMsg rongMsg) {
        // The event code is passed as the unread count, so the badge follows chat messages while
        // the screen is open; ThreadMode.MAIN lets this touch the view.
        startChat.msgRead(rongMsg.getCode(), tvMsgRed);
    }


    /*******
     * 获取特惠商品的详情页面
     */
    private void gettehuiurl() {
        // Special-offer lookup by skuId; only code 1 is acted on, and any other code leaves the
        // page empty.
        HttpUtils.useGet(this, "/apptbsku/jumpToGoodsDetailH5?skuId=" + skuId + "&zoneId=" + zonId, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean bean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                if (bean.getCode() == 1) {
                    shopid = bean.getShopId();

                    // The spec request needs this spuId, so getGoodSpec is called only after it is
                    // stored; that request will also replace skuId with the first SKU of the
                    // product.
                    spuIds = bean.getSpuId();
                    urlH5 = bean.getUrl();
                    //获取规格
                    getGoodSpec();
                    loadWeb();
                }
            }
        });

    }

    /**
     * 获取普通商品详情页面
     */
    private void getputongurl() {
        // Plain lookup by spuId; shopid and the page come from code 1 responses only.
        HttpUtils.useGet(this, "/apptbsku/jumpToGoodsDetailH5?spuId=" + spuIds + "&zoneId=" + zonId, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean bean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                if (bean.getCode() == 1) {
                    urlH5 = bean.getUrl();
                    shopid = bean.getShopId();
                    loadWeb();
                }
            }
        });
    }


    /*****添加购物车*******/
    private void addgood() {
        // The quantity is the popup's current value and cartFlashId is always 0; only code 1 shows
        // the success toast, and other codes stay silent.
        HttpUtils.useGet(this, "/apptbmall/addshoptocart?skuId=" + skuId + "&zoneId=" +
                zonId + "&skuNum=" + av_num.getCurrentValue() + "&cartFlashId=0", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                AddGoods bean = JsonParseUtil.jsonToBeen(json, AddGoods.class);
                if (bean.getCode() == 1) {
                    Uiutils.showToast("加入购物车成功！");
                }
            }
        });
    }


    /**
     * 获取规格数据
     */
    private void getGoodSpec() {
        // Loads every SKU of spuIds and fills the popup. The first SKU becomes the default
        // selection, then one tag per SKU is added to flowTagLayout with a tap handler that
        // switches the selection.
        HttpUtils.useGet(this, "/apptbsku/selectSkuBySpu?spuId=" + spuIds + "&zoneId=" + zonId, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Stored before the code check, so even a failed response enables the chat button.
                rpGoodDetailsPop = JsonParseUtil.jsonToBeen(json, RpGoodDetailsPop.class);
                if (rpGoodDetailsPop.getCode() == 1) {
                    List<RpGoodDetailsPop.TbSkuListBean> tbSkuList = rpGoodDetailsPop.getTbSkuList();
                    // An empty or missing list leaves the popup and skuId untouched.
                    if (tbSkuList != null && tbSkuList.size() > 0) {
                        List<String> dataList = new ArrayList<>();


                        for (int i = 0; i < tbSkuList.size(); i++) {
                            dataList.add(tbSkuList.get(i).getSkuOwnSpec());
                            // Only the first SKU sets the picture and the stock title; later tag
                            // taps change price, label and quantity but keep these two.
                            if (i == 0) {
                                skuId = "" + tbSkuList.get(i).getSkuId();//获取skuId
                                //设置购买数量和最小购买量
                                Glide.with(GoodsDetails.this).load("https://www.shangcaitong.cn" + tbSkuList.get(i).getSkuMainImages())
                                        .placeholder(R.drawable.putumoren)
                                        .error(R.drawable.putumoren)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).
                                        into(iv_pic);
                                // The market price goes through TextsUtils.span, while the VIP
                                // price is plain text after the currency sign.
                                tv_price.setText(TextsUtils.span(getString(R.string.market_price) + getString(R.string.money_code) +
                                        tbSkuList.get(i).getSkuPrice()));
                                tv_vip_price.setText(getString(R.string.money_code) + tbSkuList.get(i).getSkuVipPrice());
                                tvSkuStock.setText(tbSkuList.get(i).getSkuTitle());
                                avNumSet(tbSkuList, i);

                                //已选：
                                tv_select_spec.setText(getString(R.string.select_aleary) + dataList.get(i));
                            }
                        }

                        LinearLayout.LayoutParams lLp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        lLp.setMargins(10, 5, 10, 5);
                        // Clearing first keeps child indexes equal to dataList indexes, which the
                        // getChildAt lookups below rely on; without it a repeated response would
                        // append a second set of tags.
                        flowTagLayout.removeAllViews();
                        for (int i = 0; i < dataList.size(); i++) {
                            // j fixes the index for the click handler, since the changing loop
                            // variable cannot be captured.
                            final int j = i;
                            View paramItemView = getLayoutInflater().inflate(R.layout.adapter_search_keyword2,
                                    null, false);
                            flowTagLayout.addView(paramItemView);
                            // The tag is inflated with no parent and then found through its
                            // position after adding. The tap listener sits on the inner text view,
                            // while selection is set on the tag's root view.
                            TextView keyWordTv = (TextView) flowTagLayout.getChildAt(i).findViewById(R.id.tv_content);
                            keyWordTv.setText(dataList.get(i));
                            keyWordTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clearing every tag before selecting the tapped one keeps
                                    // exactly one tag selected.
                                    for (int i = 0; i < flowTagLayout.getChildCount(); i++) {
                                        flowTagLayout.getChildAt(i).setSelected(false);
                                    }
                                    flowTagLayout.getChildAt(j).setSelected(true);
                                    // The tapped SKU becomes the one sent by the cart and order
                                    // requests.
                                    skuId = "" + tbSkuList.get(j).getSkuId();//获取skuId
                                    //设置购买数量和最小购买量
                                    tv_price.setText(TextsUtils.span(getString(R.string.market_price) + getString(R.string.money_code) +
                                            tbSkuList.get(j).getSkuPrice()));
                                    tv_vip_price.setText(getString(R.string.money_code) + tbSkuList.get(j).getSkuVipPrice());
                                    //已选：
                                    tv_select_spec.setText(getString(R.string.select_aleary) + dataList.get(j));
                                    avNumSet(tbSkuList, j);

                                }
                            });

                        }
                        // Marks only the first tag selected, matching the defaults filled from the
                        // first SKU above.
                        for (int i = 0; i < flowTagLayout.getChildCount(); i++) {
                            flowTagLayout.getChildAt(i).setSelected(false);
                            if (i == 0) {
                                flowTagLayout.getChildAt(i).setSelected(true);
                            }
                        }
                    }
                }
            }
        });
    }

    //设置数量
    private void avNumSet(List<RpGoodDetailsPop.TbSkuListBean> tbSkuList, int i) {
        // Sets the popup quantity for one SKU from two integers. When skuInt3 is 1, the minimum
        // and start value are skuInt2, and the hint is hidden if skuInt2 is also 1 or shown with
        // good_detail01 otherwise; for example skuInt3=1 and skuInt2=5 start at 5 and show the
        // hint "(5…)". Any other skuInt3 is itself the minimum and start value, shown with the
        // good_detail02 hint, so skuInt3=10 starts at 10.
        int skuInt3 = tbSkuList.get(i).getSkuInt3();
        if (skuInt3 == 1) {
            if (tbSkuList.get(i).getSkuInt2() == 1) {
                tv_good_minnum.setVisibility(View.INVISIBLE);
            } else {
                tv_good_minnum.setVisibility(View.VISIBLE);
                tv_good_minnum.setText("(" + tbSkuList.get(i).getSkuInt2() + getString(R.string.good_detail01) + ")");
            }
            av_num.setCurrentValue(tbSkuList.get(i).getSkuInt2());
            av_num.setMinValue(tbSkuList.get(i).getSkuInt2());
        } else {
            av_num.setCurrentValue(skuInt3);
            av_num.setMinValue(skuInt3);
            tv_good_minnum.setVisibility(View.VISIBLE);
            tv_good_minnum.setText("(" + skuInt3 + getString(R.string.good_detail02) + ")");
        }
        // The default number is skuInt3 in both branches, even when skuInt2 set the minimum.
        av_num.setDefaultNum(skuInt3);
    }


    //弹出规格参数
    private CommonPopupWindow window;
    /**
     * Builds the reusable spec popup, full width and half the screen tall; on a 1920 px screen it
     * is 960 px. Its initView collects the views that getGoodSpec and avNumSet write, so this must
     * run before any spec response arrives.
     */
    private void initPopupWindow() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        window = new CommonPopupWindow(this, R.layout.select_main, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();


                // These lookups fill the activity's fields; nothing else in this class assigns
                // them.
                flowTagLayout = view.findViewById(R.id.flowTagLayout);
                iv_pic = view.findViewById(R.id.iv_pic);
                tv_price = view.findViewById(R.id.tv_price);
                tv_vip_price = view.findViewById(R.id.tv_vip_price);
                tv_select_spec = view.findViewById(R.id.tv_select_spec);
                tvSkuStock = view.findViewById(R.id.tv_sku_stock);
                TextView tvSub = view.findViewById(R.id.tv_sub);

                av_num = view.findViewById(R.id.av_num);
                tv_good_minnum = view.findViewById(R.id.tv_good_minnum);

                // Zone "1" hides the market price and tvSub.
                if (TextUtils.equals(zonId, "1")) {
                    tvSub.setVisibility(View.INVISIBLE);
                    tv_price.setVisibility(View.INVISIBLE);
                } else {
                    tv_price.setVisibility(View.VISIBLE);
                    tvSub.setVisibility(View.VISIBLE);
                }
                //关闭窗口的按钮
                ImageView ivClose = view.findViewById(R.id.popguanbi);
                ivClose.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        win.dismiss();
                    }
                });

                // The confirm button acts on windowType: 1 adds to the cart, and any other value
                // opens order confirmation.
                TextView addcart = view.findViewById(R.id.addcart);
                addcart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (windowType == 1) {
                            // Only the cart path checks the minimum quantity; below it, a toast
                            // shows the minimum and the popup stays open.
                            if (av_num.getCurrentValue() < av_num.getMinValue()) {
                                Uiutils.showToast("商品数量最小" + av_num.getMinValue());
                                return;
                            }

                            addgood();
                        } else {
                            // Order confirmation receives the quantity as a string, and this
                            // screen finishes after starting it.
                            Intent intent = new Intent(GoodsDetails.this, InspectOrderActivity.class);
                            intent.putExtra("skuId", skuId);
                            intent.putExtra("num", "" + av_num.getCurrentValue());
                            intent.putExtra("zoneId", zonId);
                            startActivity(intent);
                            finish();
                        }
                        // Dismissal triggers the listener set in initWindow, which removes the
                        // dimming.
                        win.dismiss();
                    }
                });

            }

            @Override
            protected void initEvent() {
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow instance = getPopupWindow();
                // Undoes the dimming from tuneUpPop on every dismissal, whichever button or action
                // caused it.
                instance.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Shows the popup at the bottom, anchored on rlView, and dims the activity to 30% opacity; the
     * dismiss listener in initWindow restores full opacity, so the two must stay paired.
     */
    private void tuneUpPop() {
        // win is refreshed before showing because the popup's buttons dismiss through it.
        win = window.getPopupWindow();
        win.setAnimationStyle(R.style.animTranslate);

        window.showAtLocation(rlView, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        getWindow().setAttributes(lp);
    }

    //监听返回键，网页能后退时先回到上一页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and only leaves the screen when the WebView has
        // nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wb.canGoBack()) {
            //点击返回按钮的时候判断有没有上一页
            wb.goBack(); // goBack()表示返回WebView的上一页
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 加载显示网页
     */
    private void loadWeb() {
        // The token is appended with '&', so urlH5 is expected to carry a query already; a URL
        // ending in ?skuId=3 becomes ...?skuId=3&token= followed by the stored token.
        String urlpinjie = urlH5 + "&token=" + UserInfoUtil.getToken(this);
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the detail page's own host with http or https stay in this WebView;
                // everything else is handed to another app.
                if (isDetailHost(url)) {
                    view.loadUrl(url);   // 根据传入的参数再去加载新的网页
                } else {
                    openInBrowser(url);
                }
                return true;    // 表示由应用处理打开新网页的请求，详情页站点内的网页在当前WebView中打开
            }

            @Override
            public void onPageFinished(WebView view, String
                    url) {

            }
        });

        wb.loadUrl(urlpinjie);
        wb.canGoBack();
        wb.canGoForward();


        //声明webSettings子类
        WebSettings webSettings = wb.getSettings();


        //设置自适应屏幕，两者合用
        webSettings.setJavaScriptEnabled(true);  //support javascript
        webSettings.setUseWideViewPort(true);  //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        webSettings.setSupportZoom(false); //不支持缩放
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);  //隐藏原生的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //优先级最高，最适应屏幕。
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //允许文件访问
        webSettings.setAllowFileAccess(true);
        //设置 webview的js调用
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes WebAppInterface to page scripts under the name android; its methods are called
        // on a WebView background thread, not the main thread.
        wb.addJavascriptInterface(new GoodsDetails.WebAppInterface(GoodsDetails.this), "android"); //交互

        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAppCacheEnabled(false);
        wb.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 an https page may not load http resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }


        // The top bar turns opaque and shows the title once the page is scrolled past 40 px, and
        // clears again only at the very top; positions 1 to 40 keep whatever state the bar already
        // had.
        wb.setOnScrollChangeListener(new MyWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                if (t == 0) {
                    llDetail.setBackgroundResource(R.color.transparent);
                    tvDetailTop.setText("");
                }
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (t > 40) {
                    if (TextUtils.equals(zonId, "1")) {
                        llDetail.setBackgroundColor(ContextCompat.getColor(GoodsDetails.this, R.color.color63d017));
                        tvDetailTop.setTextColor(ContextCompat.getColor(GoodsDetails.this, R.color.colorWhite));
                    } else {
                        // Outside zone "1", API 23 and up get a white bar with black text, and
                        // older versions get the primary color with white text.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            llDetail.setBackgroundColor(ContextCompat.getColor(GoodsDetails.this, R.color.colorWhite));
                            tvDetailTop.setTextColor(ContextCompat.getColor(GoodsDetails.this, R.color.color000000));
                        } else {
                            llDetail.setBackgroundColor(ContextCompat.getColor(GoodsDetails.this, R.color.colorPrimary));
                            tvDetailTop.setTextColor(ContextCompat.getColor(GoodsDetails.this, R.color.colorWhite));
                        }
                    }
                    tvDetailTop.setText(getString(R.string.good_detail));
                }
            }
        });
    }


    /**
     * True only when url has an http or https scheme and the same host as urlH5, ignoring case; a
     * null url or urlH5, or a link without a host, gives false.
     */
    private boolean isDetailHost(String url) {
        if (urlH5 == null || url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        String host = target.getHost();
        // If urlH5 has no host, equalsIgnoreCase(null) is false, so every link goes to
        // openInBrowser.
        return host != null && host.equalsIgnoreCase(Uri.parse(urlH5).getHost())
                && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme));
    }

    private void openInBrowser(String url) {
        if (url == null) {
            return;
        }
        try {
            // Without any app to handle the URI, the exception is logged and the tap has no
            // visible effect.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 网页的交互
     */
    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * 返回token
         */
        @JavascriptInterface
        public String token(String tokens) {
            // The argument is ignored; each call returns the currently stored token.
            return UserInfoUtil.getToken(GoodsDetails.this);
        }


        //跳转登录页面
        @JavascriptInterface
        public void login() {
            startActivity(new Intent(GoodsDetails.this, ReLoginActivity.class));
        }


        //跳转客服列表
        @JavascriptInterface
        public void kefuid(String kefuid) {
            // The customer-service id from the page is ignored; only the zone is passed on.
            Intent intent = new Intent(GoodsDetails.this, KeFuInfoActivity.class);
            intent.putExtra("zoneId", zonId);
            startActivity(intent);
        }

        //跳转供应商铺
        @JavascriptInterface
        public void shopid(String shopid) {
            Intent intent;

            // Uses the shop id supplied by the page rather than the shopid field, with the same
            // zone rule as the shop button in the bottom bar.
            if (TextUtils.equals(zonId, "1")) {
                intent = new Intent(GoodsDetails.this, HealthShopActivity.class);
            } else {
                intent = new Intent(GoodsDetails.this, Shop_Activity.class);
            }
            intent.putExtra("shopId", shopid);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMShareAPI must receive the result so a share launched from this screen can complete its
        // callback.
        super.onActivityResult(requestCode, resultCode, data);
        /**设置Activity 集成友盟分享的回调*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK for this activity and ends the EventBus registration made in
        // initData.
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 权限监听
     *
     * @param permissions
     */
    private void requestRxPermissions(String... permissions) {//申请分享所需权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean that is true only when every requested permission
        // is granted; the share then runs, and otherwise a toast reports the refusal.
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {//全部允许后
                            if (shareLogic != null) {
                                shareLogic.umShareDetial(zonId, spuIds);
                            }
                        } else {
                            Uiutils.showToast("已拒绝一个或以上权限");
                        }
                    }
                });
    }
}
