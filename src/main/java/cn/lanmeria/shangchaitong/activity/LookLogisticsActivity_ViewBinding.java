/*
 * Binds the logistics screen, storing six views on target without listeners, among them a
 * RecyclerView (exprelis) and a ListView (exprelisLeft). Two LinearLayout rows, ll_back and
 * ll_order_num, also pass taps to target.onClick(View). unbind clears the eight target fields,
 * detaches both listeners through the private copies, and then sets target to null.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

/**
 * 按 id 绑定物流页的控件，返回和单号两行点击交给 onClick
 */
public class LookLogisticsActivity_ViewBinding<T extends LookLogisticsActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  private View llOrderNumView;

  @UiThread
  public LookLogisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.exprelis = Utils.findRequiredViewAsType(source, R.id.exprelis, "field 'exprelis'", RecyclerView.class);
    target.exprelisLeft = Utils.findRequiredViewAsType(source, R.id.exprelis_left, "field 'exprelisLeft'", ListView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvOrderCustomer = Utils.findRequiredViewAsType(source, R.id.tv_order_customer, "field 'tvOrderCustomer'", TextView.class);
    // A LinearLayout responds to taps here because setOnClickListener makes the view clickable.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows share one handler, and the tapped view is its argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_num, "field 'llOrderNum' and method 'onClick'");
    target.llOrderNum = Utils.castView(view, R.id.ll_order_num, "field 'llOrderNum'", LinearLayout.class);
    llOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNum = null;
    target.exprelis = null;
    target.exprelisLeft = null;
    target.tvState = null;
    target.ivGood = null;
    target.tvOrderCustomer = null;
    target.llBack = null;
    target.llOrderNum = null;

    // The listeners are removed after the target fields are set to null, which is why llBackView
    // and llOrderNumView are kept.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llOrderNumView.setOnClickListener(null);
    llOrderNumView = null;

    this.target = null;
  }
}
