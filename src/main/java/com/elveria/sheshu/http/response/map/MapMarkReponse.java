package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to marking a place into groups. The reply carries no data the app reads; only its code and message count.
 */
public class MapMarkReponse extends HttpData<Object> {
}
