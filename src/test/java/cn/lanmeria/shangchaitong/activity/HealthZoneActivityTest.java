/*
 * Opens the health zone and checks its four bottom tabs in turn: home, categories filtered to the
 * health zone, a cart holding only the zone's goods, and the member page. Headers must use the
 * zone's green colour. The helpers read shown text, build cart lines from seeded goods and read a
 * view's plain colour background.
 */
package cn.lanmeria.shangchaitong.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.MallState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * 健康专区: 首页活动宫格最后一格进来(要登录且等级 2), 底部四个标签, 专区 "1" 的绿色
 */
public class HealthZoneActivityTest extends ServerTestBase {

    /**
     * The zone's header colour as ARGB, compared with ColorDrawable colours.
     */
    static final int GREEN = 0xFF63D017;

    /** 界面上是否显示着这段文字 */
    public static boolean shown(android.app.Activity a, String s) {
        return shownText(a.getWindow().getDecorView(), s) != null;
    }

    /**
     * A cart line for the first sku of a seeded spu, quantity 1.
     */
    static MallState.CartLine cartLine(int cartId, int spuId) {
        MallState.CartLine c = new MallState.CartLine();
        c.cartId = cartId;
        c.skuId = server.store.spu(spuId).skus.get(0).skuId;
        c.quantity = 1;
        return c;
    }

    /**
     * Works only on plain colour backgrounds; any other drawable would throw ClassCastException.
     */
    static int bg(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void zoneHasFourGreenTabs() {
        HealthZoneActivity zone = openZone();
        ViewGroup bottom = zone.findViewById(R.id.bottom);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < bottom.getChildCount(); i++) {
            // Each bottom tab's label is the second child of its group.
            tabs.add(((TextView) ((ViewGroup) bottom.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        assertEquals(List.of("首页", "分类", "购物车", "我的"), tabs);
        // The home icon sits inside the first tab's first child; its resource shows that tab is
        // selected.
        ImageView homeIcon = (ImageView) ((ViewGroup) ((ViewGroup) bottom.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(R.drawable.iv_health_home_true, shadowOf(homeIcon.getDrawable()).getCreatedFromResId());
        // 先是健康首页
        waitUntil(() -> zone.findViewById(R.id.fl_health_mains).findViewById(R.id.tv_activit01_title).isShown());

        // 分类: 绿色标题, 健康专区的分类
        tap(bottom.getChildAt(1));
        TextView typeTop = zone.findViewById(R.id.tv_type_top);
        assertEquals(GREEN, bg(typeTop));
        waitUntil(() -> shown(zone, "营养\n保健"));
        assertFalse(shown(zone, "办公\n用品"));

        // 购物车: 绿色 "购物车", 只列健康专区的商品
        List<MallState.CartLine> cart = MallState.of(server).of(server.store.userByPhone(PHONE)).cart;
        // One health-zone good and one office good: the cart tab must list only the health shop.
        cart.add(cartLine(9001, 201));
        cart.add(cartLine(9002, 101));
        try {
            tap(bottom.getChildAt(2));
            TextView carTop = zone.findViewById(R.id.tv_car_top);
            assertEquals("购物车", carTop.getText().toString());
            assertEquals(GREEN, bg(carTop));
            waitUntil(() -> shown(zone, "康宁健康馆"));
            assertFalse(shown(zone, "文具优选店"));
        } finally {
            // Cleared in finally so other tests start with an empty cart.
            cart.clear();
        }

        // 我的
        tap(bottom.getChildAt(3));
        waitUntil(() -> zone.findViewById(R.id.tv_phone).isShown());
    }
}
