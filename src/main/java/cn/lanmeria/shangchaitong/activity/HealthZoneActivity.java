/*
 * Hosts four fragments, each labelled by a string resource, in fl_health_mains and switches them
 * with a bottom bar. initData hides the inherited top bar and builds the bar. The status bar is
 * made translucent at start and again whenever a bottom item is chosen.
 */
package cn.lanmeria.shangchaitong.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.fragment.ClassifyFragment;
import cn.lanmeria.shangchaitong.fragment.HealthHomeFragment;
import cn.lanmeria.shangchaitong.fragment.HealthMineFragment;
import cn.lanmeria.shangchaitong.fragment.PurchaseFragment;

import com.jaeger.library.StatusBarUtil;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.wight.BottomBar;

public class HealthZoneActivity extends BaseActivity {
    @BindView(R.id.fl_health_mains)
    FrameLayout flMains;
    @BindView(R.id.bottom)
    BottomBar bottom;

    @Override
    public void initView() {
        setContentView(R.layout.activity_health_zone);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        llTop.setVisibility(View.GONE);
        initBottom();
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    /**
     * 初始底部导航栏
     */
    private void initBottom() {
        bottom.setOnItemListener(new BottomBar.OnItemListener() {
            @Override
            public void onItem(int position) {
                // Reapplies the fragment form of the translucent status bar each time a bottom
                // item is chosen.
                StatusBarUtil.setTranslucentForImageViewInFragment(HealthZoneActivity.this, 0, null);
            }
        });

        // Both fragments get zone id "1" before they are added, the same fixed zone the search
        // screen sends.
        ClassifyFragment classify = new ClassifyFragment();
        classify.setZoneId("1");
        PurchaseFragment shopCar = new PurchaseFragment();
        shopCar.setZoneId("1");

        // Items are added in display order, each with its selected and unselected icon;
        // defaultIndext(0) then opens the first one.
        bottom.init(getSupportFragmentManager(), R.id.fl_health_mains, this)
                .addItem(getString(R.string.home_page), R.drawable.iv_health_home_true, R.drawable.iv_health_home_false, new HealthHomeFragment(), false)
                .addItem(getString(R.string.home_type), R.drawable.iv_health_type_true, R.drawable.iv_health_type_false, classify, false)
                .addItem(getString(R.string.shop_care), R.drawable.iv_health_car_true, R.drawable.iv_health_car_false, shopCar, false)
                .addItem(getString(R.string.mine), R.drawable.iv_health_mine_true, R.drawable.iv_health_mine_false, new HealthMineFragment(), false)
                .defaultIndext(0);
    }
}
