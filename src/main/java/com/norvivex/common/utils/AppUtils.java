/*
 * App-level helpers for reading the installed versionCode, checking whether a service class is
 * running, and updating the app. showProgress creates a dialog, so it must be called on the main
 * thread. It streams the APK on an OkHttp worker thread, using the client that HttpUtils shares,
 * and posts every UI change back through a main-looper Handler. On success installApk opens the
 * system installer. Every failure route ends in fail, which dismisses the dialog and shows the
 * download-failed toast.
 */
package com.norvivex.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.norvivex.common.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本号, 服务是否在运行, 下载并安装新版本
 */
public class AppUtils {

    /**
     * 当前应用的 versionCode, 取不到时为 0
     */
    public static int getVersionCode(Context context) {
        // A NameNotFoundException is logged and turned into 0 instead of being passed to the
        // caller.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("----------" + e.toString());
            return 0;
        }
    }

    /**
     * 服务是否在运行
     *
     * @param className 服务的完整类名
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every entry the system will return; a null list counts as not
        // running.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // Only the exact fully qualified class name matches, so a simple name without its
            // package never matches.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 带进度框下载 apk 到应用的 files/apk 目录, 下载完打开安装界面
     */
    public static void showProgress(final Activity activity, String url) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage(activity.getString(R.string.common_downloading));
        // The dialog cannot be cancelled, so it closes only through the success or fail runnables
        // posted to the handler.
        dialog.setCancelable(false);
        dialog.setMax(100);
        dialog.show();
        // OkHttp callbacks run on a background thread, so every dialog and toast update is posted
        // through this main-looper handler.
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request;
        // A null or malformed url throws here, so the method fails at once on the caller's thread
        // and makes no network call.
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            dialog.dismiss();
            Uiutils.showToast(activity.getString(R.string.common_download_fail));
            return;
        }
        //与网络请求共用一个 OkHttpClient
        HttpUtils.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(handler, dialog, activity);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // It always writes to the same files/apk/update.apk, so each download overwrites
                // the previous one.
                File dir = new File(activity.getFilesDir(), "apk");
                final File file = new File(dir, "update.apk");
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // Non-2xx responses are thrown into the IOException catch so they share the
                    // fail path.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("http " + response.code());
                    }
                    // The result is ignored; if the directory still does not exist, the
                    // FileOutputStream below throws and the fail path runs.
                    dir.mkdirs();
                    // contentLength is -1 when the server sends no length; progress updates are
                    // then skipped and the bar stays at 0 until the download finishes.
                    long total = response.body().contentLength();
                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Example: 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                            // 12,000,000 = 25. Doing the math in long keeps the product from
                            // overflowing before the cast.
                            final int progress = (int) (sum * 100 / total);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.setProgress(progress);
                                }
                            });
                        }
                    }
                    fos.flush();
                    // Dismiss and install are posted together only after the stream reached its
                    // end and was flushed.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            installApk(activity, file);
                        }
                    });
                } catch (IOException e) {
                    LogUtil.e("----------" + e.toString());
                    fail(handler, dialog, activity);
                } finally {
                    try {
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    } catch (IOException ignored) {
                    }
                    // This releases the connection on every path, including the early throw for a
                    // non-success response.
                    response.close();
                }
            }
        });
    }

    /**
     * Single failure exit for the request, the network and the write errors; it posts to the main
     * thread because it may be called from a worker.
     */
    private static void fail(Handler handler, final ProgressDialog dialog, final Activity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                Uiutils.showToast(activity.getString(R.string.common_download_fail));
            }
        });
    }

    /**
     * 安装 apk, 7.0 以上通过 FileProvider(authority 为 包名.fileprovider)给出地址
     */
    private static void installApk(Activity activity, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e("----------" + e.toString());
            Uiutils.showToast(activity.getString(R.string.common_download_fail));
        }
    }
}
