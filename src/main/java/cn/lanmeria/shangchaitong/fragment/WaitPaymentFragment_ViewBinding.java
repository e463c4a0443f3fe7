/*
 * Binds the four views of a WaitPaymentFragment from its inflated layout, wires the merge-pay text
 * to the fragment's onClick, and undoes all of it in unbind. The clicked view is kept in its own
 * field so unbind can still detach the listener after the target's fields are cleared.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvivex.common.wight.CustomExpandableListView;

public class WaitPaymentFragment_ViewBinding<T extends WaitPaymentFragment> implements Unbinder {
  protected T target;

  private View tvMergePayView;

  @UiThread
  public WaitPaymentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.daifuhuo = Utils.findRequiredViewAsType(source, R.id.daifuhuo, "field 'daifuhuo'", CustomExpandableListView.class);
    target.shipFresh = Utils.findRequiredViewAsType(source, R.id.ship_fresh, "field 'shipFresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_merge_pay, "field 'tvMergePay' and method 'onClick'");
    target.tvMergePay = Utils.castView(view, R.id.tv_merge_pay, "field 'tvMergePay'", TextView.class);
    tvMergePayView = view;
    // DebouncingOnClickListener ignores clicks that come too close together, then calls onClick,
    // which starts the merge request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llMergePay = Utils.findRequiredViewAsType(source, R.id.ll_merge_pay, "field 'llMergePay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.daifuhuo = null;
    target.shipFresh = null;
    target.tvMergePay = null;
    target.llMergePay = null;

    // The stored view lets the listener be removed here even though target.tvMergePay is already
    // null.
    tvMergePayView.setOnClickListener(null);
    tvMergePayView = null;

    this.target = null;
  }
}
