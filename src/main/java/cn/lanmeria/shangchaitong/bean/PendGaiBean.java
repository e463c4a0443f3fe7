/*
 * Holds one order's data as a tree of Serializable beans that have no logic beyond field access.
 * The outer object carries order-level totals, strings, codes and a countdown value, points to one
 * UserAddressBean, and holds a list of OrderDetailHelperListBean groups, each of which holds a
 * list of OrderdetailSkuListBean lines. Every field starts at Java's default (0, 0.0, 0L or null)
 * and changes only through its setter, which stores the given value as is. Standard Java
 * serialization can write a populated instance, provided the lists handed to the setters and their
 * elements are themselves serializable.
 */
package cn.lanmeria.shangchaitong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and streams written with the earlier shape then fail to
 * read back with an InvalidClassException.
 */
public class PendGaiBean implements Serializable {

    /**
     * This is a primitive int, so a value that was never set reads as 0 and looks the same as a
     * real 0. The same holds for status, paymentType and orderStatus.
     */
    private int code;
    /**
     * Kept as a String, unlike the long timeRemaining; the bean does no parsing, so any date
     * format is whatever the caller passed to the setter.
     */
    private String orderCreatTime;
    /**
     * The four double fields (totalPrice, totalFreight, goodsTotalPrice, totalDiscount) are binary
     * floating point, so arithmetic on them rounds: 0.1 + 0.2 gives 0.30000000000000004. An exact
     * equality check between a stored total and a recomputed sum can therefore fail.
     */
    private double totalPrice;
    private double totalFreight;
    private String orderNum;
    private String detailDeliverGoods;
    private String orderEndTime;
    private String message;
    private String deniedDuplicate;
    private int status;
    private double goodsTotalPrice;
    private double totalDiscount;
    /**
     * A single nested address object that stays null until setUserAddress is called, so callers
     * must check for null before reading its fields.
     */
    private UserAddressBean userAddress;
    private String paymentTime;
    private int paymentType;
    /**
     * Declared as the List interface, and the getter returns the very list passed to the setter,
     * so a change made through either reference shows in both. Serializing this bean succeeds only
     * if that list implementation and its elements are serializable.
     */
    private List<OrderDetailHelperListBean> orderDetailHelperList;

    /**
     * A long, unlike the String time fields above. It and orderStatus are declared apart from the
     * other fields but work the same way, defaulting to 0 until set.
     */
    private long timeRemaining;
    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(long timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public String getDetailDeliverGoods() {
        return detailDeliverGoods;
    }

    public void setDetailDeliverGoods(String detailDeliverGoods) {
        this.detailDeliverGoods = detailDeliverGoods;
    }

    public String getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(String orderEndTime) {
        this.orderEndTime = orderEndTime;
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

    public double getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(double goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public UserAddressBean getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddressBean userAddress) {
        this.userAddress = userAddress;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns null if no list was ever set, and an empty list only if one was passed in, so a loop
     * over the result must handle both cases.
     */
    public List<OrderDetailHelperListBean> getOrderDetailHelperList() {
        return orderDetailHelperList;
    }

    public void setOrderDetailHelperList(List<OrderDetailHelperListBean> orderDetailHelperList) {
        this.orderDetailHelperList = orderDetailHelperList;
    }

    /**
     * Static, so it needs no PendGaiBean instance and can be built on its own. It must stay
     * Serializable, or writing the outer order throws NotSerializableException whenever
     * userAddress is non-null.
     */
    public static class UserAddressBean implements Serializable{

        /**
         * The region parts are ints, while addressDtail and addressFull are free Strings. The bean
         * does not keep addressFull in step with the parts, so setting one leaves the others
         * untouched.
         */
        private int addressId;
        private int userListId;
        private int addressProvince;
        private int addressCity;
        private int addressDistrict;
        private String addressDtail;
        private int addressIsDefault;
        private int addressIsDeleted;
        /**
         * A long, unlike the order's String time fields; this class fixes no unit for it.
         */
        private long addressModifyTime;
        private String addressFull;
        private String receiverPerson;
        private String receiverPhone;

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

        public int getAddressId() {
            return addressId;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public int getAddressIsDefault() {
            return addressIsDefault;
        }

        public void setAddressIsDefault(int addressIsDefault) {
            this.addressIsDefault = addressIsDefault;
        }

        public int getAddressIsDeleted() {
            return addressIsDeleted;
        }

        public void setAddressIsDeleted(int addressIsDeleted) {
            this.addressIsDeleted = addressIsDeleted;
        }

        public long getAddressModifyTime() {
            return addressModifyTime;
        }

        public void setAddressModifyTime(long addressModifyTime) {
            this.addressModifyTime = addressModifyTime;
        }

        public int getAddressProvince() {
            return addressProvince;
        }

        public void setAddressProvince(int addressProvince) {
            this.addressProvince = addressProvince;
        }

        public String getReceiverPerson() {
            return receiverPerson;
        }

        public void setReceiverPerson(String receiverPerson) {
            this.receiverPerson = receiverPerson;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public int getUserListId() {
            return userListId;
        }

        public void setUserListId(int userListId) {
            this.userListId = userListId;
        }
    }

    /**
     * One group of order lines, carrying group-level fields plus its own orderdetailSkuList. An
     * order's lines are reached in two steps: the outer orderDetailHelperList, then each entry's
     * orderdetailSkuList.
     */
    public static class OrderDetailHelperListBean implements Serializable{

        private int shopId;
        private int shopAdminId;
        private String shopName;
        private String shopDes;
        private int shopIsEnable;
        private int shopFocus;
        private int shopLevel;
        private String shopImage;
        /**
         * shopInt1 to shopInt3 are plain ints with no rule applied here; each defaults to 0.
         */
        private int shopInt1;
        private int shopInt2;
        private int shopInt3;
        /**
         * Null until set. As with the outer list, the setter keeps the caller's reference, so the
         * same list object may be shared with other code.
         */
        private List<OrderdetailSkuListBean> orderdetailSkuList;

        public int getShopAdminId() {
            return shopAdminId;
        }

        public void setShopAdminId(int shopAdminId) {
            this.shopAdminId = shopAdminId;
        }

        public String getShopDes() {
            return shopDes;
        }

        public void setShopDes(String shopDes) {
            this.shopDes = shopDes;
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

        public String getShopImage() {
            return shopImage;
        }

        public void setShopImage(String shopImage) {
            this.shopImage = shopImage;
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

        public int getShopIsEnable() {
            return shopIsEnable;
        }

        public void setShopIsEnable(int shopIsEnable) {
            this.shopIsEnable = shopIsEnable;
        }

        public int getShopLevel() {
            return shopLevel;
        }

        public void setShopLevel(int shopLevel) {
            this.shopLevel = shopLevel;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public List<OrderdetailSkuListBean> getOrderdetailSkuList() {
            return orderdetailSkuList;
        }

        public void setOrderdetailSkuList(List<OrderdetailSkuListBean> orderdetailSkuList) {
            this.orderdetailSkuList = orderdetailSkuList;
        }

        /**
         * Nested static inside the group class, so outside code names it
         * PendGaiBean.OrderDetailHelperListBean.OrderdetailSkuListBean. A same-named class nested
         * in another bean is a distinct type, and values cannot be assigned across the two without
         * copying field by field.
         */
        public static class OrderdetailSkuListBean implements Serializable{

            private int detailInt8;
            private int detailid;
            private int orderId;
            private int skuId;
            private int zoneId;
            private int expressId;
            private String detailCustomerRemark;
            private int detaiStatus;
            private int detailFinalStatus;
            private double detailFreight;
            private int detailChooseDelivery;
            private String skuOwnSpec;
            private String skuImage;
            private String productName;
            private double productUnitPrice;
            private int productQuantity;
            /**
             * This value is independent of productUnitPrice and productQuantity because no method
             * multiplies them. A line with unit price 2.5 and quantity 3 keeps whatever value was
             * set here rather than 7.5.
             */
            private double oderTolalPrice;

            /**
             * The three long time values (this one, detailCreateTime and detailEndTime) default to
             * 0L until set, and the class applies no unit or conversion to them.
             */
            private long detailDeliverGoodsTime;

            /**
             * Reads detailCreateTime, which is declared below this accessor pair. Java lets
             * methods use a field wherever it is textually declared, so moving the declaration
             * changes nothing.
             */
            public long getDetailCreateTime() {
                return detailCreateTime;
            }

            public void setDetailCreateTime(long detailCreateTime) {
                this.detailCreateTime = detailCreateTime;
            }

            private long detailCreateTime;
            private long detailEndTime;

            public long getDetailDeliverGoodsTime() {
                return detailDeliverGoodsTime;
            }

            public void setDetailDeliverGoodsTime(long detailDeliverGoodsTime) {
                this.detailDeliverGoodsTime = detailDeliverGoodsTime;
            }

            public long getDetailEndTime() {
                return detailEndTime;
            }

            public void setDetailEndTime(long detailEndTime) {
                this.detailEndTime = detailEndTime;
            }

            public int getDetailInt8() {
                return detailInt8;
            }

            public void setDetailInt8(int detailInt8) {
                this.detailInt8 = detailInt8;
            }

            public String getSkuImage() {
                return skuImage;
            }

            public void setSkuImage(String skuImage) {
                this.skuImage = skuImage;
            }

            /**
             * The field and its accessors are spelled detaiStatus, and code calling them must use
             * that exact name. It is a separate value from detailFinalStatus.
             */
            public int getDetaiStatus() {
                return detaiStatus;
            }

            public void setDetaiStatus(int detaiStatus) {
                this.detaiStatus = detaiStatus;
            }

            public int getDetailChooseDelivery() {
                return detailChooseDelivery;
            }

            public void setDetailChooseDelivery(int detailChooseDelivery) {
                this.detailChooseDelivery = detailChooseDelivery;
            }

            public String getDetailCustomerRemark() {
                return detailCustomerRemark;
            }

            public void setDetailCustomerRemark(String detailCustomerRemark) {
                this.detailCustomerRemark = detailCustomerRemark;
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

            public int getDetailid() {
                return detailid;
            }

            public void setDetailid(int detailid) {
                this.detailid = detailid;
            }

            public int getExpressId() {
                return expressId;
            }

            public void setExpressId(int expressId) {
                this.expressId = expressId;
            }

            public double getOderTolalPrice() {
                return oderTolalPrice;
            }

            public void setOderTolalPrice(double oderTolalPrice) {
                this.oderTolalPrice = oderTolalPrice;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getProductQuantity() {
                return productQuantity;
            }

            public void setProductQuantity(int productQuantity) {
                this.productQuantity = productQuantity;
            }

            public double getProductUnitPrice() {
                return productUnitPrice;
            }

            public void setProductUnitPrice(double productUnitPrice) {
                this.productUnitPrice = productUnitPrice;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public String getSkuOwnSpec() {
                return skuOwnSpec;
            }

            public void setSkuOwnSpec(String skuOwnSpec) {
                this.skuOwnSpec = skuOwnSpec;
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
