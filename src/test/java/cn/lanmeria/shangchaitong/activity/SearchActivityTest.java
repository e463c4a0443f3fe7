/*
 * Robolectric tests for the search page, opened from the home search bar via open. The main test
 * walks one session: tapping a hot word, typing a word, the sales tab in both directions, the
 * 10-20 price band, opening a detail, reusing history and clearing it. It checks server hot-word
 * counts through hot and local history through SPUtils. chips and tapChip read and tap the words
 * in a flow layout. The other tests cover paging of ten per page and an empty keyword that neither
 * searches nor saves.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import cn.lanmeria.shangchaitong.utils.SPUtils;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 搜索(首页搜索栏进来): 热搜词、本机搜索历史(存、点、清)、结果的排序页/筛选/分页、进详情; 空词
 */
public class SearchActivityTest extends ServerTestBase {
    static final String A4 = "A4复印纸 70g", A3 = "A3复印纸 80g", BOOK = "螺旋笔记本 B5", PEN = "中性笔 0.5mm 黑色",
            MARKER = "白板笔 可擦";

    /** 从启动页点首页的搜索栏打开 */
    static SearchActivity open() {
        // Opens it the way a user does: a real MainActivity, a tap on its search bar, and the
        // started Intent rebuilt into SearchActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.findViewById(R.id.ll_home_search) != null);
        tap(main.findViewById(R.id.ll_home_search));
        Intent in = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, in).setup().get();
    }

    /** 流式布局里的词 */
    static List<String> chips(ViewGroup fl) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < fl.getChildCount(); i++) {
            // Every chip must contain a tv_content TextView, or the cast or getText fails.
            out.add(((TextView) fl.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return out;
    }

    static void tapChip(ViewGroup fl, String word) {
        // If the word is missing, indexOf gives -1 and getChildAt returns null, so this throws
        // NullPointerException.
        fl.getChildAt(chips(fl).indexOf(word)).findViewById(R.id.tv_content).performClick();
    }

    static int hot(String word) {
        synchronized (server.store) {
            // Reads counts kept under the key "3" while holding the store's lock. A word never
            // searched counts as 0.
            return server.store.hotWords.get("3").getOrDefault(word, 0);
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")   // 高屏, 结果一屏都显示
    public void searchJob() {
        // Starts with an empty local history, so the history layout is asserted empty and then
        // holds exactly the two words searched here.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).cleanHistory();
        SearchActivity a = open();
        ViewGroup keywords = a.findViewById(R.id.keyword_fl), history = a.findViewById(R.id.history_fl);
        RecyclerView list = a.findViewById(R.id.ss_list);
        waitUntil(() -> chips(keywords).contains("复印纸"));
        assertEquals("热门搜索", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(0, history.getChildCount());

        // 点热搜词: 搜索并记入历史和服务器的热搜次数
        int before = hot("复印纸");
        tapChip(keywords, "复印纸");
        waitTitles(list, A4, A3);
        assertTrue(a.findViewById(R.id.ll_search_sr).isShown());
        // A hot-word tap raises the server's count for that word by exactly one.
        assertEquals(before + 1, hot("复印纸"));

        // 输入词按搜索键: 回到综合页, 再选一次即降序
        EditText et = a.findViewById(R.id.fl_auto_search);
        et.setText("笔");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitTitles(list, MARKER, PEN, BOOK);
        // 销量页: 切过去反序(升序), 再点一次降序
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.fl_tab)).getChildAt(0);
        strip.getChildAt(1).performClick();
        // Unlike the zone page, the first switch to sales gives ascending order here; the second
        // tap gives descending.
        waitTitles(list, MARKER, BOOK, PEN);
        strip.getChildAt(1).performClick();
        waitTitles(list, PEN, BOOK, MARKER);

        // 价格筛选 10-20 元
        GridView grid = a.findViewById(R.id.gr_screen);
        a.findViewById(R.id.tv_screen).performClick();
        waitUntil(() -> grid.getChildCount() == 6);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // PEN is the only match whose price falls in band 1, 10-20.
        waitTitles(list, PEN);

        // 点商品进详情
        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetails.class.getName(), next.getComponent().getClassName());
        // PEN's spuId is 103; the zone page's MARKER row yields 104.
        assertEquals("103", next.getStringExtra("spuId"));
        assertEquals("3", next.getStringExtra("zoneId"));

        // 清空输入回到热搜/历史, 历史里新的在前, 点一个再搜
        tap(a.findViewById(R.id.iv_deletes));
        assertTrue(a.findViewById(R.id.ll_search).isShown());
        // Newest first: "笔" was searched after "复印纸".
        assertEquals(Arrays.asList("笔", "复印纸"), chips(history));
        int searched = hot("笔");
        tapChip(history, "笔");
        // Tapping a history word also counts as a search on the server.
        waitUntil(() -> hot("笔") == searched + 1);
        waitTitles(list, PEN);
        assertEquals("笔", et.getText().toString());

        // 清除历史
        tap(a.findViewById(R.id.iv_deletes));
        tap(a.findViewById(R.id.tv_clear));
        assertEquals(0, history.getChildCount());
        // After clearing, the stored history reads back as an array whose first element is the
        // empty string.
        assertEquals("", SPUtils.getInstance(a).getHistoryList()[0]);
    }

    /** 一页 10 条, 滑到底加载下一页 */
    @Test
    public void resultsPage() {
        List<Store.Spu> added = addGoods("搜索分页本", 1, 112, 12);
        try {
            SearchActivity a = open();
            RecyclerView list = a.findViewById(R.id.ss_list);
            EditText et = a.findViewById(R.id.fl_auto_search);
            et.setText("搜索分页本");
            et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Twelve matches: the first page shows 10, and scrolling to the bottom loads the
            // remaining 2.
            waitUntil(() -> list.getAdapter().getItemCount() == 10);
            list.scrollBy(0, 100000);
            waitUntil(() -> list.getAdapter().getItemCount() == 12);
        } finally {
            removeGoods(added);
        }
    }

    /** 空词: 留在热搜/历史页, 空词不记入历史 */
    @Test
    public void emptyWordIsNotSearchedNorSaved() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).cleanHistory();
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).save("矿泉水");
        SearchActivity a = open();
        EditText et = a.findViewById(R.id.fl_auto_search);
        et.setText("");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the Looper runs any posted work, so a search that wrongly started would already
        // show in the checks below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.ll_search).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.ll_search_sr).getVisibility());
        assertEquals(Arrays.asList("矿泉水"), chips(a.findViewById(R.id.history_fl)));
        assertEquals(Arrays.asList("矿泉水"), Arrays.asList(SPUtils.getInstance(a).getHistoryList()));
    }
}
