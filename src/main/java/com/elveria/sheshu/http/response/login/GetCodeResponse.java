package com.elveria.sheshu.http.response.login;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to sending an SMS code. The reply carries no data the app reads; only its code and message count.
 */
public class GetCodeResponse extends HttpData<Object> {
}
