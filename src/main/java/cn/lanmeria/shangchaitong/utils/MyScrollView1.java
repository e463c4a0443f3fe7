/*
 * A ScrollView that forwards each scroll change to one optional listener and passes only the
 * vertical positions.
 */
package cn.lanmeria.shangchaitong.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 能回调滚动位置的 ScrollView：startY 为上一次的纵向位置，endY 为当前的纵向位置
 */
public class MyScrollView1 extends ScrollView {

    private OnScrollistener onScrollistener;

    public MyScrollView1(Context context) {
        super(context);
    }

    public MyScrollView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is held: a new call replaces it, and null stops the callbacks.
     */
    public void setOnScrollistener(OnScrollistener onScrollistener) {
        this.onScrollistener = onScrollistener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollistener != null) {
            // The horizontal values are dropped. For example, scrolling from y=120 to y=150 calls
            // onScroll(120, 150).
            onScrollistener.onScroll(oldt, t);
        }
    }

    public interface OnScrollistener {
        void onScroll(int startY, int endY);
    }
}
