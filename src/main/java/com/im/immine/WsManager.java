package com.im.immine;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.im.immine.been.MsgConversation;
import com.im.immine.been.MsgConversationSend;
import com.im.immine.been.RpGetChatToken;
import com.im.immine.been.RpSendUnread;
import com.lzy.okgo.model.HttpParams;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.norvivex.common.utils.GsonUtil;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class WsManager {
    private static WsManager mInstance;

    private String url = "/websocket?AppKey=YOUR_APP_KEY&token=";
    private Context context;
    private WsListenerMine wsListenerMine;
    private long sendTime = 0;
    private static final long HEARTBEAT_INTERVAL = 60 * 1000;
    // 设置连接超时时间
    private static final int CONNECT_TIMEOUT = 5000;

    // 底层网络发送队列大小
    private static final int FRAME_QUEUE_SIZE = 5;

    private Handler mHandler = new Handler();
    private WsStatus mStatus;
    private WebSocket ws;
    private int reconnectCount = 0;   //重连次数
    private long minInterval = 3000;   //重连最小时间
    private long maxInterval = 60000;   //重连最大时间

    private WsManager(Context context) {
        this.context = context;
        this.url = context.getString(R.string.chat_base_url) + url;
    }

    public static WsManager init(Context context) {
        if (null == mInstance) {
            synchronized (WsManager.class) {
                if (null == mInstance) {
                    mInstance = new WsManager(context);
                }
            }
        }
        return mInstance;
    }

    public static WsManager getInstance() {
        return mInstance;
    }

    public WsManager connect(String token, WsListenerMine wsListenerMine) {
        this.wsListenerMine = wsListenerMine;
        connectSoket(token);
        return this;
    }

    private void connectSoket(String token) {
        try {
            ws = new WebSocketFactory()
                    .createSocket(url + token, CONNECT_TIMEOUT)
                    .addHeader("user-agent", "android")
                    .setFrameQueueSize(FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(new WsListener())
                    .connectAsynchronously();

            setStatus(WsStatus.CONNECTING);
            LogUtil.e("第一次连接");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reconnect() {
        if (!isNetConnect()) {
            reconnectCount = 0;
            LogUtil.e("重连失败网络不可用");
            return;
        }
        if (ws != null && !ws.isOpen() && getStatus() != WsStatus.CONNECTING) {
            reconnectCount++;
            setStatus(WsStatus.CONNECTING);
            cancelHeartbeat();
            long reconnectTime = minInterval;
            if (reconnectCount > 3) {
                long temp = minInterval * (reconnectCount - 2);
                reconnectTime = temp > maxInterval ? maxInterval : temp;
            }
            LogUtil.e("准备开始第%d次重连,重连间隔%d -- url:%s" + reconnectCount + "---" + reconnectTime + "---" + url);
            mHandler.removeCallbacks(mReconnectTask);//token 失效时这里和断开回调都会排重连，只留一个
            mHandler.postDelayed(mReconnectTask, reconnectTime);
        } else {
            LogUtil.e("沒有重连");
        }
    }

    public void cancelReconnect() {
        reconnectCount = 0;
        mHandler.removeCallbacks(mReconnectTask);
    }

    private Runnable mReconnectTask = new Runnable() {
        @Override
        public void run() {
            String token = SPutils.getString(context, "imAppToken", "");
            if (TextsUtils.isEmpty(token)) {
                HttpParams httpParams = new HttpParams();
                HttpUtils.postParams(context, "/getUserRongCloudToken", true, httpParams, new HttpUtils.onResultListener() {
                    @Override
                    public void onResponse(String response) {
                        RpGetChatToken rpGetChatToken = JsonParseUtil.jsonToBeen(response, RpGetChatToken.class);
                        if (rpGetChatToken.getCode() == 1) {
                            String token = rpGetChatToken.getRongcloudtoken();
                            SPutils.setString(context, "imAppToken", token);
                            reconnectSoket(token);
                        }
                    }
                });
            } else {
                reconnectSoket(token);
            }

        }
    };

    private void reconnectSoket(String token) {
        try {
            ws = new WebSocketFactory()
                    .createSocket(url + token, CONNECT_TIMEOUT)
                    .addHeader("user-agent", "android")
                    .setFrameQueueSize(FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(new WsListener())
                    .connectAsynchronously();
            LogUtil.e("重新连接*");


        } catch (IOException e) {
            e.printStackTrace();

        }

    }

    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = manager.getRunningTasks(1).get(0);
        ComponentName cn = runningTaskInfo.topActivity;

        return cn.getClassName();
    }

    private void startHeartbeat() {
        mHandler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL);
    }


    public void cancelHeartbeat() {
        sendTime = 0;
        mHandler.removeCallbacks(heartbeatTask);

    }


    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            if (sendTime > 0 && (System.currentTimeMillis() - sendTime) >= HEARTBEAT_INTERVAL + 30000) {
                LogUtil.e("超过时间没反应 重新初始化连接");
                cancelHeartbeat();
                disconnect();
                return;//断开后由重连再开心跳
            }
            ws.sendText("ping");
            mHandler.postDelayed(this, HEARTBEAT_INTERVAL);
        }
    };

    public void setStatus(WsStatus status) {
        mStatus = status;
    }

    public WsStatus getStatus() {
        return mStatus;
    }

    public void disconnect() {
        if (ws != null) {
            ws.disconnect();
        }
    }

    public void sendMsg(MsgConversationSend msg) {
        if (ws != null) {
            ws.sendText(GsonUtil.gsonString(msg));
            sendTime = System.currentTimeMillis();
        }
    }

    class WsListener extends WebSocketAdapter {
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            LogUtil.e(text + "---返回的消息--");
            if (wsListenerMine != null) {
                if (text.contains("code")) {
                    JSONObject jsonObject = new JSONObject(text);
                    int code = jsonObject.optInt("code", -1);//内容里有 "code" 而没有 code 键时不是回执
                    switch (code) {
                        case 0:   //发送成功了
                            String msgRandomStr = jsonObject.getString("msgRandomStr");
                            ContentValues values = new ContentValues();
                            values.put("isCode", 1);
                            DataSupport.updateAll(MsgConversation.class, values, "msgRandomStr = ?", msgRandomStr);
                            break;
                        case 2:
                            SPutils.setString(context, "imAppToken", "");
                            cancelHeartbeat();
                            disconnect();
                            cancelReconnect();
                            reconnect();
                            break;
                    }
                }
                MsgConversation msgConversation = GsonUtil.gsonToBean(text, MsgConversation.class);
                EventBus.getDefault().post(msgConversation);
                sendTime = System.currentTimeMillis();
                wsListenerMine.onTextMessage(websocket, text);
            }
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            setStatus(WsStatus.CONNECT_SUCCESS);
            LogUtil.e(websocket.getState() + "连接成功**");
            EventBus.getDefault().post(new RpSendUnread());
            startHeartbeat();
            cancelReconnect();
            if (wsListenerMine != null) {
                wsListenerMine.onConnected(websocket, headers);
            }
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            LogUtil.e("连接错误**");
            setStatus(WsStatus.CONNECT_FAIL);
            reconnect();
            if (wsListenerMine != null) {
                wsListenerMine.onConnectError(websocket, exception);
            }
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            LogUtil.e("断开连接**");
            if (wsListenerMine != null) {
                wsListenerMine.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            }
            setStatus(WsStatus.CONNECT_FAIL);
            reconnect();
        }
    }

    private boolean isNetConnect() {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

}
