/*
 * Binds the payment screen, where four views get click listeners and shifujine is only stored.
 * Three of those listeners pass the tapped view to target.onClick(View). The qurenzhifu listener
 * calls the no-argument target.onClick() instead, so that tap reaches a different overload. tv_wx
 * has a listener but no target field, so tvWxView is the only reference to it.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

/**
 * 支付页的控件绑定: 支付方式的点击交给 target.onClick(View), 确认支付交给 target.onClick()
 */
public class KeHuaPayActivity_ViewBinding<T extends KeHuaPayActivity> implements Unbinder {
  protected T target;

  private View tvPayView;

  private View tvUnderView;

  private View qurenzhifuView;

  private View tvWxView;

  @UiThread
  public KeHuaPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_under, "field 'tvUnder' and method 'onClick'");
    target.tvUnder = Utils.castView(view, R.id.tv_under, "field 'tvUnder'", TextView.class);
    tvUnderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shifujine = Utils.findRequiredViewAsType(source, R.id.shifujine, "field 'shifujine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qurenzhifu, "field 'qurenzhifu' and method 'onClick'");
    target.qurenzhifu = Utils.castView(view, R.id.qurenzhifu, "field 'qurenzhifu'", TextView.class);
    qurenzhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, so the tapped view p0 is not passed on.
        target.onClick();
      }
    });
    // This is a listener-only binding: the view is found but never stored on target, so unbind has
    // no target field to null for it.
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
    tvWxView = view;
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
    // A second unbind throws here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPay = null;
    target.tvUnder = null;
    target.shifujine = null;
    target.qurenzhifu = null;

    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvUnderView.setOnClickListener(null);
    tvUnderView = null;
    qurenzhifuView.setOnClickListener(null);
    qurenzhifuView = null;
    // tvWxView is the only reference this binding keeps to tv_wx, so its listener must be removed
    // here.
    tvWxView.setOnClickListener(null);
    tvWxView = null;

    this.target = null;
  }
}
