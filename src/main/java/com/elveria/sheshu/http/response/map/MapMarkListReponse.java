package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import java.util.List;

/**
 * The user's groups a place can be marked into (is_mark set on those it is in).
 */
public class MapMarkListReponse extends HttpData<List<MapMyListVo>> {
}
