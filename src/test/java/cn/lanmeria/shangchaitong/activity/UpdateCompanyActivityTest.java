/*
 * Drives the member-centre company entry through two approval flows against the test server: a
 * zone member applying to upgrade, and a rejected company resubmitting its details. Each test logs
 * in, opens the member centre, sets the level with setLevel, starts whatever screen the entry
 * resolves to, and checks the server's stored user afterwards. backTo links server state back to
 * the app by pausing and resuming the member centre, then waiting for the stored state to match.
 * The next opened() call therefore resolves against fresh data.
 */
package cn.lanmeria.shangchaitong.activity;

import android.widget.EditText;

import com.norvivex.common.base.BaseApplication;
import com.norvivex.common.utils.UserInforM;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 会员中心的企业/专区入口: 专区会员申请升级, 企业资料重新提交; 服务器转为审核中, 回到会员中心入口打开审核中页
 */
public class UpdateCompanyActivityTest extends ServerTestBase {

    /**
     * Both fields are read when the test instance is built, so companyName holds the server's
     * value before any test edits it.
     */
    private final Store.User user = server.store.userByPhone(PHONE);
    private final String companyName = user.companyName;

    @After
    public void close() {
        closeStarted();
        // The resubmit test changes the server's company name, and restoring it here keeps later
        // tests seeing the original.
        user.companyName = companyName;
    }

    /** 从打开的页面回到会员中心(onResume 重取资料), 等存下的审核状态是 state */
    private static void backTo(ActivityController<MainActivity> c, int state) {
        c.pause().resume();
        // Without this wait the entry could still resolve from the old stored state and open the
        // wrong screen.
        waitUntil(() -> UserInforM.getUserInfo(BaseApplication.applicationContext).getUserinfo().getUserInfoInt1() == state);
    }

    @Test
    public void zoneUpgradeGoesUnderReview() {
        login(PHONE, PASSWORD);
        ActivityController<MainActivity> c = openMemberCentre("演示用户");
        setLevel(c, 1, 100);
        UpdateCompanyActivity update = start(UpdateCompanyActivity.class, opened(c.get(), R.id.qiyezhuce));
        assertEquals("申请企业会员", text(update, R.id.tv_base_title));
        tap(update.findViewById(R.id.updatezhuanqu));
        // State 2 on the server is what later makes the entry open ZhuanquShenheActivity, as
        // backTo(c, 2) and the start below check.
        waitUntil(() -> user.userInfoInt1 == 2);
        waitUntil(() -> "申请已提交,请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // 再点: 服务器答审核中(code 2), 提示它的话
        tap(update.findViewById(R.id.updatezhuanqu));
        waitUntil(() -> "申请审核中,请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        backTo(c, 2);
        ZhuanquShenheActivity review = start(ZhuanquShenheActivity.class, opened(c.get(), R.id.qiyezhuce));
        assertEquals("审核中", text(review, R.id.tv_base_title));

        // 未通过的专区用户再次申请
        setLevel(c, 1, 99);
        ZhuanQuResponseActivity again = start(ZhuanQuResponseActivity.class, opened(c.get(), R.id.qiyezhuce));
        assertEquals("健康权限", text(again, R.id.tv_base_title));
        tap(again.findViewById(R.id.zaici));
        waitUntil(() -> user.userInfoInt1 == 2);
        backTo(c, 2);
        // Only the resolved target is compared here, and the pending screen is not started a
        // second time.
        assertEquals(ZhuanquShenheActivity.class.getName(), opened(c.get(), R.id.qiyezhuce).getComponent().getClassName());
    }

    @Test
    public void rejectedCompanyResubmitsItsDetails() {
        login(PHONE, PASSWORD);
        ActivityController<MainActivity> c = openMemberCentre("演示用户");
        setLevel(c, 0, 99);
        WeitongguoActivity rejected = start(WeitongguoActivity.class, opened(c.get(), R.id.qiyezhuce));
        assertEquals("申请未通过", text(rejected, R.id.tv_base_title));
        ComPanyregisterActivity form = start(ComPanyregisterActivity.class, opened(rejected, R.id.zaici));
        // Opening the form from the rejection screen finishes that screen, so going back does not
        // return to it.
        assertTrue(rejected.isFinishing());

        tap(form.findViewById(R.id.tv_next));
        // The empty form is refused with this toast before any field is filled.
        assertEquals("数据不完整请检查！", ShadowToast.getTextOfLatestToast());
        int[] ids = {R.id.et_company_name, R.id.et_province, R.id.et_city, R.id.et_county};
        String[] values = {"新的公司", "北京市", "北京市", "朝阳区"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
        tap(form.findViewById(R.id.tv_next));
        waitUntil(form::isFinishing);
        // A successful submit leaves the company at state 1 with the new name saved, and state 1
        // is what routes the entry to ShenHeActivity below.
        assertEquals(1, user.userInfoInt1);
        assertEquals("新的公司", user.companyName);
        assertEquals("资料已提交,请等待审核", ShadowToast.getTextOfLatestToast());
        backTo(c, 1);
        ShenHeActivity review = start(ShenHeActivity.class, opened(c.get(), R.id.qiyezhuce));
        assertEquals("审核中", text(review, R.id.tv_base_title));
    }
}
