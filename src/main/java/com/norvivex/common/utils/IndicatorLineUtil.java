/*
 * Narrows the TabLayout underline by reaching into the private tab strip through reflection, then
 * giving every tab view equal weight plus the given dip margins.
 */
package com.norvivex.common.utils;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * TabLayout 下划线宽度: 给每个 tab 加左右外边距, 下划线随之变短
 */
public class IndicatorLineUtil {

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout tabStrip = null;
        // 28.0.0 里叫 slidingTabIndicator, 更早的版本叫 mTabStrip
        for (String name : new String[]{"slidingTabIndicator", "mTabStrip"}) {
            try {
                Field field = TabLayout.class.getDeclaredField(name);
                field.setAccessible(true);
                tabStrip = (LinearLayout) field.get(tabs);
                // Stops at the first field name that exists; if neither exists, tabStrip stays
                // null and the layout is left untouched.
                break;
            } catch (Exception e) {
                LogUtil.e("----------" + e.toString());
            }
        }
        if (tabStrip == null) {
            return;
        }
        // Converted using the system display metrics; for example, 10 dip on a density-3 screen
        // becomes 30 px, and the cast truncates any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width plus weight 1 splits the strip evenly, and the margins then cut into each
            // tab's share from both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
