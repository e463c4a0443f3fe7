/*
 * Robolectric tests for the activity-zone goods list, run against the in-process test server. One
 * test opens it the way a user does, from the first cell of the home screen's activity grid, and
 * the other builds it straight from an Intent carrying activityId "1". Both tests add new goods to
 * the live spuIds list of activity 1 in server.store. Their finally blocks strip every id of 90000
 * or more from that list and delete the added goods, so later tests see the seeded catalogue
 * again. Title checks go through waitFirstTitles.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 活动专区(首页活动宫格进来): 活动的商品、分页、排序标签、价格筛选侧栏、进详情
 */
public class PartitionActivityTest extends ServerTestBase {
    /**
     * Row titles the assertions compare against; they must equal the seeded goods names exactly,
     * spaces included.
     */
    static final String A4 = "A4复印纸 70g", BOOK = "螺旋笔记本 B5", PEN = "中性笔 0.5mm 黑色", MARKER = "白板笔 可擦", A3 = "A3复印纸 80g";

    /**
     * Polls until the first expected.length titles equal expected. Math.min keeps subList in range
     * while the list is shorter: with 2 rows and 4 expected it compares 2 titles to 4, gets false
     * and keeps waiting. If the wait gives up with an AssertionError, it re-asserts the whole
     * title list so the failure shows the real titles. That fallback only passes when the list
     * holds exactly the expected titles.
     */
    static void waitFirstTitles(RecyclerView rv, String... expected) {
        try {
            waitUntil(() -> titles(rv).subList(0, Math.min(expected.length, titles(rv).size())).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), titles(rv));
        }
    }

    @Test
    public void activityGoodsPageSortAndFilter() {
        login(PHONE, PASSWORD);
        // This is the store's own list rather than a copy, so adding to it puts the goods into
        // activity 1 at once, and the finally block must undo it.
        List<Integer> ids = server.store.activity(1).spuIds;
        List<Store.Spu> added = addGoods("办公新品", 1, 111, 10);
        for (Store.Spu p : added) {
            ids.add(p.spuId);
        }
        try {
            // 首页活动宫格第 1 格 "办公文具"
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            GridView icons = main.findViewById(R.id.gv_activity);
            waitUntil(() -> icons.getChildCount() > 0);
            // performItemClick needs a real child view, which is why the wait above makes sure the
            // grid has children first.
            icons.performItemClick(icons.getChildAt(0), 0, 0);
            // Passing on the Intent that MainActivity started gives the zone page the same extras
            // the app sent.
            PartitionActivity a = Robolectric.buildActivity(PartitionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            RecyclerView list = a.findViewById(R.id.cylb);
            waitUntil(() -> list.getAdapter().getItemCount() == 10);
            assertEquals("办公文具", ((TextView) a.findViewById(R.id.tv_search_left)).getText().toString());
            waitFirstTitles(list, A4, BOOK, PEN, MARKER);
            // Row 2 is PEN in the default order, and its ¥18.0 is why only PEN survives the 10-20
            // band filter further down.
            assertEquals("¥18.0", ((TextView) list.getChildAt(2).findViewById(R.id.syjxprice)).getText().toString());

            // 滑到底取第 2 页
            list.scrollBy(0, 100000);
            // Page two appends five rows, taking the count from 10 to 15: the zone's five seeded
            // goods plus the ten added ones.
            waitUntil(() -> list.getAdapter().getItemCount() == 15);
            // Scrolling back to the top makes getChildAt indexes below refer to the first rows
            // again.
            list.scrollToPosition(0);

            // 标签: 综合 销量 价格; 点销量按销量降序, 再点一次升序
            ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.fl_tab)).getChildAt(0);
            List<String> tabs = new ArrayList<>();
            for (int i = 0; i < strip.getChildCount(); i++) {
                // Each tab is a ViewGroup whose child 1 holds the label text.
                tabs.add(((TextView) ((ViewGroup) strip.getChildAt(i)).getChildAt(1)).getText().toString());
            }
            assertEquals(List.of("综合", "销量", "价格"), tabs);
            tap(strip.getChildAt(1));
            waitFirstTitles(list, PEN, A4, BOOK, MARKER);
            tap(strip.getChildAt(1));
            // A second tap on the sales tab flips it to ascending, so a newly added good with no
            // sales comes first.
            waitFirstTitles(list, "办公新品0");

            // 筛选侧栏: 10-20 元一格; 再填 50 与 20(反着填)点确定, 按 20-50 筛
            tap(a.findViewById(R.id.tv_screen));
            GridView bands = a.findViewById(R.id.gr_screen);
            waitUntil(() -> bands.getChildCount() == 6);
            // Cell 1 of the six price bands is 10-20.
            bands.performItemClick(bands.getChildAt(1), 1, 1);
            waitFirstTitles(list, PEN);
            assertEquals(1, list.getAdapter().getItemCount());
            ((EditText) a.findViewById(R.id.et_screen_left)).setText("50");
            ((EditText) a.findViewById(R.id.et_screen_right)).setText("20");
            // The bounds were typed reversed (50, then 20); the check on et_screen_left below
            // shows the page swaps them and filters 20-50.
            tap(a.findViewById(R.id.tv_screen_sure));
            waitFirstTitles(list, A3, MARKER);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("20", ((EditText) a.findViewById(R.id.et_screen_left)).getText().toString());

            // 点商品进详情
            tap(list.getChildAt(1));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(GoodsDetails.class.getName(), next.getComponent().getClassName());
            assertEquals("104", next.getStringExtra("spuId"));
            assertEquals("3", next.getStringExtra("zoneId"));
        } finally {
            ids.removeIf(id -> id >= 90000);
            removeGoods(added);
        }
    }

    /** 搜索词带 &; 按返回关掉加载框后连点两个标签只显示后一个的结果 */
    @Test
    public void ampersandWordAndQuickTabs() {
        List<Integer> ids = server.store.activity(1).spuIds;
        // The '&' in the name checks that the keyword reaches the server intact as a query value.
        List<Store.Spu> added = addGoods("复印纸&笔套装", 1, 111, 1);
        ids.add(added.get(0).spuId);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PartitionActivity.class);
        in.putExtra("activityId", "1");
        PartitionActivity a = Robolectric.buildActivity(PartitionActivity.class, in).setup().get();
        RecyclerView list = a.findViewById(R.id.cylb);
        try {
            // Six rows: the zone's five seeded goods plus the single one added here.
            waitUntil(() -> list.getAdapter().getItemCount() == 6);
            EditText search = a.findViewById(R.id.fl_auto_search);
            search.setText("复印纸&笔");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitForAnswers();
            assertEquals(1, list.getAdapter().getItemCount());

            tapTab(a, 1);
            // The loading dialog is cancelled between the two tab taps. Only tab 2's answer may
            // then fill the list, which still holds the one match.
            ShadowDialog.getLatestDialog().cancel();
            tapTab(a, 2);
            waitForAnswers();
            assertEquals(1, list.getAdapter().getItemCount());
        } finally {
            ids.removeIf(id -> id >= 90000);
            removeGoods(added);
        }
    }
}
