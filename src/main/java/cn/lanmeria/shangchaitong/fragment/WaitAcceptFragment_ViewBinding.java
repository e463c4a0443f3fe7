/*
 * Links WaitAcceptFragment's two bound fields, the expandable order list and the refresh layout,
 * to views found by id and type in its inflated layout; unbind nulls both and drops the target.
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

public class WaitAcceptFragment_ViewBinding<T extends WaitAcceptFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WaitAcceptFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in ButterKnife's error when the id is missing or the view is
    // not a CustomExpandableListView.
    target.daifuhuo = Utils.findRequiredViewAsType(source, R.id.daifuhuo, "field 'daifuhuo'", CustomExpandableListView.class);
    target.shipFresh = Utils.findRequiredViewAsType(source, R.id.ship_fresh, "field 'shipFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled on the first call, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.daifuhuo = null;
    target.shipFresh = null;

    // Dropping the fragment reference ends the binding and arms the check above.
    this.target = null;
  }
}
