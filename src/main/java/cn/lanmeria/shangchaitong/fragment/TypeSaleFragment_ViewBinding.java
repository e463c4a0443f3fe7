/*
 * Links TypeSaleFragment's two bound view fields to views in its inflated layout, matched by id
 * and type; unbind nulls both fields and drops the target.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TypeSaleFragment_ViewBinding<T extends TypeSaleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TypeSaleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in ButterKnife's error when the id is missing or the view has
    // another type.
    target.flXlList = Utils.findRequiredViewAsType(source, R.id.fl_xl_list, "field 'flXlList'", RecyclerView.class);
    target.flXlFresh = Utils.findRequiredViewAsType(source, R.id.fl_xl_fresh, "field 'flXlFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flXlList = null;
    target.flXlFresh = null;

    // Releasing the fragment ends the binding; any later unbind fails at the check above.
    this.target = null;
  }
}
