package com.elveria.sheshu.http.response.map;

import java.io.Serializable;

/**
 * An invitation to a group: its id, put into the shared link.
 */
public class ShareMapReponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String invite_id;

    public String getInvite_id() {
        return invite_id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }
}
