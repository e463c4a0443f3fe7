package cn.lanmeria.shangchaitong;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
