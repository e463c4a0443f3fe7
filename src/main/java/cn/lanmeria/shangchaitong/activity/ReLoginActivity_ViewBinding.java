/*
 * Binds the re-login screen's twelve target fields. Six of them, tv_phone, tv_num, playcode,
 * tv_forget_psw, tv_register and btgo, also pass taps to target.onClick(View). The input fields
 * are an EditText (recode) and two ClearEditText views (rephone, recodeClear), stored without
 * listeners. unbind clears all twelve fields, then removes the six listeners through the private
 * copies, then clears target.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.norvivex.common.wight.ClearEditText;

/**
 * Binds ReLoginActivity's views; the six clickable ones go to onClick.
 */
public class ReLoginActivity_ViewBinding<T extends ReLoginActivity> implements Unbinder {
  /**
   * The bound screen. unbind sets it to null.
   */
  protected T target;

  /**
   * Six private copies, one per clickable view, declared alphabetically rather than in bind order.
   */
  private View btgoView;

  private View playcodeView;

  private View tvForgetPswView;

  private View tvNumView;

  private View tvPhoneView;

  private View tvRegisterView;

  @UiThread
  public ReLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLoginBg = Utils.findRequiredViewAsType(source, R.id.iv_login_bg, "field 'ivLoginBg'", ImageView.class);
    // tv_phone's single lookup serves both the tvPhone field and its listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward the tapped view, so one onClick receives each of them as its
        // argument.
        target.onClick(p0);
      }
    });
    target.tvCodeLine = Utils.findRequiredViewAsType(source, R.id.tv_code_line, "field 'tvCodeLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onClick'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    tvNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    // recode is a plain EditText, while the two input fields bound further down use ClearEditText.
    target.recode = Utils.findRequiredViewAsType(source, R.id.recode, "field 'recode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.playcode, "field 'playcode' and method 'onClick'");
    target.playcode = Utils.castView(view, R.id.playcode, "field 'playcode'", TextView.class);
    playcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "field 'tvForgetPsw' and method 'onClick'");
    target.tvForgetPsw = Utils.castView(view, R.id.tv_forget_psw, "field 'tvForgetPsw'", TextView.class);
    tvForgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rephone = Utils.findRequiredViewAsType(source, R.id.rephone, "field 'rephone'", ClearEditText.class);
    target.recodeClear = Utils.findRequiredViewAsType(source, R.id.recode_clear, "field 'recodeClear'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btgo, "field 'btgo' and method 'onClick'");
    target.btgo = Utils.castView(view, R.id.btgo, "field 'btgo'", TextView.class);
    btgoView = view;
    // The debouncing guard is shared, so a tap on btgo is dropped if it comes before the guard
    // resets after a tap on any bound view.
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

    // Fields are cleared before listeners, so after this the private copies are the only route to
    // the clickable views.
    target.ivLoginBg = null;
    target.tvPhone = null;
    target.tvCodeLine = null;
    target.tvNum = null;
    target.tvLine = null;
    target.recode = null;
    target.playcode = null;
    target.tvForgetPsw = null;
    target.tvRegister = null;
    target.rephone = null;
    target.recodeClear = null;
    target.btgo = null;

    // Listeners are detached in alphabetical order of their fields. Each removal is independent,
    // so the order has no effect.
    btgoView.setOnClickListener(null);
    btgoView = null;
    playcodeView.setOnClickListener(null);
    playcodeView = null;
    tvForgetPswView.setOnClickListener(null);
    tvForgetPswView = null;
    tvNumView.setOnClickListener(null);
    tvNumView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    // Marks the binding as spent, so the null check above fires on any later call.
    this.target = null;
  }
}
