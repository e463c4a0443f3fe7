/*
 * Shows the registration agreement as a static screen: initView only sets the layout, initData and
 * addData do nothing, and the title bar shows the register_agreement string.
 */
package cn.lanmeria.shangchaitong.activity;

import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;

import com.norvivex.common.base.BaseActivity;

/**
 * 注册协议
 */
public class RegisterAgreementActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_register_agreement);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.register_agreement));
    }
}
