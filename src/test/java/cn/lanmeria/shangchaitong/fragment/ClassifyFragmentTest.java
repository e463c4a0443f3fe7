/*
 * Checks the two-pane category screen in the main app and in the health zone, reached through
 * bottom-bar child 1. waitText finds texts anywhere under the window's decor view. Sub-categories
 * are opened by clicking the text's parent cell. Left-pane labels are two-line texts split by
 * "\n", and right-pane group headers are wrapped in dashes.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import cn.lanmeria.shangchaitong.activity.HealthTypeSearchActivity;
import cn.lanmeria.shangchaitong.activity.HealthZoneActivity;
import cn.lanmeria.shangchaitong.activity.MainActivity;
import cn.lanmeria.shangchaitong.fenlei.ClassTotalActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 分类页: 左边一级分类, 右边二级分组和子分类, 点左边换右边, 点子分类进分类商品(商城)或健康分类搜索(健康专区)
 */
public class ClassifyFragmentTest extends ServerTestBase {

    /**
     * Polls shownText until the text appears, then searches once more to return the match so
     * callers can tap it.
     */
    static TextView waitText(Activity a, String s) {
        View root = a.getWindow().getDecorView();
        waitUntil(() -> shownText(root, s) != null);
        return shownText(root, s);
    }

    @Test
    public void categoriesTabShowsBothPanesAndOpensGoodsList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bottom = main.findViewById(R.id.bottom);
        bottom.getChildAt(1).performClick();

        waitText(main, "办公\n用品");
        waitText(main, "日用\n百货");
        waitText(main, "──纸张本册──");
        waitText(main, "──书写工具──");
        waitText(main, "复印纸");
        // The nut sub-category belongs to the food category, so it is absent until the left pane
        // switches.
        assertNull(shownText(main.getWindow().getDecorView(), "坚果"));

        waitText(main, "食品\n饮料").performClick();
        waitText(main, "──休闲零食──");
        waitText(main, "──饮用水──");
        // Picking another left entry replaces the right pane rather than adding to it.
        assertNull(shownText(main.getWindow().getDecorView(), "复印纸"));

        ((View) waitText(main, "坚果").getParent()).performClick();
        // The tap lands on the text's parent cell, and the started intent carries the sub-category
        // id 211 and its name.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassTotalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("211", next.getStringExtra("id"));
        assertEquals("坚果", next.getStringExtra("name"));
    }

    @Test
    public void healthZoneSubCategoryOpensHealthSearch() {
        HealthZoneActivity zone = Robolectric.buildActivity(HealthZoneActivity.class).setup().get();
        ViewGroup bottom = zone.findViewById(R.id.bottom);
        bottom.getChildAt(1).performClick();

        waitText(zone, "──维生素──");
        ((View) waitText(zone, "蛋白粉").getParent()).performClick();
        Intent next = shadowOf(zone).getNextStartedActivity();
        assertEquals(HealthTypeSearchActivity.class.getName(), next.getComponent().getClassName());
        // Inside the health zone the same kind of tap opens the health search screen with the
        // sub-category id.
        assertEquals("421", next.getStringExtra("id"));
    }
}
