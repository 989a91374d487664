/** Stand-in for Tmall ViewTracker (not served by Maven Central): the tracker's global switch. */
package com.tmall.wireless.viewtracker.internal.globals;

/**
 * The tracker's global switch. There is no tracking engine here; the flag is only kept.
 */
public class GlobalsContext {
    /** Whether view tracking is on. */
    public static boolean trackerOpen;
}
