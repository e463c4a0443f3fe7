/*
 * Holds a shop lookup result: an int code, a message, an int status and one ShopBean with the
 * shop's fields. All members are plain accessors with no logic. Unlike RpOrderList, neither class
 * implements Serializable, so an instance can't go through Java serialization as it stands. Unset
 * ints and doubles read 0 and unset references read null.
 */
package cn.lanmeria.shangchaitong.bean;

public class RpShopInfo {

    private int code;
    private String message;
    /**
     * Separate from code; nothing here derives one from the other or checks either value.
     */
    private int status;
    /**
     * Null until setShop runs, so reading fields through getShop() has to handle that case.
     */
    private ShopBean shop;

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Static nested, so it is built without an RpShopInfo; its fields overlap those of
     * RpOrderList's TbShopBean, but orderId and shopStr1 have a different type.
     */
    public static class ShopBean {

        /**
         * Declared Object, so it accepts any value, a boxed number or a string alike; code that
         * needs an int must test the runtime type and cast, for example reading a stored Integer
         * 12 as ((Integer) getOrderId()).intValue().
         */
        private Object orderId;
        private int shopId;
        private int shopAdminId;
        private String shopName;
        private String shopDes;
        /**
         * Stored as an int, not a boolean: any int is accepted and nothing here limits it to
         * particular values.
         */
        private int shopIsEnable;
        private int shopFocus;
        private int shopLevel;
        private String shopImage;
        /**
         * shopStr1 to shopStr5 are Object as well, so each getter returns whatever instance was
         * stored, or null when none was.
         */
        private Object shopStr1;
        private Object shopStr2;
        private Object shopStr3;
        private Object shopStr4;
        private Object shopStr5;
        /**
         * shopInt1 to shopInt3 are plain ints; an unset one reads 0, which can't be told apart
         * from a stored 0.
         */
        private int shopInt1;
        private int shopInt2;
        private int shopInt3;
        /**
         * subNum, subFreight and subTotal are stored independently; no method derives the total
         * from the others, so a shop set with subNum 3 and subFreight 5.0 keeps subTotal at 0.0
         * until setSubTotal is called.
         */
        private int subNum;
        private double subFreight;
        private double subTotal;

        public int getSubNum() {
            return subNum;
        }

        public void setSubNum(int subNum) {
            this.subNum = subNum;
        }

        public Object getOrderId() {
            return orderId;
        }

        public void setOrderId(Object orderId) {
            this.orderId = orderId;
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


    }
}
