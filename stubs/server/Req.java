// Stand-in mall server (替身服务器): Req, one HTTP request to the stand-in server.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** 替身服务器(stand-in mall server):一次请求,参数取自 query 与 urlencoded 表单 */
public class Req {
    public final String path;
    public final String method;
    public final Store store;
    public final Store.User user;
    /** 带来的 token(头 token 或参数 token),没有为 null */
    public final String token;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final HttpExchange exchange;

    Req(HttpExchange ex, Store store) throws IOException {
        this.exchange = ex;
        this.store = store;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        parse(ex.getRequestURI().getRawQuery());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equalsIgnoreCase(method) && (ct == null || ct.contains("urlencoded"))) {
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) token = params.get("token");
        this.token = token == null || token.isEmpty() ? null : token;
        this.user = this.token == null ? null : store.userByToken(this.token);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private void parse(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i));
            String v = i < 0 ? "" : dec(kv.substring(i + 1));
            params.putIfAbsent(k, v);
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int def) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public double dblParam(String name, double def) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** 要求登录:token 失效答 401,没带 token 答未登录 */
    public Store.User needUser() {
        if (user == null) throw new Unauthorized(token != null);
        return user;
    }
}
