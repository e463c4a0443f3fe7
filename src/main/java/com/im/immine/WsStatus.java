package com.im.immine;

/**
 * 长连接状态，第一次连接之前为 null
 */
public enum WsStatus {
    CONNECTING,       //连接中
    CONNECT_SUCCESS,  //连接成功
    CONNECT_FAIL      //连接失败或已断开
}
