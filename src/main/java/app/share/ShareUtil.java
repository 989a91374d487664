package app.share;

/**
 * Share constants shared by the share sheet entries and the share client.
 */
public final class ShareUtil {

    /** What a share entry sends: a picture or a link card. */
    public enum ShareContentType {
        img,
        Link
    }

    private ShareUtil() {
    }
}
