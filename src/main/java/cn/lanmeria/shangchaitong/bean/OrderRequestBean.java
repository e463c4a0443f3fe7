/*
 * Carries the reply to an order request as mutable fields: a result code and message, order
 * identifiers and a total price. Every value is stored and returned unchanged, with Java defaults
 * until set.
 */
package cn.lanmeria.shangchaitong.bean;

/**
 * 订单请求返回Bean
 */
public class OrderRequestBean {

    private String orderId;
    private int code;
    /**
     * Kept as a String, not a boolean; null when never set.
     */
    private String deniedDuplicate;
    /**
     * A double, so amounts are binary approximations; for example 0.1 is not held exactly.
     */
    private double orderTotalPrice;
    private String orderNum;
    private String message;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
