package com.elveria.sheshu.http.module;

import java.io.Serializable;
import java.util.List;

/**
 * The topics already picked, handed to the topic picker as JSON.
 */
public class TagVoList implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<TopicInfoVO> tagsVOs;

    public List<TopicInfoVO> getTagsVOs() {
        return tagsVOs;
    }

    public void setTagsVOs(List<TopicInfoVO> tagsVOs) {
        this.tagsVOs = tagsVOs;
    }
}
