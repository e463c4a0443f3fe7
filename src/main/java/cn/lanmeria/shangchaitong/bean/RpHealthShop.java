/*
 * Holds one page of products found inside a shop, together with that shop's name. Each entry has
 * an id, a title, an image string, a max and a min price, and the int line described on
 * SpuListBean. line starts at 0, the two-column case, until setLine changes it. SpuListBean is
 * also the base class of RpHealthTypeSearch.SpuListBean, so adding or renaming a field here
 * changes that type too.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/** 店铺内搜索商品(分页) */
public class RpHealthShop {
    private int code;
    private String message;
    private ShopBean shop;
    private List<SpuListBean> spuList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public List<SpuListBean> getSpuList() {
        return spuList;
    }

    public void setSpuList(List<SpuListBean> spuList) {
        this.spuList = spuList;
    }

    public static class ShopBean {
        private String shopName;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }

    /** line 只在本地用: 0 双列卡片, 1 单列 */
    public static class SpuListBean {
        private int spuId;
        private String spuTitle;
        private String image;
        /**
         * Prices are double, so decimal amounts are stored as the nearest binary fraction; for
         * example 0.1 + 0.2 gives 0.30000000000000004 if values are added and printed unformatted.
         * Nothing here checks that spuMinPrice is not above spuMaxPrice.
         */
        private double spuMaxPrice;
        private double spuMinPrice;
        private int line;

        public int getSpuId() {
            return spuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public String getSpuTitle() {
            return spuTitle;
        }

        public void setSpuTitle(String spuTitle) {
            this.spuTitle = spuTitle;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public double getSpuMaxPrice() {
            return spuMaxPrice;
        }

        public void setSpuMaxPrice(double spuMaxPrice) {
            this.spuMaxPrice = spuMaxPrice;
        }

        public double getSpuMinPrice() {
            return spuMinPrice;
        }

        public void setSpuMinPrice(double spuMinPrice) {
            this.spuMinPrice = spuMinPrice;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }
    }
}
