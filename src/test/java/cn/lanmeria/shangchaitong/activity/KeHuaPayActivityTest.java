/*
 * Drives the payment screen the way it opens after an immediate-buy order. It builds a to-pay
 * order directly in the server's MallState and passes its order number, price and issued token as
 * intent extras. It then checks the prompt shown when the tv_wx app is absent, and the unpaid path
 * that leads to PayResultActivity. The user's order list is copied first and restored in a finally
 * block, so the added order does not carry over into other tests.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;

import com.norvivex.common.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.MallState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 支付: 像立即购买下单后那样打开; 支付宝替身答未支付, 没装微信
 */
public class KeHuaPayActivityTest extends ServerTestBase {

    @Test
    public void alipayUnpaidShowsFailureAndWechatMissing() {
        login(PHONE, PASSWORD);
        MallState st = MallState.of(server);
        MallState.UserData d = st.of(server.store.userByPhone(PHONE));
        // This is a shallow copy taken before the new order exists, and restoreOrders puts it back
        // even when an assertion fails.
        List<MallState.Order> before = new ArrayList<>(d.orders);
        MallState.Order o;
        String denied;
        // Creating the order, adding its line and issuing the token all happen while holding
        // server.store, the same monitor the other tests take before changing MallState.
        synchronized (server.store) {
            o = st.newOrder(d, 2, d.defaultAddress(), System.currentTimeMillis());
            st.addLine(o, server.store.sku(1011), 1, 0, 0, "");
            // The value returned by issue(d) is sent as the deniedDuplicate extra, alongside the
            // other extras an order flow would send.
            denied = st.issue(d);
        }
        try {
            Intent intent = new Intent(BaseApplication.applicationContext, KeHuaPayActivity.class);
            intent.putExtra("ordernum", o.orderNum);
            intent.putExtra("allprice", "89.1");
            intent.putExtra("deniedDuplicate", denied);
            intent.putExtra("INTENT_TYPE", "Inspect");
            intent.putExtra("zoneId", "3");
            ActivityController<KeHuaPayActivity> c = Robolectric.buildActivity(KeHuaPayActivity.class, intent).setup();
            KeHuaPayActivity act = c.get();
            assertEquals("¥89.1", text(act, R.id.shifujine));

            // 微信: 没装微信时提示下载
            tap(act.findViewById(R.id.tv_wx));
            // Polls until the latest toast is the download prompt, meaning the tv_wx option was
            // refused.
            waitUntil(() -> "请下载微信".equals(ShadowToast.getTextOfLatestToast()));

            // 支付宝(默认选中): 未支付 -> 支付失败页, 订单仍待付款
            tap(act.findViewById(R.id.qurenzhifu));
            // Confirm uses the pre-selected default method. The server answers unpaid, so the
            // activity finishes itself after starting the failure page.
            waitUntil(act::isFinishing);
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
            Intent result = shadowOf(act).getNextStartedActivity();
            assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
            // The pay screen is torn down before the result screen is built from the captured
            // intent.
            c.pause().stop().destroy();
            PayResultActivity fail = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
            assertEquals("¥89.1", text(fail, R.id.button39));
            assertTrue(texts(fail.getWindow().getDecorView()).contains("支付失败"));
            // The failed payment leaves the server-side order in TO_PAY.
            assertEquals(MallState.TO_PAY, o.status);
            // On the failure page, the retry button only closes that page.
            tap(fail.findViewById(R.id.resetpay));
            assertTrue(fail.isFinishing());
        } finally {
            restoreOrders(d, before);
        }
    }
}
