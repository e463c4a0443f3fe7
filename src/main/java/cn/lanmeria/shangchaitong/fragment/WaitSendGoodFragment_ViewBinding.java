/*
 * Binds the list and refresh views of a WaitSendGoodFragment from its inflated layout and clears
 * them again: the constructor fills the target's two fields from the source view, and unbind nulls
 * them and drops the target.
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

public class WaitSendGoodFragment_ViewBinding<T extends WaitSendGoodFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WaitSendGoodFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.daifuhuo = Utils.findRequiredViewAsType(source, R.id.daifuhuo, "field 'daifuhuo'", CustomExpandableListView.class);
    target.shipFresh = Utils.findRequiredViewAsType(source, R.id.ship_fresh, "field 'shipFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.daifuhuo = null;
    target.shipFresh = null;

    this.target = null;
  }
}
