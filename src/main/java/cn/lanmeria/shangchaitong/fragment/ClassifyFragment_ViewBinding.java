/*
 * Binds the fragment's header text and its two RecyclerViews by id from the inflated view, and
 * clears those fields again on unbind. The constructor fails through findRequiredViewAsType if an
 * id is missing or the view has a different type. unbind may run only once: a second call finds
 * target null and throws IllegalStateException.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

public class ClassifyFragment_ViewBinding<T extends ClassifyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassifyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTypeTop = Utils.findRequiredViewAsType(source, R.id.tv_type_top, "field 'tvTypeTop'", TextView.class);
    target.leftRvView = Utils.findRequiredViewAsType(source, R.id.left_rv_view, "field 'leftRvView'", RecyclerView.class);
    target.rightRvView = Utils.findRequiredViewAsType(source, R.id.right_rv_view, "field 'rightRvView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTypeTop = null;
    target.leftRvView = null;
    target.rightRvView = null;

    this.target = null;
  }
}
