// Stand-in mall server (替身服务器): Store, the in-memory data of the stand-in server.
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
        public int userLevel;      // 0 普通用户 1 专区用户 2 vip用户
        public int userInfoInt1;   // 审核状态:0 未提交 1 审核中 2 专区审核中 99 未通过 100 通过
        public int adminId;        // 专属客服
        public String companyName;
    }

    public static class Admin {
        public int adminId;
        public String nickname, image, phone, str3 /*专长*/, str4 /*从业年限*/, str8 /*评分*/;
        public int int2 /*服务人数*/;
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

    // ---------- 聊天 ----------
    public final List<String> chatMessages = new ArrayList<>();

    /** 聊天 token -> "user<id>" / "admin<id>",无效为 null */
    public synchronized String chatIdByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.chatToken)) return "user" + u.userListId;
        for (Admin a : admins) if (token.equals(a.chatToken)) return "admin" + a.adminId;
        return null;
    }

    /** 用户只与客服、客服只与用户对话 */
    public synchronized boolean chatAllowed(String from, String to) {
        if (to == null) return false;
        try {
            if (from.startsWith("user") && to.startsWith("admin")) return admin(Integer.parseInt(to.substring(5))) != null;
            if (from.startsWith("admin") && to.startsWith("user")) return userById(Integer.parseInt(to.substring(4))) != null;
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    public synchronized void chatLog(String json) {
        chatMessages.add(json);
    }

    // ---------- 首页:活动、轮播、广告、热搜、版本 ----------
    public static class Activity {
        public int activityId;
        public String name, subhead, logo, zoneId;
        public int kind;                 // 1 导航图标 2 专区展示 3 精选商品
        public List<Integer> spuIds = new ArrayList<>();
    }

    /** 轮播图(kind 1)与广告图(kind 2),指向店铺/商品/SKU/活动之一 */
    public static class Banner {
        public String image, zoneId;
        public int kind, shopId, spuId, skuId, activityId;
    }

    /** 最新版本记录 */
    public static class Version {
        public int versionCode;
        public String versionName, downloadUrl;
        public int isforcedUpdating;     // 0 可选更新 1 强制更新
    }

    /** 已发出的短信验证码;what 0 登录 1 注册 2 找回密码 */
    public static class Sms {
        public String phone, code;
        public int what;
        public long time;
        public boolean used;
    }

    public final List<Activity> activities = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final Map<String, Map<String, Integer>> hotWords = new HashMap<>();
    public final List<Sms> sms = new ArrayList<>();
    /** 注册第一步验证过的手机号 -> 密码 */
    public final Map<String, String> verifiedPhones = new HashMap<>();
    public Version version = new Version();
    private final java.util.Random random = new java.util.Random();

    public synchronized Activity activity(int id) {
        for (Activity a : activities) if (a.activityId == id) return a;
        return null;
    }

    /** 测试可改最新版本记录 */
    public synchronized void setVersion(int versionCode, String downloadUrl, int isforcedUpdating) {
        Version v = new Version();
        v.versionCode = versionCode;
        v.versionName = "1." + versionCode;
        v.downloadUrl = downloadUrl;
        v.isforcedUpdating = isforcedUpdating;
        version = v;
    }

    /** 发验证码:生成、保存并打日志(短信网关不可得) */
    public synchronized String sendCode(String phone, int what) {
        Sms s = new Sms();
        s.phone = phone;
        s.what = what;
        s.code = String.format("%06d", random.nextInt(1000000));
        s.time = System.currentTimeMillis();
        sms.add(s);
        System.out.println("[短信] " + phone + " 验证码 " + s.code + " (what=" + what + ")");
        return s.code;
    }

    /** 该手机号最近一次发出的验证码,没有为 null */
    public synchronized String lastCode(String phone) {
        Sms s = lastSms(phone);
        return s == null ? null : s.code;
    }

    public synchronized Sms lastSms(String phone) {
        for (int i = sms.size() - 1; i >= 0; i--) if (sms.get(i).phone.equals(phone)) return sms.get(i);
        return null;
    }

    /** 核对验证码:须是该手机号最近一次、未用过、10 分钟内、用途相符(what<0 不限)的;通过即作废 */
    public synchronized Sms useCode(String phone, String code, int what) {
        Sms s = phone == null ? null : lastSms(phone);
        if (s == null || s.used || code == null || !s.code.equals(code.trim())) return null;
        if (what >= 0 && s.what != what) return null;
        if (System.currentTimeMillis() - s.time > 10 * 60 * 1000L) return null;
        s.used = true;
        return s;
    }

    /** 登录:没有 token 时发一个(同一用户多处登录共用);logout 作废 */
    public synchronized User login(User u) {
        if (u.token == null) u.token = newToken();
        return u;
    }

    public synchronized void logout(User u) {
        u.token = null;
        u.chatToken = null;
    }

    public synchronized User addUser(String phone, String password) {
        User u = new User();
        u.userListId = nextId();
        u.phone = phone;
        u.password = password;
        u.nickname = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        u.adminId = admins.isEmpty() ? 0 : admins.get(0).adminId;
        users.add(u);
        return u;
    }

    /** 记一次搜索,热搜按次数排 */
    public synchronized void countSearch(String zoneId, String word) {
        if (word == null || word.trim().isEmpty()) return;
        hotWords.computeIfAbsent(zoneId, k -> new java.util.LinkedHashMap<>()).merge(word.trim(), 1, Integer::sum);
    }

    public synchronized List<String> hot(String zoneId, int n) {
        List<Map.Entry<String, Integer>> l = new ArrayList<>(hotWords.getOrDefault(zoneId, new HashMap<>()).entrySet());
        l.sort((a, b) -> b.getValue() - a.getValue());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < l.size() && i < n; i++) out.add(l.get(i).getKey());
        return out;
    }

    public synchronized int randomInt(int bound) {
        return random.nextInt(bound);
    }

    /** 某分类及其所有下级分类的 id */
    public synchronized java.util.Set<Integer> categoryTree(int id) {
        java.util.Set<Integer> ids = new java.util.HashSet<>();
        ids.add(id);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (Category c : categories) if (ids.contains(c.parentId) && ids.add(c.id)) grew = true;
        }
        return ids;
    }
}
