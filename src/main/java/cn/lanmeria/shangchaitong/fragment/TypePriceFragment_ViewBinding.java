/*
 * Binds the price fragment's list and refresh views by id into its fields; unbind nulls them and
 * the target, so it works once.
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

public class TypePriceFragment_ViewBinding<T extends TypePriceFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TypePriceFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Looks up each view by id and casts it; the field name string appears in the lookup's
        // error message.
        target.flJgList = Utils.findRequiredViewAsType(source, R.id.fl_jg_list, "field 'flJgList'", RecyclerView.class);
        target.flJgFresh = Utils.findRequiredViewAsType(source, R.id.fl_jg_fresh, "field 'flJgFresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind again finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.flJgList = null;
        target.flJgFresh = null;

        this.target = null;
    }
}
