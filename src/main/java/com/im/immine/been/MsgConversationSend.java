/*
 * Outgoing form of a stored chat message. The constructor copies the header fields and, when
 * present, the body from a MsgConversation into plain objects that hold only the fields meant for
 * sending, so the LitePal record itself is not serialized. The nested MsgContextBean has the same
 * seven fields as the stored body class and shares its simple name.
 */
package com.im.immine.been;

/**
 * 发给聊天服务器的消息（WsManager.sendMsg 用 Gson 转成 json），字段同 MsgConversation
 */
public class MsgConversationSend {

    private long msgSendTime;
    private int msgConversationType;
    private int msgType;
    private String msgRandomStr;
    private String msgSenderId;
    private String msgReceiverId;
    private MsgContextBean msgContext;

    /**
     * The no-argument form leaves every field at its default, for callers that fill it through the
     * setters.
     */
    public MsgConversationSend() {
    }

    /**
     * 由本地存的消息生成
     */
    public MsgConversationSend(MsgConversation msg) {
        // Send time, type and id fields are copied as stored, so a resend carries the original
        // random string and time.
        msgSendTime = msg.getMsgSendTime();
        msgConversationType = msg.getMsgConversationType();
        msgType = msg.getMsgType();
        msgRandomStr = msg.getMsgRandomStr();
        msgSenderId = msg.getMsgSenderId();
        msgReceiverId = msg.getMsgReceiverId();
        // The name is fully qualified because the nested MsgContextBean declared below hides the
        // stored body type's simple name inside this class.
        com.im.immine.been.MsgContextBean bean = msg.getMsgContext();
        // A message without a body leaves msgContext null instead of sending an empty object.
        if (bean != null) {
            // Fields are copied one by one. A field added to the stored body must also be added to
            // the nested class and copied here, or it will not be sent.
            msgContext = new MsgContextBean();
            msgContext.setContent(bean.getContent());
            msgContext.setImageUri(bean.getImageUri());
            msgContext.setName(bean.getName());
            msgContext.setSize(bean.getSize());
            msgContext.setSkuTitle(bean.getSkuTitle());
            msgContext.setSkuVipPrice(bean.getSkuVipPrice());
            msgContext.setSkuMainImages(bean.getSkuMainImages());
        }
    }

    public long getMsgSendTime() {
        return msgSendTime;
    }

    public void setMsgSendTime(long msgSendTime) {
        this.msgSendTime = msgSendTime;
    }

    public int getMsgConversationType() {
        return msgConversationType;
    }

    public void setMsgConversationType(int msgConversationType) {
        this.msgConversationType = msgConversationType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgRandomStr() {
        return msgRandomStr;
    }

    public void setMsgRandomStr(String msgRandomStr) {
        this.msgRandomStr = msgRandomStr;
    }

    public String getMsgSenderId() {
        return msgSenderId;
    }

    public void setMsgSenderId(String msgSenderId) {
        this.msgSenderId = msgSenderId;
    }

    public String getMsgReceiverId() {
        return msgReceiverId;
    }

    public void setMsgReceiverId(String msgReceiverId) {
        this.msgReceiverId = msgReceiverId;
    }

    public MsgContextBean getMsgContext() {
        return msgContext;
    }

    public void setMsgContext(MsgContextBean msgContext) {
        this.msgContext = msgContext;
    }

    /**
     * 消息内容，不继承 DataSupport，只带要发送的字段
     */
    public static class MsgContextBean {
        private String content;
        private String imageUri;
        private String name;
        private double size;
        private String skuTitle;
        private double skuVipPrice;
        private String skuMainImages;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageUri() {
            return imageUri;
        }

        public void setImageUri(String imageUri) {
            this.imageUri = imageUri;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getSize() {
            return size;
        }

        public void setSize(double size) {
            this.size = size;
        }

        public String getSkuTitle() {
            return skuTitle;
        }

        public void setSkuTitle(String skuTitle) {
            this.skuTitle = skuTitle;
        }

        public double getSkuVipPrice() {
            return skuVipPrice;
        }

        public void setSkuVipPrice(double skuVipPrice) {
            this.skuVipPrice = skuVipPrice;
        }

        public String getSkuMainImages() {
            return skuMainImages;
        }

        public void setSkuMainImages(String skuMainImages) {
            this.skuMainImages = skuMainImages;
        }
    }
}
