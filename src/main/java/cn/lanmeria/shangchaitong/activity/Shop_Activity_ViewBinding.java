/*
 * Binds Shop_Activity's views for ButterKnife. The constructor looks up each annotated field in
 * the root view and stores it on the activity. The back text, the sort icon and the follow button
 * also get listeners that all call the activity's single onClick(View), which switches on the view
 * id. unbind clears every field, detaches those three listeners and may run only once.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Shop_Activity_ViewBinding<T extends Shop_Activity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View tvSearchLeftView;

  private View ivSearchRightView;

  private View tvBtFollowView;

  @UiThread
  public Shop_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has the wrong type. A mismatched layout therefore fails at bind time instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.tv_search_left, "field 'tvSearchLeft' and method 'onClick'");
    target.tvSearchLeft = Utils.castView(view, R.id.tv_search_left, "field 'tvSearchLeft'", TextView.class);
    tvSearchLeftView = view;
    // Debouncing drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_right, "field 'ivSearchRight' and method 'onClick'");
    target.ivSearchRight = Utils.castView(view, R.id.iv_search_right, "field 'ivSearchRight'", ImageView.class);
    ivSearchRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.flAutoSearch = Utils.findRequiredViewAsType(source, R.id.fl_auto_search, "field 'flAutoSearch'", EditText.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RecyclerView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SmartRefreshLayout.class);
    target.flTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'flTab'", TabLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvGap = Utils.findRequiredViewAsType(source, R.id.tv_gap, "field 'tvGap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bt_follow, "field 'tvBtFollow' and method 'onClick'");
    target.tvBtFollow = Utils.castView(view, R.id.tv_bt_follow, "field 'tvBtFollow'", TextView.class);
    tvBtFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.titleFrameLayout = Utils.findRequiredViewAsType(source, R.id.tv_search_title_framelayout, "field 'titleFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvSearchLeft = null;
    target.ivSearchRight = null;
    target.flAutoSearch = null;
    target.rlData = null;
    target.srFresh = null;
    target.flTab = null;
    target.tvShopName = null;
    target.tvFollow = null;
    target.tvGap = null;
    target.tvBtFollow = null;
    target.ivShop = null;
    target.titleFrameLayout = null;

    // Removing the listeners means these views no longer call back into the activity after
    // unbinding.
    tvSearchLeftView.setOnClickListener(null);
    tvSearchLeftView = null;
    ivSearchRightView.setOnClickListener(null);
    ivSearchRightView = null;
    tvBtFollowView.setOnClickListener(null);
    tvBtFollowView = null;

    // target is cleared last; that is what lets a repeated unbind be detected.
    this.target = null;
  }
}
