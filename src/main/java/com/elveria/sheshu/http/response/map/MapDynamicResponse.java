package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapDynamicVo;
import java.util.List;

/**
 * A page of the articles of a group or a place.
 */
public class MapDynamicResponse extends HttpData<List<MapDynamicVo>> {
}
