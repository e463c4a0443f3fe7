/*
 * Drives the confirm-order screen with Robolectric against the shared test server. Each test seeds
 * the user's cart under the store's lock and opens the activity with the selected cart lines as
 * JSON plus a token from MallState.issue. It then submits and checks both the screen and the
 * orders the server recorded. The first test also walks the address picker and hands its result
 * back by hand; the second makes the first submit be refused and submits again. The order list is
 * copied before each run and restored in finally, so later tests start from the same orders.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.norvivex.common.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.MallState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 确认订单: 像采购单的"结算"那样带着勾选的购物车行打开
 */
public class ConfirOrderActivityTest extends ServerTestBase {

    /**
     * Two cart lines from different shops must become two to-pay orders under one payment number,
     * shipped to an address picked in the middle of the flow.
     */
    @Test
    public void pickAddressAndSubmit() {
        login(PHONE, PASSWORD);
        MallState st = MallState.of(server);
        MallState.UserData d = st.of(server.store.userByPhone(PHONE));
        MallState.Address other = new MallState.Address();
        MallState.CartLine a = new MallState.CartLine(), b = new MallState.CartLine();
        String denied;
        // Cart and address edits hold the server.store lock, the same monitor the finally block
        // takes when it removes the address again.
        synchronized (server.store) {
            // Clearing first leaves exactly these two lines in the cart, which the empty-cart
            // check after submit relies on.
            d.cart.clear();
            a.cartId = server.store.nextId();
            a.skuId = 1011;
            a.quantity = 1;
            b.cartId = server.store.nextId();
            b.skuId = 1071;
            b.quantity = 2;
            d.cart.add(a);
            d.cart.add(b);
            other.addressId = server.store.nextId();
            other.person = "李华";
            other.phone = "13900000001";
            other.full = "上海市上海市浦东新区世纪大道100号";
            d.addresses.add(other);
            // The string from issue becomes the deniedDuplicate extra, so the page starts with a
            // token the server handed out for this user.
            denied = st.issue(d);
        }
        // Snapshot taken before any submit; restoreOrders puts it back in finally even when an
        // assertion fails halfway.
        List<MallState.Order> before = new ArrayList<>(d.orders);
        try {
            Intent intent = new Intent(BaseApplication.applicationContext, ConfirOrderActivity.class);
            // One object per line with count and cartid; the counts 1 and 2 match the quantities
            // seeded above.
            intent.putExtra("selectedArr", "[{\"count\":1,\"cartid\":" + a.cartId + "},{\"count\":2,\"cartid\":" + b.cartId + "}]");
            intent.putExtra("deniedDuplicate", denied);
            intent.putExtra("INTENT_TYPE", "Purchase");
            intent.putExtra("zoneId", "3");
            ActivityController<ConfirOrderActivity> c = Robolectric.buildActivity(ConfirOrderActivity.class, intent).setup();
            ConfirOrderActivity act = c.get();

            // 默认地址、两个店铺的商品、合计
            waitUntil(() -> !text(act, R.id.tv_total_money).isEmpty());
            // The total field filling in marks the load as done; before any pick the receiver is
            // still the seeded default address.
            assertEquals("收货人：王明", text(act, R.id.tv_name));
            assertEquals("153.9", text(act, R.id.tv_pay_amoune));
            assertEquals("153.9", text(act, R.id.tv_total_money));
            // texts gathers every text in the list, so both shop names, both titles and both
            // counts are checked in one string.
            String items = texts(act.findViewById(R.id.lv_confir));
            assertTrue(items, items.contains("文具优选店") && items.contains("A4复印纸 70g 5包") && items.contains("x1")
                    && items.contains("商采通自营") && items.contains("天然矿泉水 550ml 1箱") && items.contains("x2"));

            // 从地址列表选另一个地址
            tap(act.findViewById(R.id.rl_addr));
            // The address row starts AdressListActivity for a result; the shadow keeps that intent
            // so the picker can be built from it.
            ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
            assertEquals(AdressListActivity.class.getName(), pick.intent.getComponent().getClassName());
            AdressListActivity list = Robolectric.buildActivity(AdressListActivity.class, pick.intent).setup().get();
            RecyclerView rv = list.findViewById(R.id.dizhilist);
            // Waits until the picker shows one row per address, the added one included.
            waitUntil(() -> rv.getChildCount() == d.addresses.size());
            for (int i = 0; i < rv.getChildCount(); i++) {
                // Taps only the row that holds the added receiver's name.
                if (texts(rv.getChildAt(i)).contains("李华")) tap(rv.getChildAt(i));
            }
            // Picking finishes the list. Robolectric does not pass the result between separately
            // built activities, so the next line feeds the result code and intent into the confirm
            // screen.
            assertTrue(list.isFinishing());
            shadowOf(act).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
            assertEquals("收货人：李华", text(act, R.id.tv_name));
            assertEquals(other.full, text(act, R.id.tv_addr));

            // 提交: 服务端有了待付款订单(选的地址), 购物车行清掉, 去支付
            tap(act.findViewById(R.id.tv_submit));
            // A successful submit finishes the confirm screen after starting payment.
            waitUntil(act::isFinishing);
            Intent pay = shadowOf(act).getNextStartedActivity();
            assertEquals(KeHuaPayActivity.class.getName(), pay.getComponent().getClassName());
            // The two new orders are expected at the head of the list, one for each shop shown
            // above.
            MallState.Order o1 = d.orders.get(0), o2 = d.orders.get(1);
            assertEquals(MallState.TO_PAY, o1.status);
            assertEquals(MallState.TO_PAY, o2.status);
            assertEquals("李华", o1.address.person);
            assertEquals("153.9", pay.getStringExtra("allprice"));
            assertEquals("Purchase", pay.getStringExtra("INTENT_TYPE"));
            // byPayNum finds both orders under the single payment number passed to the pay screen.
            assertEquals(2, d.byPayNum(pay.getStringExtra("ordernum")).size());
            // The submitted lines are gone from the server cart.
            assertTrue(d.cart.isEmpty());
            c.pause().stop().destroy();
        } finally {
            synchronized (server.store) {
                // Removed under the same lock so later tests see only the seeded addresses.
                d.addresses.remove(other);
            }
            restoreOrders(d, before);
        }
    }

    /**
     * A token the server already counts as used gets the duplicate-submit toast, and the screen
     * stays open; the next tap must place the order.
     */
    @Test
    public void submitAgainAfterRefusedToken() throws Exception {
        login(PHONE, PASSWORD);
        MallState st = MallState.of(server);
        MallState.UserData d = user();
        MallState.CartLine a = new MallState.CartLine();
        String denied;
        synchronized (server.store) {
            d.cart.clear();
            a.cartId = server.store.nextId();
            a.skuId = 1011;
            a.quantity = 1;
            d.cart.add(a);
            denied = st.issue(d);
        }
        List<MallState.Order> before = new ArrayList<>(d.orders);
        try {
            Intent intent = new Intent(BaseApplication.applicationContext, ConfirOrderActivity.class);
            // A single line with count 1, matching the seeded quantity.
            intent.putExtra("selectedArr", "[{\"count\":1,\"cartid\":" + a.cartId + "}]");
            intent.putExtra("deniedDuplicate", denied);
            intent.putExtra("INTENT_TYPE", "Purchase");
            ActivityController<ConfirOrderActivity> c = Robolectric.buildActivity(ConfirOrderActivity.class, intent).setup();
            // This controller is handed to the base class's started list instead of being
            // destroyed inside the test.
            started.add(c);
            ConfirOrderActivity act = c.get();
            waitUntil(() -> !text(act, R.id.tv_total_money).isEmpty());

            // 页面拿到的令牌在服务器上已用过: 提交被拒, 应答带回新令牌, 再点提交就下单成功
            Field f = ConfirOrderActivity.class.getDeclaredField("deniedDuplicate");
            f.setAccessible(true);
            // Per the test's scenario, this marks the page's token as already used on the server
            // before the first tap.
            st.check(d, (String) f.get(act), true);
            tap(act.findViewById(R.id.tv_submit));
            // waitForAnswers lets the refused reply arrive before the latest toast is read.
            waitForAnswers();
            assertEquals("请勿重复提交", ShadowToast.getTextOfLatestToast());
            assertTrue(!act.isFinishing());
            // The second tap goes out with the token the refusal carried back, and this time the
            // screen finishes and opens payment.
            tap(act.findViewById(R.id.tv_submit));
            waitUntil(act::isFinishing);
            assertEquals(KeHuaPayActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        } finally {
            restoreOrders(d, before);
        }
    }
}
