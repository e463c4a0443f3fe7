/*
 * Holds the data for a checkout or payment view: one delivery address, one shop block with its
 * list of purchased items, and order-level price figures, plus a result code and a string returned
 * on submit. The object graph nests as PayBean to UserAddressBean, and PayBean to DataBean to a
 * list of ProductBean, each of which holds one TbSkuWithBLOBsBean. Every getter returns its field
 * and every setter stores its argument unchanged, with no validation, copying or derived values.
 * Whoever fills an instance must set totals, freight and flags so that they agree with each other.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/**
 * Top-level holder, created empty and then filled through setters. Primitive fields read as 0 and
 * reference fields as null until they are set, so a reader cannot tell an unset code or price from
 * a real zero.
 */
public class PayBean {

    /**
     * Holds a single address, not a list. It stays null until setUserAddress is called, so any
     * screen that reads the receiver must handle null.
     */
    private UserAddressBean userAddress;
    /**
     * Holds exactly one shop block, so all items in this object belong to that one DataBean. The
     * item list hangs off this field, so getData() must be non-null before getProduct() can be
     * reached.
     */
    private DataBean data;
    /**
     * Stored exactly as set. Nothing here adds freight, subtracts discount or sums item prices, so
     * calling setFreight or setDiscount leaves this value unchanged.
     */
    private double totlePrice;//总价格
    /**
     * Kept as a double at order level, while the per-shop shopSubFreight and the per-item
     * skuFreight are ints. Mixing them in arithmetic widens the ints to double.
     */
    private double freight;//运费
    private double discount;//优惠金额

    /**
     * A String that stays null until set.
     */
    private String deniedDuplicate;//提交数据返回的字段
    /**
     * Reads 0 when never set, so 0 cannot be told apart from a missing code.
     */
    private int code;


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

    /**
     * Returns the stored reference itself, so edits made through it change this bean's address
     * too.
     */
    public UserAddressBean getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddressBean userAddress) {
        this.userAddress = userAddress;
    }

    /**
     * May return null. Callers walking down to the items should check this before calling
     * getProduct().
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public double getTotlePrice() {
        return totlePrice;
    }

    public void setTotlePrice(double totlePrice) {
        this.totlePrice = totlePrice;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * Static nested type, so it can be built without an enclosing PayBean. The Javadoc below lists
     * most fields, but addressDtail and addressFull are not in that list.
     */
    public static class UserAddressBean {
        /**
         * addressId : 地址ID
         * userListId : 用户ID
         * addressPost : 邮编
         * addressProvince : 省
         * addressCity : 市
         * addressDistrict : 区
         * addressIsDefault : 是否为默认
         * addressModifyTime : 更新时间
         * receiverPhone : 手机号码
         * receiverMobile : 电话号码
         * receiverPerson : 收货人
         */

        private int addressId;
        /**
         * Stored as a plain int with no link to any other field in this document.
         */
        private int userListId;
        /**
         * Typed as Object, so the value's runtime type is not fixed here. Callers must check its
         * type, or treat it as null, before using it as text or a number.
         */
        private Object addressPost;
        /**
         * Province, city and district are held as ints, not text. Nothing here turns them into the
         * addressFull string or checks that the two agree.
         */
        private int addressProvince;
        private int addressCity;
        private int addressDistrict;
        /**
         * Two separate Strings set independently. Changing addressDtail does not rebuild
         * addressFull, so the caller must set both for a consistent display.
         */
        private String addressDtail;
        private String addressFull;
        /**
         * An int flag that reads 0 when unset. Which value marks the default address is not fixed
         * by this class.
         */
        private int addressIsDefault;
        /**
         * A long whose unit is not fixed here.
         */
        private long addressModifyTime;
        /**
         * receiverPhone is a String but receiverMobile (below) is an Object. Code showing either
         * one must handle them differently and check the Object's type first.
         */
        private String receiverPhone;
        private Object receiverMobile;
        private String receiverPerson;

        public int getAddressId() {
            return addressId;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public int getUserListId() {
            return userListId;
        }

        public void setUserListId(int userListId) {
            this.userListId = userListId;
        }

        public Object getAddressPost() {
            return addressPost;
        }

        public void setAddressPost(Object addressPost) {
            this.addressPost = addressPost;
        }

        public int getAddressProvince() {
            return addressProvince;
        }

        public void setAddressProvince(int addressProvince) {
            this.addressProvince = addressProvince;
        }

        public int getAddressCity() {
            return addressCity;
        }

        public void setAddressCity(int addressCity) {
            this.addressCity = addressCity;
        }

        public int getAddressDistrict() {
            return addressDistrict;
        }

        public void setAddressDistrict(int addressDistrict) {
            this.addressDistrict = addressDistrict;
        }

        public String getAddressDtail() {
            return addressDtail;
        }

        public void setAddressDtail(String addressDtail) {
            this.addressDtail = addressDtail;
        }

        public String getAddressFull() {
            return addressFull;
        }

        public void setAddressFull(String addressFull) {
            this.addressFull = addressFull;
        }

        public int getAddressIsDefault() {
            return addressIsDefault;
        }

        public void setAddressIsDefault(int addressIsDefault) {
            this.addressIsDefault = addressIsDefault;
        }

        public long getAddressModifyTime() {
            return addressModifyTime;
        }

        public void setAddressModifyTime(long addressModifyTime) {
            this.addressModifyTime = addressModifyTime;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public Object getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(Object receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public String getReceiverPerson() {
            return receiverPerson;
        }

        public void setReceiverPerson(String receiverPerson) {
            this.receiverPerson = receiverPerson;
        }
    }

    /**
     * One shop's part of the order: identity, display fields, stored subtotals and the item list.
     * Subtotals are set directly and not computed from product.
     */
    public static class DataBean {

        private int shopId;
        private int shopAdminId;
        private String shopName;
        private String shopDes;
        private String shopImage;//商家图标
        private int shopLevel;//商家保证金
        private int shopFocus;//关注数量
        private int shopIsEnable;
        /**
         * shopSubTotal is a double while shopSubFreight and shopSubNum are ints. None of the three
         * is recalculated when product changes, so after editing the list the caller must reset
         * them.
         */
        private double shopSubTotal;
        /**
         * shopStr1 to shopStr5 are all untyped Objects that stay null until set. Nothing here
         * reads or interprets them.
         */
        private Object shopStr1;
        private Object shopStr2;
        private Object shopStr3;
        private Object shopStr4;
        private Object shopStr5;
        private int shopSubFreight;
        private int shopSubNum;
        /**
         * These three int flags read 0 when unset. The class does not define which values mean yes
         * or no.
         */
        private int shopInt1;//商家是否参与一个活动
        private int shopInt2;//商家是否参与二个活动
        private int shopInt3;//商家可不可购买


        /**
         * Null until setProduct is called, and may also be set to an empty list. Loops over it
         * need a null check first.
         */
        private List<ProductBean> product;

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

        public String getShopDes() {
            return shopDes;
        }

        public void setShopDes(String shopDes) {
            this.shopDes = shopDes;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getShopSubFreight() {
            return shopSubFreight;
        }

        public void setShopSubFreight(int shopSubFreight) {
            this.shopSubFreight = shopSubFreight;
        }

        public Object getShopStr5() {
            return shopStr5;
        }

        public void setShopStr5(Object shopStr5) {
            this.shopStr5 = shopStr5;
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

        public int getShopSubNum() {
            return shopSubNum;
        }

        public void setShopSubNum(int shopSubNum) {
            this.shopSubNum = shopSubNum;
        }

        public int getShopIsEnable() {
            return shopIsEnable;
        }

        public void setShopIsEnable(int shopIsEnable) {
            this.shopIsEnable = shopIsEnable;
        }

        public int getShopAdminId() {
            return shopAdminId;
        }

        public void setShopAdminId(int shopAdminId) {
            this.shopAdminId = shopAdminId;
        }

        public int getShopFocus() {
            return shopFocus;
        }

        public void setShopFocus(int shopFocus) {
            this.shopFocus = shopFocus;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public Object getShopStr1() {
            return shopStr1;
        }

        public void setShopStr1(Object shopStr1) {
            this.shopStr1 = shopStr1;
        }

        public int getShopInt3() {
            return shopInt3;
        }

        public void setShopInt3(int shopInt3) {
            this.shopInt3 = shopInt3;
        }

        public Object getShopStr2() {
            return shopStr2;
        }

        public void setShopStr2(Object shopStr2) {
            this.shopStr2 = shopStr2;
        }

        public double getShopSubTotal() {
            return shopSubTotal;
        }

        public void setShopSubTotal(double shopSubTotal) {
            this.shopSubTotal = shopSubTotal;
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

        /**
         * Returns the same list instance that was stored, so adding or removing through it changes
         * this DataBean's items.
         */
        public List<ProductBean> getProduct() {
            return product;
        }

        /**
         * Stores the caller's list by reference without copying, so later changes the caller makes
         * to that list show up here.
         */
        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * One line of the order: a quantity paired with one SKU record.
         */
        public static class ProductBean {

            /**
             * Reads 0 when unset. Nothing here multiplies it by a price. A caller needing a line
             * total (for example 3 × 12.5 = 37.5) must work it out and pick one of the SKU's
             * several price fields.
             */
            private int num;
            /**
             * Null until set, so reading any SKU detail through this line needs a null check.
             */
            private TbSkuWithBLOBsBean tbSkuWithBLOBs;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public TbSkuWithBLOBsBean getTbSkuWithBLOBs() {
                return tbSkuWithBLOBs;
            }

            public void setTbSkuWithBLOBs(TbSkuWithBLOBsBean tbSkuWithBLOBs) {
                this.tbSkuWithBLOBs = tbSkuWithBLOBs;
            }

            /**
             * A single SKU record carrying many price fields of mixed types. skuPrice,
             * skuCostPrice and skuVipPrice are doubles; skuFavorablePrice, skuActivityPrice,
             * skuSuggestPrice and skuGroupBuyPrice are untyped Objects.
             */
            public static class TbSkuWithBLOBsBean {

                private int skuId;//sku商品Id
                /**
                 * Repeats the shop id that DataBean also carries. Nothing here checks that the two
                 * match.
                 */
                private int shopId;//商家Id
                /**
                 * Untyped Object that stays null until set.
                 */
                private Object manufacturersId;
                private int spuId;//spu商品Id
                private String skuTitle;//sku商品标题
                private double skuPrice;//sku商品价格
                private int skuIndexes;//创建索引id
                private int skuEnable;//商品状态
                /**
                 * Kept as a long under this exact name, including its spelling, which is the name
                 * the getter and setter use.
                 */
                private long shucreateTime;//商品创建时间
                private long skuModifyTime;//商品修改时间
                /**
                 * A single String. If it ever holds several images, splitting them is left to the
                 * caller.
                 */
                private String skuMainImages;//商品主图
                /**
                 * Held as an Object, not an int, so stock must be type-checked before any numeric
                 * comparison.
                 */
                private Object skuStock;//商品库存
                private double skuCostPrice;//商品成本
                private Object skuParticipateJoinTwo;//商品参与双活动
                private Object skuParticipateJoinOne;//商品参与单活动
                /**
                 * Held as an int, while the single- and double-activity fields above are Objects.
                 * The three cannot be compared directly without checking types.
                 */
                private int skuParticipateJoinActivities;
                private Object skuFavorablePrice;//商品优惠价
                /**
                 * An int, unlike the double freight on PayBean. Nothing here sums item freight
                 * into shopSubFreight or into the order's freight.
                 */
                private int skuFreight;//商品运费
                private Object skuActivityPrice;//商品活动价
                private double skuVipPrice;//商品销售价格
                /**
                 * An int flag that reads 0 when unset. The class does not fix which value means
                 * review is required.
                 */
                private int skuToExamine;//商品是否需经过审核(Vip价)
                private Object skuSuggestPrice;
                private Object skuGroupBuyPrice;//sku商品团购价
                /**
                 * An int that reads 0 when unset. It is separate from ProductBean.num and is not
                 * updated when num changes.
                 */
                private int skuTotleCount;//sku商品总计多少件(销售数量)
                private Object skuAcceptMake;//sku商品是否可定制
                /**
                 * skuInt1 is an int, while skuInt2 and skuInt3 below are Objects.
                 */
                private int skuInt1;
                private Object skuInt2;
                private Object skuInt3;
                private Object skuStr1;
                private Object skuStr2;
                private Object skuStr3;
                private Object skuRemark;
                /**
                 * skuDectmal1 to skuDectmal3 are untyped Objects under these exact names. Nothing
                 * here converts them to numbers.
                 */
                private Object skuDectmal1;
                private Object skuDectmal2;
                private Object skuDectmal3;
                private String skuSubimages;//sku商品的子图片
                /**
                 * A String kept exactly as set. No parsing of its contents happens in this class.
                 */
                private String skuOwnSpec;//sku商品的规格属性
                /**
                 * Untyped Object that stays null until set.
                 */
                private Object skuDetail;//sku商品详情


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

                /**
                 * Returns Object, so callers must check its type with instanceof before treating
                 * it as a count. It returns null when never set.
                 */
                public Object getSkuStock() {
                    return skuStock;
                }

                public void setSkuStock(Object skuStock) {
                    this.skuStock = skuStock;
                }

                public double getSkuCostPrice() {
                    return skuCostPrice;
                }

                public void setSkuCostPrice(double skuCostPrice) {
                    this.skuCostPrice = skuCostPrice;
                }

                public Object getSkuParticipateJoinTwo() {
                    return skuParticipateJoinTwo;
                }

                public void setSkuParticipateJoinTwo(Object skuParticipateJoinTwo) {
                    this.skuParticipateJoinTwo = skuParticipateJoinTwo;
                }

                public Object getSkuParticipateJoinOne() {
                    return skuParticipateJoinOne;
                }

                public void setSkuParticipateJoinOne(Object skuParticipateJoinOne) {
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

                /**
                 * Returns Object rather than a number. To use it next to the double skuPrice, the
                 * caller must check its type and convert it first.
                 */
                public Object getSkuActivityPrice() {
                    return skuActivityPrice;
                }

                public void setSkuActivityPrice(Object skuActivityPrice) {
                    this.skuActivityPrice = skuActivityPrice;
                }

                /**
                 * A plain double that reads 0.0 when unset, so a zero here may mean not provided
                 * rather than free.
                 */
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

                public Object getSkuSuggestPrice() {
                    return skuSuggestPrice;
                }

                public void setSkuSuggestPrice(Object skuSuggestPrice) {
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

                public Object getSkuAcceptMake() {
                    return skuAcceptMake;
                }

                public void setSkuAcceptMake(Object skuAcceptMake) {
                    this.skuAcceptMake = skuAcceptMake;
                }

                public int getSkuInt1() {
                    return skuInt1;
                }

                public void setSkuInt1(int skuInt1) {
                    this.skuInt1 = skuInt1;
                }

                /**
                 * Returns Object even though the name matches the int-typed skuInt1. Callers must
                 * check its type before use.
                 */
                public Object getSkuInt2() {
                    return skuInt2;
                }

                public void setSkuInt2(Object skuInt2) {
                    this.skuInt2 = skuInt2;
                }

                public Object getSkuInt3() {
                    return skuInt3;
                }

                public void setSkuInt3(Object skuInt3) {
                    this.skuInt3 = skuInt3;
                }

                public Object getSkuStr1() {
                    return skuStr1;
                }

                public void setSkuStr1(Object skuStr1) {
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

                public Object getSkuDectmal2() {
                    return skuDectmal2;
                }

                public void setSkuDectmal2(Object skuDectmal2) {
                    this.skuDectmal2 = skuDectmal2;
                }

                public Object getSkuDectmal3() {
                    return skuDectmal3;
                }

                public void setSkuDectmal3(Object skuDectmal3) {
                    this.skuDectmal3 = skuDectmal3;
                }

                public String getSkuSubimages() {
                    return skuSubimages;
                }

                public void setSkuSubimages(String skuSubimages) {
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
                 * Stores whatever object is passed, null included, with no type check. Code
                 * reading getSkuDetail must handle every type that callers may set.
                 */
                public void setSkuDetail(Object skuDetail) {
                    this.skuDetail = skuDetail;
                }
            }
        }
    }
}
