/*
 * Connects a HealthExerciseActivity to its layout. The constructor finds ten required views in the
 * source view, casts each to its field type, stores it on the activity, and sends clicks on the
 * back text view to the activity's onClick(View). unbind nulls every field, detaches that listener
 * and clears the target, and throws if it is called a second time. HealthExerciseActivity reads
 * these fields in initData and its callbacks, so binding must happen before those run.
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

public class HealthExerciseActivity_ViewBinding<T extends HealthExerciseActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener from the same view the constructor set it on.
   */
  private View tvSearchLeftView;

  @UiThread
  public HealthExerciseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One lookup serves both the field and the click binding; the description string names both,
    // for the error raised if the id is missing.
    View view = Utils.findRequiredView(source, R.id.tv_search_left, "field 'tvSearchLeft' and method 'onClick'");
    target.tvSearchLeft = Utils.castView(view, R.id.tv_search_left, "field 'tvSearchLeft'", TextView.class);
    tvSearchLeftView = view;
    // Debounced, so rapid repeated taps on the back text may reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flAutoSearch = Utils.findRequiredViewAsType(source, R.id.fl_auto_search, "field 'flAutoSearch'", EditText.class);
    target.llCenterTop = Utils.findRequiredViewAsType(source, R.id.ll_center_top, "field 'llCenterTop'", LinearLayout.class);
    target.tvSearchRight = Utils.findRequiredViewAsType(source, R.id.tv_search_right, "field 'tvSearchRight'", TextView.class);
    target.ivSearchRight = Utils.findRequiredViewAsType(source, R.id.iv_search_right, "field 'ivSearchRight'", ImageView.class);
    target.flSearchRight = Utils.findRequiredViewAsType(source, R.id.fl_search_right, "field 'flSearchRight'", FrameLayout.class);
    target.flTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'flTab'", TabLayout.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RecyclerView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SmartRefreshLayout.class);
    target.llSearchTop = Utils.findRequiredViewAsType(source, R.id.ll_search_top, "field 'llSearchTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is cleared at the end, so a repeated call throws
    // IllegalStateException.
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

    tvSearchLeftView.setOnClickListener(null);
    tvSearchLeftView = null;

    this.target = null;
  }
}
