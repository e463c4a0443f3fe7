package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bumptech.glide.request.GenericRequest;
import com.norvivex.common.wight.MyGridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import cn.lanmeria.shangchaitong.bean.RpHomActivity;
import server.MallState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * 健康专区: 首页活动宫格最后一格进来(要登录且等级 2), 底部四个标签, 专区 "1" 的绿色
 */
public class HealthZoneActivityTest extends ServerTestBase {

    static final int GREEN = 0xFF63D017;

    /** 像用户那样进专区: 登录, 打开 App, 点首页活动宫格的最后一格 "健康专区" */
    public static HealthZoneActivity openZone() {
        login(PHONE, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = tapHealthTile(main);
        assertEquals(HealthZoneActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HealthZoneActivity.class, next).setup().get();
    }

    static Intent tapHealthTile(MainActivity main) {
        // 宫格在首页列表的头部里, 列表排版后才挂上
        waitUntil(() -> main.findViewById(R.id.gv_activity) != null
                && ((MyGridView) main.findViewById(R.id.gv_activity)).getAdapter().getCount() > 0);
        MyGridView grid = main.findViewById(R.id.gv_activity);
        ListAdapter a = grid.getAdapter();
        int last = a.getCount() - 1;
        assertEquals("健康专区", ((RpHomActivity.NavigationListBean) a.getItem(last)).getActivityName());
        grid.performItemClick(grid.getChildAt(last), last, last);
        return shadowOf(main).getNextStartedActivity();
    }

    /** 列表里显示的商品名 */
    public static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.syjxname)).getText().toString());
        }
        return out;
    }

    /** 点排序标签 */
    public static void tapTab(android.app.Activity a, int i) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.fl_tab)).getChildAt(0);
        strip.getChildAt(i).performClick();
    }

    /** 界面上是否显示着这段文字 */
    public static boolean shown(android.app.Activity a, String s) {
        return find(a.getWindow().getDecorView(), s) != null;
    }

    static TextView find(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), s);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Glide 要加载进这个 ImageView 的地址 */
    public static String glideUrl(ImageView iv) throws ReflectiveOperationException {
        java.lang.reflect.Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(iv.getTag()));
    }

    static MallState.CartLine cartLine(int cartId, int spuId) {
        MallState.CartLine c = new MallState.CartLine();
        c.cartId = cartId;
        c.skuId = server.store.spu(spuId).skus.get(0).skuId;
        c.quantity = 1;
        return c;
    }

    static int bg(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void zoneHasFourGreenTabs() {
        HealthZoneActivity zone = openZone();
        ViewGroup bottom = zone.findViewById(R.id.bottom);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < bottom.getChildCount(); i++) {
            tabs.add(((TextView) ((ViewGroup) bottom.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        assertEquals(List.of("首页", "分类", "购物车", "我的"), tabs);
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
            cart.clear();
        }

        // 我的
        tap(bottom.getChildAt(3));
        waitUntil(() -> zone.findViewById(R.id.tv_phone).isShown());
    }
}
