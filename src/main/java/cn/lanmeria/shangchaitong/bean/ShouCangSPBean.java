/*
 * Holds the favorite-products reply: a code, a message and a list of products, each with an id, a
 * zone marker, an image, a title and two prices. Its entry names its fields spuImage, spuPrice and
 * spuPriceMax, so it is not interchangeable with RpHealthShop.SpuListBean without mapping the
 * fields one by one.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/**
 * 收藏的商品 /appcollection/selectAllProCollection；spuInt05 专区
 */
public class ShouCangSPBean {
    private int code;
    private String message;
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

    public List<SpuListBean> getSpuList() {
        return spuList;
    }

    public void setSpuList(List<SpuListBean> spuList) {
        this.spuList = spuList;
    }

    public static class SpuListBean {
        private int spuId;
        /**
         * An int with no range check; an unset value reads 0.
         */
        private int spuInt05;
        private String spuImage;
        private String spuTitle;
        /**
         * Both prices are double and nothing orders them; values like 0.1 are stored inexactly, so
         * format them before display.
         */
        private double spuPrice;
        private double spuPriceMax;

        public int getSpuId() {
            return spuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public int getSpuInt05() {
            return spuInt05;
        }

        public void setSpuInt05(int spuInt05) {
            this.spuInt05 = spuInt05;
        }

        public String getSpuImage() {
            return spuImage;
        }

        public void setSpuImage(String spuImage) {
            this.spuImage = spuImage;
        }

        public String getSpuTitle() {
            return spuTitle;
        }

        public void setSpuTitle(String spuTitle) {
            this.spuTitle = spuTitle;
        }

        public double getSpuPrice() {
            return spuPrice;
        }

        public void setSpuPrice(double spuPrice) {
            this.spuPrice = spuPrice;
        }

        public double getSpuPriceMax() {
            return spuPriceMax;
        }

        public void setSpuPriceMax(double spuPriceMax) {
            this.spuPriceMax = spuPriceMax;
        }

    }
}
