// Stand-in for UMeng share (com.umeng.socialize) : SHARE_MEDIA, the platforms the app names, with their board titles.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ"),
    QZONE("QQ空间"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** 分享面板上显示的名称 */
    public String getShowWord() {
        return showWord;
    }
}
