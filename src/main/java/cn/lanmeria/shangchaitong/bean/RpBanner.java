/*
 * Holds the home carousel images. The images list holds ImagesBean entries, each with an image
 * address and four int ids behind plain accessors. The class only carries the ids; choosing the
 * jump from them happens wherever the banner is clicked.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/**
 * 首页轮播图。每张图按 shopId、spuId、skuId、activityId 的顺序,第一个非0的决定跳转
 */
public class RpBanner {

    private int code;
    private String message;
    /**
     * Null when the reply has no list; entries keep their received order.
     */
    private List<ImagesBean> images;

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

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public static class ImagesBean {
        /**
         * Named imageUrl here but adImage in RpAdvert, so the two image beans cannot share binding
         * code by field name.
         */
        private String imageUrl;
        /**
         * An id the reply omits reads as 0. For example, shopId, spuId and skuId at 0 and
         * activityId at 7 make the activity the target.
         */
        private int shopId;
        private int spuId;
        private int skuId;
        private int activityId;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getSpuId() {
            return spuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }
    }
}
