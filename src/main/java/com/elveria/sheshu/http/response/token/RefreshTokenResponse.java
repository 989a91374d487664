package com.elveria.sheshu.http.response.token;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to refreshing the session token. The reply carries no data the app reads; only its code and message count.
 */
public class RefreshTokenResponse extends HttpData<Object> {
}
