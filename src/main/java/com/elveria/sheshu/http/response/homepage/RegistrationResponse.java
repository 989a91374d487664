package com.elveria.sheshu.http.response.homepage;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to registering the push id. The reply carries no data the app reads; only its code and message count.
 */
public class RegistrationResponse extends HttpData<Object> {
}
