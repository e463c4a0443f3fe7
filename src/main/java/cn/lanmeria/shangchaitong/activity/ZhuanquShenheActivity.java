/*
 * Static notice screen with empty data hooks. It uses the same shenhe_title string as
 * ShenHeActivity, but its own activity_zhuanqu_shenhe layout.
 */
package cn.lanmeria.shangchaitong.activity;

import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;

import com.norvivex.common.base.BaseActivity;

/**
 * 专区会员升级审核中的提示页
 */
public class ZhuanquShenheActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_zhuanqu_shenhe);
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
