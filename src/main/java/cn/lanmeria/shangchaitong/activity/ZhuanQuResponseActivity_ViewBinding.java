/*
 * Keeps the binder contract for ZhuanQuResponseActivity without touching any view. The constructor
 * stores target, and unbind only clears it, throwing IllegalStateException if called a second
 * time.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * ZhuanQuResponseActivity binds no views; zaici is looked up by the activity itself.
 */
public class ZhuanQuResponseActivity_ViewBinding<T extends ZhuanQuResponseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ZhuanQuResponseActivity_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
