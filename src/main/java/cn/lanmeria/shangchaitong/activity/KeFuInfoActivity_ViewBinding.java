/*
 * Connects KeFuInfoActivity's view fields to views in the given layout and sends clicks on the
 * phone and chat views to the activity's onClick. The constructor does all lookups and listener
 * setup, and unbind reverses it. unbind clears every field, detaches both listeners and drops the
 * target, so calling it a second time throws.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

public class KeFuInfoActivity_ViewBinding<T extends KeFuInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view2131296665;

  private View view2131296862;

  @UiThread
  public KeFuInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.kefuinfoimage = Utils.findRequiredViewAsType(source, R.id.kefuinfoimage, "field 'kefuinfoimage'", ImageView.class);
    target.adname = Utils.findRequiredViewAsType(source, R.id.adname, "field 'adname'", TextView.class);
    target.pingfen = Utils.findRequiredViewAsType(source, R.id.pingfen, "field 'pingfen'", TextView.class);
    target.adshanchang = Utils.findRequiredViewAsType(source, R.id.adshanchang, "field 'adshanchang'", TextView.class);
    target.years = Utils.findRequiredViewAsType(source, R.id.years, "field 'years'", TextView.class);
    target.inforenshu = Utils.findRequiredViewAsType(source, R.id.inforenshu, "field 'inforenshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playphone, "field 'playphone' and method 'onClick'");
    target.playphone = Utils.castView(view, R.id.playphone, "field 'playphone'", TextView.class);
    view2131296665 = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to the
    // activity's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view2131296862 = view;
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
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.kefuinfoimage = null;
    target.adname = null;
    target.pingfen = null;
    target.adshanchang = null;
    target.years = null;
    target.inforenshu = null;
    target.playphone = null;
    target.tvChat = null;

    // Removing the listeners stops the views from holding references that lead back to the
    // activity.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;

    this.target = null;
  }
}
