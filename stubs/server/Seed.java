// Stand-in mall server (替身服务器): Seed, the seed data of the stand-in server, made in code.
package server;

/** 替身服务器(stand-in mall server):启动时用代码建出的种子数据 */
class Seed {

    static void fill(Store st) {
        // 客服
        admin(st, 1, "小商", "办公用品", "4.8", 5, 3);
        admin(st, 2, "小康", "营养保健", "4.9", 8, 3);
        // 演示用户
        Store.User u = new Store.User();
        u.userListId = 1;
        u.phone = "13800000000";
        u.password = "123456";
        u.nickname = "演示用户";
        u.headImg = "/upload/head/1.png";
        u.userLevel = 2;
        u.userInfoInt1 = 100;
        u.adminId = 1;
        u.companyName = "商采通演示公司";
        st.users.add(u);
        // 店铺
        shop(st, 1, "商采通自营", "3");
        shop(st, 2, "文具优选店", "3");
        shop(st, 3, "百货便利店", "3");
        shop(st, 4, "康宁健康馆", "1");
        // 分类(三级:左栏一级,右栏二级分组,分组下三级)
        cat(st, "3", 1, "办公用品", 11, "纸张本册", 111, "复印纸", 112, "笔记本");
        cat(st, "3", 1, "办公用品", 12, "书写工具", 121, "中性笔", 122, "白板笔");
        cat(st, "3", 2, "食品饮料", 21, "休闲零食", 211, "坚果", 212, "饼干");
        cat(st, "3", 2, "食品饮料", 22, "饮用水", 221, "瓶装水", 222, "桶装水");
        cat(st, "3", 3, "日用百货", 31, "清洁用品", 311, "洗洁精", 312, "洗手液");
        cat(st, "3", 3, "日用百货", 32, "纸品湿巾", 321, "抽纸", 322, "湿巾");
        cat(st, "1", 4, "营养保健", 41, "维生素", 411, "复合维生素", 412, "维生素C");
        cat(st, "1", 4, "营养保健", 42, "蛋白营养", 421, "蛋白粉", 422, "鱼油");
        cat(st, "1", 5, "医疗器械", 51, "家用器械", 511, "血压计", 512, "体温计");
        // 商品:spuId, 店铺, 三级分类, 名称, 副标题, 两个规格, 价格, 销量
        spu(st, 101, 2, 111, "A4复印纸 70g", "500张/包 办公打印", "5包", "8包", 99.0, 150.0, 320);
        spu(st, 102, 2, 112, "螺旋笔记本 B5", "加厚 80页", "单本", "5本装", 6.5, 28.0, 210);
        spu(st, 103, 2, 121, "中性笔 0.5mm 黑色", "12支/盒", "1盒", "3盒", 18.0, 50.0, 540);
        spu(st, 104, 1, 122, "白板笔 可擦", "10支装 红蓝黑", "10支", "20支", 22.0, 40.0, 95);
        spu(st, 105, 1, 211, "每日坚果 混合装", "30袋/箱", "15袋", "30袋", 69.0, 129.0, 410);
        spu(st, 106, 3, 212, "苏打饼干 原味", "1kg 整箱", "1kg", "2kg", 25.0, 46.0, 180);
        spu(st, 107, 1, 221, "天然矿泉水 550ml", "24瓶/箱", "1箱", "3箱", 36.0, 99.0, 760);
        spu(st, 108, 3, 222, "桶装饮用水 18.9L", "送水上门", "1桶", "5桶", 20.0, 95.0, 130);
        spu(st, 109, 3, 311, "洗洁精 1.5kg", "食品级 去油", "1瓶", "4瓶", 15.9, 58.0, 260);
        spu(st, 110, 1, 312, "洗手液 500ml", "抑菌 清香", "1瓶", "6瓶", 19.9, 99.0, 300);
        spu(st, 111, 3, 321, "抽纸 3层120抽", "24包/箱", "1箱", "2箱", 45.0, 86.0, 880);
        spu(st, 112, 2, 322, "湿巾 80片", "加厚 无酒精", "3包", "10包", 19.0, 59.0, 150);
        spu(st, 113, 2, 111, "A3复印纸 80g", "500张/包", "1包", "5包", 36.0, 170.0, 88);
        spu(st, 114, 1, 211, "开心果 500g", "原味 大颗粒", "1袋", "3袋", 42.0, 118.0, 230);
        spu(st, 201, 4, 411, "复合维生素片", "100片/瓶", "1瓶", "3瓶", 88.0, 238.0, 120);
        spu(st, 202, 4, 412, "维生素C泡腾片", "20片/管", "1管", "5管", 29.0, 129.0, 200);
        spu(st, 203, 4, 421, "乳清蛋白粉 900g", "香草味", "1罐", "2罐", 268.0, 498.0, 60);
        spu(st, 204, 4, 422, "深海鱼油软胶囊", "100粒/瓶", "1瓶", "3瓶", 98.0, 268.0, 75);
        spu(st, 205, 4, 511, "电子血压计 上臂式", "家用 语音播报", "标准款", "语音款", 159.0, 219.0, 45);
        spu(st, 206, 4, 512, "电子体温计", "30秒快测", "1支", "2支", 25.0, 45.0, 310);
        // 活动:种类 1 导航图标 2 专区展示 3 精选商品
        act(st, 1, "3", 1, "办公文具", "开学季办公好物", 101, 102, 103, 104, 113);
        act(st, 2, "3", 1, "休闲零食", "下午茶必备", 105, 106, 114);
        act(st, 3, "3", 1, "清洁日用", "干净每一天", 109, 110, 111, 112);
        act(st, 4, "3", 3, "精选推荐", "为你精选", 101, 103, 105, 107, 109, 111, 102, 104, 106, 108, 110, 112, 113, 114);
        act(st, 5, "3", 2, "办公专区", "纸笔一站购齐", 101, 102, 113);
        act(st, 6, "3", 2, "茶水间", "饮水零食", 105, 107, 108);
        act(st, 7, "3", 2, "保洁专区", "清洁消杀", 109, 110);
        act(st, 8, "3", 2, "纸品专区", "抽纸湿巾", 111, 112);
        act(st, 9, "3", 2, "爆款直降", "限时低价", 103, 106, 114, 107);
        act(st, 10, "3", 2, "新品上架", "抢先体验", 113, 114);
        act(st, 11, "3", 2, "整箱批发", "量大从优", 107, 111, 108);
        act(st, 21, "1", 1, "营养补充", "每日维生素", 201, 202);
        act(st, 22, "1", 1, "健身蛋白", "增肌必备", 203, 204);
        act(st, 23, "1", 1, "家庭器械", "居家监测", 205, 206);
        act(st, 25, "1", 3, "健康推荐", "为你推荐", 201, 202, 203, 204, 205, 206);
        act(st, 26, "1", 2, "今日特惠", "健康好价", 201, 203, 205);
        act(st, 27, "1", 2, "免疫力", "维C 鱼油", 202, 204);
        act(st, 28, "1", 2, "居家监测", "血压体温", 205, 206);
        act(st, 29, "1", 2, "运动营养", "蛋白补给", 203, 204);
        // 轮播(kind 1)与广告(kind 2)
        banner(st, 1, "3", "/upload/banner/1.png", 0, 105, 0, 0);
        banner(st, 1, "3", "/upload/banner/2.png", 0, 0, 0, 5);
        banner(st, 1, "3", "/upload/banner/3.png", 2, 0, 0, 0);
        banner(st, 2, "3", "/upload/ad/1.png", 0, 0, 0, 9);
        banner(st, 1, "1", "/upload/banner/4.png", 0, 0, 0, 26);
        banner(st, 1, "1", "/upload/banner/5.png", 4, 0, 0, 0);
        banner(st, 1, "1", "/upload/banner/6.png", 0, 201, 0, 0);
        banner(st, 2, "1", "/upload/ad/2.png", 4, 0, 0, 0);
        // 热搜词(带初始次数)
        String[][] hot = {{"3", "复印纸", "矿泉水", "中性笔", "抽纸", "坚果"}, {"1", "维生素", "蛋白粉", "血压计"}};
        for (String[] h : hot) {
            for (int i = 1; i < h.length; i++) st.hotWords.computeIfAbsent(h[0], k -> new java.util.LinkedHashMap<>()).put(h[i], 10 - i);
        }
        // 最新版本与 App 的 versionCode 1 相同:默认不提示更新
        st.setVersion(1, "http://127.0.0.1:" + MallServer.PORT + "/download/shangchaitong.apk", 0);
    }

    private static void admin(Store st, int id, String name, String skill, String rate, int years, int type) {
        Store.Admin a = new Store.Admin();
        a.adminId = id;
        a.nickname = name;
        a.image = "/upload/admin/" + id + ".png";
        a.phone = "4008000" + (100 + id);
        a.str3 = skill;
        a.str4 = years + "年";
        a.str8 = rate;
        a.int2 = years * 120;
        a.serviceType = type;
        a.token = "admin-token-" + id;
        a.chatToken = "admin-chat-" + id;
        st.admins.add(a);
    }

    private static void shop(Store st, int id, String name, String zone) {
        Store.Shop s = new Store.Shop();
        s.shopId = id;
        s.name = name;
        s.logo = "/upload/shop/" + id + ".png";
        s.zoneId = zone;
        st.shops.add(s);
    }

    private static void cat(Store st, String zone, int id1, String n1, int id2, String n2, int id3, String n3, int id4, String n4) {
        int[] ids = {id1, id2, id3, id4};
        String[] names = {n1, n2, n3, n4};
        int[] parents = {0, id1, id2, id2};
        for (int i = 0; i < 4; i++) {
            if (st.category(ids[i]) != null) continue;
            Store.Category c = new Store.Category();
            c.id = ids[i];
            c.parentId = parents[i];
            c.name = names[i];
            c.image = "/upload/category/" + ids[i] + ".png";
            c.zoneId = zone;
            st.categories.add(c);
        }
    }

    private static void act(Store st, int id, String zone, int kind, String name, String sub, int... spuIds) {
        Store.Activity a = new Store.Activity();
        a.activityId = id;
        a.zoneId = zone;
        a.kind = kind;
        a.name = name;
        a.subhead = sub;
        a.logo = "/upload/activity/" + id + ".png";
        for (int s : spuIds) a.spuIds.add(s);
        st.activities.add(a);
    }

    private static void banner(Store st, int kind, String zone, String image, int shopId, int spuId, int skuId, int activityId) {
        Store.Banner b = new Store.Banner();
        b.kind = kind;
        b.zoneId = zone;
        b.image = image;
        b.shopId = shopId;
        b.spuId = spuId;
        b.skuId = skuId;
        b.activityId = activityId;
        st.banners.add(b);
    }

    private static void spu(Store st, int id, int shopId, int catId, String title, String sub, String spec1, String spec2,
                            double p1, double p2, int sales) {
        Store.Spu s = new Store.Spu();
        s.spuId = id;
        s.shopId = shopId;
        s.categoryId = catId;
        s.title = title;
        s.subTitle = sub;
        s.image = "/upload/goods/" + id + ".png";
        s.zoneId = st.category(catId).zoneId;
        s.sales = sales;
        s.createTime = 1700000000000L + id * 86400000L;
        String[] specs = {spec1, spec2};
        double[] prices = {p1, p2};
        for (int i = 0; i < 2; i++) {
            Store.Sku k = new Store.Sku();
            k.skuId = id * 10 + i + 1;
            k.spuId = id;
            k.shopId = shopId;
            k.spec = specs[i];
            k.title = title + " " + specs[i];
            k.image = s.image;
            k.price = prices[i];
            k.vipPrice = Math.round(prices[i] * 90) / 100.0;
            k.int2 = i == 0 ? 1 : 2;   // 起购数量
            k.int3 = 1;                // 递增数量
            k.stock = 200;
            s.skus.add(k);
        }
        st.spus.add(s);
    }
}
