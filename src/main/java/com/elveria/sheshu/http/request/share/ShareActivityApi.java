package com.elveria.sheshu.http.request.share;

import com.hjq.http.annotation.HttpIgnore;

/**
 * Reports a share of an activity. The activity id goes into the path.
 */
public class ShareActivityApi extends ShareApi {
    @HttpIgnore
    private String activity_id;

    public ShareActivityApi(String activity_id) {
        this.activity_id = activity_id;
    }

    @Override
    public String getApi() {
        return "core/v1/activities/" + activity_id + "/share";
    }
}
