package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpListData;
import com.elveria.sheshu.http.module.PlaceInfoVO;

/**
 * Reply of PoiSearchApi: the places found (nearest first when a point was given) + total.
 */
public class PoiSearchResponse extends HttpListData<PlaceInfoVO> {
}
