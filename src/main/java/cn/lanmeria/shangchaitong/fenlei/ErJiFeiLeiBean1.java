/*
 * Holds a category response in three levels: a result code and message, an empty threeTbCategorys
 * object, and a list of named groups whose entries are TbCategorysBean records.
 * MyGoodsRightAdapter takes a list of those records and reads each one's image path, name and id
 * to build its tiles and the extras it sends on tap. Every member is a private field with a plain
 * getter and setter, with no logic or checks. Getters return the stored reference, including null
 * for a list that was never set.
 */
package cn.lanmeria.shangchaitong.fenlei;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the default one gives an instance with code 0 and a null message
 * and lists until setters fill them.
 */
public class ErJiFeiLeiBean1 implements Serializable {

        /**
         * Nothing here checks the value; for the sibling LeftBean1, LeftModel treats code 1 as
         * success.
         */
        private int code;
        private String message;
        /**
         * Typed as ThreeTbCategorysBean, which has no fields, so this member can hold an instance
         * but never any values from it.
         */
        private ThreeTbCategorysBean threeTbCategorys;
        /**
         * Groups of entries, null when never set, so a caller iterating it has to handle that
         * case.
         */
        private List<TbCategorysListBean> tbCategorysList;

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

        public ThreeTbCategorysBean getThreeTbCategorys() {
            return threeTbCategorys;
        }

        public void setThreeTbCategorys(ThreeTbCategorysBean threeTbCategorys) {
            this.threeTbCategorys = threeTbCategorys;
        }

        public List<TbCategorysListBean> getTbCategorysList() {
            return tbCategorysList;
        }

        public void setTbCategorysList(List<TbCategorysListBean> tbCategorysList) {
            this.tbCategorysList = tbCategorysList;
        }

        /**
         * Declares no fields or methods, so an instance carries no values.
         */
        public static class ThreeTbCategorysBean {
        }

        /**
         * One named group: tbCategoryName labels it and tbCategorys holds its entries, the element
         * type MyGoodsRightAdapter.setData expects.
         */
        public static class TbCategorysListBean {

            private String tbCategoryName;
            private List<TbCategorysBean> tbCategorys;

            public String getTbCategoryName() {
                return tbCategoryName;
            }

            public void setTbCategoryName(String tbCategoryName) {
                this.tbCategoryName = tbCategoryName;
            }

            public List<TbCategorysBean> getTbCategorys() {
                return tbCategorys;
            }

            public void setTbCategorys(List<TbCategorysBean> tbCategorys) {
                this.tbCategorys = tbCategorys;
            }

            /**
             * Single category record. LeftBean1.FirstTbCategorysBean has the same twenty field
             * names and types and adds only an isClick flag, so a change made to one record shape
             * does not carry over to the other.
             */
            public static class TbCategorysBean {

                /**
                 * MyGoodsRightAdapter turns this int into a String for the "id" extra; for
                 * example, 42 becomes "42".
                 */
                private int cateGorysId;
                /**
                 * Shown under the tile image and also sent as the "name" extra.
                 */
                private String categorysName;
                /**
                 * LeftModel sends these same two keys as request parameters for the top-level
                 * query, with values 0 and 1.
                 */
                private int categoryParentId;
                private int categoryIsParent;
                private int categorysSort;
                private int categotysStatus;
                /**
                 * Create and modify times are long, so values past the int range fit; the type
                 * says nothing of their unit.
                 */
                private long categroysCreateTime;
                private long categroysModifiyTime;
                private int categroysIsEnd;
                /**
                 * The description and the three categoryStr fields are typed Object, so a stored
                 * value keeps its own runtime type and readers must check or cast it.
                 */
                private Object categoryDes;
                /**
                 * MyGoodsRightAdapter builds the URL as the fixed https host followed directly by
                 * this value, with no separator added between them.
                 */
                private String categoryImage;
                /**
                 * The five generic int slots default to 0 when never set.
                 */
                private int categoryInt1;
                private int categoryInt2;
                private int categoryInt3;
                private int categoryInt4;
                private int categoryInt5;
                private Object categoryStr3;
                private Object categoryStr1;
                private Object categoryStr2;
                /**
                 * Held as an int, while MyGoodsRightAdapter keeps its zone as a String and
                 * compares it with "1".
                 */
                private int zoneId;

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

                public int getZoneId() {
                    return zoneId;
                }

                public void setZoneId(int zoneId) {
                    this.zoneId = zoneId;
                }
            }
        }
    }
