/*
 * Connects OrderAllActivity's two view fields to views in a layout and later clears them: the
 * constructor looks each view up by id and type, and unbind nulls both fields and drops the
 * target.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

public class OrderAllActivity_ViewBinding<T extends OrderAllActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderAllActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another class; the quoted
    // text names the field in that error.
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", TabLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTab = null;
    target.orderViewpager = null;

    this.target = null;
  }
}
