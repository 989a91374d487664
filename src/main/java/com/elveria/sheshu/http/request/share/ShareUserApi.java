package com.elveria.sheshu.http.request.share;

import com.hjq.http.annotation.HttpIgnore;

/**
 * Reports a share of a user's home page. The user id goes into the path.
 */
public class ShareUserApi extends ShareApi {
    @HttpIgnore
    private String user_id;

    public ShareUserApi(String user_id, int share_method) {
        super(share_method);
        this.user_id = user_id;
    }

    @Override
    public String getApi() {
        return "core/v1/users/" + user_id + "/share";
    }
}
