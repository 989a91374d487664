package com.elveria.sheshu.http.response.personal;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to binding a phone or a WeChat account. The reply carries no data the app reads; only its code and message count.
 */
public class BindResponse extends HttpData<Object> {
}
