package com.elveria.sheshu.support.viewtracker.enums;

/**
 * Buttons whose clicks are reported; sent by name.
 */
public enum ClickButtonType {
    search,
    edit_profile,
    my_trace,
    publish_moment,
    found_map;
}
