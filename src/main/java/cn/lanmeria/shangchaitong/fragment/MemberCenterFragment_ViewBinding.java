/*
 * Binds a MemberCenterFragment's view fields to views found under a layout root, and sends clicks
 * on fourteen of those views to the fragment's single onClick(View) method. The constructor looks
 * up each view by id, casts it to the field's type and stores it on the target. For each clickable
 * view it also keeps its own reference, so unbind can later remove the listener. unbind clears all
 * 28 target fields, detaches every listener and then drops the target, so it works only once per
 * binding.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

/**
 * The type parameter lets a subclass of MemberCenterFragment be bound with the same code, and
 * target keeps the subclass type for subclasses of this binding.
 */
public class MemberCenterFragment_ViewBinding<T extends MemberCenterFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; being null is the only sign that
   * unbind has already run.
   */
  protected T target;

  /**
   * The fields from here to tvGoodAfterMarketView hold the raw clickable views apart from the
   * target's fields, because unbind nulls the target's fields before it removes the listeners.
   */
  private View weidengluView;

  private View imageView3View;

  private View qiyezhuceView;

  private View tvWaitPayView;

  private View tvGoodSendView;

  private View tvGoodAcceptView;

  private View tvGoodCompleteView;

  private View tvGoodCollectView;

  private View tvShopCollectView;

  private View tvLookHistoryView;

  private View tvCustormView;

  private View tvOrderAllView;

  private View kefuinfoView;

  private View tvGoodAfterMarketView;

  @UiThread
  public MemberCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable lookup, and each is copied into its own
    // field before the next lookup overwrites it.
    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // For clickable views, lookup and cast are split so the one View instance can be stored on the
    // target, kept here and given a listener.
    view = Utils.findRequiredView(source, R.id.weidenglu, "field 'weidenglu' and method 'onClick'");
    target.weidenglu = Utils.castView(view, R.id.weidenglu, "field 'weidenglu'", TextView.class);
    weidengluView = view;
    // The debouncing base class ignores clicks that arrive while an earlier accepted click is
    // still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so the fragment must tell
        // the fourteen sources apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'onClick'");
    target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
    imageView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivVipLogo and viplevel only show data, so they are looked up with the type check and get no
    // listener.
    target.ivVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'ivVipLogo'", ImageView.class);
    target.viplevel = Utils.findRequiredViewAsType(source, R.id.viplevel, "field 'viplevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiyezhuce, "field 'qiyezhuce' and method 'onClick'");
    target.qiyezhuce = Utils.castView(view, R.id.qiyezhuce, "field 'qiyezhuce'", LinearLayout.class);
    qiyezhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay' and method 'onClick'");
    target.tvWaitPay = Utils.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    tvWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_send, "field 'tvGoodSend' and method 'onClick'");
    target.tvGoodSend = Utils.castView(view, R.id.tv_good_send, "field 'tvGoodSend'", TextView.class);
    tvGoodSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_accept, "field 'tvGoodAccept' and method 'onClick'");
    target.tvGoodAccept = Utils.castView(view, R.id.tv_good_accept, "field 'tvGoodAccept'", TextView.class);
    tvGoodAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_complete, "field 'tvGoodComplete' and method 'onClick'");
    target.tvGoodComplete = Utils.castView(view, R.id.tv_good_complete, "field 'tvGoodComplete'", TextView.class);
    tvGoodCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_collect, "field 'tvGoodCollect' and method 'onClick'");
    target.tvGoodCollect = Utils.castView(view, R.id.tv_good_collect, "field 'tvGoodCollect'", TextView.class);
    tvGoodCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_collect, "field 'tvShopCollect' and method 'onClick'");
    target.tvShopCollect = Utils.castView(view, R.id.tv_shop_collect, "field 'tvShopCollect'", TextView.class);
    tvShopCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_history, "field 'tvLookHistory' and method 'onClick'");
    target.tvLookHistory = Utils.castView(view, R.id.tv_look_history, "field 'tvLookHistory'", TextView.class);
    tvLookHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custorm, "field 'tvCustorm' and method 'onClick'");
    target.tvCustorm = Utils.castView(view, R.id.tv_custorm, "field 'tvCustorm'", TextView.class);
    tvCustormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The service contact's image, name, rating bar and text fields are display only; taps on this
    // area reach onClick only through the kefuinfo container bound below.
    target.kefuimage = Utils.findRequiredViewAsType(source, R.id.kefuimage, "field 'kefuimage'", ImageView.class);
    target.kefuname = Utils.findRequiredViewAsType(source, R.id.kefuname, "field 'kefuname'", TextView.class);
    target.xingxing = Utils.findRequiredViewAsType(source, R.id.xingxing, "field 'xingxing'", AppCompatRatingBar.class);
    target.pingfen = Utils.findRequiredViewAsType(source, R.id.pingfen, "field 'pingfen'", TextView.class);
    target.shanchang = Utils.findRequiredViewAsType(source, R.id.shanchang, "field 'shanchang'", TextView.class);
    target.nianxian = Utils.findRequiredViewAsType(source, R.id.nianxian, "field 'nianxian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_all, "field 'tvOrderAll' and method 'onClick'");
    target.tvOrderAll = Utils.castView(view, R.id.tv_order_all, "field 'tvOrderAll'", TextView.class);
    tvOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // kefuinfo is cast to LinearLayout, so a layout that gives this id to some other kind of view
    // fails here.
    view = Utils.findRequiredView(source, R.id.kefuinfo, "field 'kefuinfo' and method 'onClick'");
    target.kefuinfo = Utils.castView(view, R.id.kefuinfo, "field 'kefuinfo'", LinearLayout.class);
    kefuinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four count labels beside the order status entries are display only, as is
    // tvNumAfterMarket at the end.
    target.tvNumPay = Utils.findRequiredViewAsType(source, R.id.tv_num_pay, "field 'tvNumPay'", TextView.class);
    target.tvNumSend = Utils.findRequiredViewAsType(source, R.id.tv_num_send, "field 'tvNumSend'", TextView.class);
    target.tvNumAccept = Utils.findRequiredViewAsType(source, R.id.tv_num_accept, "field 'tvNumAccept'", TextView.class);
    target.tvNumComplete = Utils.findRequiredViewAsType(source, R.id.tv_num_complete, "field 'tvNumComplete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_good_after_market, "field 'tvGoodAfterMarket' and method 'onClick'");
    target.tvGoodAfterMarket = Utils.castView(view, R.id.tv_good_after_market, "field 'tvGoodAfterMarket'", TextView.class);
    tvGoodAfterMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. If any earlier one failed, the fields already set on the target and
    // the listeners already attached stay in place, because no cleanup runs on failure.
    target.tvNumAfterMarket = Utils.findRequiredViewAsType(source, R.id.tv_num_after_market, "field 'tvNumAfterMarket'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the fields and
   * listeners here stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is used, and this.target is cleared only at the very end, after every field has
    // been reset.
    T target = this.target;
    // A second call, or a call after a failed clear, finds target null and throws, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the fragment from holding views that belong to a layout it no
    // longer shows.
    target.imageView = null;
    target.weidenglu = null;
    target.imageView3 = null;
    target.ivVipLogo = null;
    target.viplevel = null;
    target.qiyezhuce = null;
    target.tvWaitPay = null;
    target.tvGoodSend = null;
    target.tvGoodAccept = null;
    target.tvGoodComplete = null;
    target.tvGoodCollect = null;
    target.tvShopCollect = null;
    target.tvLookHistory = null;
    target.tvCustorm = null;
    target.kefuimage = null;
    target.kefuname = null;
    target.xingxing = null;
    target.pingfen = null;
    target.shanchang = null;
    target.nianxian = null;
    target.tvOrderAll = null;
    target.kefuinfo = null;
    target.tvNumPay = null;
    target.tvNumSend = null;
    target.tvNumAccept = null;
    target.tvNumComplete = null;
    target.tvGoodAfterMarket = null;
    target.tvNumAfterMarket = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // fragment. The saved view fields are used because the target's fields are already null.
    weidengluView.setOnClickListener(null);
    weidengluView = null;
    imageView3View.setOnClickListener(null);
    imageView3View = null;
    qiyezhuceView.setOnClickListener(null);
    qiyezhuceView = null;
    tvWaitPayView.setOnClickListener(null);
    tvWaitPayView = null;
    tvGoodSendView.setOnClickListener(null);
    tvGoodSendView = null;
    tvGoodAcceptView.setOnClickListener(null);
    tvGoodAcceptView = null;
    tvGoodCompleteView.setOnClickListener(null);
    tvGoodCompleteView = null;
    tvGoodCollectView.setOnClickListener(null);
    tvGoodCollectView = null;
    tvShopCollectView.setOnClickListener(null);
    tvShopCollectView = null;
    tvLookHistoryView.setOnClickListener(null);
    tvLookHistoryView = null;
    tvCustormView.setOnClickListener(null);
    tvCustormView = null;
    tvOrderAllView.setOnClickListener(null);
    tvOrderAllView = null;
    kefuinfoView.setOnClickListener(null);
    kefuinfoView = null;
    tvGoodAfterMarketView.setOnClickListener(null);
    tvGoodAfterMarketView = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
