/*
 * Connects CollectionSPActivity's screcy and spFresh fields to the views with the matching ids in
 * the inflated layout, and clears them again on unbind.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionSPActivity_ViewBinding<T extends CollectionSPActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionSPActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.screcy = Utils.findRequiredViewAsType(source, R.id.screcy, "field 'screcy'", RecyclerView.class);
    target.spFresh = Utils.findRequiredViewAsType(source, R.id.sp_fresh, "field 'spFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // unbind works once per binding. It nulls the target, so a second call throws instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.screcy = null;
    target.spFresh = null;

    this.target = null;
  }
}
