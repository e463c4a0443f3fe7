/*
 * Assigns the browse screen's recycler view and refresh layout by id and nulls both on unbind,
 * after which the binding no longer holds the activity. A missing id or a wrong view type fails at
 * bind time.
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

public class BrowseActivity_ViewBinding<T extends BrowseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BrowseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llrecy = Utils.findRequiredViewAsType(source, R.id.llrecy, "field 'llrecy'", RecyclerView.class);
    target.llFresh = Utils.findRequiredViewAsType(source, R.id.ll_fresh, "field 'llFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llrecy = null;
    target.llFresh = null;

    this.target = null;
  }
}
