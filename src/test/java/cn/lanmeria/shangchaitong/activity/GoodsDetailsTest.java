/*
 * Opens the goods detail screen for spu 101 in zone 3 and checks the web page it loads, the spec
 * popup, add-to-cart, the cart and shop buttons, buy-now and the logged-out path. open() stores
 * the controller in detail, and the @After method destroys it and empties the user's cart on the
 * shared server. Because of that, every test here must call open() before it ends.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvivex.common.base.BaseApplication;
import com.norvivex.common.utils.UserInfoUtil;
import com.norvivex.common.wight.AutoLineList;
import com.norvivex.common.wight.MyWebView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.MallState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 商品详情: 像商品列表那样带 spuId、zoneId 打开
 */
public class GoodsDetailsTest extends ServerTestBase {

    /**
     * Set only by open(); close() dereferences it after every test.
     */
    private ActivityController<GoodsDetails> detail;

    private GoodsDetails open() {
        Intent intent = new Intent(BaseApplication.applicationContext, GoodsDetails.class);
        intent.putExtra("spuId", "101");
        intent.putExtra("zoneId", "3");
        detail = Robolectric.buildActivity(GoodsDetails.class, intent).setup();
        return detail.get();
    }

    /**
     * Last URL the page's web view loaded, read through its Robolectric shadow; it stays null
     * until a load happens, which is why the test waits on it.
     */
    private static String loaded(GoodsDetails a) {
        return shadowOf((MyWebView) a.findViewById(R.id.wb)).getLastLoadedUrl();
    }

    /** 注销 EventBus; 整个 JVM 共用一个替身服务器: 购物车清回种子数据的空车 */
    @After
    public void close() {
        detail.pause().stop().destroy();
        synchronized (server.store) {
            MallState.of(server).of(server.store.userByPhone(PHONE)).cart.clear();
        }
    }

    @Test
    public void addToCartAndBuyNow() {
        login(PHONE, PASSWORD);
        // Live reference to the server's cart list, so the size and sku checks later read what the
        // add request stored.
        List<MallState.CartLine> cart = MallState.of(server).of(server.store.userByPhone(PHONE)).cart;
        synchronized (server.store) {
            cart.clear();
        }
        GoodsDetails a = open();
        waitUntil(() -> loaded(a) != null);
        assertTrue(loaded(a), loaded(a).contains("/h5/goods?spuId=101"));
        // The login token is appended as the last query parameter of the page URL.
        assertTrue(loaded(a).endsWith("&token=" + UserInfoUtil.getToken(a)));
        // 页面能向 JS 交出令牌: 不许夹带 http 的子资源
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((MyWebView) a.findViewById(R.id.wb)).getSettings().getMixedContentMode());

        tap(a.findViewById(R.id.tv_add_shop));
        // The spec popup is not part of the activity's view tree; the application shadow returns
        // the latest PopupWindow shown.
        PopupWindow win = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(win.isShowing());
        View pop = win.getContentView();
        AutoLineList tags = pop.findViewById(R.id.flowTagLayout);
        // Two spec tags appear once the sku data arrives; the first is selected by default and
        // shows its price.
        waitUntil(() -> tags.getChildCount() == 2);
        assertEquals("5包", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("¥89.1", text(pop, R.id.tv_vip_price));
        // Choosing the second sku switches the price to ¥135.0 and shows its minimum of two
        // pieces.
        tap(tags.getChildAt(1));
        assertEquals("¥135.0", text(pop, R.id.tv_vip_price));
        assertEquals("(2件起购)", text(pop, R.id.tv_good_minnum));
        tap(pop.findViewById(R.id.addcart));
        waitUntil(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, cart.size());
        assertEquals(1012, cart.get(0).skuId);
        // The quantity starts at that minimum, so the cart gets one line of sku 1012 with quantity
        // 2.
        assertEquals(2, cart.get(0).quantity);

        // 购物车(列出刚加的)、店铺按钮(客服按钮进聊天见 ChatTest.goodsDetailOpensChatWithGoodsCard)
        tap(a.findViewById(R.id.tv_shop_car));
        Intent car = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodShopActivity.class.getName(), car.getComponent().getClassName());
        GoodShopActivity shopCar = Robolectric.buildActivity(GoodShopActivity.class, car).setup().get();
        waitUntil(() -> shopCar.findViewById(R.id.item_chlid_name) != null);
        // The cart screen lists the sku just added, whose title is the 8-pack.
        assertEquals("A4复印纸 70g 8包", text(shopCar.getWindow().getDecorView(), R.id.item_chlid_name));
        tap(a.findViewById(R.id.tv_shop));
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(Shop_Activity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("shopId"));

        // 立即购买: 选好的规格与数量去确认订单
        tap(a.findViewById(R.id.tv_pay_now));
        tap(pop.findViewById(R.id.addcart));
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(InspectOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1012", buy.getStringExtra("skuId"));
        assertEquals("2", buy.getStringExtra("num"));
        assertEquals("3", buy.getStringExtra("zoneId"));
        // The details screen finishes once confirm-order is started.
        assertTrue(a.isFinishing());
    }

    @Test
    public void loggedOutGetsNoLoginMsg() {
        GoodsDetails a = open();
        tap(a.findViewById(R.id.tv_add_shop));
        assertEquals(a.getString(R.string.no_login_msg), ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.tv_pay_now));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

}
