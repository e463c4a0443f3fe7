/*
 * Checks browse history end to end. Fetching the server's H5 goods page with the user's token
 * records a view. The test views 11 added goods, then spu 101 through the URL the details WebView
 * is given, so 101 is the newest entry. It then checks that the history screen pages, orders,
 * opens and refreshes correctly. restore removes the added goods and clears the history
 * afterwards.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvivex.common.base.BaseApplication;
import com.norvivex.common.utils.UserInfoUtil;
import com.norvivex.common.wight.MyWebView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.MallState;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 浏览足迹: 带令牌看服务器的商品页记一条; 个人中心打开(无附加数据), 分页, 点行看商品
 */
public class BrowseActivityTest extends ServerTestBase {

    private List<Store.Spu> added;
    private MallState.UserData user;

    @After
    public void restore() {
        removeGoods(added);
        synchronized (server.store) {
            user.history.clear();
        }
    }

    /**
     * Scrolls, measures and lays out so the row at pos has a view holder; without layout
     * findViewHolderForAdapterPosition returns null.
     */
    private static String text(RecyclerView list, int pos, int id) {
        list.scrollToPosition(pos);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void viewedGoodsPagedNewestFirstTapOpens() throws Exception {
        login(PHONE, PASSWORD);
        user = MallState.of(server).of(server.store.userByPhone(PHONE));
        user.history.clear();
        // 11 goods plus spu 101 make 12 entries: 10 on the first page and 2 on the second.
        added = addGoods("足迹分页本", 1, 112, 11);
        String token = UserInfoUtil.getToken(BaseApplication.applicationContext);
        // The token in each URL lets the server record the view against the logged-in user.
        for (Store.Spu p : added) fetch("http://127.0.0.1:18080/h5/goods?spuId=" + p.spuId + "&zoneId=3&token=" + token);
        // 商品详情页的 WebView 载入带令牌的商品页
        Intent detail = new Intent(BaseApplication.applicationContext, GoodsDetails.class);
        detail.putExtra("spuId", "101");
        detail.putExtra("zoneId", "3");
        GoodsDetails d = Robolectric.buildActivity(GoodsDetails.class, detail).setup().get();
        MyWebView web = d.findViewById(R.id.wb);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The WebView shadow only records the URL it was asked to load, so the test fetches that
        // URL itself; a view of 101 is recorded only if the URL carries the token.
        fetch(shadowOf(web).getLastLoadedUrl());
        // New views go to the front of the history.
        assertEquals(Integer.valueOf(101), user.history.get(0));

        BrowseActivity a = Robolectric.buildActivity(BrowseActivity.class,
                new Intent(BaseApplication.applicationContext, BrowseActivity.class)).setup().get();
        assertEquals("浏览足迹", ((TextView) a.findViewById(R.id.tv_base_title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.llrecy);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("A4复印纸 70g", text(list, 0, R.id.liulanname));
        assertEquals("¥99.0", text(list, 0, R.id.tv_vip_price));
        assertEquals("市场价¥150.0", text(list, 0, R.id.liulanprice));
        // Views were made in order 0 to 10, so after 101 the next row is the last one added.
        assertEquals("足迹分页本10", text(list, 1, R.id.liulanname));
        // Scrolling far past the end triggers loading the second page.
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("足迹分页本0", text(list, 11, R.id.liulanname));

        // Brings row 0 back on screen and lays it out, so its view holder exists for the click.
        text(list, 0, R.id.liulanname);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("spuId"));
        assertEquals("3", next.getStringExtra("zoneId"));

        // 足迹在别处清空后下拉刷新: 列表跟着空
        synchronized (server.store) {
            user.history.clear();
        }
        // Watching for an adapter change lets the test wait for the refresh reply to be applied,
        // rather than reading the count before it arrives.
        java.util.concurrent.atomic.AtomicBoolean told = watchChanges(list);
        a.onRefresh(a.findViewById(R.id.ll_fresh));
        waitUntil(told::get);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
