package com.elveria.sheshu.http.request.community;

/**
 * Screens that list communities; sent by name as from_tab.
 */
public enum FromTab {
    index,
    discovery;
}
