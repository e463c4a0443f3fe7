/*
 * A plain mutable data holder: an outer object carries an int code, a message string and a list of
 * nested per-item records. Each record is a flat set of ids, prices, counts, long values, texts
 * and untyped slots, each with a matching getter and setter. No method computes or checks
 * anything; every accessor stores or returns the field exactly as given, so any rule about valid
 * values lives in whatever fills or reads these objects.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

public class ShuXingBean {

    /**
     * Stays 0 when never set, so a reader cannot tell an unset code from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Null until setTbSkuList is called, so a reader must check for null before iterating.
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

    /**
     * Hands back the stored list itself rather than a copy, so adding or removing entries through
     * the returned list changes this bean.
     */
    public List<TbSkuListBean> getTbSkuList() {
        return tbSkuList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * up here.
     */
    public void setTbSkuList(List<TbSkuListBean> tbSkuList) {
        this.tbSkuList = tbSkuList;
    }

    /**
     * Declared static, so an instance can be created and used on its own, with no enclosing
     * ShuXingBean object.
     */
    public static class TbSkuListBean {

        /**
         * Typed as Object, like several fields below, so it accepts any value including null; a
         * reader must check the runtime type before casting or it gets a ClassCastException.
         */
        private Object manufacturersId;
        private int shopId;
        private int skuId;
        private int spuId;
        private String skuTitle;
        /**
         * A double, so amounts that are not exact binary fractions are rounded: for example 0.1 +
         * 0.2 yields 0.30000000000000004, which matters if prices are summed or compared with ==.
         */
        private double skuPrice;
        private int skuIndexes;
        private int skuEnable;
        /**
         * A long, so it holds values past the int limit of 2147483647. Its accessors are named
         * getShucreateTime and setShucreateTime, so bean-property tools see the property as
         * shucreateTime.
         */
        private long shucreateTime;
        private long skuModifyTime;
        private String skuMainImages;
        /**
         * This and the other int counters accept negative values, since no setter here checks
         * ranges.
         */
        private int skuStock;
        private double skuCostPrice;
        private int skuParticipateJoinTwo;
        private int skuParticipateJoinOne;
        private int skuParticipateJoinActivities;
        private Object skuFavorablePrice;
        private int skuFreight;
        private Object skuActivityPrice;
        /**
         * Unlike skuPrice this is an int, so only whole numbers fit; storing a fractional value
         * needs a cast that truncates, turning 9.99 into 9.
         */
        private int skuVipPrice;
        private int skuToExamine;
        private int skuSuggestPrice;
        private Object skuGroupBuyPrice;
        /**
         * A total computed in int arithmetic that passes 2147483647 overflows to a negative number
         * before it reaches this field.
         */
        private int skuTotleCount;
        private int skuAcceptMake;
        private int skuInt1;
        private int skuInt2;
        private int skuInt3;
        private String skuStr1;
        private Object skuStr2;
        private Object skuStr3;
        private Object skuRemark;
        /**
         * Of the three skuDectmal slots only the second is an int. The first and third are Object,
         * so they can hold null or any other type and need different handling from the second.
         */
        private Object skuDectmal1;
        private int skuDectmal2;
        private Object skuDectmal3;
        /**
         * Object here while skuMainImages is a String, so code reading both must treat them
         * differently.
         */
        private Object skuSubimages;
        private String skuOwnSpec;
        private Object skuDetail;

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        /**
         * Returns the stored Object unchanged; no conversion to a number happens here.
         */
        public Object getManufacturersId() {
            return manufacturersId;
        }

        public void setManufacturersId(Object manufacturersId) {
            this.manufacturersId = manufacturersId;
        }

        public int getSpuId() {
            return spuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public String getSkuTitle() {
            return skuTitle;
        }

        public void setSkuTitle(String skuTitle) {
            this.skuTitle = skuTitle;
        }

        public double getSkuPrice() {
            return skuPrice;
        }

        /**
         * Stores the value unchecked, so negative, NaN or infinite values are kept as given.
         */
        public void setSkuPrice(double skuPrice) {
            this.skuPrice = skuPrice;
        }

        public int getSkuIndexes() {
            return skuIndexes;
        }

        public void setSkuIndexes(int skuIndexes) {
            this.skuIndexes = skuIndexes;
        }

        public int getSkuEnable() {
            return skuEnable;
        }

        public void setSkuEnable(int skuEnable) {
            this.skuEnable = skuEnable;
        }

        public long getShucreateTime() {
            return shucreateTime;
        }

        public void setShucreateTime(long shucreateTime) {
            this.shucreateTime = shucreateTime;
        }

        public long getSkuModifyTime() {
            return skuModifyTime;
        }

        public void setSkuModifyTime(long skuModifyTime) {
            this.skuModifyTime = skuModifyTime;
        }

        public String getSkuMainImages() {
            return skuMainImages;
        }

        public void setSkuMainImages(String skuMainImages) {
            this.skuMainImages = skuMainImages;
        }

        public int getSkuStock() {
            return skuStock;
        }

        public void setSkuStock(int skuStock) {
            this.skuStock = skuStock;
        }

        public double getSkuCostPrice() {
            return skuCostPrice;
        }

        public void setSkuCostPrice(double skuCostPrice) {
            this.skuCostPrice = skuCostPrice;
        }

        public int getSkuParticipateJoinTwo() {
            return skuParticipateJoinTwo;
        }

        public void setSkuParticipateJoinTwo(int skuParticipateJoinTwo) {
            this.skuParticipateJoinTwo = skuParticipateJoinTwo;
        }

        public int getSkuParticipateJoinOne() {
            return skuParticipateJoinOne;
        }

        public void setSkuParticipateJoinOne(int skuParticipateJoinOne) {
            this.skuParticipateJoinOne = skuParticipateJoinOne;
        }

        public int getSkuParticipateJoinActivities() {
            return skuParticipateJoinActivities;
        }

        public void setSkuParticipateJoinActivities(int skuParticipateJoinActivities) {
            this.skuParticipateJoinActivities = skuParticipateJoinActivities;
        }

        public Object getSkuFavorablePrice() {
            return skuFavorablePrice;
        }

        public void setSkuFavorablePrice(Object skuFavorablePrice) {
            this.skuFavorablePrice = skuFavorablePrice;
        }

        public int getSkuFreight() {
            return skuFreight;
        }

        public void setSkuFreight(int skuFreight) {
            this.skuFreight = skuFreight;
        }

        public Object getSkuActivityPrice() {
            return skuActivityPrice;
        }

        public void setSkuActivityPrice(Object skuActivityPrice) {
            this.skuActivityPrice = skuActivityPrice;
        }

        public int getSkuVipPrice() {
            return skuVipPrice;
        }

        public void setSkuVipPrice(int skuVipPrice) {
            this.skuVipPrice = skuVipPrice;
        }

        public int getSkuToExamine() {
            return skuToExamine;
        }

        public void setSkuToExamine(int skuToExamine) {
            this.skuToExamine = skuToExamine;
        }

        public int getSkuSuggestPrice() {
            return skuSuggestPrice;
        }

        public void setSkuSuggestPrice(int skuSuggestPrice) {
            this.skuSuggestPrice = skuSuggestPrice;
        }

        public Object getSkuGroupBuyPrice() {
            return skuGroupBuyPrice;
        }

        public void setSkuGroupBuyPrice(Object skuGroupBuyPrice) {
            this.skuGroupBuyPrice = skuGroupBuyPrice;
        }

        public int getSkuTotleCount() {
            return skuTotleCount;
        }

        public void setSkuTotleCount(int skuTotleCount) {
            this.skuTotleCount = skuTotleCount;
        }

        public int getSkuAcceptMake() {
            return skuAcceptMake;
        }

        public void setSkuAcceptMake(int skuAcceptMake) {
            this.skuAcceptMake = skuAcceptMake;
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

        public String getSkuStr1() {
            return skuStr1;
        }

        public void setSkuStr1(String skuStr1) {
            this.skuStr1 = skuStr1;
        }

        public Object getSkuStr2() {
            return skuStr2;
        }

        public void setSkuStr2(Object skuStr2) {
            this.skuStr2 = skuStr2;
        }

        public Object getSkuStr3() {
            return skuStr3;
        }

        public void setSkuStr3(Object skuStr3) {
            this.skuStr3 = skuStr3;
        }

        public Object getSkuRemark() {
            return skuRemark;
        }

        public void setSkuRemark(Object skuRemark) {
            this.skuRemark = skuRemark;
        }

        public Object getSkuDectmal1() {
            return skuDectmal1;
        }

        public void setSkuDectmal1(Object skuDectmal1) {
            this.skuDectmal1 = skuDectmal1;
        }

        public int getSkuDectmal2() {
            return skuDectmal2;
        }

        public void setSkuDectmal2(int skuDectmal2) {
            this.skuDectmal2 = skuDectmal2;
        }

        public Object getSkuDectmal3() {
            return skuDectmal3;
        }

        public void setSkuDectmal3(Object skuDectmal3) {
            this.skuDectmal3 = skuDectmal3;
        }

        public Object getSkuSubimages() {
            return skuSubimages;
        }

        public void setSkuSubimages(Object skuSubimages) {
            this.skuSubimages = skuSubimages;
        }

        public String getSkuOwnSpec() {
            return skuOwnSpec;
        }

        public void setSkuOwnSpec(String skuOwnSpec) {
            this.skuOwnSpec = skuOwnSpec;
        }

        /**
         * Like every reference getter here, returns null when its setter was never called, because
         * reference fields start as null.
         */
        public Object getSkuDetail() {
            return skuDetail;
        }

        public void setSkuDetail(Object skuDetail) {
            this.skuDetail = skuDetail;
        }
    }
}
