/*
 * Exercises the launcher activity against the test server. start builds and sets up a MainActivity
 * and records its controller in the inherited started list. The tests cover which fragment and
 * icon each bottom tab shows, the double back press, starting the heart-beat service on resume,
 * storing a refreshed profile, and the version-check dialog. Tests that change the server's user
 * or version put the old value back in a finally block.
 */
package cn.lanmeria.shangchaitong.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.im.immine.HeartBeatService;
import com.norvivex.common.base.BaseApplication;
import com.norvivex.common.utils.AppUtils;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.UserInforM;
import com.norvivex.common.wight.BottomBar;
import com.norvivex.common.wight.dialog.PointDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 启动页 MainActivity: 四个标签、返回键退出、心跳服务、个人资料刷新、版本检查
 */
public class MainActivityTest extends ServerTestBase {

    private ActivityController<MainActivity> start() {
        // setup() takes the activity through create, start and resume, so the work done on launch
        // has already been sent.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        return c;
    }

    @Test
    public void startShowsFourTabsAndTapSwitches() {
        MainActivity act = start().get();
        BottomBar bottom = act.findViewById(R.id.bottom);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bottom.getChildCount(); i++) {
            // Each bottom-bar child's visible text becomes one title, in tab order.
            titles.add(texts(bottom.getChildAt(i)));
        }
        assertEquals(List.of("首页", "分类", "采购单", "我的"), titles);
        assertShown(act, 0);

        // 首页的"我的"发 MsgToSend(2): 切到第 4 个标签, 它显示时去取资料(未登录显示"点击登录")
        act.findViewById(R.id.ll_login).performClick();
        // The fourth page loads the profile only when it is shown. With no login, it shows the
        // no_login string.
        waitUntil(() -> texts(fragment(act, 3).getView()).contains(act.getString(R.string.no_login)));
        assertShown(act, 3);

        // 点"分类": 显示时才加载一级分类
        bottom.getChildAt(1).performClick();
        // The category label is matched with its line break, as it is rendered over two lines.
        waitUntil(() -> texts(fragment(act, 1).getView()).contains("办公\n用品"));
        assertShown(act, 1);
    }

    @Test
    public void guestTapsEveryTabWithoutPrompt() {
        // 每点一个标签都去要聊天 token: 没登录时服务器答未登录, 不弹"登录已过期"
        MainActivity act = start().get();
        BottomBar bottom = act.findViewById(R.id.bottom);
        for (int i = 0; i < 4; i++) {
            tap(bottom.getChildAt(i));
            // Each tap sends a chat-token request. Waiting for the answers ensures the
            // not-logged-in reply has been handled before the checks.
            waitForAnswers();
            assertShown(act, i);
        }
        // No PointDialog and no toast means the guest was never prompted.
        assertNull(pointDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** 只有第 i 个标签的页面显示, 它的图标是选中图标, 其余是普通图标 */
    private static void assertShown(MainActivity act, int shown) {
        int[] active = {R.drawable.shoye_active, R.drawable.fenlei_active, R.drawable.gouwuche_active, R.drawable.personal_active};
        int[] plain = {R.drawable.shouye, R.drawable.fenlei, R.drawable.gouwuche, R.drawable.personal};
        ViewGroup bottom = act.findViewById(R.id.bottom);
        for (int i = 0; i < 4; i++) {
            assertEquals(i == shown, fragment(act, i).isVisible());
            // The icon is the first child of the first child of each tab view, so this path
            // depends on the BottomBar item layout.
            ImageView icon = (ImageView) ((ViewGroup) ((ViewGroup) bottom.getChildAt(i)).getChildAt(0)).getChildAt(0);
            // getCreatedFromResId gives the drawable the icon was loaded from. For example, with
            // shown = 2, index 2 must be gouwuche_active and the others their plain icons.
            assertEquals(i == shown ? active[i] : plain[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    private static Fragment fragment(MainActivity act, int i) {
        // Fragments are taken by position in the support fragment manager, and the assertions rely
        // on that order being tab order 0 to 3.
        return act.getSupportFragmentManager().getFragments().get(i);
    }

    @Test
    public void backTwiceFinishes() {
        MainActivity act = start().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit_app toast. The second, sent straight after,
        // finishes the activity.
        act.dispatchKeyEvent(back);
        assertEquals(act.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        act.dispatchKeyEvent(back);
        assertTrue(act.isFinishing());
    }

    @Test
    public void resumeStartsHeartBeatUnlessRunning() {
        ActivityController<MainActivity> c = start();
        // The resume inside setup started HeartBeatService, because no running instance was
        // listed.
        Intent service = shadowOf(c.get()).getNextStartedService();
        assertEquals(HeartBeatService.class.getName(), service.getComponent().getClassName());

        // Lists HeartBeatService as running in the ActivityManager shadow, so the next pause and
        // resume must not start it again.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(c.get(), HeartBeatService.class);
        shadowOf((ActivityManager) c.get().getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        c.pause().resume();
        assertNull(shadowOf(c.get()).getNextStartedService());
    }

    @Test
    public void profileRefreshStoresTheUser() {
        Context app = BaseApplication.applicationContext;
        login(PHONE, PASSWORD);
        Store.User user = server.store.userByPhone(PHONE);
        String nickname = user.nickname;
        // The server-side nickname is changed before launch, so the profile fetched on start must
        // carry the new value. The finally block restores it.
        user.nickname = "刷新后的昵称";
        try {
            start();
            waitUntil(() -> "刷新后的昵称".equals(UserInforM.getUserInfo(app).getUser().getUserListNickname()));
        } finally {
            user.nickname = nickname;
        }

        // 已退出登录: 先清掉存的 token, 服务器就答未登录的空资料
        SPutils.setBoolean(app, "isLogin", false);
        start();
        waitUntil(() -> UserInforM.getUserInfo(app).getUser().getUserListId() == 0);
        assertTrue(UserInforM.getUserInfo(app).getUser().getUserToken().isEmpty());
    }

    @Test
    public void newerVersionBringsTheDialog() throws Exception {
        Store.Version version = server.store.version;
        String url = version.downloadUrl;
        try {
            // 可选更新: 取消后不再提示
            server.store.setVersion(2, url, 0);
            MainActivity act = start().get();
            waitUntil(() -> pointDialog() != null);
            PointDialog dialog = pointDialog();
            assertEquals(act.getString(R.string.new_ersion), ((TextView) dialog.findViewById(R.id.tv_point_content)).getText().toString());
            dialog.findViewById(R.id.tv_point_cancel).performClick();
            assertFalse(dialog.isShowing());
            // A second launch after cancelling must not show the dialog again.
            start();
            waitForAnswers();
            assertNull(pointDialog());

            // 强制更新: 不能取消, 确定就下载新版并打开安装
            server.store.setVersion(2, url, 1);
            act = start().get();
            waitUntil(() -> pointDialog() != null);
            dialog = pointDialog();
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_point_cancel).getVisibility());
            dialog.findViewById(R.id.tv_point_sure).performClick();
            // Confirming shows a ProgressDialog while the package downloads.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            MainActivity shown = act;
            // The install intent is only started once the download completes, so this polls for
            // it.
            waitUntil(() -> shadowOf(shown).peekNextStartedActivity() != null);
            Intent install = shadowOf(act).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The download lands in files/apk/update.apk, and its bytes must equal the body the
            // server serves for this version.
            File apk = new File(act.getFilesDir(), "apk/update.apk");
            assertEquals("stand-in apk, versionCode 2", new String(Files.readAllBytes(apk.toPath())));
        } finally {
            // Puts back the saved Version object, whatever setVersion replaced.
            server.store.version = version;
        }
    }

    @Test
    public void sameVersionBringsNoDialog() {
        Store.Version version = server.store.version;
        try {
            // 与 App 同版本, 即使标了强制更新也不提示
            server.store.setVersion(AppUtils.getVersionCode(BaseApplication.applicationContext), version.downloadUrl, 1);
            start();
            waitForAnswers();
            assertNull(pointDialog());
        } finally {
            server.store.version = version;
        }
    }

    /** 正在显示的 PointDialog */
    private static PointDialog pointDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs shown earlier, so isShowing narrows it to the
            // current one. The first match is returned, or null if there is none.
            if (d instanceof PointDialog && d.isShowing()) {
                return (PointDialog) d;
            }
        }
        return null;
    }

}
