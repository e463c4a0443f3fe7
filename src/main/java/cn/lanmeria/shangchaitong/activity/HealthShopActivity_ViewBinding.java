/*
 * Connects HealthShopActivity's annotated fields and click handler to the views in its inflated
 * layout, and disconnects them again. The constructor finds each required view by id in source,
 * casts it to the field's type and assigns it onto target. The three clickable views get a
 * listener that forwards to target.onClick(View). Their View references are kept so unbind can
 * remove those listeners. unbind then nulls every field, and after that the binding refuses a
 * second unbind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthShopActivity_ViewBinding<T extends HealthShopActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it back to null.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same applies to the next two
   * fields.
   */
  private View tvSearchLeftView;

  private View ivSearchRightView;

  private View tvBtFollowView;

  @UiThread
  public HealthShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search_left, "field 'tvSearchLeft' and method 'onClick'");
    target.tvSearchLeft = Utils.castView(view, R.id.tv_search_left, "field 'tvSearchLeft'", TextView.class);
    tvSearchLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view to the
    // activity's onClick switch, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only need a field are found and cast in one call, without a listener.
    target.flAutoSearch = Utils.findRequiredViewAsType(source, R.id.fl_auto_search, "field 'flAutoSearch'", EditText.class);
    target.llCenterTop = Utils.findRequiredViewAsType(source, R.id.ll_center_top, "field 'llCenterTop'", LinearLayout.class);
    target.tvSearchRight = Utils.findRequiredViewAsType(source, R.id.tv_search_right, "field 'tvSearchRight'", TextView.class);
    // Same pattern as the back button: bind the field, keep the view, then forward its clicks to
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_search_right, "field 'ivSearchRight' and method 'onClick'");
    target.ivSearchRight = Utils.castView(view, R.id.iv_search_right, "field 'ivSearchRight'", ImageView.class);
    ivSearchRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flSearchRight = Utils.findRequiredViewAsType(source, R.id.fl_search_right, "field 'flSearchRight'", FrameLayout.class);
    target.flTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'flTab'", TabLayout.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RecyclerView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SmartRefreshLayout.class);
    target.llSearchTop = Utils.findRequiredViewAsType(source, R.id.ll_search_top, "field 'llSearchTop'", LinearLayout.class);
    target.tvGap = Utils.findRequiredViewAsType(source, R.id.tv_gap, "field 'tvGap'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    // The follow button is the third clickable view; its clicks reach the login check and the
    // follow or cancelFollow branch in onClick.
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
    // A second unbind, or an unbind after this one, throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding on to views after unbind; the activity
    // must not use them afterwards.
    target.tvSearchLeft = null;
    target.flAutoSearch = null;
    target.llCenterTop = null;
    target.tvSearchRight = null;
    target.ivSearchRight = null;
    target.flSearchRight = null;
    target.flTab = null;
    target.rlData = null;
    target.srFresh = null;
    target.llSearchTop = null;
    target.tvGap = null;
    target.tvShopName = null;
    target.tvFollow = null;
    target.tvBtFollow = null;
    target.ivShop = null;
    target.titleFrameLayout = null;

    // The listeners are removed before the stored references are dropped, so the views no longer
    // point back into the activity.
    tvSearchLeftView.setOnClickListener(null);
    tvSearchLeftView = null;
    ivSearchRightView.setOnClickListener(null);
    ivSearchRightView = null;
    tvBtFollowView.setOnClickListener(null);
    tvBtFollowView = null;

    // Cleared last, so the check at the top catches any later unbind call.
    this.target = null;
  }
}
