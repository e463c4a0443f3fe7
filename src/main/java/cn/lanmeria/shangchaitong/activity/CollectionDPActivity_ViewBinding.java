/*
 * Assigns the shop list's recycler view and refresh layout by id, and nulls both on unbind,
 * releasing the activity. A missing id or a wrong view type fails when bound.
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

public class CollectionDPActivity_ViewBinding<T extends CollectionDPActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionDPActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.dpscrecy = Utils.findRequiredViewAsType(source, R.id.dpscrecy, "field 'dpscrecy'", RecyclerView.class);
    target.spFresh = Utils.findRequiredViewAsType(source, R.id.sp_fresh, "field 'spFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null and there is
    // nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dpscrecy = null;
    target.spFresh = null;

    this.target = null;
  }
}
