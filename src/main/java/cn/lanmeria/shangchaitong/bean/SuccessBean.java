/*
 * Two fields with plain accessors; the int code reads 0 if never set, so a missing code cannot be
 * told apart from a code of 0.
 */
package cn.lanmeria.shangchaitong.bean;

/** 只有结果码和提示的返回 */
public class SuccessBean {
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
