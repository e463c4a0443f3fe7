/*
 * Butter Knife binder for the address list screen. The constructor finds the RecyclerView and the
 * add-address row in source, writes them into the target's fields and routes the row's clicks to
 * target.onClick. unbind reverses all of this and may be called only once.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

/**
 * 按 id 绑定地址列表的控件，新增地址点击交给 onClick
 */
public class AdressListActivity_ViewBinding<T extends AdressListActivity> implements Unbinder {
  protected T target;

  private View addadressView;

  @UiThread
  public AdressListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequired* throw IllegalStateException when the id is missing or the view has another
    // type. The quoted text names the field in that message.
    target.dizhilist = Utils.findRequiredViewAsType(source, R.id.dizhilist, "field 'dizhilist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addadress, "field 'addadress' and method 'onClick'");
    target.addadress = Utils.castView(view, R.id.addadress, "field 'addadress'", RelativeLayout.class);
    addadressView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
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
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dizhilist = null;
    target.addadress = null;

    // Removing the listener stops the row from keeping the unbound target reachable.
    addadressView.setOnClickListener(null);
    addadressView = null;

    this.target = null;
  }
}
