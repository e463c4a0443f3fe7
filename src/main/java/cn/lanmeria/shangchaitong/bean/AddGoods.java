/*
 * Holds a result with an integer code, a text message and one nested cart entry, all as plain
 * fields read and written through getters and setters. No method validates, converts or derives
 * anything: each getter returns exactly what the matching setter last stored. The outer object and
 * the nested MallCartBean share no state beyond the reference in mallCart, so that entry can be
 * replaced or cleared on its own. Unset int fields read as 0 and unset reference fields as null,
 * so a caller cannot tell a missing code from a code of 0.
 */
package cn.lanmeria.shangchaitong.bean;

public class AddGoods {

    /**
     * Null until setMallCart is called, so callers reading nested values must check it first.
     */
    private MallCartBean mallCart;
    /**
     * Defaults to 0 when never set; the class gives no meaning to any particular value.
     */
    private int code;
    private String message;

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

    public MallCartBean getMallCart() {
        return mallCart;
    }

    public void setMallCart(MallCartBean mallCart) {
        this.mallCart = mallCart;
    }

    /**
     * Static nested class, so instances need no enclosing AddGoods and can be created and held on
     * their own.
     */
    public static class MallCartBean {

        /**
         * Typed as Object, so it takes any value, including null, with no conversion; a caller
         * must check the runtime type and cast before using it as a number.
         */
        private Object cartId;
        private int userListId;
        private int skuId;
        /**
         * Stored as given; nothing here rejects zero or negative quantities.
         */
        private int cartQuantity;
        private Object cartChecked;
        /**
         * Kept as a string with no parsing, so its format is whatever the setter receives.
         */
        private String cartCreateTime;
        private String cartModifiyTime;
        private Object cartShopZoneSkuId;
        /**
         * Like the other Object fields here, this holds whatever was last set, or null by default.
         */
        private Object cartInt1;
        private Object cartInt2;
        private Object cartInt3;
        private Object cartInt4;
        private Object cartInt5;
        private Object cartStr1;
        private Object cartStr2;
        private Object cartStr3;
        private Object cartFlashId;

        /**
         * Returns the stored reference itself, so a mutable object that was set here can be
         * changed through the returned value.
         */
        public Object getCartId() {
            return cartId;
        }

        public void setCartId(Object cartId) {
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

        public Object getCartChecked() {
            return cartChecked;
        }

        public void setCartChecked(Object cartChecked) {
            this.cartChecked = cartChecked;
        }

        public String getCartCreateTime() {
            return cartCreateTime;
        }

        public void setCartCreateTime(String cartCreateTime) {
            this.cartCreateTime = cartCreateTime;
        }

        public String getCartModifiyTime() {
            return cartModifiyTime;
        }

        public void setCartModifiyTime(String cartModifiyTime) {
            this.cartModifiyTime = cartModifiyTime;
        }

        public Object getCartShopZoneSkuId() {
            return cartShopZoneSkuId;
        }

        public void setCartShopZoneSkuId(Object cartShopZoneSkuId) {
            this.cartShopZoneSkuId = cartShopZoneSkuId;
        }

        public Object getCartInt1() {
            return cartInt1;
        }

        public void setCartInt1(Object cartInt1) {
            this.cartInt1 = cartInt1;
        }

        public Object getCartInt2() {
            return cartInt2;
        }

        public void setCartInt2(Object cartInt2) {
            this.cartInt2 = cartInt2;
        }

        public Object getCartInt3() {
            return cartInt3;
        }

        public void setCartInt3(Object cartInt3) {
            this.cartInt3 = cartInt3;
        }

        public Object getCartInt4() {
            return cartInt4;
        }

        public void setCartInt4(Object cartInt4) {
            this.cartInt4 = cartInt4;
        }

        public Object getCartInt5() {
            return cartInt5;
        }

        public void setCartInt5(Object cartInt5) {
            this.cartInt5 = cartInt5;
        }

        public Object getCartStr1() {
            return cartStr1;
        }

        public void setCartStr1(Object cartStr1) {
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

        public Object getCartFlashId() {
            return cartFlashId;
        }

        public void setCartFlashId(Object cartFlashId) {
            this.cartFlashId = cartFlashId;
        }
    }
}
