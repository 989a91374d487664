package com.elveria.sheshu.http.response.homepage;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.homepage.TagsVO;
import java.util.List;

/**
 * A page of topic tags.
 */
public class TagsResponse extends HttpData<List<TagsVO>> {
}
