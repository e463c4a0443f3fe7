/*
 * Holds the home ad images. The adImages list holds AdImagesBean entries, each with an image path
 * and four int ids behind plain accessors. The class only stores the ids; the jump rule described
 * above is applied by the code that reads them.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/**
 * 首页广告图。每张图按 shopId、spuId、skuId、activityId 的顺序,第一个非0的决定跳转
 */
public class RpAdvert {

    private int code;
    private String message;
    /**
     * Null when the reply has no list.
     */
    private List<AdImagesBean> adImages;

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

    public List<AdImagesBean> getAdImages() {
        return adImages;
    }

    public void setAdImages(List<AdImagesBean> adImages) {
        this.adImages = adImages;
    }

    public static class AdImagesBean {
        private String adImage;
        /**
         * Ints default to 0, so an id the reply omits reads as unset. For example, shopId 0, spuId
         * 12 and skuId 5 make spuId the one that decides the jump.
         */
        private int shopId;
        private int spuId;
        private int skuId;
        private int activityId;

        /**
         * Returned as received, with no host prefix added here.
         */
        public String getAdImage() {
            return adImage;
        }

        public void setAdImage(String adImage) {
            this.adImage = adImage;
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
