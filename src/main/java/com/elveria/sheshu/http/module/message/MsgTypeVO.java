/*
 * Holds one category row of the message centre: its module key, title, text, time and count, as
 * plain fields with a getter and setter each.
 */
package com.elveria.sheshu.http.module.message;

import java.io.Serializable;

/**
 * A message category with its unread count, as the message centre's rows show it.
 */
public class MsgTypeVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * msg_module has the same name as the field in MessageListVO.
     */
    private String msg_module;
    private String title;
    private String content;
    private String push_time;
    /**
     * An int that stays 0 when never set, so a missing count and no unread messages look the same.
     */
    private int total;

    public String getMsg_module() {
        return msg_module;
    }

    public void setMsg_module(String msg_module) {
        this.msg_module = msg_module;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPush_time() {
        return push_time;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
