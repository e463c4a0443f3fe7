/*
 * Connects a LiulanAdapter grid row to its four views and later releases them: the constructor
 * looks up each view by id in the row and stores it on the holder's fields, and unbind sets those
 * fields and the held target back to null.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

public class LiulanAdapter$GridViewHolder_ViewBinding<T extends LiulanAdapter.GridViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiulanAdapter$GridViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row or the view is of another class, and the
    // quoted field name goes into that error.
    target.liulantimage = Utils.findRequiredViewAsType(source, R.id.liulantimage, "field 'liulantimage'", ImageView.class);
    target.liulanname = Utils.findRequiredViewAsType(source, R.id.liulanname, "field 'liulanname'", TextView.class);
    target.liulanprice = Utils.findRequiredViewAsType(source, R.id.liulanprice, "field 'liulanprice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.liulantimage = null;
    target.liulanname = null;
    target.liulanprice = null;
    target.tvVipPrice = null;

    this.target = null;
  }
}
