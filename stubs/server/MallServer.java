// Stand-in mall server (替身服务器): MallServer, the HTTP server on 127.0.0.1:18080 and the chat WebSocket on 127.0.0.1:18081 in place of the real mall and chat servers.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * 替身服务器(stand-in mall server):商城 HTTP 服务(127.0.0.1:18080)与客服聊天 WebSocket(127.0.0.1:18081),
 * 数据全在内存 {@link Store} 里。测试在同一 JVM 里调 start(),启动命令调 main()。
 */
public class MallServer {
    public static final int PORT = 18080, CHAT_PORT = 18081;

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static MallServer running;

    public final Store store;
    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> gets = new HashMap<>();
    private final Map<String, Handler> posts = new HashMap<>();
    public int port = PORT;
    public ChatServer chat;

    public MallServer() {
        store = new Store();
        UserRoutes.register(this);
        HomeRoutes.register(this);
        GoodsRoutes.register(this);
        OrderRoutes.register(this);
        AddressRoutes.register(this);
    }

    /** 每个 JVM 只启动一次,返回正在运行的那个 */
    public static synchronized MallServer start() {
        if (running == null) running = startOn(PORT, CHAT_PORT);
        return running;
    }

    /** 在给定端口另起一个(同机上已有一个在跑时自测用);App 只连 PORT / CHAT_PORT */
    public static MallServer startOn(int port, int chatPort) {
        MallServer s = new MallServer();
        s.port = port;
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            http.createContext("/", s::serve);
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "mall-http");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            s.chat = new ChatServer(s.store, new InetSocketAddress("127.0.0.1", chatPort));
            s.chat.setReuseAddr(true);
            s.chat.setDaemon(true);
            s.chat.start();
            if (!s.chat.started.await(5, java.util.concurrent.TimeUnit.SECONDS)) throw new IOException("聊天端口 " + chatPort + " 未能启动");
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("替身服务器启动失败", e);
        }
        return s;
    }

    public static void main(String[] a) throws InterruptedException {
        start();
        System.out.println("stand-in mall server on http://127.0.0.1:" + PORT + " , chat ws://127.0.0.1:" + CHAT_PORT);
        Thread.currentThread().join();
    }

    public void get(String path, Handler h) {
        gets.put(path, h);
    }

    public void post(String path, Handler h) {
        posts.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req r = new Req(ex, store);
            boolean isPost = "POST".equalsIgnoreCase(r.method);
            Handler h = (isPost ? posts : gets).get(r.path);
            if (h == null) h = (isPost ? gets : posts).get(r.path);
            if (h == null && r.path.startsWith("/upload/")) {
                out = image(r.path);
            } else if (h == null) {
                status = 404;
                out = Json.fail("no such path");
            } else {
                out = h.handle(r);
            }
        } catch (Unauthorized e) {
            out = e.tokenSent ? Json.map("code", 0, "message", "登录已失效", "status", 401) : Json.map("code", 0, "message", "请先登录");
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Json.fail("服务器错误: " + e);
        }
        byte[] body;
        String type = "application/json;charset=utf-8";
        if (out instanceof Raw) {
            body = ((Raw) out).body;
            type = ((Raw) out).type;
        } else if (out instanceof String) {
            body = ((String) out).getBytes(StandardCharsets.UTF_8);
            type = "text/html;charset=utf-8";
        } else {
            body = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** 种子数据里的图片路径(/upload/...):按路径生成一张纯色 PNG 占位图 */
    static Raw image(String path) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }

    /** 非 JSON 的应答(图片、安装包);HTML 页面由处理器直接返回 String */
    public static class Raw {
        public final String type;
        public final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }
}
