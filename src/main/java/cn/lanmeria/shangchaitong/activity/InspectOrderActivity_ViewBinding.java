/*
 * Binds the buy-now confirmation screen by filling twenty-one target fields from views in source.
 * Four of those views, the address row, logistics, invoice and submit, also get listeners that
 * pass the tapped view to target.onClick. The item, price, contact and message widgets are only
 * stored. unbind reverses the constructor: it clears the target fields, then removes the four
 * listeners through the private copies, then clears target, after which a second call throws.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

/**
 * 立即购买确认页的控件绑定, 配送、发票、地址、提交的点击交给 target.onClick(View)
 */
public class InspectOrderActivity_ViewBinding<T extends InspectOrderActivity> implements Unbinder {
  /**
   * The bound screen. unbind sets it to null.
   */
  protected T target;

  /**
   * Private copies of the four clickable views, so unbind can reach them after the target's fields
   * are cleared.
   */
  private View rlAddrView;

  private View tvLogisticsView;

  private View tvInvoiceView;

  private View tvSubmitView;

  @UiThread
  public InspectOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The fourteen display-only lookups come first. Each is independent of the others, so their
    // order has no effect.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvEnterprisePrice = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_price, "field 'tvEnterprisePrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    target.tvPayAmoune = Utils.findRequiredViewAsType(source, R.id.tv_pay_amoune, "field 'tvPayAmoune'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    // rl_addr is found once as a plain View, and castView then checks that it is a RelativeLayout.
    // The same object serves as both the field and the listener host.
    view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rlAddr' and method 'onClick'");
    target.rlAddr = Utils.castView(view, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    rlAddrView = view;
    // Each listener captures the final target parameter rather than this.target, so it keeps
    // calling the screen until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so one onClick serves the address row, logistics,
        // invoice and submit taps.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onClick'");
    target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    tvLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice' and method 'onClick'");
    target.tvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    tvInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etLeaveMessage is the only EditText in this binding, and it is stored without a listener.
    target.etLeaveMessage = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'etLeaveMessage'", EditText.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // As with the other three listeners, the debouncing wrapper drops a repeat tap that arrives
    // before its re-enable runs. The guard is shared, so a submit tap right after another bound
    // tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty-one target fields are cleared, including the four clickable ones, before any
    // listener is removed.
    target.tvTitleTop = null;
    target.tvDiscount = null;
    target.tvSpace = null;
    target.tvCostPrice = null;
    target.tvShopName = null;
    target.ivPicture = null;
    target.tvEnterprisePrice = null;
    target.tvNum = null;
    target.tvTotalMoney = null;
    target.tvFare = null;
    target.tvPayAmoune = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.rlAddr = null;
    target.tvLogistics = null;
    target.tvInvoice = null;
    target.etLeaveMessage = null;
    target.tv = null;
    target.tvSubmit = null;
    target.tvTotal = null;

    // Detaching each listener releases the captured target from that view.
    rlAddrView.setOnClickListener(null);
    rlAddrView = null;
    tvLogisticsView.setOnClickListener(null);
    tvLogisticsView = null;
    tvInvoiceView.setOnClickListener(null);
    tvInvoiceView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // Marks the binding as used up, so the null check above fires on any later call.
    this.target = null;
  }
}
