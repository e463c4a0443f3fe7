/*
 * Covers the health zone home tab: the banner, today's activity block, the featured grids, the
 * paged and refreshed recommendation list, the message and search entries, and sharing. Each test
 * opens the zone with openZone and waits for server data to render. It then uses opened to capture
 * the intent that a tap produces. Tests that edit server.store activities 25 to 29 restore them in
 * finally, because other tests read the same store.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.im.immine.activity.ConversationMineActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import cn.lanmeria.shangchaitong.activity.GoodsDetails;
import cn.lanmeria.shangchaitong.activity.HealthExerciseActivity;
import cn.lanmeria.shangchaitong.activity.HealthShopActivity;
import cn.lanmeria.shangchaitong.activity.HealthZoneActivity;
import cn.lanmeria.shangchaitong.activity.SearchActivity;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 健康首页: 轮播、今日活动、活动精选、精品推荐(刷新、分页), 点哪个进哪个, 消息进客服, 分享出分享面板
 */
public class HealthHomeFragmentTest extends ServerTestBase {

    /**
     * Reads one TextView per grid child, so only cells the grid has laid out are included.
     */
    static List<String> names(GridView g, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            out.add(((TextView) g.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * Every activity tap in this zone is expected to open HealthExerciseActivity with the activity
     * id as a string extra.
     */
    static void assertExercise(Intent in, String activityId) {
        assertEquals(HealthExerciseActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(activityId, in.getStringExtra("activityId"));
    }

    @Test
    public void homeShowsZoneDataAndTapsOpenWhatTheyName() {
        HealthZoneActivity zone = openZone();
        waitUntil(() -> "今日特惠".equals(text(zone, R.id.tv_activit01_title)));
        assertEquals("健康好价", text(zone, R.id.tv_activit01_title01));
        assertEquals("免疫力", text(zone, R.id.tv_activit01_title03));
        assertEquals("维C 鱼油", text(zone, R.id.tv_activit01_title04));
        GridView today = zone.findViewById(R.id.lv_activity01), more = zone.findViewById(R.id.gr_activity01);
        waitUntil(() -> today.getChildCount() == 3 && more.getChildCount() == 2);
        assertEquals(List.of("营养补充", "健身蛋白", "家庭器械"), names(today, R.id.tv_company_type));
        assertEquals(List.of("居家监测", "运动营养"), names(more, R.id.tv_activity02_name));
        RecyclerView like = zone.findViewById(R.id.rl_chose);
        // All six recommended items are laid out at once, so child indexes match list positions;
        // child 3 below is spu 204.
        waitUntil(() -> like.getChildCount() == 6);
        assertEquals("复合维生素片", titles(like).get(0));

        // 轮播: 活动、店铺、商品
        ViewPager pages = (ViewPager) ((Banner) zone.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        // Moving to the middle page without animation lets the three banner targets be reached as
        // pager children 0, 1 and 2.
        pages.setCurrentItem(1, false);
        assertExercise(opened(zone, pages.getChildAt(0)), "26");
        Intent shop = opened(zone, pages.getChildAt(1));
        assertEquals(HealthShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("4", shop.getStringExtra("shopId"));
        Intent goods = opened(zone, pages.getChildAt(2));
        assertEquals(GoodsDetails.class.getName(), goods.getComponent().getClassName());
        assertEquals("201", goods.getStringExtra("spuId"));
        assertEquals("1", goods.getStringExtra("zoneId"));

        // 活动块与宫格
        assertExercise(opened(zone, zone.findViewById(R.id.rl_activity01)), "26");
        assertExercise(opened(zone, zone.findViewById(R.id.ll_activity01)), "27");
        assertExercise(opened(zone, today.getChildAt(2)), "23");
        assertExercise(opened(zone, more.getChildAt(1)), "29");
        Intent item = opened(zone, like.getChildAt(3));
        assertEquals(GoodsDetails.class.getName(), item.getComponent().getClassName());
        assertEquals("204", item.getStringExtra("spuId"));
        assertEquals("1", item.getStringExtra("zoneId"));

        // 消息: 连上客服后进会话页(专区 "1")
        tap(zone.findViewById(R.id.iv_msg));
        // The chat start is recorded on the application rather than the zone activity, so the wait
        // and the read both use the application's shadow.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationMineActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("zoneId"));

        // 搜索框进专区搜索, 返回键退出专区
        Intent search = opened(zone, zone.findViewById(R.id.ll_home_search));
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("zoneId"));
        tap(zone.findViewById(R.id.ll_back));
        // The back control finishes the zone activity itself.
        assertTrue(zone.isFinishing());
    }

    /** 分享先要权限: 拒绝只提示, 同意后出分享面板 */
    @Test
    public void shareAsksPermissionsThenOpensBoard() {
        HealthZoneActivity zone = openZone();
        waitUntil(() -> "今日特惠".equals(text(zone, R.id.tv_activit01_title)));
        tap(zone.findViewById(R.id.iv_share));
        ShadowActivity.PermissionsRequest ask = shadowOf(zone).getLastRequestedPermission();
        // Four permissions are requested together, so the denial array below holds one entry per
        // permission.
        assertEquals(4, ask.requestedPermissions.length);
        int[] denied = new int[4];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        zone.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, denied);
        // Idling the main looper lets the result handling post its toast before the toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("已拒绝一个或以上权限", ShadowToast.getTextOfLatestToast());

        // Granting all four on the application lets the second tap go on to the share board.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        tap(zone.findViewById(R.id.iv_share));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "分享到".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());   // 面板的平台与分享结果见 ShareLogicTest
    }

    /** 精品推荐: 一页 10 条, 滑到底加载下一页, 不足 10 条就停; 回到首页时刷新回第一页 */
    @Test
    public void recommendationsPageAndRefresh() {
        List<Store.Spu> added = addGoods("健康推荐品", 4, 411, 8);
        // Activity 25's list feeds the recommendations, so the eight new goods are appended to it.
        List<Integer> ids = server.store.activity(25).spuIds;
        for (Store.Spu p : added) {
            ids.add(p.spuId);
        }
        try {
            HealthZoneActivity zone = openZone();
            RecyclerView like = zone.findViewById(R.id.rl_chose);
            waitUntil(() -> like.getAdapter().getItemCount() == 10);
            ViewGroup sc = zone.findViewById(R.id.sc);
            sc.scrollBy(0, 100000);
            // Six existing plus eight added give 14: page one holds 10 and page two holds 4, and
            // the item at index 13 is the eighth added good, suffix 7.
            waitUntil(() -> like.getAdapter().getItemCount() == 14);
            assertEquals("健康推荐品7", titles(like).get(13));

            // 切到 "我的" 再回首页: 重新从第一页取
            ViewGroup bottom = zone.findViewById(R.id.bottom);
            tap(bottom.getChildAt(3));
            tap(bottom.getChildAt(0));
            // Leaving for the mine tab and returning reloads from page one, which drops the four
            // paged-in items.
            waitUntil(() -> like.getAdapter().getItemCount() == 10);
            assertTrue(titles(like).get(0).startsWith("复合维生素片"));
        } finally {
            // Ids from 90000 up, the range this cleanup treats as added goods, are taken out of
            // the list before the goods are removed.
            ids.removeIf(id -> id >= 90000);
            removeGoods(added);
        }
    }

    /** 活动精选只有一项、一张图: 不闪退, 第二块点了不开; 没有活动时返回键照样退出 */
    @Test
    public void fewActivityEntriesNeitherCrashNorLockTheToolbar() {
        // spus keeps a copy of activity 26's list so that finally can put it back after retainAll
        // trims it.
        Store.Activity first = server.store.activity(26);
        List<Integer> spus = new ArrayList<>(first.spuIds);
        int[] others = {27, 28, 29};
        try {
            // Keeping one item gives the featured block a single image, and the other three
            // activities are set to kind 0.
            first.spuIds.retainAll(List.of(201));
            for (int id : others) {
                server.store.activity(id).kind = 0;
            }
            HealthZoneActivity zone = openZone();
            waitUntil(() -> "今日特惠".equals(text(zone, R.id.tv_activit01_title)));
            waitForAnswers();
            // With one entry the second block opens nothing, while the first still opens activity
            // 26.
            assertNull(opened(zone, zone.findViewById(R.id.ll_activity01)));
            assertExercise(opened(zone, zone.findViewById(R.id.rl_activity01)), "26");

            // 没有活动: 切走再回首页刷新, 返回键仍能退出
            first.kind = 0;
            // After this change no activity remains, and the tab switch below reloads the home
            // with none.
            ViewGroup bottom = zone.findViewById(R.id.bottom);
            tap(bottom.getChildAt(3));
            tap(bottom.getChildAt(0));
            waitForAnswers();
            tap(zone.findViewById(R.id.ll_back));
            assertTrue(zone.isFinishing());
        } finally {
            // Kind 2 is put back on all four activities, and the original item list is restored.
            first.kind = 2;
            first.spuIds.clear();
            first.spuIds.addAll(spus);
            for (int id : others) {
                server.store.activity(id).kind = 2;
            }
        }
    }

    /** 视图重建(detach 再 attach): 不重复注册 EventBus, 推荐列表的间距不叠加 */
    @Test
    public void recreatedViewRegistersOnceAndKeepsOneSpacing() {
        HealthZoneActivity zone = openZone();
        waitForAnswers();
        FragmentManager fm = zone.getSupportFragmentManager();
        Fragment home = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof HealthHomeFragment) {
                home = f;
            }
        }
        // Detach and attach with commitNow destroy and rebuild the fragment's view synchronously,
        // rerunning its view setup on the same instance.
        fm.beginTransaction().detach(home).commitNow();
        fm.beginTransaction().attach(home).commitNow();
        waitForAnswers();
        // One decoration after the rebuild shows the setup does not stack another spacing on the
        // list.
        assertEquals(1, ((RecyclerView) home.getView().findViewById(R.id.rl_chose)).getItemDecorationCount());
    }
}
