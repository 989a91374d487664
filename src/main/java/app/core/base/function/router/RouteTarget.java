package app.core.base.function.router;

/**
 * Screens that hand a WeChat launch on to the router.
 */
public enum RouteTarget {
    WxEntryActivity,
    wxToAppactivity;
}
