/*
 * Holds the fields parsed out of the JSON carried in an after-sale record's detailStr2: the cause,
 * plus apply, process and completion times stored as strings. Any field absent from that JSON
 * stays null.
 */
package cn.lanmeria.shangchaitong.bean;

/**
 * 售后单 detailStr2 里的 json：申请原因和各步时间(毫秒时间戳)
 */
public class RpDetailStr2 {
    private String cause;
    /**
     * Millisecond values kept as text; turning one into a time needs Long.parseLong, which throws
     * NumberFormatException on null or empty input.
     */
    private String applyTime;
    private String processTime;
    private String completedTime;

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getProcessTime() {
        return processTime;
    }

    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    public String getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(String completedTime) {
        this.completedTime = completedTime;
    }

}
