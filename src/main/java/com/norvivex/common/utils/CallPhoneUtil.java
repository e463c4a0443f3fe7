/*
 * Opens the dialer with a number filled in, without placing the call.
 */
package com.norvivex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打电话: 打开拨号界面并填好号码
 */
public class CallPhoneUtil {

    public static void callPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no app handles the dial intent, the exception is logged and nothing else happens.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e("----------" + e.toString());
        }
    }
}
