/*
 * Robolectric tests of the purchase-list tab, run against the shared fake server's cart. Before
 * each test the cart is refilled with three lines under the store lock, MainActivity's third
 * bottom tab is opened, and the test waits until both shop groups are laid out. After each test
 * the activity is torn down and the cart is emptied. The tests tap check boxes, quantity buttons
 * and delete inside the ExpandableListView. They check totals, the settle count, server-side
 * quantities and the intent sent to ConfirOrderActivity.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import cn.lanmeria.shangchaitong.activity.ConfirOrderActivity;
import cn.lanmeria.shangchaitong.activity.MainActivity;
import server.MallState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 采购单: 首页点第 3 个标签
 */
public class PurchaseFragmentTest extends ServerTestBase {

    private ActivityController<MainActivity> main;
    /**
     * This is the server's live cart list for the demo user. The test edits and reads it only
     * while holding the store's lock.
     */
    private List<MallState.CartLine> cart;
    private ExpandableListView list;

    /** 服务端购物车: 文具优选店 8包x2(起购2)、5包x1, 商采通自营 坚果x1; 打开采购单标签 */
    @Before
    public void openCart() {
        login(PHONE, PASSWORD);
        cart = MallState.of(server).of(server.store.userByPhone(PHONE)).cart;
        synchronized (server.store) {
            cart.clear();
            // add inserts at index 0, so the final cart order is 1012, 1011, 1051. This is the
            // order in which the shop's children and the entries of selectedArr appear.
            add(1051, 1);
            add(1011, 1);
            add(1012, 2);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(((android.view.ViewGroup) main.get().findViewById(R.id.bottom)).getChildAt(2));
        list = main.get().findViewById(R.id.cart_expandablelistview);
        // Waiting for row(1, 0) as well as the group count ensures the second shop's child view is
        // laid out, because row returns null for rows not on screen.
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 2 && row(1, 0) != null);
    }

    /** 整个 JVM 共用一个替身服务器: 购物车清回种子数据的空车 */
    @After
    public void close() {
        main.pause().stop().destroy();
        synchronized (server.store) {
            cart.clear();
        }
    }

    private void add(int skuId, int quantity) {
        MallState.CartLine c = new MallState.CartLine();
        // Cart ids come from the store's id counter. The settle test reads them back to build the
        // expected selectedArr.
        c.cartId = server.store.nextId();
        c.skuId = skuId;
        c.quantity = quantity;
        cart.add(0, c);
    }

    private MallState.CartLine line(int skuId) {
        synchronized (server.store) {
            for (MallState.CartLine c : cart) if (c.skuId == skuId) return c;
        }
        return null;
    }

    private View row(int group, int child) {
        // A negative child means the group header; otherwise the position is that child within the
        // group.
        long packed = child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child);
        // getChildAt takes an index among the views on screen, so the flat position is shifted by
        // the first visible one. Rows off screen give null.
        return list.getChildAt(list.getFlatListPosition(packed) - list.getFirstVisiblePosition());
    }

    private String text(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    @Test
    public void checkChangeDeleteAndSettle() {
        assertEquals("文具优选店", text(row(0, -1), R.id.tv_shop_name));
        assertEquals("A4复印纸 70g 8包", text(row(0, 0), R.id.item_chlid_name));
        assertEquals("2", text(row(0, 0), R.id.tv_amount));
        assertEquals("每日坚果 混合装 15袋", text(row(1, 0), R.id.item_chlid_name));
        // Nothing is checked yet, so the settle button shows zero and is disabled.
        assertEquals("结算(0)", text(R.id.cart_shopp_moular));
        assertFalse(main.get().findViewById(R.id.cart_shopp_moular).isEnabled());

        // 勾一件, 再勾整个店铺, 再全选
        tap(row(0, 1).findViewById(R.id.ll_check_child));
        // The settle count adds up quantities, not lines. One 5-pack at quantity 1 gives a count
        // of 1 and a total of ¥89.1.
        assertEquals("结算(1)", text(R.id.cart_shopp_moular));
        assertEquals("¥89.1", text(R.id.cart_money));
        assertTrue(main.get().findViewById(R.id.cart_shopp_moular).isEnabled());
        tap(row(0, -1).findViewById(R.id.ll_check));
        // Checking the shop adds the 8-pack at quantity 2. The count becomes 1+2=3 and the total
        // 89.1+270=359.1, so each 8-pack costs ¥135.
        assertEquals("结算(3)", text(R.id.cart_shopp_moular));
        assertEquals("¥359.1", text(R.id.cart_money));
        tap(main.get().findViewById(R.id.check_boxs));
        assertEquals("结算(4)", text(R.id.cart_shopp_moular));
        // Select-all adds the nut line at quantity 1, giving a count of 4 and a total of
        // 359.1+62.1=421.2.
        assertEquals("¥421.2", text(R.id.cart_money));

        // 加一件: 服务端数量跟着变, 合计也变
        tap(row(0, 1).findViewById(R.id.tv_add));
        waitUntil(() -> line(1011).quantity == 2);
        // There are two waits: the first for the server's quantity, the second for the displayed
        // total, 421.2+89.1=510.3.
        waitUntil(() -> "¥510.3".equals(text(R.id.cart_money)));
        assertEquals("2", text(row(0, 1), R.id.tv_amount));

        // 删掉坚果: 服务端没有了, 店铺也不再显示
        tap(row(1, 0).findViewById(R.id.tv_delete));
        waitUntil(() -> line(1051) == null && list.getExpandableListAdapter().getGroupCount() == 1);
        // The count stays 4 because the removed nut line (1) is offset by the extra 5-pack: 2+2.
        assertEquals("结算(4)", text(R.id.cart_shopp_moular));

        // 结算: 带着勾选的购物车行去确认订单
        tap(main.get().findViewById(R.id.cart_shopp_moular));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ConfirOrderActivity.class.getName(), next.getComponent().getClassName());
        // The expected JSON follows the display order, 8-pack then 5-pack. Each entry carries its
        // current quantity and its server cart id.
        assertEquals("[{\"count\":2,\"cartid\":" + line(1012).cartId + "},{\"count\":2,\"cartid\":" + line(1011).cartId + "}]",
                next.getStringExtra("selectedArr"));
        assertNotNull(next.getStringExtra("deniedDuplicate"));
        assertEquals("Purchase", next.getStringExtra("INTENT_TYPE"));
        assertEquals("3", next.getStringExtra("zoneId"));
    }

    /** 减到起购量以下: 提示, 服务端与显示的数量都不变 */
    @Test
    public void quantityUnderMinimumIsRefused() {
        // The 8-pack is already at its minimum of 2, so reducing it must be refused.
        tap(row(0, 0).findViewById(R.id.tv_reduce));
        assertEquals("商品数量最小2", ShadowToast.getTextOfLatestToast());
        // The main looper is drained so that any request or redraw queued after the refusal lands
        // before the quantity is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, line(1012).quantity);
        assertEquals("2", text(row(0, 0), R.id.tv_amount));
    }
}
