/*
 * Butter Knife binder for the new or edit address form. It finds the consignee, phone and detail
 * inputs, the default-address checkbox, the region text and the save button in source and stores
 * them in the target's fields. Clicks on the region text and the save button both go to the same
 * target.onClick, which has to tell them apart by view id. unbind nulls the fields, removes both
 * listeners and clears target, so any further unbind throws.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

/**
 * 按 id 绑定新增/编辑地址的控件，选择地区和保存的点击交给 onClick
 */
public class AdressNewActivity_ViewBinding<T extends AdressNewActivity> implements Unbinder {
  protected T target;

  private View tvCity1View;

  private View btnSaveView;

  @UiThread
  public AdressNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are fetched and type-checked in one findRequiredViewAsType
    // call.
    target.etShouhuoren = Utils.findRequiredViewAsType(source, R.id.et_shouhuoren, "field 'etShouhuoren'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_Mobile, "field 'etMobile'", EditText.class);
    // Clickable views are fetched untyped, then cast. The untyped reference is kept in a private
    // field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_city1, "field 'tvCity1' and method 'onClick'");
    target.tvCity1 = Utils.castView(view, R.id.tv_city1, "field 'tvCity1'", TextView.class);
    tvCity1View = view;
    // The view passed to onClick is the one that was clicked, either the region text here or the
    // save button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.et_xiangxidizhi, "field 'etXiangxidizhi'", EditText.class);
    target.morenrb = Utils.findRequiredViewAsType(source, R.id.morenrb, "field 'morenrb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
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
    // Guards against unbinding twice. The exception is thrown before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etShouhuoren = null;
    target.etMobile = null;
    target.tvCity1 = null;
    target.etXiangxidizhi = null;
    target.morenrb = null;
    target.btnSave = null;

    // Only the two clickable views carry listeners that need removing.
    tvCity1View.setOnClickListener(null);
    tvCity1View = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
