/*
 * Connects the views of a HealthTypeSearchActivity layout to its fields and sends clicks on
 * tv_search_left and iv_search_right to its onClick(View). The constructor finds each view in
 * source by id, fails if one is missing or of the wrong type, and assigns it straight into the
 * activity's package-visible fields. The two clickable views are also kept here so unbind can
 * detach their listeners. unbind then nulls every field and may run only once.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthTypeSearchActivity_ViewBinding<T extends HealthTypeSearchActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener set on tv_search_left.
     */
    private View view2131296980;

    /**
     * Kept so unbind can remove the click listener set on iv_search_right.
     */
    private View view2131296537;

    @UiThread
    public HealthTypeSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message if the id is not found under
        // source.
        view = Utils.findRequiredView(source, R.id.tv_search_left, "field 'tvSearchLeft' and method 'onClick'");
        target.tvSearchLeft = Utils.castView(view, R.id.tv_search_left, "field 'tvSearchLeft'", TextView.class);
        view2131296980 = view;
        // The debouncing listener ignores a click that follows another too quickly, then calls the
        // activity's onClick(View), which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.flAutoSearch = Utils.findRequiredViewAsType(source, R.id.fl_auto_search, "field 'flAutoSearch'", EditText.class);
        target.llCenterTop = Utils.findRequiredViewAsType(source, R.id.ll_center_top, "field 'llCenterTop'", LinearLayout.class);
        target.tvSearchRight = Utils.findRequiredViewAsType(source, R.id.tv_search_right, "field 'tvSearchRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search_right, "field 'ivSearchRight' and method 'onClick'");
        target.ivSearchRight = Utils.castView(view, R.id.iv_search_right, "field 'ivSearchRight'", ImageView.class);
        view2131296537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.flSearchRight = Utils.findRequiredViewAsType(source, R.id.fl_search_right, "field 'flSearchRight'", FrameLayout.class);
        target.flTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'flTab'", TabLayout.class);
        target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RecyclerView.class);
        target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SmartRefreshLayout.class);
        target.llSearchTop = Utils.findRequiredViewAsType(source, R.id.ll_search_top, "field 'llSearchTop'", LinearLayout.class);
        target.tvGap = Utils.findRequiredViewAsType(source, R.id.tv_gap, "field 'tvGap'", TextView.class);
        target.titleFrameLayout = Utils.findRequiredViewAsType(source, R.id.tv_search_title_framelayout, "field 'titleFrameLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvSearchLeft = null;
        target.flAutoSearch = null;
        target.llCenterTop = null;
        target.tvSearchRight = null;
        target.ivSearchRight = null;
        target.flSearchRight = null;
        target.flTab = null;
        target.rlData = null;
        target.srFresh = null;
        target.llSearchTop = null;
        target.tvGap = null;
        target.titleFrameLayout = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // click handlers.
        view2131296980.setOnClickListener(null);
        view2131296980 = null;
        view2131296537.setOnClickListener(null);
        view2131296537 = null;

        this.target = null;
    }
}
