package stubs.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's API server (test side): how stored rows are sent to the app, shared by all
 * endpoint groups so a user, topic or article looks the same in every reply. Field names are the
 * app's (snake_case, as its VO classes read them). viewerId is the asking user (null when logged
 * out) and decides the is_followed / is_like / is_blocked flags.
 */
public final class Views {
    /** Article states (ArticleNewVO.state / ArticleVO.ARTICLE_STATE) that keep an article out of public lists. */
    public static final Set<String> HIDDEN_ARTICLE_STATES =
            new HashSet<>(Arrays.asList("self_deleted", "author_deleted", "no_pass", "failed", "invalid"));

    private Views() {
    }

    /** A user as others see it: user_id, username, avatar_url, about, sex, state, is_followed, is_blocked. */
    public static Map<String, Object> user(Store store, long userId, Long viewerId) {
        Map<String, Object> row = store.require(Store.USERS, userId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("user_id", userId);
        out.put("username", row.get("username"));
        out.put("avatar_url", store.fileUrl(Store.text(row.get("avatar_url"))));
        out.put("about", row.get("about"));
        out.put("sex", row.get("sex"));
        out.put("state", row.get("state"));
        out.put("is_followed", viewerId != null && store.linked(Store.USER_FOLLOWS, "user_id", viewerId, "followed_id", userId));
        out.put("is_blocked", viewerId != null && store.linked(Store.BLOCKS, "user_id", viewerId, "blocked_id", userId));
        return out;
    }

    /**
     * A topic: its stored columns, id and topic_id (the same number), article_count (public
     * articles), follow_count and is_followed.
     */
    public static Map<String, Object> topic(Store store, Map<String, Object> row, Long viewerId) {
        long id = Store.longOf(row.get("id"));
        Map<String, Object> out = new LinkedHashMap<>(row);
        out.put("topic_id", id);
        out.put("article_count", topicArticles(store, id, null).size());
        out.put("follow_count", store.count(Store.TOPIC_FOLLOWS, "topic_id", id));
        out.put("is_followed", viewerId != null && store.linked(Store.TOPIC_FOLLOWS, "user_id", viewerId, "topic_id", id));
        return out;
    }

    /**
     * An article as ArticleNewVO: its stored columns, article_id, state ("normal" unless stored),
     * author_user_info, img_info [{url, width, height, size}], topic_info [{topic_id, name}],
     * like_count, is_like, comment_count, share_count, place_info (the stored place, else the
     * PLACES row of place_id, else null) and map_info (the group of map_id, else null).
     */
    public static Map<String, Object> article(Store store, Map<String, Object> row, Long viewerId) {
        long id = Store.longOf(row.get("id"));
        Map<String, Object> out = new LinkedHashMap<>(row);
        out.put("article_id", id);
        if (out.get("state") == null) out.put("state", "normal");
        out.put("img_info", images(store, row));
        out.put("share_count", Store.longOf(row.get("share_count")));
        out.put("place_info", row.get("place_info") instanceof Map ? row.get("place_info") : place(store, row.get("place_id")));
        out.put("map_info", group(store, row.get("map_id"), viewerId));
        Long author = Store.longOrNull(row.get("user_id"));
        out.put("author_user_info", author == null || store.get(Store.USERS, author) == null ? null : user(store, author, viewerId));
        List<Map<String, Object>> topics = new ArrayList<>();
        for (Map<String, Object> link : store.where(Store.ARTICLE_TOPICS, "article_id", id)) {
            Map<String, Object> topic = store.get(Store.TOPICS, Store.longOf(link.get("topic_id")));
            if (topic != null) topics.add(Store.row("topic_id", topic.get("id"), "name", topic.get("name")));
        }
        out.put("topic_info", topics);
        out.put("like_count", store.count(Store.ARTICLE_LIKES, "article_id", id));
        out.put("is_like", viewerId != null && store.linked(Store.ARTICLE_LIKES, "article_id", id, "user_id", viewerId));
        out.put("comment_count", store.count(Store.COMMENTS, "article_id", id));
        return out;
    }

    /** An article's pictures ("img_info", else "images": maps or bare URLs) as {url, width, height, size}. */
    public static List<Map<String, Object>> images(Store store, Map<String, Object> row) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object stored = row.get("img_info") != null ? row.get("img_info") : row.get("images");
        if (!(stored instanceof List)) return out;
        for (Object item : (List<?>) stored) {
            if (item instanceof Map) {
                Map<?, ?> m = (Map<?, ?>) item;
                out.add(Store.row("url", store.fileUrl(Store.text(m.get("url"))), "width", Store.longOf(m.get("width")),
                        "height", Store.longOf(m.get("height")), "size", Store.longOf(m.get("size"))));
            } else if (item != null) {
                out.add(Store.row("url", store.fileUrl(Store.text(item)), "width", 0L, "height", 0L, "size", 0L));
            }
        }
        return out;
    }

    /** A place of a group as PlaceInfoVO, or null when there is no such place. */
    public static Map<String, Object> place(Store store, Object placeId) {
        Long id = Store.longOrNull(placeId);
        Map<String, Object> place = id == null ? null : store.get(Store.PLACES, id);
        if (place == null) return null;
        Object name = place.get("place_name") != null ? place.get("place_name") : place.get("name");
        return Store.row("place_id", id, "map_id", place.get("map_id"), "place_name", name,
                "full_place_name", place.get("full_place_name") != null ? place.get("full_place_name") : name,
                "latitude", Store.text(place.get("latitude")), "longitude", Store.text(place.get("longitude")),
                "province", place.get("province"), "city", place.get("city"), "district", place.get("district"),
                "address", place.get("address"));
    }

    /**
     * The group an article was posted in, as the MapMyListVo fields a card shows (map_id, title,
     * introduction, state, permission_key, place_count, author_user_info), or null.
     */
    public static Map<String, Object> group(Store store, Object mapId, Long viewerId) {
        Long id = Store.longOrNull(mapId);
        Map<String, Object> map = id == null ? null : store.get(Store.MAPS, id);
        if (map == null) return null;
        Long owner = Store.longOrNull(map.get("user_id"));
        return Store.row("map_id", id, "title", map.get("title") != null ? map.get("title") : map.get("name"),
                "introduction", map.get("introduction"), "state", map.get("state"),
                "permission_key", map.get("permission_key") != null ? map.get("permission_key") : "public",
                "place_count", String.valueOf(store.count(Store.PLACES, "map_id", id)),
                "author_user_info", owner == null || store.get(Store.USERS, owner) == null ? null : user(store, owner, viewerId));
    }

    /** True unless the article's state hides it from public lists. */
    public static boolean isPublic(Map<String, Object> article) {
        Object state = article.get("state");
        return state == null || !HIDDEN_ARTICLE_STATES.contains(Store.text(state));
    }

    /** The public articles of a topic, newest first; only those of one city when cityId is given. */
    public static List<Map<String, Object>> topicArticles(Store store, long topicId, Long cityId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> link : store.where(Store.ARTICLE_TOPICS, "topic_id", topicId)) {
            Map<String, Object> article = store.get(Store.ARTICLES, Store.longOf(link.get("article_id")));
            if (article == null || !isPublic(article)) continue;
            if (cityId != null && !Store.same(article.get("city_id"), cityId)) continue;
            out.add(article);
        }
        out.sort((a, b) -> newestFirst(a, b));
        return out;
    }

    /** Orders rows by created_at, then id, newest first. */
    public static int newestFirst(Map<String, Object> a, Map<String, Object> b) {
        String ta = Store.text(a.get("created_at"));
        String tb = Store.text(b.get("created_at"));
        int byTime = (tb == null ? "" : tb).compareTo(ta == null ? "" : ta);
        return byTime != 0 ? byTime : Long.compare(Store.longOf(b.get("id")), Store.longOf(a.get("id")));
    }
}
