/*
 * Holds its own id plus a message id and a receiver id, the same fields as MessageReadPo, yet the
 * two are sent through different clients.
 */
package com.lc.ibps.common.msg.persistence.entity;

/**
 * 消息接收者 <br>
 */
public class MessageReceiverPo {

    private String id;
    private String msgId;
    private String receiverId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
}
