/*
 * Robolectric tests of the member-centre tab of MainActivity, run against the shared fake server.
 * The logged-out test checks that the order badges stay hidden and that every entry sends the user
 * to ReLoginActivity. The logged-in test hides some seeded orders under the store lock and
 * computes the expected badge counts from OrderRoutes before opening the screen. It then checks
 * the profile, the agent card, the badges and the screen each entry starts. The routing test
 * reuses one activity controller and calls setLevel before each tap on the company entry.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.content.Intent;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import cn.lanmeria.shangchaitong.activity.AfterMarketManagerActivity;
import cn.lanmeria.shangchaitong.activity.BrowseActivity;
import cn.lanmeria.shangchaitong.activity.CollectionDPActivity;
import cn.lanmeria.shangchaitong.activity.CollectionSPActivity;
import cn.lanmeria.shangchaitong.activity.ComPanyregisterActivity;
import cn.lanmeria.shangchaitong.activity.GoHealthyActivity;
import cn.lanmeria.shangchaitong.activity.MainActivity;
import cn.lanmeria.shangchaitong.activity.OrderAllActivity;
import cn.lanmeria.shangchaitong.activity.ReLoginActivity;
import cn.lanmeria.shangchaitong.activity.ShenHeActivity;
import cn.lanmeria.shangchaitong.activity.UpdateCompanyActivity;
import cn.lanmeria.shangchaitong.activity.WeitongguoActivity;
import cn.lanmeria.shangchaitong.activity.ZhuanQuResponseActivity;
import cn.lanmeria.shangchaitong.activity.ZhuanquShenheActivity;
import server.MallState;
import server.OrderRoutes;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 会员中心: 启动页点"我的"; 未登录去登录, 已登录显示资料、客服、订单角标, 各入口打开对应页面, 企业/专区入口按等级与审核状态分流
 */
public class MemberCenterFragmentTest extends ServerTestBase {

    @Test
    public void loggedOutSeesNoLoginAndEveryEntryAsksForLogin() {
        MainActivity a = openMemberCentre("点击登录").get();
        // Without a login, the level label falls back to the ordinary-member text.
        assertEquals("普通会员", text(a, R.id.viplevel));
        for (int id : new int[]{R.id.tv_num_pay, R.id.tv_num_send, R.id.tv_num_accept, R.id.tv_num_complete, R.id.tv_num_after_market}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        // Every listed entry, including the avatar and the agent card, must send a logged-out user
        // to ReLoginActivity instead of its own screen.
        for (int id : new int[]{R.id.weidenglu, R.id.tv_order_all, R.id.tv_wait_pay, R.id.tv_good_after_market,
                R.id.tv_good_collect, R.id.tv_look_history, R.id.qiyezhuce, R.id.tv_custorm, R.id.imageView3}) {
            assertEquals(ReLoginActivity.class.getName(), opened(a, id).getComponent().getClassName());
        }
    }

    @Test
    public void loggedInSeesProfileAgentBadgesAndEntriesOpenTheirScreens() throws Exception {
        login(PHONE, PASSWORD);
        // 种子订单每种状态都有; 藏起待付款的, 它的角标不显示, 其余角标是服务器的数
        Store.User u = server.store.userByPhone(PHONE);
        // Only pending-payment orders that are not already deleted are collected, so exactly these
        // can be restored afterwards. Orders deleted in the seed stay deleted.
        List<MallState.Order> toPay = new ArrayList<>();
        // Indexed by order state 1 to 5. Slot 0 stays unused, so counts[state] needs no offset.
        int[] counts = new int[6];
        // Hiding and counting happen under the store's lock, so the counts match the orders as
        // they stand when the screen asks for them.
        synchronized (server.store) {
            for (MallState.Order o : MallState.of(server).of(u).orders) {
                if (o.status == MallState.TO_PAY && !o.deleted) toPay.add(o);
            }
            for (MallState.Order o : toPay) o.deleted = true;
            // Counts are taken after hiding, so counts[1] should come out as 0 while the other
            // states keep their seeded numbers.
            for (int state = 1; state <= 5; state++) counts[state] = OrderRoutes.orderCount(server, u, state);
        }
        MainActivity a;
        // The finally block un-deletes the hidden orders even if opening fails, because later
        // tests share the same server state.
        try {
            a = openMemberCentre("演示用户").get();
        } finally {
            for (MallState.Order o : toPay) o.deleted = false;
        }
        // The demo user is a zone member and is shown with logo iv_menber_center05.
        assertEquals("专区会员", text(a, R.id.viplevel));
        assertEquals(R.mipmap.iv_menber_center05, shadowOf(a.findViewById(R.id.iv_vip_logo).getBackground()).getCreatedFromResId());
        assertEquals("https://www.shop-portal.example/upload/head/1.png", glideUrl((ImageView) a.findViewById(R.id.imageView)));
        // 专属客服卡片
        assertEquals("https://www.shop-portal.example/upload/admin/1.png", glideUrl((ImageView) a.findViewById(R.id.kefuimage)));
        assertEquals("小商", text(a, R.id.kefuname));
        assertEquals(4.8f, ((AppCompatRatingBar) a.findViewById(R.id.xingxing)).getRating(), 0.01f);
        assertEquals("4.8分", text(a, R.id.pingfen));
        assertEquals("办公用品", text(a, R.id.shanchang));
        assertEquals("从业年限：5年   服务人数：600人", text(a, R.id.nianxian));
        // 订单角标: 待付款、待发货、待收货、已完成、售后
        assertEquals(0, counts[1]);
        assertTrue(counts[2] > 0);
        // Position 0 is a placeholder so that badges[state] lines up with counts[state].
        int[] badges = {0, R.id.tv_num_pay, R.id.tv_num_send, R.id.tv_num_accept, R.id.tv_num_complete, R.id.tv_num_after_market};
        for (int state = 1; state <= 5; state++) {
            View badge = a.findViewById(badges[state]);
            // A badge is shown only for a non-zero count, and then its text is that count. For
            // example, a count of 3 must read "3".
            assertEquals(counts[state] == 0 ? View.GONE : View.VISIBLE, badge.getVisibility());
            if (counts[state] > 0) assertEquals(String.valueOf(counts[state]), ((TextView) badge).getText().toString());
        }

        // Tab order matters: the i-th tab must pass its index as the OrderAllId string. So
        // tv_order_all passes "0", tv_good_send passes "2" and tv_good_complete passes "4".
        int[] orderTabs = {R.id.tv_order_all, R.id.tv_wait_pay, R.id.tv_good_send, R.id.tv_good_accept, R.id.tv_good_complete};
        for (int i = 0; i < orderTabs.length; i++) {
            Intent in = opened(a, orderTabs[i]);
            assertEquals(OrderAllActivity.class.getName(), in.getComponent().getClassName());
            assertEquals(String.valueOf(i), in.getStringExtra("OrderAllId"));
        }
        assertEquals(AfterMarketManagerActivity.class.getName(), opened(a, R.id.tv_good_after_market).getComponent().getClassName());
        assertEquals(CollectionSPActivity.class.getName(), opened(a, R.id.tv_good_collect).getComponent().getClassName());
        assertEquals(CollectionDPActivity.class.getName(), opened(a, R.id.tv_shop_collect).getComponent().getClassName());
        assertEquals(BrowseActivity.class.getName(), opened(a, R.id.tv_look_history).getComponent().getClassName());
    }

    @Test
    public void companyEntryRoutesByLevelAndReviewState() {
        login(PHONE, PASSWORD);
        ActivityController<MainActivity> c = openMemberCentre("演示用户");
        // Each row is {level, review state, expected screen}. A null screen means a tap on the
        // company entry must start nothing.
        Object[][] routes = {
                {0, 0, ComPanyregisterActivity.class}, {0, 1, ShenHeActivity.class}, {0, 99, WeitongguoActivity.class},
                {1, 100, UpdateCompanyActivity.class}, {1, 2, ZhuanquShenheActivity.class}, {1, 99, ZhuanQuResponseActivity.class},
                {2, 100, GoHealthyActivity.class}, {2, 1, null}, {0, 100, null}};
        for (Object[] r : routes) {
            // The same activity is reused, so each row's setLevel overwrites the previous row's
            // state before the tap.
            setLevel(c, (Integer) r[0], (Integer) r[1]);
            Intent in = opened(c.get(), R.id.qiyezhuce);
            if (r[2] == null) {
                assertNull(in);
            } else {
                assertEquals(((Class<?>) r[2]).getName(), in.getComponent().getClassName());
                // Whenever the company entry routes somewhere, the weidenglu entry must route to
                // the same screen.
                assertEquals(((Class<?>) r[2]).getName(), opened(c.get(), R.id.weidenglu).getComponent().getClassName());
            }
        }
        // The last row leaves level 0 set, so the header shows the ordinary-member label and logo
        // iv_menber_center03.
        assertEquals("普通会员", text(c.get(), R.id.viplevel));
        assertEquals(R.mipmap.iv_menber_center03, shadowOf(c.get().findViewById(R.id.iv_vip_logo).getBackground()).getCreatedFromResId());
    }
}
