package com.elveria.sheshu.http.response.arg;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to starting a game discussion group. The reply carries no data the app reads; only its code and message count.
 */
public class LaunchTalkResponse extends HttpData<Object> {
}
