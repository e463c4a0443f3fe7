/*
 * A Fragment base class that turns three separate signals into one visibility callback. The
 * user-visible hint, view creation and hidden changes each call dispatchVisible. It treats the
 * page as visible only when the view exists, the hint is set and the fragment is not hidden. It
 * calls onFragmentVisibleChange only when that result differs from the last one reported.
 */
package com.norvivex.common.wight;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 懒加载的 Fragment 基类: 页面真正对用户可见/不可见时回调 onFragmentVisibleChange。
 * 放在 ViewPager 里时看 setUserVisibleHint, 用 hide/show 切换时(如 BottomBar)看 onHiddenChanged;
 * 视图创建之前的变化等视图创建后再回调。
 */
public class ViewPagerFragment extends Fragment {
    /**
     * 视图是否已创建
     */
    private boolean isViewCreated;
    /**
     * 上一次回调的可见状态
     */
    private boolean isFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisible();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Reset without a callback, so a newly created view reports visible again if the page is
        // still showing.
        isFragmentVisible = false;
    }

    private void dispatchVisible() {
        boolean visible = isViewCreated && getUserVisibleHint() && !isHidden();
        // Comparing with the last state drops repeats, such as the hint and onViewCreated both
        // firing while already visible.
        if (visible != isFragmentVisible) {
            isFragmentVisible = visible;
            onFragmentVisibleChange(visible);
        }
    }

    /**
     * 可见状态改变
     *
     * @param isVisible true 可见, false 不可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}
