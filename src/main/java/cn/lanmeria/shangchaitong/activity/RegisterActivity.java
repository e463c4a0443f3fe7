/*
 * Collects a phone number, an SMS code and a password typed twice, and posts them as the first
 * registration step. On success, the phone number and password go into the RqRegister object that
 * is carried between registration screens, and the user moves on to RegisterCompanyActivity. The
 * register button is enabled only while the agreement checkbox is checked, and register() checks
 * the box again. The send-code button starts a countdown that is created in onResume and cancelled
 * in onDestroy. A touch outside a focused text field hides the keyboard.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RegisBean;
import cn.lanmeria.shangchaitong.bean.RpRegister;
import cn.lanmeria.shangchaitong.bean.RqRegister;
import cn.lanmeria.shangchaitong.utils.TimeCount;

import com.norvivex.common.base.BaseActivity;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.RegExpUtils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.ClearEditText;

public class RegisterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.rephone)
    ClearEditText rephone;
    @BindView(R.id.recode)
    EditText recode;
    @BindView(R.id.playcode)
    TextView playcode;
    @BindView(R.id.et_psw)
    ClearEditText etPsw;
    @BindView(R.id.et_sure_psw)
    ClearEditText etSurePsw;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Holds registration data shared across the steps. It comes from the launching intent when
     * present, otherwise addData creates it empty. It is filled with the phone number and password
     * only after the server accepts this step.
     */
    private RqRegister rqRegister;
    /**
     * Created once in onResume and cancelled in onDestroy. startTimer skips it while it is still
     * null.
     */
    private TimeCount timeCount;

    @Override
    public void initView() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        rephone
                .setHint(getString(R.string.login03))
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setMaxLength(11);
        etPsw
                .setHint(getString(R.string.login11))
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setMaxLength(20);
        etSurePsw
                .setHint(getString(R.string.forgetpsw03))
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setMaxLength(20);

        checkBox.setOnCheckedChangeListener(this);


        // getSerializableExtra returns null when the intent has no rqRegister extra, and addData
        // handles that case.
        rqRegister = (RqRegister) getIntent().getSerializableExtra("rqRegister");
    }

    @Override
    public void addData() {
        // Expects initData to have read the extra first. When an RqRegister arrived, the phone
        // field and both password fields are refilled from it. The confirmation field gets the
        // same stored password, so the two match.
        if (rqRegister == null) {
            rqRegister = new RqRegister();
        } else {
            rephone.setText(rqRegister.getUserListPhone());
            etPsw.setText(rqRegister.getUserListPassword());
            etSurePsw.setText(rqRegister.getUserListPassword());
        }
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.register01));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 只建一次: 回到页面时接着走已在跑的倒计时, 关页时取消的就是它
        if (timeCount == null) {
            timeCount = new TimeCount(this, playcode, 120000, 1000);//构造倒计时对象
        }

    }

    @OnClick({R.id.playcode, R.id.tv_agreement, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.playcode:
                //发送验证码
                initdate();
                break;
            case R.id.tv_agreement:
                //查看协议
                startActivity(new Intent(this, RegisterAgreementActivity.class));

                break;
            case R.id.tv_register:
                //注册
                register();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking disables the button and dims it to half opacity. A disabled view gets no
        // clicks, so register() is not reached.
        if (isChecked) {
            tvRegister.setEnabled(true);
            tvRegister.setAlpha(1);
        } else {
            tvRegister.setEnabled(false);
            tvRegister.setAlpha((float) 0.5);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Checks that every field is filled and the agreement is accepted, then that both passwords
     * match. It then posts the phone number, password and SMS code as a form.
     */
    private void register() {
        final String phonenumber = rephone.getText();
        String codenumber = TextsUtils.getTexts(recode);
        final String psw = etPsw.getText();
        final String surepsw = etSurePsw.getText();
        // The agreement flag is part of the completeness check below, so an unchecked box gets the
        // same incomplete-data toast as an empty field.
        boolean b = checkBox.isChecked();

        if (TextsUtils.isEmpty(phonenumber) || TextsUtils.isEmpty(psw) || TextsUtils.isEmpty(surepsw) || TextsUtils.isEmpty(codenumber) || !b) {
            Uiutils.showToast("数据不完整请检查！");
            return;
        }

        // TextUtils.equals compares the text contents, not the string references. This runs only
        // after the emptiness check has passed.
        if (!TextUtils.equals(psw, surepsw)) {
            Uiutils.showToast("两次输入密码不一致！");
            return;
        }


        HttpParams params = new HttpParams();
        params.put("userListPhone", phonenumber);
        params.put("userListPassword", psw);
        params.put("kaptcha", codenumber);

        HttpUtils.postParams(this, "/appaddUser/register", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {

                RpRegister rpRegister = JsonParseUtil.jsonToBeen(json, RpRegister.class);
                // Only code 1 moves on. phonenumber and psw are final so that this callback can
                // read them.
                if (rpRegister.getCode() == 1) {
                    Intent in = new Intent(RegisterActivity.this, RegisterCompanyActivity.class);
                    // The values from this step are copied into rqRegister only after the server
                    // accepts them. The object then goes to the next screen, and this one
                    // finishes.
                    rqRegister.setUserListPhone(phonenumber);
                    rqRegister.setUserListPassword(psw);
                    in.putExtra("rqRegister", rqRegister);
                    startActivity(in);
                    finish();

                }
            }
        });
    }

    /**
     * Same flow as the login screen's code request, but with a different endpoint and an extra
     * what=1 parameter. The countdown starts before the response arrives.
     */
    private void initdate() {
        String phonenumber = rephone.getText();
        if (TextsUtils.isEmpty(phonenumber)) {
            Uiutils.showToast("请输入电话号码");
            return;
        } else if (!RegExpUtils.isPhoneNumber(phonenumber)) {
            Uiutils.showToast("电话号码格式不正确");
            return;
        }
        startTimer();
        HttpUtils.useGet(this, "/appaddUser/sendKaptcha?userListPhone=" + phonenumber + "&what=1", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {

                RegisBean regisBean = JsonParseUtil.jsonToBeen(json, RegisBean.class);
                if (regisBean.getCode() == 1) {
                    Uiutils.showToast(regisBean.getMessage());
                }
            }
        });
    }

    private void startTimer() {
        if (timeCount != null) {
            timeCount.start();//开始计时
        }
    }

    /**
     * 点击其他区域，输入法隐藏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent pEv) {
        // On ACTION_DOWN, a touch outside the focused EditText hides the keyboard, and the event
        // is still dispatched normally.
        if (pEv.getAction() == MotionEvent.ACTION_DOWN) {
            //隐藏键盘
            View view = getCurrentFocus();
            if (isShouldHideInput(view, pEv)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(pEv);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(pEv)) {
            return true;
        }
        return onTouchEvent(pEv);
    }

    /**
     * Uses strict comparisons on raw screen coordinates, so a touch on the field's exact edge
     * counts as outside and clears its focus.
     */
    private boolean isShouldHideInput(View pView, MotionEvent pEv) {
        if (pView != null && (pView instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            pView.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + pView.getHeight();
            int right = left + pView.getWidth();
            if (pEv.getRawX() > left && pEv.getRawX() < right && pEv.getRawY() > top && pEv.getRawY() < bottom) {
                //点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                pView.clearFocus();
                return true;
            }
        }
        return false;
    }

}
