/*
 * Butter Knife binder for the password reset form. It binds the phone field, the code input, the
 * send-code text, the two password fields and the submit text into the target. Taps on the
 * send-code text and the submit text both go to target.onClick, which tells them apart by id.
 * unbind clears the six fields and both listeners, then nulls target, so a second unbind throws.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.norvivex.common.wight.ClearEditText;

/**
 * Binds ForgetPswActivity's views; send code and submit go to onClick.
 */
public class ForgetPswActivity_ViewBinding<T extends ForgetPswActivity> implements Unbinder {
  protected T target;

  private View playcodeView;

  private View tvRegisterView;

  @UiThread
  public ForgetPswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The phone field and both password fields must be ClearEditText in the layout, or the typed
    // lookup throws IllegalStateException.
    target.rephone = Utils.findRequiredViewAsType(source, R.id.rephone, "field 'rephone'", ClearEditText.class);
    target.recode = Utils.findRequiredViewAsType(source, R.id.recode, "field 'recode'", EditText.class);
    // The send-code view is fetched untyped and kept in playcodeView so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.playcode, "field 'playcode' and method 'onClick'");
    target.playcode = Utils.castView(view, R.id.playcode, "field 'playcode'", TextView.class);
    playcodeView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", ClearEditText.class);
    target.etSurePsw = Utils.findRequiredViewAsType(source, R.id.et_sure_psw, "field 'etSurePsw'", ClearEditText.class);
    // The submit action is bound under the tv_register id and field name.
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
    // The guard runs before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rephone = null;
    target.recode = null;
    target.playcode = null;
    target.etPsw = null;
    target.etSurePsw = null;
    target.tvRegister = null;

    // Listeners are removed after the fields are cleared, for the two clickable views only.
    playcodeView.setOnClickListener(null);
    playcodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    this.target = null;
  }
}
