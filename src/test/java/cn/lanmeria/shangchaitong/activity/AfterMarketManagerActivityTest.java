/*
 * Covers the after-sale screens against the shared server store, logging in before each test.
 * openList opens the list with a bare intent, as the member centre does, and waits until rows are
 * drawn. One test reads an existing record from the store and checks the list row and detail
 * screen against it. Another applies for a return on a completed order through the order list,
 * option screen, submit screen and reason dialog, then checks the stored record and the list
 * order. The last tops records up to 15 to test paging, a mid-paging re-login and an emptied list
 * on refresh.
 */
package cn.lanmeria.shangchaitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.norvivex.common.base.BaseApplication;
import com.norvivex.common.utils.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.MallState;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 售后: 会员中心的售后单列表与详情; 已完成订单的"申请售后"到提交
 */
public class AfterMarketManagerActivityTest extends ServerTestBase {

    @Before
    public void logIn() {
        login(PHONE, PASSWORD);
    }

    /** 会员中心点"售后"时的 intent */
    private static AfterMarketManagerActivity openList() {
        Intent intent = new Intent(BaseApplication.applicationContext, AfterMarketManagerActivity.class);
        AfterMarketManagerActivity a = Robolectric.buildActivity(AfterMarketManagerActivity.class, intent).setup().get();
        ListView l = a.findViewById(R.id.lv_after);
        waitUntil(() -> l.getChildCount() > 0);
        return a;
    }

    @Test
    public void listAndDetailOfOneRecord() {
        // Finds a line that carries an after-sale record; the last one found is kept, and its
        // amount and times build the expected detail text.
        MallState.Line bad = null;
        for (MallState.Order o : user().orders) for (MallState.Line l : o.lines) if (l.afterSale != null) bad = l;
        AfterMarketManagerActivity a = openList();
        View row = ((ListView) a.findViewById(R.id.lv_after)).getChildAt(0);
        assertEquals("商采通自营", text(row, R.id.shop_name));
        assertEquals("天然矿泉水 550ml 1箱", text(row, R.id.item_chlid_name));
        assertEquals("x2", text(row, R.id.tv_num));
        assertEquals("商家已同意，正在退款", text(row, R.id.tv_item_type));

        row.findViewById(R.id.tv_look_detial).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(AfterMarketDetialActivity.class.getName(), intent.getComponent().getClassName());
        AfterMarketDetialActivity d = Robolectric.buildActivity(AfterMarketDetialActivity.class, intent).setup().get();
        View v = d.getWindow().getDecorView();
        assertEquals("仅退款详情", text(v, R.id.tv_base_title));
        assertEquals("商家已同意，正在退款", text(v, R.id.tv_detail_title));
        assertEquals("退款原因：包装破损", text(v, R.id.tv_detail01));
        assertEquals("退款金额：¥" + bad.afterSale.amount, text(v, R.id.tv_detail02));
        assertEquals("¥" + bad.afterSale.amount, text(v, R.id.tv_detial_price));
        // Expected times are formatted with the same DateUtil call the screen uses, so the check
        // does not depend on the machine's time zone.
        assertEquals("申请时间：" + DateUtil.stampToDate("" + bad.afterSale.applyTime), text(v, R.id.tv_detail04));
        assertEquals(DateUtil.stampToDate("" + bad.afterSale.processTime), text(v, R.id.tv_step_time02));
    }

    @Test
    public void applyFromDoneOrder() {
        // A fresh completed order is made, so its after-sale button is shown; the screen later
        // lists it with quantity x2.
        MallState.Order o = order(MallState.DONE, 1011, 2);
        OrderAllActivity list = openOrders("4");
        // The order list for tab "4" fills from the server, so the test waits until this order's
        // id is shown before pressing its button.
        waitUntil(() -> shownOrders(list, 4).contains(o.orderId));
        orderButton(list, 4, o.orderId, R.id.tv_aftermarket).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AfterMarketActivity.class.getName(), intent.getComponent().getClassName());
        AfterMarketActivity a = Robolectric.buildActivity(AfterMarketActivity.class, intent).setup().get();
        View v = a.getWindow().getDecorView();
        assertEquals("A4复印纸 70g 5包", text(v, R.id.item_chlid_name));
        assertEquals("¥89.1", text(v, R.id.tv_price));
        assertEquals("x2", text(v, R.id.tv_num));

        // 退货退款: 选原因, 提交到服务器
        a.findViewById(R.id.rl02).performClick();
        intent = shadowOf(a).getNextStartedActivity();
        assertEquals(AfterMarketSubmitActivity.class.getName(), intent.getComponent().getClassName());
        // The return-and-refund option opens the submit screen marked "both"; the stored record
        // later has type 2.
        assertEquals("both", intent.getStringExtra("INTENT_TYPE"));
        AfterMarketSubmitActivity s = Robolectric.buildActivity(AfterMarketSubmitActivity.class, intent).setup().get();
        s.findViewById(R.id.tv_submit).performClick();
        // With no reason chosen, submit is refused with a toast and no request is sent.
        assertEquals("请选择售后原因", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);
        s.findViewById(R.id.tv_cause).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView causes = dialog.findViewById(R.id.lv_single);
        waitUntil(() -> causes.getChildCount() > 0);
        // Picks the third reason in the dialog, which the record later stores as "发错货".
        causes.performItemClick(causes.getChildAt(2), 2, 2);
        s.findViewById(R.id.tv_submit).performClick();
        waitUntil(s::isFinishing);
        MallState.AfterSale as = o.lines.get(0).afterSale;
        assertEquals(2, as.type);
        assertEquals("发错货", as.cause);
        // The refund is the unit price times the quantity: 89.1 × 2 = 178.2, compared with a
        // tolerance because the amount is a double.
        assertEquals(178.2, as.amount, 0.001);

        // 售后列表里新申请的在最前
        AfterMarketManagerActivity m = openList();
        View row = ((ListView) m.findViewById(R.id.lv_after)).getChildAt(0);
        assertEquals("A4复印纸 70g 5包", text(row, R.id.item_chlid_name));
        assertEquals("退货退款申请已提交，等待商家处理", text(row, R.id.tv_item_type));
        // The list holds at least the seeded record plus this new one.
        assertTrue(((ListView) m.findViewById(R.id.lv_after)).getAdapter().getCount() >= 2);
    }

    @Test
    public void pagesRowClicksAndEmptyRefresh() {
        // 共 15 条售后单: 第一页 10 条
        int n = 0;
        // Only records on orders that are not deleted are counted, matching what the list shows,
        // so the loop tops up to exactly 15.
        for (MallState.Order o : user().orders) for (MallState.Line l : o.lines) if (!o.deleted && l.afterSale != null) n++;
        for (int i = n; i < 15; i++) {
            MallState.AfterSale as = new MallState.AfterSale();
            as.type = 2;
            as.step = 1;
            as.cause = "发错货";
            as.applyTime = System.currentTimeMillis();
            // Each extra record goes on the first line of its own new completed order.
            order(MallState.DONE, 1011, 1).lines.get(0).afterSale = as;
        }
        ActivityController<AfterMarketManagerActivity> c = Robolectric.buildActivity(AfterMarketManagerActivity.class,
                new Intent(BaseApplication.applicationContext, AfterMarketManagerActivity.class)).setup();
        started.add(c);
        ListView l = c.get().findViewById(R.id.lv_after);
        // The first page holds 10 records; the child-count condition also waits until rows are
        // drawn so one can be clicked.
        waitUntil(() -> l.getAdapter().getCount() == 10 && l.getChildCount() > 1);

        // 点第一行的"查看详情": 标记的是这一行的按钮
        View look = l.getChildAt(0).findViewById(R.id.tv_look_detial);
        look.performClick();
        // The button's tag is its row position, 0 here, which identifies the record to open.
        assertEquals(0, look.getTag());

        // 加载第二页时登录已失效(code 0), 重新登录后再加载, 仍是第二页
        server.store.logout(server.store.userByPhone(PHONE));
        l.scrollListBy(-300);
        while (l.canScrollVertically(1)) l.scrollListBy(300);
        waitForAnswers();
        login(PHONE, PASSWORD);
        l.scrollListBy(-300);
        while (l.canScrollVertically(1)) l.scrollListBy(300);
        waitForAnswers();
        // After logging in again, the second page is requested once more and adds 5 records,
        // bringing the total to 15.
        assertEquals(15, l.getAdapter().getCount());

        // 售后单都没了(订单已删除), 回到页面刷新: 列表清空
        List<MallState.Order> hidden = new ArrayList<>();
        // Only orders visible now are hidden, so the finally block restores exactly these and
        // leaves already-deleted orders as they were.
        for (MallState.Order o : user().orders) if (!o.deleted) hidden.add(o);
        try {
            for (MallState.Order o : hidden) o.deleted = true;
            c.pause().resume();
            waitForAnswers();
            // A refresh that returns no records clears the rows instead of keeping the old ones.
            assertEquals(0, l.getChildCount());
        } finally {
            for (MallState.Order o : hidden) o.deleted = false;
        }
    }
}
