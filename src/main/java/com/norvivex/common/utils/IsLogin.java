/*
 * Ends a login session from the UI. Each exit method marks the user logged out under the "isLogin"
 * preference, with exit4 doing so only on confirm, then shows a PointDialog asking the user to
 * sign in again. Its confirm callback shows a toast and routes to "/activity/login" through
 * ARouter. exit, exit2 and exit3 also finish the calling activity on confirm; exit4 does not.
 * TOP_ACTIVITY keeps the static topActivity pointing at the last resumed activity, which exit4
 * uses when handed a context that cannot host a dialog.
 */
package com.norvivex.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvivex.common.R;
import com.norvivex.common.interfaces.IDialogOnClick;
import com.norvivex.common.wight.dialog.PointDialog;

public class IsLogin {

    /**
     * Clears the flag at once, so anything reading "isLogin" sees a logged-out user before the
     * prompt is answered. The prompt text is request_error_05 followed directly by again_login,
     * with no separator between them.
     */
    public static void exit(Activity context) {
        SPutils.setBoolean(context, "isLogin", false);
        final PointDialog pointDialog = new PointDialog(context)
                .setContent(context.getString(R.string.request_error_05)+context.getString(R.string.again_login))
                .setDialogOnClick(new IDialogOnClick() {
                    @Override
                    public void sure() {
                        Uiutils.showToast(context.getString(R.string.again_login));
                        SPutils.setBoolean(context, "isLogin", false);
                        ARouter.getInstance().build("/activity/login").navigation();
                        // Finishing the caller after starting the login route keeps the stale
                        // screen out of the back stack.
                        context.finish();
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .setCancel(false);
        // A dialog needs a live activity window, so it is shown only while the activity is not
        // finishing and the dialog is not already up. A failed show is caught, and any partly
        // shown dialog is dismissed rather than left on screen.
        try {
            if (!context.isFinishing()) {
                if (!pointDialog.isShowing()) {
                    pointDialog.show();
                }
            }
        } catch (Exception e) {
            if (pointDialog != null && pointDialog.isShowing()) {
                pointDialog.dismiss();
            }
            e.printStackTrace();
        }
    }
    /**
     * Same flow as exit, but the caller supplies the whole prompt text. The context must be an
     * Activity: the cast before showing fails inside the try otherwise, so no prompt appears and
     * sure() never runs.
     */
    public static void exit2(final Context context, String string) {
        SPutils.setBoolean(context, "isLogin", false);
        final PointDialog pointDialog = new PointDialog(context)
                .setContent(string)
                .setDialogOnClick(new IDialogOnClick() {
                    @Override
                    public void sure() {
                        Uiutils.showToast(context.getString(R.string.again_login));
                        SPutils.setBoolean(context, "isLogin", false);
                        ARouter.getInstance().build("/activity/login").navigation();
                        Activity activity = (Activity) context;
                        activity.finish();
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .setCancel(false);
        try {
            if (!((Activity) context).isFinishing()) {
                if (!pointDialog.isShowing()) {
                    pointDialog.show();
                }
            }
        } catch (Exception e) {
            if (pointDialog != null && pointDialog.isShowing()) {
                pointDialog.dismiss();
            }
            e.printStackTrace();
        }
    }
    /**
     * Behaves exactly like exit2: the same flag write, the same confirm steps and the same show
     * guard.
     */
    public static void exit3(final Context context, String string) {
        SPutils.setBoolean(context, "isLogin", false);
        final PointDialog pointDialog = new PointDialog(context)
                .setContent(string)
                .setDialogOnClick(new IDialogOnClick() {
                    @Override
                    public void sure() {
                        Uiutils.showToast(context.getString(R.string.again_login));
                        SPutils.setBoolean(context, "isLogin", false);
                        ARouter.getInstance().build("/activity/login").navigation();
                        Activity activity = (Activity) context;
                        activity.finish();
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .setCancel(false);
        try {
            if (!((Activity) context).isFinishing()) {
                if (!pointDialog.isShowing()) {
                    pointDialog.show();
                }
            }
        } catch (Exception e) {
            if (pointDialog != null && pointDialog.isShowing()) {
                pointDialog.dismiss();
            }
            e.printStackTrace();
        }
    }
    /**
     * 当前在前台的 Activity,由 BaseApplication 注册的 TOP_ACTIVITY 记下
     */
    private static Activity topActivity;
    /**
     * Only resume and destroy are tracked. On destroy the field is cleared only if the destroyed
     * activity is the recorded one, which keeps a newer top: A resumes, B resumes, A is destroyed,
     * and topActivity stays B.
     */
    public static final Application.ActivityLifecycleCallbacks TOP_ACTIVITY = new Application.ActivityLifecycleCallbacks() {
        public void onActivityResumed(Activity activity) { topActivity = activity; }
        public void onActivityDestroyed(Activity activity) { if (topActivity == activity) topActivity = null; }
        public void onActivityCreated(Activity activity, Bundle bundle) { }
        public void onActivityStarted(Activity activity) { }
        public void onActivityPaused(Activity activity) { }
        public void onActivityStopped(Activity activity) { }
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
    };

    /**
     * Leaves the flag set until confirm. On confirm it also clears "imAppToken", and it finishes
     * no activity. Given a context that is not an Activity (JsonParseUtil hands it the application
     * context), the prompt shows over the activity on top; with none on top nothing is shown.
     */
    public static void exit4(Context ctx) {
        // Precedence groups this as (ctx is an Activity or nothing is on top) ? ctx : topActivity,
        // so an Activity argument always wins over topActivity.
        final Context context = ctx instanceof Activity || topActivity == null ? ctx : topActivity;
        final PointDialog pointDialog = new PointDialog(context)
                .setContent(context.getString(R.string.request_error_05)+context.getString(R.string.again_login))
                .setDialogOnClick(new IDialogOnClick() {
                    @Override
                    public void sure() {
                        Uiutils.showToast(context.getString(R.string.again_login));
                        // These preference writes go through the hosting context, which may be
                        // topActivity rather than ctx.
                        SPutils.setString(context, "imAppToken", "");
                        SPutils.setBoolean(context, "isLogin", false);
                        ARouter.getInstance().build("/activity/login").navigation();
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .setCancel(false);
        try {
            // When context is still the application context, the cast throws here inside the try,
            // which is how the no-activity case ends without a prompt.
            if (!((Activity) context).isFinishing()) {
                if (!pointDialog.isShowing()) {
                    pointDialog.show();
                }
            }
        } catch (Exception e) {
            if (pointDialog != null && pointDialog.isShowing()) {
                pointDialog.dismiss();
            }
            e.printStackTrace();
        }
    }
}
