package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.request.GenericRequest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.norvivex.common.wight.MyGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import cn.lanmeria.shangchaitong.bean.RpHomActivity;
import server.MallState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
        MyGridView grid = main.findViewById(R.id.gv_activity);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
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

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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

    /** 手指在列表顶上往下拉, 松手后等转圈动画走完(下拉刷新) */
    public static void pullToRefresh(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 10; y <= 1000; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1000, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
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
    public void entryNeedsLoginThenZoneHasFourGreenTabs() {
        // 没登录: 只提示
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(tapHealthTile(guest));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        HealthZoneActivity zone = openZone();
        ViewGroup bottom = zone.findViewById(R.id.bottom);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < bottom.getChildCount(); i++) {
            tabs.add(((TextView) ((ViewGroup) bottom.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        assertEquals(List.of("首页", "分类", "购物车", "我的"), tabs);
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
