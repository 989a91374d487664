/*
 * Holds one message-centre entry as plain fields behind a getter and setter each; nothing here is
 * derived or checked.
 */
package com.elveria.sheshu.http.module.message;

import com.elveria.sheshu.http.response.message.MessageInfo;
import java.io.Serializable;

/**
 * One message of the message centre: its kind (msg_tag, a MessageType value), title, time, and what
 * it is from and about (from / to: user, article, comment, group, place, activity, notice).
 */
public class MessageListVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String msg_id;
    /**
     * msg_module uses the same field name as in MsgTypeVO.
     */
    private String msg_module;
    /**
     * Kept as a String, so converting it to MessageType is left to the reader, and a tag with no
     * matching constant still parses here.
     */
    private String msg_tag;
    private String title;
    private String content;
    /**
     * Left as the server's text; no time parsing happens here.
     */
    private String push_time;
    /**
     * False when never set, so a message with no is_read value reads as unread.
     */
    private boolean is_read;
    /**
     * Either may be null when the message carried no such object.
     */
    private MessageInfo from;
    private MessageInfo to;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_module() {
        return msg_module;
    }

    public void setMsg_module(String msg_module) {
        this.msg_module = msg_module;
    }

    public String getMsg_tag() {
        return msg_tag;
    }

    public void setMsg_tag(String msg_tag) {
        this.msg_tag = msg_tag;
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

    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public MessageInfo getFrom() {
        return from;
    }

    public void setFrom(MessageInfo from) {
        this.from = from;
    }

    public MessageInfo getTo() {
        return to;
    }

    public void setTo(MessageInfo to) {
        this.to = to;
    }
}
