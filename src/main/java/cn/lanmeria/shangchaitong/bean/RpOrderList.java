/*
 * Holds a nested result made only of plain fields. The top level has an int code, a message
 * string, a deniedDuplicate string and a list of ListBean entries. Each entry pairs one TbShopBean
 * with a list of VbOrderShopSkuBean rows. No method computes anything: every getter returns its
 * field as stored and every setter replaces it. All four classes implement Serializable, so a
 * whole instance can go through Java serialization if the List implementations inside it are
 * serializable too.
 */
package cn.lanmeria.shangchaitong.bean;

import java.io.Serializable;
import java.util.List;

public class RpOrderList implements Serializable {

    private int code;
    private String message;
    /**
     * A plain string passed through unchanged; RqConfirOrderSubmit has a field of the same name,
     * but nothing in these classes copies one into the other.
     */
    private String deniedDuplicate;
    /**
     * Null until setList runs; setList keeps the caller's list reference instead of a copy, so
     * later changes the caller makes to that list show up through getList.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so instances are built without an RpOrderList; one entry groups a single shop
     * record with its list of SKU rows.
     */
    public static class ListBean implements Serializable {

        /**
         * Independent of the orderId in TbShopBean and VbOrderShopSkuBean: no setter here updates
         * the others, so keeping the three equal is up to whoever fills the objects.
         */
        private int orderId;
        private TbShopBean tbShop;
        /**
         * Null until set, and the stored list reference is shared with the caller, as with the
         * top-level list.
         */
        private List<VbOrderShopSkuBean> vbOrderShopSku;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public TbShopBean getTbShop() {
            return tbShop;
        }

        public void setTbShop(TbShopBean tbShop) {
            this.tbShop = tbShop;
        }

        public List<VbOrderShopSkuBean> getVbOrderShopSku() {
            return vbOrderShopSku;
        }

        public void setVbOrderShopSku(List<VbOrderShopSkuBean> vbOrderShopSku) {
            this.vbOrderShopSku = vbOrderShopSku;
        }

        /**
         * Uses the same six names as RpShopInfo.ShopBean: orderId, shopName, shopStr1, subNum,
         * subFreight and subTotal. Here orderId is an int and shopStr1 a String, while ShopBean
         * types both as Object, so copying between the two needs casts or conversions.
         */
        public static class TbShopBean implements Serializable {

            private int orderId;
            private String shopName;
            private String shopStr1;
            private int subNum;
            private double subFreight;
            private double subTotal;
            /**
             * Starts false on each new instance and changes only through setIscheck; no other code
             * in these classes reads it, and ShopBean has no matching field.
             */
            private boolean ischeck=false;

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopStr1() {
                return shopStr1;
            }

            public void setShopStr1(String shopStr1) {
                this.shopStr1 = shopStr1;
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
        }

        /**
         * One SKU row within an entry; it repeats orderId and adds shopId, and neither is checked
         * against the enclosing entry's TbShopBean.
         */
        public static class VbOrderShopSkuBean implements Serializable {

            private int detailid;
            private int orderId;
            private int shopId;
            private int skuId;
            private String skuTitle;
            private double productUnitPrice;
            private int productQuantity;
            private String productImage;
            private String skuOwnSpec;
            /**
             * The three long times are stored and returned exactly as given; no conversion is done
             * and no order between the create, deliver and end times is enforced, and an unset
             * time reads 0.
             */
            private long detailCreateTime;
            private long detailDeliverGoodsTime;
            private long detailEndTime;
            private int detailFinalStatus;
            private int detailInt8;
            private int detailIsEvaluation;
            /**
             * Kept as its own stored value: nothing multiplies productUnitPrice by
             * productQuantity, so a row with unit price 2.5 and quantity 4 keeps whatever total
             * was set here, not 10.0.
             */
            private double oderTolalPrice;

            public long getDetailCreateTime() {
                return detailCreateTime;
            }

            public void setDetailCreateTime(long detailCreateTime) {
                this.detailCreateTime = detailCreateTime;
            }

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

            public int getDetailFinalStatus() {
                return detailFinalStatus;
            }

            public double getProductUnitPrice() {
                return productUnitPrice;
            }

            public void setProductUnitPrice(double productUnitPrice) {
                this.productUnitPrice = productUnitPrice;
            }

            public void setDetailFinalStatus(int detailFinalStatus) {
                this.detailFinalStatus = detailFinalStatus;
            }

            public int getDetailIsEvaluation() {
                return detailIsEvaluation;
            }

            public void setDetailIsEvaluation(int detailIsEvaluation) {
                this.detailIsEvaluation = detailIsEvaluation;
            }

            public int getDetailid() {
                return detailid;
            }

            public void setDetailid(int detailid) {
                this.detailid = detailid;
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

            public String getProductImage() {
                return productImage;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

            public int getProductQuantity() {
                return productQuantity;
            }

            public void setProductQuantity(int productQuantity) {
                this.productQuantity = productQuantity;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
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

            public String getSkuTitle() {
                return skuTitle;
            }

            public void setSkuTitle(String skuTitle) {
                this.skuTitle = skuTitle;
            }
        }
    }
}
