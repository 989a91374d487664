package app.qcode;

import android.net.Uri;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Reads what a share link names (the share_qcode strings: a share card's QR code and the link
 * sent to WeChat are the same server page) into the JSON payload QCodeVO reads. A share link is
 * {@code <server>share/<kind>/<id>}, with the group's invitation as a query parameter:
 * <ul>
 * <li>{@code share/map/<map id>[?invite_id=<invite id>]} gives {"mapId", "invite_id"}</li>
 * <li>{@code share/user/<user id>} gives {"userid"}</li>
 * <li>{@code share/article/<article id>} gives {"article_id"}</li>
 * <li>{@code share/place/<place id>} gives {"place_id"}</li>
 * <li>any other kind gives {"type": kind, "id": id}, which names nothing the app opens.</li>
 * </ul>
 */
public final class QCodeDecoder {

    private static final String SHARE = "share";

    private QCodeDecoder() {
    }

    /** The payload of a share link as JSON text, or null when the text is no share link. */
    public static String decode(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(text.trim());
        if (!uri.isHierarchical()) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        int at = segments.lastIndexOf(SHARE);
        if (at < 0 || segments.size() - at < 3) {
            return null;
        }
        String kind = segments.get(at + 1);
        String id = segments.get(at + 2);
        if (id.isEmpty()) {
            return null;
        }
        JsonObject payload = new JsonObject();
        switch (kind) {
            case "map":
                payload.addProperty("mapId", id);
                String invite = uri.getQueryParameter("invite_id");
                if (invite != null && !invite.isEmpty()) {
                    payload.addProperty("invite_id", invite);
                }
                break;
            case "user":
                payload.addProperty("userid", id);
                break;
            case "article":
                payload.addProperty("article_id", id);
                break;
            case "place":
                payload.addProperty("place_id", id);
                break;
            default:
                payload.addProperty("type", kind);
                payload.addProperty("id", id);
                break;
        }
        return payload.toString();
    }
}
