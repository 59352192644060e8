/*
 * Holds a template's id, name, subject and content; content such as "At {time} in {room}" keeps
 * its placeholders, since nothing here fills them. It defines no equals, so tests compare
 * templates as Jackson maps.
 */
package com.lc.ibps.common.msg.persistence.entity;

/**
 * 消息模板 <br>
 */
public class MessageTemplatePo {

    private String id;
    private String name;
    private String subject;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
