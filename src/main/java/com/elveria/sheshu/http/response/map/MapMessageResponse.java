package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapMessageVo;
import java.util.List;

/**
 * A page of board messages, or of replies.
 */
public class MapMessageResponse extends HttpData<List<MapMessageVo>> {
}
