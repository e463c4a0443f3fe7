/*
 * Checks the activity-goods screen opened with an activityId. It pages goods ten at a time, sorts
 * by sales, searches, and filters by a price range the user types. Tests add goods to activity 22
 * on the server and remove them in finally. The first test cleans up before its sort and filter
 * checks, so those run on the two seed goods only. The second test breaks the activity on the
 * server so one page fails, then checks the retry, a search word containing & and a cancelled
 * loading dialog.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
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

/**
 * 活动商品(健康首页的活动宫格点进来): 活动名作标题、两列商品、分页、销量排序、搜索、自填价格区间
 */
public class HealthExerciseActivityTest extends ServerTestBase {

    @Test
    public void activityGoodsPageSortFilterSearch() {
        List<Store.Spu> added = addGoods("蛋白棒", 4, 421, 9);
        // Live list on the server, so the added spu ids join activity 22 directly.
        List<Integer> ids = server.store.activity(22).spuIds;
        for (Store.Spu p : added) {
            ids.add(p.spuId);
        }
        Intent in = new Intent(RuntimeEnvironment.getApplication(), HealthExerciseActivity.class);
        in.putExtra("activityId", "22");
        HealthExerciseActivity a = Robolectric.buildActivity(HealthExerciseActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.rl_data);
        try {
            // Page one holds ten; the two seed goods plus nine added make eleven once the scroll
            // to the bottom triggers load-more.
            waitUntil(() -> rv.getAdapter().getItemCount() == 10);
            // The title is the activity's name as the server returns it.
            assertEquals("健身蛋白", ((TextView) a.findViewById(R.id.tv_search_left)).getText().toString());
            rv.scrollBy(0, 100000);
            waitUntil(() -> rv.getAdapter().getItemCount() == 11);
        } finally {
            // Ids at or above 90000 are treated as the added goods; dropping them leaves only the
            // seed goods for the sort checks.
            ids.removeIf(id -> id >= 90000);
            removeGoods(added);
        }
        // 销量: 降序, 再点升序
        tapTab(a, 1);
        // The same sales tab tapped twice flips the order from descending to ascending.
        waitUntil(() -> titles(rv).equals(List.of("深海鱼油软胶囊", "乳清蛋白粉 900g")));
        tapTab(a, 1);
        waitUntil(() -> titles(rv).equals(List.of("乳清蛋白粉 900g", "深海鱼油软胶囊")));
        // 搜索
        EditText search = a.findViewById(R.id.fl_auto_search);
        search.setText("鱼油");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> titles(rv).equals(List.of("深海鱼油软胶囊")));
        // 自填价格 300 到 100: 调成 100-300
        search.setText("");
        tap(a.findViewById(R.id.tv_screen));
        EditText left = a.findViewById(R.id.et_screen_left), right = a.findViewById(R.id.et_screen_right);
        // The bounds are typed in reverse; the screen swaps them to 100-300 and writes 100 back
        // into the left box.
        left.setText("300");
        right.setText("100");
        tap(a.findViewById(R.id.tv_screen_sure));
        waitUntil(() -> titles(rv).equals(List.of("乳清蛋白粉 900g")));
        assertEquals("100", left.getText().toString());
        // 两栏手动清空再确认: 不再按价格筛
        left.setText("");
        right.setText("");
        tap(a.findViewById(R.id.tv_screen_sure));
        // With both boxes empty no price filter applies, and both seed goods return.
        waitUntil(() -> titles(rv).size() == 2);
    }

    /** 第 2 页答失败后再加载还取第 2 页; 搜索词带 &; 按返回关掉加载框后连点两个标签只显示后一个的结果 */
    @Test
    public void failedPageAmpersandWordAndQuickTabs() {
        List<Store.Spu> added = addGoods("鱼油&钙片", 4, 421, 9);
        Store.Activity act = server.store.activity(22);
        for (Store.Spu p : added) {
            act.spuIds.add(p.spuId);
        }
        Intent in = new Intent(RuntimeEnvironment.getApplication(), HealthExerciseActivity.class);
        in.putExtra("activityId", "22");
        HealthExerciseActivity a = Robolectric.buildActivity(HealthExerciseActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.rl_data);
        try {
            waitUntil(() -> rv.getAdapter().getItemCount() == 10);
            // With id 0 the server answers the page-two request with an error.
            act.activityId = 0;   // 第 2 页答 "活动不存在"
            // onLoadMore is called directly, as a scroll would; the retry must ask for page two
            // again, so the list reaches eleven.
            a.onLoadMore(null);
            waitForAnswers();
            act.activityId = 22;
            a.onLoadMore(null);
            waitUntil(() -> rv.getAdapter().getItemCount() == 11);

            EditText search = a.findViewById(R.id.fl_auto_search);
            // The & has to reach the server as part of the word; nine results means every added
            // good matched.
            search.setText("鱼油&钙");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitForAnswers();
            assertEquals(9, rv.getAdapter().getItemCount());

            tapTab(a, 1);
            // Cancelling the loading dialog, as back would, then tapping another tab: only the
            // later tab's answer may fill the list.
            ShadowDialog.getLatestDialog().cancel();
            tapTab(a, 2);
            waitForAnswers();
            assertEquals(9, rv.getAdapter().getItemCount());
        } finally {
            // Reset in finally as well, so a failed assertion does not leave activity 22 broken
            // for other tests.
            act.activityId = 22;
            act.spuIds.removeIf(id -> id >= 90000);
            removeGoods(added);
        }
    }
}
