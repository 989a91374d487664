/*
 * Keeps one process-wide last-click time in a static field, set and read through static methods,
 * beside a stay_time key constant.
 */
package app.widget.event;

public class ClickTimeTracker {
    public static final String stay_time = "stay_time";
    private static long startTime;
    private static long endTime;
    private static long totalTime;
    private static long lastClickTime;
    public static long getLastClickTime() {
        return lastClickTime;
    }

    public static void setLastClickTime(long time) {
        lastClickTime = time;
    }
}
