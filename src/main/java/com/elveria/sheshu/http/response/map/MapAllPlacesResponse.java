package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapAllPlacesVO;
import java.util.List;

/**
 * All places of a group, or all places a user signed in at (their footprint).
 */
public class MapAllPlacesResponse extends HttpData<List<MapAllPlacesVO>> {
}
