/*
 * Final registration screen. It only sets its layout and title, and tapping the finish view closes
 * it, revealing whichever screen lies beneath it on the back stack.
 */
package cn.lanmeria.shangchaitong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;

import com.norvivex.common.base.BaseActivity;

/**
 * 注册成功;完成后回到登录页,用新账号登录
 */
public class RegisterSuccessActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_register_success);
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result or extra is set, so this tap ends the screen the same way the back key
                // does.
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
        tvTitle.setText(getString(R.string.register_success));
    }
}
