package com.norvivex.common.utils;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvivex.common.R;
import com.norvivex.common.interfaces.IDialogOnClick;
import com.norvivex.common.wight.dialog.PointDialog;

/**
 * Static helpers that end the login session. Each shows a prompt that cannot be cancelled, and its
 * confirm button opens the login route.
 */
public class IsLogin {

    /**
     * Shows the standard session-expired message. The flag is cleared before the dialog, so the
     * session ends even when the dialog cannot be shown.
     */
    public static void exit(Activity context) {
        SPutils.setBoolean(context, "isLogin", false);
        final PointDialog pointDialog = new PointDialog(context)
                .setContent(context.getString(R.string.request_error_05)+context.getString(R.string.again_login))
                .setDialogOnClick(new IDialogOnClick() {
                    // The dialog cannot be cancelled, so this is the only way out. The activity is
                    // finished after navigating, so going back does not return to it.
                    @Override
                    public void sure() {
                        Uiutils.showToast(context.getString(R.string.again_login));
                        SPutils.setBoolean(context, "isLogin", false);
                        ARouter.getInstance().build("/activity/login").navigation();
                        context.finish();
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .setCancel(false);
        // Skips showing on a finishing activity. Any exception dismisses a half-shown dialog and
        // is only logged.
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
     * Same flow as exit, but with text from the caller. The context must be an Activity, because
     * it is cast both for the finishing check and when finishing on confirm.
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
     * Identical to exit2.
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
     * Leaves the flag set until confirm. On confirm it also clears "imAppToken", and it finishes
     * no activity. If the context is not an Activity, the cast throws inside the try, so nothing
     * is shown and the exception is only logged.
     */
    public static void exit4(final Context context) {
        final PointDialog pointDialog = new PointDialog(context)
                .setContent(context.getString(R.string.request_error_05)+context.getString(R.string.again_login))
                .setDialogOnClick(new IDialogOnClick() {
                    @Override
                    public void sure() {
                        Uiutils.showToast(context.getString(R.string.again_login));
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
