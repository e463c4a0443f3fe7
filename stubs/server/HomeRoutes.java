// Stand-in mall server (替身服务器): HomeRoutes, the home page endpoints of the stand-in server.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 替身服务器(stand-in mall server):首页与健康专区首页——轮播、广告、活动、精选商品,分享链接与分享页 */
public class HomeRoutes {
    public static void register(MallServer s) {
        Store st = s.store;
        // 首页轮播
        s.get("/addIndexBanner", r -> {
            Map<String, Object> m = Json.ok();
            m.put("images", banners(st, 1, zone(r), "imageUrl"));
            return m;
        });
        // 首页广告图
        s.get("/addIndexadImages", r -> {
            Map<String, Object> m = Json.ok();
            m.put("adImages", banners(st, 2, zone(r), "adImage"));
            return m;
        });
        // 首页活动:导航图标与专区展示
        s.get("/queryactivityforqc", r -> {
            Map<String, Object> m = Json.ok();
            m.put("navigationList", navigation(st, zone(r)));
            m.put("avViewList", avView(st, zone(r)));
            return m;
        });
        // 健康专区首页:轮播、导航、专区展示
        s.get("/health/homepagedate", r -> {
            String zone = r.param("zoneId") == null ? "1" : zone(r);
            Map<String, Object> m = Json.ok();
            m.put("images", banners(st, 1, zone, "imageUrl"));
            m.put("navigationList", navigation(st, zone));
            m.put("avViewList", avView(st, zone));
            return m;
        });
        // 精选商品(分页)
        s.get("/commontbspu/selcompanyculling", r -> {
            Map<String, Object> m = Json.ok();
            m.put("tbSpus", activityGoods(st, r));
            return m;
        });
        s.get("/health/selcompanyculling", r -> {
            Map<String, Object> m = Json.ok();
            m.put("tbSpusView", activityGoods(st, r));
            return m;
        });
        // 分享 App
        s.get("/share/posterSharing", r -> {
            Map<String, Object> m = Json.ok();
            m.put("title", "商采通 企业采购商城");
            m.put("url", "http://127.0.0.1:" + s.port + "/share/app" + (r.user == null ? "" : "?inviter=" + r.user.userListId));
            return m;
        });
        // 分享商品
        s.get("/share/goodsDetailShare", r -> {
            Store.Spu p = st.spu(r.intParam("spuId", 0));
            if (p == null) return Json.fail("商品不存在");
            Map<String, Object> m = Json.ok();
            m.put("title", p.title);
            m.put("subTitle", p.subTitle);
            m.put("url", "http://127.0.0.1:" + s.port + "/share/goods?spuId=" + p.spuId + "&zoneId=" + p.zoneId);
            m.put("goodsImage", "http://127.0.0.1:" + s.port + p.image);
            return m;
        });
        // 分享出去的页面
        s.get("/share/app", r -> page("商采通", "<h2>商采通 企业采购商城</h2><p>办公用品、食品饮料、日用百货一站采购。</p>"));
        s.get("/share/goods", r -> {
            Store.Spu p = st.spu(r.intParam("spuId", 0));
            if (p == null) return page("商品不存在", "<p>商品不存在或已下架</p>");
            return page(p.title, "<img src='" + p.image + "' width='200'><h2>" + esc(p.title) + "</h2><p>" + esc(p.subTitle)
                    + "</p><p>¥" + Json.money(p.minPrice()) + " 起</p><p>打开商采通 App 查看详情</p>");
        });
    }

    static String zone(Req r) {
        String z = r.param("zoneId");
        return z == null || z.isEmpty() ? "3" : z;
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>"
                + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    /** 轮播(kind 1)或广告(kind 2),图片字段名由调用方给 */
    static List<Object> banners(Store st, int kind, String zone, String imageKey) {
        List<Object> out = new ArrayList<>();
        synchronized (st) {
            for (Store.Banner b : st.banners) {
                if (b.kind != kind || !b.zoneId.equals(zone)) continue;
                Store.Activity a = st.activity(b.activityId);
                out.add(Json.map(imageKey, b.image, "shopId", b.shopId, "spuId", b.spuId, "skuId", b.skuId,
                        "activityId", b.activityId, "activityName", a == null ? "" : a.name));
            }
        }
        return out;
    }

    static List<Object> navigation(Store st, String zone) {
        List<Object> out = new ArrayList<>();
        synchronized (st) {
            for (Store.Activity a : st.activities) {
                if (a.kind == 1 && a.zoneId.equals(zone)) {
                    out.add(Json.map("activityId", a.activityId, "activityName", a.name, "activityImage", a.logo, "activitylogo", a.logo));
                }
            }
        }
        return out;
    }

    /** 专区展示:allImage 是活动里商品的图,randomImage 随机取一张 */
    static List<Object> avView(Store st, String zone) {
        List<Object> out = new ArrayList<>();
        synchronized (st) {
            for (Store.Activity a : st.activities) {
                if (a.kind != 2 || !a.zoneId.equals(zone)) continue;
                List<String> imgs = new ArrayList<>();
                for (int id : a.spuIds) {
                    Store.Spu p = st.spu(id);
                    if (p != null) imgs.add(p.image);
                }
                out.add(Json.map("activityId", a.activityId, "activityName", a.name, "activitySubhead", a.subhead,
                        "allImage", imgs, "randomImage", imgs.isEmpty() ? a.logo : imgs.get(st.randomInt(imgs.size()))));
            }
        }
        return out;
    }

    static List<Object> activityGoods(Store st, Req r) {
        Store.Activity a = st.activity(r.intParam("activityId", 0));
        List<Store.Spu> all = new ArrayList<>();
        if (a != null) {
            for (int id : a.spuIds) {
                Store.Spu p = st.spu(id);
                if (p != null) all.add(p);
            }
        }
        return GoodsRoutes.items(Json.page(all, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
    }
}
