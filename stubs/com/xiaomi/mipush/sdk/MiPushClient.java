// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk) : MiPushClient; records the registration and user account, sends nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public abstract class MiPushClient {

    private static final String TAG = "MiPushClient";

    /** 最近一次注册用的 appId / appKey */
    static String sAppId;
    static String sAppKey;
    /** 最近一次设置的用户账号 */
    static String sUserAccount;

    public static void registerPush(Context context, String appId, String appKey) {
        sAppId = appId;
        sAppKey = appKey;
        Log.d(TAG, "registerPush appId=" + appId);
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
        sUserAccount = userAccount;
        Log.d(TAG, "setUserAccount " + userAccount);
    }
}
