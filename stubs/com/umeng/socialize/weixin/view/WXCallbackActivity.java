// Stand-in for UMeng share (com.umeng.socialize) : WXCallbackActivity, the base of the app's wxapi.WXEntryActivity
// that WeChat opens after a share; nothing was sent through WeChat, so it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
