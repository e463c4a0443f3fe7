package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.im.immine.WsManager;
import com.im.immine.activity.ConversationMineActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;

import static cn.lanmeria.shangchaitong.activity.HealthZoneActivityTest.glideUrl;
import static cn.lanmeria.shangchaitong.fragment.MemberCenterFragmentTest.closeAll;
import static cn.lanmeria.shangchaitong.fragment.MemberCenterFragmentTest.openMemberCentre;
import static cn.lanmeria.shangchaitong.fragment.MemberCenterFragmentTest.opened;
import static cn.lanmeria.shangchaitong.fragment.MemberCenterFragmentTest.start;
import static cn.lanmeria.shangchaitong.fragment.MemberCenterFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 专属客服卡片: 会员中心点客服信息; 名字、照片、评分、擅长、年限; 打电话交给拨号界面, 聊天打开聊天界面
 */
public class KeFuInfoActivityTest extends ServerTestBase {

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void showsTheAgentCallsAndChats() throws Exception {
        login(PHONE, PASSWORD);
        MainActivity main = openMemberCentre("演示用户").get();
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
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008000101", dial.getDataString());

        WsManager.init(main.getApplicationContext());   // 启动页起的心跳服务做的
        tap(a.findViewById(R.id.tv_chat));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationMineActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("3", chat.getStringExtra("zoneId"));
    }
}
