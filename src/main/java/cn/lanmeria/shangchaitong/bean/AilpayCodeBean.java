/*
 * Reply holder for placing an order, with code, message and the ailiPayString order string, and
 * plain accessors only.
 */
package cn.lanmeria.shangchaitong.bean;

/** 支付宝下单: ailiPayString 为签好名的订单串 */
public class AilpayCodeBean {
    private int code;
    private String message;
    /**
     * Null when a reply omits it.
     */
    private String ailiPayString;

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

    public String getAiliPayString() {
        return ailiPayString;
    }

    public void setAiliPayString(String ailiPayString) {
        this.ailiPayString = ailiPayString;
    }
}
