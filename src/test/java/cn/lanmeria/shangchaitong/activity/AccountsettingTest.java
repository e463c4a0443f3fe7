/*
 * Drives the account settings flow end to end against the test server. The test logs in, opens the
 * member centre, taps the avatar to capture the intent carrying the serialized user, and starts
 * the settings screen from that intent. It then checks the change-password intent and the logout
 * path. Logout must finish the screen, clear the login flag and the stored token, and leave the
 * member centre showing its logged-out entry after a pause and resume.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.norvivex.common.base.BaseApplication;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.UserInfoUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 账户设置: 会员中心点头像, 带 user 打开; 修改密码; 退出登录后会员中心显示未登录
 */
public class AccountsettingTest extends ServerTestBase {

    @Test
    public void showsTheUserChangesPasswordAndLogsOut() throws Exception {
        login(PHONE, PASSWORD);
        ActivityController<MainActivity> c = openMemberCentre("演示用户");
        // The intent is captured from the tap rather than built by hand, so the test checks what
        // the member centre actually passes on.
        Intent in = opened(c.get(), R.id.imageView3);
        assertEquals(PHONE, ((Relogin.UserBean) in.getSerializableExtra("user")).getUserListPhone());
        Accountsetting a = start(Accountsetting.class, in);
        assertEquals("账户设置", text(a, R.id.tv_base_title));
        assertEquals("演示用户", text(a, R.id.tv_nickname));
        // The phone is shown masked, with its middle four digits replaced.
        assertEquals("138****0000", text(a, R.id.tv_phone));
        assertEquals("https://www.shop-portal.example/upload/head/1.png", glideUrl((ImageView) a.findViewById(R.id.iv_head)));

        // 修改密码: 不带 login 标记的找回密码页
        Intent psw = opened(a, R.id.tv_change_psw);
        assertNull(psw.getStringExtra("INTENT_TYPE"));
        assertEquals("修改密码", text(start(ForgetPswActivity.class, psw), R.id.tv_base_title));

        // 退出登录: 回到会员中心是未登录的样子, 点入口去登录
        tap(a.findViewById(R.id.tv_logout));
        assertTrue(a.isFinishing());
        // The default passed is true, so this only passes if logout wrote false, not if the key
        // were merely missing.
        assertFalse(SPutils.getBoolean(BaseApplication.applicationContext, "isLogin", true));
        // 存的 token 已清: 之后的请求(包括退出时发的刷新)都不带它
        assertTrue(TextsUtils.isEmpty(UserInfoUtil.getToken(BaseApplication.applicationContext)));
        // Pausing and resuming makes the member centre redraw from the cleared login state;
        // waitUntil polls because that redraw may finish later.
        c.pause().resume();
        waitUntil(() -> "点击登录".equals(text(c.get(), R.id.weidenglu)));
        // Once logged out, the order entry leads to the re-login screen instead of an order list.
        assertEquals(ReLoginActivity.class.getName(), opened(c.get(), R.id.tv_order_all).getComponent().getClassName());
    }
}
