package com.im.immine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.im.immine.been.RongMsg;
import com.im.immine.been.RpGetChatToken;
import com.im.immine.been.RpGoodDetailsPop;
import com.lzy.okgo.model.HttpParams;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StartChatSet {
    private Context context;
    private String zoneId;
    private RpGoodDetailsPop rpGoodDetailsPop;

    public StartChatSet(Context context) {
        this.context = context;
    }

    public StartChatSet(Context context, String zoneId) {
        this.context = context;
        this.zoneId = zoneId;
    }

    public void chatSet(final String s) {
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
                        checkConnect(token, s);
                    }
                }
            });
        } else {
            checkConnect(token, s);
        }
    }

    public void msgRead(int msgNum, View view) {
        if (msgNum != 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void msgGetRead(String msgContext) {
        if (TextsUtils.isEmpty(msgContext)) {
            SPutils.setInt(context, "MSGNUM", 0);
            EventBus.getDefault().post(new RongMsg(0));
        } else {
            SPutils.setInt(context, "MSGNUM", 10);
            EventBus.getDefault().post(new RongMsg(10));
        }

    }

    private void checkConnect(String token, final String s) {
        WsStatus status = WsManager.getInstance().getStatus();
        if (status != null) {
            switch (status) {
                case CONNECT_SUCCESS:
                    if (!TextsUtils.isEmpty(s)) {
                        Postcard build = ARouter.getInstance().build("/im/conversationmine");
                        if (TextUtils.equals(s, "detail")) {
                            build.withSerializable("imCode", rpGoodDetailsPop);
                        }
                        if (!TextsUtils.isEmpty(zoneId)) {
                            build.withString("zoneId", zoneId);
                        }
                        build.navigation();
                    }
                    break;
                case CONNECT_FAIL:
                    WsManager.getInstance().reconnect();
                    break;
            }
        } else {
            WsManager.getInstance().connect(token, new WsListenerMine() {
                private boolean opened;//重连也用这个回调，聊天界面只打开一次

                @Override
                public void onTextMessage(WebSocket websocket, String text) {

                }

                @Override
                public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                    if (!TextsUtils.isEmpty(s) && !opened) {
                        opened = true;
                        Postcard build = ARouter.getInstance().build("/im/conversationmine");
                        if (TextUtils.equals(s, "detail")) {
                            build.withSerializable("imCode", rpGoodDetailsPop);
                        }
                        if (!TextsUtils.isEmpty(zoneId)) {
                            build.withString("zoneId", zoneId);
                        }
                        build.navigation();
                    }
                }

                @Override
                public void onConnectError(WebSocket websocket, WebSocketException e) {

                }

                @Override
                public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {

                }
            });

        }
    }

    public void setRpGoodDetailsPop(RpGoodDetailsPop rpGoodDetailsPop) {
        this.rpGoodDetailsPop = rpGoodDetailsPop;
    }
}
