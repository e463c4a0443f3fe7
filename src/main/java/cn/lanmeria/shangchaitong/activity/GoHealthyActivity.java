/*
 * A single-button screen that opens HealthZoneActivity and then finishes itself, so going back
 * from the health zone does not return here. The title shows the health zone string, and initData
 * and addData do nothing.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;

import com.norvivex.common.base.BaseActivity;

/**
 * VIP 会员审核通过:进入健康专区
 */
public class GoHealthyActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_go_healthy);
        findViewById(R.id.tv_go_healthy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GoHealthyActivity.this, HealthZoneActivity.class));
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.health_zone));
    }
}
