package com.elveria.sheshu.http.response.personal;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to deleting an article. The reply carries no data the app reads; only its code and message count.
 */
public class DelArticleResponse extends HttpData<Object> {
}
