/*
 * Connects the view fields of AfterMarketDetialActivity to the views under a given layout root,
 * and removes those links again. The constructor looks up each view by its resource id, checks its
 * type and assigns it to the matching field of target. It also routes clicks on the submit view to
 * target.onClick. unbind clears every field set here, detaches the click listener and drops the
 * target, so it can succeed only once, after the constructor.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanmeria.shangchaitong.R;

public class AfterMarketDetialActivity_ViewBinding<T extends AfterMarketDetialActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener installed on it.
     */
    private View submitView;

    /**
     * Each lookup throws, with a message that uses the quoted field text, if the layout lacks the
     * id or the view has another type. Lookups run in order, so the first failure stops binding
     * and the fields after it stay null.
     */
    @UiThread
    public AfterMarketDetialActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
        target.tvDetialTime = Utils.findRequiredViewAsType(source, R.id.tv_detial_time, "field 'tvDetialTime'", TextView.class);
        target.tvDetialCustomer = Utils.findRequiredViewAsType(source, R.id.tv_detial_customer, "field 'tvDetialCustomer'", TextView.class);
        target.tvAfterMarketExplain01 = Utils.findRequiredViewAsType(source, R.id.tv_after_market_explain01, "field 'tvAfterMarketExplain01'", TextView.class);
        target.tvAfterMarketExplain02 = Utils.findRequiredViewAsType(source, R.id.tv_after_market_explain02, "field 'tvAfterMarketExplain02'", TextView.class);
        // The submit view is first looked up untyped, so that one View reference can both be cast
        // to TextView for the field and receive the listener.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        // DebouncingOnClickListener ignores clicks that arrive before a reset it posts to the main
        // thread has run. A quick double tap therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes on the clicked view, so that onClick's switch on view id can pick the
                // tv_submit branch.
                target.onClick(p0);
            }
        });
        target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'll01'", LinearLayout.class);
        target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll02, "field 'll02'", LinearLayout.class);
        target.tvDetial01 = Utils.findRequiredViewAsType(source, R.id.tv_detial01, "field 'tvDetial01'", TextView.class);
        target.tvDetialPrice = Utils.findRequiredViewAsType(source, R.id.tv_detial_price, "field 'tvDetialPrice'", TextView.class);
        target.tvDetialType = Utils.findRequiredViewAsType(source, R.id.tv_detial_type, "field 'tvDetialType'", TextView.class);
        target.tvDetialTypePrice = Utils.findRequiredViewAsType(source, R.id.tv_detial_type_price, "field 'tvDetialTypePrice'", TextView.class);
        target.ivStep01 = Utils.findRequiredViewAsType(source, R.id.iv_step01, "field 'ivStep01'", ImageView.class);
        target.ivStep02 = Utils.findRequiredViewAsType(source, R.id.iv_step02, "field 'ivStep02'", ImageView.class);
        target.ivStep03 = Utils.findRequiredViewAsType(source, R.id.iv_step03, "field 'ivStep03'", ImageView.class);
        target.tvStepTime01 = Utils.findRequiredViewAsType(source, R.id.tv_step_time01, "field 'tvStepTime01'", TextView.class);
        target.tvStepTime02 = Utils.findRequiredViewAsType(source, R.id.tv_step_time02, "field 'tvStepTime02'", TextView.class);
        target.tvStepTime03 = Utils.findRequiredViewAsType(source, R.id.tv_step_time03, "field 'tvStepTime03'", TextView.class);
        target.tvGap = Utils.findRequiredViewAsType(source, R.id.tv_gap, "field 'tvGap'", TextView.class);
        target.rl01 = Utils.findRequiredViewAsType(source, R.id.rl01, "field 'rl01'", RelativeLayout.class);
        target.tvDetialMsg = Utils.findRequiredViewAsType(source, R.id.tv_detial_msg, "field 'tvDetialMsg'", TextView.class);
        target.itemChlidImage = Utils.findRequiredViewAsType(source, R.id.item_chlid_image, "field 'itemChlidImage'", ImageView.class);
        target.itemChlidName = Utils.findRequiredViewAsType(source, R.id.item_chlid_name, "field 'itemChlidName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvSpce = Utils.findRequiredViewAsType(source, R.id.tv_spce, "field 'tvSpce'", TextView.class);
        target.tvDetail01 = Utils.findRequiredViewAsType(source, R.id.tv_detail01, "field 'tvDetail01'", TextView.class);
        target.tvDetail02 = Utils.findRequiredViewAsType(source, R.id.tv_detail02, "field 'tvDetail02'", TextView.class);
        target.tvDetail03 = Utils.findRequiredViewAsType(source, R.id.tv_detail03, "field 'tvDetail03'", TextView.class);
        target.tvDetail04 = Utils.findRequiredViewAsType(source, R.id.tv_detail04, "field 'tvDetail04'", TextView.class);
        target.tvStepLine1 = Utils.findRequiredViewAsType(source, R.id.tv_step_line1, "field 'tvStepLine1'", TextView.class);
        target.tvStepLine2 = Utils.findRequiredViewAsType(source, R.id.tv_step_line2, "field 'tvStepLine2'", TextView.class);
        target.tvStepLine3 = Utils.findRequiredViewAsType(source, R.id.tv_step_line3, "field 'tvStepLine3'", TextView.class);
        target.tvStepLine4 = Utils.findRequiredViewAsType(source, R.id.tv_step_line4, "field 'tvStepLine4'", TextView.class);
    }

    /**
     * Clears the fields in the same set the constructor filled. A field added to the constructor
     * must also be nulled here, or it keeps its view after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws here, before it could fail on the already
        // nulled submitView.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvDetailTitle = null;
        target.tvDetialTime = null;
        target.tvDetialCustomer = null;
        target.tvAfterMarketExplain01 = null;
        target.tvAfterMarketExplain02 = null;
        target.tvSubmit = null;
        target.ll01 = null;
        target.ll02 = null;
        target.tvDetial01 = null;
        target.tvDetialPrice = null;
        target.tvDetialType = null;
        target.tvDetialTypePrice = null;
        target.ivStep01 = null;
        target.ivStep02 = null;
        target.ivStep03 = null;
        target.tvStepTime01 = null;
        target.tvStepTime02 = null;
        target.tvStepTime03 = null;
        target.tvGap = null;
        target.rl01 = null;
        target.tvDetialMsg = null;
        target.itemChlidImage = null;
        target.itemChlidName = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.tvSpce = null;
        target.tvDetail01 = null;
        target.tvDetail02 = null;
        target.tvDetail03 = null;
        target.tvDetail04 = null;
        target.tvStepLine1 = null;
        target.tvStepLine2 = null;
        target.tvStepLine3 = null;
        target.tvStepLine4 = null;

        // Removing the listener drops the anonymous class that captured target, so the submit view
        // no longer keeps the activity reachable.
        submitView.setOnClickListener(null);
        submitView = null;

        // Cleared last, so the null check at the top marks this binding as used up.
        this.target = null;
    }
}
