/*
 * Writes error-level logs under one fixed tag, controlled by a constant flag.
 */
package com.norvivex.common.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {
    private static final String TAG = "norvivex";
    /**
     * 是否输出日志
     */
    private static final boolean isDebug = true;

    public static void e(String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into "null".
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
