/*
 * Runs app-wide setup once in onCreate, after the base class: routing tables, LitePal, WsManager,
 * a WeChat API object kept in the static apiMsg, and MiPushClient registration. initARouter
 * registers the generated route tables by hand, then re-runs the router's post-init step through
 * reflection.
 */
package cn.lanmeria.shangchaitong.base;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvivex.common.base.BaseApplication;
import com.im.immine.WsManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.litepal.LitePal;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import cn.lanmeria.shangchaitong.R;

/**
 * 应用入口
 */
public class MyApp extends BaseApplication {

    /**
     * 微信的api
     */
    public static IWXAPI apiMsg;

    @Override
    public void onCreate() {
        super.onCreate();
        initARouter();
        LitePal.initialize(this);
        WsManager.init(this);
        // apiMsg stays null until this runs. It is created with signature checking on and then
        // registered under the same app id read from resources.
        apiMsg = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        apiMsg.registerApp(getString(R.string.wx_app_id));
        MiPushClient.registerPush(this, getString(R.string.mi_app_id), getString(R.string.mi_app_key));
    }

    /**
     * 路由表:设备上ARouter扫描dex找到生成的表,没有dex时(Robolectric)这里自己注册
     */
    private void initARouter() {
        ARouter.init(this);
        try {
            // Collects group classes from both root tables into one map before any group is
            // instantiated; a group name present in both keeps the later table's entry.
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            //本程序的表和ARouter自带的表(拦截器服务在里面)
            for (String module : new String[]{"app", "arouterapi"}) {
                ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module)
                        .newInstance()).loadInto(groups);
            }
            // Each collected group is instantiated and handed to the router's registry.
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
            //init 时表还空着，没取到拦截器服务（跳Activity时空指针）：注册后再取一次
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
