/*
 * Payment-failure screen. It shows the amount from the "finalprice" extra, using "0.00" when the
 * extra is missing, and applies the same green theme as the success screen when zoneId is "1".
 * Both buttons only close the screen.
 */
package cn.lanmeria.shangchaitong.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;

import com.jaeger.library.StatusBarUtil;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.TextsUtils;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.button39)
    TextView button39;
    @BindView(R.id.button38)
    ImageView button38;
    @BindView(R.id.giveuppay)
    TextView giveuppay;
    @BindView(R.id.resetpay)
    TextView resetpay;
    private String type;

    @Override
    public void initView() {
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        String finalprice=getIntent().getStringExtra("finalprice");
        // The amount is shown with the currency prefix, so a missing "finalprice" displays as the
        // prefix followed by "0.00".
        button39.setText(getString(R.string.money_code)+TextsUtils.isEmptys(finalprice,"0.00"));
        type=getIntent().getStringExtra("INTENT_TYPE");
        // Only the exact value "1" switches the bar, status bar, back icon and both buttons to the
        // green theme. TextUtils.equals also accepts a missing extra.
        if (TextUtils.equals(getIntent().getStringExtra("zoneId"), "1")) {
            llTop.setBackgroundColor(ContextCompat.getColor(this, R.color.color63d017));
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color63d017), 0);
            Drawable drawable = getResources().getDrawable(R.mipmap.iv_back_white);
            // setCompoundDrawables draws using these bounds, so they are set to the drawable's
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);
            tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            resetpay.setBackgroundResource(R.drawable.shape_item_normal_bg_health);
            giveuppay.setBackgroundResource(R.drawable.shape3_health);
        }
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        // The title is set here rather than in the layout, inside BaseActivity's title callback.
        tvTitle.setText(getString(R.string.pay_error));
    }

    /**
     * Both buttons take the same path and close this screen, which returns the user to the screen
     * underneath.
     */
    @OnClick({R.id.giveuppay, R.id.resetpay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.giveuppay:
                finish();
                break;
            case R.id.resetpay:
               finish();
                break;
        }
    }

}
