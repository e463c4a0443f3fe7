/*
 * Hosts the app's main screen: a BottomBar that switches four fragments inside fl_mains, with the
 * classify and purchase fragments and the chat helper all using zone "3". initData registers with
 * EventBus so that MsgToSend events can switch tabs, and onDestroy unregisters. onResume makes
 * sure HeartBeatService is running. addData sends two requests: Personal refreshes the stored user
 * record, and getVersion may prompt for an update. A back press exits only when it is the second
 * one within two seconds.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RpVersionInfo;
import cn.lanmeria.shangchaitong.fragment.ClassifyFragment;
import cn.lanmeria.shangchaitong.fragment.HomePageFragment;
import cn.lanmeria.shangchaitong.fragment.MemberCenterFragment;
import cn.lanmeria.shangchaitong.fragment.PurchaseFragment;

import com.im.immine.HeartBeatService;
import com.im.immine.StartChatSet;
import com.im.immine.been.MsgToSend;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.interfaces.IDialogOnClick;
import com.norvivex.common.utils.AppUtils;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.utils.UserInfoUtil;
import com.norvivex.common.utils.UserInforM;
import com.norvivex.common.wight.BottomBar;
import com.norvivex.common.wight.dialog.PointDialog;
import com.umeng.socialize.UMShareAPI;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class MainActivity extends BaseActivity implements BottomBar.OnItemListener {

    @BindView(R.id.fl_mains)
    FrameLayout flMains;
    @BindView(R.id.bottom)
    BottomBar bottom;
    /**
     * This holds the time of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast.
     */
    private long exitTime = 0;
    private StartChatSet startChatSet;

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // This registration is paired with the unregister call in onDestroy. fenlei then receives
        // events on the main thread.
        EventBus.getDefault().register(this);
        startChatSet = new StartChatSet(this,"3");
        bottom.setOnItemListener(this);
        llTop.setVisibility(View.GONE);
        initBottom();
    }

    @Override
    public void addData() {
        Personal();
        getVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // LitePal.getDatabase opens the LitePal database, creating its tables if they do not exist
        // yet.
        LitePal.getDatabase();
        Intent intent2 = new Intent(this, HeartBeatService.class);
        // The service is started only when it is not already running. From Android O onward,
        // startForegroundService must be used for this, and the platform then requires the service
        // to call startForeground shortly after.
        if (!AppUtils.isServiceRunning(this,HeartBeatService.class.getName())){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent2);
            } else {
                startService(intent2);
            }
        }
    }

    @Override
    public void onItem(int i) {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }

    private void initBottom() {
        bottom.setOnItemListener(new BottomBar.OnItemListener() {
            @Override
            public void onItem(int i) {
                // Every bottom-item selection calls chatSet on the shared StartChatSet.
                chatSet();
            }
        });
        ClassifyFragment classifyFragment = new ClassifyFragment();
        classifyFragment.setZoneId("3");
        PurchaseFragment purchaseFragment = new PurchaseFragment();
        purchaseFragment.setZoneId("3");
        // The tabs sit at indices 0 to 3 in this order, and defaultIndext(0) opens the home tab
        // first. fenlei relies on these indices.
        bottom.init(getSupportFragmentManager(), R.id.fl_mains, this)
                .addItem(getString(R.string.home_page), R.drawable.shoye_active, R.drawable.shouye, new HomePageFragment(), false)
                .addItem(getString(R.string.home_type), R.drawable.fenlei_active, R.drawable.fenlei, classifyFragment, false)
                .addItem(getString(R.string.purchase_orders), R.drawable.gouwuche_active, R.drawable.gouwuche, purchaseFragment, false)
                .addItem(getString(R.string.member_center), R.drawable.personal_active, R.drawable.personal, new MemberCenterFragment(), false)
                .defaultIndext(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fenlei(MsgToSend msgToSend) {
        // Event code 0 opens tab 0 and code 1 opens tab 1. Code 2 opens tab 3, the member centre,
        // so the purchase tab at index 2 cannot be reached this way. Any other code is ignored.
        switch (msgToSend.getCode()) {
            case 0:
                bottom.defaultIndext(0);
                break;
            case 1:
                bottom.defaultIndext(1);
                break;
            case 2:
                bottom.defaultIndext(3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Trace: a press at 10000 ms is more than 2000 ms after 0, so it shows the toast and
            // stores 10000. A press at 11500 is only 1500 ms later and finishes the activity.
            // Returning true consumes the key so the base class does not also act on it.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Uiutils.showToast(getString(R.string.exit_app));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    public void getVersion() {
        // The installed version code is sent to the server. The callback compares the server's
        // versionCode with this value.
        int oldCode = AppUtils.getVersionCode(this);
        HttpUtils.useGet(this, "/checkVersion?versionCode=" + oldCode, false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String body) {
                // Any exception while parsing the reply or building the dialog is dropped, so a
                // bad reply simply shows no prompt.
                try {
                    RpVersionInfo versionInfo = JsonParseUtil.jsonToBeen(body, RpVersionInfo.class);
                    if (versionInfo.getCode() == 1) {
                        int versionCode = versionInfo.getData().getVersionCode();
                        int forcedUpdating = versionInfo.getIsforcedUpdating();
                        String url = versionInfo.getData().getNewestVerDownloadUrl();
                        if (versionCode > oldCode) {
                            // An optional update is shown only while the "isUpdata" preference is
                            // true, which is the default. Cancel sets it to false, so the optional
                            // prompt stays hidden until a forced update sets it back to true.
                            if (forcedUpdating == 0) {
                                boolean isUpdata = SPutils.getBoolean(MainActivity.this, "isUpdata", true);
                                if (isUpdata) {
                                    PointDialog pointDialog = new PointDialog(MainActivity.this).setContent(getString(R.string.new_ersion)).setDialogOnClick(new IDialogOnClick() {
                                        @Override
                                        public void sure() {
                                            AppUtils.showProgress(MainActivity.this, url);
                                        }

                                        @Override
                                        public void cancel() {
                                            SPutils.setBoolean(MainActivity.this, "isUpdata", false);
                                        }
                                    });
                                    // If showing the dialog throws, it is dismissed if it is open
                                    // and the error is logged, so the screen never keeps a
                                    // half-shown prompt.
                                    try {
                                        if (!pointDialog.isShowing()) {
                                            pointDialog.show();
                                        }
                                    } catch (Exception e) {
                                        if (pointDialog.isShowing()) {
                                            pointDialog.dismiss();
                                        }
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                SPutils.setBoolean(MainActivity.this, "isUpdata", true);
                                // The forced prompt cannot be cancelled, and its cancel callback
                                // does nothing. Confirming downloads from the same url as the
                                // optional prompt.
                                PointDialog pointDialog = new PointDialog(MainActivity.this).setContent(getString(R.string.new_ersion)).setDialogOnClick(new IDialogOnClick() {
                                    @Override
                                    public void sure() {
                                        AppUtils.showProgress(MainActivity.this, url);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }).setCancel(false);
                                try {
                                    if (!pointDialog.isShowing()) {
                                        pointDialog.show();
                                    }
                                } catch (Exception e) {
                                    if (pointDialog.isShowing()) {
                                        pointDialog.dismiss();
                                    }
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so that share or login flows started from this
        // activity get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    private void chatSet(){
        if (startChatSet!=null){
            startChatSet.chatSet(null);
        }
    }

    /**
     * 个人中心
     */
    private void Personal() {
        HttpParams httpParams = new HttpParams();
        // When the stored "isLogin" flag is false, the saved user record is written back with a
        // null token before the request is sent. The HttpParams are empty.
        boolean isLogin = SPutils.getBoolean(this, "isLogin", false);
        if (!isLogin) {
            Relogin userInfo = UserInforM.getUserInfo(this);
            if (userInfo != null) {
                Relogin.UserBean userBean = userInfo.getUser();
                if (userBean != null) {
                    userBean.setUserToken(null);
                }
                UserInforM.saveUserInfor(this, userInfo);
            }
        }
        HttpUtils.postParams(this, "/appuser/jumpPersonalCenter", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String body) {
                Relogin relogin = JsonParseUtil.jsonToBeen(body, Relogin.class);
                // Only code 1 replaces the stored user record. The push account alias "user" plus
                // the user id is set only when isLogin was true at the start of the call.
                if (relogin.getCode() == 1) {
                    UserInforM.saveUserInfor(MainActivity.this, relogin);
                    if (isLogin) {
                        MiPushClient.setUserAccount(MainActivity.this, "user" + UserInfoUtil.getUserId(MainActivity.this), null);
                    }

                }
            }
        });
    }
}
