package cn.lanmeria.shangchaitong.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import cn.lanmeria.shangchaitong.ServerTestBase;
import static org.robolectric.Shadows.shadowOf;

public class ScratchJ9Test extends ServerTestBase {
    @Test
    public void t1() throws Exception { t(); }
    @Test
    public void t2() throws Exception { t(); }
    void t() throws Exception {
        Thread t = new Thread(() -> {
            try { ARouter.getInstance().build("/im/conversationmine").withString("zoneId", "3").navigation(); }
            catch (Throwable e) { e.printStackTrace(System.out); }
        });
        t.start(); t.join();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("BG: " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
