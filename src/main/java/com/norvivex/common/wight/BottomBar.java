/*
 * A bottom tab bar that also switches Fragments in one container. addItem builds each tab view and
 * records its title, icons and Fragment in parallel lists at the same index. select is the one
 * place that adds Fragments, shows the chosen one and repaints the tabs. init must run before any
 * selection, or select returns without doing anything. Taps call select and then the
 * OnItemListener; defaultIndext selects without the listener and may be called off the main
 * thread.
 */
package com.norvivex.common.wight;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvivex.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏: 每个 tab 一个图标加标题, 选中的换选中图标和颜色。
 * 所有 Fragment 一开始就隐藏着加进容器, 切换时 hide/show, 所以 Fragment 每次显示都会收到 onHiddenChanged(false)。
 * bottom.init(fm, R.id.fl, context).addItem(...).addItem(...).defaultIndext(0)
 */
public class BottomBar extends LinearLayout {
    private FragmentManager fragmentManager;
    private int containerId;
    /**
     * These lists and itemViews are indexed by tab position and only grow through addItem, so they
     * stay the same length.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> activeIcons = new ArrayList<>();
    private final List<Integer> icons = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<View> itemViews = new ArrayList<>();
    /**
     * Fragment 是否已经都加进容器
     */
    private boolean isAdded;
    /**
     * -1 means no tab shown yet, so the first select has nothing to hide.
     */
    private int currentIndex = -1;
    private OnItemListener onItemListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.common_white));
    }

    public BottomBar init(FragmentManager fragmentManager, int containerId, Context context) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        return this;
    }

    /**
     * 添加一个 tab
     *
     * @param title      标题
     * @param activeIcon 选中时的图标
     * @param icon       未选中时的图标
     * @param fragment   对应的页面
     * @param isRedDot   图标右上角是否显示小红点
     */
    public BottomBar addItem(String title, int activeIcon, int icon, Fragment fragment, boolean isRedDot) {
        // The index is taken before the lists grow, so the click listener below refers to this
        // tab's position.
        final int index = fragments.size();
        titles.add(title);
        activeIcons.add(activeIcon);
        icons.add(icon);
        fragments.add(fragment);

        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        int pad = dp(5);
        item.setPadding(0, pad, 0, pad);

        FrameLayout iconFrame = new FrameLayout(getContext());
        ImageView ivIcon = new ImageView(getContext());
        ivIcon.setImageResource(icon);
        iconFrame.addView(ivIcon, new FrameLayout.LayoutParams(dp(24), dp(24)));
        View dot = new View(getContext());
        dot.setBackgroundResource(R.drawable.common_red_dot);
        // The red dot is fixed at creation; no method here changes it later.
        dot.setVisibility(isRedDot ? VISIBLE : GONE);
        iconFrame.addView(dot, new FrameLayout.LayoutParams(dp(7), dp(7), Gravity.RIGHT | Gravity.TOP));
        item.addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.common_tab_normal));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        item.addView(tvTitle, titleParams);

        // The icon and title views are kept in the tag so select can recolor them without
        // searching the item's children.
        item.setTag(new View[]{ivIcon, tvTitle});
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
                if (onItemListener != null) {
                    onItemListener.onItem(index);
                }
            }
        });
        // Zero width with weight 1 gives every tab an equal share of the bar.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        itemViews.add(item);
        return this;
    }

    /**
     * 切到第 index 个 tab(不回调 OnItemListener); 可在任意线程调用
     */
    public void defaultIndext(final int index) {
        // View.post runs the selection on the UI thread, so Fragment transactions and view updates
        // are not made from a worker thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    select(index);
                }
            });
            return;
        }
        select(index);
    }

    private void select(int index) {
        // Out-of-range indices and calls before init are ignored silently.
        if (index < 0 || index >= fragments.size() || fragmentManager == null) {
            return;
        }
        // Runs once, on the first valid select, so every addItem call must come before it.
        if (!isAdded) {
            // 全部先隐藏着加进去
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                // Tags combine the container id and tab position so findFragmentByTag can match
                // each slot, and bars with different containers use different tags.
                String tag = "bottom_bar_" + containerId + "_" + i;
                Fragment old = fragmentManager.findFragmentByTag(tag);
                if (old != null) {
                    // Activity 重建后沿用系统恢复的 Fragment
                    fragments.set(i, old);
                } else {
                    transaction.add(containerId, fragments.get(i), tag);
                }
                // Restored Fragments are hidden too, so only the one shown below is visible.
                transaction.hide(fragments.get(i));
            }
            // Both transactions in select are committed to the same manager and run in the order
            // committed; commitAllowingStateLoss does not throw if state was already saved.
            transaction.commitAllowingStateLoss();
            isAdded = true;
        }
        // Re-selecting the current tab skips the Fragment transaction but still repaints the tabs
        // below.
        if (index != currentIndex) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentIndex >= 0) {
                transaction.hide(fragments.get(currentIndex));
            }
            transaction.show(fragments.get(index));
            transaction.commitAllowingStateLoss();
            currentIndex = index;
        }
        // Every tab is repainted, not only the old and new ones, so icons and colors match the
        // index.
        for (int i = 0; i < itemViews.size(); i++) {
            View[] views = (View[]) itemViews.get(i).getTag();
            boolean selected = i == index;
            ((ImageView) views[0]).setImageResource(selected ? activeIcons.get(i) : icons.get(i));
            ((TextView) views[1]).setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.common_tab_active : R.color.common_tab_normal));
            itemViews.get(i).setSelected(selected);
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 5dp at density 2.75 is 13.75,
        // plus 0.5 is 14.25, giving 14px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * tab 点击
     */
    public interface OnItemListener {
        void onItem(int position);
    }
}
