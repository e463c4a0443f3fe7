/*
 * Static notice screen shown while company details are under review. It sets only its layout and
 * the shenhe_title string; initData and addData do nothing.
 */
package cn.lanmeria.shangchaitong.activity;

import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;

import com.norvivex.common.base.BaseActivity;

/**
 * 企业资料审核中的提示页
 */
public class ShenHeActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_shen_he);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.shenhe_title));
    }
}
