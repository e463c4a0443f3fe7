/*
 * Opens the order detail screen with the extras the order list sends, and checks what it shows and
 * does in each order state. open issues a fresh deniedDuplicate token from MallState, builds the
 * activity and waits until the goods list has one row per order line. row returns a laid-out goods
 * row. An extra address created by a test is kept in the field other and removed from the user
 * after each test.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.norvivex.common.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.MallState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 订单详情: 像订单列表那样带 orderid、INTENT_TYPE、deniedDuplicate 打开
 */
public class OrderDetailActivityTest extends ServerTestBase {

    /**
     * The extra address added in showsOrderAndChangesAddress, removed again by restore.
     */
    private MallState.Address other;

    @Before
    public void logIn() {
        login(PHONE, PASSWORD);
    }

    @After
    public void restore() {
        // Changed while holding server.store, as the other MallState changes in these tests are.
        synchronized (server.store) {
            user().addresses.remove(other);
        }
    }

    private static OrderDetailActivity open(MallState.Order o, String type) {
        Intent intent = new Intent(BaseApplication.applicationContext, OrderDetailActivity.class);
        intent.putExtra("orderid", String.valueOf(o.orderId));
        intent.putExtra("INTENT_TYPE", type);
        intent.putExtra("deniedDuplicate", MallState.of(server).issue(user()));
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Waits for the detail request to fill the list; for an order with two lines, that means
        // two rows.
        waitUntil(() -> ((ListView) a.findViewById(R.id.recy)).getChildCount() == o.lines.size());
        return a;
    }

    private static View row(OrderDetailActivity a, int i) {
        return ((ListView) a.findViewById(R.id.recy)).getChildAt(i);
    }

    @Test
    public void showsOrderAndChangesAddress() {
        // Two units of sku 1011, then one unit of sku 1021 added as a second line.
        MallState.Order o = order(MallState.TO_PAY, 1011, 2);
        synchronized (server.store) {
            MallState.of(server).addLine(o, server.store.sku(1021), 1, 1, 0, "");
            other = new MallState.Address();
            other.addressId = server.store.nextId();
            other.person = "赵磊";
            other.phone = "13700001111";
            other.full = other.detail = "上海市浦东新区世纪大道100号";
            user().addresses.add(other);
        }
        OrderDetailActivity a = open(o, "0");
        View d = a.getWindow().getDecorView();
        assertEquals("文具优选店", text(d, R.id.shop_name));
        assertEquals("A4复印纸 70g 5包", text(row(a, 0), R.id.item_chlid_name));
        assertEquals("x2", text(row(a, 0), R.id.tv_num));
        assertEquals("螺旋笔记本 B5 单本", text(row(a, 1), R.id.item_chlid_name));
        // The subtotal, order price and amount-due fields all show the same total with the
        // currency sign.
        String total = "¥" + o.total();
        assertEquals(total, text(d, R.id.tv_sub_price));
        assertEquals(total, text(d, R.id.tv_order_price));
        assertEquals(total, text(d, R.id.tv_demand));
        assertEquals("王明", text(d, R.id.tv_name));
        assertEquals(o.address.full, text(d, R.id.tv_addr));
        assertEquals("订单编号：" + o.orderNum, text(d, R.id.tv_order_detial01));
        assertEquals("取消订单", text(d, R.id.tv_cancel));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_pay).getVisibility());

        // 改地址: 地址列表点一行带回, 服务器上的订单地址随之改
        a.findViewById(R.id.tv_detial_addr).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The address list is requested with request code 99 and zone id 3.
        assertEquals(99, pick.requestCode);
        assertEquals("3", pick.intent.getStringExtra("zoneId"));
        AdressListActivity list = Robolectric.buildActivity(AdressListActivity.class, pick.intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.dizhilist);
        // The list must hold the original address and the added one.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // A layout is needed before getChildAt returns rows. Child 1 is the added address.
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(1).performClick();
        // Delivers the list's result intent to the detail screen with result code 98.
        shadowOf(a).receiveResult(pick.intent, 98, shadowOf(list).getResultIntent());
        waitUntil(() -> "赵磊".equals(text(d, R.id.tv_name)));
        assertEquals("13700001111", text(d, R.id.tv_phone));
        assertEquals("上海市浦东新区世纪大道100号", text(d, R.id.tv_addr));
        // The server-side order address changes too, not just the screen.
        assertEquals("赵磊", o.address.person);

        // 去付款: 本单的支付单号与金额
        waitUntil(() -> true);
        a.findViewById(R.id.tv_pay).performClick();
        // The detail screen finishes after starting the pay screen.
        waitUntil(a::isFinishing);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(KeHuaPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(o.orderNum, pay.getStringExtra("ordernum"));
        // Unlike the on-screen total, allprice is the plain total without the currency sign.
        assertEquals(String.valueOf(o.total()), pay.getStringExtra("allprice"));
    }

    @Test
    public void actionsAsInTheList() {
        // 待付款: 取消后关闭
        MallState.Order p = order(MallState.TO_PAY, 1011, 1);
        OrderDetailActivity a = open(p, "0");
        a.findViewById(R.id.tv_cancel).performClick();
        waitUntil(a::isFinishing);
        assertEquals(MallState.CANCELLED, p.status);

        // 待发货: 提醒发货
        MallState.Order s = order(MallState.TO_SHIP, 1031, 1);
        a = open(s, "2");
        // For a to-ship order, the bottom action bar is hidden and the actions sit on the goods
        // row.
        assertEquals(View.GONE, a.findViewById(R.id.ll_detial_bt).getVisibility());
        row(a, 0).findViewById(R.id.tv_aftermarket).performClick();
        waitUntil(() -> "已提醒商家尽快发货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, s.lines.get(0).reminders);

        // 待收货: 查看物流, 确认收货后最后一件没了就关闭
        MallState.Order r = order(MallState.TO_RECEIVE, 1051, 1);
        OrderDetailActivity b = open(r, "3");
        row(b, 0).findViewById(R.id.tv_look_up).performClick();
        Intent look = shadowOf(b).getNextStartedActivity();
        assertEquals(LookLogisticsActivity.class.getName(), look.getComponent().getClassName());
        // The logistics screen gets the line's detailId, the order id and the goods image path.
        assertEquals(String.valueOf(r.lines.get(0).detailId), look.getStringExtra("detailid"));
        assertEquals(String.valueOf(r.orderId), look.getStringExtra("orderId"));
        assertEquals("/upload/goods/105.png", look.getStringExtra("img"));
        row(b, 0).findViewById(R.id.tv_evaluate).performClick();
        // With a single line, confirming receipt leaves no line, so the screen closes.
        waitUntil(b::isFinishing);
        assertEquals(MallState.DONE, r.status);

        // 已完成: 申请售后带上这件商品, 删除订单
        OrderDetailActivity c = open(r, "60");
        assertEquals("删除订单", text(c.getWindow().getDecorView(), R.id.tv_cancel));
        row(c, 0).findViewById(R.id.tv_aftermarket).performClick();
        Intent after = shadowOf(c).getNextStartedActivity();
        assertEquals(AfterMarketActivity.class.getName(), after.getComponent().getClassName());
        // The after-sales screen receives the clicked goods line as the orderdetailSkuListBean
        // extra.
        assertTrue(after.hasExtra("orderdetailSkuListBean"));
        c.findViewById(R.id.tv_cancel).performClick();
        waitUntil(c::isFinishing);
        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
        // On the done order, the bottom button deletes it and the screen closes.
        assertTrue(r.deleted);
    }
}
