/*
 * Connects PurchaseFragment's annotated fields to views in its inflated layout and sends taps on
 * the order button to the fragment's onClick. The constructor finds each required view by id,
 * casts it and assigns it, and unbind undoes this by nulling the fields and removing the listener.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.norvivex.common.wight.CustomExpandableListView;

public class PurchaseFragment_ViewBinding<T extends PurchaseFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the button's listener after the target field has been nulled.
   */
  private View cartShoppMoularView;

  @UiThread
  public PurchaseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cartExpandablelistview = Utils.findRequiredViewAsType(source, R.id.cart_expandablelistview, "field 'cartExpandablelistview'", CustomExpandableListView.class);
    target.cartMoney = Utils.findRequiredViewAsType(source, R.id.cart_money, "field 'cartMoney'", TextView.class);
    target.tvCarTop = Utils.findRequiredViewAsType(source, R.id.tv_car_top, "field 'tvCarTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_shopp_moular, "field 'cartShoppMoular' and method 'onClick'");
    target.cartShoppMoular = Utils.castView(view, R.id.cart_shopp_moular, "field 'cartShoppMoular'", TextView.class);
    cartShoppMoularView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled, then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBoxs = Utils.findRequiredViewAsType(source, R.id.check_boxs, "field 'checkBoxs'", CheckBox.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cartExpandablelistview = null;
    target.cartMoney = null;
    target.tvCarTop = null;
    target.cartShoppMoular = null;
    target.checkBoxs = null;
    target.sc = null;

    cartShoppMoularView.setOnClickListener(null);
    cartShoppMoularView = null;

    this.target = null;
  }
}
