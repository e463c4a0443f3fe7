/*
 * Holds the hot-search reply as a list of groups, each group being one parent name with a list of
 * child name strings.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/** 热门搜索 */
public class RpHomeSearchAll {
    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** 一组热门搜索词 */
    public static class DataBean {
        private String parentName;
        /**
         * Null until set and stored by reference. A group with an empty list and a group with no
         * list at all are different states, so check for null before iterating.
         */
        private List<String> childName;

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public List<String> getChildName() {
            return childName;
        }

        public void setChildName(List<String> childName) {
            this.childName = childName;
        }
    }
}
