/*
 * Butter Knife binder for the after-sale entry screen. Three rows get click listeners that all
 * call target.onClick, and five product views (image, name, price, quantity, spec) are bound
 * without listeners. The row views are also kept in private fields so unbind can detach their
 * listeners. unbind then clears target, so a second call throws IllegalStateException.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

/**
 * 按 id 绑定售后入口的控件，三种售后方式的点击交给 onClick
 */
public class AfterMarketActivity_ViewBinding<T extends AfterMarketActivity> implements Unbinder {
  protected T target;

  private View rl01View;

  private View rl02View;

  private View rl03View;

  @UiThread
  public AfterMarketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each row is looked up untyped, cast to RelativeLayout, remembered and given a listener. The
    // same four steps repeat for rl02 and rl03.
    view = Utils.findRequiredView(source, R.id.rl01, "field 'rl01' and method 'onClick'");
    target.rl01 = Utils.castView(view, R.id.rl01, "field 'rl01'", RelativeLayout.class);
    rl01View = view;
    // A repeat tap on any row is dropped until the previous click has been handled. All three rows
    // share one onClick, which separates them by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl02, "field 'rl02' and method 'onClick'");
    target.rl02 = Utils.castView(view, R.id.rl02, "field 'rl02'", RelativeLayout.class);
    rl02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl03, "field 'rl03' and method 'onClick'");
    target.rl03 = Utils.castView(view, R.id.rl03, "field 'rl03'", RelativeLayout.class);
    rl03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The product views are display-only, so they are bound by type and get no listener.
    target.itemChlidImage = Utils.findRequiredViewAsType(source, R.id.item_chlid_image, "field 'itemChlidImage'", ImageView.class);
    target.itemChlidName = Utils.findRequiredViewAsType(source, R.id.item_chlid_name, "field 'itemChlidName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSpce = Utils.findRequiredViewAsType(source, R.id.tv_spce, "field 'tvSpce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl01 = null;
    target.rl02 = null;
    target.rl03 = null;
    target.itemChlidImage = null;
    target.itemChlidName = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvSpce = null;

    // The listeners are removed after the target fields are cleared. The row references are then
    // nulled as well.
    rl01View.setOnClickListener(null);
    rl01View = null;
    rl02View.setOnClickListener(null);
    rl02View = null;
    rl03View.setOnClickListener(null);
    rl03View = null;

    this.target = null;
  }
}
