package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's API server (test side): the home area's endpoints, for the methods the
 * app really sends (api-table.md). Creating a group (POST core/v1/maps) and the group tags
 * (PUT core/v1/map_tags) are {@link MapEndpoints}'; the city list is {@link ShareEndpoints}'.
 *
 * <p>My groups (MapMyListApi, PUT core/v1/users/me/maps, type 1 all, 2 created, 3 joined,
 * 4 collected, 5 browsed; paged): "all" is every group I created, joined or collected. Groups I
 * moved to the top (MapOffsetApi, DELETE core/v1/maps/{map_id}/top: {@link #MAP_TOPS} user_id,
 * map_id, top_at, seq) come first, the last moved first; then the newest. Browsed groups are the
 * {@link #MAP_VISITS} rows (user_id, map_id, visited_at), the last visit first. A group I collected
 * or browsed that has since turned private stays listed as a card (its posts hidden); the app tells
 * the user it turned private when it is opened. Another user's groups (UserMapListApi, PUT
 * core/v1/users/{user_id}/maps; paged): the public groups they created or joined, newest first.
 * Groups of a category in a city (MapCityListApi, PUT
 * core/v1/maps, city_id + tag_id; paged): the public groups of that city carrying that tag, newest
 * first. Collecting (MapCollectionApi): POST core/v1/maps/{map_id}/collection collects, GET
 * un-collects ({@link Store#MAP_COLLECTIONS}). Deleting (DelMapApi, GET core/v1/maps/{map_id}):
 * the owner only; its members, requests, collections and tops go with it. Leaving (ExitMapApi,
 * POST core/v1/maps/{map_id}/exit): a member; the owner cannot leave (403).
 *
 * <p>The unread counts the home asks for (MessageApi, PUT core/v1/messages/unread) are
 * {@link MessageEndpoints#unread}'s.
 */
final class HomeEndpoints {
    /** user_id, map_id, top_at: a group moved to the top of the user's list. */
    static final String MAP_TOPS = "map_tops";
    /** user_id, map_id, visited_at: groups a user opened (the "browsed" list). */
    static final String MAP_VISITS = "map_visits";

    private static final int TYPE_ALL = 1;
    private static final int TYPE_CREATED = 2;
    private static final int TYPE_JOINED = 3;
    private static final int TYPE_COLLECTED = 4;
    private static final int TYPE_BROWSED = 5;

    private HomeEndpoints() {
    }

    static void register(BackendServer server) {
        server.put("core/v1/users/me/maps", HomeEndpoints::myGroups);
        server.put("core/v1/users/{user_id}/maps", HomeEndpoints::userGroups);
        server.put("core/v1/maps", HomeEndpoints::cityGroups);
        server.post("core/v1/maps/{map_id}/collection", req -> collect(req, true));
        server.get("core/v1/maps/{map_id}/collection", req -> collect(req, false));
        server.delete("core/v1/maps/{map_id}/top", HomeEndpoints::moveToTop);
        server.get("core/v1/maps/{map_id}", HomeEndpoints::deleteGroup);
        server.post("core/v1/maps/{map_id}/exit", HomeEndpoints::exit);
    }

    /** MapMyListResponse: a page of MapMyListVo + total + offset. */
    static Object myGroups(Req req) {
        Store store = req.store();
        long userId = req.userId();
        int type = req.integer("type", TYPE_ALL);
        List<Map<String, Object>> groups = new ArrayList<>();
        if (type == TYPE_BROWSED) {
            List<Map<String, Object>> visits = store.where(MAP_VISITS, "user_id", userId);
            visits.sort(Comparator.comparing((Map<String, Object> v) -> text(v.get("visited_at")))
                    .thenComparing(v -> Store.longOf(v.get("id"))).reversed());
            Set<Object> seen = new LinkedHashSet<>();
            for (Map<String, Object> v : visits) {
                Map<String, Object> map = store.get(Store.MAPS, Store.longOf(v.get("map_id")));
                if (map != null && seen.add(map.get("id"))) groups.add(map);
            }
        } else {
            for (Map<String, Object> map : store.all(Store.MAPS)) {
                long mapId = Store.longOf(map.get("id"));
                boolean created = Store.same(map.get("user_id"), userId);
                boolean joined = !created && store.linked(Store.MAP_MEMBERS, "map_id", mapId, "user_id", userId);
                boolean collected = store.linked(Store.MAP_COLLECTIONS, "map_id", mapId, "user_id", userId);
                boolean wanted;
                switch (type) {
                    case TYPE_CREATED:
                        wanted = created;
                        break;
                    case TYPE_JOINED:
                        wanted = joined;
                        break;
                    case TYPE_COLLECTED:
                        wanted = collected;
                        break;
                    case TYPE_ALL:
                        wanted = created || joined || collected;
                        break;
                    default:
                        throw ApiError.badRequest("type 不正确");
                }
                if (wanted) groups.add(map);
            }
            groups.sort(Comparator.comparing((Map<String, Object> m) -> topAt(store, userId, m))
                    .thenComparing(m -> text(m.get("created_at")))
                    .thenComparing(m -> Store.longOf(m.get("id")))
                    .reversed());
        }
        return Page.of(groups, req).map(m -> MapEndpoints.group(store, m, userId));
    }

    /** MapListResponse: a page of the city's public groups of one tag. */
    static Object cityGroups(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        Long cityId = req.has("city_id") ? req.lng("city_id") : null;
        Long tagId = req.has("tag_id") ? req.lng("tag_id") : null;
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> map : store.all(Store.MAPS)) {
            if (!"public".equals(map.get("permission_key"))) continue;
            if ("deleted".equals(map.get("state"))) continue;
            if (cityId != null && !Store.same(map.get("city_id"), cityId)) continue;
            if (tagId != null && !hasTag(map, tagId)) continue;
            groups.add(map);
        }
        groups.sort(Comparator.comparing((Map<String, Object> m) -> text(m.get("created_at")))
                .thenComparing(m -> Store.longOf(m.get("id"))).reversed());
        return Page.of(groups, req).map(m -> MapEndpoints.group(store, m, viewer));
    }

    /** UserMapListReponse: a page of the user's public groups (created or joined). */
    static Object userGroups(Req req) {
        Store store = req.store();
        long userId = ProfileEndpoints.pathUser(req, "user_id");
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> map : store.all(Store.MAPS)) {
            if ("public".equals(map.get("permission_key")) && !"deleted".equals(map.get("state"))
                    && MapEndpoints.isMember(store, map, userId)) groups.add(map);
        }
        groups.sort(Views::newestFirst);
        return Page.of(groups, req).map(m -> MapEndpoints.group(store, m, req.optionalUserId()));
    }

    /** CollectionPostResponse / CollectionDelResponse (no data). */
    static Object collect(Req req, boolean collect) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> map = groupOf(req);
        long mapId = Store.longOf(map.get("id"));
        if (collect) {
            if (!MapEndpoints.canSee(store, map, userId)) throw ApiError.forbidden("此小组已转为私密小组");
            store.link(Store.MAP_COLLECTIONS, "map_id", mapId, "user_id", userId);
        } else {
            store.unlink(Store.MAP_COLLECTIONS, "map_id", mapId, "user_id", userId);
        }
        return new LinkedHashMap<>();
    }

    /** MapOffsetReponse (no data): the group goes to the top of my list. */
    static Object moveToTop(Req req) {
        Store store = req.store();
        long userId = req.userId();
        long mapId = Store.longOf(groupOf(req).get("id"));
        long seq = store.all(MAP_TOPS).stream().mapToLong(t -> Store.longOf(t.get("seq"))).max().orElse(0L) + 1;
        store.deleteWhere(MAP_TOPS, "user_id", userId, "map_id", mapId);
        store.insert(MAP_TOPS, Store.row("user_id", userId, "map_id", mapId, "top_at", store.now(), "seq", seq));
        return new LinkedHashMap<>();
    }

    /** MapDelReponse (no data): the owner deletes the group. */
    static Object deleteGroup(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> map = groupOf(req);
        if (!Store.same(map.get("user_id"), userId)) throw ApiError.forbidden("只有组长可以删除小组");
        long mapId = Store.longOf(map.get("id"));
        store.delete(Store.MAPS, mapId);
        store.deleteWhere(Store.MAP_MEMBERS, "map_id", mapId);
        store.deleteWhere(Store.MAP_JOIN_REQUESTS, "map_id", mapId);
        store.deleteWhere(Store.MAP_COLLECTIONS, "map_id", mapId);
        store.deleteWhere(MAP_TOPS, "map_id", mapId);
        store.deleteWhere(MAP_VISITS, "map_id", mapId);
        return new LinkedHashMap<>();
    }

    /** ExitMapReponse (no data): a member leaves the group. */
    static Object exit(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> map = groupOf(req);
        if (Store.same(map.get("user_id"), userId)) throw ApiError.forbidden("组长不能退出小组");
        long mapId = Store.longOf(map.get("id"));
        if (!store.unlink(Store.MAP_MEMBERS, "map_id", mapId, "user_id", userId)) {
            throw ApiError.badRequest("你不是小组成员");
        }
        store.deleteWhere(MAP_TOPS, "user_id", userId, "map_id", mapId);
        return new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> groupOf(Req req) {
        Long mapId = Store.longOrNull(req.pathParam("map_id"));
        Map<String, Object> map = mapId == null ? null : req.store().get(Store.MAPS, mapId);
        if (map == null) throw ApiError.notFound("小组不存在");
        return map;
    }

    /** Sort key of my top order: the sequence of the last move to the top, 0 when never moved. */
    private static Long topAt(Store store, long userId, Map<String, Object> map) {
        Map<String, Object> top = store.first(MAP_TOPS, "user_id", userId, "map_id", map.get("id"));
        return top == null ? 0L : Store.longOf(top.get("seq"));
    }

    private static boolean hasTag(Map<String, Object> map, long tagId) {
        Object tagIds = map.get("tag_ids");
        if (!(tagIds instanceof List)) return false;
        for (Object t : (List<?>) tagIds) {
            if (Store.same(t, tagId)) return true;
        }
        return false;
    }

    private static String text(Object value) {
        String s = Store.text(value);
        return s == null ? "" : s;
    }
}
