/*
 * Immersive Activity base: uses a layout with a transparent header, makes the status bar
 * translucent over the content, and pushes the top bar down by the status bar height.
 */
package com.norvivex.common.base;

import com.jaeger.library.StatusBarUtil;
import com.norvivex.common.R;

/**
 * 沉浸式的 Activity 基类: 状态栏透明, 标题栏透明并盖在内容上面(内容从屏幕顶部开始, 如顶部大图),
 * 标题栏让出状态栏的高度。其余同 BaseActivity
 */
public abstract class BaseIvActivity extends BaseActivity {

    @Override
    protected int getBaseLayoutId() {
        return R.layout.common_activity_base_iv;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        int statusBarHeight = 0;
        // Reads the platform's status_bar_height dimen; if the lookup returns 0, the padding stays
        // 0 and the bar sits at the very top of the screen.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        llTop.setPadding(llTop.getPaddingLeft(), statusBarHeight, llTop.getPaddingRight(), llTop.getPaddingBottom());
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }
}
