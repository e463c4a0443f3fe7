/*
 * Holds the favorite-shops reply: a code, a message and a list of shops, each with an id, a zone
 * marker, and image, name and description strings. The setters keep the given list and strings by
 * reference, and int fields read 0 when not set.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/**
 * 收藏的店铺 /appcollection/selectAllShopCollection；shopInt1 专区(1 健康)
 */
public class ShouCangDPBean {
    private int code;
    private String message;
    private List<ShopListBean> shopList;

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

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopListBean> shopList) {
        this.shopList = shopList;
    }

    public static class ShopListBean {
        private int shopId;
        /**
         * A plain int. A shop whose zone was never set reads 0, which is not the value 1 named for
         * the health zone, so a check for 1 treats such a shop as outside that zone.
         */
        private int shopInt1;
        private String shopImage;
        private String shopName;
        private String shopDes;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getShopInt1() {
            return shopInt1;
        }

        public void setShopInt1(int shopInt1) {
            this.shopInt1 = shopInt1;
        }

        public String getShopImage() {
            return shopImage;
        }

        public void setShopImage(String shopImage) {
            this.shopImage = shopImage;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopDes() {
            return shopDes;
        }

        public void setShopDes(String shopDes) {
            this.shopDes = shopDes;
        }

    }
}
