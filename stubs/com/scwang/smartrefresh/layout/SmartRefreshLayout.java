// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout) : SmartRefreshLayout; pull-down refresh is
// handed on to the support library's SwipeRefreshLayout, load-more is called when the child list reaches its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * This stub draws no header or footer of its own: pull-down shows SwipeRefreshLayout's spinner and
 * loading more shows nothing, whereas SmartRefreshLayout is its own layout with header and footer
 * views.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    //SwipeRefreshLayout 也有内部接口 OnRefreshListener，这里写全名
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData = false;
    private boolean mLoading = false;
    //上次检查时列表能否继续向下滚动
    private boolean mCanScrollDown = true;
    private float mDownY;
    private boolean mPulledUp;
    //布局中(ListView 布局时也回调滚动)只记下能否下滚, 不算滑到底
    private boolean mInLayout;
    private final int mTouchSlop;

    //列表滚动后检查是否到底(6.0 以下用 ViewTreeObserver)
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkEnd();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    // With no refresh listener the spinner stops at once here; SmartRefreshLayout
                    // instead finishes such a refresh by itself after about three seconds.
                    setRefreshing(false);
                }
            }
        });
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Only the flag is cleared here, since there is no footer to hide, whereas the library
        // also animates its footer closed.
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.mEnableLoadMore = enabled;
        return this;
    }

    /** 列表(唯一的子 View：RecyclerView/ListView/ScrollView) */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            //跳过 SwipeRefreshLayout 自带的圆形进度
            if (!"android.support.v4.widget.CircleImageView".equals(child.getClass().getName())) {
                return child;
            }
        }
        return null;
    }

    /** 列表从"还能往下滚"变为"到底了"时加载更多 */
    private void checkEnd() {
        View target = getTarget();
        if (target == null) {
            return;
        }
        boolean canScrollDown = target.canScrollVertically(1);
        if (mCanScrollDown && !canScrollDown && !mInLayout) {
            loadMore();
        }
        mCanScrollDown = canScrollDown;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mInLayout = true;
        super.onLayout(changed, left, top, right, bottom);
        mInLayout = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (Build.VERSION.SDK_INT >= 23 && child == getTarget()) {
            child.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    checkEnd();
                }
            });
        }
    }

    private void loadMore() {
        if (!mEnableLoadMore || mNoMoreData || mLoading || isRefreshing() || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //列表已到底(或不满一屏)时上拉也加载更多
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulledUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View target = getTarget();
                if (!mPulledUp && target != null && mDownY - ev.getY() > mTouchSlop * 3 && !target.canScrollVertically(1)) {
                    mPulledUp = true;
                    loadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT < 23) {
            getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }
}
