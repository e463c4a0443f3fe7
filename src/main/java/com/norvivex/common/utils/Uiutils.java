/*
 * UI helpers: one reusable toast that can be shown from any thread, dp-to-px conversion and screen
 * width.
 */
package com.norvivex.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.norvivex.common.base.BaseApplication;

/**
 * 界面相关: 吐司, 尺寸换算, 屏幕宽度
 */
public class Uiutils {
    private static Toast toast;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 显示吐司,上一条还在时直接换成新的文字; 可在任意线程调用
     */
    public static void showToast(final String msg) {
        // Off the main thread, the same call is posted again to the main looper, since the toast
        // must be created there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
            return;
        }
        if (toast != null) {
            // Cancelling the old toast first makes a new message replace it instead of waiting
            // behind it.
            toast.cancel();
        }
        // Uses the context that BaseApplication saves in onCreate, so no Activity is needed.
        toast = Toast.makeText(BaseApplication.applicationContext, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; for example, 10.3 dp at density 2 is 20.6 + 0.5
        // = 21.1, which gives 21.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
