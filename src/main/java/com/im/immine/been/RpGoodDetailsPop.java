/*
 * Holds a product-details response as plain Serializable data: an int code, message and status,
 * one SpuShareBean summary and a list of TbSkuListBean entries. Nothing here fetches, validates or
 * computes; every accessor reads or writes one field directly, so callers get back exactly what
 * was set, and unset fields keep Java defaults (0, 0.0, null). The nested types are static and
 * Serializable so the whole graph, outer object plus its share summary and entry list, can pass
 * through Java serialization together.
 */
package com.im.immine.been;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field here or in a nested class makes previously serialized copies of that class
 * fail to deserialize with InvalidClassException.
 */
public class RpGoodDetailsPop implements Serializable{

    /**
     * code and status are independent ints; nothing here relates them or checks their values.
     */
    private int code;
    private String message;
    /**
     * Null until set, so readers of the share summary must handle a missing one.
     */
    private SpuShareBean spuShare;
    private int status;
    /**
     * Must hold a Serializable List implementation at runtime (ArrayList is one), since
     * serializing this object writes the list and each TbSkuListBean in it; it stays null when
     * never set, not empty.
     */
    private List<TbSkuListBean> tbSkuList;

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

    public SpuShareBean getSpuShare() {
        return spuShare;
    }

    public void setSpuShare(SpuShareBean spuShare) {
        this.spuShare = spuShare;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored reference, not a copy, so adding or removing entries through it changes
     * this object's list.
     */
    public List<TbSkuListBean> getTbSkuList() {
        return tbSkuList;
    }

    /**
     * Stores the caller's list as is; later changes the caller makes to it show up here.
     */
    public void setTbSkuList(List<TbSkuListBean> tbSkuList) {
        this.tbSkuList = tbSkuList;
    }

    /**
     * Static so an entry carries no hidden reference to an outer RpGoodDetailsPop; a non-static
     * inner class would pull its enclosing object into serialization and need an outer instance to
     * be created.
     */
    public static class TbSkuListBean implements Serializable{

        private int skuId;
        private String skuTitle;
        /**
         * Prices here and in SpuShareBean are double, so values such as 0.1 are stored inexactly;
         * summing or comparing them needs rounding or BigDecimal, e.g. 0.1 + 0.2 yields
         * 0.30000000000000004.
         */
        private double skuVipPrice;
        private double skuSuggestPrice;
        private double skuCostPrice;
        /**
         * Stock and count fields are int and default to 0 when unset, which cannot be told apart
         * from an explicit zero.
         */
        private int skuStock;
        private int skuParticipateJoinActivities;
        private int skuParticipateJoinOne;
        private int skuParticipateJoinTwo;
        private String skuOwnSpec;
        private int skuToExamine;
        private int skuAcceptMake;
        private double skuPrice;
        private double skuFreight;
        private String skuMainImages;
        private int spuId;
        private int shopId;
        private int skuIndexes;
        private int skuEnable;
        /**
         * Both timestamps are long; narrowing either to int would silently truncate any value
         * above 2147483647.
         */
        private long skuModifyTime;
        private long shucreateTime;
        private int skuTotleCount;
        /**
         * Bean property names come from the getter and setter names, so renaming any of these
         * fields means changing the field and both accessors together.
         */
        private String skuStr1;
        private int skuInt1;
        private int skuInt2;
        private int skuInt3;
        private double skuDectmal2;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        /**
         * The accessor keeps the field's spelling, so the property is shucreateTime rather than a
         * sku-prefixed name.
         */
        public long getShucreateTime() {
            return shucreateTime;
        }

        public void setShucreateTime(long shucreateTime) {
            this.shucreateTime = shucreateTime;
        }

        public int getSkuAcceptMake() {
            return skuAcceptMake;
        }

        public void setSkuAcceptMake(int skuAcceptMake) {
            this.skuAcceptMake = skuAcceptMake;
        }

        public double getSkuCostPrice() {
            return skuCostPrice;
        }

        public void setSkuCostPrice(double skuCostPrice) {
            this.skuCostPrice = skuCostPrice;
        }

        public double getSkuDectmal2() {
            return skuDectmal2;
        }

        public void setSkuDectmal2(double skuDectmal2) {
            this.skuDectmal2 = skuDectmal2;
        }

        public int getSkuEnable() {
            return skuEnable;
        }

        public void setSkuEnable(int skuEnable) {
            this.skuEnable = skuEnable;
        }

        public double getSkuFreight() {
            return skuFreight;
        }

        public void setSkuFreight(double skuFreight) {
            this.skuFreight = skuFreight;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getSkuIndexes() {
            return skuIndexes;
        }

        public void setSkuIndexes(int skuIndexes) {
            this.skuIndexes = skuIndexes;
        }

        public int getSkuInt1() {
            return skuInt1;
        }

        public void setSkuInt1(int skuInt1) {
            this.skuInt1 = skuInt1;
        }

        public int getSkuInt2() {
            return skuInt2;
        }

        public void setSkuInt2(int skuInt2) {
            this.skuInt2 = skuInt2;
        }

        public int getSkuInt3() {
            return skuInt3;
        }

        public void setSkuInt3(int skuInt3) {
            this.skuInt3 = skuInt3;
        }

        public String getSkuMainImages() {
            return skuMainImages;
        }

        public void setSkuMainImages(String skuMainImages) {
            this.skuMainImages = skuMainImages;
        }

        public long getSkuModifyTime() {
            return skuModifyTime;
        }

        public void setSkuModifyTime(long skuModifyTime) {
            this.skuModifyTime = skuModifyTime;
        }

        public String getSkuOwnSpec() {
            return skuOwnSpec;
        }

        public void setSkuOwnSpec(String skuOwnSpec) {
            this.skuOwnSpec = skuOwnSpec;
        }

        public int getSkuParticipateJoinActivities() {
            return skuParticipateJoinActivities;
        }

        public void setSkuParticipateJoinActivities(int skuParticipateJoinActivities) {
            this.skuParticipateJoinActivities = skuParticipateJoinActivities;
        }

        public int getSkuParticipateJoinOne() {
            return skuParticipateJoinOne;
        }

        public void setSkuParticipateJoinOne(int skuParticipateJoinOne) {
            this.skuParticipateJoinOne = skuParticipateJoinOne;
        }

        public int getSkuParticipateJoinTwo() {
            return skuParticipateJoinTwo;
        }

        public void setSkuParticipateJoinTwo(int skuParticipateJoinTwo) {
            this.skuParticipateJoinTwo = skuParticipateJoinTwo;
        }

        public double getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(double skuPrice) {
            this.skuPrice = skuPrice;
        }

        public int getSkuStock() {
            return skuStock;
        }

        public void setSkuStock(int skuStock) {
            this.skuStock = skuStock;
        }

        public String getSkuStr1() {
            return skuStr1;
        }

        public void setSkuStr1(String skuStr1) {
            this.skuStr1 = skuStr1;
        }

        public double getSkuSuggestPrice() {
            return skuSuggestPrice;
        }

        public void setSkuSuggestPrice(double skuSuggestPrice) {
            this.skuSuggestPrice = skuSuggestPrice;
        }

        public String getSkuTitle() {
            return skuTitle;
        }

        public void setSkuTitle(String skuTitle) {
            this.skuTitle = skuTitle;
        }

        public int getSkuToExamine() {
            return skuToExamine;
        }

        public void setSkuToExamine(int skuToExamine) {
            this.skuToExamine = skuToExamine;
        }

        public int getSkuTotleCount() {
            return skuTotleCount;
        }

        public void setSkuTotleCount(int skuTotleCount) {
            this.skuTotleCount = skuTotleCount;
        }

        public double getSkuVipPrice() {
            return skuVipPrice;
        }

        public void setSkuVipPrice(double skuVipPrice) {
            this.skuVipPrice = skuVipPrice;
        }

        public int getSpuId() {
            return spuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }
    }
    /**
     * Static and Serializable for the same reasons as TbSkuListBean; one instance hangs off
     * spuShare.
     */
    public static class SpuShareBean implements Serializable{

        private String image;
        /**
         * minsellingprice and sellingprice are separate doubles, and nothing enforces any order
         * between them.
         */
        private double minsellingprice;
        private String subtitle;
        private double sellingprice;
        private String title;
        /**
         * image and url are kept as raw strings with no format checks.
         */
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public double getMinsellingprice() {
            return minsellingprice;
        }

        public void setMinsellingprice(double minsellingprice) {
            this.minsellingprice = minsellingprice;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public double getSellingprice() {
            return sellingprice;
        }

        public void setSellingprice(double sellingprice) {
            this.sellingprice = sellingprice;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
