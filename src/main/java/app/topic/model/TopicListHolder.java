/*
 * Wraps a TopicInfoVO list by reference; the field is public, and setTags returns the holder so
 * calls can chain.
 */
package app.topic.model;

import com.elveria.sheshu.http.module.TopicInfoVO;

import java.util.List;

public class TopicListHolder {

    public List<TopicInfoVO> tags;

    public TopicListHolder(List<TopicInfoVO> mTagsVOs) {
        this.tags = mTagsVOs;
    }

    public List<TopicInfoVO> getTags() {
        return tags;
    }

    public TopicListHolder setTags(List<TopicInfoVO> mTagsVOs) {
        this.tags = mTagsVOs;
        return this;
    }
}
