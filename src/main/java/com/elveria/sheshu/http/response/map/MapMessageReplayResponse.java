package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapMessageVo;

/**
 * The reply just posted to a board message.
 */
public class MapMessageReplayResponse extends HttpData<MapMessageVo> {
}
