/*
 * Binds the multiple-sort fragment's list and refresh views by id into its fields, and unbind sets
 * those fields and the target reference back to null.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TypeMultipleFragmnet_ViewBinding<T extends TypeMultipleFragmnet> implements Unbinder {
    protected T target;

    @UiThread
    public TypeMultipleFragmnet_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it; the string names the field in
        // its error message.
        target.flZhList = Utils.findRequiredViewAsType(source, R.id.fl_zh_list, "field 'flZhList'", RecyclerView.class);
        target.flZhFresh = Utils.findRequiredViewAsType(source, R.id.fl_zh_fresh, "field 'flZhFresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.flZhList = null;
        target.flZhFresh = null;

        this.target = null;
    }
}
