package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** 替身服务器(stand-in mall server):全部状态在内存中,种子数据在构造时用代码建出 */
public class Store {

    public static class User {
        public int userListId;
        public String phone, password, nickname, headImg, token, chatToken;
        public int userLevel;      // 0 普通 1 企业 2 会员
        public int userInfoInt1;   // 企业/专区申请状态
        public int adminId;        // 专属客服
        public String companyName;
    }

    public static class Admin {
        public int adminId;
        public String nickname, image, phone, str3 /*专长*/, str4, str8 /*评分*/;
        public int int2 /*从业年限*/;
        public int serviceType;
        public String token, chatToken;
    }

    public static class Shop {
        public int shopId;
        public String name, logo, zoneId;
    }

    public static class Category {
        public int id, parentId;
        public String name, image, zoneId;
    }

    public static class Spu {
        public int spuId, shopId, categoryId, sales;
        public String title, subTitle, image, zoneId;
        public long createTime;
        public List<Sku> skus = new ArrayList<>();

        public double minPrice() {
            double m = Double.MAX_VALUE;
            for (Sku k : skus) m = Math.min(m, k.price);
            return skus.isEmpty() ? 0 : m;
        }

        public double maxPrice() {
            double m = 0;
            for (Sku k : skus) m = Math.max(m, k.price);
            return m;
        }
    }

    public static class Sku {
        public int skuId, spuId, shopId;
        public String title, image, spec;
        public double vipPrice, price;
        public int int2, int3;     // 起购数量规则(购物车读作 skuInt2/skuInt3)
        public int stock;
    }

    public final List<User> users = new ArrayList<>();
    public final List<Admin> admins = new ArrayList<>();
    public final List<Shop> shops = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Spu> spus = new ArrayList<>();
    private int ids = 1000;

    public Store() {
        Seed.fill(this);
    }

    public synchronized int nextId() {
        return ++ids;
    }

    public synchronized String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized User userByToken(String token) {
        if (token == null) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    public synchronized User userByPhone(String phone) {
        if (phone == null) return null;
        for (User u : users) if (phone.equals(u.phone)) return u;
        return null;
    }

    public synchronized User userById(int id) {
        for (User u : users) if (u.userListId == id) return u;
        return null;
    }

    public synchronized Spu spu(int id) {
        for (Spu s : spus) if (s.spuId == id) return s;
        return null;
    }

    public synchronized Sku sku(int id) {
        for (Spu s : spus) for (Sku k : s.skus) if (k.skuId == id) return k;
        return null;
    }

    public synchronized Shop shop(int id) {
        for (Shop s : shops) if (s.shopId == id) return s;
        return null;
    }

    public synchronized Admin admin(int id) {
        for (Admin a : admins) if (a.adminId == id) return a;
        return null;
    }

    public synchronized Category category(int id) {
        for (Category c : categories) if (c.id == id) return c;
        return null;
    }
}
