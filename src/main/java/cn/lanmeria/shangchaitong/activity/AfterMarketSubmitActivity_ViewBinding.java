/*
 * Butter Knife binder for the after-sale request form. It binds the product views, the reason
 * text, the refund row and amount, the explanation input and the submit text from source into the
 * target's fields. Taps on the reason text and the submit text both go to target.onClick, which
 * switches on the view id. unbind nulls all ten fields, removes the two listeners and clears
 * target, so a second unbind throws.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

/**
 * 按 id 绑定售后申请的控件，选择原因和提交的点击交给 onClick
 */
public class AfterMarketSubmitActivity_ViewBinding<T extends AfterMarketSubmitActivity> implements Unbinder {
  protected T target;

  private View tvCauseView;

  private View tvSubmitView;

  @UiThread
  public AfterMarketSubmitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the layout lacks the id or the view has a
    // different type. The quoted text names the field in that message.
    target.itemChlidImage = Utils.findRequiredViewAsType(source, R.id.item_chlid_image, "field 'itemChlidImage'", ImageView.class);
    target.itemChlidName = Utils.findRequiredViewAsType(source, R.id.item_chlid_name, "field 'itemChlidName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSpce = Utils.findRequiredViewAsType(source, R.id.tv_spce, "field 'tvSpce'", TextView.class);
    // The reason text is clickable, so its untyped view is kept in tvCauseView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cause, "field 'tvCause' and method 'onClick'");
    target.tvCause = Utils.castView(view, R.id.tv_cause, "field 'tvCause'", TextView.class);
    tvCauseView = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been handled.
    // This keeps the dialog or the submit from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refund row is bound so the activity can hide it for exchanges.
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    // Stops a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemChlidImage = null;
    target.itemChlidName = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvSpce = null;
    target.tvCause = null;
    target.llRefund = null;
    target.tvRefundPrice = null;
    target.etExplain = null;
    target.tvSubmit = null;

    // Only the reason and submit views carry listeners to remove.
    tvCauseView.setOnClickListener(null);
    tvCauseView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
