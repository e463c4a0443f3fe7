/*
 * Application subclass that stores the app context in a static field at startup and registers a
 * lifecycle callback that tracks the foreground Activity.
 */
package com.norvivex.common.base;

import android.app.Application;
import android.content.Context;

import com.norvivex.common.utils.IsLogin;

/**
 * Application 基类, 保存全局的 Context
 */
public class BaseApplication extends Application {
    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        //记下前台 Activity,登录失效的提示框弹在它上面
        registerActivityLifecycleCallbacks(IsLogin.TOP_ACTIVITY);
    }
}
