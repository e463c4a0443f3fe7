/*
 * Opens buy-now for one sku with quantity and zone, checks the shop, title, enterprise price,
 * count, total and default receiver, then submits with a note. The server must record one to-pay
 * order whose number, sku, quantity, note and address match, and the pay screen must get the total
 * and type. The order list is restored in finally.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.widget.EditText;

import com.norvivex.common.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.MallState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 立即购买: 像商品详情的规格弹窗那样带 skuId、num、zoneId 打开
 */
public class InspectOrderActivityTest extends ServerTestBase {

    @Test
    public void showAndSubmit() {
        login(PHONE, PASSWORD);
        MallState.UserData d = MallState.of(server).of(server.store.userByPhone(PHONE));
        List<MallState.Order> before = new ArrayList<>(d.orders);
        try {
            Intent intent = new Intent(BaseApplication.applicationContext, InspectOrderActivity.class);
            intent.putExtra("skuId", "1012");
            intent.putExtra("num", "2");
            intent.putExtra("zoneId", "3");
            ActivityController<InspectOrderActivity> c = Robolectric.buildActivity(InspectOrderActivity.class, intent).setup();
            InspectOrderActivity act = c.get();

            waitUntil(() -> !text(act, R.id.tv_total_money).isEmpty());
            assertEquals("文具优选店", text(act, R.id.tv_shop_name));
            assertEquals("A4复印纸 70g 8包", text(act, R.id.tv_title_top));
            assertEquals("企业价：¥135.0", text(act, R.id.tv_enterprise_price));
            assertEquals("数量：2", text(act, R.id.tv_num));
            // ¥270.0 is the ¥135.0 enterprise price times the quantity 2.
            assertEquals("¥270.0", text(act, R.id.tv_total_money));
            assertEquals("收货人：王明", text(act, R.id.tv_name));

            ((EditText) act.findViewById(R.id.et_leave_message)).setText("放前台");
            tap(act.findViewById(R.id.tv_submit));
            waitUntil(act::isFinishing);
            Intent pay = shadowOf(act).getNextStartedActivity();
            assertEquals(KeHuaPayActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals("270.0", pay.getStringExtra("allprice"));
            assertEquals("Inspect", pay.getStringExtra("INTENT_TYPE"));
            // The new order is expected at the head of the user's order list.
            MallState.Order o = d.orders.get(0);
            assertEquals(o.orderNum, pay.getStringExtra("ordernum"));
            assertEquals(MallState.TO_PAY, o.status);
            assertEquals(1012, o.lines.get(0).skuId);
            assertEquals(2, o.lines.get(0).quantity);
            assertEquals("放前台", o.lines.get(0).leaveMessage);
            assertEquals("王明", o.address.person);
            c.pause().stop().destroy();
        } finally {
            // Puts back the order list copied before the run, even after a failed assertion.
            restoreOrders(d, before);
        }
    }
}
