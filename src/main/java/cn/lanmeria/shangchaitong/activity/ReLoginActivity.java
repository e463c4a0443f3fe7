/*
 * Signs a user in either with a phone number and SMS code or with a phone number and password,
 * switched by two tabs. The selected state of tvPhone decides which input field login() reads and
 * which request it sends. initData sizes the header image and configures the input fields.
 * onResume creates the countdown that the send-code button starts, and onDestroy cancels it. A
 * successful login stores the returned user info, marks the user as logged in, clears the stored
 * IM token, closes the websocket heartbeat and connection, and finishes the screen. A touch
 * outside a focused text field hides the soft keyboard.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RegisBean;
import cn.lanmeria.shangchaitong.utils.TimeCount;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.im.immine.StartChatSet;
import com.im.immine.WsManager;
import com.norvivex.common.base.BaseIvActivity;
import com.norvivex.common.been.Relogin;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.RegExpUtils;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.utils.UserInforM;
import com.norvivex.common.wight.ClearEditText;

@Route(path = "/activity/login")
public class ReLoginActivity extends BaseIvActivity implements View.OnClickListener {
    @BindView(R.id.iv_login_bg)
    ImageView ivLoginBg;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code_line)
    TextView tvCodeLine;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.recode)
    EditText recode;
    @BindView(R.id.playcode)
    TextView playcode;
    @BindView(R.id.tv_forget_psw)
    TextView tvForgetPsw;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.rephone)
    ClearEditText rephone;
    @BindView(R.id.recode_clear)
    ClearEditText recodeClear;
    @BindView(R.id.btgo)
    TextView btgo;
    /**
     * Built in onResume, not in initData, and stays null until then. startTimer checks for null,
     * so it does nothing before the first onResume.
     */
    private TimeCount timeCount;
    private StartChatSet startChatSet;

    @Override
    public void initView() {
        setContentView(R.layout.activity_re_login);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {


        int screenWidth = Uiutils.getScreenWidth(this);
        // Keeps the header image at a 375:231 width-to-height ratio using integer division. A
        // 1080-pixel-wide screen gives 1080 * 231 / 375 = 665.
        int height = screenWidth * 231 / 375;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, height);
        ivLoginBg.setLayoutParams(layoutParams);
        // The phone field takes digits only, up to 11 characters.
        rephone
                .setHint(getString(R.string.login03))
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setMaxLength(11);
        // The password field masks its input and takes up to 20 characters. It is used only in the
        // password tab.
        recodeClear
                .setHint(getString(R.string.login11))
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setMaxLength(20);
        // The screen starts in SMS-code mode. login() reads tvPhone.isSelected() to choose between
        // the code request and the password request.
        tvPhone.setSelected(true);


        startChatSet = new StartChatSet(this, "3");



    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("");
        // setCompoundDrawables draws nothing unless the drawable has bounds, so its own minimum
        // size is set first.
        Drawable drawables = getResources().getDrawable(R.mipmap.iv_back_white);
        drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
        tvLeft.setCompoundDrawables(drawables, null, null, null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 只建一次: 回到页面时接着走已在跑的倒计时, 关页时取消的就是它
        if (timeCount == null) {
            timeCount = new TimeCount(this, playcode, 120000, 1000);//构造倒计时对象
        }

    }

    @OnClick({R.id.btgo, R.id.playcode, R.id.tv_forget_psw, R.id.tv_num, R.id.tv_phone, R.id.tv_register})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btgo:
                //登录
                login();
                break;
            case R.id.playcode:
                //发送验证码
                initdate();
                break;
            case R.id.tv_forget_psw:
                //忘记密码
                Intent intent = new Intent(this, ForgetPswActivity.class);
                intent.putExtra("INTENT_TYPE", "login");
                startActivity(intent);
                break;
            case R.id.tv_num:
                //账号登录
                tvPhone.setSelected(false);
                tvNum.setSelected(true);
                tvCodeLine.setVisibility(View.GONE);
                playcode.setVisibility(View.GONE);
                tvLine.setVisibility(View.VISIBLE);
                tvForgetPsw.setVisibility(View.VISIBLE);
                recodeClear.setVisibility(View.VISIBLE);
                recode.setVisibility(View.GONE);
                // Each switch empties the field that becomes visible, so login() never reads a
                // value typed before the switch.
                recodeClear.setText("");

                break;
            case R.id.tv_phone:
                //短信验证码
                tvLine.setVisibility(View.GONE);
                tvForgetPsw.setVisibility(View.GONE);
                tvPhone.setSelected(true);
                tvNum.setSelected(false);
                tvCodeLine.setVisibility(View.VISIBLE);
                playcode.setVisibility(View.VISIBLE);
                recodeClear.setVisibility(View.GONE);
                recode.setVisibility(View.VISIBLE);
                // The SMS code field is emptied for the same reason when returning to code mode.
                recode.setText("");


                break;
            case R.id.tv_register:
                //注册
                startActivity(new Intent(this, RegisterActivity.class));

                break;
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
     * Reads the phone number and the secret from whichever field the current tab uses. In code
     * mode both go as encoded query parameters on a GET. In password mode they go in a POST form,
     * with "-A" appended to the phone number. params doubles as the mode flag: null sends a GET
     * and non-null sends a POST.
     */
    private void login() {
        String phonenumber = rephone.getText();
        String codenumber;
        String url;
        HttpParams params = null;
        if (tvPhone.isSelected()) {
            codenumber = TextsUtils.getTexts(recode);
            // Uri.encode escapes characters such as & and =, so typed input cannot split into
            // extra query parameters.
            url = "/app/register?userListPhone=" + Uri.encode(phonenumber) + "&kaptcha=" + Uri.encode(codenumber);
        } else {
            codenumber = recodeClear.getText();
            //登录: 密码放在 POST 表单里, 不进网址
            url = "/app/hponeLogin";
            params = new HttpParams();
            params.put("userListPhone", phonenumber + "-A");
            params.put("userListPassword", codenumber);
        }
        // The URL and form are built before this check, but nothing is sent when either value is
        // empty. An empty field returns here after showing a toast.
        if (TextsUtils.isEmpty(phonenumber) || TextsUtils.isEmpty(codenumber)) {
            Uiutils.showToast("数据不完整请检查！");
            return;
        }
        HttpUtils.onResultListener listener = new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {

                Relogin relogin = JsonParseUtil.jsonToBeen(json, Relogin.class);
                // Only code 1 is handled. Any other code leaves the screen open, and this listener
                // shows nothing.
                if (relogin.getCode() == 1) {
                    UserInforM.saveUserInfor(ReLoginActivity.this, relogin);
                    SPutils.setBoolean(ReLoginActivity.this, "isLogin", true);
                    // Clearing the stored IM token and closing the socket ends any chat connection
                    // from the earlier session before this screen finishes.
                    SPutils.setString(ReLoginActivity.this, "imAppToken", "");
                    WsManager.getInstance().cancelHeartbeat();
                    WsManager.getInstance().disconnect();
                    finish();
                }

            }
        };
        if (params == null) {
            HttpUtils.useGet(this, url, true, listener);
        } else {
            HttpUtils.postParams(this, url, true, params, listener);
        }
    }


    /**
     * Validates the phone number, starts the countdown and then sends the code request. The timer
     * starts before any response arrives, so it runs even if the request fails.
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
        HttpUtils.useGet(this, "/app/sendKaptcha?userListPhone=" + phonenumber, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {

                RegisBean regisBean = JsonParseUtil.jsonToBeen(json, RegisBean.class);
                // The server message is shown only for code 1. Other codes show nothing here.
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
        // Keyboard hiding is checked only on ACTION_DOWN, at the start of a tap. The event still
        // goes on to normal dispatch afterwards.
        if (pEv.getAction() == MotionEvent.ACTION_DOWN) {
            //隐藏键盘
            View view = getCurrentFocus();
            // isShouldHideInput returns true only when an EditText holds focus, so view is
            // non-null whenever getWindowToken is reached.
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
     * Compares the raw screen coordinates of the touch with the focused field's on-screen
     * rectangle, using strict comparisons. A touch on the exact edge counts as outside: for a
     * field at left 100 with width 200, rawX 300 is outside. A touch outside also clears the
     * field's focus.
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
        // When focus is null or not an EditText, the keyboard is never hidden.
        return false;
    }
}
