/*
 * Models the reply to the top-level category query: a result code, a message and a list of
 * first-level category records. LeftModel builds it from the response text with
 * JsonParseUtil.jsonToBeen and reads the code. Only when the code equals 1 does it pass
 * getFirstTbCategorys() to its callback, which LeftPresenter forwards to LeftView.onLeftSuccess.
 * Each record carries the same twenty fields as ErJiFeiLeiBean1's TbCategorysBean plus a local
 * isClick flag, and every member is a plain accessor pair without checks.
 */
package cn.lanmeria.shangchaitong.fenlei;

import java.util.List;

public class LeftBean1 {

        /**
         * LeftModel compares this with 1; any other value, including 0 when it is never set, means
         * no success callback.
         */
        private int code;
        private String message;
        /**
         * Forwarded as is; it may be null or empty even when code is 1, because nothing checks it
         * before it reaches the view.
         */
        private List<FirstTbCategorysBean> firstTbCategorys;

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

        public List<FirstTbCategorysBean> getFirstTbCategorys() {
            return firstTbCategorys;
        }

        public void setFirstTbCategorys(List<FirstTbCategorysBean> firstTbCategorys) {
            this.firstTbCategorys = firstTbCategorys;
        }

        /**
         * First-level category entry, one for each element of the list the view receives.
         */
        public static class FirstTbCategorysBean {

            /**
             * Not checked for uniqueness, so duplicate ids pass through to the view unchanged.
             */
            private int cateGorysId;
            private String categorysName;
            /**
             * LeftModel sends these same two keys as request parameters, with categoryParentId 0
             * and categoryIsParent 1.
             */
            private int categoryParentId;
            private int categoryIsParent;
            private int categorysSort;
            private int categotysStatus;
            /**
             * Held as long so that values past the int range fit.
             */
            private long categroysCreateTime;
            private long categroysModifiyTime;
            private int categroysIsEnd;
            /**
             * The description and the categoryStr fields are typed Object, so readers must check
             * the runtime type before using a value.
             */
            private Object categoryDes;
            /**
             * Image path kept as received; nothing in this class adds a host to it.
             */
            private String categoryImage;
            private int categoryInt1;
            private int categoryInt2;
            private int categoryInt3;
            private int categoryInt4;
            private int categoryInt5;
            private Object categoryStr3;
            private Object categoryStr1;
            private Object categoryStr2;
            /**
             * An int here, whereas LeftModel sends zoneId as a String parameter.
             */
            private int zoneId;

            public int getZoneId() {
                return zoneId;
            }

            public void setZoneId(int zoneId) {
                this.zoneId = zoneId;
            }

            /**
             * Starts as false on every new instance and changes only through setClick, so a
             * freshly built list has no entry flagged.
             */
            private boolean isClick=false;

            public boolean isClick() {
                return isClick;
            }

            public void setClick(boolean click) {
                isClick = click;
            }

            public int getCateGorysId() {
                return cateGorysId;
            }

            public void setCateGorysId(int cateGorysId) {
                this.cateGorysId = cateGorysId;
            }

            public String getCategorysName() {
                return categorysName;
            }

            public void setCategorysName(String categorysName) {
                this.categorysName = categorysName;
            }

            public int getCategoryParentId() {
                return categoryParentId;
            }

            public void setCategoryParentId(int categoryParentId) {
                this.categoryParentId = categoryParentId;
            }

            public int getCategoryIsParent() {
                return categoryIsParent;
            }

            public void setCategoryIsParent(int categoryIsParent) {
                this.categoryIsParent = categoryIsParent;
            }

            public int getCategorysSort() {
                return categorysSort;
            }

            public void setCategorysSort(int categorysSort) {
                this.categorysSort = categorysSort;
            }

            public int getCategotysStatus() {
                return categotysStatus;
            }

            public void setCategotysStatus(int categotysStatus) {
                this.categotysStatus = categotysStatus;
            }

            public long getCategroysCreateTime() {
                return categroysCreateTime;
            }

            public void setCategroysCreateTime(long categroysCreateTime) {
                this.categroysCreateTime = categroysCreateTime;
            }

            public long getCategroysModifiyTime() {
                return categroysModifiyTime;
            }

            public void setCategroysModifiyTime(long categroysModifiyTime) {
                this.categroysModifiyTime = categroysModifiyTime;
            }

            public int getCategroysIsEnd() {
                return categroysIsEnd;
            }

            public void setCategroysIsEnd(int categroysIsEnd) {
                this.categroysIsEnd = categroysIsEnd;
            }

            public Object getCategoryDes() {
                return categoryDes;
            }

            public void setCategoryDes(Object categoryDes) {
                this.categoryDes = categoryDes;
            }

            public String getCategoryImage() {
                return categoryImage;
            }

            public void setCategoryImage(String categoryImage) {
                this.categoryImage = categoryImage;
            }

            public int getCategoryInt1() {
                return categoryInt1;
            }

            public void setCategoryInt1(int categoryInt1) {
                this.categoryInt1 = categoryInt1;
            }

            public int getCategoryInt2() {
                return categoryInt2;
            }

            public void setCategoryInt2(int categoryInt2) {
                this.categoryInt2 = categoryInt2;
            }

            public int getCategoryInt3() {
                return categoryInt3;
            }

            public void setCategoryInt3(int categoryInt3) {
                this.categoryInt3 = categoryInt3;
            }

            public int getCategoryInt4() {
                return categoryInt4;
            }

            public void setCategoryInt4(int categoryInt4) {
                this.categoryInt4 = categoryInt4;
            }

            public int getCategoryInt5() {
                return categoryInt5;
            }

            public void setCategoryInt5(int categoryInt5) {
                this.categoryInt5 = categoryInt5;
            }

            public Object getCategoryStr3() {
                return categoryStr3;
            }

            public void setCategoryStr3(Object categoryStr3) {
                this.categoryStr3 = categoryStr3;
            }

            public Object getCategoryStr1() {
                return categoryStr1;
            }

            public void setCategoryStr1(Object categoryStr1) {
                this.categoryStr1 = categoryStr1;
            }

            public Object getCategoryStr2() {
                return categoryStr2;
            }

            public void setCategoryStr2(Object categoryStr2) {
                this.categoryStr2 = categoryStr2;
            }
        }
    }
