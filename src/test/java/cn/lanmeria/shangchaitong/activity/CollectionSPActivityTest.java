/*
 * Tests goods favourites. The H5 goods page given to the details WebView contains a collect link,
 * and fetching that link adds spu 101. The 11 added goods are then collected through the same
 * endpoint with the token, so the list reads newest first: added goods 10 down to 0, then 101. The
 * test checks paging, opening a row, removing a favourite and an empty list after a reload.
 * restore removes the added goods and clears both favourites and history, since fetching the goods
 * page with a token also records a view.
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
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.MallState;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 商品收藏: 商品详情页(服务器的 H5 页)里点收藏加入; 个人中心打开列表(无附加数据), 分页, 取消收藏, 点行看商品
 */
public class CollectionSPActivityTest extends ServerTestBase {

    private List<Store.Spu> added;
    private MallState.UserData user;

    @After
    public void restore() {
        removeGoods(added);
        synchronized (server.store) {
            user.goods.clear();
            user.history.clear();
        }
    }

    private static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(RecyclerView list, int pos, int id) {
        return ((TextView) row(list, pos).findViewById(id)).getText().toString();
    }

    @Test
    public void collectFromGoodsPageThenListPagedRemoveAndOpen() throws Exception {
        login(PHONE, PASSWORD);
        user = MallState.of(server).of(server.store.userByPhone(PHONE));
        user.goods.clear();
        added = addGoods("收藏分页本", 1, 112, 11);

        // 商品详情页载入服务器的 H5 页, 页里的"收藏商品"链接把商品加入收藏
        Intent detail = new Intent(BaseApplication.applicationContext, GoodsDetails.class);
        detail.putExtra("spuId", "101");
        detail.putExtra("zoneId", "3");
        GoodsDetails d = Robolectric.buildActivity(GoodsDetails.class, detail).setup().get();
        MyWebView web = d.findViewById(R.id.wb);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Pulls the href of the element with id "collect" out of the page HTML.
        Matcher link = Pattern.compile("id=\"collect\" href=\"([^\"]+)\"").matcher(fetch(shadowOf(web).getLastLoadedUrl()));
        assertTrue(link.find());
        // The href is HTML-escaped, so &amp; is turned back into & before it is requested on the
        // local server.
        assertTrue(fetch("http://127.0.0.1:18080" + link.group(1).replace("&amp;", "&")).contains("已加入收藏"));
        assertEquals(Integer.valueOf(101), user.goods.get(0));
        String token = UserInfoUtil.getToken(d);
        // Each added good is collected in order, so the last one added becomes the newest
        // favourite.
        for (Store.Spu p : added) fetch("http://127.0.0.1:18080/h5/collect?spuId=" + p.spuId + "&zoneId=3&token=" + token);

        ActivityController<CollectionSPActivity> c = Robolectric.buildActivity(CollectionSPActivity.class,
                new Intent(BaseApplication.applicationContext, CollectionSPActivity.class)).setup();
        CollectionSPActivity a = c.get();
        assertEquals("商品收藏", ((TextView) a.findViewById(R.id.tv_base_title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.screcy);
        // 12 favourites in total: the first page shows 10, and the scroll below loads the other 2.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("收藏分页本10", text(list, 0, R.id.scsplist_title));
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("A4复印纸 70g", text(list, 11, R.id.scsplist_title));
        assertEquals("¥99.0", text(list, 11, R.id.scsplist_price));

        // 点行看商品: 带 spuId 与所在专区
        row(list, 11).findViewById(R.id.rl_item).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("spuId"));
        assertEquals("3", next.getStringExtra("zoneId"));

        // 取消收藏第一行
        row(list, 0).findViewById(R.id.scsplist_quxiao).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // Row 0 was added.get(10), the newest favourite, so removing it takes that spu off the
        // server list.
        assertFalse(user.goods.contains(added.get(10).spuId));
        // The next-newest favourite moves up to row 0.
        assertEquals("收藏分页本9", text(list, 0, R.id.scsplist_title));

        // 收藏在别处删光, 回到本页重载: 列表跟着空
        synchronized (server.store) {
            user.goods.clear();
        }
        java.util.concurrent.atomic.AtomicBoolean told = watchChanges(list);
        // Pausing and resuming reloads the list from the server, which now has no favourites.
        c.pause().resume();
        waitUntil(told::get);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
