/*
 * Keeps each user's cart, orders, addresses, favourites, browsing history and duplicate-submission
 * tokens in memory, with one MallState per MallServer held in a weak map by of(MallServer) and one
 * UserData per user id created on first of(User). The constructor first loads region names from
 * city.json, keyed as "province", "province/city" and "province/city/county" codes, trying the
 * working-directory path before the classpath. It then seeds the demo user, if found by phone,
 * with an address and four orders built through newOrder and addLine. Those orders are then
 * advanced by paid (which skips any order not in TO_PAY), ship and receive (which marks the order
 * DONE once every line is L_DONE). Handlers registered through route() run while holding the Store
 * lock first and then this state's lock. Tokens from issue are accepted by check with consume only
 * once each.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 替身服务器(stand-in mall server):按用户分开的购物车、订单、收货地址、收藏、浏览足迹与防重令牌,
 * OrderRoutes 与 AddressRoutes 共用,每个 MallServer 一份(of(s))。测试读状态:
 * {@code MallState.of(MallServer.start()).of(store.userByPhone("13800000000")).cart}
 */
public class MallState {
    private static final Map<MallServer, MallState> ALL = new WeakHashMap<>();

    // 订单状态(订单级 orderStatus / 明细级 detailFinalStatus,与 app 判断的数值一致)
    public static final int TO_PAY = 10, CANCELLED = 0, TO_SHIP = 20, TO_RECEIVE = 21, DONE = 50;
    public static final int L_TO_PAY = 0, L_CANCELLED = 1, L_TO_SHIP = 2, L_TO_RECEIVE = 10, L_DONE = 60;

    public static class CartLine {
        public int cartId, skuId, quantity;
        public long createTime, modifyTime;
    }

    public static class Address {
        public int addressId, province, city, district, isDefault;
        public String detail, full, phone, person;
        public long modifyTime;

        Address copy() {
            Address a = new Address();
            a.addressId = addressId; a.province = province; a.city = city; a.district = district;
            a.isDefault = isDefault; a.detail = detail; a.full = full; a.phone = phone; a.person = person;
            a.modifyTime = modifyTime;
            return a;
        }
    }

    /** 售后记录:type 1 换货 2 退货退款 4 仅退款;step 1 申请 2 处理中 3 完成;status 30/52/53 */
    public static class AfterSale {
        public int type, step, status;
        public String cause, explain;
        public double amount;
        public long applyTime, processTime, completedTime;
    }

    public static class Line {
        public int detailId, orderId, skuId, quantity, status, delivery, invoice, reminders;
        public double unitPrice;
        public String leaveMessage, expressNum, photos;
        public long deliverTime, completedTime;
        public final List<String[]> trace = new ArrayList<>();   // {时间, 内容},新的在前
        public AfterSale afterSale;
    }

    public static class Order {
        public int orderId, shopId, status, paymentType;
        public String orderNum, zoneId;
        public long createTime, payTime, endTime;
        public boolean deleted;
        public Address address;
        public final List<Line> lines = new ArrayList<>();

        public double total() {
            double t = 0;
            for (Line l : lines) t += l.unitPrice * l.quantity;
            return money(t);
        }

        public int num() {
            int n = 0;
            for (Line l : lines) n += l.quantity;
            return n;
        }

        /** 会员中心的状态:1 待付款 2 待发货 3 待收货 4 已完成,取消为 0 */
        public int state() {
            switch (status) {
                case TO_PAY: return 1;
                case TO_SHIP: return 2;
                case TO_RECEIVE: return 3;
                case DONE: return 4;
                default: return 0;
            }
        }
    }

    public static class UserData {
        public final List<CartLine> cart = new ArrayList<>();          // 新加的在前
        public final List<Order> orders = new ArrayList<>();           // 新的在前
        public final List<Address> addresses = new ArrayList<>();
        public final List<Integer> shops = new ArrayList<>();          // 关注的店铺 shopId
        public final List<Integer> goods = new ArrayList<>();          // 收藏的商品 spuId
        public final List<Integer> history = new ArrayList<>();        // 浏览足迹 spuId
        public final Map<String, List<Integer>> payNums = new HashMap<>(); // 支付单号(合并) -> orderId
        final Set<String> tokens = new HashSet<>(), usedTokens = new HashSet<>();

        public Address address(int id) {
            for (Address a : addresses) if (a.addressId == id) return a;
            return null;
        }

        public Address defaultAddress() {
            for (Address a : addresses) if (a.isDefault == 1) return a;
            return addresses.isEmpty() ? null : addresses.get(0);
        }

        public Order order(int id) {
            for (Order o : orders) if (o.orderId == id && !o.deleted) return o;
            return null;
        }

        public CartLine cartLine(int id) {
            for (CartLine c : cart) if (c.cartId == id) return c;
            return null;
        }

        public Line line(int detailId) {
            for (Order o : orders) if (!o.deleted) for (Line l : o.lines) if (l.detailId == detailId) return l;
            return null;
        }

        /** 支付单号 -> 订单:合并单号或订单自身的 orderNum */
        public List<Order> byPayNum(String num) {
            List<Order> r = new ArrayList<>();
            if (num == null) return r;
            List<Integer> ids = payNums.get(num);
            if (ids != null) {
                for (int id : ids) if (order(id) != null) r.add(order(id));
            } else {
                for (Order o : orders) if (num.equals(o.orderNum) && !o.deleted) r.add(o);
            }
            return r;
        }
    }

    public final Store store;
    private final Map<Integer, UserData> users = new HashMap<>();
    private final Map<String, String> regions = new HashMap<>();

    MallState(Store store) {
        this.store = store;
        loadRegions();
        Store.User demo = store.userByPhone("13800000000");
        if (demo != null) seedDemo(demo);
    }

    public static MallState of(MallServer s) {
        synchronized (ALL) {
            MallState st = ALL.get(s);
            if (st == null) ALL.put(s, st = new MallState(s.store));
            return st;
        }
    }

    /**
     * 注册路由:同一份状态上串行处理
     */
    void route(MallServer s, String path, MallServer.Handler h) {
        s.get(path, r -> {
            synchronized (store) {          // 锁的次序:先 Store 后本状态,与 "server" 的路由一致,免死锁
                synchronized (MallState.this) {
                    return h.handle(r);
                }
            }
        });
    }

    public synchronized UserData of(Store.User u) {
        UserData d = users.get(u.userListId);
        if (d == null) users.put(u.userListId, d = new UserData());
        return d;
    }

    // ---------- 防重令牌 deniedDuplicate ----------
    public synchronized String issue(UserData d) {
        String t = store.newToken();
        d.tokens.add(t);
        return t;
    }

    /** 令牌须是发给该用户的;consume 的请求(下单)每个令牌只认一次 */
    public synchronized boolean check(UserData d, String t, boolean consume) {
        if (t == null || !d.tokens.contains(t)) return false;
        if (!consume) return true;
        return d.usedTokens.add(t);
    }

    /** 下单前:令牌发过且还没用过 */
    public synchronized boolean unused(UserData d, String t) {
        return t != null && d.tokens.contains(t) && !d.usedTokens.contains(t);
    }

    // ---------- 工具 ----------
    public static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    public static String time(long ms) {
        return ms <= 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** 起购数量:skuInt3 为 1 时取 skuInt2,否则取 skuInt3(与 app 的规则一致) */
    public static int minNum(Store.Sku k) {
        return Math.max(1, k.int3 == 1 ? k.int2 : k.int3);
    }

    // ---------- 省市区名称:取 app 的 assets/city.json ----------
    private void loadRegions() {
        try {
            File f = new File(System.getProperty("user.dir"), "src/main/assets/city.json");
            Reader in = null;
            if (f.isFile()) in = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8);
            else {
                InputStream is = MallState.class.getResourceAsStream("/assets/city.json");
                if (is != null) in = new InputStreamReader(is, StandardCharsets.UTF_8);
            }
            if (in == null) return;
            try (Reader r = in) {
                JsonElement root = JsonParser.parseReader(r);
                JsonArray ps = root.isJsonObject() ? root.getAsJsonObject().getAsJsonArray("data") : root.getAsJsonArray();
                for (JsonElement pe : ps) {
                    JsonObject p = pe.getAsJsonObject();
                    String pc = str(p, "code");
                    regions.put(pc, str(p, "name"));
                    if (!p.has("cityList")) continue;
                    for (JsonElement ce : p.getAsJsonArray("cityList")) {
                        JsonObject c = ce.getAsJsonObject();
                        String cc = pc + "/" + str(c, "code");
                        regions.put(cc, str(c, "name"));
                        if (!c.has("countyList")) continue;
                        for (JsonElement de : c.getAsJsonArray("countyList"))
                            regions.put(cc + "/" + str(de.getAsJsonObject(), "code"), str(de.getAsJsonObject(), "name"));
                    }
                }
            }
        } catch (Exception e) {
            System.err.println("city.json 读取失败: " + e);
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** 省市区编码 -> "省市区"名称,查不到的一级为空 */
    public String regionName(int p, int c, int d) {
        String pc = String.valueOf(p), cc = pc + "/" + c;
        return n(regions.get(pc)) + n(regions.get(cc)) + n(regions.get(cc + "/" + d));
    }

    private static String n(String s) {
        return s == null ? "" : s;
    }

    // ---------- 订单的状态变化 ----------
    /** 付款成功(支付宝/微信的异步通知所做的事):待付款 -> 待发货 */
    public synchronized void paid(List<Order> os, int paymentType, long now) {
        for (Order o : os) {
            if (o.status != TO_PAY) continue;
            o.status = TO_SHIP;
            o.payTime = now;
            o.paymentType = paymentType;
            for (Line l : o.lines) l.status = L_TO_SHIP;
        }
    }

    /** 商家发货(商家端的事,此处供种子数据用):待发货 -> 待收货 */
    public synchronized void ship(Order o, int delivery, String expressNum, long when) {
        o.status = TO_RECEIVE;
        for (Line l : o.lines) {
            l.status = L_TO_RECEIVE;
            l.delivery = delivery;
            l.expressNum = expressNum;
            l.deliverTime = when;
        }
    }

    /** 确认收货一条明细;全部收货后订单完成 */
    public synchronized void receive(Order o, Line l, long when) {
        l.status = L_DONE;
        l.completedTime = when;
        for (Line x : o.lines) if (x.status != L_DONE) return;
        o.status = DONE;
        o.endTime = when;
    }

    public synchronized Order newOrder(UserData d, int shopId, Address a, long when) {
        Order o = new Order();
        o.orderId = store.nextId();
        o.orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(when)) + o.orderId;
        o.shopId = shopId;
        Store.Shop sh = store.shop(shopId);
        o.zoneId = sh == null ? "3" : sh.zoneId;
        o.status = TO_PAY;
        o.createTime = when;
        o.address = a == null ? null : a.copy();
        d.orders.add(0, o);
        return o;
    }

    public synchronized Line addLine(Order o, Store.Sku k, int qty, int delivery, int invoice, String msg) {
        Line l = new Line();
        l.detailId = store.nextId();
        l.orderId = o.orderId;
        l.skuId = k.skuId;
        l.quantity = qty;
        l.unitPrice = k.vipPrice;
        l.status = L_TO_PAY;
        l.delivery = delivery;
        l.invoice = invoice;
        l.leaveMessage = msg == null ? "" : msg;
        k.stock -= qty;
        o.lines.add(l);
        return l;
    }

    // ---------- 演示用户的种子:地址一个,每种状态的订单各一个,物流轨迹与售后记录 ----------
    private void seedDemo(Store.User u) {
        UserData d = of(u);
        Address a = new Address();
        a.addressId = store.nextId();
        a.province = 110000; a.city = 110100; a.district = 110105;
        a.detail = "建国路88号 SOHO现代城A座1201";
        String rn = regionName(a.province, a.city, a.district);
        a.full = (rn.isEmpty() ? "北京市北京市朝阳区" : rn) + a.detail;
        a.person = "王明";
        a.phone = u.phone;
        a.isDefault = 1;
        a.modifyTime = System.currentTimeMillis();
        d.addresses.add(a);

        long h = 3600_000L, now = System.currentTimeMillis();
        // 已完成:自配送(带送达照片),其中一件在售后(仅退款,处理中)
        Order done = order(d, a, now - 120 * h, new int[][]{{1051, 1}, {1071, 2}});
        if (done != null) {
            paid(Collections.singletonList(done), 0, now - 119 * h);
            ship(done, 0, "ZP" + done.orderId, now - 100 * h);
            for (Line l : done.lines) {
                l.photos = "/upload/logistics/" + done.orderId + "_1.png,/upload/logistics/" + done.orderId + "_2.png";
                receive(done, l, now - 90 * h);
            }
            Line bad = done.lines.get(done.lines.size() - 1);
            AfterSale as = new AfterSale();
            as.type = 4; as.step = 2; as.status = 30;
            as.cause = "包装破损";
            as.amount = money(bad.unitPrice * bad.quantity);
            as.applyTime = now - 48 * h;
            as.processTime = now - 24 * h;
            bad.afterSale = as;
        }
        // 待收货:快递,带物流轨迹
        Order rec = order(d, a, now - 50 * h, new int[][]{{1011, 2}});
        if (rec != null) {
            paid(Collections.singletonList(rec), 0, now - 49 * h);
            ship(rec, 1, "SF1402837561", now - 40 * h);
            List<String[]> tr = rec.lines.get(0).trace;
            tr.add(new String[]{time(now - 3 * h), "【北京市】快件已到达 北京朝阳营业部,正在派件"});
            tr.add(new String[]{time(now - 20 * h), "【北京市】快件已到达 北京转运中心"});
            tr.add(new String[]{time(now - 30 * h), "【天津市】快件已发往 北京转运中心"});
            tr.add(new String[]{time(now - 40 * h), "【天津市】顺丰速运 已收取快件"});
        }
        // 待发货
        Order ship = order(d, a, now - 20 * h, new int[][]{{1031, 1}, {1021, 3}});
        if (ship != null) paid(Collections.singletonList(ship), 1, now - 19 * h);
        // 待付款
        order(d, a, now - h, new int[][]{{1101, 2}});
    }

    private Order order(UserData d, Address a, long when, int[][] items) {
        Order o = null;
        for (int[] it : items) {
            Store.Sku k = store.sku(it[0]);
            if (k == null || (o != null && k.shopId != o.shopId)) continue;
            if (o == null) o = newOrder(d, k.shopId, a, when);
            addLine(o, k, it[1], 1, 0, "");
        }
        return o;
    }
}
