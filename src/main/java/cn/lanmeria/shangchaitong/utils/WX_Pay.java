/*
 * Fills a WeChat PayReq from fields the server has already signed and hands it to the WeChat app.
 * The shared MyApp.apiMsg is used when it is set; otherwise a new API object is created and
 * registered for this appid.
 */
package cn.lanmeria.shangchaitong.utils;

import android.content.Context;

import cn.lanmeria.shangchaitong.base.MyApp;

import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.Uiutils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 用服务端下好的预支付单调起微信支付, 结果回到 wxapi.WXPayEntryActivity
 */
public class WX_Pay {
    private Context context;

    public WX_Pay(Context context) {
        this.context = context;
    }

    public void pay(String appid, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
        IWXAPI api = MyApp.apiMsg;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, appid, true);
            api.registerApp(appid);
        }
        // If WeChat is not installed, a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            Uiutils.showToast("请下载微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        // sendReq only reports whether the request was handed off; the payment outcome arrives
        // later in the entry activity's onResp.
        boolean sent = api.sendReq(req);
        LogUtil.e("微信支付请求发出: " + sent);
    }
}
