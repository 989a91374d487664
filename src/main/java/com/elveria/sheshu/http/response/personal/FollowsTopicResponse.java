package com.elveria.sheshu.http.response.personal;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.homepage.TagsVO;
import java.util.List;

/**
 * A page of the topics a user follows.
 */
public class FollowsTopicResponse extends HttpData<List<TagsVO>> {
}
