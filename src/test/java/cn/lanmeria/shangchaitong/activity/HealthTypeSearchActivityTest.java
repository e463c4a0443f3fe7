/*
 * Checks the health category search screen opened with a category id and name. It shows the name
 * as the title, pages goods ten at a time in one column, sorts by price, switches to two columns
 * and opens details with the zone. Added goods are removed in finally before the sort step, which
 * then sees the single seed good. The second test covers a search word with & and a cancelled
 * loading dialog followed by a quick tab change.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 健康分类搜索(专区分类页点子分类进来): 分类名作标题、单列起、分页、价格排序、单双列、进详情
 */
public class HealthTypeSearchActivityTest extends ServerTestBase {

    @Test
    public void categoryGoodsPageSortAndLayout() {
        List<Store.Spu> added = addGoods("维C软糖", 4, 412, 10);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), HealthTypeSearchActivity.class);
        in.putExtra("id", "412");
        in.putExtra("name", "维生素C");
        HealthTypeSearchActivity a = Robolectric.buildActivity(HealthTypeSearchActivity.class, in).setup().get();
        // The title comes straight from the name extra, so it is checked before anything loads.
        assertEquals("维生素C", ((TextView) a.findViewById(R.id.tv_search_left)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.rl_data);
        try {
            waitUntil(() -> rv.getAdapter().getItemCount() == 10);
            assertEquals(1, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
            rv.scrollBy(0, 100000);
            // One seed good plus ten added make eleven; page one holds ten and load-more fetches
            // the last one.
            waitUntil(() -> rv.getAdapter().getItemCount() == 11);
        } finally {
            // Removed before the sort, leaving only the seed good.
            removeGoods(added);
        }
        tapTab(a, 2);
        // The price tab reloads from the server, which now returns just the seed good.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && titles(rv).equals(List.of("维生素C泡腾片")));
        tap(a.findViewById(R.id.iv_search_right));
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Tapping the card opens details for spu 202 in zone 1.
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetails.class.getName(), detail.getComponent().getClassName());
        assertEquals("202", detail.getStringExtra("spuId"));
        assertEquals("1", detail.getStringExtra("zoneId"));
    }

    /** 搜索词带 &; 按返回关掉加载框后连点两个标签只显示后一个的结果 */
    @Test
    public void ampersandWordAndQuickTabs() {
        List<Store.Spu> added = addGoods("维生素C&锌", 4, 412, 2);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), HealthTypeSearchActivity.class);
        in.putExtra("id", "412");
        in.putExtra("name", "维生素C");
        HealthTypeSearchActivity a = Robolectric.buildActivity(HealthTypeSearchActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.rl_data);
        try {
            // Two added goods plus the seed good make three.
            waitUntil(() -> rv.getAdapter().getItemCount() == 3);
            EditText search = a.findViewById(R.id.fl_auto_search);
            search.setText("维生素C&锌");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitForAnswers();
            // Only the two added goods contain the word with &.
            assertEquals(2, rv.getAdapter().getItemCount());

            tapTab(a, 1);
            // The dialog is cancelled as back would, then another tab is tapped at once; the list
            // must still hold the later tab's two results.
            ShadowDialog.getLatestDialog().cancel();
            tapTab(a, 2);
            waitForAnswers();
            assertEquals(2, rv.getAdapter().getItemCount());
        } finally {
            removeGoods(added);
        }
    }
}
