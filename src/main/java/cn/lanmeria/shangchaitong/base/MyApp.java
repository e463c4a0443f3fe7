package cn.lanmeria.shangchaitong.base;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvivex.common.base.BaseApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.litepal.LitePal;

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
        applicationContext = this;
        initARouter();
        LitePal.initialize(this);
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
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$app")
                    .newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
