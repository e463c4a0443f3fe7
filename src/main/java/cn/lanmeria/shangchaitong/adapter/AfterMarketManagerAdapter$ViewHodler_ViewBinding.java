/*
 * Binds an AfterMarketManagerAdapter.ViewHodler to an inflated row. The constructor finds eight
 * views by resource id and assigns them to the holder's fields, and unbind() nulls the same fields
 * and drops the target. unbind() depends on the target stored by the constructor and can run only
 * once.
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

public class AfterMarketManagerAdapter$ViewHodler_ViewBinding<T extends AfterMarketManagerAdapter.ViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public AfterMarketManagerAdapter$ViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, so construction fails if the row layout is
    // missing one of these ids or uses another view type for it.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.itemChlidImage = Utils.findRequiredViewAsType(source, R.id.item_chlid_image, "field 'itemChlidImage'", ImageView.class);
    target.itemChlidName = Utils.findRequiredViewAsType(source, R.id.item_chlid_name, "field 'itemChlidName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSpce = Utils.findRequiredViewAsType(source, R.id.tv_spce, "field 'tvSpce'", TextView.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    target.tvLookDetial = Utils.findRequiredViewAsType(source, R.id.tv_look_detial, "field 'tvLookDetial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is null only after a completed unbind(), so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopName = null;
    target.itemChlidImage = null;
    target.itemChlidName = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvSpce = null;
    target.tvItemType = null;
    target.tvLookDetial = null;

    this.target = null;
  }
}
