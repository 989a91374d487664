/** Stand-in for Umeng's resource class (not served by Maven Central): its app_name is the app's. */
package com.umeng;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = com.elveria.sheshu.R.string.app_name;

        private string() {
        }
    }
}
