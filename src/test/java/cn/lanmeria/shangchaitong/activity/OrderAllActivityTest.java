/*
 * Tests the five-tab order list against orders held in the server's MallState. onServer derives
 * the expected ids from server state, and each test compares them with shownOrders for a page.
 * tapTab, find, scrollToEnd and answersQueued switch tabs, search the rows on screen, trigger
 * load-more and wait for HTTP calls to finish. Each test logs in first and most add orders through
 * order(). They then press buttons in the list and check both the toast and the changed MallState
 * fields.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.norvivex.common.utils.HttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.MallState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的订单: 像会员中心那样带 OrderAllId 打开, 五个标签页列出替身服务器上各状态的订单
 */
public class OrderAllActivityTest extends ServerTestBase {

    @Before
    public void logIn() {
        login(PHONE, PASSWORD);
    }

    /** 服务器上有该状态明细的订单, 新的在前(-1 全部) */
    static List<Integer> onServer(int lineState) {
        // An undeleted order is counted once if any of its lines matches. A lineState below 0
        // matches every line, so -1 lists all undeleted orders in the user's list order.
        List<Integer> ids = new ArrayList<>();
        // Read while holding server.store, the monitor the tests also hold when changing
        // MallState.
        synchronized (server.store) {
            for (MallState.Order o : user().orders) {
                if (o.deleted) continue;
                for (MallState.Line l : o.lines)
                    if (lineState < 0 || l.status == lineState) {
                        ids.add(o.orderId);
                        break;
                    }
            }
        }
        return ids;
    }

    static void tapTab(OrderAllActivity a, int i) {
        TabLayout tabs = a.findViewById(R.id.order_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
    }

    /** 第 i 页列表里第一个 id 为 viewId 、文字为 text 的可见视图 */
    static View find(OrderAllActivity a, int i, int viewId, String text) {
        // Only rows currently laid out are searched, so an item below the screen gives null.
        ExpandableListView l = orderList(a, i);
        for (int c = 0; c < l.getChildCount(); c++) {
            View v = l.getChildAt(c).findViewById(viewId);
            // A null text accepts any visible TextView with that id.
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE
                    && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        }
        return null;
    }

    @Test
    public void tabsListServerOrdersByStateAndPage() {
        // 待付款凑成 10n+2 单: 第一页 10 单, 滑到底再加载, 直到全部列出
        int n = onServer(MallState.L_TO_PAY).size();
        for (int i = 0; i < 12 - n % 10; i++) order(MallState.TO_PAY, 1011, 1);
        List<Integer> pay = onServer(MallState.L_TO_PAY);
        OrderAllActivity a = openOrders("1");
        waitUntil(() -> shownOrders(a, 1).size() == 10);
        assertEquals(pay.subList(0, 10), shownOrders(a, 1));
        assertEquals("文具优选店", ((TextView) find(a, 1, R.id.shop_name, null)).getText().toString());
        assertTrue(find(a, 1, R.id.tv_state, "待付款") != null);
        assertTrue(find(a, 1, R.id.item_chlid_name, "A4复印纸 70g 5包") != null);
        // The merge-pay bar is shown on the to-pay page.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_merge_pay).getVisibility());
        ExpandableListView l = orderList(a, 1);
        // Each pass scrolls until the list cannot move further, which asks for the next page, then
        // waits for the count to grow. The loop ends once every to-pay order is listed.
        while (shownOrders(a, 1).size() < pay.size()) {
            int had = shownOrders(a, 1).size();
            while (l.canScrollVertically(1)) l.scrollListBy(300);
            waitUntil(() -> shownOrders(a, 1).size() > had);
        }
        assertEquals(pay, shownOrders(a, 1));

        // Index i is both the tab position and its state filter. Tab 0 uses -1 for all orders and
        // has no single state label to check.
        int[] states = {-1, MallState.L_TO_PAY, MallState.L_TO_SHIP, MallState.L_TO_RECEIVE, MallState.L_DONE};
        String[] labels = {null, "待付款", "待发货", "待收货", "已完成"};
        for (int i : new int[]{0, 2, 3, 4}) {
            tapTab(a, i);
            List<Integer> want = onServer(states[i]);
            // After a tab switch only the first page of 10 is loaded.
            want = want.subList(0, Math.min(10, want.size()));
            // The page fragment and its view may not exist yet right after the switch, so both are
            // checked before reading the list.
            waitUntil(() -> orderPage(a, i) != null && orderPage(a, i).getView() != null && !shownOrders(a, i).isEmpty());
            assertEquals(want, shownOrders(a, i));
            if (labels[i] != null) assertTrue(labels[i], find(a, i, R.id.tv_state, labels[i]) != null);
        }
    }

    @Test
    public void cancelThenDeleteAndRemind() {
        // Cancelling a to-pay order turns the same button into delete. Deleting removes the order
        // from the list and marks it deleted on the server.
        MallState.Order o = order(MallState.TO_PAY, 1021, 1);
        OrderAllActivity a = openOrders("0");
        waitUntil(() -> shownOrders(a, 0).contains(o.orderId));
        orderButton(a, 0, o.orderId, R.id.tv_cancel).performClick();
        waitUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MallState.CANCELLED, o.status);
        // The button's new label appears only after the list refreshes.
        waitUntil(() -> "删除订单".equals(((TextView) orderButton(a, 0, o.orderId, R.id.tv_cancel)).getText().toString()));
        orderButton(a, 0, o.orderId, R.id.tv_cancel).performClick();
        waitUntil(() -> "订单已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(o.deleted);
        assertTrue(!shownOrders(a, 0).contains(o.orderId));

        // 待发货的提醒发货到达服务器
        MallState.Order s = order(MallState.TO_SHIP, 1031, 1);
        tapTab(a, 2);
        waitUntil(() -> orderPage(a, 2).getView() != null && shownOrders(a, 2).contains(s.orderId));
        orderButton(a, 2, s.orderId, R.id.tv_aftermarket).performClick();
        waitUntil(() -> "已提醒商家尽快发货".equals(ShadowToast.getTextOfLatestToast()));
        // On a to-ship row, tv_aftermarket sends the remind-shipping request, and the server
        // counts it on the order's first line.
        assertEquals(1, s.lines.get(0).reminders);
    }

    @Test
    public void confirmReceiptMovesOrderToDone() {
        MallState.Order o = order(MallState.TO_RECEIVE, 1051, 1);
        OrderAllActivity a = openOrders("3");
        waitUntil(() -> shownOrders(a, 3).contains(o.orderId));
        // On the to-receive page, tv_evaluate is the confirm-receipt button.
        orderButton(a, 3, o.orderId, R.id.tv_evaluate).performClick();
        waitUntil(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MallState.DONE, o.status);
        // After confirming, the order leaves the to-receive page and must then appear on the done
        // page.
        assertTrue(!shownOrders(a, 3).contains(o.orderId));
        tapTab(a, 4);
        waitUntil(() -> orderPage(a, 4).getView() != null && shownOrders(a, 4).contains(o.orderId));
    }

    @Test
    public void mergePayOfCheckedOrders() {
        MallState.Order o1 = order(MallState.TO_PAY, 1011, 1), o2 = order(MallState.TO_PAY, 1071, 2);
        OrderAllActivity a = openOrders("1");
        waitUntil(() -> shownOrders(a, 1).containsAll(Arrays.asList(o1.orderId, o2.orderId)));
        // With no order checked, the merge button only shows the order01 toast.
        a.findViewById(R.id.tv_merge_pay).performClick();
        assertEquals(a.getString(R.string.order01), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);   // ButterKnife 的防连点: 下一帧才再收点击

        // 依次点两单的店铺行勾选, 合并付款
        ExpandableListView l = orderList(a, 1);
        for (MallState.Order o : new MallState.Order[]{o1, o2}) {
            // Maps the order's group index to a flat position, then subtracts the first visible
            // position to get the child view. Clicking that row's ll_group checks the order.
            int flat = l.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(shownOrders(a, 1).indexOf(o.orderId)));
            l.getChildAt(flat - l.getFirstVisiblePosition()).findViewById(R.id.ll_group).performClick();
        }
        a.findViewById(R.id.tv_merge_pay).performClick();
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(KeHuaPayActivity.class.getName(), pay.getComponent().getClassName());
        // Both orders must be tied to the single pay number sent as ordernum.
        List<MallState.Order> paid = user().byPayNum(pay.getStringExtra("ordernum"));
        assertEquals(2, paid.size());
        assertTrue(paid.contains(o1) && paid.contains(o2));
        // allprice is the sum of both order totals passed through MallState.money.
        assertEquals(String.valueOf(MallState.money(o1.total() + o2.total())), pay.getStringExtra("allprice"));
        assertEquals("WaitPaymentFragment", pay.getStringExtra("INTENT_TYPE"));
    }

    @Test
    public void orderOpensItsDetail() {
        int rec = order(MallState.TO_RECEIVE, 1011, 1).orderId;
        OrderAllActivity a = openOrders("0");
        waitUntil(() -> shownOrders(a, 0).contains(rec));
        ExpandableListView l = orderList(a, 0);
        // Child 0 of the order's group is its first goods line, and setSelection brings it on
        // screen before the click.
        int flat = l.getFlatListPosition(ExpandableListView.getPackedPositionForChild(shownOrders(a, 0).indexOf(rec), 0));
        l.setSelection(flat);
        waitUntil(() -> l.getLastVisiblePosition() >= flat);
        l.performItemClick(l.getChildAt(flat - l.getFirstVisiblePosition()), flat, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(rec), detail.getStringExtra("orderid"));
        // INTENT_TYPE is "3" for this to-receive order, even though it was opened from tab 0.
        assertEquals("3", detail.getStringExtra("INTENT_TYPE"));
        // The deniedDuplicate extra must be a token the server accepts for this user.
        assertTrue(MallState.of(server).check(user(), detail.getStringExtra("deniedDuplicate"), false));
    }

    /** 列表滑到底(先往回滑一点, 好再触发加载更多), 等应答 */
    static void scrollToEnd(ExpandableListView l) {
        // Scrolling back first means the end is reached anew, so load-more can fire even when the
        // list already sits at the bottom.
        l.scrollListBy(-300);
        while (l.canScrollVertically(1)) l.scrollListBy(300);
        waitForAnswers();
    }

    /** 不跑主线程, 等发出的请求都有了应答: 应答已排进主线程, 还没交给监听 */
    static void answersQueued() throws Exception {
        // Reads the private static client of HttpUtils by reflection. Its OkHttp dispatcher's
        // running-call count reaches zero once every sent call has got its response.
        Field f = HttpUtils.class.getDeclaredField("client");
        f.setAccessible(true);
        // Fails after 30 seconds rather than spinning forever.
        long end = System.currentTimeMillis() + 30000;
        while (((okhttp3.OkHttpClient) f.get(null)).dispatcher().runningCallsCount() > 0) {
            assertTrue("等待超时", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    @Test
    public void loadMoreAfterEmptyOrFailedPage() {
        // 全部订单多于 20 单
        for (int i = onServer(-1).size(); i <= 20; i++) order(MallState.DONE, 1011, 1);
        // 待付款正好 10n 单: 最后一次加载更多是空页, 已列出的订单仍可合并付款
        for (int i = onServer(MallState.L_TO_PAY).size() % 10; i < 10; i++) order(MallState.TO_PAY, 1011, 1);
        List<Integer> pay = onServer(MallState.L_TO_PAY);
        OrderAllActivity a = openOrders("1");
        waitUntil(() -> shownOrders(a, 1).size() == 10);
        int had;
        // Scrolls to the end again until a pass adds no rows. That last pass received the empty
        // page.
        do {
            had = shownOrders(a, 1).size();
            scrollToEnd(orderList(a, 1));
        } while (shownOrders(a, 1).size() > had);
        assertEquals(pay, shownOrders(a, 1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_merge_pay).getVisibility());

        // 全部: 加载第二页时登录已失效(code 0), 重新登录后再加载, 仍是第二页
        List<Integer> all = onServer(-1);
        tapTab(a, 0);
        waitUntil(() -> orderPage(a, 0).getView() != null && shownOrders(a, 0).size() == 10);
        // The first-page answers are all in before the session is dropped on the server.
        waitForAnswers();
        // The server-side logout makes the next page request answer with code 0.
        server.store.logout(server.store.userByPhone(PHONE));
        scrollToEnd(orderList(a, 0));
        // The failed request leaves the 10 listed rows unchanged.
        assertEquals(10, shownOrders(a, 0).size());
        login(PHONE, PASSWORD);
        scrollToEnd(orderList(a, 0));
        // After logging in again, load-more asks for page two rather than page three, giving
        // exactly the first 20 orders.
        assertEquals(all.subList(0, 20), shownOrders(a, 0));
    }

    @Test
    public void sendGoodsListedOnceWhenShownAgain() {
        // 从待发货打开过订单详情, 切到"已完成"再切回: 页面重建时可见和 onResume 各刷新一次, 每单仍只列一次
        order(MallState.TO_SHIP, 1031, 1);
        OrderAllActivity a = openOrders("2");
        waitUntil(() -> !shownOrders(a, 2).isEmpty());
        ExpandableListView l = orderList(a, 2);
        // Group 0, child 0 is the first goods row on the page.
        int flat = l.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        l.performItemClick(l.getChildAt(flat - l.getFirstVisiblePosition()), flat, 0);
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tapTab(a, 4);
        // Switching to the done tab drops page 2's view, and this waits until it is really gone
        // before switching back.
        waitUntil(() -> orderPage(a, 2).getView() == null);
        tapTab(a, 2);
        waitUntil(() -> orderPage(a, 2).getView() != null);
        // Both refreshes have answered before the comparison, so an order appended twice would
        // show up as a duplicate id.
        waitForAnswers();
        List<Integer> want = onServer(MallState.L_TO_SHIP);
        assertEquals(want.subList(0, Math.min(10, want.size())), shownOrders(a, 2));
    }

    @Test
    public void cancelAndConfirmActOnTheirOwnOrder() throws Exception {
        // 取消有两件商品的订单: 整单成了已取消
        MallState.Order c = order(MallState.TO_PAY, 1011, 1);
        synchronized (server.store) {
            // Adds a second line to the same order, giving it two goods.
            MallState.of(server).addLine(c, server.store.sku(1071), 1, 1, 0, "");
        }
        OrderAllActivity a = openOrders("0");
        waitUntil(() -> shownOrders(a, 0).contains(c.orderId));
        orderButton(a, 0, c.orderId, R.id.tv_cancel).performClick();
        waitUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        ExpandableListView l = orderList(a, 0);
        int flat = l.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(shownOrders(a, 0).indexOf(c.orderId)));
        // The whole order shows as cancelled, not only its first line.
        assertEquals("已取消", text(l.getChildAt(flat - l.getFirstVisiblePosition()), R.id.tv_state));

        // 确认收货的应答回来前又点了当前标签(重新加载): 应答不删别的行、不越界
        int[] states = {-1, 0, 0, MallState.L_TO_RECEIVE};
        for (int tab : new int[]{0, 3}) {
            MallState.Order o = order(MallState.TO_RECEIVE, 1051, 1);
            tapTab(a, tab);
            waitUntil(() -> orderPage(a, tab).getView() != null && shownOrders(a, tab).contains(o.orderId));
            waitForAnswers();
            orderButton(a, tab, o.orderId, R.id.tv_evaluate).performClick();
            // Waits until the confirm reply has arrived without running the main thread. The tab
            // is then reloaded, so the reply is handled against the freshly reloaded list.
            answersQueued();
            tapTab(a, tab);
            waitForAnswers();
            assertEquals(MallState.DONE, o.status);
            List<Integer> want = onServer(states[tab]);
            // The list must still match the first page on the server, with no other row removed.
            assertEquals(want.subList(0, Math.min(10, want.size())), shownOrders(a, tab));
        }
    }
}
