/*
 * Payment-success screen. It shows the paid amount from the "finalprice" extra and applies a green
 * theme when zoneId is "1". Its two buttons act according to the INTENT_TYPE extra and then close
 * the screen. For "WaitPaymentFragment" the buttons post events on the default EventBus; for the
 * other known types they open the order list or the main screen.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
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
import cn.lanmeria.shangchaitong.eventbus.WeChatPayBack;

import com.jaeger.library.StatusBarUtil;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.TextsUtils;

import org.greenrobot.eventbus.EventBus;

public class PayOverActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.button40)
    TextView button40;
    @BindView(R.id.button41)
    TextView button41;
    @BindView(R.id.button42)
    TextView button42;
    /**
     * INTENT_TYPE extra. Only four values are matched in onClick; any other value, or null, makes
     * both buttons just close the screen.
     */
    private String type;

    @Override
    public void initView() {
        setContentView(R.layout.pay_over);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        type=getIntent().getStringExtra("INTENT_TYPE");
        // TextUtils.equals tolerates a missing extra, and only the exact value "1" switches the
        // theme.
        if (TextUtils.equals(getIntent().getStringExtra("zoneId"), "1")) {
            llTop.setBackgroundColor(ContextCompat.getColor(this, R.color.color63d017));
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color63d017), 0);
            Drawable drawable = getResources().getDrawable(R.mipmap.iv_back_white);
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);
            tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            button41.setBackgroundResource(R.drawable.shape_item_normal_bg_health);
            button42.setBackgroundResource(R.drawable.shape3_health);
        }
    }

    @Override
    public void addData() {
        String finalprice=getIntent().getStringExtra("finalprice");
        // A missing amount falls back to "0.00" through TextsUtils.isEmptys, which is shown after
        // the currency prefix.
        button40.setText(getString(R.string.money_code)+ TextsUtils.isEmptys(finalprice,"0.00"));
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.pay_success));
    }

    @Override
    @OnClick({R.id.button41, R.id.button42})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button41:
                // With this type, nothing is started here. The event is posted with code 2, and
                // its subscribers decide what happens next.
                if ("WaitPaymentFragment".equals(type)){
                    EventBus.getDefault().post(new WeChatPayBack("\u5fae\u4fe1\u652f\u4ed8\u8ba2\u5355WaitPaymentFragment",2));
                }else if ("Inspect".equals(type)){
                    startActivity(new Intent(this, OrderAllActivity.class));
                }else if ("Purchase".equals(type)){
                    startActivity(new Intent(this, OrderAllActivity.class));
                }else if ("GoodShop".equals(type)){
                    startActivity(new Intent(this, OrderAllActivity.class));
                }
                break;
            case R.id.button42:
                // Same type as above, but the event is posted with code 1.
                if ("WaitPaymentFragment".equals(type)){
                    EventBus.getDefault().post(new WeChatPayBack("\u5fae\u4fe1\u652f\u4ed8\u9996\u9875WaitPaymentFragment",1));
                }else if ("Inspect".equals(type)){
                    startActivity(new Intent(this, MainActivity.class));
                }else if ("Purchase".equals(type)){
                    // With Purchase, nothing is opened here; the screen simply closes.
                    finish();
                }else if ("GoodShop".equals(type)){
                    startActivity(new Intent(this, MainActivity.class));
                }

                break;
        }
        // Runs after every click, whatever branch ran, so this screen always leaves the back
        // stack.
        finish();
    }

}
