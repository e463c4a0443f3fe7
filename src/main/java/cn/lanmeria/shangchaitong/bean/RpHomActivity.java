/*
 * Holds the home activity reply: a code, a message and two independent lists, one of navigation
 * entries and one of zone entries. Only the navigation entry type implements Serializable, which
 * is what lets that list be written into an Intent; the zone entry type does not, so it cannot
 * travel that way as it stands. In both entry types, int ids read 0 and String fields read null
 * when never set.
 */
package cn.lanmeria.shangchaitong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页活动:navigationList 为图标导航,avViewList 为分区档口与活动图
 */
public class RpHomActivity {

    private int code;
    private String message;
    private List<NavigationListBean> navigationList;
    private List<AvViewListBean> avViewList;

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

    public List<NavigationListBean> getNavigationList() {
        return navigationList;
    }

    public void setNavigationList(List<NavigationListBean> navigationList) {
        this.navigationList = navigationList;
    }

    public List<AvViewListBean> getAvViewList() {
        return avViewList;
    }

    public void setAvViewList(List<AvViewListBean> avViewList) {
        this.avViewList = avViewList;
    }

    /**
     * 整个列表经 Intent 传给 PartitionActivity,所以要可序列化
     */
    public static class NavigationListBean implements Serializable {
        /**
         * Every field here is an int or a String, and both are serializable. A field of a
         * non-serializable type would make writing the list into an Intent throw
         * NotSerializableException. No serialVersionUID is declared, so the runtime derives one
         * from the class shape.
         */
        private int activityId;
        private String activityName;
        //导航图标
        private String activityImage;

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

        public String getActivityImage() {
            return activityImage;
        }

        public void setActivityImage(String activityImage) {
            this.activityImage = activityImage;
        }
    }

    public static class AvViewListBean {
        private int activityId;
        private String activityName;
        //副标题
        private String activitySubhead;
        /**
         * allImage holds every image string and randomImage holds one; the bean keeps them
         * separate and does not itself pick randomImage from allImage.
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
}
