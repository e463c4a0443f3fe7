/*
 * Looks up each widget of HealthHomeFragment by resource id and stores it in the fragment's
 * fields. It also attaches debounced click listeners to six views, and all six call
 * target.onClick. The clickable views are kept in private fields as well, so unbind can remove
 * their listeners. The constructor runs on the UI thread once the fragment's view exists. unbind
 * must come after it and only once, because a second call throws.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import cn.lanmeria.shangchaitong.utils.MyScrollView1;
import com.norvivex.common.wight.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * 按 id 绑定健康首页的控件，顶部按钮和两个活动块的点击交给 onClick
 */
public class HealthHomeFragment_ViewBinding<T extends HealthHomeFragment> implements Unbinder {
  /**
   * Fragment being bound. It is set to null at the end of unbind, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the other View
   * fields below.
   */
  private View ivMsgView;

  private View ivShareView;

  private View llHomeSearchView;

  private View llActivity01View;

  private View rlActivity01View;

  private View llBackView;

  @UiThread
  public HealthHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up, cast into the fragment field, saved
    // for unbind, and then given a listener.
    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is what
    // the error message shows.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The debouncing listener ignores further clicks until its re-enable step has run on the main
    // thread, so a double tap reaches onClick once. All six views route to that one method, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_search, "field 'llHomeSearch' and method 'onClick'");
    target.llHomeSearch = Utils.castView(view, R.id.ll_home_search, "field 'llHomeSearch'", LinearLayout.class);
    llHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no listener are found and cast in one call; a layout widget of the wrong
    // type fails here with an error naming the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_activity01, "field 'llActivity01' and method 'onClick'");
    target.llActivity01 = Utils.castView(view, R.id.ll_activity01, "field 'llActivity01'", LinearLayout.class);
    llActivity01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grids, images and titles of the activity block are bound in sequence, and none of them
    // gets a listener here.
    target.lvActivity01 = Utils.findRequiredViewAsType(source, R.id.lv_activity01, "field 'lvActivity01'", MyGridView.class);
    target.ivActivity0101 = Utils.findRequiredViewAsType(source, R.id.iv_activity01_01, "field 'ivActivity0101'", ImageView.class);
    target.ivActivity0102 = Utils.findRequiredViewAsType(source, R.id.iv_activity01_02, "field 'ivActivity0102'", ImageView.class);
    target.tvActivit01Title = Utils.findRequiredViewAsType(source, R.id.tv_activit01_title, "field 'tvActivit01Title'", TextView.class);
    target.tvActivit01Title01 = Utils.findRequiredViewAsType(source, R.id.tv_activit01_title01, "field 'tvActivit01Title01'", TextView.class);
    target.ivActivity0103 = Utils.findRequiredViewAsType(source, R.id.iv_activity01_03, "field 'ivActivity0103'", ImageView.class);
    target.tvActivit01Title03 = Utils.findRequiredViewAsType(source, R.id.tv_activit01_title03, "field 'tvActivit01Title03'", TextView.class);
    target.tvActivit01Title04 = Utils.findRequiredViewAsType(source, R.id.tv_activit01_title04, "field 'tvActivit01Title04'", TextView.class);
    target.ivActivity0104 = Utils.findRequiredViewAsType(source, R.id.iv_activity01_04, "field 'ivActivity0104'", ImageView.class);
    target.grActivity01 = Utils.findRequiredViewAsType(source, R.id.gr_activity01, "field 'grActivity01'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity01, "field 'rlActivity01' and method 'onClick'");
    target.rlActivity01 = Utils.castView(view, R.id.rl_activity01, "field 'rlActivity01'", RelativeLayout.class);
    rlActivity01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as the custom scroll view type, so the field exposes setOnScrollistener.
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", MyScrollView1.class);
    target.llHomeTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'llHomeTop'", LinearLayout.class);
    target.tvHomeTopName = Utils.findRequiredViewAsType(source, R.id.tv_home_top_name, "field 'tvHomeTopName'", TextView.class);
    target.rlChose = Utils.findRequiredViewAsType(source, R.id.rl_chose, "field 'rlChose'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onClick'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMsgRed = Utils.findRequiredViewAsType(source, R.id.tv_msg_red, "field 'tvMsgRed'", TextView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy used for the null check and for clearing the fields.
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every fragment field drops the fragment's references to the destroyed view tree.
    target.ivShare = null;
    target.llBack = null;
    target.llHomeSearch = null;
    target.banner = null;
    target.llActivity01 = null;
    target.lvActivity01 = null;
    target.ivActivity0101 = null;
    target.ivActivity0102 = null;
    target.tvActivit01Title = null;
    target.tvActivit01Title01 = null;
    target.ivActivity0103 = null;
    target.tvActivit01Title03 = null;
    target.tvActivit01Title04 = null;
    target.ivActivity0104 = null;
    target.grActivity01 = null;
    target.rlActivity01 = null;
    target.sc = null;
    target.llHomeTop = null;
    target.tvHomeTopName = null;
    target.rlChose = null;
    target.ivMsg = null;
    target.tvMsgRed = null;
    target.srFresh = null;

    // Each listener captures target, so leaving the listeners in place would keep the fragment
    // reachable from the views.
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llHomeSearchView.setOnClickListener(null);
    llHomeSearchView = null;
    llActivity01View.setOnClickListener(null);
    llActivity01View = null;
    rlActivity01View.setOnClickListener(null);
    rlActivity01View = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    // Cleared last, so the null check above only trips on a later call.
    this.target = null;
  }
}
