/*
 * Binds the payment-failure screen. button39 (a TextView) and button38 (an ImageView) are only
 * stored. giveuppay and resetpay are TextViews whose taps go to target.onClick(View) along with
 * the tapped view. The private copies of those two let unbind detach their listeners after the
 * target's fields are set to null.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

/**
 * 支付失败页的控件绑定, 两个按钮的点击交给 target.onClick(View)
 */
public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  private View giveuppayView;

  private View resetpayView;

  @UiThread
  public PayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.button39 = Utils.findRequiredViewAsType(source, R.id.button39, "field 'button39'", TextView.class);
    target.button38 = Utils.findRequiredViewAsType(source, R.id.button38, "field 'button38'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.giveuppay, "field 'giveuppay' and method 'onClick'");
    target.giveuppay = Utils.castView(view, R.id.giveuppay, "field 'giveuppay'", TextView.class);
    giveuppayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both taps share one handler and arrive with different views as its argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetpay, "field 'resetpay' and method 'onClick'");
    target.resetpay = Utils.castView(view, R.id.resetpay, "field 'resetpay'", TextView.class);
    resetpayView = view;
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
    // Throws on a second call, as target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button39 = null;
    target.button38 = null;
    target.giveuppay = null;
    target.resetpay = null;

    giveuppayView.setOnClickListener(null);
    giveuppayView = null;
    resetpayView.setOnClickListener(null);
    resetpayView = null;

    this.target = null;
  }
}
