package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import java.util.List;

/**
 * A page of groups (discover lists).
 */
public class MapListResponse extends HttpData<List<MapMyListVo>> {
}
