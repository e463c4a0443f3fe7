/*
 * Looks up the activity's views by id inside a source view and assigns them to its fields. Clicks
 * on the left label and the right-hand icon are routed to target.onClick through debouncing
 * listeners. unbind reverses all of this and may be called only once.
 */
package cn.lanmeria.shangchaitong.fenlei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

public class ClassTotalActivity_ViewBinding<T extends ClassTotalActivity> implements Unbinder {
  protected T target;

  private View tvSearchLeftView;

  private View ivSearchRightView;

  @UiThread
  public ClassTotalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent, so a layout missing a bound view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_search_left, "field 'erjiTitle' and method 'onClick'");
    target.erjiTitle = Utils.castView(view, R.id.tv_search_left, "field 'erjiTitle'", TextView.class);
    // Kept so unbind can detach the listener from this exact view.
    tvSearchLeftView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.flAutoSearch = Utils.findRequiredViewAsType(source, R.id.fl_auto_search, "field 'flAutoSearch'", EditText.class);
    target.flTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'flTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search_right, "field 'ivSearchRight' and method 'onClick'");
    target.ivSearchRight = Utils.castView(view, R.id.iv_search_right, "field 'ivSearchRight'", ImageView.class);
    ivSearchRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flViewpager = Utils.findRequiredViewAsType(source, R.id.fl_viewpager, "field 'flViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.erjiTitle = null;
    target.drawerLayout = null;
    target.tvScreen = null;
    target.flAutoSearch = null;
    target.flTab = null;
    target.ivSearchRight = null;
    target.flViewpager = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer keep the activity reachable.
    tvSearchLeftView.setOnClickListener(null);
    tvSearchLeftView = null;
    ivSearchRightView.setOnClickListener(null);
    ivSearchRightView = null;

    this.target = null;
  }
}
