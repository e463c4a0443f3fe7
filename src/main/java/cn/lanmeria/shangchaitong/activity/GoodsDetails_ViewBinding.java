/*
 * Looks up the goods detail screen's views inside a root view and stores them in the target's
 * fields. Seven of those views also get a click listener that calls target.onClick with the tapped
 * view. The constructor does every lookup at once, and unbind later undoes both the field
 * assignments and the listeners. The private view fields keep a second reference to each clickable
 * view, so unbind can still detach the listeners after it has set the target's fields to null. The
 * constructor runs first, and unbind may run at most once after it.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.norvivex.common.wight.MyWebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

/**
 * 商品详情的控件绑定, 各按钮的点击交给 target.onClick(View)
 */
public class GoodsDetails_ViewBinding<T extends GoodsDetails> implements Unbinder {
  /**
   * Holds the bound screen until unbind runs. It is null afterwards, and that is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can clear this view's click listener. The other six private view fields
   * below follow the same pattern.
   */
  private View tvMsgView;

  private View tvShopCarView;

  private View tvShopView;

  private View tvAddShopView;

  private View tvPayNowView;

  private View ivBackView;

  private View ivShareView;

  @UiThread
  public GoodsDetails_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", MyWebView.class);
    // The id tv_msg is cast to RelativeLayout and stored in ivMsg. Its description string names
    // both the field and the onClick binding, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'ivMsg' and method 'onClick'");
    target.ivMsg = Utils.castView(view, R.id.tv_msg, "field 'ivMsg'", RelativeLayout.class);
    tvMsgView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run.
    // That guard is shared by all such listeners, so two quick taps on different buttons here
    // deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so the single target.onClick receives a different view for each
        // of the seven buttons.
        target.onClick(p0);
      }
    });
    target.tvMsgRed = Utils.findRequiredViewAsType(source, R.id.tv_msg_red, "field 'tvMsgRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_car, "field 'tvShopCar' and method 'onClick'");
    target.tvShopCar = Utils.castView(view, R.id.tv_shop_car, "field 'tvShopCar'", RelativeLayout.class);
    tvShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", RelativeLayout.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shop, "field 'tvAddShop' and method 'onClick'");
    target.tvAddShop = Utils.castView(view, R.id.tv_add_shop, "field 'tvAddShop'", TextView.class);
    tvAddShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onClick'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    tvPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last four lookups bind fields with no click handling. rlView is typed as a plain View,
    // so any widget class passes the cast.
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.tvDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_detail_top, "field 'tvDetailTop'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All thirteen target fields are cleared first. After that, the listeners can only be reached
    // through the private copies below.
    target.wb = null;
    target.ivMsg = null;
    target.tvMsgRed = null;
    target.tvShopCar = null;
    target.tvShop = null;
    target.tvAddShop = null;
    target.tvPayNow = null;
    target.ivBack = null;
    target.ivShare = null;
    target.llDetail = null;
    target.tvDetailTop = null;
    target.tvGood = null;
    target.rlView = null;

    // Removing each listener drops the anonymous listener that captured target, so these views no
    // longer reach the screen through it.
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    tvShopCarView.setOnClickListener(null);
    tvShopCarView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvAddShopView.setOnClickListener(null);
    tvAddShopView = null;
    tvPayNowView.setOnClickListener(null);
    tvPayNowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;

    // Cleared last, because this is the marker the null check at the top tests.
    this.target = null;
  }
}
