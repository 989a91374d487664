package com.elveria.sheshu.http.response.personal;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to cancelling the account. The reply carries no data the app reads; only its code and message count.
 */
public class CancleAccountResponse extends HttpData<Object> {
}
