/*
 * Carries only a result code and a message; the int code reads 0 if never set, so a missing code
 * looks the same as a code of 0.
 */
package cn.lanmeria.shangchaitong.bean;

/**
 * 注册/重设密码的应答
 */
public class RpRegister {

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
