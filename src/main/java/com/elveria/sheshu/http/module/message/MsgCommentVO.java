/*
 * Holds the id, text and state of the comment a message refers to, each as a String with a getter
 * and setter.
 */
package com.elveria.sheshu.http.module.message;

import java.io.Serializable;

/**
 * The comment a message is about: its text and state (a name of ArticleNewVO.state).
 */
public class MsgCommentVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String comment_id;
    private String content;
    /**
     * A String, so a state the app has no constant for still parses.
     */
    private String state;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
