/*
 * Sends GET and form POST requests through one lazily built OkHttp client with 15-second timeouts.
 * newBuilder prefixes the configured base URL and attaches the stored token, then execute enqueues
 * the call. Every result is posted to the main thread, where the listener receives a 2xx body or
 * the user sees an error toast. Loading dialogs are counted per Activity in two weak maps, so
 * overlapping requests from one screen share a single dialog.
 */
package com.norvivex.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.R;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求: 地址是 mall_base_url + 路径, 已登录时请求头带 token, 结果在主线程交给 onResultListener
 */
public class HttpUtils {

    /**
     * Created on first use by getClient and reused for every request, including the APK downloads
     * in AppUtils.
     */
    private static OkHttpClient client;
    /**
     * Every result and every loading change is posted here, so the weak maps below are only
     * touched on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 各 Activity 的加载框和还没结束的请求数
     */
    private static final Map<Context, Dialog> loadingDialogs = new WeakHashMap<>();
    /**
     * Number of in-flight requests holding the dialog for each Activity; weak keys let a destroyed
     * Activity's entries be garbage-collected.
     */
    private static final Map<Context, Integer> loadingCounts = new WeakHashMap<>();

    public interface onResultListener {
        void onResponse(String body);
    }

    /**
     * synchronized so that two threads calling at the same moment cannot build two clients.
     */
    static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * get 请求
     *
     * @param url  路径和参数, 如 "/checkVersion?versionCode=1"
     * @param flag 是否显示加载框
     */
    public static void useGet(Context context, String url, boolean flag, onResultListener listener) {
        Request.Builder builder = newBuilder(context, url);
        // newBuilder has already shown a toast; no request is sent and the listener is never
        // called.
        if (builder == null) {
            return;
        }
        execute(context, builder.get().build(), flag, listener);
    }

    /**
     * post 表单请求
     *
     * @param url  路径, 如 "/appuser/jumpPersonalCenter"
     * @param flag 是否显示加载框
     */
    public static void postParams(Context context, String url, boolean flag, HttpParams params, onResultListener listener) {
        Request.Builder builder = newBuilder(context, url);
        if (builder == null) {
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        // A null params object sends an empty form.
        if (params != null) {
            // A key can carry several values, and each one becomes its own field; for example,
            // id=[1,2] yields id=1&id=2.
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
        }
        execute(context, builder.post(form.build()).build(), flag, listener);
    }

    /**
     * 拼地址, 加 token 请求头; 地址不对时提示并返回 null
     */
    private static Request.Builder newBuilder(Context context, String url) {
        Request.Builder builder = new Request.Builder();
        try {
            // The base string and url are joined as-is; OkHttp rejects a malformed result with
            // IllegalArgumentException.
            builder.url(context.getString(R.string.mall_base_url) + url);
        } catch (IllegalArgumentException e) {
            LogUtil.e("----------" + url + " " + e.toString());
            Uiutils.showToast(context.getString(R.string.request_error_01));
            return null;
        }
        String token = UserInfoUtil.getToken(context);
        // Because this uses TextsUtils.isEmpty, a stored literal "null" also counts as logged out,
        // and no header is sent.
        if (!TextsUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return builder;
    }

    private static void execute(final Context context, Request request, boolean flag, final onResultListener listener) {
        // Remembers which Activity took a loading slot; it is null when no dialog was shown, which
        // makes hideLoading a no-op.
        final Context loading = flag ? showLoading(context) : null;
        LogUtil.e("----------" + request.method() + " " + request.url());
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading(loading);
                        LogUtil.e("----------" + e.toString());
                        Uiutils.showToast(context.getString(R.string.request_error_01));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                // The body is read fully and the response closed on the worker thread. A read
                // error leaves body null, which is treated as a failure below.
                String body = null;
                try {
                    if (response.body() != null) {
                        body = response.body().string();
                    }
                } catch (IOException e) {
                    LogUtil.e("----------" + e.toString());
                } finally {
                    response.close();
                }
                final String result = body;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading(loading);
                        // Success needs both a 2xx code and a readable body; a 200 whose body
                        // failed to read still shows the error toast.
                        if (code >= 200 && code < 300 && result != null) {
                            LogUtil.e("----------" + result);
                            if (listener != null) {
                                listener.onResponse(result);
                            }
                        } else {
                            LogUtil.e("----------http " + code);
                            Uiutils.showToast(context.getString(R.string.request_error_02));
                        }
                    }
                });
            }
        });
    }

    /**
     * 显示加载框: 只在主线程、还没关掉的 Activity 上显示, 同一个 Activity 的多个请求共用一个;
     * 返回显示了加载框的 Activity, 没显示时为 null
     */
    private static Context showLoading(Context context) {
        // Returns null for non-Activity contexts, finishing Activities and background threads; the
        // request then runs without a dialog.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()
                || Looper.myLooper() != Looper.getMainLooper()) {
            return null;
        }
        Integer count = loadingCounts.get(context);
        // The first concurrent request creates the dialog and later ones only raise the count; for
        // example, three overlapping calls leave count 3 and one dialog.
        if (count == null || count <= 0) {
            try {
                ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage(context.getString(R.string.common_loading));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                loadingDialogs.put(context, dialog);
            } catch (Exception e) {
                LogUtil.e("----------" + e.toString());
                return null;
            }
            count = 0;
        }
        loadingCounts.put(context, count + 1);
        return context;
    }

    /**
     * 一个请求结束, 该 Activity 的请求都结束时关闭加载框
     */
    private static void hideLoading(Context context) {
        if (context == null) {
            return;
        }
        Integer count = loadingCounts.get(context);
        // A count above 1 just drops by one; at 1 or when missing, both entries are cleared and
        // the dialog is dismissed, e.g. 3, 2, 1, then closed.
        if (count != null && count > 1) {
            loadingCounts.put(context, count - 1);
            return;
        }
        loadingCounts.remove(context);
        Dialog dialog = loadingDialogs.remove(context);
        // dismiss can throw if the Activity's window is already gone; the error is logged and
        // ignored.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            LogUtil.e("----------" + e.toString());
        }
    }
}
