package d.app.main.util;

import android.net.Uri;

/**
 * Ids that go into a request path.
 */
public final class IdUtils {

    private IdUtils() {
    }

    /**
     * The id as one path segment: characters that would end or split the segment ("/", "?", "#",
     * spaces, non-ASCII) are percent-encoded. A null id gives "".
     */
    public static String encode(String id) {
        return id == null ? "" : Uri.encode(id);
    }
}
