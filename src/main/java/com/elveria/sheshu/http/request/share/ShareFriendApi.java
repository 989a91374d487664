package com.elveria.sheshu.http.request.share;

import com.hjq.http.annotation.HttpIgnore;

/**
 * Reports a share of a map invitation. The invitation id goes into the path.
 */
public class ShareFriendApi extends ShareApi {
    @HttpIgnore
    private String invite_id;

    public ShareFriendApi(String invite_id, int share_method) {
        super(share_method);
        this.invite_id = invite_id;
    }

    @Override
    public String getApi() {
        return "core/v1/invites/" + invite_id + "/share";
    }
}
