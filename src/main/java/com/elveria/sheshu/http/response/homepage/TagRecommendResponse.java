package com.elveria.sheshu.http.response.homepage;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.homepage.SeeingVO;
import java.util.List;

/**
 * The users being looked at a lot.
 */
public class TagRecommendResponse extends HttpData<List<SeeingVO>> {
}
