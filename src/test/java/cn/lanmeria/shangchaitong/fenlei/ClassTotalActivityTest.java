/*
 * Exercises the category goods list that opens from a sub-category tap, using category 111 with
 * its two paper items and category 112 for paging. open builds the activity with the same "id" and
 * "name" extras a category tap sends, and search drives the search box through its keyboard
 * action. The tests walk the three sort tabs, the column toggle, the price filter panel, paging
 * and the search word, reading rows back with waitTitles. Tests that add goods remove them in
 * finally, so category 111 keeps exactly A4 and A3 for the other tests.
 */
package cn.lanmeria.shangchaitong.fenlei;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import cn.lanmeria.shangchaitong.activity.GoodsDetails;
import cn.lanmeria.shangchaitong.fragment.TypeSaleFragment;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 分类商品列表(MyGoodsRightAdapter 点子分类进来): 三个排序页、再点一次反序、单双列、搜索词、价格筛选、分页、进详情
 */
public class ClassTotalActivityTest extends ServerTestBase {
    static final String A4 = "A4复印纸 70g", A3 = "A3复印纸 80g";

    /** 像分类页点子分类那样打开 */
    static ClassTotalActivity open(String id, String name) {
        // setup() takes the activity through create, start and resume before it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassTotalActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        return Robolectric.buildActivity(ClassTotalActivity.class, intent).setup().get();
    }

    static void search(ClassTotalActivity a, String word) {
        EditText et = a.findViewById(R.id.fl_auto_search);
        et.setText(word);
        // IME_ACTION_SEARCH runs the editor action handler, which is the path the keyboard's
        // search key takes.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void categoryGoodsListJob() {
        ClassTotalActivity a = open("111", "复印纸");
        assertEquals("复印纸", ((TextView) a.findViewById(R.id.tv_search_left)).getText().toString());
        RecyclerView all = a.findViewById(R.id.fl_zh_list);
        waitTitles(all, A4, A3);
        // The list starts in a single column, and the toggle below switches the sales list to two
        // columns and back.
        assertEquals(1, ((GridLayoutManager) all.getLayoutManager()).getSpanCount());

        // 搜索词
        search(a, "A3");
        waitTitles(all, A3);
        // An empty word goes back to the unfiltered category, so both items show again.
        search(a, "");
        waitTitles(all, A4, A3);

        // 销量页升序, 再点一次降序
        tapTab(a, 1);
        RecyclerView sales = a.findViewById(R.id.fl_xl_list);
        waitTitles(sales, A3, A4);
        tapTab(a, 1);
        waitTitles(sales, A4, A3);

        // 单双列切换
        tap(a.findViewById(R.id.iv_search_right));
        waitUntil(() -> ((GridLayoutManager) sales.getLayoutManager()).getSpanCount() == 2);
        // Switching to two columns keeps the current descending order.
        waitTitles(sales, A4, A3);
        tap(a.findViewById(R.id.iv_search_right));
        waitUntil(() -> ((GridLayoutManager) sales.getLayoutManager()).getSpanCount() == 1);

        // 点商品进详情
        sales.getChildAt(1).performClick();
        // Child 1 of the sales list is the A3 row, because the order is A4 then A3, and its intent
        // names spu 113 in zone 3.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("113", next.getStringExtra("spuId"));
        assertEquals("3", next.getStringExtra("zoneId"));
    }

    /** 价格页: 升序起, 再点反序; 预设区间, 再点同一格取消; 自填区间左大右小时调成小到大; 重置 */
    @Test
    public void priceTabAndPriceFilter() {
        ClassTotalActivity a = open("111", "复印纸");
        tapTab(a, 2);
        RecyclerView price = a.findViewById(R.id.fl_jg_list);
        // Ascending price puts A3 before A4, so A3 is the cheaper item.
        waitTitles(price, A3, A4);
        tapTab(a, 2);
        waitTitles(price, A4, A3);

        a.findViewById(R.id.tv_screen).performClick();
        GridView grid = a.findViewById(R.id.gr_screen);
        // The panel holds six preset ranges, and the test waits for all six cells before clicking
        // one.
        waitUntil(() -> grid.getChildCount() == 6);
        grid.performItemClick(grid.getChildAt(3), 3, 3);   // 50-100元
        // Only A4 falls in this preset, which agrees with A4 being the dearer item.
        waitTitles(price, A4);
        grid.performItemClick(grid.getChildAt(3), 3, 3);   // 再点一次取消
        waitTitles(price, A4, A3);

        EditText left = a.findViewById(R.id.et_screen_left), right = a.findViewById(R.id.et_screen_right);
        left.setText("40");
        right.setText("30");
        a.findViewById(R.id.tv_screen_sure).performClick();
        // The custom range 40 to 30 is applied as 30 to 40, which leaves only A3, and the two
        // boxes are rewritten in the swapped order.
        waitTitles(price, A3);
        assertEquals("30", left.getText().toString());
        assertEquals("40", right.getText().toString());

        a.findViewById(R.id.tv_screen_reset).performClick();
        waitTitles(price, A4, A3);
        // Reset empties the custom boxes as well as clearing the filter.
        assertEquals("", left.getText().toString());
    }

    /** 一页 10 条, 滑到底加载第二页, 不足 10 条后不再加载 */
    @Test
    public void pagingLoadsNextPage() {
        // Eleven added notebooks make twelve items in category 112, as the counts below show: page
        // one holds 10 and page two holds 2.
        List<Store.Spu> added = addGoods("分页本", 1, 112, 11);
        try {
            ClassTotalActivity a = open("112", "笔记本");
            RecyclerView all = a.findViewById(R.id.fl_zh_list);
            waitUntil(() -> all.getAdapter().getItemCount() == 10);
            all.scrollBy(0, 100000);
            waitUntil(() -> all.getAdapter().getItemCount() == 12);
            all.scrollBy(0, 100000);
            long end = System.currentTimeMillis() + 500;
            // A half-second wall-clock wait gives any third request time to answer, so the assert
            // shows paging stopped after the short page.
            waitUntil(() -> System.currentTimeMillis() > end);
            assertEquals(12, all.getAdapter().getItemCount());
        } finally {
            removeGoods(added);
        }
    }

    /** 搜索词带 &: 三个排序页都按整个词搜 */
    @Test
    public void searchWordWithAmpersand() {
        List<Store.Spu> added = addGoods("复印纸&笔套装", 1, 111, 1);
        try {
            ClassTotalActivity a = open("111", "复印纸");
            RecyclerView all = a.findViewById(R.id.fl_zh_list), sales = a.findViewById(R.id.fl_xl_list);
            // The added item plus A4 and A3 make three before searching.
            waitUntil(() -> all.getAdapter().getItemCount() == 3);
            tapTab(a, 1);
            waitUntil(() -> sales.getAdapter().getItemCount() == 3);
            // The word contains '&', and every tab must still match only the added item, which
            // carries the suffix 0 seen in its title.
            search(a, "复印纸&笔");
            waitForAnswers();
            waitTitles(all, "复印纸&笔套装0");
            tapTab(a, 1);
            waitTitles(sales, "复印纸&笔套装0");
            tapTab(a, 2);
            waitTitles(a.findViewById(R.id.fl_jg_list), "复印纸&笔套装0");
        } finally {
            removeGoods(added);
        }
    }

    /** 销量页第 2 页还没回来, 用户按返回关掉加载框再点销量标签: 只显示重新加载的第 1 页 */
    @Test
    public void salesReloadDropsPendingPage() {
        List<Store.Spu> added = addGoods("分页本", 1, 112, 11);
        try {
            ClassTotalActivity a = open("112", "笔记本");
            tapTab(a, 1);
            RecyclerView sales = a.findViewById(R.id.fl_xl_list);
            waitUntil(() -> sales.getAdapter().getItemCount() == 10);
            // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so
            // this finds the sales page at position 1.
            TypeSaleFragment f = (TypeSaleFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.fl_viewpager + ":1");
            // Calling onLoadMore directly asks for page two, and its answer is still outstanding
            // when the loading dialog is cancelled.
            f.onLoadMore(null);
            ShadowDialog.getLatestDialog().cancel();
            tapTab(a, 1);
            waitForAnswers();
            // Had the stale page two been appended, the count would be 12 (10 plus 2); 10 means
            // only the reloaded first page was kept.
            assertEquals(10, sales.getAdapter().getItemCount());
        } finally {
            removeGoods(added);
        }
    }
}
