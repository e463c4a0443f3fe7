package cn.lanmeria.shangchaitong;

import android.os.Looper;

import com.norvivex.common.base.BaseApplication;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.UserInforM;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
