/*
 * Binds the order detail screen by filling twenty-eight target fields from source. Three
 * TextViews, tv_pay, tv_detial_addr and tv_cancel, also send taps to target.onClick(View). Unlike
 * the display rows, these three are also kept in private fields, because unbind sets the target's
 * fields to null before it removes listeners. The constructor must run once on a view that
 * contains every id, and unbind may then run at most once.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.norvivex.common.wight.MyListView;

/**
 * 按 id 绑定订单详情的控件，取消、改地址、付款三个按钮点击交给 onClick
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * The bound screen. It is null after unbind.
   */
  protected T target;

  /**
   * The three private views are declared in the order cancel, address, pay, and unbind detaches
   * them in that same order. The constructor binds pay first.
   */
  private View tvCancelView;

  private View tvDetialAddrView;

  private View tvPayView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_top_subtitle, "field 'tvTopSubtitle'", TextView.class);
    target.tvDemand = Utils.findRequiredViewAsType(source, R.id.tv_demand, "field 'tvDemand'", TextView.class);
    // tv_pay is the first clickable view bound, and its field and listener share the one lookup.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view reaches onClick unchanged, so all three buttons share that handler.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detial_addr, "field 'tvDetialAddr' and method 'onClick'");
    target.tvDetialAddr = Utils.castView(view, R.id.tv_detial_addr, "field 'tvDetialAddr'", TextView.class);
    tvDetialAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDetialBt = Utils.findRequiredViewAsType(source, R.id.ll_detial_bt, "field 'llDetialBt'", LinearLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // recy must be a MyListView instance in the layout, or castView throws.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", MyListView.class);
    target.tvSubPrice = Utils.findRequiredViewAsType(source, R.id.tv_sub_price, "field 'tvSubPrice'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvOrderDetial01 = Utils.findRequiredViewAsType(source, R.id.tv_order_detial01, "field 'tvOrderDetial01'", TextView.class);
    target.tvOrderDetial02 = Utils.findRequiredViewAsType(source, R.id.tv_order_detial02, "field 'tvOrderDetial02'", TextView.class);
    target.tvOrderDetial03 = Utils.findRequiredViewAsType(source, R.id.tv_order_detial03, "field 'tvOrderDetial03'", TextView.class);
    target.tvOrderDetial04 = Utils.findRequiredViewAsType(source, R.id.tv_order_detial04, "field 'tvOrderDetial04'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderDetial05 = Utils.findRequiredViewAsType(source, R.id.tv_order_detial05, "field 'tvOrderDetial05'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    // rlAddr is stored without a listener. In this binding only tv_pay, tv_detial_addr and
    // tv_cancel are clickable.
    target.rlAddr = Utils.findRequiredViewAsType(source, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing guard is shared by all such listeners. A tap on cancel right after a tap on
    // pay, before the guard resets, is therefore dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    // checkBoxs must be a CheckBox. It is only stored, so none of its events pass through this
    // binding.
    target.checkBoxs = Utils.findRequiredViewAsType(source, R.id.check_boxs, "field 'checkBoxs'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty-eight fields are set to null, the three clickable ones among them.
    target.ivTop = null;
    target.tvTopTitle = null;
    target.tvTopSubtitle = null;
    target.tvDemand = null;
    target.tvPay = null;
    target.tvDetialAddr = null;
    target.llDetialBt = null;
    target.shopName = null;
    target.iv = null;
    target.recy = null;
    target.tvSubPrice = null;
    target.tvState = null;
    target.tvOrderDetial01 = null;
    target.tvOrderDetial02 = null;
    target.tvOrderDetial03 = null;
    target.tvOrderDetial04 = null;
    target.tvFreight = null;
    target.tvDiscount = null;
    target.tvOrderPrice = null;
    target.tvOrderDetial05 = null;
    target.tvName = null;
    target.tvLine = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.rlAddr = null;
    target.tvCancel = null;
    target.llGroup = null;
    target.checkBoxs = null;

    // Listener removal goes through the private copies, because target.tvCancel and the other two
    // fields are already null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDetialAddrView.setOnClickListener(null);
    tvDetialAddrView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
