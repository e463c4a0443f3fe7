/*
 * Persists a record with sender, receiver, type and send-time fields through LitePal's
 * DataSupport, and loads its content lazily from the MsgContextBean table. The content is found
 * through a foreign-key column named after the runtime class. getMsgContext re-queries that column
 * on each call once the record has a nonzero id. setMsgContext can save the content row before
 * caching it.
 */
package com.im.immine.been;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.litepal.crud.DataSupport;

public class MsgConversation extends DataSupport implements Serializable{
    private int id;//主属性    自动加1
    private int isCode;
    private long msgSendTime;//信息发送的时间戳
    private int msgConversationType;
    private int msgType;
    private String msgRandomStr;
    /**
     * Cache of the associated content; for a saved record getMsgContext overwrites it with the
     * database result, null included.
     */
    private MsgContextBean msgContext;
    private String msgSenderId;
    private String msgReceiverId;

    public String getMsgSenderId() {
        return msgSenderId;
    }

    public void setMsgSenderId(String msgSenderId) {
        this.msgSenderId = msgSenderId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCode() {
        return isCode;
    }

    public void setIsCode(int isCode) {
        this.isCode = isCode;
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

    public MsgContextBean getMsgContext() {
        // 通过外键列 "<类名>_id" 查询关联的消息内容
        String className = this.getClass().getSimpleName().toLowerCase();
        String whereClause = className + "_id=?";
        // An unsaved record (id 0) cannot match any rows, so the cached field is returned
        // unchanged.
        if (id != 0) {
            List<MsgContextBean> msgContextBeans = DataSupport.where(whereClause, String.valueOf(id))
                    .find(MsgContextBean.class);
            // Only the first matching row is used; other rows with the same key are ignored.
            if(CollectionUtils.isEmpty(msgContextBeans)){
                msgContext = null;
            }else{
                msgContext = msgContextBeans.get(0);
            }
        }
        return msgContext;
    }

    /**
     * A nonzero saveOrNot saves msgContext before caching it, so msgContext must then be non-null;
     * zero only caches it.
     */
    public void setMsgContext(MsgContextBean msgContext, int saveOrNot) {
        if(saveOrNot != 0){
            msgContext.save();
        }
        this.msgContext = msgContext;
    }

    public String getMsgReceiverId() {
        return msgReceiverId;
    }

    public void setMsgReceiverId(String msgReceiverId) {
        this.msgReceiverId = msgReceiverId;
    }
}
