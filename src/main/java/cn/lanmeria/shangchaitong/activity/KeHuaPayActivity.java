/*
 * Runs the payment confirmation screen for one order, whose number, price, type and zone come from
 * the launching Intent. The confirm button follows the selected option: the Alipay option fetches
 * a signed order string from the server, pays through PayTask on a worker thread and passes the
 * result back through mHandler, while the other option opens KeFuInfoActivity. Tapping tv_wx
 * starts a WeChat payment instead, and its outcome arrives later as a WeChatPayMsg event. Both
 * payment paths end in requestpice, which asks the server for the final result and opens the
 * matching result screen. EventBus registration in initData is undone in onDestroy.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.base.MyApp;
import cn.lanmeria.shangchaitong.bean.ALLBean;
import cn.lanmeria.shangchaitong.bean.AilpayCodeBean;
import cn.lanmeria.shangchaitong.bean.WXBean1;
import cn.lanmeria.shangchaitong.eventbus.WeChatPayMsg;
import cn.lanmeria.shangchaitong.utils.AuthResult;
import cn.lanmeria.shangchaitong.utils.PayResult;
import cn.lanmeria.shangchaitong.utils.WX_Pay;

import com.alipay.sdk.app.PayTask;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeHuaPayActivity extends BaseActivity {
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_under)
    TextView tvUnder;
    @BindView(R.id.shifujine)
    TextView shifujine;
    @BindView(R.id.qurenzhifu)
    TextView qurenzhifu;
    /**
     * orderNum, type, allprice and zoneId are copied from Intent extras in initData and passed on
     * to every server request or result screen.
     */
    private String orderNum;
    private String type;
    private String allprice;
    private String zoneId;
    /**
     * Sent with both order-info requests; initData passes it through TextsUtils.isEmptys with an
     * empty-string fallback.
     */
    private String deniedDuplicate;
    /**
     * Tags for mHandler messages; requestaili is the only sender in this class and always uses
     * SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Set by requestordermessage from the server reply and read once by requestaili.
     */
    private String ailicode;
    /**
     * appid, mchid and prepayid keep the last WeChat prepay values so they outlive the response
     * callback.
     */
    private String appid;
    private String mchid;
    private String prepayid;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ke_hua_pay);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Registration must happen before any WeChat payment starts, or fenlei would miss the
        // result event.
        EventBus.getDefault().register(this);
        type = getIntent().getStringExtra("INTENT_TYPE");
        orderNum = getIntent().getStringExtra("ordernum");
        String denied = getIntent().getStringExtra("deniedDuplicate");
        allprice = getIntent().getStringExtra("allprice");
        zoneId = getIntent().getStringExtra("zoneId");
        deniedDuplicate = TextsUtils.isEmptys(denied, "");
        // Only zone "1" swaps in the green header, white back icon and health-styled buttons; any
        // other zone keeps the layout defaults.
        if (TextUtils.equals(zoneId, "1")) {
            llTop.setBackgroundColor(ContextCompat.getColor(this, R.color.color63d017));
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color63d017), 0);
            Drawable dra = getResources().getDrawable(R.mipmap.iv_back_white);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            tvLeft.setCompoundDrawables(dra, null, null, null);
            tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            qurenzhifu.setBackgroundResource(R.drawable.bt_select_radius_health);
            tvPay.setBackgroundResource(R.drawable.pay_select_health);
            tvUnder.setBackgroundResource(R.drawable.pay_select_health);
        }
        // Alipay starts selected, so the confirm button pays by Alipay unless the user picks
        // tv_under.
        tvUnder.setSelected(false);
        tvPay.setSelected(true);
    }

    @Override
    public void addData() {
        String price = getIntent().getStringExtra("allprice");
        // For allprice "12.50" the label reads money_code followed by "12.50"; a missing extra
        // shows the "0.00" fallback.
        shifujine.setText(getString(R.string.money_code) + TextsUtils.isEmptys(price, "0.00"));
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(R.string.sure_pay);
    }

    @OnClick(R.id.qurenzhifu)
    public void onClick() {
        // The two checks are independent, but onClick(View) keeps exactly one option selected, so
        // only one branch runs.
        if (tvPay.isSelected()) {
            requestordermessage();
        }
        if (tvUnder.isSelected()) {
            Intent intent = new Intent(this, KeFuInfoActivity.class);
            intent.putExtra("zoneId", zoneId);
            startActivity(intent);
            finish();
        }
    }
    /**
     * ASYNC delivery runs this on a background thread, so requestpice is started off the UI
     * thread. Only code 2 leads to the server check; other codes are just logged.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void fenlei(WeChatPayMsg msgToSend) {
        LogUtil.e(msgToSend.getMessage());
        if (msgToSend.getCode()==2){
            requestpice();
        }
    }

    private void requestordermessageweiixn() {
        HttpParams params = new HttpParams();
        params.put("orderNum", orderNum, new boolean[0]);
        params.put("deniedDuplicate", deniedDuplicate, new boolean[0]);
        HttpUtils.postParams(this, "/pay/getWechartpay", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                WXBean1 bean = JsonParseUtil.jsonToBeen(json, WXBean1.class);
                // Replies whose code is not 1 are dropped with no message to the user.
                if (bean.getCode() == 1) {
                    // Checks that WeChat is installed before any prepay data is handed to WX_Pay.
                    boolean wxs=  MyApp.apiMsg.isWXAppInstalled();
                    if(wxs) {
                        WXBean1.WXobjBean wxcode = bean.getWXobj();
                         appid = wxcode.getAppid();
                         mchid = wxcode.getPartnerid();
                         prepayid = wxcode.getPrepayid();
                        String nostr = wxcode.getNoncestr();
                        String px = wxcode.getPackageX();
                        String sign = wxcode.getSign();
                        String time = wxcode.getTimestamp();
                        WX_Pay wx_pay = new WX_Pay(KeHuaPayActivity.this);
                        LogUtil.e(bean.getMessage());
                        // The argument order is appid, partnerid, prepayid, noncestr, timestamp,
                        // package, sign; the timestamp comes before the package value.
                        wx_pay.pay(appid, mchid, prepayid, nostr, time, px, sign);
                    }else {
                        Uiutils.showToast("请下载微信");
                    }
                }
            }
        });
    }
    private void requestpice() {
        HttpParams params = new HttpParams();
        params.put("orderNum", orderNum, new boolean[0]);
        // Asks the server for the confirmed outcome. Code 1 opens PayOverActivity, and any other
        // code opens PayResultActivity.
        HttpUtils.postParams(this, "/APPalipay/getCallbackResult", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean bean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                Intent mIntent = null;
                if (bean.getCode() == 1) {
                        mIntent = new Intent(KeHuaPayActivity.this, PayOverActivity.class);
                } else {
                        mIntent = new Intent(KeHuaPayActivity.this, PayResultActivity.class);
                }
                // Both branches above assign mIntent, so this always runs. It forwards the
                // server's finalprice, not the local allprice, and then closes this screen.
                if (mIntent != null) {
                    mIntent.putExtra("finalprice", bean.getFinalprice());
                    mIntent.putExtra("INTENT_TYPE", type);
                    mIntent.putExtra("zoneId", zoneId);
                    startActivity(mIntent);
                    finish();
                }
            }
        });
    }
    private void requestordermessage() {
        HttpParams params = new HttpParams();
        params.put("orderNum", orderNum, new boolean[0]);
        params.put("deniedDuplicate", deniedDuplicate, new boolean[0]);
        // Fetches the signed Alipay order string. Only code 1 stores it and starts payment;
        // otherwise nothing further happens.
        HttpUtils.postParams(this, "/APPalipay/getAlipayInfo", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                AilpayCodeBean bean = JsonParseUtil.jsonToBeen(json, AilpayCodeBean.class);
                if (bean.getCode() == 1) {
                    ailicode = bean.getAiliPayString();
                    requestaili();
                }
            }
        });
    }

    private void requestaili() {
        final String orderInfo = ailicode;   // 订单信息
        // payV2 blocks until the user finishes in the Alipay UI, so it runs on its own thread. The
        // true argument asks the SDK to show its loading view.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(KeHuaPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting to mHandler brings the result map back to the main thread before any UI
                // work.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during activity construction with the no-argument constructor, so it is bound to the
     * main looper and handleMessage runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent mIntent = null;
            AuthResult authResult = null;
            PayResult payResult = null;
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // On "9000" mIntent stays null and requestpice does the navigation. Any other
                    // status, such as a cancel, opens PayResultActivity at once with the local
                    // allprice.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则向服务端确认支付结果
                    if (TextUtils.equals(resultStatus, "9000")) {
                        requestpice();
                    } else {
                        Toast.makeText(KeHuaPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        mIntent = new Intent(KeHuaPayActivity.this, PayResultActivity.class);
                    }
                    if (mIntent != null) {
                        mIntent.putExtra("finalprice", allprice);
                        mIntent.putExtra("INTENT_TYPE", type);
                        mIntent.putExtra("zoneId", zoneId);
                        startActivity(mIntent);
                        finish();
                    }

                    break;
                }
                // Only shows a toast with the auth code; this branch never navigates or changes
                // state.
                case SDK_AUTH_FLAG: {
                    authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(KeHuaPayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(KeHuaPayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData so events stop arriving after this screen is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * tv_pay and tv_under work as a pair of radio options; tv_wx leaves the selection as it is and
     * starts WeChat payment directly.
     */
    @OnClick({R.id.tv_pay, R.id.tv_under, R.id.tv_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                tvUnder.setSelected(false);
                tvPay.setSelected(false);
                tvPay.setSelected(true);
                break;
            case R.id.tv_under:
                tvUnder.setSelected(false);
                tvPay.setSelected(false);
                tvUnder.setSelected(true);
                break;
            case R.id.tv_wx:
                requestordermessageweiixn();
                break;
        }
    }
}
