package cn.lanmeria.shangchaitong;

import android.os.Looper;

import com.norvivex.common.base.BaseApplication;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.UserInforM;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.MallServer;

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
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** 演示用户 */
    public static final String PHONE = "13800000000", PASSWORD = "123456";

    /** 像登录页那样用密码登录, 存下用户并置 isLogin */
    public static Relogin login(String phone, String password) {
        AtomicReference<String> body = new AtomicReference<>();
        HttpUtils.useGet(BaseApplication.applicationContext, "/app/hponeLogin?userListPhone=" + phone + "-A"
                + "&userListPassword=" + password, false, body::set);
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
        long end = System.currentTimeMillis() + 10000;
        while (runningCalls() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Field handler = HttpUtils.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((android.os.Handler) handler.get(null)).removeCallbacksAndMessages(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** HttpUtils 发出、还没有应答的请求数 */
    private static int runningCalls() {
        try {
            Field f = HttpUtils.class.getDeclaredField("client");
            f.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) f.get(null);
            return client == null ? 0 : client.dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** 等 HttpUtils 发出的请求都有了应答, 并在主线程交给了监听 */
    public static void waitForAnswers() {
        waitUntil(() -> runningCalls() == 0);
    }

    /** WsManager 是进程里的单例: 测试后断开并丢掉, 下个测试的 Application 重建它(不然连着旧连接或卡在重连) */
    @org.junit.After
    public void dropChatConnection() throws Exception {
        com.im.immine.WsManager ws = com.im.immine.WsManager.getInstance();
        if (ws == null) {
            return;
        }
        ws.cancelHeartbeat();
        ws.cancelReconnect();
        Field socket = com.im.immine.WsManager.class.getDeclaredField("ws");
        socket.setAccessible(true);
        Object open = socket.get(ws);
        socket.set(ws, null);
        if (open != null) {
            ((com.neovisionaries.ws.client.WebSocket) open).disconnect();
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
                p.spuId = 90000 + server.store.spus.size() * 100 + i;
                p.shopId = shopId;
                p.categoryId = categoryId;
                p.title = title + i;
                p.subTitle = p.image = "";
                p.zoneId = server.store.category(categoryId).zoneId;
                added.add(p);
            }
            server.store.spus.addAll(added);
        }
        return added;
    }

    public static void removeGoods(java.util.List<server.Store.Spu> added) {
        synchronized (server.store) {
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

    /** 跑主线程的消息, 直到条件成立(最多 10 秒) */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("等待超时");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
