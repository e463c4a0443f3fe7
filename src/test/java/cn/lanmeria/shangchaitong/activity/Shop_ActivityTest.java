/*
 * Robolectric tests for the shop page of shop 2, opened by open with a shopId string the way "进店"
 * does. The main test first removes shop 2 from the user's follows under the MallState lock, then
 * counts followers with fans. It then checks shop info, following and unfollowing against server
 * state, the sales tab in both directions, switching from one to two columns, in-shop search, the
 * price filter and opening a detail. The second test checks that following asks for login and that
 * goods page.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.AddressRoutes;
import server.MallState;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 店铺页(商品详情/首页轮播/收藏的店铺进来): 店铺信息、店内商品(排序页、单双列、搜索、筛选、分页)、关注与取消关注
 */
public class Shop_ActivityTest extends ServerTestBase {
    static final String PAPER = "A4复印纸 70g", BOOK = "螺旋笔记本 B5", PEN = "中性笔 0.5mm 黑色", WIPES = "湿巾 80片",
            A3 = "A3复印纸 80g";

    /** 像商品详情的"进店"那样打开 */
    static Shop_Activity open(String shopId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Shop_Activity.class);
        intent.putExtra("shopId", shopId);
        return Robolectric.buildActivity(Shop_Activity.class, intent).setup().get();
    }

    static boolean followed(int shopId) {
        // Asks the server's own follow state for the demo user, not the button label.
        return AddressRoutes.isShopFollowed(server, server.store.userByPhone(PHONE), shopId);
    }

    /** 服务器上关注店铺 2 的人数 */
    static int fans() {
        int n = 0;
        // Iterates over a copy of the users list, so the loop does not walk the store's own list
        // while reading it.
        for (Store.User u : new ArrayList<>(server.store.users)) {
            n += AddressRoutes.isShopFollowed(server, u, 2) ? 1 : 0;
        }
        return n;
    }

    @Test
    @Config(qualifiers = "h2000dp")   // 高屏, 五件商品一屏都显示
    public void shopInfoGoodsAndFollow() {
        login(PHONE, PASSWORD);
        MallState st = MallState.of(server);
        synchronized (st) {
            // Removing the follow up front makes the button start at "+ 关注" whatever earlier tests
            // left.
            st.of(server.store.userByPhone(PHONE)).shops.remove(Integer.valueOf(2));
        }
        int fans = fans();
        Shop_Activity a = open("2");
        RecyclerView list = a.findViewById(R.id.rl_data);
        waitUntil(() -> text(a, R.id.tv_shop_name).equals("文具优选店"));
        // The follower count shown equals fans(), and it moves by one on follow and back on
        // unfollow.
        assertEquals("店铺评分：5        关注人数：" + fans, text(a, R.id.tv_follow));
        assertEquals("+ 关注", text(a, R.id.tv_bt_follow));
        waitTitles(list, PAPER, BOOK, PEN, WIPES, A3);

        // 关注, 再点取消关注: 服务器记下, 人数跟着变
        tap(a.findViewById(R.id.tv_bt_follow));
        waitUntil(() -> text(a, R.id.tv_bt_follow).equals("已关注"));
        assertEquals("店铺评分：5        关注人数：" + (fans + 1), text(a, R.id.tv_follow));
        assertTrue(followed(2));
        tap(a.findViewById(R.id.tv_bt_follow));
        waitUntil(() -> text(a, R.id.tv_bt_follow).equals("+ 关注"));
        assertEquals("店铺评分：5        关注人数：" + fans, text(a, R.id.tv_follow));
        assertFalse(followed(2));

        // 销量页: 切过去降序, 再点升序
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.fl_tab)).getChildAt(0);
        strip.getChildAt(1).performClick();
        waitTitles(list, PEN, PAPER, BOOK, WIPES, A3);
        strip.getChildAt(1).performClick();
        // The second tap on sales gives exactly the reverse of the first order.
        waitTitles(list, A3, WIPES, BOOK, PAPER, PEN);

        // 单列换双列
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        tap(a.findViewById(R.id.iv_search_right));
        // Tapping iv_search_right changes the grid from 1 span to 2 while keeping the current
        // order.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        waitTitles(list, A3, WIPES, BOOK, PAPER, PEN);

        // 店内搜索: 回到综合页
        EditText et = a.findViewById(R.id.fl_auto_search);
        et.setText("笔");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword search resets to the comprehensive order, giving PEN before BOOK.
        waitTitles(list, PEN, BOOK);

        // 价格筛选 10-20 元
        a.findViewById(R.id.tv_screen).performClick();
        GridView grid = a.findViewById(R.id.gr_screen);
        waitUntil(() -> grid.getChildCount() == 6);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // Band 1 (10-20) leaves only PEN, whose detail Intent carries spuId 103.
        waitTitles(list, PEN);

        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("spuId"));
        assertEquals("3", next.getStringExtra("zoneId"));
    }

    /** 没登录点关注去登录页, 不发请求; 店内商品滑到底加载下一页 */
    @Test
    public void followNeedsLoginAndGoodsPage() {
        // Ten added goods plus the shop's five seeded ones: the first page shows 10, and after
        // scrolling to the bottom the list reaches 15.
        List<Store.Spu> added = addGoods("店铺分页品", 2, 112, 10);
        try {
            Shop_Activity a = open("2");
            RecyclerView list = a.findViewById(R.id.rl_data);
            waitUntil(() -> text(a, R.id.tv_bt_follow).equals("+ 关注"));
            tap(a.findViewById(R.id.tv_bt_follow));
            // With no login, tapping follow starts ReLoginActivity, and the label stays "+ 关注".
            assertEquals(ReLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertEquals("+ 关注", text(a, R.id.tv_bt_follow));

            waitUntil(() -> list.getAdapter().getItemCount() == 10);
            list.scrollBy(0, 100000);
            waitUntil(() -> list.getAdapter().getItemCount() == 15);
        } finally {
            removeGoods(added);
        }
    }
}
