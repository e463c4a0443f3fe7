/*
 * EventBus payload carrying one int code, whose values are decided by its posters and subscribers.
 */
package com.im.immine.been;

/**
 * 切换首页底部标签/刷新的事件（EventBus）
 */
public class MsgToSend {
    private int code;

    public MsgToSend(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
