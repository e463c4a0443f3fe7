/*
 * Binds the payment-success screen's three TextViews. button40 is only stored, while button41 and
 * button42 also pass taps, with the tapped view, to target.onClick(View). unbind clears the three
 * fields, then the two listeners, then target.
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
 * 支付成功页的控件绑定, 两个按钮的点击交给 target.onClick(View)
 */
public class PayOverActivity_ViewBinding<T extends PayOverActivity> implements Unbinder {
  protected T target;

  private View button41View;

  private View button42View;

  @UiThread
  public PayOverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.button40 = Utils.findRequiredViewAsType(source, R.id.button40, "field 'button40'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button41, "field 'button41' and method 'onClick'");
    target.button41 = Utils.castView(view, R.id.button41, "field 'button41'", TextView.class);
    button41View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view, so each of the two taps arrives with its own view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button42, "field 'button42' and method 'onClick'");
    target.button42 = Utils.castView(view, R.id.button42, "field 'button42'", TextView.class);
    button42View = view;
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
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button40 = null;
    target.button41 = null;
    target.button42 = null;

    button41View.setOnClickListener(null);
    button41View = null;
    button42View.setOnClickListener(null);
    button42View = null;

    this.target = null;
  }
}
