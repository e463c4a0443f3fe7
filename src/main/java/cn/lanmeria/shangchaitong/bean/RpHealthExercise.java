/*
 * Holds one page of products in an activity section: code, message, the section's activityName and
 * the spuList of SpuListBean, with plain accessors. Each SpuListBean has the same five fields as
 * the other product beans but is its own type.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/** 活动专区的商品(分页) */
public class RpHealthExercise {
    private int code;
    private String message;
    /**
     * Sent with each page, so any page can supply the section title.
     */
    private String activityName;
    /**
     * Null when the reply omits it; a caller collecting pages appends each page's list.
     */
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

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public List<SpuListBean> getSpuList() {
        return spuList;
    }

    public void setSpuList(List<SpuListBean> spuList) {
        this.spuList = spuList;
    }

    public static class SpuListBean {
        private int spuId;
        private String spuTitle;
        /**
         * A raw string; nothing here splits it or adds a host.
         */
        private String image;
        /**
         * Doubles, 0.0 when absent; sums like 0.1 + 0.2 give 0.30000000000000004, so round before
         * display.
         */
        private double spuMaxPrice;
        private double spuMinPrice;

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
    }
}
