/*
 * Builds a three-level, mutable record from plain setters and returns it through getters. The top
 * level carries a status code, a message, a deniedDuplicate string and a list of DataBean entries.
 * Each DataBean carries shop-prefixed fields and a list of VbCartSkuBean entries, and each of
 * those pairs one TbMallcartBean with one TbSkuWithBLOBsBean. No method validates, derives or
 * syncs a value, so fields that share a name or sense at different levels can disagree. The only
 * values set without a caller are num and ischeck on DataBean and VbCartSkuBean, which start at 1
 * and false.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/**
 * A fresh instance has code 0 and null message, deniedDuplicate and data until the setters run.
 * Readers of getData() must therefore handle null as well as an empty list.
 */
public class AllGoodsBean {

    /**
     * 0 is both the int default and a possible real value, so an unset code cannot be told apart
     * from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Stored and returned as the same String; nothing in this file parses, compares or trims it.
     */
    private String deniedDuplicate;
    /**
     * getData and setData pass this list reference straight through with no copy. Adding to or
     * removing from the list returned by getData() changes this bean's contents, and a later
     * setData replaces the whole list.
     */
    private List<DataBean> data;

    public String getDeniedDuplicate() {
        return deniedDuplicate;
    }

    public void setDeniedDuplicate(String deniedDuplicate) {
        this.deniedDuplicate = deniedDuplicate;
    }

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

    /**
     * One element of data. Because it is static, it can be created with new
     * AllGoodsBean.DataBean() and needs no AllGoodsBean instance. Its shop fields and its
     * vbCartSku list are independent of the top-level code and message.
     */
    public static class DataBean {

        /**
         * subNum, subFreight and subTotal are plain stored ints that this class never recomputes
         * from vbCartSku. Changing an item's num, quantity or price leaves them unchanged until a
         * caller sets them again.
         */
        private int subNum;
        private int subFreight;
        /**
         * Held as int while skuPrice is double, so storing a summed price here needs a cast, and
         * that cast truncates toward zero: (int) 19.9 gives 19.
         */
        private int subTotal;
        private int shopId;
        private String shopName;
        private String shopDes;
        /**
         * An int flag stored as given; this class gives its values no meaning and checks no range.
         */
        private int shopIsEnable;
        private int shopFocus;
        private int shopLevel;
        private String shopImage;
        /**
         * shopStr1 to shopStr5 are typed Object, so any value type can be stored. A reader must
         * test with instanceof before casting, or the cast throws ClassCastException.
         */
        private Object shopStr1;
        private Object shopStr2;
        private Object shopStr3;
        private Object shopStr4;
        private Object shopStr5;
        /**
         * shopInt1 to shopInt3 read as 0 when never set, the same as an explicit 0.
         */
        private int shopInt1;
        private int shopInt2;
        private int shopInt3;
        /**
         * Independent of the adminId values held by KeFuListBean; nothing links the two.
         */
        private int shopAdminId;
        //记录商品数量
        private int num = 1;
        /**
         * Selection flag that starts false, read through ischeck() and written through
         * setIscheck(). Setting it here does not touch the ischeck of any VbCartSkuBean in
         * vbCartSku, so selecting a whole shop means looping over that list.
         */
        private boolean ischeck = false;

        public int getNum() {
            return num;
        }

        /**
         * Accepts any int, including 0 or a negative count. No lower bound applies, and there is
         * no check against skuStock.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public int getSubNum() {
            return subNum;
        }

        public void setSubNum(int subNum) {
            this.subNum = subNum;
        }

        public int getSubFreight() {
            return subFreight;
        }

        public void setSubFreight(int subFreight) {
            this.subFreight = subFreight;
        }

        public int getSubTotal() {
            return subTotal;
        }

        public void setSubTotal(int subTotal) {
            this.subTotal = subTotal;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopDes() {
            return shopDes;
        }

        public void setShopDes(String shopDes) {
            this.shopDes = shopDes;
        }

        public int getShopIsEnable() {
            return shopIsEnable;
        }

        public void setShopIsEnable(int shopIsEnable) {
            this.shopIsEnable = shopIsEnable;
        }

        public int getShopFocus() {
            return shopFocus;
        }

        public void setShopFocus(int shopFocus) {
            this.shopFocus = shopFocus;
        }

        public int getShopLevel() {
            return shopLevel;
        }

        public void setShopLevel(int shopLevel) {
            this.shopLevel = shopLevel;
        }

        public String getShopImage() {
            return shopImage;
        }

        public void setShopImage(String shopImage) {
            this.shopImage = shopImage;
        }

        public Object getShopStr1() {
            return shopStr1;
        }

        public void setShopStr1(Object shopStr1) {
            this.shopStr1 = shopStr1;
        }

        public Object getShopStr2() {
            return shopStr2;
        }

        public void setShopStr2(Object shopStr2) {
            this.shopStr2 = shopStr2;
        }

        public Object getShopStr3() {
            return shopStr3;
        }

        public void setShopStr3(Object shopStr3) {
            this.shopStr3 = shopStr3;
        }

        public Object getShopStr4() {
            return shopStr4;
        }

        public void setShopStr4(Object shopStr4) {
            this.shopStr4 = shopStr4;
        }

        public Object getShopStr5() {
            return shopStr5;
        }

        public void setShopStr5(Object shopStr5) {
            this.shopStr5 = shopStr5;
        }

        public int getShopInt1() {
            return shopInt1;
        }

        public void setShopInt1(int shopInt1) {
            this.shopInt1 = shopInt1;
        }

        public int getShopInt2() {
            return shopInt2;
        }

        public void setShopInt2(int shopInt2) {
            this.shopInt2 = shopInt2;
        }

        public int getShopInt3() {
            return shopInt3;
        }

        public void setShopInt3(int shopInt3) {
            this.shopInt3 = shopInt3;
        }

        public int getShopAdminId() {
            return shopAdminId;
        }

        public void setShopAdminId(int shopAdminId) {
            this.shopAdminId = shopAdminId;
        }

        /**
         * Returns the stored list itself, or null if setVbCartSku has not been called. The backing
         * field is declared below these accessors, which Java allows.
         */
        public List<VbCartSkuBean> getVbCartSku() {
            return vbCartSku;
        }

        /**
         * Keeps the caller's list reference without copying; later changes the caller makes to
         * that list show up through getVbCartSku.
         */
        public void setVbCartSku(List<VbCartSkuBean> vbCartSku) {
            this.vbCartSku = vbCartSku;
        }

        private List<VbCartSkuBean> vbCartSku;

        /**
         * Pairs one TbMallcartBean with one TbSkuWithBLOBsBean. Both start null, so
         * getTbMallcart() or getTbSkuWithBLOBs() can return null before the setters run. Nothing
         * checks that the skuId of the pair matches.
         */
        public static class VbCartSkuBean {

            private TbMallcartBean tbMallcart;
            private TbSkuWithBLOBsBean tbSkuWithBLOBs;
            //记录商品数量
            private int num = 1;
            /**
             * Per-item selection flag, false by default. It is independent of
             * TbMallcartBean.cartChecked, which is an int, so code keeping the two aligned has to
             * convert between boolean and int itself.
             */
            private boolean ischeck = false;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public boolean ischeck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            /**
             * Returns the stored reference, so setters called on the result change this pair's
             * cart row directly.
             */
            public TbMallcartBean getTbMallcart() {
                return tbMallcart;
            }

            public void setTbMallcart(TbMallcartBean tbMallcart) {
                this.tbMallcart = tbMallcart;
            }

            public TbSkuWithBLOBsBean getTbSkuWithBLOBs() {
                return tbSkuWithBLOBs;
            }

            public void setTbSkuWithBLOBs(TbSkuWithBLOBsBean tbSkuWithBLOBs) {
                this.tbSkuWithBLOBs = tbSkuWithBLOBs;
            }

            /**
             * A new instance reads 0 for every int and long field. cartStr1, cartStr2 and cartStr3
             * stay null until set.
             */
            public static class TbMallcartBean {

                private int cartId;
                private int userListId;
                private int skuId;
                /**
                 * Plain int with no bound; it is not read or updated when num on the enclosing
                 * VbCartSkuBean changes.
                 */
                private int cartQuantity;
                /**
                 * An int rather than a boolean; this class assigns no meaning to its values and
                 * does no conversion to ischeck.
                 */
                private int cartChecked;
                /**
                 * Held as long so values past int range fit. For example, 3,000,000,000 exceeds
                 * Integer.MAX_VALUE, which is 2,147,483,647.
                 */
                private long cartCreateTime;
                /**
                 * The field and both accessors share the name cartModifiyTime, so a rename has to
                 * change all three together.
                 */
                private long cartModifiyTime;
                private int cartShopZoneSkuId;
                private int cartInt1;
                private int cartInt2;
                private int cartInt3;
                private int cartInt4;
                private int cartInt5;
                /**
                 * cartStr1 is a String while cartStr2 and cartStr3 are Object, so only cartStr1
                 * can be used as text without a cast.
                 */
                private String cartStr1;
                private Object cartStr2;
                private Object cartStr3;
                /**
                 * Plain int read as 0 when never set; nothing here ties it to any other id.
                 */
                private int cartFlashId;

                public int getCartId() {
                    return cartId;
                }

                public void setCartId(int cartId) {
                    this.cartId = cartId;
                }

                public int getUserListId() {
                    return userListId;
                }

                public void setUserListId(int userListId) {
                    this.userListId = userListId;
                }

                public int getSkuId() {
                    return skuId;
                }

                public void setSkuId(int skuId) {
                    this.skuId = skuId;
                }

                public int getCartQuantity() {
                    return cartQuantity;
                }

                public void setCartQuantity(int cartQuantity) {
                    this.cartQuantity = cartQuantity;
                }

                public int getCartChecked() {
                    return cartChecked;
                }

                public void setCartChecked(int cartChecked) {
                    this.cartChecked = cartChecked;
                }

                public long getCartCreateTime() {
                    return cartCreateTime;
                }

                public void setCartCreateTime(long cartCreateTime) {
                    this.cartCreateTime = cartCreateTime;
                }

                public long getCartModifiyTime() {
                    return cartModifiyTime;
                }

                public void setCartModifiyTime(long cartModifiyTime) {
                    this.cartModifiyTime = cartModifiyTime;
                }

                public int getCartShopZoneSkuId() {
                    return cartShopZoneSkuId;
                }

                public void setCartShopZoneSkuId(int cartShopZoneSkuId) {
                    this.cartShopZoneSkuId = cartShopZoneSkuId;
                }

                public int getCartInt1() {
                    return cartInt1;
                }

                public void setCartInt1(int cartInt1) {
                    this.cartInt1 = cartInt1;
                }

                public int getCartInt2() {
                    return cartInt2;
                }

                public void setCartInt2(int cartInt2) {
                    this.cartInt2 = cartInt2;
                }

                public int getCartInt3() {
                    return cartInt3;
                }

                public void setCartInt3(int cartInt3) {
                    this.cartInt3 = cartInt3;
                }

                public int getCartInt4() {
                    return cartInt4;
                }

                public void setCartInt4(int cartInt4) {
                    this.cartInt4 = cartInt4;
                }

                public int getCartInt5() {
                    return cartInt5;
                }

                public void setCartInt5(int cartInt5) {
                    this.cartInt5 = cartInt5;
                }

                public String getCartStr1() {
                    return cartStr1;
                }

                public void setCartStr1(String cartStr1) {
                    this.cartStr1 = cartStr1;
                }

                public Object getCartStr2() {
                    return cartStr2;
                }

                public void setCartStr2(Object cartStr2) {
                    this.cartStr2 = cartStr2;
                }

                public Object getCartStr3() {
                    return cartStr3;
                }

                public void setCartStr3(Object cartStr3) {
                    this.cartStr3 = cartStr3;
                }

                public int getCartFlashId() {
                    return cartFlashId;
                }

                public void setCartFlashId(int cartFlashId) {
                    this.cartFlashId = cartFlashId;
                }
            }

            /**
             * The item half of a VbCartSkuBean. Its shopId and skuId are its own stored copies and
             * are never compared with DataBean.shopId or TbMallcartBean.skuId.
             */
            public static class TbSkuWithBLOBsBean {

                private int skuId;
                private Object manufacturersId;
                private String skuTitle;
                /**
                 * A double, so totals built from it follow binary floating point. For example, 0.1
                 * + 0.2 gives 0.30000000000000004, so round before display or comparison.
                 */
                private double skuPrice;
                private int skuIndexes;
                private int skuEnable;
                /**
                 * Named shucreateTime while its sibling is skuModifyTime. The accessors are
                 * getShucreateTime and setShucreateTime, and they must change together with the
                 * field.
                 */
                private long shucreateTime;
                private long skuModifyTime;
                private int shopId;
                private int spuId;
                private String skuMainImages;
                /**
                 * Plain stored int. Neither setNum nor cartQuantity consults it, so a count above
                 * skuStock is kept without complaint.
                 */
                private int skuStock;
                private int skuInt1;
                private int skuInt2;
                private int skuInt3;
                /**
                 * The price-named fields use mixed types. skuPrice, skuCostPrice and skuVipPrice
                 * are double; skuActivityPrice is int; skuFavorablePrice and skuGroupBuyPrice are
                 * Object. Comparing them needs a per-field conversion.
                 */
                private double skuCostPrice;
                private int skuParticipateJoinTwo;
                private int skuParticipateJoinOne;
                private int skuParticipateJoinActivities;
                /**
                 * Object-typed, so the stored value may be null or any type; cast only after an
                 * instanceof check.
                 */
                private Object skuFavorablePrice;
                private int skuFreight;
                /**
                 * An int while the other numeric prices are double, so a fractional value cannot
                 * be stored here without first being truncated by a cast.
                 */
                private int skuActivityPrice;
                private double skuVipPrice;
                private int skuToExamine;
                private Object skuGroupBuyPrice;
                /**
                 * Stored as given and not recomputed from any cart count in this file.
                 */
                private int skuTotleCount;
                private int skuAcceptMake;
                private String skuStr1;
                private Object skuStr2;
                private Object skuStr3;
                private Object skuRemark;
                /**
                 * skuDectmal1 and skuDectmal3 are Object while skuDectmal2 is double. Only
                 * skuDectmal2 reads as 0.0 when unset; the other two read as null.
                 */
                private Object skuDectmal1;
                private double skuDectmal2;
                private Object skuDectmal3;
                /**
                 * Object-typed and null until set; any list or string form it holds is left to the
                 * caller to interpret.
                 */
                private Object skuSubimages;
                /**
                 * Returned exactly as stored; nothing here parses or splits the text.
                 */
                private String skuOwnSpec;
                /**
                 * Object-typed and null by default, so callers must check for null before use.
                 */
                private Object skuDetail;
                private double skuSuggestPrice;

                public int getSkuId() {
                    return skuId;
                }

                public void setSkuId(int skuId) {
                    this.skuId = skuId;
                }

                public Object getManufacturersId() {
                    return manufacturersId;
                }

                public void setManufacturersId(Object manufacturersId) {
                    this.manufacturersId = manufacturersId;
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

                public int getSkuActivityPrice() {
                    return skuActivityPrice;
                }

                public void setSkuActivityPrice(int skuActivityPrice) {
                    this.skuActivityPrice = skuActivityPrice;
                }

                public double getSkuVipPrice() {
                    return skuVipPrice;
                }

                public void setSkuVipPrice(double skuVipPrice) {
                    this.skuVipPrice = skuVipPrice;
                }

                public int getSkuToExamine() {
                    return skuToExamine;
                }

                public void setSkuToExamine(int skuToExamine) {
                    this.skuToExamine = skuToExamine;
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

                public double getSkuDectmal2() {
                    return skuDectmal2;
                }

                public void setSkuDectmal2(double skuDectmal2) {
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

                public Object getSkuDetail() {
                    return skuDetail;
                }

                /**
                 * Stores the given reference as is, null included, with no copy or type check.
                 */
                public void setSkuDetail(Object skuDetail) {
                    this.skuDetail = skuDetail;
                }

            }
        }
    }
}
