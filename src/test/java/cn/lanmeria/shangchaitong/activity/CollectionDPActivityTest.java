/*
 * Tests shop favourites. follow calls the same endpoint the shop page uses and blocks until its
 * callback runs. The test follows shop 4, then 10 extra shops it adds to the store, then shop 2
 * through the shop page's button, so the list reads newest first: shop 2, the extra shops 9 down
 * to 0, then shop 4. The list must page, unfollow, open the right shop screen and empty after a
 * reload. restore removes the extra shops and clears the user's follows.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvivex.common.base.BaseApplication;
import com.norvivex.common.utils.HttpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.MallState;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 店铺收藏: 店铺页点关注加入; 个人中心打开列表(无附加数据), 分页, 取消关注, 点行进店铺
 */
public class CollectionDPActivityTest extends ServerTestBase {

    /**
     * Shops added to the store for this test only; restore removes them.
     */
    private final List<Store.Shop> extra = new ArrayList<>();
    private MallState.UserData user;

    @After
    public void restore() {
        synchronized (server.store) {
            server.store.shops.removeAll(extra);
            user.shops.clear();
        }
    }

    /** 像店铺页那样关注一个店铺 */
    private static void follow(int shopId) {
        AtomicInteger done = new AtomicInteger();
        HttpUtils.useGet(BaseApplication.applicationContext, "/appcollection/addShopCollect?zoneId=3&shopId=" + shopId, false,
                s -> done.incrementAndGet());
        // The request answers asynchronously, so this polls until the callback has counted one
        // reply.
        waitUntil(() -> done.get() == 1);
    }

    private static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String title(RecyclerView list, int pos) {
        return ((TextView) row(list, pos).findViewById(R.id.scdplist_title)).getText().toString();
    }

    @Test
    public void followedShopsPagedRemoveAndOpen() {
        login(PHONE, PASSWORD);
        user = MallState.of(server).of(server.store.userByPhone(PHONE));
        user.shops.clear();
        follow(4);                                   // 健康馆
        synchronized (server.store) {
            for (int i = 0; i < 10; i++) {
                Store.Shop s = new Store.Shop();
                // Ids run from 9101 to 9110; the last, 9110, is the one later opened from the
                // list.
                s.shopId = 9101 + i;
                s.name = "收藏测试店" + i;
                s.logo = "";
                s.zoneId = "3";
                extra.add(s);
            }
            server.store.shops.addAll(extra);
        }
        // Following in order makes "收藏测试店9", id 9110, the newest of the extra shops.
        for (Store.Shop s : extra) follow(s.shopId);

        // 店铺页: 点关注
        Intent shopIntent = new Intent(BaseApplication.applicationContext, Shop_Activity.class);
        shopIntent.putExtra("shopId", "2");
        Shop_Activity shop = Robolectric.buildActivity(Shop_Activity.class, shopIntent).setup().get();
        TextView bt = shop.findViewById(R.id.tv_bt_follow);
        // Waits for the shop page to load its follow state before tapping, so the tap acts on that
        // state.
        waitUntil(() -> "+ 关注".equals(bt.getText().toString()));
        tap(bt);
        waitUntil(() -> "已关注".equals(bt.getText().toString()));
        // New follows go to the front of the user's list.
        assertEquals(Integer.valueOf(2), user.shops.get(0));

        ActivityController<CollectionDPActivity> c = Robolectric.buildActivity(CollectionDPActivity.class,
                new Intent(BaseApplication.applicationContext, CollectionDPActivity.class)).setup();
        CollectionDPActivity a = c.get();
        assertEquals("店铺收藏", ((TextView) a.findViewById(R.id.tv_base_title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.dpscrecy);
        // 12 follows in total: the first page shows 10, and scrolling loads the other 2.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("文具优选店", title(list, 0));
        assertEquals("收藏测试店9", title(list, 1));
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // Shop 4 was followed first, so it comes last.
        assertEquals("康宁健康馆", title(list, 11));

        // 健康馆进健康店铺页, 其他进普通店铺页, 都带 shopId
        row(list, 11).findViewById(R.id.ll_item).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Shop 4 opens the health shop screen; other shops open the regular shop screen.
        assertEquals(HealthShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("shopId"));

        // 取消关注第一行
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertFalse(user.shops.contains(2));
        // After shop 2 is unfollowed, the newest extra shop moves up to row 0.
        assertEquals("收藏测试店9", title(list, 0));
        row(list, 0).findViewById(R.id.ll_item).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(Shop_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("9110", next.getStringExtra("shopId"));
        // Opening a shop does not unfollow it.
        assertTrue(user.shops.contains(9110));

        // 关注在别处全取消, 回到本页重载: 列表跟着空
        synchronized (server.store) {
            user.shops.clear();
        }
        java.util.concurrent.atomic.AtomicBoolean told = watchChanges(list);
        // Pausing and resuming makes the screen reload from the server.
        c.pause().resume();
        waitUntil(told::get);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
