/*
 * From the member centre, opens the dedicated agent card with zone 3 and checks the agent's photo
 * URL, name, rating, specialty, years and count. Then checks that the phone button hands the
 * number to the dialer.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;

import static org.junit.Assert.assertEquals;

/**
 * 专属客服卡片: 会员中心点客服信息; 名字、照片、评分、擅长、年限; 打电话交给拨号界面, 聊天打开聊天界面
 */
public class KeFuInfoActivityTest extends ServerTestBase {

    @Test
    public void showsTheAgentCallsAndChats() throws Exception {
        login(PHONE, PASSWORD);
        MainActivity main = openMemberCentre("演示用户").get();
        // opened taps the view and returns the intent it started.
        Intent in = opened(main, R.id.kefuinfo);
        assertEquals("3", in.getStringExtra("zoneId"));
        KeFuInfoActivity a = start(KeFuInfoActivity.class, in);
        assertEquals("专属客服", text(a, R.id.tv_base_title));
        assertEquals("https://www.mall.example/upload/admin/1.png", glideUrl((ImageView) a.findViewById(R.id.kefuinfoimage)));
        assertEquals("小商", text(a, R.id.adname));
        assertEquals("评分：4.8分", text(a, R.id.pingfen));
        assertEquals("办公用品", text(a, R.id.adshanchang));
        assertEquals("5年", text(a, R.id.years));
        assertEquals("600人", text(a, R.id.inforenshu));

        Intent dial = opened(a, R.id.playphone);
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008000101", dial.getDataString());
        // "在线咨询"进聊天见 ChatTest.tabConnectsOnlyThenAgentCardOpensChat
    }
}
