package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to moving a group to the front of the user's list. The reply carries no data the app reads; only its code and message count.
 */
public class MapOffsetReponse extends HttpData<Object> {
}
