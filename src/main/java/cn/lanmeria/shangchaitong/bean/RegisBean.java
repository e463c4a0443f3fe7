/*
 * Reply to a verification-code request, holding only code and message.
 */
package cn.lanmeria.shangchaitong.bean;

/**
 * 发送验证码的应答
 */
public class RegisBean {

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
}
