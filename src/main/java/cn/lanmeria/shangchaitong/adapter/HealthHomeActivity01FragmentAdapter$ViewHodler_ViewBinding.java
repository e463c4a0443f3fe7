/*
 * Looks up the three row views by id in the given source view and stores them in the holder's
 * fields, and unbind clears them again. Each lookup fails with an exception if the view is missing
 * or has another type. unbind may run only once per binding; a second call throws because the
 * target has already been set to null.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

public class HealthHomeActivity01FragmentAdapter$ViewHodler_ViewBinding<T extends HealthHomeActivity01FragmentAdapter.ViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public HealthHomeActivity01FragmentAdapter$ViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.ivCompanyType = Utils.findRequiredViewAsType(source, R.id.iv_company_type, "field 'ivCompanyType'", ImageView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item01, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCompanyType = null;
    target.tvCompanyType = null;
    target.llItem = null;

    this.target = null;
  }
}
