/*
 * Holds one order's data as a tree of plain beans with no behaviour. The outer object carries
 * order-level codes, totals and String times, one UserAddressBean, and a list of
 * OrderDetailHelperListBean groups, each with its own list of OrderdetailSkuListBean lines. Every
 * field starts at Java's default and changes only through its setter, which stores the argument
 * unchanged. None of these classes implements Serializable, so passing the tree to
 * ObjectOutputStream throws NotSerializableException. Several fields are typed Object, so they
 * accept any value and callers must check the type before casting.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/**
 * Shares most order-level field names with PendGaiBean but is a separate type. An instance of one
 * cannot be assigned to the other, and moving data across needs a field-by-field copy.
 */
public class PendorderDFHdetailBean {

    /**
     * code and status are ints that default to 0 when never set, so an unset value and a real 0
     * look the same.
     */
    private int code;
    private String orderCreatTime;
    /**
     * totalPrice and totalFreight are binary doubles, so sums round: 1.1 + 2.2 gives
     * 3.3000000000000003. Comparing a stored total with a recomputed one by exact equality can
     * fail.
     */
    private double totalPrice;
    private double totalFreight;
    private String orderNum;
    private String orderEndTime;
    private String message;
    private String deniedDuplicate;
    private int status;
    /**
     * Null until setUserAddress is called; reading its fields without a null check throws
     * NullPointerException.
     */
    private UserAddressBean userAddress;
    /**
     * The getter hands back the same list object the setter received, so changes made through
     * either reference show in both. The field is null if the setter was never called, and empty
     * only when an empty list was stored.
     */
    private List<OrderDetailHelperListBean> orderDetailHelperList;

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

    public String getOrderCreatTime() {
        return orderCreatTime;
    }

    public void setOrderCreatTime(String orderCreatTime) {
        this.orderCreatTime = orderCreatTime;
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

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(String orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDeniedDuplicate() {
        return deniedDuplicate;
    }

    public void setDeniedDuplicate(String deniedDuplicate) {
        this.deniedDuplicate = deniedDuplicate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<OrderDetailHelperListBean> getOrderDetailHelperList() {
        return orderDetailHelperList;
    }

    public void setOrderDetailHelperList(List<OrderDetailHelperListBean> orderDetailHelperList) {
        this.orderDetailHelperList = orderDetailHelperList;
    }

    /**
     * Static nested, so it can be built without an outer instance; like the rest of this tree it
     * is not Serializable.
     */
    public static class UserAddressBean {

        private int addressId;
        private int userListId;
        private int addressProvince;
        private int addressCity;
        private int addressDistrict;
        private String addressDtail;
        /**
         * addressPost and receiverMobile are typed Object, so any value can be stored, including a
         * String, a Number or null. A caller expecting text must test with instanceof, or call
         * toString on a non-null value, because a direct cast can throw ClassCastException.
         */
        private Object addressPost;
        private int addressIsDefault;
        /**
         * A long here, while the order's time fields are Strings; this class applies no unit or
         * conversion.
         */
        private long addressModifyTime;
        private int addressIsDeleted;
        /**
         * addressFull is not derived from province, city, district or addressDtail. Each is set
         * separately, so they can disagree.
         */
        private String addressFull;
        private String receiverPerson;
        private String receiverPhone;
        private Object receiverMobile;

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
     * Each group pairs group-level fields with its own line list. The order's lines are reached
     * through orderDetailHelperList and then each entry's orderdetailSkuList, and either list may
     * be null.
     */
    public static class OrderDetailHelperListBean {

        /**
         * Typed Object and separate from orderdetailSkuList. The two are never kept in step, so
         * filling one leaves the other unchanged.
         */
        private Object orderDetailSku;
        private int shopId;
        private int shopAdminId;
        private String shopName;
        private String shopDes;
        private int shopIsEnable;
        private int shopFocus;
        private int shopLevel;
        private String shopImage;
        /**
         * shopStr1 to shopStr5 are typed Object, so any value fits. Casting one to String throws
         * ClassCastException if a non-String value was stored.
         */
        private Object shopStr1;
        private Object shopStr2;
        private Object shopStr3;
        private Object shopStr4;
        private Object shopStr5;
        private int shopInt1;
        private int shopInt2;
        private int shopInt3;
        /**
         * Null until set, and the setter keeps the caller's reference, so a list shared with other
         * code changes here too.
         */
        private List<OrderdetailSkuListBean> orderdetailSkuList;

        public Object getOrderDetailSku() {
            return orderDetailSku;
        }

        public void setOrderDetailSku(Object orderDetailSku) {
            this.orderDetailSku = orderDetailSku;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getShopAdminId() {
            return shopAdminId;
        }

        public void setShopAdminId(int shopAdminId) {
            this.shopAdminId = shopAdminId;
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

        public List<OrderdetailSkuListBean> getOrderdetailSkuList() {
            return orderdetailSkuList;
        }

        public void setOrderdetailSkuList(List<OrderdetailSkuListBean> orderdetailSkuList) {
            this.orderdetailSkuList = orderdetailSkuList;
        }

        /**
         * Has the same simple name as the line class nested in PendGaiBean, yet it is a different
         * type. It has fewer fields (no long time values, no detailInt8) and an Object expressId,
         * so code that imports both must use qualified names.
         */
        public static class OrderdetailSkuListBean {

            private int detailid;
            private int orderId;
            private int skuId;
            private int zoneId;
            /**
             * Object here, while PendGaiBean's line class stores expressId as an int. A value
             * copied across must be converted: an Integer 5 unboxes to 5, a String "5" needs
             * parsing, and null has no int form.
             */
            private Object expressId;
            private String productName;
            private double productUnitPrice;
            private int productQuantity;
            /**
             * This value is stored, not computed. With productUnitPrice 2.5 and productQuantity 4,
             * the getter still returns whatever was set, not 10.0.
             */
            private double oderTolalPrice;
            private String detailCustomerRemark;
            /**
             * Spelled detaiStatus in the field and accessors, and kept separate from
             * detailFinalStatus; neither setter touches the other.
             */
            private int detaiStatus;
            private int detailFinalStatus;
            private double detailFreight;
            private int detailChooseDelivery;
            private String skuOwnSpec;
            private String skuImage;

            public String getSkuImage() {
                return skuImage;
            }

            public void setSkuImage(String skuImage) {
                this.skuImage = skuImage;
            }

            public int getDetailid() {
                return detailid;
            }

            public void setDetailid(int detailid) {
                this.detailid = detailid;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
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

            public Object getExpressId() {
                return expressId;
            }

            public void setExpressId(Object expressId) {
                this.expressId = expressId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public double getProductUnitPrice() {
                return productUnitPrice;
            }

            public void setProductUnitPrice(double productUnitPrice) {
                this.productUnitPrice = productUnitPrice;
            }

            public int getProductQuantity() {
                return productQuantity;
            }

            public void setProductQuantity(int productQuantity) {
                this.productQuantity = productQuantity;
            }

            public double getOderTolalPrice() {
                return oderTolalPrice;
            }

            public void setOderTolalPrice(double oderTolalPrice) {
                this.oderTolalPrice = oderTolalPrice;
            }

            public String getDetailCustomerRemark() {
                return detailCustomerRemark;
            }

            public void setDetailCustomerRemark(String detailCustomerRemark) {
                this.detailCustomerRemark = detailCustomerRemark;
            }

            public int getDetaiStatus() {
                return detaiStatus;
            }

            public void setDetaiStatus(int detaiStatus) {
                this.detaiStatus = detaiStatus;
            }

            public int getDetailFinalStatus() {
                return detailFinalStatus;
            }

            public void setDetailFinalStatus(int detailFinalStatus) {
                this.detailFinalStatus = detailFinalStatus;
            }

            public double getDetailFreight() {
                return detailFreight;
            }

            public void setDetailFreight(double detailFreight) {
                this.detailFreight = detailFreight;
            }

            public int getDetailChooseDelivery() {
                return detailChooseDelivery;
            }

            public void setDetailChooseDelivery(int detailChooseDelivery) {
                this.detailChooseDelivery = detailChooseDelivery;
            }

            /**
             * skuOwnSpec and skuImage are plain Strings with no format checks, and each returns
             * null until it is set.
             */
            public String getSkuOwnSpec() {
                return skuOwnSpec;
            }

            public void setSkuOwnSpec(String skuOwnSpec) {
                this.skuOwnSpec = skuOwnSpec;
            }
        }
    }
}
