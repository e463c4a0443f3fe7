package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.MallState.Address;
import server.MallState.UserData;

/** 替身服务器(stand-in mall server):收货地址、关注店铺、收藏商品、浏览足迹、商品详情 H5 页 */
public class AddressRoutes {

    public static void register(MallServer s) {
        MallState st = MallState.of(s);
        // 收货地址
        st.route(s, "/appaddress/showAdderss", r -> showAddress(st, r));
        st.route(s, "/appaddress/addAdress", r -> saveAddress(st, r, false));
        st.route(s, "/appaddress/addAdressModify", r -> saveAddress(st, r, true));
        st.route(s, "/appaddress/deleteAddress", r -> deleteAddress(st, r));
        // 关注店铺
        st.route(s, "/appcollection/selectAllShopCollection", r -> shopList(st, r));
        st.route(s, "/appcollection/addShopCollect", r -> followShop(st, r, true));
        st.route(s, "/appcollection/deleteCollectShop", r -> followShop(st, r, false));
        // 收藏商品
        st.route(s, "/appcollection/selectAllProCollection", r -> goodsList(st, r));
        st.route(s, "/appcollection/deleteCollect", r -> deleteGoods(st, r));
        // 浏览足迹
        st.route(s, "/commontbspu/browseFootstep", r -> footstep(st, r));
        // 商品详情页
        st.route(s, "/apptbsku/jumpToGoodsDetailH5", r -> detailUrl(st, r));
        st.route(s, "/h5/goods", r -> goodsPage(st, r, false));
        st.route(s, "/h5/collect", r -> goodsPage(st, r, true));
    }

    /** 个人中心/店铺页用:该用户是否关注了店铺 */
    public static boolean isShopFollowed(MallServer s, Store.User u, int shopId) {
        if (u == null) return false;
        MallState st = MallState.of(s);
        synchronized (st) {
            return st.of(u).shops.contains(shopId);
        }
    }

    // ---------- 收货地址 ----------
    static Map<String, Object> address(Address a, int userId) {
        if (a == null) return null;
        return Json.map("addressId", a.addressId, "userListId", userId, "addressProvince", a.province,
                "addressCity", a.city, "addressDistrict", a.district, "addressDtail", a.detail, "addressFull", a.full,
                "addressIsDefault", a.isDefault, "addressModifyTime", a.modifyTime, "receiverPhone", a.phone,
                "receiverPerson", a.person, "addressIsDeleted", 0);
    }

    static Object showAddress(MallState st, Req r) {
        Store.User u = r.needUser();
        List<Object> l = new ArrayList<>();
        for (Address a : st.of(u).addresses) {
            if (a.isDefault == 1) l.add(0, address(a, u.userListId));
            else l.add(address(a, u.userListId));
        }
        Map<String, Object> m = Json.ok();
        m.put("userAddress", l);
        return m;
    }

    static Object saveAddress(MallState st, Req r, boolean modify) {
        Store.User u = r.needUser();
        UserData d = st.of(u);
        Address a = null;
        if (modify && (a = d.address(r.intParam("addressId", 0))) == null) return Json.fail("地址不存在");
        String person = trim(r.param("receiverPerson")), phone = trim(r.param("receiverPhone")), detail = trim(r.param("addressDtail"));
        int p = r.intParam("addressProvince", 0), c = r.intParam("addressCity", 0), dis = r.intParam("addressDistrict", 0);
        if (person.isEmpty() || phone.isEmpty() || detail.isEmpty() || p == 0) return Json.fail("数据不完整");
        if (!phone.matches("1\\d{10}")) return Json.fail("手机号码格式不正确");
        if (a == null) {
            a = new Address();
            a.addressId = st.store.nextId();
            d.addresses.add(a);
        }
        a.person = person;
        a.phone = phone;
        a.province = p;
        a.city = c;
        a.district = dis;
        a.detail = detail;
        a.full = st.regionName(p, c, dis) + detail;
        a.modifyTime = System.currentTimeMillis();
        a.isDefault = "1".equals(trim(r.param("addressIsDefault"))) || d.addresses.size() == 1 ? 1 : 0;
        if (a.isDefault == 1) for (Address x : d.addresses) if (x != a) x.isDefault = 0;
        Map<String, Object> m = Json.ok();
        m.put("message", modify ? "地址已修改" : "地址已添加");
        return m;
    }

    static Object deleteAddress(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        Address a = d.address(r.intParam("addressId", 0));
        if (a == null) return Json.fail("地址不存在");
        d.addresses.remove(a);
        if (a.isDefault == 1 && !d.addresses.isEmpty()) d.addresses.get(0).isDefault = 1;
        Map<String, Object> m = Json.ok();
        m.put("message", "地址已删除");
        return m;
    }

    // ---------- 关注店铺 ----------
    static Object shopList(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        List<Object> l = new ArrayList<>();
        for (int id : Json.page(d.shops, r.intParam("pageNum", 1), r.intParam("pageSize", 10))) {
            Store.Shop sh = st.store.shop(id);
            if (sh == null) continue;
            int n = 0;
            for (Store.Spu p : st.store.spus) if (p.shopId == id) n++;
            l.add(Json.map("shopId", id, "shopInt1", "1".equals(sh.zoneId) ? 1 : 0, "shopImage", sh.logo,
                    "shopName", sh.name, "shopDes", "在售商品" + n + "件"));
        }
        Map<String, Object> m = Json.ok();
        m.put("shopList", l);
        return m;
    }

    static Object followShop(MallState st, Req r, boolean follow) {
        UserData d = st.of(r.needUser());
        Integer id = r.intParam("shopId", 0);
        if (st.store.shop(id) == null) return Json.fail("店铺不存在");
        if (follow == d.shops.contains(id)) return Json.fail(follow ? "已关注该店铺" : "未关注该店铺");
        if (follow) d.shops.add(0, id);
        else d.shops.remove(id);
        Map<String, Object> m = Json.ok();
        m.put("message", follow ? "关注成功" : "已取消关注");
        return m;
    }

    // ---------- 收藏商品 ----------
    static Object goodsList(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        List<Object> l = new ArrayList<>();
        for (int id : Json.page(d.goods, r.intParam("pageNum", 1), r.intParam("pageSize", 10))) {
            Store.Spu p = st.store.spu(id);
            if (p == null) continue;
            l.add(Json.map("spuId", id, "spuInt05", zone(p), "spuImage", p.image, "spuTitle", p.title,
                    "spuPrice", p.minPrice(), "spuPriceMax", p.maxPrice()));
        }
        Map<String, Object> m = Json.ok();
        m.put("spuList", l);
        return m;
    }

    static Object deleteGoods(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        Integer id = r.intParam("spuId", 0);
        if (!d.goods.remove(id)) return Json.fail("未收藏该商品");
        Map<String, Object> m = Json.ok();
        m.put("message", "已取消收藏");
        return m;
    }

    // ---------- 浏览足迹 ----------
    static Object footstep(MallState st, Req r) {
        UserData d = st.of(r.needUser());
        String zone = r.param("zoneId");
        List<Store.Spu> all = new ArrayList<>();
        for (int id : d.history) {
            Store.Spu p = st.store.spu(id);
            if (p != null && (zone == null || zone.isEmpty() || zone.equals(p.zoneId))) all.add(p);
        }
        List<Object> l = new ArrayList<>();
        for (Store.Spu p : Json.page(all, r.intParam("pageNum", 1), r.intParam("pageSize", 10)))
            l.add(Json.map("spuId", p.spuId, "spuTitle", p.title, "image", p.image,
                    "spuMaxPrice", p.maxPrice(), "spuMinPrice", p.minPrice()));
        Map<String, Object> m = Json.ok();
        m.put("tbSpus", l);
        return m;
    }

    // ---------- 商品详情 H5 ----------
    static String goodsUrl(Store.Spu p, String zoneId) {
        return "http://127.0.0.1:" + MallServer.PORT + "/h5/goods?spuId=" + p.spuId + "&zoneId="
                + (zoneId == null || zoneId.isEmpty() || "null".equals(zoneId) ? p.zoneId : zoneId);
    }

    /** 普通商品按 spuId,特惠商品按 skuId 找到商品,答详情页地址 */
    static Object detailUrl(MallState st, Req r) {
        Store.Spu p = st.store.spu(r.intParam("spuId", 0));
        if (p == null) {
            Store.Sku k = st.store.sku(r.intParam("skuId", 0));
            if (k != null) p = st.store.spu(k.spuId);
        }
        if (p == null) return Json.fail("商品不存在");
        Map<String, Object> m = Json.ok();
        m.put("url", goodsUrl(p, r.param("zoneId")));
        m.put("shopId", String.valueOf(p.shopId));
        m.put("spuId", String.valueOf(p.spuId));
        return m;
    }

    /** 商品详情页:登录用户看一次记一条足迹;收藏链接把商品加入收藏 */
    static Object goodsPage(MallState st, Req r, boolean collect) {
        Store.Spu p = st.store.spu(r.intParam("spuId", 0));
        if (p == null) return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>商品不存在</p></body></html>";
        Store.User u = r.user;
        String note = "";
        if (u != null) {
            UserData d = st.of(u);
            d.history.remove((Integer) p.spuId);
            d.history.add(0, p.spuId);
            if (collect && !d.goods.contains(p.spuId)) {
                d.goods.add(0, p.spuId);
                note = "已加入收藏";
            }
        }
        Store.Shop sh = st.store.shop(p.shopId);
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>商品详情</title></head><body>");
        b.append("<img src=\"").append(esc(p.image)).append("\" style=\"width:100%\" alt=\"\">");
        b.append("<h3 id=\"title\">").append(esc(p.title)).append("</h3><p>").append(esc(p.subTitle)).append("</p>");
        b.append("<p>已售 ").append(p.sales).append("</p><table>");
        for (Store.Sku k : p.skus)
            b.append("<tr><td>").append(esc(k.spec)).append("</td><td>¥").append(k.vipPrice).append("</td><td><s>¥")
                    .append(k.price).append("</s></td><td>").append(MallState.minNum(k)).append("件起购</td></tr>");
        b.append("</table>");
        if (sh != null)
            b.append("<p><a href=\"javascript:android.shopid('").append(sh.shopId).append("')\">").append(esc(sh.name)).append("</a></p>");
        if (u == null) {
            b.append("<p><a id=\"collect\" href=\"javascript:android.login()\">登录后收藏</a></p>");
        } else if (st.of(u).goods.contains(p.spuId)) {
            b.append("<p id=\"collect\">").append(note.isEmpty() ? "已收藏" : note).append("</p>");
        } else {
            b.append("<p><a id=\"collect\" href=\"/h5/collect?spuId=").append(p.spuId).append("&amp;zoneId=")
                    .append(esc(p.zoneId)).append("&amp;token=").append(URLEncoder.encode(u.token, StandardCharsets.UTF_8))
                    .append("\">收藏商品</a></p>");
        }
        b.append("<p><a href=\"javascript:android.kefuid('").append(esc(p.zoneId)).append("')\">联系客服</a></p>");
        return b.append("</body></html>").toString();
    }

    static int zone(Store.Spu p) {
        try {
            return Integer.parseInt(p.zoneId);
        } catch (Exception e) {
            return 3;
        }
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
