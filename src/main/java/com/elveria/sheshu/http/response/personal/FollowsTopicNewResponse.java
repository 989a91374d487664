package com.elveria.sheshu.http.response.personal;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.topic.FollowsTagArticleVo;
import java.util.List;

/**
 * A page of the topics a user follows, each with its newest articles.
 */
public class FollowsTopicNewResponse extends HttpData<List<FollowsTagArticleVo>> {
}
