/*
 * Connects SearchActivity's annotated fields to views in its layout and wires three click targets
 * to its onClick(View). The constructor looks up each view by id in source, casts it to the
 * field's type and assigns it to target. The three clickable views are also kept in fields of
 * their own so that unbind can detach their listeners. unbind nulls every field the constructor
 * set and may be called only once.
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
import cn.lanmeria.shangchaitong.base.ZFlowLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Held only so that unbind can remove the listener set on this view.
   */
  private View tvSearchLeftView;

  private View ivDeletesView;

  private View tvClearView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // with the quoted description in the message.
    target.llSearchAll = Utils.findRequiredViewAsType(source, R.id.ll_search_all, "field 'llSearchAll'", LinearLayout.class);
    target.keywordFl = Utils.findRequiredViewAsType(source, R.id.keyword_fl, "field 'keywordFl'", ZFlowLayout.class);
    target.historyFl = Utils.findRequiredViewAsType(source, R.id.history_fl, "field 'historyFl'", ZFlowLayout.class);
    // Views that are both fields and click targets are found once, cast for the field, then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_search_left, "field 'tvSearchLeft' and method 'onClick'");
    target.tvSearchLeft = Utils.castView(view, R.id.tv_search_left, "field 'tvSearchLeft'", TextView.class);
    tvSearchLeftView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flAutoSearch = Utils.findRequiredViewAsType(source, R.id.fl_auto_search, "field 'flAutoSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_deletes, "field 'ivDeletes' and method 'onClick'");
    target.ivDeletes = Utils.castView(view, R.id.iv_deletes, "field 'ivDeletes'", ImageView.class);
    ivDeletesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCenterTop = Utils.findRequiredViewAsType(source, R.id.ll_center_top, "field 'llCenterTop'", LinearLayout.class);
    target.tvSearchRight = Utils.findRequiredViewAsType(source, R.id.tv_search_right, "field 'tvSearchRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSearchRight = Utils.findRequiredViewAsType(source, R.id.iv_search_right, "field 'ivSearchRight'", ImageView.class);
    target.flSearchRight = Utils.findRequiredViewAsType(source, R.id.fl_search_right, "field 'flSearchRight'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ssList = Utils.findRequiredViewAsType(source, R.id.ss_list, "field 'ssList'", RecyclerView.class);
    target.ssFresh = Utils.findRequiredViewAsType(source, R.id.ss_fresh, "field 'ssFresh'", SmartRefreshLayout.class);
    target.flTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'flTab'", TabLayout.class);
    target.llSearchSr = Utils.findRequiredViewAsType(source, R.id.ll_search_sr, "field 'llSearchSr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is reset to null, so any use of these views after unbind fails with a
    // NullPointerException.
    target.llSearchAll = null;
    target.keywordFl = null;
    target.historyFl = null;
    target.tvSearchLeft = null;
    target.flAutoSearch = null;
    target.ivDeletes = null;
    target.llCenterTop = null;
    target.tvSearchRight = null;
    target.tvName = null;
    target.ivSearchRight = null;
    target.flSearchRight = null;
    target.tvClear = null;
    target.llSearch = null;
    target.ssList = null;
    target.ssFresh = null;
    target.flTab = null;
    target.llSearchSr = null;

    // Listeners are removed so the views no longer hold references back to the target.
    tvSearchLeftView.setOnClickListener(null);
    tvSearchLeftView = null;
    ivDeletesView.setOnClickListener(null);
    ivDeletesView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;

    this.target = null;
  }
}
