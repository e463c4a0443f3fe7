/*
 * Callbacks the long connection reports on the websocket thread: each incoming text frame, a
 * successful open with its handshake headers, a failed connect, and a close with both close
 * frames.
 */
package com.im.immine;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.util.List;
import java.util.Map;

/**
 * 长连接回调，在 websocket 线程里调用
 */
public interface WsListenerMine {
    void onTextMessage(WebSocket websocket, String text);

    void onConnected(WebSocket websocket, Map<String, List<String>> headers);

    void onConnectError(WebSocket websocket, WebSocketException e);

    void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer);
}
