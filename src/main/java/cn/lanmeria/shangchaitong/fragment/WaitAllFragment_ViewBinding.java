/*
 * Finds the list and the refresh layout in the inflated view and stores them in the fragment's
 * fields. unbind clears those fields again.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvivex.common.wight.CustomExpandableListView;

public class WaitAllFragment_ViewBinding<T extends WaitAllFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WaitAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.daifuhuo = Utils.findRequiredViewAsType(source, R.id.daifuhuo, "field 'daifuhuo'", CustomExpandableListView.class);
    target.shipFresh = Utils.findRequiredViewAsType(source, R.id.ship_fresh, "field 'shipFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.daifuhuo = null;
    target.shipFresh = null;

    this.target = null;
  }
}
