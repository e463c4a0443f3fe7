/*
 * Binds an AddressListAdapter.MyHolder to a row view. The constructor looks up five views by
 * resource id and stores them in the holder's fields, and unbind() sets those fields back to null.
 * The target is kept between the two calls so that unbind() has something to clear.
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

public class AddressListAdapter$MyHolder_ViewBinding<T extends AddressListAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressListAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // type there, fails here instead of leaving a null field.
    target.adname = Utils.findRequiredViewAsType(source, R.id.adname, "field 'adname'", TextView.class);
    target.addizhi = Utils.findRequiredViewAsType(source, R.id.addizhi, "field 'addizhi'", TextView.class);
    target.adshanchu = Utils.findRequiredViewAsType(source, R.id.adshanchu, "field 'adshanchu'", ImageView.class);
    target.adbianji = Utils.findRequiredViewAsType(source, R.id.adbianji, "field 'adbianji'", ImageView.class);
    target.addressDefultImage = Utils.findRequiredViewAsType(source, R.id.address_defult, "field 'addressDefultImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared last, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adname = null;
    target.addizhi = null;
    target.adshanchu = null;
    target.adbianji = null;
    target.addressDefultImage = null;

    this.target = null;
  }
}
