/*
 * Holds the values for an order submission: an int addressId, a deniedDuplicate string and a list
 * of ProductsBean items. Each item carries a cartId, a message string and two int options.
 * Everything is plain get and set with no validation, and neither class implements Serializable.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

public class RqConfirOrderSubmit {

    private int addressId;
    private String deniedDuplicate;

    public String getDeniedDuplicate() {
        return deniedDuplicate;
    }

    public void setDeniedDuplicate(String deniedDuplicate) {
        this.deniedDuplicate = deniedDuplicate;
    }

    /**
     * Null until setProducts runs, and the given list is kept by reference, so an empty list and a
     * null list stay distinct.
     */
    private List<ProductsBean> products;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public static class ProductsBean {

        private int cartId;
        private String leaveMessage;
        /**
         * invoice and distribution are ints with no range check; any value set is returned
         * unchanged.
         */
        private int invoice;
        private int distribution;

        public int getCartId() {
            return cartId;
        }

        public void setCartId(int cartId) {
            this.cartId = cartId;
        }

        public String getLeaveMessage() {
            return leaveMessage;
        }

        public void setLeaveMessage(String leaveMessage) {
            this.leaveMessage = leaveMessage;
        }

        public int getInvoice() {
            return invoice;
        }

        public void setInvoice(int invoice) {
            this.invoice = invoice;
        }

        public int getDistribution() {
            return distribution;
        }

        public void setDistribution(int distribution) {
            this.distribution = distribution;
        }
    }
}
