/*
 * Carries an inner message: its id, subject, content and the ids of its receivers. The receiver
 * list is stored and returned as the same object, so later changes made to it by the caller show
 * through the getter.
 */
package com.lc.ibps.common.msg.entity;

import java.util.List;

/**
 * 内部消息实例 <br>
 */
public class InnerMessageVo {

    private String id;
    private String subject;
    private String content;
    private List<String> receivers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<String> receivers) {
        this.receivers = receivers;
    }
}
