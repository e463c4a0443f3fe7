/*
 * Connects a GoodShopActivity to its layout. The constructor finds four required views in the
 * given source view, casts each to its declared type and stores it in the activity's fields. It
 * also hooks the clickable text view to the activity's onClick. unbind reverses all of this and
 * may be called only once per binding.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.norvivex.common.wight.CustomExpandableListView;

public class GoodShopActivity_ViewBinding<T extends GoodShopActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener it installed, since the activity's own field is
   * cleared separately.
   */
  private View cartShoppMoularView;

  @UiThread
  public GoodShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.cartExpandablelistview = Utils.findRequiredViewAsType(source, R.id.cart_expandablelistview, "field 'cartExpandablelistview'", CustomExpandableListView.class);
    target.cartMoney = Utils.findRequiredViewAsType(source, R.id.cart_money, "field 'cartMoney'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.cart_shopp_moular, "field 'cartShoppMoular' and method 'onClick'");
    target.cartShoppMoular = Utils.castView(view, R.id.cart_shopp_moular, "field 'cartShoppMoular'", TextView.class);
    cartShoppMoularView = view;
    // Clicks arrive through a debouncing listener, so rapid repeated taps may be collapsed before
    // they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBoxs = Utils.findRequiredViewAsType(source, R.id.check_boxs, "field 'checkBoxs'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call fails with IllegalStateException
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.cartExpandablelistview = null;
    target.cartMoney = null;
    target.cartShoppMoular = null;
    target.checkBoxs = null;

    cartShoppMoularView.setOnClickListener(null);
    cartShoppMoularView = null;

    // The target is cleared last, which is what makes the guard above trip on a repeated call.
    this.target = null;
  }
}
