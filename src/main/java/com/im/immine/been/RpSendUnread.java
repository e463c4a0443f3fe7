package com.im.immine.been;

/**
 * 长连接连接成功后发出的事件（EventBus）
 */
public class RpSendUnread {
}
