package com.elveria.sheshu.http.request.share;

import com.hjq.http.annotation.HttpIgnore;

/**
 * Reports a share of a place. The place id goes into the path.
 */
public class ShareAddressApi extends ShareApi {
    @HttpIgnore
    private String place_id;

    public ShareAddressApi(String place_id, int share_method) {
        super(share_method);
        this.place_id = place_id;
    }

    @Override
    public String getApi() {
        return "core/v1/places/" + place_id + "/share";
    }
}
