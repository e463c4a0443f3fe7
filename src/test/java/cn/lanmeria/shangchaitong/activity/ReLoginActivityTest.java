/*
 * Robolectric tests for login, registration, password reset and re-login after the server drops a
 * token. Each flow starts from MainActivity via openLogin, which keeps MainActivity's controller
 * in the field main so it can be resumed afterwards. Follow-up pages are built by open from the
 * Intents an earlier page started. Every controller goes into the shared started list, which
 * controller searches by activity. Verification codes come straight from server.store.lastCode.
 * Countdown timing is driven by idling the main Looper for set durations, and closeStopsCountdown
 * checks that destroying a page freezes its resend button.
 */
package cn.lanmeria.shangchaitong.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.UserInforM;
import com.norvivex.common.wight.ClearEditText;
import com.norvivex.common.wight.dialog.PointDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 登录(验证码/密码)、注册、忘记密码、登录失效后重新登录; 登录页都从"我的"未登录时点"全部订单"进
 */
public class ReLoginActivityTest extends ServerTestBase {

    /**
     * Set by openLogin and by the 401 test. Resuming it after a login lets the member centre
     * refresh its user name.
     */
    private ActivityController<MainActivity> main;

    @Test
    public void smsLoginFromMemberCentreClosesBackToIt() {
        ReLoginActivity login = openLogin();
        type(login, R.id.rephone, PHONE);
        tap(login.findViewById(R.id.playcode));
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // 重发倒计时: 两分钟里按钮不能点
        TextView playcode = login.findViewById(R.id.playcode);
        // The countdown starts at 120 seconds. After idling 61 seconds the text reads 120 − 61 =
        // 59. Another 60 seconds brings the total to 121, past zero, so the label resets and the
        // button is clickable again.
        assertEquals("120秒后重发", playcode.getText().toString());
        assertFalse(playcode.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("59秒后重发", playcode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", playcode.getText().toString());
        assertTrue(playcode.isClickable());

        // Reads the code the server just issued for this phone, so the login always uses a valid
        // code.
        type(login, R.id.recode, server.store.lastCode(PHONE));
        tap(login.findViewById(R.id.btgo));
        // On success the login page finishes itself; that is the signal waited on here.
        waitUntil(login::isFinishing);
        assertTrue(SPutils.getBoolean(login, "isLogin", false));
        Relogin stored = UserInforM.getUserInfo(login);
        assertEquals(server.store.userByPhone(PHONE).token, stored.getUser().getUserToken());

        // 回到"我的": 显示已登录用户的昵称
        main.resume();
        TextView name = main.get().findViewById(R.id.weidenglu);
        waitUntil(() -> "演示用户".equals(name.getText().toString()));
    }

    @Test
    public void mistakesAreCaught() {
        ReLoginActivity login = openLogin();
        // 手机号格式不对: 不发验证码, 不倒计时
        type(login, R.id.rephone, "1380000000");
        tap(login.findViewById(R.id.playcode));
        assertEquals("电话号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("发送验证码", ((TextView) login.findViewById(R.id.playcode)).getText().toString());
        assertNull(server.store.lastCode("1380000000"));
        // 没填验证码
        type(login, R.id.rephone, "13811110000");
        // A valid phone number but no code typed is rejected locally with the incomplete-data
        // toast.
        tap(login.findViewById(R.id.btgo));
        assertEquals("数据不完整请检查！", ShadowToast.getTextOfLatestToast());
        // 验证码错
        tap(login.findViewById(R.id.playcode));
        waitUntil(() -> server.store.lastCode("13811110000") != null);
        String code = server.store.lastCode("13811110000");
        // Picks a six-digit value that is certainly not the issued code.
        type(login, R.id.recode, code.equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.btgo));
        waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(SPutils.getBoolean(login, "isLogin", false));
        // A failed code login must not create an account for an unknown phone number.
        assertNull(server.store.userByPhone("13811110000"));
        // Pausing and resuming while the countdown runs must not break it before
        // closeStopsCountdown checks the stop on destroy.
        controller(login).pause().resume();
        closeStopsCountdown(login);
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        String phone = "13922220001";
        ReLoginActivity login = openLogin();
        tap(login.findViewById(R.id.tv_register));
        RegisterActivity register = open(login, RegisterActivity.class);
        type(register, R.id.rephone, phone);
        tap(register.findViewById(R.id.playcode));
        waitUntil(() -> server.store.lastCode(phone) != null);
        type(register, R.id.recode, server.store.lastCode(phone));
        type(register, R.id.et_psw, "abc12345");
        type(register, R.id.et_sure_psw, "abc12345");
        tap(register.findViewById(R.id.tv_agreement));
        // Opening the agreement only starts RegisterAgreementActivity; the pause and resume below
        // stand in for coming back from it.
        assertEquals(RegisterAgreementActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        controller(register).pause().resume();          // 看完协议回来
        tap(register.findViewById(R.id.checkBox));
        // Once the checkbox is ticked, the register button is enabled.
        assertTrue(register.findViewById(R.id.tv_register).isEnabled());
        tap(register.findViewById(R.id.tv_register));
        waitUntil(register::isFinishing);
        closeStopsCountdown(register);

        // The company page is found among the Intents that register started, even though register
        // has already finished.
        RegisterCompanyActivity company = open(register, RegisterCompanyActivity.class);
        type(company, R.id.et_company_name, "测试机械厂");
        type(company, R.id.et_province, "江苏省");
        type(company, R.id.et_city, "南京市");
        type(company, R.id.et_county, "鼓楼区");
        tap(company.findViewById(R.id.tv_next));
        RegisterSelectActivity select = open(company, RegisterSelectActivity.class);

        // 客服列表来自服务器, 选第二个
        RecyclerView list = select.findViewById(R.id.kefulist);
        Store.Admin second = server.store.admins.get(1);
        // The list is ready once it has one row per admin in the store, so the second row can be
        // picked.
        waitUntil(() -> list.getChildCount() == server.store.admins.size());
        assertEquals(second.nickname, ((TextView) list.getChildAt(1).findViewById(R.id.kefuname)).getText().toString());
        tap(list.getChildAt(1));
        tap(select.findViewById(R.id.tv_register));
        waitUntil(select::isFinishing);
        RegisterSuccessActivity success = open(select, RegisterSuccessActivity.class);
        Store.User user = server.store.userByPhone(phone);
        // The server stores the password, the chosen admin and the company name on the new user.
        // The app also keeps the phone number locally.
        assertEquals("abc12345", user.password);
        assertEquals(second.adminId, user.adminId);
        assertEquals("测试机械厂", user.companyName);
        assertEquals(phone, UserInforM.getUserInfo(success).getUser().getUserListPhone());
        tap(success.findViewById(R.id.tv_finish));
        assertTrue(success.isFinishing());

        // 回到登录页, 用新账号和密码登录
        passwordLogin(login, phone, "abc12345");
        waitUntil(login::isFinishing);
        assertTrue(SPutils.getBoolean(login, "isLogin", false));
        assertEquals(user.token, UserInforM.getUserInfo(login).getUser().getUserToken());
    }

    @Test
    public void forgotPasswordThenLogInWithTheNewOne() {
        String phone = "13933330002";
        // Seeds an account with a known old password, so the test can show that password stops
        // working.
        server.store.addUser(phone, "old12345");
        ReLoginActivity login = openLogin();
        tap(login.findViewById(R.id.tv_num));
        // Taps tv_num first, the same first step passwordLogin takes, before opening the
        // forgotten-password page.
        tap(login.findViewById(R.id.tv_forget_psw));
        ForgetPswActivity forget = open(login, ForgetPswActivity.class);
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.tv_base_title)).getText().toString());
        type(forget, R.id.rephone, phone);
        tap(forget.findViewById(R.id.playcode));
        waitUntil(() -> server.store.lastCode(phone) != null);
        // Pause and resume during the running countdown, as if the user left to read the SMS.
        controller(forget).pause().resume();
        type(forget, R.id.recode, server.store.lastCode(phone));
        type(forget, R.id.et_psw, "new12345");
        type(forget, R.id.et_sure_psw, "new12345");
        tap(forget.findViewById(R.id.tv_register));
        waitUntil(forget::isFinishing);
        closeStopsCountdown(forget);
        assertEquals("new12345", server.store.userByPhone(phone).password);

        // 旧密码登不上, 新密码可以
        passwordLogin(login, phone, "old12345");
        // The old password is rejected with a toast and the page stays open.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        passwordLogin(login, phone, "new12345");
        waitUntil(login::isFinishing);
        assertTrue(SPutils.getBoolean(login, "isLogin", false));
    }

    @Test
    public void status401BringsTheReLoginPrompt() {
        login(PHONE, PASSWORD);
        // 服务器那边登录失效(token 作废), App 还当自己登录着
        server.store.logout(server.store.userByPhone(PHONE));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Registering the controller here lets the shared cleanup close it like the others.
        started.add(main);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PointDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // 弹在前台的页面上(不是 JsonParseUtil 给的 Application)
        assertEquals(main.get(), ((ContextWrapper) prompt.getContext()).getBaseContext());
        assertFalse(shadowOf(prompt).isCancelable());
        assertEquals("登录已过期，请重新登录", ((TextView) prompt.findViewById(R.id.tv_point_content)).getText().toString());

        // Confirming clears isLogin. The next page is started from the Application, so it is read
        // from the Application's shadow.
        tap(prompt.findViewById(R.id.tv_point_sure));
        assertFalse(SPutils.getBoolean(main.get(), "isLogin", true));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** 像用户那样: 启动 MainActivity, 点"我的", 未登录点"全部订单" */
    private ReLoginActivity openLogin() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(main);
        // Child 3 of the bottom bar is the "我的" tab.
        tap(((ViewGroup) main.get().findViewById(R.id.bottom)).getChildAt(3));
        tap(main.get().findViewById(R.id.tv_order_all));
        ReLoginActivity login = open(main.get(), ReLoginActivity.class);
        // Pausing MainActivity mirrors it going to the background while the login page is on top.
        main.pause();
        return login;
    }

    /** 打开 from 刚发出的下一个页面(跳过别的), 用它发出的 Intent */
    private <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent intent;
        // Drains started Intents until one targets cls, discarding others such as the agreement
        // page. A null Intent means cls was never started, and the assertion fails with its simple
        // name.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !cls.getName().equals(intent.getComponent().getClassName()));
        assertTrue(cls.getSimpleName() + " 没打开", intent != null);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    private static ActivityController<?> controller(Activity a) {
        // Only finds activities built through open or openLogin. For any other activity, findFirst
        // is empty and get throws NoSuchElementException.
        return started.stream().filter(c -> c.get() == a).findFirst().get();
    }

    /** 关掉页面: 重发倒计时跟着停, 按钮不再变 */
    private static void closeStopsCountdown(Activity a) {
        // Destroys the page, then idles two seconds. If a countdown tick were still scheduled, the
        // button text would change and the equality check would fail.
        controller(a).pause().stop().destroy();
        TextView playcode = a.findViewById(R.id.playcode);
        String shown = playcode.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, playcode.getText().toString());
    }

        private static void passwordLogin(ReLoginActivity login, String phone, String password) {
        // tv_num is tapped first, and the password goes into recode_clear, which type treats as a
        // ClearEditText.
        tap(login.findViewById(R.id.tv_num));
        type(login, R.id.rephone, phone);
        type(login, R.id.recode_clear, password);
        tap(login.findViewById(R.id.btgo));
    }

    /** 往输入框里打字(ClearEditText 打进它里面的 EditText) */
    private static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        // A ClearEditText is not itself an EditText, so text is typed into its inner
        // et_clear_input.
        EditText input = view instanceof ClearEditText ? view.findViewById(R.id.et_clear_input) : (EditText) view;
        input.setText(text);
    }
}
