/*
 * Wires SelectServiceActivity's views for ButterKnife: the constructor looks up the list and the
 * confirm text view in the given root view, stores them on the activity, and routes taps on the
 * text view to the activity's onClick(View). unbind reverses all of that and may run only once.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

public class SelectServiceActivity_ViewBinding<T extends SelectServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View kefuquerenView;

  @UiThread
  public SelectServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.kefulist = Utils.findRequiredViewAsType(source, R.id.kefulist, "field 'kefulist'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.kefuqueren, "field 'kefuqueren' and method 'onClick'");
    target.kefuqueren = Utils.castView(view, R.id.kefuqueren, "field 'kefuqueren'", TextView.class);
    kefuquerenView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.kefulist = null;
    target.kefuqueren = null;

    kefuquerenView.setOnClickListener(null);
    kefuquerenView = null;

    this.target = null;
  }
}
