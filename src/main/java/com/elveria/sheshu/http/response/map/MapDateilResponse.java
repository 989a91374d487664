package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import java.util.List;

/**
 * The group being edited (one entry).
 */
public class MapDateilResponse extends HttpData<List<MapMyListVo>> {
}
