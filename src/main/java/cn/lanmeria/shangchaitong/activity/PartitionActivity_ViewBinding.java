/*
 * Connects PartitionActivity's fields to the views of its layout by id, and routes clicks on
 * tv_search_left to the activity's onClick(View). The constructor fills the fields and attaches
 * the click listener. unbind clears them again and may run only once.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartitionActivity_ViewBinding<T extends PartitionActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener from this view.
     */
    private View tvSearchLeftView;

    @UiThread
    public PartitionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and puts the description
        // string into its error message.
        view = Utils.findRequiredView(source, R.id.tv_search_left, "field 'tvSearchLeft' and method 'onClick'");
        target.tvSearchLeft = Utils.castView(view, R.id.tv_search_left, "field 'tvSearchLeft'", TextView.class);
        tvSearchLeftView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.flAutoSearch = Utils.findRequiredViewAsType(source, R.id.fl_auto_search, "field 'flAutoSearch'", EditText.class);
        target.cylb = Utils.findRequiredViewAsType(source, R.id.cylb, "field 'cylb'", RecyclerView.class);
        target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
        target.flTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'flTab'", TabLayout.class);
        target.flSearchRight = Utils.findRequiredViewAsType(source, R.id.fl_search_right, "field 'flSearchRight'", FrameLayout.class);
        target.ivSearchRight = Utils.findRequiredViewAsType(source, R.id.iv_search_right, "field 'ivSearchRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSearchLeft = null;
        target.flAutoSearch = null;
        target.cylb = null;
        target.srlFresh = null;
        target.flTab = null;
        target.flSearchRight = null;
        target.ivSearchRight = null;

        // Removing the listener stops a later click from reaching the released activity.
        tvSearchLeftView.setOnClickListener(null);
        tvSearchLeftView = null;

        // Clearing target makes any further unbind call fail fast.
        this.target = null;
    }
}
