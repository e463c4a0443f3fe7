/*
 * Hides the soft keyboard, preferring the window of whichever view currently has focus.
 */
package com.norvivex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class InputMethodUtils {

    /**
     * 收起软键盘
     */
    public static void hintKbTwo(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // The passed view is only a fallback; when there is neither a focused view nor a passed
        // view, nothing happens.
        View target = focus != null ? focus : view;
        if (target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
