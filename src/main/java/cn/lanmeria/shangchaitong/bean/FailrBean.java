/*
 * Minimal reply holding only code and message, with plain accessors.
 */
package cn.lanmeria.shangchaitong.bean;

/** 失败的返回, 只读提示 */
public class FailrBean {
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
