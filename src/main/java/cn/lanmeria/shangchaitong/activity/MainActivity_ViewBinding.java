/*
 * Does two lookups and adds no listeners, so the constructor's target needn't be final. unbind
 * only clears the fl_mains and bottom fields and then target.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.norvivex.common.wight.BottomBar;

/**
 * Binds MainActivity's tab container and bottom bar.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.flMains = Utils.findRequiredViewAsType(source, R.id.fl_mains, "field 'flMains'", FrameLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flMains = null;
    target.bottom = null;

    this.target = null;
  }
}
