/*
 * Holds a topic's name and id, both null until set. It is Serializable, so it can travel in an
 * Intent or Bundle.
 */
package com.elveria.sheshu.widget.textutillib.model;

import java.io.Serializable;

/**
 * A #topic# inserted into a rich text: its name and id.
 */
public class TopicModel implements Serializable {
    /**
     * A fixed id lets serialized copies still be read after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String topicName;
    private String topicId;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public TopicModel() {
    }

    public TopicModel(String topicName, String topicId) {
        this.topicName = topicName;
        this.topicId = topicId;
    }
}
