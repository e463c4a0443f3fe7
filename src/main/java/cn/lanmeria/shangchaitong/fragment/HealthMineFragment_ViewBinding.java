/*
 * Binds HealthMineFragment's phone text, refresh layout, head image, ad image and list by resource
 * id into the fragment's fields. Debounced clicks on the ad image go to target.onClick. unbind
 * clears those fields, removes the one listener and then clears target, so calling it twice
 * throws.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 按 id 绑定健康我的页面的控件，广告图点击交给 onClick
 */
public class HealthMineFragment_ViewBinding<T extends HealthMineFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the ad image's click listener.
   */
  private View ivAvdView;

  @UiThread
  public HealthMineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id, or the expected widget type, is absent from the layout.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SmartRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_avd, "field 'ivAvd' and method 'onClick'");
    target.ivAvd = Utils.castView(view, R.id.iv_avd, "field 'ivAvd'", ImageView.class);
    ivAvdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlChose = Utils.findRequiredViewAsType(source, R.id.rl_chose, "field 'rlChose'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPhone = null;
    target.srFresh = null;
    target.ivHead = null;
    target.ivAvd = null;
    target.rlChose = null;

    // The listener captures target, so it is removed to release the fragment.
    ivAvdView.setOnClickListener(null);
    ivAvdView = null;

    this.target = null;
  }
}
