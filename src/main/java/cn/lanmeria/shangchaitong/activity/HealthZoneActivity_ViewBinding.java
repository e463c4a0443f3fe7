/*
 * Binds the fragment container and bottom bar of a HealthZoneActivity by id, failing if either is
 * missing or of the wrong type. unbind nulls both fields and throws if called a second time.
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

public class HealthZoneActivity_ViewBinding<T extends HealthZoneActivity> implements Unbinder {
    protected T target;


    @UiThread
    public HealthZoneActivity_ViewBinding(T target, View source) {
        this.target = target;


        target.flMains = Utils.findRequiredViewAsType(source, R.id.fl_health_mains, "field 'flMains'", FrameLayout.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.flMains = null;
        target.bottom = null;

        this.target = null;
    }
}
