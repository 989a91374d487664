package com.elveria.sheshu.http.module.map.enums;

/**
 * The viewer's relation to a group (MapMyListVo.join_state).
 */
public enum Joinstate {
    joined,
    not_joined,
    /** Asked to join, waiting for the group master. */
    pending;
}
