package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapMyListVo;

/**
 * The group just created.
 */
public class CreateMapReponse extends HttpData<MapMyListVo> {
}
