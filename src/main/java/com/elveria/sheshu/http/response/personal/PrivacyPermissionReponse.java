package com.elveria.sheshu.http.response.personal;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to changing a privacy setting. The reply carries no data the app reads; only its code and message count.
 */
public class PrivacyPermissionReponse extends HttpData<Object> {
}
