/*
 * Runs the forgotten-password screen: a phone number, an SMS code, a new password and its
 * confirmation are collected, and the new password is sent to the server. The code button first
 * checks the phone number. It then starts the TimeCount countdown and requests a code with a GET.
 * The submit button checks that all four fields are filled and that both passwords match before it
 * posts them. The activity also overrides touch dispatch so that a tap outside the focused text
 * field clears its focus and hides the keyboard.
 */
package cn.lanmeria.shangchaitong.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RegisBean;
import cn.lanmeria.shangchaitong.bean.RpRegister;
import cn.lanmeria.shangchaitong.utils.TimeCount;

import com.norvivex.common.base.BaseActivity;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.RegExpUtils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.ClearEditText;

/**
 * 忘记密码
 */
public class ForgetPswActivity extends BaseActivity {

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
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * The screen title picks one of two strings from this value: "login" gives forgetpsw05 and
     * anything else, null included, gives forgetpsw06.
     */
    private String type;
    /**
     * Stays null until the first onResume, so startTimer and onDestroy check it for null.
     */
    private TimeCount timeCount;

    @Override
    public void initView() {
        setContentView(R.layout.activity_forget_psw);
        ButterKnife.bind(this);
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        if (TextUtils.equals("login", type)) {
            tvTitle.setText(getString(R.string.forgetpsw05));
        } else {
            tvTitle.setText(getString(R.string.forgetpsw06));
        }
    }

    @Override
    public void initData() {
        // Both password fields mask their input. The phone field is capped at 11 characters.
        rephone.setHint(getString(R.string.forgetpsw01)).setInputType(InputType.TYPE_CLASS_NUMBER).setMaxLength(11);
        etPsw.setHint(getString(R.string.forgetpsw02)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD).setMaxLength(20);
        etSurePsw.setHint(getString(R.string.forgetpsw03)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD).setMaxLength(20);

        // The value is read from the launching intent under the key "INTENT_TYPE".
        type = getIntent().getStringExtra("INTENT_TYPE");
    }

    @Override
    public void addData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The TimeCount for the code button is built on the first resume only, so a running
        // countdown goes on after a return: 120000 ms in total with a 1000 ms tick, which is 120
        // one-second steps. onDestroy cancels it.
        if (timeCount == null) {
            timeCount = new TimeCount(ForgetPswActivity.this, playcode, 120000, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that it cannot tick against the views of a destroyed activity.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @OnClick({R.id.playcode, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.playcode:

                initdate();
                break;
            case R.id.tv_register:
                //忘记密码
                updataPsw();


                break;
        }

    }

    /**
     * Reads the four fields and stops with a toast if any one is empty or the two passwords
     * differ. The phone format is checked only when a code is requested, not here.
     */
    private void updataPsw() {
        String phonenumber = rephone.getText();
        String codenumber = TextsUtils.getTexts(recode);
        String psw = etPsw.getText();
        String surepsw = etSurePsw.getText();
        if (TextsUtils.isEmpty(phonenumber) || TextsUtils.isEmpty(psw) || TextsUtils.isEmpty(surepsw) || TextsUtils.isEmpty(codenumber)) {
            Uiutils.showToast("数据不完整请检查！");
            return;
        }
        if (!TextUtils.equals(psw, surepsw)) {
            Uiutils.showToast("两次输入密码不一致！");
            return;
        }
        // The new password travels in the POST form, not in the URL.
        HttpParams params = new HttpParams();
        params.put("userListPhone", phonenumber);
        params.put("userListPassword", psw);
        params.put("kaptcha", codenumber);
        // The listener finishes the activity only when the parsed code is 1. Any other code leaves
        // the screen open with no message.
        HttpUtils.postParams(this, "/appaddUser/register", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpRegister rpRegister = JsonParseUtil.jsonToBeen(json, RpRegister.class);
                if (rpRegister.getCode() == 1) {
                    finish();
                }

            }
        });

    }

    /**
     * Requests an SMS code for the entered phone number. An empty number and a number that
     * RegExpUtils rejects each stop with their own toast before any request is made.
     */
    private void initdate() {
        String phonenumber = rephone.getText();
        if (TextsUtils.isEmpty(phonenumber)) {
            Uiutils.showToast("请输入电话号码");
            return;
        }
        if (!RegExpUtils.isPhoneNumber(phonenumber)) {
            Uiutils.showToast("电话号码格式不正确");
            return;
        }
        // The countdown starts before the GET is sent, so it runs whether or not the request later
        // succeeds.
        startTimer();
        // The phone number goes into the query string as typed, and its format has already been
        // checked above.
        HttpUtils.useGet(this, "/appaddUser/sendKaptcha" + "?userListPhone="
                + phonenumber + "&what=2", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RegisBean regisBean = JsonParseUtil.jsonToBeen(json, RegisBean.class);
                // The server message is shown only on code 1, so other replies give no toast here.
                if (regisBean.getCode() == 1) {
                    Uiutils.showToast(regisBean.getMessage());
                }
            }
        });
    }

    /**
     * Does nothing before the first onResume has created the TimeCount.
     */
    private void startTimer() {
        if (timeCount != null) {
            timeCount.start();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Only a press-down event can hide the keyboard. isShouldHideInput also clears the
            // field's focus when it returns true.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }

            return super.dispatchTouchEvent(ev);
        }

        // Other actions go to the window first and fall back to onTouchEvent if the window does
        // not consume them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-screen rectangle. In that case it also clears that view's focus. A null view or a view
     * that is not an EditText gives false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};

            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict. For example, a field at (100, 300) that is 200 wide and 50
            // high spans 100 to 300 on x and 300 to 350 on y. A touch at raw (150, 320) is inside,
            // while one at (150, 400) is outside, so focus is cleared.
            boolean isInEt = (event.getRawX() > left) && (event.getRawX() < right)
                    && (event.getRawY() > top) && (event.getRawY() < bottom);
            if (isInEt) {
                return false;
            } else {
                v.clearFocus();
                return true;
            }
        }

        return false;
    }
}
