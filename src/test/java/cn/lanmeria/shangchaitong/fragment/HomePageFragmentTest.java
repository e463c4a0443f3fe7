/*
 * Exercises the main app's home tab as served from server.store: the activity grid, banner, ad
 * image, zone entries, featured list, search entry, and price visibility by login state. start
 * builds MainActivity, records it in started, and waits until the featured list and the four-cell
 * grid are filled, so every test begins from a loaded home. cell scrolls the featured list to a
 * row before returning it, and assertOpens checks a started screen and its string extras. pull
 * performs a pull-to-refresh gesture. Tests that change the store restore it in finally.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import cn.lanmeria.shangchaitong.activity.GoodsDetails;
import cn.lanmeria.shangchaitong.activity.MainActivity;
import cn.lanmeria.shangchaitong.activity.PartitionActivity;
import cn.lanmeria.shangchaitong.activity.SearchActivity;
import cn.lanmeria.shangchaitong.activity.Shop_Activity;
import cn.lanmeria.shangchaitong.bean.RpHomActivity;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首页(启动页的第一个标签): 轮播、广告、活动宫格、专区、精选; 点哪儿进哪个页面; 价格要登录; 分页与下拉刷新
 */
public class HomePageFragmentTest extends ServerTestBase {
    /**
     * Banner and ad images are compared as full URLs built from this host.
     */
    static final String HOST = "https://www.mall-app.example";

    /** 打开 App, 等首页的精选列表出来 */
    MainActivity start() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        RecyclerView list = c.get().findViewById(R.id.rl_chose);
        waitUntil(() -> {
            GridView icons = c.get().findViewById(R.id.gv_activity);
            // Eleven items are the header plus a first page of 10, and the grid is looked up
            // inside the lambda because it can be null while polling starts.
            return list.getAdapter().getItemCount() == 11 && icons != null && icons.getChildCount() == 4;
        });
        return c.get();
    }

    /** 精选列表第 position 格(0 是头部), 先滚到它 */
    static View cell(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A row scrolled off screen has no view holder, so the wait covers the layout pass after
        // the scroll.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void assertOpens(Intent in, Class<?> screen, String... extras) {
        assertEquals(screen.getName(), in.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            // extras are name and value pairs, and the name is used as the failure message so a
            // mismatch says which extra was wrong.
            assertEquals(extras[i], extras[i + 1], in.getStringExtra(extras[i]));
        }
    }

    /** 手指在列表顶上往下拉再松手; 转圈动画结束才回调刷新, Robolectric 不绘制, 动画结束的那一下由这里补上 */
    static void pull(View layout) throws ReflectiveOperationException {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moves run from y 10 to 1000 in 30-pixel steps, 34 events, ending exactly where the
        // finger is lifted.
        for (int y = 10; y <= 1000; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1000, 0));
        // One second of main-looper time lets the work posted after release run before the
        // spinner's end is supplied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < ((ViewGroup) layout).getChildCount(); i++) {
            View child = ((ViewGroup) layout).getChildAt(i);
            // The spinner child is matched by simple class name without referring to its class,
            // and setAccessible lets the reflective call go through from this package.
            if (child.getClass().getSimpleName().equals("CircleImageView")) {
                java.lang.reflect.Method end = child.getClass().getMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(child);
            }
        }
    }

    @Test
    public void homeShowsItsPartsAndEachTapOpensItsScreen() throws Exception {
        login(PHONE, PASSWORD);
        MainActivity main = start();

        // 活动宫格: 服务器的导航活动, 最后是本地加的"健康专区"; 点第 2 格带上整个列表和下标
        GridView icons = main.findViewById(R.id.gv_activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            names.add(text(icons.getChildAt(i), R.id.tv_activity));
        }
        assertEquals(List.of("办公文具", "休闲零食", "清洁日用", "健康专区"), names);
        icons.performItemClick(icons.getChildAt(1), 1, 1);
        Intent in = shadowOf(main).getNextStartedActivity();
        // Tapping the second cell passes position 1 and the whole navigation list, whose entry 1
        // is activity 2.
        assertOpens(in, PartitionActivity.class, "position", "1");
        assertEquals(2, ((List<RpHomActivity.NavigationListBean>) in.getSerializableExtra("navigationList")).get(1).getActivityId());

        // 轮播三张, 依次进商品 105、活动 5、店铺 2
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        String[][] targets = {{GoodsDetails.class.getName(), "spuId", "105"}, {PartitionActivity.class.getName(), "activityId", "5"},
                {Shop_Activity.class.getName(), "shopId", "2"}};
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            View page = null;
            for (int c = 0; c < pager.getChildCount(); c++) {
                // Pages are matched by image URL, banner 1 to 3, so each target is paired with its
                // own image whatever order the pager keeps its children in.
                if (glideUrl((ImageView) pager.getChildAt(c)).equals(HOST + "/upload/banner/" + (i + 1) + ".png")) {
                    page = pager.getChildAt(c);
                }
            }
            in = opened(main, page);
            assertEquals(targets[i][0], in.getComponent().getClassName());
            assertEquals(targets[i][2], in.getStringExtra(targets[i][1]));
            // Every banner target carries zoneId 3.
            assertEquals("3", in.getStringExtra("zoneId"));
        }

        // 广告图进活动 9
        ImageView ad = main.findViewById(R.id.iv_banner);
        assertEquals(HOST + "/upload/ad/1.png", glideUrl(ad));
        assertOpens(opened(main, ad), PartitionActivity.class, "activityId", "9", "zoneId", "3");

        // 专区: 前 4 个在两列格子里, 第 5-7 个是三块活动图
        RecyclerView prefecture = main.findViewById(R.id.rl_prefecture);
        // Only the first four entries are in the two-column grid; the next three are the blocks
        // checked below.
        assertEquals(4, prefecture.getChildCount());
        assertEquals("茶水间", text(prefecture.getChildAt(1), R.id.tv_prefecture_name));
        assertOpens(opened(main, prefecture.getChildAt(1)), PartitionActivity.class, "activityId", "6");
        assertEquals("爆款直降", text(main.findViewById(R.id.rl_activity02), R.id.tv_name02));
        assertEquals("抢先体验", text(main.findViewById(R.id.rl_activity03), R.id.tv_title03));
        assertEquals("整箱批发", text(main.findViewById(R.id.rl_activity04), R.id.tv_name04));
        assertOpens(opened(main, main.findViewById(R.id.rl_activity04)), PartitionActivity.class, "activityId", "11");

        // 精选: 登录后显示价格; 点商品进详情
        RecyclerView list = main.findViewById(R.id.rl_chose);
        View first = cell(list, 1);
        assertEquals("A4复印纸 70g", text(first, R.id.syjxname));
        // When logged in the price shows as the currency sign plus the amount; the guest test
        // reads a login prompt in the same field.
        assertEquals("¥99.0", text(first, R.id.syjxprice));
        assertOpens(opened(main, first), GoodsDetails.class, "spuId", "101", "zoneId", "3");

        // 搜索栏(消息图标进聊天见 ChatTest, 健康专区格子进专区见 ServerTestBase.openZone)
        assertOpens(opened(main, main.findViewById(R.id.ll_home_search)), SearchActivity.class, "zoneId", "3");
    }

    /** 健康专区格子: 未登录、等级不是 2 都只提示 */
    @Test
    public void healthEntryNeedsLoginAndLevelTwo() {
        MainActivity guest = start();
        GridView icons = guest.findViewById(R.id.gv_activity);
        // Cell 3 is the locally added health entry, the last of the four.
        icons.performItemClick(icons.getChildAt(3), 3, 3);
        assertNull(shadowOf(guest).getNextStartedActivity());
        assertEquals(guest.getString(R.string.no_login_msg), ShadowToast.getTextOfLatestToast());

        // 资料刷新也会读到等级, 所以整段都让服务器上的等级为 1
        Store.User user = server.store.userByPhone(PHONE);
        user.userLevel = 1;
        try {
            login(PHONE, PASSWORD);
            MainActivity member = start();
            GridView grid = member.findViewById(R.id.gv_activity);
            grid.performItemClick(grid.getChildAt(3), 3, 3);
            assertNull(shadowOf(member).getNextStartedActivity());
            assertEquals(member.getString(R.string.no_level), ShadowToast.getTextOfLatestToast());
        } finally {
            user.userLevel = 2;
        }
    }

    /** 未登录看不到价格; 滑到底取下一页, 不足 10 条就不再取; 下拉刷新回到第一页 */
    @Test
    public void guestPagesThenStopsAndRefreshReloads() throws Exception {
        List<Integer> featured = server.store.activity(4).spuIds;
        List<Store.Spu> added = new ArrayList<>();
        try {
            MainActivity main = start();
            RecyclerView list = main.findViewById(R.id.rl_chose);
            // Without login the price field shows the currency sign followed by the login-to-view
            // text.
            assertEquals(main.getString(R.string.money_code2) + main.getString(R.string.login_look), text(cell(list, 1), R.id.syjxprice));

            // 第 2 页只有 4 件(共 14 件)
            list.scrollBy(0, 100000);
            // Fifteen is the header plus 14 goods: page one holds 10 and page two holds 4.
            waitUntil(() -> list.getAdapter().getItemCount() == 15);
            assertEquals("开心果 500g", text(cell(list, 14), R.id.syjxname));
            assertOpens(opened(main, cell(list, 14)), GoodsDetails.class, "spuId", "114");

            // 服务器又多了 10 件, 但上一页不足 10 条: 再滑到底也不再取
            added = addGoods("精选新品", 1, 111, 10);
            for (Store.Spu p : added) {
                featured.add(p.spuId);
            }
            // The list is already at the bottom, so a small scroll up comes first and the next
            // scroll reaches the end again.
            list.scrollBy(0, -200);
            list.scrollBy(0, 100000);
            long end = System.currentTimeMillis() + 500;
            waitUntil(() -> System.currentTimeMillis() > end);
            // The count stays 15 because the last page held 4, under the page size of 10, even
            // though the featured list now holds 24 goods.
            assertEquals(15, list.getAdapter().getItemCount());

            // 下拉刷新: 回到第 1 页, 之后又能翻页
            list.scrollToPosition(0);
            // The pull is made only once the list can no longer scroll up, so the gesture reaches
            // the refresh layout instead of scrolling the list.
            waitUntil(() -> !list.canScrollVertically(-1));
            pull(main.findViewById(R.id.sr_fresh));
            waitUntil(() -> list.getAdapter().getItemCount() == 11);
            list.scrollBy(0, 100000);
            // After the refresh paging works again: 21 is the header plus 10 plus 10, since page
            // two now has 14 goods but returns only 10.
            waitUntil(() -> list.getAdapter().getItemCount() == 21);
        } finally {
            featured.removeIf(id -> id >= 90000);
            removeGoods(added);
        }
    }

    /** 专区第 5 个只有一张图、只有 6 个、不足 4 个: 不闪退, 格子照样点得开 */
    @Test
    public void fewZoneEntriesStillShowAndOpen() {
        Store.Activity fifth = server.store.activity(9);
        List<Integer> spus = new ArrayList<>(fifth.spuIds);
        // These four ids are set to kind 0 in the last stage; with 11 already off, seven entries
        // minus four leaves three.
        int[] dropped = {11, 10, 9, 8};
        try {
            // Trimming activity 9 to one item leaves its block with a single image, and the
            // block's name still shows.
            fifth.spuIds.retainAll(List.of(103));
            MainActivity main = start();
            assertEquals("爆款直降", text(main.findViewById(R.id.rl_activity02), R.id.tv_name02));

            server.store.activity(11).kind = 0;
            // Each stage starts a new MainActivity so the home loads the changed store.
            MainActivity six = start();
            RecyclerView prefecture = six.findViewById(R.id.rl_prefecture);
            assertEquals(4, prefecture.getChildCount());
            assertOpens(opened(six, prefecture.getChildAt(1)), PartitionActivity.class, "activityId", "6");

            for (int id : dropped) {
                server.store.activity(id).kind = 0;
            }
            MainActivity three = start();
            waitForAnswers();
            // Three entries fill fewer than the grid's four cells without error.
            assertEquals(3, ((RecyclerView) three.findViewById(R.id.rl_prefecture)).getChildCount());
        } finally {
            fifth.spuIds.clear();
            fifth.spuIds.addAll(spus);
            for (int id : dropped) {
                // Kind 2 is put back on all four ids, which also restores activity 11 from the
                // earlier stage.
                server.store.activity(id).kind = 2;
            }
        }
    }
}
