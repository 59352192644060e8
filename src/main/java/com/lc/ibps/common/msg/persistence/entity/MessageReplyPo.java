/*
 * Holds its own id, the id of the message it answers and its text. Both the inner-message client's
 * saveReply and the reply client's save accept it.
 */
package com.lc.ibps.common.msg.persistence.entity;

/**
 * 消息回复 <br>
 */
public class MessageReplyPo {

    private String id;
    private String msgId;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
