/*
 * A Service that, once a minute on the main thread, reconnects chat when the stored login flag is
 * set. It also listens on EventBus for incoming conversation messages. A message addressed to the
 * current user is saved once, keyed by msgRandomStr, and is then passed to
 * StartChatSet.msgGetRead. onCreate and onStartCommand start the repeating task, the EventBus
 * registration and the foreground notification, and onDestroy undoes all three.
 */
package com.im.immine;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.im.immine.been.MsgContextBean;
import com.im.immine.been.MsgConversation;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * 客服长连接保活服务（MainActivity 启动）：登录后保持连接，
 * 聊天界面没打开时收到的客服消息在这里存本地并显示未读红点
 */
public class HeartBeatService extends Service {
    private static final String CHANNEL_ID = "heart_beat";
    private static final int NOTIFICATION_ID = 1001;
    /**
     * One minute in milliseconds, the gap between connection checks.
     */
    private static final long CHECK_INTERVAL = 60 * 1000;

    private Handler mHandler;

    /**
     * Reschedules itself after each run, so a single post keeps a check running every 60 seconds
     * until the callbacks are removed.
     */
    private Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            keepConnect();
            mHandler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        //8.0 以上要在 5 秒内变成前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.heart_beat_channel),
                    NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.icon)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.heart_beat_msg))
                    .build();
            startForeground(NOTIFICATION_ID, notification);
        }
        // Created on the thread that runs onCreate, which is the main thread for a service, so
        // checkTask runs there too.
        mHandler = new Handler();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing the task first keeps repeated start commands from stacking several loops; the
        // check then runs immediately.
        mHandler.removeCallbacks(checkTask);
        mHandler.post(checkTask);
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return START_STICKY;
    }

    /**
     * 已登录时连接；连接断了（没网时 WsManager 不再重连）由这里重新连
     */
    private void keepConnect() {
        if (SPutils.getBoolean(this, "isLogin", false)) {
            new StartChatSet(this).chatSet(null);
        }
    }

    /**
     * 在 websocket 线程里先于聊天界面收到消息（priority 1）
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    public void onMsgConversation(MsgConversation msgConversation) {
        // Only messages that saveReceive accepts go on. A duplicate that is already stored still
        // returns true and reaches the call below.
        if (saveReceive(this, msgConversation)) {
            MsgContextBean msgContext = msgConversation.getMsgContext();
            String content = msgContext == null ? "" : msgContext.getContent();
            //有未读消息，红点显示；打开聊天界面时清掉
            new StartChatSet(this).msgGetRead(TextsUtils.isEmptys(content, msgConversation.getMsgRandomStr()));
        }
    }

    /**
     * 发给当前用户的消息没存过时存到本地
     *
     * @return 是发给当前用户的消息时 true
     */
    public static synchronized boolean saveReceive(Context context, MsgConversation msgConversation) {
        // Rejected here: null, type 0, a missing msgRandomStr, or a receiver that is not "user"
        // plus the current user list id (for example, user42 for id 42).
        if (msgConversation == null || msgConversation.getMsgType() == 0
                || TextsUtils.isEmpty(msgConversation.getMsgRandomStr())
                || !TextUtils.equals("user" + UserInfoUtil.getUserListId(context), msgConversation.getMsgReceiverId())) {
            return false;
        }
        // msgRandomStr is the dedup key. The class-wide lock covers this lookup and the save, so
        // two threads cannot both find the key absent and store the same message twice.
        if (DataSupport.where("msgRandomStr = ?", msgConversation.getMsgRandomStr()).find(MsgConversation.class).isEmpty()) {
            msgConversation.setId(0);//服务器的 id 不用，存时重新生成
            MsgContextBean msgContext = msgConversation.getMsgContext();
            if (msgContext != null) {
                msgConversation.setMsgContext(msgContext, 1);
            }
            msgConversation.save();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the check loop and EventBus delivery before the service goes away, so neither of
        // them reaches a destroyed instance.
        mHandler.removeCallbacks(checkTask);
        EventBus.getDefault().unregister(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not supported.
        return null;
    }
}
