/*
 * Holds a flat set of values (mergeOrderNum, totalMoney, code, status, message, deniedDuplicate),
 * each stored by a setter and returned unchanged by its getter, with no checks or derived fields.
 */
package cn.lanmeria.shangchaitong.bean;

public class RpMergeNum {

    private String mergeOrderNum;
    /**
     * code and status are separate ints, both 0 until set. Nothing derives one from the other.
     */
    private int code;
    private double totalMoney;
    private String deniedDuplicate;
    private String message;
    private int status;

    public String getMergeOrderNum() {
        return mergeOrderNum;
    }

    public void setMergeOrderNum(String mergeOrderNum) {
        this.mergeOrderNum = mergeOrderNum;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getDeniedDuplicate() {
        return deniedDuplicate;
    }

    public void setDeniedDuplicate(String deniedDuplicate) {
        this.deniedDuplicate = deniedDuplicate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
