/*
 * Exercises the health shop screen for shop 4. It loads shop info, toggles follow, pages goods ten
 * at a time, sorts by price, filters by a price range, switches between one and two columns and
 * opens details. Added goods are removed in finally before the sort and filter steps, so those
 * steps see only the six seed goods. The follow step edits the user's followed-shop list on the
 * server and reads it back. Other tests cover following while logged out, a failed second page
 * with its retry, a search word containing & and a cancelled loading dialog.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.MallState;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 健康店铺(健康首页轮播/我的广告点进来): 店铺信息、关注与取消、商品分页、排序标签、价格筛选、单双列、进详情
 */
public class HealthShopActivityTest extends ServerTestBase {

    @Test
    public void shopGoodsSortFilterPageAndFollow() {
        login(PHONE, PASSWORD);
        // Live list of the shop ids the user follows on the server.
        List<Integer> followed = MallState.of(server).of(server.store.userByPhone(PHONE)).shops;
        // The Integer cast removes the value 4, not the element at index 4; starting unfollowed
        // makes the follower count 0.
        followed.remove((Integer) 4);
        List<Store.Spu> added = addGoods("康宁好物", 4, 411, 8);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), HealthShopActivity.class);
        in.putExtra("shopId", "4");
        in.putExtra("zoneId", "1");
        HealthShopActivity a = Robolectric.buildActivity(HealthShopActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.rl_data);
        try {
            waitUntil(() -> "康宁健康馆".equals(text(a, R.id.tv_shop_name)));
            assertEquals("店铺评分：5        关注人数：0", text(a, R.id.tv_follow));
            assertEquals("+ 关注", text(a, R.id.tv_bt_follow));
            // 一页 10 条, 单列; 滑到底加载其余 4 条
            waitUntil(() -> rv.getAdapter().getItemCount() == 10);
            // The list starts in a single column.
            assertEquals(1, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
            assertEquals("复合维生素片", titles(rv).get(0));
            rv.scrollBy(0, 100000);
            // Six seed goods plus eight added make fourteen after one load-more.
            waitUntil(() -> rv.getAdapter().getItemCount() == 14);
        } finally {
            // Removed before the sort checks, leaving the six seed goods.
            removeGoods(added);
        }

        // 价格: 先降序, 再点升序
        tapTab(a, 2);
        waitUntil(() -> rv.getAdapter().getItemCount() == 6 && "乳清蛋白粉 900g".equals(titles(rv).get(0)));
        tapTab(a, 2);
        waitUntil(() -> "电子体温计".equals(titles(rv).get(0)));
        // 筛 20-50 元
        tap(a.findViewById(R.id.tv_screen));
        GridView grid = a.findViewById(R.id.gr_screen);
        // The range grid is ready once its six cells are laid out; position 2 is the 20-50 range.
        waitUntil(() -> grid.getChildCount() == 6);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        waitUntil(() -> titles(rv).equals(List.of("电子体温计", "维生素C泡腾片")));
        // 两列
        tap(a.findViewById(R.id.iv_search_right));
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // The second card opens details with spu 202 and the zone the shop was opened with.
        rv.getChildAt(1).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("202", detail.getStringExtra("spuId"));
        assertEquals("1", detail.getStringExtra("zoneId"));

        // 关注, 再取消
        tap(a.findViewById(R.id.tv_bt_follow));
        waitUntil(() -> "已关注".equals(text(a, R.id.tv_bt_follow)));
        assertEquals("店铺评分：5        关注人数：1", text(a, R.id.tv_follow));
        assertTrue(followed.contains(4));
        tap(a.findViewById(R.id.tv_bt_follow));
        waitUntil(() -> "+ 关注".equals(text(a, R.id.tv_bt_follow)));
        assertFalse(followed.contains(4));
    }

    /** 没登录点关注去登录页 */
    @Test
    public void followWithoutLoginOpensLogin() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), HealthShopActivity.class);
        in.putExtra("shopId", "4");
        HealthShopActivity a = Robolectric.buildActivity(HealthShopActivity.class, in).setup().get();
        waitUntil(() -> "康宁健康馆".equals(text(a, R.id.tv_shop_name)));
        tap(a.findViewById(R.id.tv_bt_follow));
        assertEquals(ReLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** 第 2 页答失败后再加载还取第 2 页; 搜索词带 &; 按返回关掉加载框后连点两个标签只显示后一个的结果 */
    @Test
    public void failedPageAmpersandWordAndQuickTabs() {
        List<Store.Spu> added = addGoods("维生素&钙片", 4, 411, 8);
        Store.Shop shop = server.store.shop(4);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), HealthShopActivity.class);
        in.putExtra("shopId", "4");
        in.putExtra("zoneId", "1");
        HealthShopActivity a = Robolectric.buildActivity(HealthShopActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.rl_data);
        try {
            waitUntil(() -> rv.getAdapter().getItemCount() == 10);
            // With id 0 the server answers page two as a missing shop.
            shop.shopId = 0;   // 第 2 页答 "店铺不存在"
            a.onLoadMore(null);
            waitForAnswers();
            shop.shopId = 4;
            // The retry must ask for page two again, so the list grows to fourteen.
            a.onLoadMore(null);
            waitUntil(() -> rv.getAdapter().getItemCount() == 14);

            EditText search = a.findViewById(R.id.fl_auto_search);
            search.setText("维生素&钙");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitForAnswers();
            // Eight hits means the & stayed inside the search word.
            assertEquals(8, rv.getAdapter().getItemCount());

            tapTab(a, 1);
            // The cancelled dialog and the quick second tap must leave only tab 2's eight results.
            ShadowDialog.getLatestDialog().cancel();
            tapTab(a, 2);
            waitForAnswers();
            assertEquals(8, rv.getAdapter().getItemCount());
        } finally {
            // Reset in finally so a failed assertion does not leave shop 4 broken for other tests.
            shop.shopId = 4;
            removeGoods(added);
        }
    }
}
