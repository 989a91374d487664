package com.elveria.sheshu.http.module.map.enums;

/**
 * Share pictures the share page can draw; the tip is passed to it as "index".
 */
public enum ShareImgState {
    share_map("share_map"),
    share_addresss("share_addresss"),
    share_personal("share_personal"),
    share_dynamic("share_dynamic"),
    share_invitation("share_invitation"),
    share_elveria("share_elveria");

    private final String tip;

    ShareImgState(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}
