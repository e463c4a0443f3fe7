// Stand-in mall server (替身服务器): ChatServer, the stand-in chat server (WebSocket).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 替身服务器(stand-in chat server):客服聊天 WebSocket,路径 /websocket?AppKey=..&token=<聊天 token>。
 * 用户(user<id>)与其专属客服(admin<id>)之间转发消息,并向发送方回执 {"code":0,"msgRandomStr":..}。
 */
public class ChatServer extends WebSocketServer {
    private final Store store;
    /** 连接 -> 聊天身份 "user12" / "admin1" */
    private final Map<WebSocket, String> who = new ConcurrentHashMap<>();
    /** 对方不在线时暂存的消息,连上即送 */
    private final Map<String, List<String>> pending = new ConcurrentHashMap<>();

    public ChatServer(Store store, InetSocketAddress addr) {
        super(addr);
        this.store = store;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake hs) {
        String token = null;
        URI uri = URI.create(hs.getResourceDescriptor());
        if (uri.getRawQuery() != null) {
            for (String kv : uri.getRawQuery().split("&")) {
                if (kv.startsWith("token=")) token = URLDecoder.decode(kv.substring(6), StandardCharsets.UTF_8);
            }
        }
        String id = "/websocket".equals(uri.getPath()) ? store.chatIdByToken(token) : null;
        if (id == null) {
            conn.send("{\"code\":2,\"message\":\"token无效\"}");
            conn.close();
            return;
        }
        who.put(conn, id);
        List<String> queued = pending.remove(id);
        if (queued != null) for (String m : queued) conn.send(m);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        String me = who.get(conn);
        if (me == null) return;
        if ("ping".equals(text.trim())) {
            conn.send("{\"code\":1,\"message\":\"pong\"}");
            return;
        }
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            conn.send("{\"code\":3,\"message\":\"消息格式错误\"}");
            return;
        }
        String rnd = msg.has("msgRandomStr") && !msg.get("msgRandomStr").isJsonNull() ? msg.get("msgRandomStr").getAsString() : "";
        String to = msg.has("msgReceiverId") && !msg.get("msgReceiverId").isJsonNull() ? msg.get("msgReceiverId").getAsString() : "";
        if (!store.chatAllowed(me, to)) {
            JsonObject err = new JsonObject();
            err.addProperty("code", 3);
            err.addProperty("message", "接收方不存在");
            err.addProperty("msgRandomStr", rnd);
            conn.send(err.toString());
            return;
        }
        // 发送方以连接身份为准,带上服务器时间
        msg.addProperty("msgSenderId", me);
        if (!msg.has("msgSendTime") || msg.get("msgSendTime").isJsonNull() || msg.get("msgSendTime").getAsLong() == 0) {
            msg.addProperty("msgSendTime", System.currentTimeMillis());
        }
        // App 见到文本含 "code" 就读整数 code(0 回执、2 token 无效):转发的消息带 code 1,内容里有 "code" 也不出错
        msg.addProperty("code", 1);
        msg.remove("id");
        msg.addProperty("isCode", 1);
        store.chatLog(msg.toString());
        JsonObject ack = new JsonObject();
        ack.addProperty("code", 0);
        ack.addProperty("msgRandomStr", rnd);
        conn.send(ack.toString());
        String out = msg.toString();
        boolean sent = false;
        for (Map.Entry<WebSocket, String> e : new ArrayList<>(who.entrySet())) {
            if (to.equals(e.getValue()) && e.getKey().isOpen()) {
                e.getKey().send(out);
                sent = true;
            }
        }
        if (!sent) pending.computeIfAbsent(to, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(out);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        who.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn != null) who.remove(conn);
        else System.err.println("聊天服务器出错: " + ex);
    }

    final java.util.concurrent.CountDownLatch started = new java.util.concurrent.CountDownLatch(1);

    @Override
    public void onStart() {
        started.countDown();
    }

    /** 某聊天身份当前打开的连接数 */
    public int connections(String chatId) {
        int n = 0;
        for (String v : who.values()) if (v.equals(chatId)) n++;
        return n;
    }

    public List<String> online() {
        return new ArrayList<>(who.values());
    }
}
