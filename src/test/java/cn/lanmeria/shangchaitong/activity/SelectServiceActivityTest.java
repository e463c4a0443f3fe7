/*
 * Robolectric tests for changing the member's dedicated agent from the member centre. The fields
 * capture user 1's adminId and admin 1's rating from server.store when the test object is built,
 * and close restores them together with admin 1's serviceType. row lays out the RecyclerView
 * before fetching a view holder. The second test checks that both a level-0 member and a
 * serviceType 2 agent block the change with a toast.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 更换专属客服: 会员中心点"更换客服"; 服务器的客服列表, 选一个确认后存到服务器, 会员中心显示新客服
 */
public class SelectServiceActivityTest extends ServerTestBase {

    /**
     * Read when JUnit builds the test instance, before any login; these values are what close
     * writes back.
     */
    private final Store.User user = server.store.userByPhone(PHONE);
    private final int adminId = user.adminId;
    private final String rate = server.store.admin(1).str8;

    @After
    public void close() {
        closeStarted();
        user.adminId = adminId;
        server.store.admin(1).serviceType = 3;
        server.store.admin(1).str8 = rate;
    }

    private static View row(RecyclerView list, int pos) {
        // Without a measure and a layout pass, the holder lookup returns null and itemView would
        // throw. The fixed 1080×1920 size is enough to bind both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedAgentIsSavedAndShown() {
        login(PHONE, PASSWORD);
        ActivityController<MainActivity> c = openMemberCentre("演示用户");
        // An empty rating string shows as 0 stars, which the check on row 0 confirms.
        server.store.admin(1).str8 = "";             // 新客服还没有评分
        SelectServiceActivity a = start(SelectServiceActivity.class, opened(c.get(), R.id.tv_custorm));
        assertEquals("选择客服", text(a, R.id.tv_base_title));
        RecyclerView list = a.findViewById(R.id.kefulist);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View second = row(list, 1);
        assertEquals("小康", rowText(second, R.id.kefuname));
        assertEquals("4.9分", rowText(second, R.id.rat));
        assertEquals("营养保健", rowText(second, R.id.shanchang));
        assertEquals("从业年限：8年   服务人数：960人", rowText(second, R.id.nianxian));
        assertEquals(0, ((RatingBar) row(list, 0).findViewById(R.id.xingxing)).getRating(), 0);

        // 没选就确认: 只提示
        tap(a.findViewById(R.id.kefuqueren));
        assertEquals("数据不完整请检查！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Tapping a row ticks only its own checkbox; row 0 stays unchecked.
        tap(second);
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.kefuuxuanze)).isChecked());
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.kefuuxuanze)).isChecked());
        tap(a.findViewById(R.id.kefuqueren));
        waitUntil(a::isFinishing);
        // Confirming saves admin 2 on the server user.
        assertEquals(2, user.adminId);
        c.pause().resume();
        waitUntil(() -> "小康".equals(text(c.get(), R.id.kefuname)));
        assertEquals("营养保健", text(c.get(), R.id.shanchang));
    }

    @Test
    public void plainMembersAndFixedAgentsCannotChange() {
        login(PHONE, PASSWORD);
        ActivityController<MainActivity> c = openMemberCentre("演示用户");
        setLevel(c, 0, 0);
        assertNull(opened(c.get(), R.id.tv_custorm));
        assertEquals("普通会员不能更换客服", ShadowToast.getTextOfLatestToast());

        server.store.admin(1).serviceType = 2;
        // setLevel is called on the MainActivity controller before each tap.
        setLevel(c, 1, 100);
        assertNull(opened(c.get(), R.id.tv_custorm));
        assertEquals("当前客服不能更换", ShadowToast.getTextOfLatestToast());
    }
}
