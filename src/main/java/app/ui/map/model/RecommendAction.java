package app.ui.map.model;

/**
 * What happened to a group's place (see MapAddressChangeEvent).
 */
public enum RecommendAction {
    /** Recommended or unrecommended. */
    change,
    /** Removed from the group. */
    remove
}
