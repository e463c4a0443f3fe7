/*
 * Response body for the chat token request: a status code, a message and the token string. All
 * three are plain fields filled through the setters by whatever reads the response.
 */
package com.im.immine.been;

/**
 * /getUserRongCloudToken 返回的聊天 token
 */
public class RpGetChatToken {

    private int code;
    private String message;
    private String rongcloudtoken;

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

    public String getRongcloudtoken() {
        return rongcloudtoken;
    }

    public void setRongcloudtoken(String rongcloudtoken) {
        this.rongcloudtoken = rongcloudtoken;
    }
}
