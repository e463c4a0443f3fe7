/*
 * Checks the logistics screen by reaching it as a user does. seed picks one of the logged-in
 * user's existing orders. look opens the order list on a tab, clicks that order's logistics button
 * and builds LookLogisticsActivity from the intent the click produced. The courier case reads the
 * timeline row by row through its adapter. The own-delivery case lays out the photo RecyclerView
 * so its children exist, then checks the picture-viewer intent.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.im.immine.activity.LookPictureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.MallState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 查看物流: 从订单列表的"查看物流"进入, 显示收货地址与物流轨迹(商家配送时显示送达照片)
 */
public class LookLogisticsActivityTest extends ServerTestBase {

    @Before
    public void logIn() {
        login(PHONE, PASSWORD);
    }

    /** 演示用户的种子订单: 快递(带轨迹)或商家配送(带送达照片)的那一单 */
    private static MallState.Order seed(boolean courier) {
        for (MallState.Order o : user().orders)
            if (!o.deleted && (courier ? !o.lines.get(0).trace.isEmpty() : o.lines.get(0).photos != null)) return o;
        // Fails the test when the seeded data holds no matching order.
        throw new AssertionError();
    }

    /** 在订单列表第 tab 页点该单的"查看物流", 用它发出的 intent 打开物流页 */
    private static LookLogisticsActivity look(String tab, MallState.Order o) {
        OrderAllActivity a = openOrders(tab);
        // The tab string doubles as the page index for shownOrders and orderButton; for example,
        // "3" means page 3.
        int i = Integer.parseInt(tab);
        // The button can only be found once the order's row has loaded on that page.
        waitUntil(() -> shownOrders(a, i).contains(o.orderId));
        orderButton(a, i, o.orderId, R.id.tv_look_up).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(LookLogisticsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LookLogisticsActivity.class, intent).setup().get();
    }

    /** 时间轴第 i 行(屏上只放得下前几行)里的文字 */
    private static String row(ListView l, int i, int id) {
        // Builds the row straight from the adapter with no recycled view, so rows below the
        // visible area can still be read.
        return ((TextView) l.getAdapter().getView(i, null, l).findViewById(id)).getText().toString();
    }

    @Test
    public void courierTraceWithAddress() {
        MallState.Order o = seed(true);
        LookLogisticsActivity a = look("3", o);
        ListView time = a.findViewById(R.id.exprelis_left);
        // Eight rows are expected: the address row, four trace entries, then the shipped, stocking
        // and ordered steps.
        waitUntil(() -> time.getAdapter() != null && time.getAdapter().getCount() == 8);
        assertEquals("运单编号：SF1402837561", ((TextView) a.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("已发货", ((TextView) a.findViewById(R.id.tv_state)).getText().toString());
        // 收货地址, 然后轨迹新的在前, 最后是发货、备货、下单
        assertEquals(o.address.full, row(time, 0, R.id.tv_timeline_subtitle));
        assertEquals("【北京市】快件已到达 北京朝阳营业部,正在派件", row(time, 1, R.id.tv_timeline_subtitle));
        // A stored trace time is a date and a time separated by a space. The row shows them on two
        // lines, so "d t" becomes "d\nt".
        String[] t = o.lines.get(0).trace.get(0)[0].split(" ");
        assertEquals(t[0] + "\n" + t[1], row(time, 1, R.id.tv_timeline_time));
        assertEquals("【天津市】顺丰速运 已收取快件", row(time, 4, R.id.tv_timeline_subtitle));
        assertEquals("已发货", row(time, 5, R.id.tv_timeline_title));
        assertEquals("已下单", row(time, 7, R.id.tv_timeline_title));
        // The photo list stays hidden for courier delivery.
        assertEquals(View.GONE, a.findViewById(R.id.exprelis).getVisibility());
    }

    @Test
    public void ownDeliveryShowsPhotos() {
        MallState.Order o = seed(false);
        LookLogisticsActivity a = look("4", o);
        RecyclerView imgs = a.findViewById(R.id.exprelis);
        waitUntil(() -> imgs.getAdapter() != null);
        // measure and layout give the RecyclerView a 1080x400 area so it creates child views;
        // without them getChildCount would stay 0.
        imgs.measure(0, 0);
        imgs.layout(0, 0, 1080, 400);
        assertEquals(2, imgs.getChildCount());
        ListView time = a.findViewById(R.id.exprelis_left);
        // Without a trace, the timeline holds only three rows.
        waitUntil(() -> time.getAdapter() != null && time.getAdapter().getCount() == 3);
        assertEquals("已发货", ((TextView) a.findViewById(R.id.tv_state)).getText().toString());
        imgs.getChildAt(1).findViewById(R.id.iv_picture).performClick();
        Intent pic = shadowOf(a).getNextStartedActivity();
        assertEquals(LookPictureActivity.class.getName(), pic.getComponent().getClassName());
        String[] src = o.lines.get(0).photos.split(",");
        // The viewer gets every stored relative photo path, each prefixed by the server host, as a
        // list in the INTENT_TYPE extra.
        assertEquals(Arrays.asList("https://www.mall.example" + src[0], "https://www.mall.example" + src[1]),
                pic.getSerializableExtra("INTENT_TYPE"));
    }
}
