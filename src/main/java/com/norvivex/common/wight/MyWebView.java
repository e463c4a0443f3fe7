/*
 * A WebView that sorts each scroll change into one of three callbacks. onScrollChanged compares
 * the scaled content height with the bottom of the visible area and checks the scroll offset, then
 * calls exactly one of onPageEnd, onPageTop or onScrollChanged with the raw offsets. Nothing is
 * computed when no listener is set.
 */
package com.norvivex.common.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 能监听滚动的 WebView: 滚到底, 回到顶部, 以及每次滚动
 */
public class MyWebView extends WebView {
    private OnScrollChangeListener mOnScrollChangeListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener == null) {
            return;
        }
        // 网页内容的实际高度
        float webContent = getContentHeight() * getScale();
        // Bottom edge of the visible area, in the same pixel units as the scaled content height.
        float webNow = getHeight() + getScrollY();
        // A tolerance under one pixel absorbs rounding from the scale. Content 500 at scale 2.0 is
        // 1000, and an 800px view scrolled to 200 also reaches 1000, so it counts as the end.
        if (Math.abs(webContent - webNow) < 1) {
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.mOnScrollChangeListener = listener;
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
