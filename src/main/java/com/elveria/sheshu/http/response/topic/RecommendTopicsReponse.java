package com.elveria.sheshu.http.response.topic;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.topic.RecommendTagVo;
import java.util.List;

/**
 * The recommended topics of a city, each with its newest articles.
 */
public class RecommendTopicsReponse extends HttpData<List<RecommendTagVo>> {
}
