/*
 * Receives WeChat's response through MyApp.apiMsg.handleIntent, turns a pay response into a
 * WeChatPayMsg posted on EventBus, and then finishes; it shows no screen of its own.
 */
package cn.lanmeria.shangchaitong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.lanmeria.shangchaitong.base.MyApp;
import cn.lanmeria.shangchaitong.eventbus.WeChatPayMsg;

import com.norvivex.common.utils.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果的回调页(微信要求的固定类名), 把结果转给支付页: code 2 成功, 1 取消, 0 失败
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the shared API is missing, or the intent is not one handleIntent accepts, the
        // activity closes straight away.
        if (MyApp.apiMsg == null || !MyApp.apiMsg.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest intent when the activity is reused.
        setIntent(intent);
        if (MyApp.apiMsg != null) {
            MyApp.apiMsg.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.e("微信支付回调 errCode=" + resp.errCode);
        // Responses of any other type post nothing but still close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // post delivers on the calling thread to the subscribers registered at that
                // moment, so a pay page that is not registered misses the event.
                EventBus.getDefault().post(new WeChatPayMsg("微信支付成功", 2));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                EventBus.getDefault().post(new WeChatPayMsg("微信支付已取消", 1));
            } else {
                EventBus.getDefault().post(new WeChatPayMsg("微信支付失败 " + resp.errStr, 0));
            }
        }
        finish();
    }
}
