/*
 * Holds the health-zone home reply: a result code, a message and three independent lists, each
 * made of its own nested bean type. The outer getters return the same list objects that were set,
 * with no copy, so a caller that sorts or trims a list changes what every later reader of this
 * instance sees. Nothing links the three lists. A banner, a featured activity and a navigation
 * entry for the same activity are separate objects that match only by equal activityId values.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/**
 * 健康专区首页 /health/homepagedate：轮播图、活动精选、今日活动
 */
public class RpHealthHome {
    /**
     * Stays 0 until set, because a primitive int field has no null state, so a reply without a
     * code cannot be told apart from one whose code is 0.
     */
    private int code;
    private String message;
    /**
     * Null until setImages runs; an empty list and a missing list are different states, so readers
     * must check for null before iterating.
     */
    private List<ImagesBean> images;
    private List<AvViewListBean> avViewList;
    private List<NavigationListBean> navigationList;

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

    public List<AvViewListBean> getAvViewList() {
        return avViewList;
    }

    public void setAvViewList(List<AvViewListBean> avViewList) {
        this.avViewList = avViewList;
    }

    public List<NavigationListBean> getNavigationList() {
        return navigationList;
    }

    public void setNavigationList(List<NavigationListBean> navigationList) {
        this.navigationList = navigationList;
    }

    /**
     * One banner entry, carrying product identifiers (shop, spu, sku) next to an activity
     * identifier and name. The bean does not mark which of these applies, and any identifier that
     * is never supplied reads 0.
     */
    public static class ImagesBean {
        private String imageUrl;
        private int shopId;
        private int spuId;
        private int skuId;
        private int activityId;
        private String activityName;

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

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

    }
    /**
     * Has the same field set as RpHomActivity.AvViewListBean but is a separate type, so one cannot
     * be passed where the other is expected without copying fields across.
     */
    public static class AvViewListBean {
        private int activityId;
        private String activityName;
        private String activitySubhead;
        /**
         * allImage holds a list of image strings and randomImage holds one; the bean keeps them
         * independent and does not check that randomImage appears in allImage.
         */
        private List<String> allImage;
        private String randomImage;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivitySubhead() {
            return activitySubhead;
        }

        public void setActivitySubhead(String activitySubhead) {
            this.activitySubhead = activitySubhead;
        }

        public List<String> getAllImage() {
            return allImage;
        }

        public void setAllImage(List<String> allImage) {
            this.allImage = allImage;
        }

        public String getRandomImage() {
            return randomImage;
        }

        public void setRandomImage(String randomImage) {
            this.randomImage = randomImage;
        }

    }
    /**
     * Unlike RpHomActivity.NavigationListBean, this type is not Serializable and names its picture
     * field activitylogo, with its accessors spelled to match, so the two types are not
     * interchangeable.
     */
    public static class NavigationListBean {
        private int activityId;
        private String activityName;
        private String activitylogo;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivitylogo() {
            return activitylogo;
        }

        public void setActivitylogo(String activitylogo) {
            this.activitylogo = activitylogo;
        }

    }
}
