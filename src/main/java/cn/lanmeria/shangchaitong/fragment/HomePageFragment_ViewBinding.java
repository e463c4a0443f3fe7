/*
 * Works in two steps. The constructor runs on the UI thread against the inflated view, fills the
 * fragment's fields and wires the listeners, and unbind later undoes both. The four clickable
 * views are kept in private fields only so their listeners can be detached. unbind clears the
 * fragment fields, then the listeners, then target, so a second call throws.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HomePageFragment's top bar, refresh layout and list; the four clickable views go to onClicks.
 */
public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; it is null after unbind.
   */
  protected T target;

  private View ivMsgView;

  private View ivShareView;

  private View llHomeSearchView;

  private View llLoginView;

  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing, this fails with an error that names llLogin and onClicks, taken from
    // the description string.
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onClicks'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    llLoginView = view;
    // Debounced, so a repeat tap before the listener re-enables is dropped. onClicks must tell the
    // four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // srFresh has no listener, so it is found and cast in one step; a layout widget of the wrong
    // type fails with an error naming the field.
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home_search, "field 'llHomeSearch' and method 'onClicks'");
    target.llHomeSearch = Utils.castView(view, R.id.ll_home_search, "field 'llHomeSearch'", LinearLayout.class);
    llHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onClicks'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClicks'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // llShare is bound but gets no listener, unlike ivShare.
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.rlChose = Utils.findRequiredViewAsType(source, R.id.rl_chose, "field 'rlChose'", RecyclerView.class);
    target.llHomeTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'llHomeTop'", LinearLayout.class);
    target.tvMsgRed = Utils.findRequiredViewAsType(source, R.id.tv_msg_red, "field 'tvMsgRed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLogin = null;
    target.srFresh = null;
    target.llHomeSearch = null;
    target.ivMsg = null;
    target.ivShare = null;
    target.llShare = null;
    target.rlChose = null;
    target.llHomeTop = null;
    target.tvMsgRed = null;

    // Each listener holds target, so detaching the listeners stops the views from referencing the
    // fragment.
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llHomeSearchView.setOnClickListener(null);
    llHomeSearchView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;

    this.target = null;
  }
}
