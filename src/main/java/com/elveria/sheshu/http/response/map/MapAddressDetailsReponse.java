package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapAddressDetailsVo;

/**
 * The details of one place of a group.
 */
public class MapAddressDetailsReponse extends HttpData<MapAddressDetailsVo> {
}
