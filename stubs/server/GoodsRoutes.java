// Stand-in mall server (替身服务器): GoodsRoutes, the category, search and shop endpoints of the stand-in server.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** 替身服务器(stand-in mall server):分类、分类商品、活动商品、搜索与热搜、店铺信息与店内商品 */
public class GoodsRoutes {

    public static void register(MallServer s) {
        Store st = s.store;
        // 一级分类
        s.get("/apptbcategory/queryintoclassify", r -> {
            String zone = HomeRoutes.zone(r);
            int parent = r.intParam("categoryParentId", 0);
            List<Object> list = new ArrayList<>();
            synchronized (st) {
                for (Store.Category c : st.categories) if (c.parentId == parent && c.zoneId.equals(zone)) list.add(category(st, c));
            }
            Map<String, Object> m = Json.ok();
            m.put("firstTbCategorys", list);
            return m;
        });
        // 某一级分类下:二级分组及其三级分类
        s.get("/apptbcategory/queryintootherclassify", r -> {
            int parent = r.intParam("categoryParentId", 0);
            List<Object> groups = new ArrayList<>();
            synchronized (st) {
                for (Store.Category g : st.categories) {
                    if (g.parentId != parent || parent == 0) continue;
                    List<Object> subs = new ArrayList<>();
                    for (Store.Category c : st.categories) if (c.parentId == g.id) subs.add(category(st, c));
                    groups.add(Json.map("tbCategoryName", g.name, "cateGorysId", g.id, "tbCategorys", subs));
                }
            }
            Map<String, Object> m = Json.ok();
            m.put("tbCategorysList", groups);
            return m;
        });
        // 分类商品
        s.get("/commontbspu/selectSpuBycateGorysId", r -> {
            int id = r.intParam("cateGorysId", 0);
            Set<Integer> cats = st.category(id) == null ? Set.of() : st.categoryTree(id);
            List<Store.Spu> l = query(st, r, p -> cats.contains(p.categoryId), first(r, "keyWords", "keywords", "keyword"));
            Map<String, Object> m = Json.ok();
            m.put("spuList", items(page(l, r)));
            return m;
        });
        // 活动商品
        s.get("/commontbspu/searchGoodsForActivity", r -> {
            Store.Activity a = st.activity(r.intParam("activityId", 0));
            Map<String, Object> m = Json.ok();
            if (a == null) {
                m = Json.fail("活动不存在");
                m.put("activityName", "");
                return m;
            }
            List<Store.Spu> l = query(st, r, p -> a.spuIds.contains(p.spuId), first(r, "keywords", "keyWords", "keyword"));
            m.put("activityName", a.name);
            m.put("spuList", items(page(l, r)));
            return m;
        });
        // 热搜词
        s.get("/appsearchHot", r -> {
            Map<String, Object> m = Json.ok();
            List<Object> data = new ArrayList<>();
            data.add(Json.map("parentName", "热门搜索", "childName", st.hot(HomeRoutes.zone(r), 10)));
            m.put("data", data);
            return m;
        });
        // 搜索
        s.get("/spuSearch/spuSearchText", r -> {
            String word = first(r, "keyword", "keywords", "keyWords");
            String zone = HomeRoutes.zone(r);
            if (r.intParam("pageNum", 1) <= 1) st.countSearch(zone, word);
            List<Store.Spu> l = query(st, r, p -> true, word);
            Map<String, Object> m = Json.ok();
            m.put("spuList", items(page(l, r)));
            return m;
        });
        // 店铺信息(含当前用户是否关注、关注人数)
        s.get("/shop/getShopInfo", r -> {
            Store.Shop shop = st.shop(r.intParam("shopId", 0));
            if (shop == null) return Json.fail("店铺不存在");
            int fans = 0;
            for (Store.User u : new ArrayList<>(st.users)) if (AddressRoutes.isShopFollowed(s, u, shop.shopId)) fans++;
            Map<String, Object> sh = Json.map("shopId", shop.shopId, "shopName", shop.name, "shopImage", shop.logo,
                    "shopDes", shop.name + ",正品保障", "shopFocus", fans, "shopLevel", 5, "shopIsEnable", 1,
                    "shopInt1", r.user != null && AddressRoutes.isShopFollowed(s, r.user, shop.shopId) ? 1 : 0);
            Map<String, Object> m = Json.ok();
            m.put("shop", sh);
            return m;
        });
        // 店内商品
        s.get("/shop/searchGoodsInShop", r -> {
            Store.Shop shop = st.shop(r.intParam("shopId", 0));
            if (shop == null) return Json.fail("店铺不存在");
            List<Store.Spu> l = query(st, r, p -> p.shopId == shop.shopId, first(r, "keywords", "keyWords", "keyword"));
            Map<String, Object> m = Json.ok();
            m.put("shop", Json.map("shopId", shop.shopId, "shopName", shop.name, "shopImage", shop.logo));
            m.put("spuList", items(page(l, r)));
            return m;
        });
    }

    static Map<String, Object> category(Store st, Store.Category c) {
        boolean parent = false;
        for (Store.Category x : st.categories) if (x.parentId == c.id) parent = true;
        return Json.map("cateGorysId", c.id, "categorysName", c.name, "categoryParentId", c.parentId,
                "categoryIsParent", parent ? 1 : 0, "categorysSort", c.id, "categotysStatus", 1, "categoryImage", c.image,
                "zoneId", Integer.parseInt(c.zoneId));
    }

    static String first(Req r, String... names) {
        for (String n : names) if (r.param(n) != null) return r.param(n);
        return null;
    }

    /**
     * 按条件筛商品:专区(有 zoneId 时)、关键词(标题/副标题/分类名)、价格区间(按展示的最低价),
     * 再按 sortStr(sales 销量 / price 价格 / 其余综合)与 sort(1 升序 2 降序)排序。
     */
    static List<Store.Spu> query(Store st, Req r, Predicate<Store.Spu> where, String keyword) {
        String zone = r.param("zoneId");
        String kw = keyword == null ? "" : keyword.trim().toLowerCase();
        double min = r.dblParam("spuMinPrice", -1), max = r.dblParam("spuMaxPrice", -1);
        List<Store.Spu> out = new ArrayList<>();
        synchronized (st) {
            for (Store.Spu p : st.spus) {
                // 店内商品只按店铺筛(店铺页传的 zoneId 不一定是该店的专区)
                if (zone != null && !zone.isEmpty() && !zone.equals(p.zoneId) && r.param("shopId") == null) continue;
                if (!where.test(p)) continue;
                double price = p.minPrice();
                if (min >= 0 && price < min || max >= 0 && price > max) continue;
                if (!kw.isEmpty()) {
                    Store.Category c = st.category(p.categoryId);
                    String text = (p.title + " " + p.subTitle + " " + (c == null ? "" : c.name)).toLowerCase();
                    if (!text.contains(kw)) continue;
                }
                out.add(p);
            }
        }
        String k = r.param("sortStr") == null ? "" : r.param("sortStr").toLowerCase();
        Comparator<Store.Spu> c;
        if (k.contains("sale") || k.contains("sell") || k.contains("volume")) c = Comparator.comparingInt(p -> p.sales);
        else if (k.contains("price")) c = Comparator.comparingDouble(Store.Spu::minPrice);
        else if (k.contains("time") || k.contains("new")) c = Comparator.comparingLong(p -> p.createTime);
        else c = Comparator.comparingInt(p -> p.spuId);
        if (r.intParam("sort", 1) == 2) c = c.reversed();
        out.sort(c.thenComparingInt(p -> p.spuId));
        return out;
    }

    static <T> List<T> page(List<T> all, Req r) {
        return Json.page(all, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /** 商品列表项,各列表 bean 共用的字段 */
    static List<Object> items(List<Store.Spu> l) {
        List<Object> out = new ArrayList<>();
        for (Store.Spu p : l) {
            out.add(Json.map("spuId", p.spuId, "spuTitle", p.title, "spuSubtitle", p.subTitle, "image", p.image,
                    "spuMinPrice", Json.money(p.minPrice()), "spuMaxPrice", Json.money(p.maxPrice()), "spuSales", p.sales,
                    "shopId", p.shopId, "zoneId", p.zoneId));
        }
        return out;
    }
}
