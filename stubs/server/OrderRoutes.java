package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.MallState.AfterSale;
import server.MallState.CartLine;
import server.MallState.Line;
import server.MallState.Order;
import server.MallState.UserData;

import static server.MallState.*;

/**
 * 替身服务器(stand-in mall server):商品规格、购物车、确认订单、立即购买、下单、支付(支付宝/微信替身)、
 * 订单列表/详情/取消/删除/提醒发货/确认收货/改地址、物流、售后列表
 */
public class OrderRoutes {
    private static final Gson GSON = new Gson();

    public static void register(MallServer s) {
        MallState st = MallState.of(s);
        st.route(s, "/apptbsku/selectSkuBySpu", r -> skus(st, r));
        // 购物车
        st.route(s, "/apptbmall/addshoptocart", r -> addCart(st, r));
        st.route(s, "/apptbmall/selectCartByUser", r -> cartList(st, r));
        st.route(s, "/apptbmall/modifyNumber", r -> modifyNumber(st, r));
        st.route(s, "/apptbmall/delete/bykey", r -> deleteCart(st, r));
        st.route(s, "/apptbmall/settlement", r -> settlement(st, r));
        // 下单
        st.route(s, "/newOrder/addOrderAndOrderDetail", r -> submitCart(st, r));
        st.route(s, "/apptbmallorder/confirmPayment", r -> confirmBuyNow(st, r));
        st.route(s, "/newOrder/immediatePurchase", r -> submitBuyNow(st, r));
        // 支付
        st.route(s, "/newOrder/getMergeNum", r -> mergeNum(st, r));
        st.route(s, "/APPalipay/getAlipayInfo", r -> alipayInfo(st, r));
        st.route(s, "/APPalipay/getCallbackResult", r -> payResult(st, r));
        st.route(s, "/pay/getWechartpay", r -> wechatPay(st, r));
        // 订单
        st.route(s, "/newOrder/showAllOrder", r -> orderList(st, r));
        st.route(s, "/newOrder/findOrderDetailByOrderId", r -> orderDetail(st, r));
        st.route(s, "/apptbmallorder/cancelOrder", r -> cancelOrder(st, r));
        st.route(s, "/apptbmallorder/deleteOrder", r -> deleteOrder(st, r));
        st.route(s, "/apptbmallorder/remindDeliverGoods", r -> remind(st, r));
        st.route(s, "/apptbmallorder/user/confirmReceiveGoods", r -> confirmReceive(st, r));
        st.route(s, "/apptbmallorder/changeorderaddress", r -> changeAddress(st, r));
        st.route(s, "/newOrder/selectUserAddressByOrderId", r -> orderAddress(st, r));
        st.route(s, "/appExpressionList/queryLogisticsInfo", r -> logistics(st, r));
        st.route(s, "/newOrder/getAfterSaleOrRefundOrder", r -> afterSales(st, r));
        st.route(s, "/apptbmallorder/applyAfterSale", r -> applyAfterSale(st, r));
    }

    /** 会员中心角标:1 待付款 2 待发货 3 待收货 4 已完成 5 售后中 */
    public static int orderCount(MallServer s, Store.User u, int state) {
        if (u == null) return 0;
        MallState st = MallState.of(s);
        int n = 0;
        synchronized (st) {
            for (Order o : st.of(u).orders) {
                if (o.deleted) continue;
                if (state == 5) {
                    for (Line l : o.lines) if (l.afterSale != null && l.afterSale.step < 3) n++;
                } else if (o.state() == state) n++;
            }
        }
        return n;
    }

    // ---------- JSON ----------
    static Map<String, Object> sku(Store.Sku k) {
        return Json.map("skuId", k.skuId, "spuId", k.spuId, "shopId", k.shopId, "skuTitle", k.title,
                "skuOwnSpec", k.spec, "skuMainImages", k.image, "skuPrice", k.price, "skuVipPrice", k.vipPrice,
                "skuStock", k.stock, "skuInt2", k.int2, "skuInt3", k.int3, "skuFreight", 0, "skuEnable", 1);
    }

    static Map<String, Object> cart(CartLine c, int userId) {
        return Json.map("cartId", c.cartId, "userListId", userId, "skuId", c.skuId, "cartQuantity", c.quantity,
                "cartChecked", 0, "cartCreateTime", c.createTime, "cartModifiyTime", c.modifyTime, "cartFlashId", 0);
    }

    /** 购物车行按店铺分组;withTotal 时带小计(确认订单) */
    static List<Object> groups(MallState st, List<CartLine> lines, int userId, boolean withTotal) {
        Map<Integer, Map<String, Object>> g = new LinkedHashMap<>();
        for (CartLine c : lines) {
            Store.Sku k = st.store.sku(c.skuId);
            Store.Shop sh = st.store.shop(k.shopId);
            Map<String, Object> m = g.get(k.shopId);
            if (m == null) {
                g.put(k.shopId, m = Json.map("shopId", k.shopId, "shopName", sh == null ? "" : sh.name,
                        "shopImage", sh == null ? "" : sh.logo, "subNum", 0, "vbCartSku", new ArrayList<>()));
                if (withTotal) {
                    m.put("subFreight", 0.0);
                    m.put("subTotal", 0.0);
                }
            }
            m.put("subNum", (Integer) m.get("subNum") + c.quantity);
            if (withTotal) m.put("subTotal", money((Double) m.get("subTotal") + k.vipPrice * c.quantity));
            @SuppressWarnings("unchecked") List<Object> l = (List<Object>) m.get("vbCartSku");
            l.add(Json.map("tbMallcart", cart(c, userId), "tbSkuWithBLOBs", sku(k)));
        }
        return new ArrayList<>(g.values());
    }

    static Map<String, Object> line(MallState st, Order o, Line l) {
        Store.Sku k = st.store.sku(l.skuId);
        String title = k == null ? "" : k.title, spec = k == null ? "" : k.spec, img = k == null ? "" : k.image;
        Map<String, Object> m = Json.map("detailid", l.detailId, "orderId", o.orderId, "shopId", o.shopId,
                "skuId", l.skuId, "zoneId", zoneInt(o.zoneId), "skuTitle", title, "productName", title,
                "skuOwnSpec", spec, "detailStr1", spec, "productImage", img, "skuImage", img,
                "productUnitPrice", l.unitPrice, "productQuantity", l.quantity, "oderTolalPrice", money(l.unitPrice * l.quantity),
                "detailFinalStatus", l.status, "detailInt8", l.afterSale == null ? 0 : l.afterSale.step,
                "detailIsEvaluation", 0, "detailChooseDelivery", l.delivery, "detailFreight", 0.0,
                "detailCustomerRemark", l.leaveMessage, "detailCreateTime", o.createTime);
        if (l.deliverTime > 0) m.put("detailDeliverGoodsTime", l.deliverTime);
        if (l.completedTime > 0) m.put("detailEndTime", l.completedTime);
        return m;
    }

    static int zoneInt(String z) {
        try {
            return Integer.parseInt(z);
        } catch (Exception e) {
            return 3;
        }
    }

    static String shopName(MallState st, int shopId) {
        Store.Shop sh = st.store.shop(shopId);
        return sh == null ? "" : sh.name;
    }

    /** 令牌不对时的应答,附上新令牌 */
    static Map<String, Object> tokenFail(MallState st, UserData d, String t) {
        Map<String, Object> m = Json.fail(t != null && d.usedTokens.contains(t) ? "请勿重复提交" : "页面已失效,请刷新后重试");
        m.put("deniedDuplicate", st.issue(d));
        return m;
    }

    static JsonObject obj(String json) {
        try {
            JsonElement e = JsonParser.parseString(json == null ? "" : json);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    static int intOf(JsonObject o, String k) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    static String strOf(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    // ---------- 规格 ----------
    static Object skus(MallState st, Req r) {
        Store.Spu p = st.store.spu(r.intParam("spuId", 0));
        if (p == null) return Json.fail("商品不存在");
        List<Object> l = new ArrayList<>();
        for (Store.Sku k : p.skus) l.add(sku(k));
        Map<String, Object> m = Json.ok();
        m.put("tbSkuList", l);
        m.put("spuShare", Json.map("title", p.title, "subtitle", p.subTitle, "image", p.image,
                "sellingprice", p.maxPrice(), "minsellingprice", p.minPrice(), "url", AddressRoutes.goodsUrl(p, p.zoneId)));
        return m;
    }

    // ---------- 购物车 ----------
    static Object addCart(MallState st, Req r) {
        Store.User u = r.needUser();
        UserData d = st.of(u);
        Store.Sku k = st.store.sku(r.intParam("skuId", 0));
        if (k == null) return Json.fail("商品不存在");
        int num = r.intParam("skuNum", 0);
        CartLine c = null;
        for (CartLine x : d.cart) if (x.skuId == k.skuId) c = x;
        int total = num + (c == null ? 0 : c.quantity);
        if (num <= 0 || total < minNum(k)) return Json.fail("商品数量最小" + minNum(k));
        if (total > k.stock) return Json.fail("库存不足");
        long now = System.currentTimeMillis();
        if (c == null) {
            c = new CartLine();
            c.cartId = st.store.nextId();
            c.skuId = k.skuId;
            c.createTime = now;
            d.cart.add(0, c);
        }
        c.quantity = total;
        c.modifyTime = now;
        Map<String, Object> m = Json.ok();
        m.put("message", "加入购物车成功");
        m.put("mallCart", cart(c, u.userListId));
        return m;
    }

    static Object cartList(MallState st, Req r) {
        Store.User u = r.needUser();
        UserData d = st.of(u);
        String zone = r.param("zoneId");
        List<CartLine> l = new ArrayList<>();
        for (CartLine c : d.cart) {
            Store.Sku k = st.store.sku(c.skuId);
            Store.Spu p = k == null ? null : st.store.spu(k.spuId);
            if (p != null && (zone == null || !("1".equals(zone) || "3".equals(zone)) || zone.equals(p.zoneId))) l.add(c);
        }
        Map<String, Object> m = Json.ok();
        m.put("deniedDuplicate", st.issue(d));
        m.put("data", groups(st, l, u.userListId, false));
        return m;
    }

    static Object modifyNumber(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        CartLine c = d.cartLine(r.intParam("cartId", 0));
        if (c == null) return Json.fail("购物车里没有该商品");
        Store.Sku k = st.store.sku(c.skuId);
        int q = r.intParam("cartQuantity", 0);
        if (q < minNum(k)) return Json.fail("商品数量最小" + minNum(k));
        if (q > k.stock) return Json.fail("库存不足");
        c.quantity = q;
        c.modifyTime = System.currentTimeMillis();
        return Json.ok();
    }

    static Object deleteCart(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        CartLine c = d.cartLine(r.intParam("cartId", 0));
        if (c == null) return Json.fail("购物车里没有该商品");
        d.cart.remove(c);
        Map<String, Object> m = Json.ok();
        m.put("message", "已删除");
        return m;
    }

    /** 确认订单:选中的购物车行、默认地址与合计 */
    static Object settlement(MallState st, Req r) {
        Store.User u = r.needUser();
        UserData d = st.of(u);
        String t = r.param("deniedDuplicate");
        if (!st.check(d, t, false)) return tokenFail(st, d, t);
        List<CartLine> l = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.param("selectedArr")).getAsJsonArray()) {
                CartLine c = d.cartLine(intOf(e.getAsJsonObject(), "cartid"));
                if (c == null || st.store.sku(c.skuId) == null) return Json.fail("购物车商品已失效,请刷新");
                l.add(c);
            }
        } catch (Exception e) {
            return Json.fail("请选择商品");
        }
        if (l.isEmpty()) return Json.fail("请选择商品");
        double total = 0;
        for (CartLine c : l) total += st.store.sku(c.skuId).vipPrice * c.quantity;
        Map<String, Object> m = Json.ok();
        m.put("deniedDuplicate", st.issue(d));
        m.put("userAddress", AddressRoutes.address(d.defaultAddress(), u.userListId));
        m.put("totalPrice", money(total));
        m.put("totalFreight", 0.0);
        m.put("discount", 0.0);
        m.put("data", groups(st, l, u.userListId, true));
        return m;
    }

    // ---------- 下单 ----------
    /** 支付单号:一个订单用其订单号,多个订单给合并单号 */
    static String payNum(MallState st, UserData d, List<Order> os) {
        if (os.size() == 1) return os.get(0).orderNum;
        String n = "M" + os.get(0).orderNum + st.store.nextId();
        List<Integer> ids = new ArrayList<>();
        for (Order o : os) ids.add(o.orderId);
        d.payNums.put(n, ids);
        return n;
    }

    static double total(List<Order> os) {
        double t = 0;
        for (Order o : os) t += o.total();
        return money(t);
    }

    /** 购物车下单:按店铺拆成订单,清掉这些购物车行 */
    static Object submitCart(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        String t = r.param("deniedDuplicate");
        if (!st.unused(d, t)) return tokenFail(st, d, t);
        JsonObject data = obj(r.param("data"));
        if (data == null || !data.has("products")) return Json.fail("请选择商品");
        MallState.Address a = d.address(intOf(data, "addressId"));
        if (a == null) return Json.fail("请选择收货地址");
        JsonArray ps = data.getAsJsonArray("products");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : ps) {
            JsonObject p = e.getAsJsonObject();
            CartLine c = d.cartLine(intOf(p, "cartId"));
            Store.Sku k = c == null ? null : st.store.sku(c.skuId);
            if (k == null) return Json.fail("购物车商品已失效,请刷新");
            if (c.quantity > k.stock) return Json.fail(k.title + " 库存不足");
            items.add(p);
        }
        if (items.isEmpty()) return Json.fail("请选择商品");
        st.check(d, t, true);
        long now = System.currentTimeMillis();
        Map<Integer, Order> byShop = new LinkedHashMap<>();
        for (JsonObject p : items) {
            CartLine c = d.cartLine(intOf(p, "cartId"));
            Store.Sku k = st.store.sku(c.skuId);
            Order o = byShop.get(k.shopId);
            if (o == null) byShop.put(k.shopId, o = st.newOrder(d, k.shopId, a, now));
            st.addLine(o, k, c.quantity, intOf(p, "distribution"), intOf(p, "invoice"), strOf(p, "leaveMessage"));
            d.cart.remove(c);
        }
        List<Order> os = new ArrayList<>(byShop.values());
        Map<String, Object> m = Json.ok();
        m.put("message", "下单成功");
        m.put("deniedDuplicate", st.issue(d));
        m.put("orderTotalPrice", total(os));
        m.put("orderNum", payNum(st, d, os));
        return m;
    }

    /** 立即购买的确认页:一个 SKU 与数量 */
    static Object confirmBuyNow(MallState st, Req r) {
        Store.User u = r.needUser();
        UserData d = st.of(u);
        Map<String, Object> m = Json.ok();
        m.put("deniedDuplicate", st.issue(d));
        JsonObject map = obj(r.param("map"));
        Store.Sku k = map == null ? null : st.store.sku(intOf(map, "skuId"));
        int num = map == null ? 0 : intOf(map, "num");
        if (k == null || num <= 0) {
            m.putAll(Json.fail("商品不存在"));
            return m;
        }
        Store.Shop sh = st.store.shop(k.shopId);
        double total = money(k.vipPrice * num);
        List<Object> product = new ArrayList<>();
        product.add(Json.map("num", num, "tbSkuWithBLOBs", sku(k)));
        m.put("userAddress", AddressRoutes.address(d.defaultAddress(), u.userListId));
        m.put("data", Json.map("shopId", k.shopId, "shopName", sh == null ? "" : sh.name, "shopImage", sh == null ? "" : sh.logo,
                "shopSubTotal", total, "shopSubFreight", 0, "shopSubNum", num, "product", product));
        m.put("freight", 0.0);
        m.put("discount", 0.0);
        m.put("totlePrice", total);
        return m;
    }

    static Object submitBuyNow(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        String t = r.param("deniedDuplicate");
        if (!st.unused(d, t)) return tokenFail(st, d, t);
        JsonObject j = obj(r.param("json"));
        Store.Sku k = j == null ? null : st.store.sku(intOf(j, "skuId"));
        if (k == null) return Json.fail("商品不存在");
        int num = intOf(j, "num");
        if (num < minNum(k)) return Json.fail("商品数量最小" + minNum(k));
        if (num > k.stock) return Json.fail("库存不足");
        MallState.Address a = d.address(intOf(j, "addressId"));
        if (a == null) return Json.fail("请选择收货地址");
        st.check(d, t, true);
        Order o = st.newOrder(d, k.shopId, a, System.currentTimeMillis());
        st.addLine(o, k, num, intOf(j, "distribution"), intOf(j, "invoice"), strOf(j, "leaveMessage"));
        Map<String, Object> m = Json.ok();
        m.put("message", "下单成功");
        m.put("orderId", String.valueOf(o.orderId));
        m.put("deniedDuplicate", st.issue(d));
        m.put("orderTotalPrice", o.total());
        m.put("orderNum", o.orderNum);
        return m;
    }

    // ---------- 支付 ----------
    /** 待付款订单的合并支付单号 */
    static Object mergeNum(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        String t = r.param("deniedDuplicate");
        if (!st.check(d, t, false)) return tokenFail(st, d, t);
        List<Order> os = new ArrayList<>();
        for (String id : String.valueOf(r.param("orderIdList")).split(",")) {
            if (id.trim().isEmpty()) continue;
            Order o;
            try {
                o = d.order(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                o = null;
            }
            if (o == null) return Json.fail("订单不存在");
            if (o.status != TO_PAY) return Json.fail("订单" + o.orderNum + "不是待付款订单");
            if (!os.contains(o)) os.add(o);
        }
        if (os.isEmpty()) return Json.fail("请选择订单");
        Map<String, Object> m = Json.ok();
        m.put("deniedDuplicate", st.issue(d));
        m.put("mergeOrderNum", payNum(st, d, os));
        m.put("totalMoney", total(os));
        return m;
    }

    /** 要付款的订单:令牌、单号、状态都对才给 */
    static Object payable(MallState st, Req r, UserData d, List<Order> os) {
        String t = r.param("deniedDuplicate");
        if (!st.check(d, t, false)) return tokenFail(st, d, t);
        if (os.isEmpty()) return Json.fail("订单不存在");
        for (Order o : os) if (o.status != TO_PAY) return Json.fail("订单状态已变更,无需支付");
        return null;
    }

    /** 支付宝 app 支付的订单串(替身:签名是内容的摘要,不是真密钥签的) */
    static Object alipayInfo(MallState st, Req r) throws Exception {
        UserData d = st.of(r.needUser());
        String num = r.param("orderNum");
        List<Order> os = d.byPayNum(num);
        Object bad = payable(st, r, d, os);
        if (bad != null) return bad;
        String biz = GSON.toJson(Json.map("out_trade_no", num, "total_amount", String.format("%.2f", total(os)),
                "subject", "商采通订单" + num, "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "30m"));
        // The app_id is a fixed value rather than one issued by Alipay. The string is signed as a
        // whole, and the sign is appended at the end.
        String s = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&format=json"
                + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(time(System.currentTimeMillis())) + "&version=1.0";
        // Alipay's RSA2 sign type means an SHA256withRSA signature made with the app's private
        // key, which Alipay checks against the registered public key. Here the sign is only a
        // Base64 SHA-256 digest of the parameter string, made with no key, so it would not pass
        // that check.
        String sign = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        Map<String, Object> m = Json.ok();
        m.put("ailiPayString", s + "&sign=" + enc(sign));
        return m;
    }

    /** 付款结果:订单都已付款才算成功 */
    static Object payResult(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        List<Order> os = d.byPayNum(r.param("orderNum"));
        if (os.isEmpty()) return Json.fail("订单不存在");
        boolean paid = true;
        for (Order o : os) if (o.status == TO_PAY || o.status == CANCELLED) paid = false;
        Map<String, Object> m = paid ? Json.ok() : Json.fail("订单未支付");
        if (paid) m.put("message", "支付成功");
        m.put("finalprice", String.valueOf(total(os)));
        return m;
    }

    /** 微信 app 支付的 PayReq 字段(替身) */
    static Object wechatPay(MallState st, Req r) throws Exception {
        UserData d = st.of(r.needUser());
        String num = r.param("orderNum");
        List<Order> os = d.byPayNum(num);
        Object bad = payable(st, r, d, os);
        if (bad != null) return bad;
        // In WeChat Pay the prepayid comes back from the unified-order call to WeChat's server.
        // Here it is built locally by prefixing the pay number. The appid and partnerid are fixed
        // values.
        Map<String, Object> w = Json.map("appid", "wx0000000000000000", "partnerid", "1900000109",
                "prepayid", "wx" + num, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "package", "Sign=WXPay", "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"})
            b.append(k).append('=').append(w.get(k)).append('&');
        // WeChat Pay's MD5 sign joins the fields in ASCII order, appends key= followed by the
        // merchant's API key, and takes the uppercase hex digest. This loop follows that form, but
        // appends a fixed key text in place of a merchant key.
        byte[] md = MessageDigest.getInstance("MD5").digest(b.append("key=stand-in").toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte x : md) sign.append(String.format("%02X", x));
        w.put("sign", sign.toString());
        Map<String, Object> m = Json.ok();
        m.put("WXobj", w);
        return m;
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    // ---------- 订单 ----------
    static Object orderList(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        String page = r.param("showPage");
        int ls;
        if ("allOrder".equals(page)) ls = -1;
        else if ("pendingPayment".equals(page)) ls = L_TO_PAY;
        else if ("pendingShipped".equals(page)) ls = L_TO_SHIP;
        else if ("pendingReceive".equals(page)) ls = L_TO_RECEIVE;
        else if ("orderDone".equals(page)) ls = L_DONE;
        else return Json.fail("未知的订单类型");
        List<Object> all = new ArrayList<>();
        for (Order o : d.orders) {
            if (o.deleted) continue;
            List<Object> lines = new ArrayList<>();
            for (Line l : o.lines) if (ls < 0 || l.status == ls) lines.add(line(st, o, l));
            if (lines.isEmpty()) continue;
            all.add(Json.map("orderId", o.orderId, "orderNum", o.orderNum, "orderStatus", o.status,
                    "tbShop", Json.map("orderId", o.orderId, "shopId", o.shopId, "shopName", shopName(st, o.shopId),
                            "subNum", o.num(), "subFreight", 0.0, "subTotal", o.total()),
                    "vbOrderShopSku", lines));
        }
        Map<String, Object> m = Json.ok();
        m.put("deniedDuplicate", st.issue(d));
        m.put("list", Json.page(all, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
        return m;
    }

    static Object orderDetail(MallState st, Req r) {
        Store.User u = r.needUser();
        UserData d = st.of(u);
        Order o = d.order(r.intParam("orderId", 0));
        if (o == null) return Json.fail("订单不存在");
        List<Object> lines = new ArrayList<>();
        for (Line l : o.lines) lines.add(line(st, o, l));
        Store.Shop sh = st.store.shop(o.shopId);
        List<Object> helper = new ArrayList<>();
        helper.add(Json.map("shopId", o.shopId, "shopName", shopName(st, o.shopId), "shopImage", sh == null ? "" : sh.logo,
                "orderdetailSkuList", lines));
        Map<String, Object> m = Json.ok();
        m.put("deniedDuplicate", st.issue(d));
        m.put("userAddress", AddressRoutes.address(o.address, u.userListId));
        m.put("orderDetailHelperList", helper);
        m.put("goodsTotalPrice", o.total());
        m.put("totalFreight", 0.0);
        m.put("totalDiscount", 0.0);
        m.put("totalPrice", o.total());
        m.put("orderStatus", o.status);
        m.put("orderNum", o.orderNum);
        m.put("orderCreatTime", time(o.createTime));
        if (o.payTime > 0) {
            m.put("paymentType", o.paymentType);
            m.put("paymentTime", time(o.payTime));
        }
        m.put("orderEndTime", time(o.endTime));
        return m;
    }

    static Object cancelOrder(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        String t = r.param("deniedDuplicate");
        if (!st.check(d, t, false)) return tokenFail(st, d, t);
        Order o = d.order(r.intParam("orderId", 0));
        if (o == null) return Json.fail("订单不存在");
        if (o.status != TO_PAY) return Json.fail("该订单不能取消");
        o.status = CANCELLED;
        o.endTime = System.currentTimeMillis();
        for (Line l : o.lines) {
            l.status = L_CANCELLED;
            Store.Sku k = st.store.sku(l.skuId);
            if (k != null) k.stock += l.quantity;
        }
        Map<String, Object> m = Json.ok();
        m.put("message", "订单已取消");
        return m;
    }

    static Object deleteOrder(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        String t = r.param("deniedDuplicate");
        if (!st.check(d, t, false)) return tokenFail(st, d, t);
        Order o = d.order(r.intParam("orderId", 0));
        if (o == null) return Json.fail("订单不存在");
        if (o.status != CANCELLED && o.status != DONE) return Json.fail("该订单不能删除");
        o.deleted = true;
        Map<String, Object> m = Json.ok();
        m.put("message", "订单已删除");
        return m;
    }

    static Object remind(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        String t = r.param("deniedDuplicate");
        if (!st.check(d, t, false)) return tokenFail(st, d, t);
        Line l = d.line(r.intParam("detailId", 0));
        if (l == null) return Json.fail("订单不存在");
        if (l.status != L_TO_SHIP) return Json.fail("该商品不是待发货状态");
        l.reminders++;
        Map<String, Object> m = Json.ok();
        m.put("message", "已提醒商家尽快发货");
        return m;
    }

    static Object confirmReceive(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        Line l = d.line(r.intParam("detailid", 0));
        if (l == null) return Json.fail("订单不存在");
        if (l.status != L_TO_RECEIVE) return Json.fail("该商品不是待收货状态");
        st.receive(d.order(l.orderId), l, System.currentTimeMillis());
        Map<String, Object> m = Json.ok();
        m.put("message", "确认收货成功");
        return m;
    }

    static Object changeAddress(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        Order o = d.order(r.intParam("orderId", 0));
        if (o == null) return Json.fail("订单不存在");
        MallState.Address a = d.address(r.intParam("addressId", 0));
        if (a == null) return Json.fail("地址不存在");
        if (o.status != TO_PAY && o.status != TO_SHIP) return Json.fail("订单已发货,不能修改地址");
        o.address = a.copy();
        Map<String, Object> m = Json.ok();
        m.put("message", "收货地址已修改");
        return m;
    }

    static Object orderAddress(MallState st, Req r) {
        Store.User u = r.needUser();
        Order o = st.of(u).order(r.intParam("orderId", 0));
        if (o == null) return Json.fail("订单不存在");
        return Json.ok(Json.map("userAddress", AddressRoutes.address(o.address, u.userListId)));
    }

    /** 物流:配送方式 0 商家配送(送达照片) 1 快递(轨迹,新的在前) 2 自提 */
    static Object logistics(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        Line l = d.line(r.intParam("detailid", 0));
        if (l == null) return Json.fail("订单不存在");
        if (l.deliverTime <= 0) return Json.fail("该商品尚未发货");
        Order o = d.order(l.orderId);
        Map<String, Object> od = Json.map("detailChooseDelivery", l.delivery, "detailFinalStatus", l.status,
                "detailDeliverGoods", l.deliverTime, "detailCreateTime", o.createTime);
        if (l.completedTime > 0) od.put("detailCompletedTime", l.completedTime);
        List<Object> tr = new ArrayList<>();
        for (String[] x : l.trace) tr.add(Json.map("time", x[0], "context", x[1]));
        Map<String, Object> m = Json.ok();
        m.put("expressNum", l.expressNum);
        if (l.photos != null) m.put("src", l.photos);
        m.put("orderdetail", od);
        m.put("info", Json.map("data", tr));
        return m;
    }

    /** 申请售后:已收货的商品,售后类型 1 换货 2 退货退款 4 仅退款;处理中的不能再申请(被拒 52 或已完成的可以) */
    static Object applyAfterSale(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        Line l = d.line(r.intParam("detailId", 0));
        if (l == null) return Json.fail("订单不存在");
        if (l.status != L_DONE) return Json.fail("确认收货后才能申请售后");
        if (l.afterSale != null && l.afterSale.step < 3 && l.afterSale.status != 52) return Json.fail("该商品的售后正在处理中");
        int type = r.intParam("afterSaleType", 0);
        String cause = r.param("cause");
        if (type != 1 && type != 2 && type != 4) return Json.fail("请选择售后类型");
        if (cause == null || cause.trim().isEmpty()) return Json.fail("请选择售后原因");
        AfterSale as = new AfterSale();
        as.type = type;
        as.step = 1;
        as.cause = cause.trim();
        as.explain = r.param("explain");
        as.amount = type == 1 ? 0 : Math.min(money(l.unitPrice * l.quantity), Math.max(0, r.dblParam("refundPrice", 0)));
        as.applyTime = System.currentTimeMillis();
        l.afterSale = as;
        Map<String, Object> m = Json.ok();
        m.put("message", "售后申请已提交");
        return m;
    }

    /** 售后/退款列表,新申请的在前 */
    static Object afterSales(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        List<Object[]> all = new ArrayList<>();
        for (Order o : d.orders)
            if (!o.deleted) for (Line l : o.lines) if (l.afterSale != null) all.add(new Object[]{o, l});
        all.sort((a, b) -> Long.compare(((Line) b[1]).afterSale.applyTime, ((Line) a[1]).afterSale.applyTime));
        List<Object> list = new ArrayList<>();
        for (Object[] x : Json.page(all, r.intParam("pageNum", 1), r.intParam("pageSize", 10))) {
            Order o = (Order) x[0];
            Line l = (Line) x[1];
            AfterSale as = l.afterSale;
            Map<String, Object> od = line(st, o, l);
            Map<String, Object> s2 = Json.map("cause", as.cause, "explain", as.explain, "applyTime", as.applyTime);
            if (as.processTime > 0) s2.put("processTime", as.processTime);
            if (as.completedTime > 0) s2.put("completedTime", as.completedTime);
            od.put("detailInt7", as.type);
            od.put("detailInt8", as.step);
            od.put("detailFinalStatus", as.status);
            od.put("detailStr2", GSON.toJson(s2));
            od.put("detailDecimal1", as.amount);
            list.add(Json.map("shop", Json.map("shopId", o.shopId, "shopName", shopName(st, o.shopId)), "orderdetail", od));
        }
        return Json.ok(Json.map("list", list));
    }
}
