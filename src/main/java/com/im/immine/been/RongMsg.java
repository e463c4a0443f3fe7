/*
 * EventBus payload with a single int code, set in the constructor and replaceable through the
 * setter.
 */
package com.im.immine.been;

/**
 * 未读消息事件（EventBus），code 为 0 时没有未读消息
 */
public class RongMsg {
    private int code;

    public RongMsg(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
