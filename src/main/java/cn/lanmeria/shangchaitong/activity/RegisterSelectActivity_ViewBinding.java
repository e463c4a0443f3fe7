/*
 * Connects RegisterSelectActivity's two step icons, its agent RecyclerView and its submit view,
 * and sends debounced taps on the submit view to the activity's onClick. Only tvRegister gets a
 * listener, so only that view is kept for unbind to detach. unbind may be called once and throws
 * if called again.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

/**
 * Binds RegisterSelectActivity's step icons, agent list and submit button.
 */
public class RegisterSelectActivity_ViewBinding<T extends RegisterSelectActivity> implements Unbinder {
  protected T target;

  private View tvRegisterView;

  @UiThread
  public RegisterSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivRegister03 = Utils.findRequiredViewAsType(source, R.id.iv_register03, "field 'ivRegister03'", ImageView.class);
    target.ivRegister02 = Utils.findRequiredViewAsType(source, R.id.iv_register02, "field 'ivRegister02'", ImageView.class);
    // The list is only bound here; the activity must set its adapter and layout manager itself.
    target.kefulist = Utils.findRequiredViewAsType(source, R.id.kefulist, "field 'kefulist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRegister03 = null;
    target.ivRegister02 = null;
    target.kefulist = null;
    target.tvRegister = null;

    // Removing the listener drops the anonymous class that captured target, so the view no longer
    // refers to the activity.
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    this.target = null;
  }
}
