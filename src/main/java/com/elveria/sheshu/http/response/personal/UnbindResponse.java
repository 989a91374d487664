package com.elveria.sheshu.http.response.personal;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to unbinding the WeChat account. The reply carries no data the app reads; only its code and message count.
 */
public class UnbindResponse extends HttpData<Object> {
}
