/*
 * Event payload of a message text and an integer code, which WXPayEntryActivity posts with 2, 1 or
 * 0 according to the payment response it receives.
 */
package cn.lanmeria.shangchaitong.eventbus;

/**
 * 微信支付回调(WXPayEntryActivity)发给支付页的事件: code 2 支付成功, 去服务端查结果
 */
public class WeChatPayMsg {
    private String message;
    private int code;

    public WeChatPayMsg(String message, int code) {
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
