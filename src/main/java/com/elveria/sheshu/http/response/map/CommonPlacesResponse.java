package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapAllPlacesVO;
import java.util.List;

/**
 * A place as the place card shows it (one entry per group it is in).
 */
public class CommonPlacesResponse extends HttpData<List<MapAllPlacesVO>> {
}
