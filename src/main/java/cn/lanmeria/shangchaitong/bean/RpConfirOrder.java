/*
 * Holds a nested, mutable snapshot of an order-confirmation result: top-level status and amounts,
 * one delivery address, and a list of per-shop groups, each listing cart entries paired with SKU
 * records. Values only go in through setters and come out through getters. No method computes,
 * validates or copies anything, so every value is the last one stored, and beans and lists are
 * shared by reference with the caller. The nesting is fixed: RpConfirOrder holds UserAddressBean
 * and DataBean, DataBean holds VbCartSkuBean, and VbCartSkuBean holds one TbMallcartBean and one
 * TbSkuWithBLOBsBean. No call order is required, and an unset field reads as 0, 0.0 or null.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/**
 * Root object. Its fields are scalar summary values plus two references to nested beans,
 * userAddress and data, and both references stay null until their setters run.
 */
public class RpConfirOrder {

    /**
     * Defaults to 0 when never set, so this field alone cannot tell an unset code from an explicit
     * 0.
     */
    private int code;
    /**
     * Held as double, so arithmetic a caller does on it follows binary floating point; for
     * example, adding 0.1 and 0.2 yields 0.30000000000000004, not 0.3.
     */
    private double totalPrice;
    private double totalFreight;
    /**
     * Stored independently of totalPrice and totalFreight. Nothing here keeps it non-negative or
     * below totalPrice, so a discount of 5.0 against a totalPrice of 3.0 is accepted as is.
     */
    private double discount;
    private String message;
    /**
     * Single address bean, null until setUserAddress runs. The getter returns this same instance,
     * so edits made through it are visible to every holder of this RpConfirOrder.
     */
    private UserAddressBean userAddress;
    /**
     * Kept as a plain String with no check. RpMergeNum has a field of the same name and type, but
     * nothing in either class copies one into the other.
     */
    private String deniedDuplicate;
    /**
     * One DataBean per shop group, kept in the order the stored list had. No sorting or
     * de-duplication by shopId happens here, so two entries with the same shopId are both kept.
     */
    private List<DataBean> data;

    public String getDeniedDuplicate() {
        return deniedDuplicate;
    }

    public void setDeniedDuplicate(String deniedDuplicate) {
        this.deniedDuplicate = deniedDuplicate;
    }

    public UserAddressBean getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddressBean userAddress) {
        this.userAddress = userAddress;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, not a copy. A for-each over the result throws
     * NullPointerException if setData was never called or was passed null.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later adds or removes on that list change what getData
     * returns.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so it holds no reference to an enclosing RpConfirOrder and can be
     * created and filled on its own.
     */
    public static class UserAddressBean {

        private int addressId;
        /**
         * Has the same name as TbMallcartBean.userListId, but no code relates the two values.
         */
        private int userListId;
        /**
         * Declared Object, so the runtime type depends on whoever set it. A reader should test
         * with instanceof before casting, or a wrong cast throws ClassCastException.
         */
        private Object addressPost;
        /**
         * Province, city and district are held as int values, not text, and each reads 0 when
         * unset.
         */
        private int addressProvince;
        private int addressCity;
        private int addressDistrict;
        private String addressDtail;
        /**
         * Stored separately from addressDtail and the numeric parts. Nothing rebuilds it, so
         * updating addressDtail alone leaves addressFull unchanged.
         */
        private String addressFull;
        /**
         * An int rather than a boolean, so any int value is accepted; nothing here limits it to
         * two states.
         */
        private int addressIsDefault;
        /**
         * A long, wider than the int id fields, so values above 2147483647 fit.
         */
        private long addressModifyTime;
        private String receiverPhone;
        /**
         * Typed Object while receiverPhone is a String, so only receiverPhone can be read without
         * a cast.
         */
        private Object receiverMobile;
        private String receiverPerson;
        /**
         * The bean keeps whatever value is set; nothing here hides or skips an address based on
         * this field.
         */
        private int addressIsDeleted;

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

        public int getAddressIsDeleted() {
            return addressIsDeleted;
        }

        public void setAddressIsDeleted(int addressIsDeleted) {
            this.addressIsDeleted = addressIsDeleted;
        }
    }

    /**
     * One shop group: shop profile fields, per-group amounts, and the cart entries in vbCartSku.
     */
    public static class DataBean {

        /**
         * Declared Object and kept apart from vbCartSku; nothing here fills one from the other.
         */
        private Object orderDetailSkuList;
        /**
         * subNum, subFreight and subTotal are stored, not derived. Nothing checks subNum against
         * vbCartSku.size() or the summed cartQuantity, or recomputes subTotal from skuPrice times
         * cartQuantity. For example, entries of quantity 3 and 2 at 10.0 each would come to 5
         * items and 50.0, but this bean returns whatever was set.
         */
        private int subNum;
        private double subFreight;
        private double subTotal;
        /**
         * No code checks that this equals the shopId on each nested TbSkuWithBLOBsBean.
         */
        private int shopId;
        private String shopName;
        private String shopDes;
        /**
         * Held as an int with no range check, and 0 when unset.
         */
        private int shopIsEnable;
        private int shopFocus;
        private int shopLevel;
        private String shopImage;
        /**
         * shopStr1 through shopStr5 are declared Object, unlike shopName and shopImage, so none
         * can be assumed to be a String without an instanceof test.
         */
        private Object shopStr1;
        private Object shopStr2;
        private Object shopStr3;
        private Object shopStr4;
        private Object shopStr5;
        /**
         * shopInt1 through shopInt3 are plain ints with no meaning or range enforced here.
         */
        private int shopInt1;
        private int shopInt2;
        private int shopInt3;
        private int shopAdminId;
        /**
         * Null until setVbCartSku runs. Shares the caller's list reference, so changes to that
         * list show up through getVbCartSku.
         */
        private List<VbCartSkuBean> vbCartSku;

        public Object getOrderDetailSkuList() {
            return orderDetailSkuList;
        }

        public void setOrderDetailSkuList(Object orderDetailSkuList) {
            this.orderDetailSkuList = orderDetailSkuList;
        }

        public int getSubNum() {
            return subNum;
        }

        public void setSubNum(int subNum) {
            this.subNum = subNum;
        }

        public double getSubFreight() {
            return subFreight;
        }

        public void setSubFreight(double subFreight) {
            this.subFreight = subFreight;
        }

        public double getSubTotal() {
            return subTotal;
        }

        public void setSubTotal(double subTotal) {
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
         * Returns the stored list directly; callers iterating it must handle null themselves.
         */
        public List<VbCartSkuBean> getVbCartSku() {
            return vbCartSku;
        }

        public void setVbCartSku(List<VbCartSkuBean> vbCartSku) {
            this.vbCartSku = vbCartSku;
        }

        /**
         * Pairs one cart row with one SKU record. The two references are independent: either may
         * be null, and nothing checks that tbMallcart.skuId equals tbSkuWithBLOBs.skuId.
         */
        public static class VbCartSkuBean {

            /**
             * Returned by reference from getTbMallcart, so edits through the getter change this
             * entry.
             */
            private TbMallcartBean tbMallcart;
            private TbSkuWithBLOBsBean tbSkuWithBLOBs;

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
             * One cart row: ids, quantity and checked flag, timestamps, and generic int and string
             * slots.
             */
            public static class TbMallcartBean {

                private int cartId;
                private int userListId;
                /**
                 * Has the same name as TbSkuWithBLOBsBean.skuId, but no code keeps the two in
                 * agreement.
                 */
                private int skuId;
                private int zoneId;
                /**
                 * An int with no lower bound here, so 0 or a negative quantity is stored as given.
                 * Multiplying it by a double price promotes it to double; for example, 3 times 0.1
                 * gives 0.30000000000000004.
                 */
                private int cartQuantity;
                /**
                 * An int rather than a boolean; any value is accepted.
                 */
                private int cartChecked;
                /**
                 * Both timestamps are long, and nothing here orders them, so cartModifiyTime may
                 * hold a value below cartCreateTime.
                 */
                private long cartCreateTime;
                private long cartModifiyTime;
                /**
                 * cartFlashId and cartShopZoneSkuId are plain ints that read 0 when unset.
                 */
                private int cartFlashId;
                private int cartShopZoneSkuId;
                /**
                 * cartInt1 through cartInt5 are untyped int slots with no meaning enforced here.
                 */
                private int cartInt1;
                private int cartInt2;
                private int cartInt3;
                private int cartInt4;
                private int cartInt5;
                /**
                 * cartStr1 is a String, while cartStr2 and cartStr3 are Object and need an
                 * instanceof test before use.
                 */
                private String cartStr1;
                private Object cartStr2;
                private Object cartStr3;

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

                public int getZoneId() {
                    return zoneId;
                }

                public void setZoneId(int zoneId) {
                    this.zoneId = zoneId;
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

                public int getCartFlashId() {
                    return cartFlashId;
                }

                public void setCartFlashId(int cartFlashId) {
                    this.cartFlashId = cartFlashId;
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
            }

            /**
             * One SKU record: ids, several prices, stock, flags and media fields, plus the
             * per-entry leaveMessage, invoice and logistics values.
             */
            public static class TbSkuWithBLOBsBean {

                private int skuId;
                private int shopId;
                /**
                 * Declared Object, unlike the int shopId and spuId, so it can be null even when
                 * the other ids read 0.
                 */
                private Object manufacturersId;
                private int spuId;
                private String skuTitle;
                /**
                 * skuPrice, skuCostPrice, skuFreight, skuVipPrice and skuSuggestPrice are doubles
                 * that default to 0.0. Nothing here orders them, so skuCostPrice may exceed
                 * skuPrice.
                 */
                private double skuPrice;
                private int skuIndexes;
                private int skuEnable;
                /**
                 * shucreateTime and skuModifyTime are longs with no ordering enforced between
                 * them.
                 */
                private long shucreateTime;
                private long skuModifyTime;
                /**
                 * A single String, while skuSubimages is typed Object, so the two image fields
                 * need different handling by readers.
                 */
                private String skuMainImages;
                /**
                 * skuStock and skuTotleCount are separate ints. Nothing here compares either with
                 * cartQuantity or stops skuStock from going negative.
                 */
                private int skuStock;
                private double skuCostPrice;
                /**
                 * The three participation values are independent ints; setting one leaves the
                 * others unchanged.
                 */
                private int skuParticipateJoinTwo;
                private int skuParticipateJoinOne;
                private int skuParticipateJoinActivities;
                /**
                 * skuFavorablePrice, skuActivityPrice and skuGroupBuyPrice are Object and default
                 * to null, unlike the double prices that default to 0.0. An unset value therefore
                 * looks different depending on which price a reader checks.
                 */
                private Object skuFavorablePrice;
                private double skuFreight;
                private Object skuActivityPrice;
                private double skuVipPrice;
                /**
                 * An int with no range check; it does not change skuEnable or any other field.
                 */
                private int skuToExamine;
                private double skuSuggestPrice;
                private Object skuGroupBuyPrice;
                private int skuTotleCount;
                private int skuAcceptMake;
                /**
                 * skuInt1 through skuInt3 are untyped int slots.
                 */
                private int skuInt1;
                private int skuInt2;
                private int skuInt3;
                /**
                 * skuStr1 is a String, while skuStr2 and skuStr3 are Object.
                 */
                private String skuStr1;
                private Object skuStr2;
                private Object skuStr3;
                private Object skuRemark;
                /**
                 * skuDectmal2 is a double defaulting to 0.0, while skuDectmal1 and skuDectmal3 are
                 * Object defaulting to null.
                 */
                private Object skuDectmal1;
                private double skuDectmal2;
                private Object skuDectmal3;
                private Object skuSubimages;
                /**
                 * A String, while skuDetail and skuRemark are Object and need a type test before
                 * use.
                 */
                private String skuOwnSpec;
                private Object skuDetail;
                /**
                 * These five fields sit on the SKU record, so each cart entry carries its own
                 * message, invoice and logistics values, and two entries of one shop can hold
                 * different ones.
                 */
                private String leaveMessage;
                /**
                 * invoice and invoiceId have separate setters, so changing one leaves the other as
                 * it was and the two can disagree.
                 */
                private String invoice;
                private int invoiceId;
                /**
                 * logistics and logisticsId are set independently, like invoice and invoiceId, and
                 * nothing keeps them consistent.
                 */
                private String logistics;
                private int logisticsId;

                /**
                 * Returns null when unset; nothing substitutes an empty string.
                 */
                public String getLeaveMessage() {
                    return leaveMessage;
                }

                public void setLeaveMessage(String leaveMessage) {
                    this.leaveMessage = leaveMessage;
                }

                public String getInvoice() {
                    return invoice;
                }

                public void setInvoice(String invoice) {
                    this.invoice = invoice;
                }

                public int getInvoiceId() {
                    return invoiceId;
                }

                public void setInvoiceId(int invoiceId) {
                    this.invoiceId = invoiceId;
                }

                public String getLogistics() {
                    return logistics;
                }

                public void setLogistics(String logistics) {
                    this.logistics = logistics;
                }

                public int getLogisticsId() {
                    return logisticsId;
                }

                public void setLogisticsId(int logisticsId) {
                    this.logisticsId = logisticsId;
                }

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

                public double getSkuFreight() {
                    return skuFreight;
                }

                public void setSkuFreight(double skuFreight) {
                    this.skuFreight = skuFreight;
                }

                public Object getSkuActivityPrice() {
                    return skuActivityPrice;
                }

                public void setSkuActivityPrice(Object skuActivityPrice) {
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

                public double getSkuSuggestPrice() {
                    return skuSuggestPrice;
                }

                public void setSkuSuggestPrice(double skuSuggestPrice) {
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

                public void setSkuDetail(Object skuDetail) {
                    this.skuDetail = skuDetail;
                }
            }
        }
    }
}
