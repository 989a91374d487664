package com.elveria.sheshu.http.response.topic;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.TopicInfoVO;
import java.util.List;

/**
 * A page of topics.
 */
public class TopicsResponse extends HttpData<List<TopicInfoVO>> {
}
