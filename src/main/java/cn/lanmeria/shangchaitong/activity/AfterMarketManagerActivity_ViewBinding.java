/*
 * Assigns the activity's list view and refresh layout from the inflated view by id, and on unbind
 * nulls both fields and drops the target. Each lookup is required, so a missing id or a wrong view
 * type fails at bind time.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterMarketManagerActivity_ViewBinding<T extends AfterMarketManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AfterMarketManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvAfter = Utils.findRequiredViewAsType(source, R.id.lv_after, "field 'lvAfter'", ListView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvAfter = null;
    target.srlFresh = null;

    this.target = null;
  }
}
