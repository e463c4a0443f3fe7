/*
 * Base class for Robolectric tests that drive the app against a MallServer started in @BeforeClass
 * and kept in a static field. Navigation helpers open pages and register them in started. View
 * readers walk view trees for text and buttons. Store mutators (order, setLevel, addGoods) change
 * the server's data and record what must be undone. Teardown closes the pages, undoes those
 * changes, drains pending HTTP answers and resets the chat singleton. Most helpers end by idling
 * the main Looper, because Robolectric runs posted answers and click re-enables only when the
 * looper is idled.
 */
package cn.lanmeria.shangchaitong;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.GenericRequest;

import com.norvivex.common.base.BaseApplication;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.UserInforM;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cn.lanmeria.shangchaitong.bean.RpOrderList;
import server.MallServer;
import server.MallState;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试基类: 同一进程里起替身服务器, 跑主线程消息等应答
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected static MallServer server;

    @BeforeClass
    public static void startServer() {
        server = MallServer.start();
    }

    /** ARouter 的静态状态在一个 JVM 里只初始化一次: 让它用本测试的 Application 打开页面 */
    @Before
    public void pointARouterAtThisApp() throws Exception {
        // The field is static, so it is set with a null receiver.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** 测试打开的页面, 结束时关掉 */
    protected static final List<ActivityController<?>> started = new ArrayList<>();
    /** 测试改了的演示用户: 结束时恢复等级、审核状态、客服 */
    private static int[] saved;

    /** 关掉测试打开的页面, 恢复演示用户 */
    public static void closeStarted() {
        // Activities that a test already destroyed are skipped, so each one goes through pause,
        // stop and destroy at most once.
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        started.clear();
        // Orders made by order() are removed in the same teardown, and their stock is returned.
        dropOrders();
        // saved is non-null only after setLevel ran, and it holds the values from before the first
        // change, in the order level, review state, adminId.
        if (saved != null) {
            Store.User u = server.store.userByPhone(PHONE);
            u.userLevel = saved[0];
            u.userInfoInt1 = saved[1];
            u.adminId = saved[2];
            saved = null;
        }
    }

    /** 打开点击所启动的页面(intent 为 null 时是启动页) */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        if (intent != null) {
            // Fails here when the tap opened a different page, instead of building the wrong
            // activity.
            assertEquals(cls.getName(), intent.getComponent().getClassName());
        }
        // setup() drives create, start, postCreate, resume and visible, so the page is fully shown
        // when it is returned.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** 启动 App, 点第 4 个标签"我的", 等个人中心的资料显示出来 */
    public static ActivityController<cn.lanmeria.shangchaitong.activity.MainActivity> openMemberCentre(String nickname) {
        ActivityController<cn.lanmeria.shangchaitong.activity.MainActivity> c =
                Robolectric.buildActivity(cn.lanmeria.shangchaitong.activity.MainActivity.class).setup();
        started.add(c);
        tap(((ViewGroup) c.get().findViewById(R.id.bottom)).getChildAt(3));
        // Waits for the expected nickname, then drains the remaining answers so later reads see
        // settled data.
        waitUntil(() -> nickname.equals(text(c.get(), R.id.weidenglu)));
        waitForAnswers();
        return c;
    }

    /** 演示用户在服务器上改为 level/state, 从别的页面回来(onResume)时个人中心取到它 */
    public static void setLevel(ActivityController<?> c, int level, int state) {
        Store.User u = server.store.userByPhone(PHONE);
        // Only the first call in a test takes the snapshot, so repeated calls still restore the
        // original values.
        if (saved == null) {
            saved = new int[]{u.userLevel, u.userInfoInt1, u.adminId};
        }
        u.userLevel = level;
        u.userInfoInt1 = state;
        // Cycling the controller is what makes the page fetch again; the wait then polls the
        // locally stored user until both values match.
        c.pause().resume();
        waitUntil(() -> {
            Relogin.UserinfoBean info = UserInforM.getUserInfo(BaseApplication.applicationContext).getUserinfo();
            return info.getUserLevel() == level && info.getUserInfoInt1() == state;
        });
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** 控件里可见的文字, 换行连起来 */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collectTexts(v, b);
        return b.toString().trim();
    }

    private static void collectTexts(View v, StringBuilder b) {
        // Views that are INVISIBLE or GONE are skipped together with their whole subtree.
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('\n');
        }
        // The loop condition doubles as the ViewGroup check, so a plain view ends the recursion.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collectTexts(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** 界面上显示着这段文字的 TextView, 没有为 null */
    public static TextView shownText(View v, String s) {
        // isShown also checks ancestors, unlike collectTexts's own-visibility check; the first
        // match in depth-first order wins.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = shownText(((ViewGroup) v).getChildAt(i), s);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** 点一下, 返回它打开的页面(没有打开则为 null) */
    public static Intent opened(Activity a, View v) {
        tap(v);
        // Returns the next recorded intent and removes it from the queue; null when the tap
        // started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    public static Intent opened(Activity a, int id) {
        return opened(a, a.findViewById(id));
    }

    /** Glide 要加载进这个 ImageView 的地址 */
    public static String glideUrl(ImageView iv) throws ReflectiveOperationException {
        // Glide keeps its request as the view's tag, and the private model field holds what it was
        // asked to load; String.valueOf turns a null model into "null".
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(iv.getTag()));
    }

    /** 商品列表里显示的商品名(两列时是 syjxname2) */
    public static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.syjxname);
            TextView two = rv.getChildAt(i).findViewById(R.id.syjxname2);
            // The second name view is read only when the first one is not visible and the row has
            // one; otherwise the first is read, even if it is hidden.
            out.add((t.getVisibility() != View.VISIBLE && two != null ? two : t).getText().toString());
        }
        return out;
    }

    /** 等商品列表正好显示这些商品名 */
    public static void waitTitles(RecyclerView rv, String... expected) {
        // On timeout the bare AssertionError is replaced by assertEquals, so the failure shows the
        // expected and actual titles.
        try {
            waitUntil(() -> titles(rv).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), titles(rv));
        }
    }

    /** 点商品列表上方的第 i 个排序标签 */
    public static void tapTab(Activity a, int i) {
        // The tab views sit inside the first child of the tab container.
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.fl_tab)).getChildAt(0);
        strip.getChildAt(i).performClick();
    }

    /** 测试用 order() 下的订单, 结束时删掉 */
    private static final List<MallState.Order> myOrders = new ArrayList<>();

    /** 演示用户在替身服务器上的订单、购物车、地址 */
    public static MallState.UserData user() {
        return MallState.of(server).of(server.store.userByPhone(PHONE));
    }

    /** 给演示用户下一个订单并推到 status(TO_PAY / TO_SHIP / TO_RECEIVE / DONE) */
    public static MallState.Order order(int status, int skuId, int qty) {
        MallState st = MallState.of(server);
        // Builds and advances the order while holding the store's monitor, the same lock that
        // dropOrders, restoreOrders and addGoods take.
        synchronized (server.store) {
            MallState.UserData d = user();
            MallState.Order o = st.newOrder(d, server.store.sku(skuId).shopId, d.defaultAddress(), System.currentTimeMillis());
            st.addLine(o, server.store.sku(skuId), qty, 1, 0, "");
            long now = System.currentTimeMillis();
            // The stages build on each other. Every status but TO_PAY is paid. TO_RECEIVE and DONE
            // are also shipped, with a tracking number made from the order id. DONE also has its
            // first line received.
            if (status != MallState.TO_PAY) st.paid(Arrays.asList(o), 0, now);
            if (status == MallState.TO_RECEIVE || status == MallState.DONE) st.ship(o, 1, "SF" + o.orderId, now);
            if (status == MallState.DONE) st.receive(o, o.lines.get(0), now);
            // Recorded so that dropOrders removes it at teardown.
            myOrders.add(o);
            return o;
        }
    }

    private static void dropOrders() {
        synchronized (server.store) {
            // Removes each test order and puts back the quantity of each line; lines with
            // L_CANCELLED status add nothing back.
            for (MallState.Order o : myOrders) {
                user().orders.remove(o);
                for (MallState.Line l : o.lines)
                    if (l.status != MallState.L_CANCELLED) server.store.sku(l.skuId).stock += l.quantity;
            }
        }
        // Cleared after the lock is released, so the next test starts with no recorded orders.
        myOrders.clear();
    }

    /** 删掉 before 之后 App 下的订单、退回库存、清空购物车: 整个 JVM 共用一个替身服务器 */
    public static void restoreOrders(MallState.UserData d, List<MallState.Order> before) {
        synchronized (server.store) {
            // Iterates over a copy because orders are removed from d.orders inside the loop.
            for (MallState.Order o : new ArrayList<>(d.orders)) {
                if (before.contains(o)) continue;
                // Returns stock for every line of an order that was not in before, whatever the
                // line's status.
                for (MallState.Line l : o.lines) server.store.sku(l.skuId).stock += l.quantity;
                d.orders.remove(o);
            }
            // The cart is emptied whatever it held before.
            d.cart.clear();
        }
    }

    /** 像会员中心那样带 OrderAllId 打开我的订单 */
    public static cn.lanmeria.shangchaitong.activity.OrderAllActivity openOrders(String orderAllId) {
        Intent intent = new Intent(BaseApplication.applicationContext, cn.lanmeria.shangchaitong.activity.OrderAllActivity.class);
        intent.putExtra("OrderAllId", orderAllId);
        return Robolectric.buildActivity(cn.lanmeria.shangchaitong.activity.OrderAllActivity.class, intent).setup().get();
    }

    /** 我的订单第 i 页 */
    public static android.support.v4.app.Fragment orderPage(cn.lanmeria.shangchaitong.activity.OrderAllActivity a, int i) {
        // Looks the page up by the tag format FragmentPagerAdapter gives its fragments,
        // "android:switcher:<pager id>:<position>"; returns null when that page was never created.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_viewpager + ":" + i);
    }

    /** 我的订单第 i 页的列表 */
    public static ExpandableListView orderList(cn.lanmeria.shangchaitong.activity.OrderAllActivity a, int i) {
        // Needs the page's view to exist, so the page must have been created already.
        return orderPage(a, i).getView().findViewById(R.id.daifuhuo);
    }

    /** 第 i 页列表上各组(订单)的 orderId */
    public static List<Integer> shownOrders(cn.lanmeria.shangchaitong.activity.OrderAllActivity a, int i) {
        List<Integer> ids = new ArrayList<>();
        android.widget.ExpandableListAdapter ad = orderList(a, i).getExpandableListAdapter();
        for (int g = 0; g < ad.getGroupCount(); g++) ids.add(((RpOrderList.ListBean) ad.getGroup(g)).getOrderId());
        return ids;
    }

    /** 第 i 页里订单 orderId 那一行(子项)上的某个按钮 */
    public static View orderButton(cn.lanmeria.shangchaitong.activity.OrderAllActivity a, int i, int orderId, int viewId) {
        ExpandableListView l = orderList(a, i);
        for (int c = 0; c < l.getChildCount(); c++) {
            // Child views cover only the visible rows, so each child index is offset by the first
            // visible position to get its flat list position.
            long pos = l.getExpandableListPosition(l.getFirstVisiblePosition() + c);
            // Group header rows are skipped; only child rows are searched for the button.
            if (ExpandableListView.getPackedPositionType(pos) != ExpandableListView.PACKED_POSITION_TYPE_CHILD) continue;
            RpOrderList.ListBean g = (RpOrderList.ListBean) l.getExpandableListAdapter().getGroup(ExpandableListView.getPackedPositionGroup(pos));
            View v = l.getChildAt(c).findViewById(viewId);
            // A matching row whose button is not VISIBLE is passed over, and the search goes on.
            if (g.getOrderId() == orderId && v.getVisibility() == View.VISIBLE) return v;
        }
        throw new AssertionError("没有订单 " + orderId + " 的按钮");
    }

    /** 像用户那样进健康专区: 登录, 打开 App, 点首页活动宫格的最后一格 "健康专区" */
    public static cn.lanmeria.shangchaitong.activity.HealthZoneActivity openZone() {
        login(PHONE, PASSWORD);
        cn.lanmeria.shangchaitong.activity.MainActivity main = start(cn.lanmeria.shangchaitong.activity.MainActivity.class, null);
        // 宫格在首页列表的头部里, 列表排版后才挂上
        waitUntil(() -> main.findViewById(R.id.gv_activity) != null
                && ((android.widget.GridView) main.findViewById(R.id.gv_activity)).getAdapter().getCount() > 0);
        android.widget.GridView grid = main.findViewById(R.id.gv_activity);
        // The last cell must be the health zone; the assertion fails early if the grid order
        // changes.
        int last = grid.getAdapter().getCount() - 1;
        assertEquals("健康专区", ((cn.lanmeria.shangchaitong.bean.RpHomActivity.NavigationListBean) grid.getAdapter().getItem(last)).getActivityName());
        grid.performItemClick(grid.getChildAt(last), last, last);
        // start checks that the intent targets HealthZoneActivity and registers the page for
        // teardown.
        return start(cn.lanmeria.shangchaitong.activity.HealthZoneActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** 像 WebView 那样取一页 */
    public static String fetch(String url) throws Exception {
        // Uses a fresh OkHttp client outside HttpUtils and blocks until the body is read, so
        // runningCalls never counts this request.
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
    }

    /** 演示用户 */
    public static final String PHONE = "13800000000", PASSWORD = "123456";

    /** 像登录页那样用密码登录, 存下用户并置 isLogin */
    public static Relogin login(String phone, String password) {
        AtomicReference<String> body = new AtomicReference<>();
        com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
        // The phone goes out with "-A" appended; tests pass the bare number.
        params.put("userListPhone", phone + "-A");
        params.put("userListPassword", password);
        // The callback stores the raw body, and its non-null value ends the wait below.
        HttpUtils.postParams(BaseApplication.applicationContext, "/app/hponeLogin", false, params, body::set);
        waitUntil(() -> body.get() != null);
        Relogin relogin = JsonParseUtil.jsonToBeen(body.get(), Relogin.class);
        UserInforM.saveUserInfor(BaseApplication.applicationContext, relogin);
        SPutils.setBoolean(BaseApplication.applicationContext, "isLogin", true);
        return relogin;
    }

    /**
     * 测试结束时, 还在路上的应答等它回来后丢掉(页面已关, 不能落到下个测试里),
     * 再跑完主线程的消息, 免得 ButterKnife 点击的静态开关留在关着的状态
     */
    @org.junit.After
    public void idleMainLooper() throws Exception {
        // Pages are closed first, so answers that arrive afterwards have no live page to update.
        closeStarted();
        // Waits at most 10 seconds for in-flight calls; after that, teardown goes on even with
        // calls still running.
        long end = System.currentTimeMillis() + 10000;
        while (runningCalls() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Messages already queued on HttpUtils' handler are dropped, so those answers are never
        // delivered.
        Field handler = HttpUtils.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((android.os.Handler) handler.get(null)).removeCallbacksAndMessages(null);
        // The final idle runs what is left on the main looper, such as the click re-enables.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** HttpUtils 发出、还没有应答的请求数 */
    private static int runningCalls() {
        try {
            Field f = HttpUtils.class.getDeclaredField("client");
            f.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) f.get(null);
            // A null client means no request has been made, so the count is 0.
            return client == null ? 0 : client.dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** 等 HttpUtils 发出的请求都有了应答, 并在主线程交给了监听 */
    public static void waitForAnswers() {
        // Polls the OkHttp dispatcher until no call is running.
        waitUntil(() -> runningCalls() == 0);
        // 应答是排到主线程的: 跑掉它们
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** WsManager 是进程里的单例: 测试后断开并丢掉, 下个测试的 Application 重建它(不然连着旧连接或卡在重连) */
    @After
    public void dropChatConnection() throws Exception {
        dropChat();
    }

    public static void dropChat() throws Exception {
        com.im.immine.WsManager ws = com.im.immine.WsManager.getInstance();
        // Nothing to drop when getInstance returns null.
        if (ws == null) {
            return;
        }
        // Timers are cancelled first, so neither a heartbeat nor a reconnect touches the socket
        // while it is being taken away.
        ws.cancelHeartbeat();
        ws.cancelReconnect();
        Field socket = com.im.immine.WsManager.class.getDeclaredField("ws");
        socket.setAccessible(true);
        Object open = socket.get(ws);
        // The field is cleared before the disconnect, so the manager holds no socket during
        // shutdown.
        socket.set(ws, null);
        if (open != null) {
            // 还在连的 socket 不理会 disconnect, 连上后就一直挂在服务器上: 等它连完(或失败)再断
            com.neovisionaries.ws.client.WebSocket conn = (com.neovisionaries.ws.client.WebSocket) open;
            // Bounded by waitUntil's 30 seconds; a socket still connecting after that fails the
            // teardown.
            waitUntil(() -> conn.getState() != com.neovisionaries.ws.client.WebSocketState.CONNECTING);
            conn.disconnect();
        }
        Field instance = com.im.immine.WsManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** 给替身服务器的商品库加 n 件同名前缀的商品(分页用), 测试结束用 removeGoods 删掉 */
    public static java.util.List<server.Store.Spu> addGoods(String title, int shopId, int categoryId, int n) {
        java.util.List<server.Store.Spu> added = new java.util.ArrayList<>();
        synchronized (server.store) {
            for (int i = 0; i < n; i++) {
                server.Store.Spu p = new server.Store.Spu();
                // Ids start at 90000 and step by 100 for each existing spu, plus i: with 40 spus,
                // n = 3 gives 94000, 94001 and 94002.
                p.spuId = 90000 + server.store.spus.size() * 100 + i;
                p.shopId = shopId;
                p.categoryId = categoryId;
                p.title = title + i;
                // Subtitle and image are empty; zoneId is copied from the category so the two
                // agree.
                p.subTitle = p.image = "";
                p.zoneId = server.store.category(categoryId).zoneId;
                added.add(p);
            }
            // Added in one step after the loop, so spus.size() stays the same for all n ids.
            server.store.spus.addAll(added);
        }
        return added;
    }

    public static void removeGoods(java.util.List<server.Store.Spu> added) {
        synchronized (server.store) {
            // Removes exactly the objects returned by addGoods.
            server.store.spus.removeAll(added);
        }
    }

    /**
     * 点一下, 再跑主线程的消息: ButterKnife 的点击监听点过后要等主线程把它重新打开,
     * 不跑的话紧接着的下一次点击(也包括下一个测试的)会被吞掉
     */
    public static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 跑主线程的消息, 直到条件成立(最多 30 秒, 慢机器上也够) */
    /** 适配器从现在起有没有通知列表数据变了(没通知, 列表还显示旧行) */
    public static java.util.concurrent.atomic.AtomicBoolean watchChanges(RecyclerView rv) {
        // Only onChanged is overridden, so the flag is set by notifyDataSetChanged and not by the
        // item-range notifications.
        java.util.concurrent.atomic.AtomicBoolean told = new java.util.concurrent.atomic.AtomicBoolean();
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told.set(true);
            }
        });
        return told;
    }

    public static void waitUntil(BooleanSupplier done) {
        // The 30-second deadline is checked only while the condition is false, so a condition that
        // is already true returns after one final idle.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("等待超时");
            }
            // The idle runs queued main-thread messages, and the sleep gives background threads,
            // such as HTTP calls, time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after success runs messages posted together with the answer that met the
        // condition.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
