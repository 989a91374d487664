package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import java.util.List;

/**
 * A page of the user's groups (also the reply to posting a board message).
 */
public class MapMyListResponse extends HttpData<List<MapMyListVo>> {
}
