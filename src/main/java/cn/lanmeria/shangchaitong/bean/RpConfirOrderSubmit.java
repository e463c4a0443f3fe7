/*
 * Holds the reply to submitting a cart order: code, message, deniedDuplicate, the order total and
 * the order number, with plain accessors.
 */
package cn.lanmeria.shangchaitong.bean;

/** 购物车提交订单的返回 */
public class RpConfirOrderSubmit {
    private int code;
    private String message;
    private String deniedDuplicate;
    /**
     * A double that reads 0.0 when the reply omits it, so 0.0 cannot tell a free order from a
     * missing field.
     */
    private double orderTotalPrice;
    /**
     * Kept as a string, so leading zeros and long digit runs survive unchanged.
     */
    private String orderNum;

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

    public String getDeniedDuplicate() {
        return deniedDuplicate;
    }

    public void setDeniedDuplicate(String deniedDuplicate) {
        this.deniedDuplicate = deniedDuplicate;
    }

    public double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
