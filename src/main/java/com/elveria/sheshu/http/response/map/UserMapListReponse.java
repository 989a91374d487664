package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import java.util.List;

/**
 * A user's groups, for their profile.
 */
public class UserMapListReponse extends HttpData<List<MapMyListVo>> {
}
