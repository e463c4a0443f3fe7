/*
 * Checks the health zone's mine tab, reached as bottom-bar child 3, by finding HealthMineFragment
 * among the zone's fragments and reading its view. The first test checks the masked phone, the
 * avatar and ad images through glideUrl, the goods list and the two taps. The second test edits
 * activity 25's item list, which feeds the goods shown here, and restores it in finally. It drives
 * tab switches and lifecycle resumes to check that each reload replaces the list instead of adding
 * to it.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import cn.lanmeria.shangchaitong.activity.GoodsDetails;
import cn.lanmeria.shangchaitong.activity.HealthShopActivity;
import cn.lanmeria.shangchaitong.activity.HealthZoneActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 健康专区 "我的": 打码的手机号、头像、广告(点进健康店铺)、精品推荐
 */
public class HealthMineFragmentTest extends ServerTestBase {

    @Test
    public void mineShowsMaskedPhoneAvatarAdAndGoods() throws Exception {
        HealthZoneActivity zone = openZone();
        tap(((ViewGroup) zone.findViewById(R.id.bottom)).getChildAt(3));
        View mine = null;
        for (Fragment f : zone.getSupportFragmentManager().getFragments()) {
            if (f instanceof HealthMineFragment) {
                mine = f.getView();
            }
        }
        TextView phone = mine.findViewById(R.id.tv_phone);
        waitUntil(() -> "138****0000".equals(phone.getText().toString()));
        // Only the path ending is compared, so the check does not depend on the image host.
        assertTrue(glideUrl(mine.findViewById(R.id.iv_head)).endsWith("/upload/head/1.png"));
        ImageView ad = mine.findViewById(R.id.iv_avd);
        assertTrue(glideUrl(ad).endsWith("/upload/ad/2.png"));

        RecyclerView goods = mine.findViewById(R.id.rl_chose);
        // 整个列表随页面一起滚: 六件都排出来
        waitUntil(() -> goods.getChildCount() == 6);
        assertEquals("电子体温计", titles(goods).get(5));
        goods.getChildAt(5).performClick();
        Intent detail = shadowOf(zone).getNextStartedActivity();
        assertEquals(GoodsDetails.class.getName(), detail.getComponent().getClassName());
        // The sixth item, at index 5, is spu 206.
        assertEquals("206", detail.getStringExtra("spuId"));

        // 广告指向店铺 4: 进健康店铺, 不带专区
        tap(ad);
        Intent shop = shadowOf(zone).getNextStartedActivity();
        assertEquals(HealthShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("4", shop.getStringExtra("shopId"));
        // Unlike the goods intent above, the shop intent from this ad carries no zoneId extra.
        assertNull(shop.getStringExtra("zoneId"));
    }

    /** 第一页还没回来又显示一次只留一份; 视图重建不叠间距; 从别的页面回来重新取, 没有商品了列表就清空 */
    @Test
    public void mineReloadsWithoutDuplicatesOrStaleGoods() {
        List<Integer> ids = server.store.activity(25).spuIds;
        List<Integer> saved = new ArrayList<>(ids);
        try {
            HealthZoneActivity zone = openZone();
            // openZone leaves its controller last in started, so this is the zone controller used
            // for pause and resume below.
            ActivityController<?> c = started.get(started.size() - 1);
            waitForAnswers();
            FragmentManager fm = zone.getSupportFragmentManager();
            HealthMineFragment mine = null;
            for (Fragment f : fm.getFragments()) {
                if (f instanceof HealthMineFragment) {
                    mine = (HealthMineFragment) f;
                }
            }
            // 显示、切走、再显示, 其间不交付应答
            ViewGroup bottom = zone.findViewById(R.id.bottom);
            for (int tab : new int[]{3, 0, 3}) {
                bottom.getChildAt(tab).performClick();
                // Running pending transactions after each click, with no waitForAnswers in
                // between, leaves more than one first-page request outstanding at once.
                fm.executePendingTransactions();
            }
            waitForAnswers();
            RecyclerView goods = mine.getView().findViewById(R.id.rl_chose);
            // Two first pages of six would give 12 if both were appended; 6 means only one copy is
            // kept.
            assertEquals(6, goods.getAdapter().getItemCount());

            fm.beginTransaction().detach(mine).commitNow();
            fm.beginTransaction().attach(mine).commitNow();
            waitForAnswers();
            RecyclerView again = mine.getView().findViewById(R.id.rl_chose);
            assertEquals(1, again.getItemDecorationCount());

            // Removing one id drops the list from six to five after resume, because the resume
            // fetches again.
            ids.remove(0);
            c.pause().resume();
            waitForAnswers();
            assertEquals(5, again.getAdapter().getItemCount());

            ids.clear();
            c.pause().resume();
            waitForAnswers();
            // With no items left the list has no children, so the old goods are cleared rather
            // than kept.
            assertEquals(0, again.getChildCount());
        } finally {
            ids.clear();
            ids.addAll(saved);
        }
    }
}
