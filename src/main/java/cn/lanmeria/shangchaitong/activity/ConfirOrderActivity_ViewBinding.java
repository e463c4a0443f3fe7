/*
 * Butter Knife binder for the order confirmation screen. It binds the address views, the goods
 * list, the four amount texts and the submit text from source into the target's fields. Taps on
 * the address row and the submit text both call target.onClick, which distinguishes them by view
 * id. unbind nulls every bound field, removes the two listeners and clears target, after which
 * another unbind throws.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.norvivex.common.wight.MyListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

/**
 * 确认订单的控件绑定, 地址栏和提交的点击交给 target.onClick(View)
 */
public class ConfirOrderActivity_ViewBinding<T extends ConfirOrderActivity> implements Unbinder {
  protected T target;

  private View rlAddrView;

  private View tvSubmitView;

  @UiThread
  public ConfirOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These lookups throw IllegalStateException when an id is missing or has the wrong view type.
    // The quoted text names the field in that message.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    // The address row is clickable, so its untyped view is kept in rlAddrView for removing the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rlAddr' and method 'onClick'");
    target.rlAddr = Utils.castView(view, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    rlAddrView = view;
    // The debouncing listener drops a repeat tap that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The goods list is a MyListView, so the layout must declare that exact type for the cast to
    // pass. The payment, fare, discount and total amounts are plain text views.
    target.lvConfir = Utils.findRequiredViewAsType(source, R.id.lv_confir, "field 'lvConfir'", MyListView.class);
    target.tvPayAmoune = Utils.findRequiredViewAsType(source, R.id.tv_pay_amoune, "field 'tvPayAmoune'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Submit uses the same debouncing listener, so a quick double tap reaches onClick once.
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
    // Rejects a second unbind, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.rlAddr = null;
    target.lvConfir = null;
    target.tvPayAmoune = null;
    target.tvFare = null;
    target.tvDiscount = null;
    target.tvTotalMoney = null;
    target.tvSubmit = null;

    // Only the address row and submit text carry listeners to remove.
    rlAddrView.setOnClickListener(null);
    rlAddrView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
