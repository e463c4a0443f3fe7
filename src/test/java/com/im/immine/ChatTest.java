/*
 * Robolectric tests of the customer-service chat, run through the real WsManager singleton against
 * the shared fake server's chat WebSocket endpoint. Each test rebuilds WsManager with the test
 * Application, clears the LitePal message tables and logs in. An Agent client connects with the
 * admin's chat token to act as the other side. Tests open the chat from several entry points, send
 * and receive messages, and check storage, delivery and the unread dot. The heartbeat tests read
 * WsManager's private handler, tasks and sendTime by reflection, and advance the main looper clock
 * to drive pings, timeouts and delayed reconnects.
 */
package com.im.immine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.request.GenericRequest;
import com.bumptech.glide.request.RequestListener;
import com.im.immine.activity.ConversationMineActivity;
import com.im.immine.been.MsgContextBean;
import com.im.immine.been.MsgConversation;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.GsonUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.Uiutils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import cn.lanmeria.shangchaitong.activity.KeFuInfoActivity;
import cn.lanmeria.shangchaitong.activity.MainActivity;
import cn.lanmeria.shangchaitong.activity.GoodsDetails;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 客服聊天: 从首页/商品详情/客服名片/底部标签打开, 发消息, 收客服消息, 心跳与重连
 */
public class ChatTest extends ServerTestBase {

    /**
     * This is the login result; its user and admin ids supply the sender and receiver ids used in
     * chat messages.
     */
    private Relogin me;
    /**
     * These are formatted as "user"+userListId and "admin"+adminId, the form that appears in
     * msgSenderId and msgReceiverId.
     */
    private String user, admin;
    private Agent agent;
    /**
     * Set only by the test that starts HeartBeatService, so close destroys it only in that case.
     */
    private ServiceController<HeartBeatService> service;

    /** 客服那一端: 用客服的聊天 token 连同一个聊天服务器 */
    static class Agent extends WebSocketClient {
        /**
         * onMessage runs on the WebSocket client's own thread while the test reads the list from
         * its thread, hence a copy-on-write list.
         */
        final List<String> got = new CopyOnWriteArrayList<>();

        /**
         * The token admin-chat-<adminId> makes the chat server treat this client as that admin.
         */
        Agent(int adminId) {
            super(URI.create(RuntimeEnvironment.getApplication().getString(R.string.chat_base_url)
                    + "/websocket?AppKey=YOUR_APP_KEY&token=admin-chat-" + adminId));
        }

        @Override public void onOpen(ServerHandshake h) { }
        @Override public void onMessage(String s) { got.add(s); }
        @Override public void onClose(int code, String reason, boolean remote) { }
        @Override public void onError(Exception e) { }
    }

    /** WsManager 是进程里的单例, 每个测试用本测试的 Application 重建 */
    @Before
    public void freshChat() throws Exception {
        // dropChat runs before init so the singleton is rebuilt rather than carried over from an
        // earlier test.
        dropChat();
        WsManager.init(RuntimeEnvironment.getApplication());
        //LitePal 的库在进程里一直开着: 清掉前面测试存的消息
        DataSupport.deleteAll(MsgConversation.class);
        DataSupport.deleteAll(MsgContextBean.class);
        me = login(PHONE, PASSWORD);
        user = "user" + me.getUser().getUserListId();
        admin = "admin" + me.getAdmin().getAdminId();
    }

    @After
    public void close() throws Exception {
        closeStarted();
        if (service != null) {
            service.destroy();
        }
        if (agent != null) {
            // Waits until the agent's socket has closed before the chat state is dropped.
            agent.closeBlocking();
        }
        dropChat();
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so o must be an instance of the
        // class that declares the field.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private MainActivity startMain() {
        return start(MainActivity.class, null);
    }

    /** ARouter 用 Application 打开的聊天界面 */
    private ConversationMineActivity chatOpened() {
        // peek leaves the intent queued and the next line consumes it, so polling does not swallow
        // it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationMineActivity.class.getName(), intent.getComponent().getClassName());
        return start(ConversationMineActivity.class, intent);
    }

    private void assertConnected() {
        waitUntil(() -> WsManager.getInstance().getStatus() == WsStatus.CONNECT_SUCCESS);
        // Requiring exactly one server-side connection for this user makes a duplicate socket fail
        // the check.
        waitUntil(() -> server.chat.connections(user) == 1);
        Store.User u = server.store.userByPhone(PHONE);
        // The saved imAppToken must equal the server's chat token, which shows the token was
        // fetched and stored.
        assertEquals(u.chatToken, SPutils.getString(RuntimeEnvironment.getApplication(), "imAppToken", ""));
    }

    private Agent agent() throws Exception {
        agent = new Agent(me.getAdmin().getAdminId());
        assertTrue(agent.connectBlocking());
        return agent;
    }

    /** 聊天列表第 i 行 */
    private static View row(ConversationMineActivity a, int i) {
        ListView lv = a.findViewById(R.id.lv_chat);
        // getView with no convertView builds a fresh row from the current adapter data. This is
        // why callers re-call row inside waitUntil to see later changes.
        return lv.getAdapter().getView(i, null, lv);
    }

    @Test
    public void homeMsgFetchesTokenConnectsAndOpensChat() {
        MainActivity main = startMain();
        // No token is stored yet, so the tap has to fetch one before connecting.
        assertEquals("", SPutils.getString(main, "imAppToken", ""));
        tap(main.findViewById(R.id.iv_msg));
        ConversationMineActivity chat = chatOpened();
        assertConnected();
        assertEquals("3", chat.getIntent().getStringExtra("zoneId"));
        assertNull(chat.getIntent().getSerializableExtra("imCode"));
        assertEquals(me.getAdmin().getAdminName(), ((TextView) chat.findViewById(R.id.tv_base_title)).getText().toString());
    }

    @Test
    public void goodsDetailOpensChatWithGoodsCard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetails.class);
        intent.putExtra("spuId", "101");
        intent.putExtra("zoneId", "3");
        GoodsDetails goods = start(GoodsDetails.class, intent);
        // rpGoodDetailsPop becoming non-null is the signal that the details have loaded.
        // Reflection errors are rethrown as AssertionError so the wait fails at once instead of
        // polling on.
        waitUntil(() -> {
            try {
                return field(goods, "rpGoodDetailsPop") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        tap(goods.findViewById(R.id.tv_msg));
        ConversationMineActivity chat = chatOpened();
        assertConnected();
        ListView lv = chat.findViewById(R.id.lv_chat);
        // The goods card is the only row because the message tables were cleared before the test.
        assertEquals(1, lv.getAdapter().getCount());
        View card = row(chat, 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.rl_link).getVisibility());
        assertEquals("A4复印纸 70g 5包", text(card, R.id.tv_product_name));
    }

    @Test
    public void tabConnectsOnlyThenAgentCardOpensChat() {
        MainActivity main = startMain();
        // Tab 3 connects without opening the chat. Idling the looper first lets any queued start
        // show up before the null check.
        tab(main, 3);
        assertConnected();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // 我的 → 客服信息 → 在线咨询: 已连上, 直接打开
        tap(main.findViewById(R.id.kefuinfo));
        Intent kefu = shadowOf(main).getNextStartedActivity();
        assertEquals(KeFuInfoActivity.class.getName(), kefu.getComponent().getClassName());
        KeFuInfoActivity card = start(KeFuInfoActivity.class, kefu);
        tap(card.findViewById(R.id.tv_chat));
        chatOpened();
        // Still one connection: opening the chat while already connected must reuse the existing
        // socket.
        assertEquals(1, server.chat.connections(user));
    }

    /** 点底部第 i 个标签 */
    private static void tab(MainActivity main, int i) {
        tap(((ViewGroup) main.findViewById(R.id.bottom)).getChildAt(i));
    }

    @Test
    public void sendTextIsStoredAckedAndReachesAgent() throws Exception {
        Agent agent = agent();
        MainActivity main = startMain();
        tap(main.findViewById(R.id.iv_msg));
        ConversationMineActivity chat = chatOpened();
        ((TextView) chat.findViewById(R.id.et_content)).setText("你好，在吗");
        tap(chat.findViewById(R.id.tv_send));
        assertEquals("", ((TextView) chat.findViewById(R.id.et_content)).getText().toString());

        List<MsgConversation> saved = DataSupport.findAll(MsgConversation.class);
        assertEquals(1, saved.size());
        MsgConversation msg = saved.get(0);
        assertEquals("你好，在吗", msg.getMsgContext().getContent());
        // The message is stored locally, addressed to admin, without waiting for any reply.
        assertEquals(admin, msg.getMsgReceiverId());

        waitUntil(() -> !agent.got.isEmpty());
        JSONObject got = new JSONObject(agent.got.get(0));
        assertEquals(user, got.getString("msgSenderId"));
        // The delivered copy carries the same msgRandomStr as the stored row.
        assertEquals(msg.getMsgRandomStr(), got.getString("msgRandomStr"));
        assertEquals("你好，在吗", got.getJSONObject("msgContext").getString("content"));

        // 服务器回执后, 失败标记消失
        waitUntil(() -> row(chat, 0).findViewById(R.id.jmui_fail_resend_ib).getVisibility() == View.GONE);
        // isCode 1 in the stored row goes with the acknowledged, unmarked message.
        assertEquals(1, DataSupport.findAll(MsgConversation.class).get(0).getIsCode());
        assertEquals("你好，在吗", text(row(chat, 0), R.id.tv_content));
    }

    @Test
    public void unsentMessageKeepsFailMarkUntilResent() throws Exception {
        Agent agent = agent();
        // 还没连上时的聊天界面(StartChatSet 打开它的 intent): 发不出去, 显示失败标记
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationMineActivity.class).putExtra("zoneId", "3");
        // The screen is started directly, before anything has connected, so the send cannot go
        // out.
        ConversationMineActivity chat = start(ConversationMineActivity.class, intent);
        ((TextView) chat.findViewById(R.id.et_content)).setText("在吗");
        tap(chat.findViewById(R.id.tv_send));
        View failed = row(chat, 0);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.jmui_fail_resend_ib).getVisibility());

        // 连上后点重发: 客服收到, 标记消失
        tab(startMain(), 1);
        assertConnected();
        // The old row view still holds the resend button that is tapped; the checks that follow
        // rebuild the row.
        tap(failed.findViewById(R.id.jmui_fail_resend_ib));
        waitUntil(() -> row(chat, 0).findViewById(R.id.jmui_fail_resend_ib).getVisibility() == View.GONE);
        assertEquals(1, DataSupport.findAll(MsgConversation.class).get(0).getIsCode());
        // Exactly one delivery means the first attempt, made before connecting, never reached the
        // agent.
        waitUntil(() -> agent.got.size() == 1);
        assertEquals("在吗", new JSONObject(agent.got.get(0)).getJSONObject("msgContext").getString("content"));
    }

    @Test
    public void agentMessageIsStoredShownAndSetsHomeDot() throws Exception {
        // Starting HeartBeatService on its own connects, without any activity open.
        service = Robolectric.buildService(HeartBeatService.class).create().startCommand(0, 0);
        assertConnected();
        MainActivity main = startMain();
        View dot = main.findViewById(R.id.tv_msg_red);
        assertEquals(View.GONE, dot.getVisibility());

        Agent agent = agent();
        // fromAgent sets no msgSenderId, yet the stored sender below is admin. So the sender id is
        // added on the way through the chat server.
        agent.send(fromAgent("agent-1", "您好，有什么可以帮您"));
        waitUntil(() -> dot.getVisibility() == View.VISIBLE);
        List<MsgConversation> saved = DataSupport.findAll(MsgConversation.class);
        assertEquals(1, saved.size());
        assertEquals(admin, saved.get(0).getMsgSenderId());

        // 打开聊天: 显示客服的消息, 红点消失
        tap(main.findViewById(R.id.iv_msg));
        ConversationMineActivity chat = chatOpened();
        View got = row(chat, 0);
        assertEquals("您好，有什么可以帮您", text(got, R.id.tv_content));
        assertNull(got.findViewById(R.id.jmui_fail_resend_ib));
        // The default of 10 keeps a missing MSGNUM key from passing as 0.
        assertEquals(0, SPutils.getInt(chat, "MSGNUM", 10));
        assertEquals(View.GONE, dot.getVisibility());

        // 聊天界面开着时收到的直接显示, 不再亮红点
        agent.send(fromAgent("agent-2", "订单已发货"));
        ListView lv = chat.findViewById(R.id.lv_chat);
        waitUntil(() -> lv.getAdapter().getCount() == 2);
        assertEquals("订单已发货", text(row(chat, 1), R.id.tv_content));
        assertEquals(0, SPutils.getInt(chat, "MSGNUM", 10));
        assertEquals(View.GONE, dot.getVisibility());

        // 内容里有 "code" 而没有 code 键的消息也照收(替身服务器转发时总补 code, 这里直接交给监听)
        WsManager.getInstance().new WsListener().onTextMessage(null,
                new JSONObject(fromAgent("agent-3", "二维码 code 已发")).put("msgSenderId", admin).toString());
        waitUntil(() -> lv.getAdapter().getCount() == 3);
        assertEquals("二维码 code 已发", text(row(chat, 2), R.id.tv_content));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void agentGoodsShareAndPortraitPhotoAreShown() throws Exception {
        // 客服发来的商品分享(4)和 300×600 的竖图(2), 存到本地后打开聊天
        HeartBeatService.saveReceive(RuntimeEnvironment.getApplication(), GsonUtil.gsonToBean(new JSONObject()
                .put("msgType", 4).put("msgRandomStr", "agent-4").put("msgSenderId", admin).put("msgReceiverId", user)
                .put("msgContext", new JSONObject().put("content", "101").put("skuTitle", "A4复印纸 70g 5包")).toString(), MsgConversation.class));
        HeartBeatService.saveReceive(RuntimeEnvironment.getApplication(), GsonUtil.gsonToBean(new JSONObject()
                .put("msgType", 2).put("msgRandomStr", "agent-2").put("msgSenderId", admin).put("msgReceiverId", user)
                .put("msgContext", new JSONObject().put("imageUri", "https://www.mall.example/upload/chat/1.png")).toString(), MsgConversation.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationMineActivity.class).putExtra("zoneId", "3");
        ConversationMineActivity chat = start(ConversationMineActivity.class, intent);
        ListView lv = chat.findViewById(R.id.lv_chat);
        assertEquals(2, lv.getAdapter().getCount());
        row(chat, 0);//收到的商品分享行: 没有发送端的卡片, 绑定不崩

        // 竖图按高度封顶: 75×150 dp
        ImageView photo = row(chat, 1).findViewById(R.id.iv_left);
        // Glide keeps its request as the ImageView's tag. Its private requestListener is invoked
        // by hand with a 300×600 bitmap, as if the load had finished.
        Field listener = GenericRequest.class.getDeclaredField("requestListener");
        listener.setAccessible(true);
        ((RequestListener<String, Bitmap>) listener.get(photo.getTag())).onResourceReady(
                Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888), "", null, false, true);
        // A 1:2 image capped at 150 dp tall is scaled to 75 dp wide, keeping its ratio.
        assertEquals(Uiutils.dp2px(chat, 75), photo.getLayoutParams().width);
        assertEquals(Uiutils.dp2px(chat, 150), photo.getLayoutParams().height);
    }

    private String fromAgent(String msgRandomStr, String content) throws Exception {
        // Builds the JSON of an agent text message addressed to user, with no msgSenderId set.
        return new JSONObject().put("msgType", 1).put("msgRandomStr", msgRandomStr).put("msgReceiverId", user)
                .put("msgContext", new JSONObject().put("content", content)).toString();
    }

    @Test
    public void heartbeatKeepsLinkAndReconnectsWhenDropped() throws Exception {
        MainActivity main = startMain();
        tab(main, 1);
        assertConnected();
        WsManager ws = WsManager.getInstance();
        // The current socket object is kept to tell a preserved link from a reconnected one later.
        Object first = field(ws, "ws");
        // 连上的回调在 WebSocket 线程里排心跳: 排好了再拨钟
        Handler handler = (Handler) field(ws, "mHandler");
        Runnable heartbeat = (Runnable) field(ws, "heartbeatTask");
        waitUntil(() -> handler.hasCallbacks(heartbeat));

        // 60 秒一次 ping, 服务器应答
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // sendTime becomes positive after the first ping is answered and must grow after the
        // second.
        waitUntil(() -> sendTime(ws) > 0);
        long pong = sendTime(ws);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitUntil(() -> sendTime(ws) > pong);
        // The same socket object shows the heartbeat kept the link instead of reconnecting.
        assertEquals(first, field(ws, "ws"));

        // 服务器断开: 3 秒后重连, 不再打开聊天界面
        dropByServer(ws);
        // 2900 ms is just under the 3-second reconnect delay, so no connection exists yet; the
        // next 100 ms reaches the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, server.chat.connections(user));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil(() -> ws.getStatus() == WsStatus.CONNECT_SUCCESS && server.chat.connections(user) == 1);
        // A new socket object shows a real reconnect took place.
        assertNotEquals(first, field(ws, "ws"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // 存的 token 失效: 服务器回 code 2, 清掉 token, 重新取了再连
        SPutils.setString(main, "imAppToken", "chat-stale");
        dropByServer(ws);
        // Each poll moves the clock on by one second, so retry delays keep elapsing while the
        // token is re-fetched and the link is rebuilt.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return server.store.userByPhone(PHONE).chatToken.equals(SPutils.getString(main, "imAppToken", ""))
                    && ws.getStatus() == WsStatus.CONNECT_SUCCESS && server.chat.connections(user) == 1;
        });
        //只连一次: 不留第二条连接
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The real-time sleep gives the WebSocket threads time to open any stray second connection
        // before the count is checked.
        Thread.sleep(500);
        assertEquals(1, server.chat.connections(user));
    }

    @Test
    public void heartbeatTimeoutStopsUntilReconnected() throws Exception {
        MainActivity main = startMain();
        tab(main, 1);
        assertConnected();
        WsManager ws = WsManager.getInstance();
        Handler handler = (Handler) field(ws, "mHandler");
        Runnable heartbeat = (Runnable) field(ws, "heartbeatTask");
        waitUntil(() -> handler.hasCallbacks(heartbeat));

        // 没网了, 超时没有应答: 断开后心跳停下, 不再对着断开的连接 ping
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored later in the test.
        android.net.NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Field sendTime = WsManager.class.getDeclaredField("sendTime");
        sendTime.setAccessible(true);
        // A sendTime of 1 makes the last reply look long past, so the next heartbeat treats the
        // link as timed out.
        sendTime.set(ws, 1L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitUntil(() -> ws.getStatus() == WsStatus.CONNECT_FAIL && server.chat.connections(user) == 0);
        // After the drop, the heartbeat task is no longer queued.
        assertFalse(handler.hasCallbacks(heartbeat));

        // 网回来了重连: 心跳重新开始
        shadowOf(cm).setActiveNetworkInfo(net);
        ws.reconnect();
        // Three seconds covers the reconnect delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> ws.getStatus() == WsStatus.CONNECT_SUCCESS && handler.hasCallbacks(heartbeat));
    }

    /** 服务器关掉用户的连接, 等 WsManager 排好重连 */
    private void dropByServer(WsManager ws) throws Exception {
        // Closes every connection the chat server holds, not only the user's.
        for (org.java_websocket.WebSocket conn : server.chat.getConnections()) {
            conn.close();
        }
        Handler handler = (Handler) field(ws, "mHandler");
        Runnable reconnect = (Runnable) field(ws, "mReconnectTask");
        // Waiting until the reconnect task is queued lets callers time the delay from a known
        // point.
        waitUntil(() -> handler.hasCallbacks(reconnect));
    }

    private static long sendTime(WsManager ws) {
        try {
            return (long) field(ws, "sendTime");
        } catch (Exception e) {
            // Reflection errors become AssertionError so this method can be used inside waitUntil
            // lambdas.
            throw new AssertionError(e);
        }
    }
}
