/*
 * Event payload pairing a message text with an integer code; both are set in the constructor and
 * can be replaced later through the setters.
 */
package cn.lanmeria.shangchaitong.eventbus;

/**
 * 支付成功页发给订单列表的事件: code 1 回首页, 2 查看订单
 */
public class WeChatPayBack {
    private String message;
    private int code;

    public WeChatPayBack(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
