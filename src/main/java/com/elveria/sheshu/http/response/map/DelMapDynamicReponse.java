package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to removing an article from a group, or linking it to one. The reply carries no data the app reads; only its code and message count.
 */
public class DelMapDynamicReponse extends HttpData<Object> {
}
