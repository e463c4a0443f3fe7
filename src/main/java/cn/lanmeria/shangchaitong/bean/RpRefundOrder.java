/*
 * Holds the after-sale order list reply in three levels: the top object has a code, a message and
 * one data object; that object holds a list; and each list entry pairs a shop, holding only a
 * name, with one order detail line. Reaching a detail takes
 * getData().getList().get(i).getOrderdetail(), and each step can return null if that level was
 * never set. Only the order detail type implements Serializable, so one detail can go into an
 * Intent by itself, but the list entry that wraps it cannot.
 */
package cn.lanmeria.shangchaitong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 售后单列表 /newOrder/getAfterSaleOrRefundOrder；detailInt7 售后类型 1换货 2退货退款 4仅退款，detailInt8 进度 1/2/3
 */
public class RpRefundOrder {
    private int code;
    private String message;
    /**
     * A single object, not a list. It is null until set, so getData().getList() throws
     * NullPointerException when the reply has no data object.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored and returned by reference with no copy; an empty list and a null list are
         * different states.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The shop and the order detail are separate objects. An entry that has a detail but no
         * shop returns null from getShop, so reading the shop name needs a null check.
         */
        public static class ListBean {
            private ShopBean shop;
            private OrderdetailBean orderdetail;

            public ShopBean getShop() {
                return shop;
            }

            public void setShop(ShopBean shop) {
                this.shop = shop;
            }

            public OrderdetailBean getOrderdetail() {
                return orderdetail;
            }

            public void setOrderdetail(OrderdetailBean orderdetail) {
                this.orderdetail = orderdetail;
            }

            public static class ShopBean {
                private String shopName;

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

            }
            /**
             * Has only int, String and double fields, all serializable, so default Java
             * serialization covers every field. No serialVersionUID is declared, so the runtime
             * derives one from the class shape.
             */
            public static class OrderdetailBean implements Serializable {
                private int detailid;
                private String productName;
                /**
                 * The unit price is a double and the quantity an int. Multiplying them, for
                 * example 12.5 × 3, gives exactly 37.5, but prices such as 0.1 are inexact in
                 * binary, and products of them can show trailing digits unless rounded.
                 */
                private double productUnitPrice;
                private int productQuantity;
                private String detailStr1;
                private String productImage;
                /**
                 * detailInt7 and detailInt8 are plain ints with no range check here. A value
                 * outside the codes listed for the class is stored as it is, and a missing one
                 * reads 0, which matches none of those codes.
                 */
                private int detailInt7;
                private int detailInt8;
                private int detailFinalStatus;
                private String detailStr2;
                private double detailDecimal1;

                public int getDetailid() {
                    return detailid;
                }

                public void setDetailid(int detailid) {
                    this.detailid = detailid;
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

                public String getDetailStr1() {
                    return detailStr1;
                }

                public void setDetailStr1(String detailStr1) {
                    this.detailStr1 = detailStr1;
                }

                public String getProductImage() {
                    return productImage;
                }

                public void setProductImage(String productImage) {
                    this.productImage = productImage;
                }

                public int getDetailInt7() {
                    return detailInt7;
                }

                public void setDetailInt7(int detailInt7) {
                    this.detailInt7 = detailInt7;
                }

                public int getDetailInt8() {
                    return detailInt8;
                }

                public void setDetailInt8(int detailInt8) {
                    this.detailInt8 = detailInt8;
                }

                public int getDetailFinalStatus() {
                    return detailFinalStatus;
                }

                public void setDetailFinalStatus(int detailFinalStatus) {
                    this.detailFinalStatus = detailFinalStatus;
                }

                public String getDetailStr2() {
                    return detailStr2;
                }

                public void setDetailStr2(String detailStr2) {
                    this.detailStr2 = detailStr2;
                }

                public double getDetailDecimal1() {
                    return detailDecimal1;
                }

                public void setDetailDecimal1(double detailDecimal1) {
                    this.detailDecimal1 = detailDecimal1;
                }

            }
        }
    }
}
