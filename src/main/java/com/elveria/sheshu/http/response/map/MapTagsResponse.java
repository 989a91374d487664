package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapTagsVO;
import java.util.List;

/**
 * The group categories of a city.
 */
public class MapTagsResponse extends HttpData<List<MapTagsVO>> {
}
