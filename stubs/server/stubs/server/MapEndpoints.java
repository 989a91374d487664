package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonParser;

/**
 * Stand-in for the app's API server (test side): the map area's endpoints, i.e. groups ("maps"),
 * their places, members, join requests and message board. Every path is the app's (api-table.md),
 * answered for the method the app really sends.
 *
 * <p>Groups ({@link Store#MAPS}): id, user_id (owner), title, introduction, permission_key
 * ("public" / "private"), is_need_agree (joining needs the owner's yes), city_id, tag_ids (list of
 * {@link #MAP_TAGS} ids), img_info ({url, width, height, size}), state, created_at. The owner is
 * not a row of {@link Store#MAP_MEMBERS} (map_id, user_id, created_at) but counts as a member
 * everywhere. Creating: POST core/v1/maps. Reading: PUT core/v1/maps/{map_id} (a signed-in
 * reader's visit is kept for the home's browse history). Editing (owner):
 * DELETE core/v1/maps/{map_id} with the changed fields. Tags: PUT core/v1/map_tags.
 *
 * <p>Joining: POST core/v1/maps/{map_id}/join. Without approval the user becomes a member at
 * once; with approval ({@code is_need_agree}) a {@link Store#MAP_JOIN_REQUESTS} row (map_id,
 * user_id, state "pending", created_at) is added, and a message for the owner in
 * {@link Store#MESSAGES}: user_id (the owner), from_user_id (who asks), module "map", msg_tag
 * "map_join_apply", title, content, map_id, map_join_apply_id (the request's id), is_read false,
 * created_at — the group assistant list (MessageListApi with msg_module "map") shows it and
 * answers it with POST core/v1/maps/{map_id}/join_applications. Members: PUT
 * core/v1/maps/{map_id}/members (the owner first); the owner switches approval (PUT .../permission,
 * is_member_agree), removes a member (PUT .../members/{user_id}) and hands the group over (any
 * method, .../owner with user_id).
 *
 * <p>Places ({@link Store#PLACES}): id, map_id, user_id (who added it), place_name,
 * full_place_name, latitude, longitude, province, city, district, address, is_recommend,
 * created_at. A spot kept by several groups is one row per group; rows with the same name and
 * coordinates are the same spot (the place page and "save into my group" work on spots). Members
 * add places; the owner recommends, takes back and removes them. Articles at a place are the
 * {@link Store#ARTICLES} rows with its place_id (and the group's map_id); pinned ones have
 * top = true (pinned in CommentEndpoints).
 *
 * <p>Message board ({@link Store#MAP_MESSAGES}): id, map_id, user_id, content, reply_to (the
 * message replied to; null for a top-level message), state ("passed", "self_deleted" by its
 * writer, "author_deleted" by the group's owner), is_top (the one pinned message), created_at.
 * Members and, for public groups, anyone signed in may write; the writer or the owner deletes.
 *
 * <p>A private group's places, posts and board are shown to its members only (403 for others);
 * its card itself (title, introduction, owner) is shown to everyone so they can ask to join.
 */
final class MapEndpoints {
    /** Group tags: id (tag_id), name, img_url, city_id (optional: the tag is offered in that city only). */
    static final String MAP_TAGS = "map_tags";

    private static final int FIRST_ITEMS = 3;

    private MapEndpoints() {
    }

    static void register(BackendServer server) {
        server.post("core/v1/maps", MapEndpoints::create);
        server.put("core/v1/maps/{map_id}", MapEndpoints::detail);
        server.delete("core/v1/maps/{map_id}", MapEndpoints::edit);
        server.put("core/v1/map_tags", MapEndpoints::tags);

        server.post("core/v1/maps/{map_id}/join", MapEndpoints::join);
        server.put("core/v1/maps/{map_id}/members", MapEndpoints::members);
        server.put("core/v1/maps/{map_id}/members/{remove_user_id}", MapEndpoints::removeMember);
        server.put("core/v1/maps/{map_id}/permission", MapEndpoints::permission);
        server.any("core/v1/maps/{map_id}/owner", MapEndpoints::handOver);

        server.put("core/v1/maps/{map_id}/places", MapEndpoints::places);
        server.post("core/v1/maps/{map_id}/places", MapEndpoints::addPlace);
        server.get("core/v1/maps/{map_id}/places/{place_id}", MapEndpoints::placeDetail);
        server.put("core/v1/maps/{map_id}/places/{place_id}", MapEndpoints::placeDetail);
        server.post("core/v1/maps/{map_id}/places/{place_id}/recommend", req -> recommend(req, true));
        server.get("core/v1/maps/{map_id}/places/{place_id}/recommend", req -> recommend(req, false));
        server.post("core/v1/maps/{map_id}/removed_places", MapEndpoints::removePlaces);
        server.put("core/v1/maps/{map_id}/articles", MapEndpoints::groupArticles);
        server.put("core/v1/maps/{map_id}/top_articles", MapEndpoints::topArticles);

        server.post("core/v1/places/{place_id}/marks", MapEndpoints::mark);
        server.put("core/v1/markable_maps", MapEndpoints::markableMaps);
        server.get("core/v1/places/{place_id}/maps", MapEndpoints::spotGroups);
        server.any("core/v1/places/{place_id}/articles", MapEndpoints::spotArticles);
        server.put("core/v1/users/{user_id}/footprints/places", MapEndpoints::footprintPlaces);
        server.put("core/v1/users/{user_id}/footprints/articles", MapEndpoints::footprintArticles);

        server.put("core/v1/maps/{map_id}/messages", MapEndpoints::messages);
        server.post("core/v1/maps/{map_id}/messages", MapEndpoints::writeMessage);
        server.put("core/v1/maps/{map_id}/top_messages", MapEndpoints::topMessages);
        server.delete("core/v1/maps/{map_id}/top_messages/{comment_id}", MapEndpoints::pinMessage);
        server.get("core/v1/maps/{map_id}/messages/{comment_id}/replies", MapEndpoints::replies);
        server.post("core/v1/maps/{map_id}/messages/{comment_id}/replies", MapEndpoints::reply);
        server.put("core/v1/maps/{map_id}/messages/{comment_id}/replies", MapEndpoints::reply);
        server.get("core/v1/maps/{map_id}/messages/{comment_id}", MapEndpoints::deleteMessage);
        server.delete("core/v1/maps/{map_id}/messages/{comment_id}", MapEndpoints::deleteMessage);
    }

    // ---------------------------------------------------------------- groups

    /** CreateMapApi: a new group owned by the signed-in user; data = the group (MapMyListVo). */
    static Object create(Req req) {
        Store store = req.store();
        long userId = req.userId();
        String title = req.required("title").trim();
        String permission = req.str("permission_key", "private");
        if (!"public".equals(permission) && !"private".equals(permission)) {
            throw ApiError.badRequest("permission_key 只能是 public 或 private");
        }
        Map<String, Object> row = Store.row("user_id", userId, "title", title,
                "introduction", req.str("introduction", ""), "permission_key", permission,
                "is_need_agree", false, "city_id", req.has("city_id") ? req.lng("city_id") : null,
                "tag_ids", new ArrayList<>(), "state", "normal", "created_at", store.now());
        long id = store.insert(Store.MAPS, row);
        return group(store, store.get(Store.MAPS, id), userId);
    }

    /** GetMapDateilApi: data = [the group]. */
    static Object detail(Req req) {
        Store store = req.store();
        List<Object> out = new ArrayList<>();
        Map<String, Object> map = groupOf(req);
        Long viewer = req.optionalUserId();
        // a signed-in reader's visit: the home's "最近浏览" list (HomeEndpoints.MAP_VISITS)
        if (viewer != null) store.insert(HomeEndpoints.MAP_VISITS, Store.row("user_id", viewer, "map_id", map.get("id"), "visited_at", store.now()));
        out.add(group(store, map, viewer));
        return out;
    }

    /** EditMapApi (owner): title, introduction, tag_ids, permission_key, city_id, img_info as sent. */
    static Object edit(Req req) {
        Store store = req.store();
        Map<String, Object> map = groupOf(req);
        requireOwner(map, req.userId(), "只有组长可以编辑小组");
        Map<String, Object> changes = new LinkedHashMap<>();
        if (req.has("title")) changes.put("title", req.str("title").trim());
        if (req.has("introduction")) changes.put("introduction", req.str("introduction"));
        if (req.has("permission_key")) {
            String permission = req.str("permission_key");
            if (!"public".equals(permission) && !"private".equals(permission)) {
                throw ApiError.badRequest("permission_key 只能是 public 或 private");
            }
            changes.put("permission_key", permission);
        }
        if (req.has("city_id")) changes.put("city_id", req.lng("city_id"));
        if (req.has("tag_ids")) {
            List<Object> tags = new ArrayList<>();
            for (Object tag : req.list("tag_ids")) {
                Long tagId = Store.longOrNull(tag);
                if (tagId == null || store.get(MAP_TAGS, tagId) == null) throw ApiError.badRequest("没有这个标签");
                tags.add(tagId);
            }
            changes.put("tag_ids", tags);
        }
        if (req.has("img_info")) changes.put("img_info", object(req.params().get("img_info")));
        if (changes.containsKey("title") && Store.text(changes.get("title")).isEmpty()) {
            throw ApiError.badRequest("小组名称不能为空");
        }
        store.update(Store.MAPS, Store.longOf(map.get("id")), changes);
        return new LinkedHashMap<>();
    }

    /** MapTagsApi: the group tags offered in the city (tags without a city everywhere). */
    static Object tags(Req req) {
        Store store = req.store();
        Long cityId = req.has("city_id") ? req.lng("city_id") : null;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> tag : store.all(MAP_TAGS)) {
            Object tagCity = tag.get("city_id");
            if (tagCity != null && cityId != null && !Store.same(tagCity, cityId)) continue;
            out.add(tag(store, tag));
        }
        return out;
    }

    // ---------------------------------------------------------------- members

    /** JoinMapApi: joins at once, or asks the owner when the group needs approval. */
    static Object join(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> map = groupOf(req);
        long mapId = Store.longOf(map.get("id"));
        if (isMember(store, map, userId)) throw ApiError.badRequest("你已经是小组成员");
        if (!Store.truthy(map.get("is_need_agree"))) {
            store.link(Store.MAP_MEMBERS, "map_id", mapId, "user_id", userId);
            store.deleteWhere(Store.MAP_JOIN_REQUESTS, "map_id", mapId, "user_id", userId, "state", "pending");
            return new LinkedHashMap<>();
        }
        if (store.first(Store.MAP_JOIN_REQUESTS, "map_id", mapId, "user_id", userId, "state", "pending") != null) {
            throw ApiError.badRequest("已申请加入，请等待组长审核");
        }
        long requestId = store.insert(Store.MAP_JOIN_REQUESTS,
                Store.row("map_id", mapId, "user_id", userId, "state", "pending", "created_at", store.now()));
        Map<String, Object> applicant = store.require(Store.USERS, userId);
        String title = groupTitle(map);
        store.insert(Store.MESSAGES, Store.row("user_id", Store.longOf(map.get("user_id")), "from_user_id", userId,
                "module", "map", "msg_tag", "map_join_apply", "title", "入组申请",
                "content", applicant.get("username") + " 申请加入小组「" + title + "」",
                "map_id", mapId, "map_join_apply_id", requestId, "is_read", false, "created_at", store.now()));
        return new LinkedHashMap<>();
    }

    /** MapMembersApi: the owner, then the members by joining time; total counts the owner too. */
    static Object members(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        Map<String, Object> map = visibleGroup(req, viewer);
        List<Map<String, Object>> items = memberItems(store, map, viewer);
        return Page.of(items, req).reply();
    }

    /** MapMembersRemoveApi (owner): takes the member out of the group. */
    static Object removeMember(Req req) {
        Store store = req.store();
        Map<String, Object> map = groupOf(req);
        requireOwner(map, req.userId(), "只有组长可以移除成员");
        long memberId = Store.longOf(req.pathParam("remove_user_id"));
        if (Store.same(map.get("user_id"), memberId)) throw ApiError.badRequest("组长不能被移出小组");
        if (!store.unlink(Store.MAP_MEMBERS, "map_id", map.get("id"), "user_id", memberId)) {
            throw ApiError.notFound("该用户不是小组成员");
        }
        return new LinkedHashMap<>();
    }

    /** PermissionChangeApi (owner): is_member_agree = whether joining needs the owner's yes. */
    static Object permission(Req req) {
        Store store = req.store();
        Map<String, Object> map = groupOf(req);
        requireOwner(map, req.userId(), "只有组长可以修改入组审核");
        if (!req.has("is_member_agree")) throw ApiError.badRequest("缺少 is_member_agree");
        store.update(Store.MAPS, Store.longOf(map.get("id")), Store.row("is_need_agree", req.bool("is_member_agree", false)));
        return new LinkedHashMap<>();
    }

    /** ChangeMapToPerApi (owner): hands the group to a member (user_id); the old owner stays a member. */
    static Object handOver(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> map = groupOf(req);
        requireOwner(map, userId, "只有组长可以转让小组");
        long newOwner = req.lng("user_id");
        long mapId = Store.longOf(map.get("id"));
        if (!store.linked(Store.MAP_MEMBERS, "map_id", mapId, "user_id", newOwner)) {
            throw ApiError.badRequest("只能转让给小组成员");
        }
        store.unlink(Store.MAP_MEMBERS, "map_id", mapId, "user_id", newOwner);
        store.link(Store.MAP_MEMBERS, "map_id", mapId, "user_id", userId);
        store.update(Store.MAPS, mapId, Store.row("user_id", newOwner));
        return new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- places

    /** MapAddressListApi: the group's places (recommended first, then newest); + recommend_place_count. */
    static Object places(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        Map<String, Object> map = visibleGroup(req, viewer);
        List<Map<String, Object>> rows = store.where(Store.PLACES, "map_id", map.get("id"));
        rows.sort(Comparator.comparing((Map<String, Object> p) -> !Store.truthy(p.get("is_recommend")))
                .thenComparing(Views::newestFirst));
        int recommended = 0;
        for (Map<String, Object> p : rows) if (Store.truthy(p.get("is_recommend"))) recommended++;
        return Page.of(rows, req).map(p -> address(store, p, viewer)).reply()
                .put("recommend_place_count", recommended);
    }

    /** MapAddAddressApi (members): place_info as sent; data = {place_id, map_id}. */
    @SuppressWarnings("unchecked")
    static Object addPlace(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> map = groupOf(req);
        long mapId = Store.longOf(map.get("id"));
        if (!isMember(store, map, userId)) throw ApiError.forbidden("只有小组成员可以添加地点");
        Object info = object(req.params().get("place_info"));
        if (!(info instanceof Map)) throw ApiError.badRequest("缺少 place_info");
        Map<String, Object> place = (Map<String, Object>) info;
        String name = Store.text(place.get("place_name"));
        String lat = Store.text(place.get("latitude"));
        String lon = Store.text(place.get("longitude"));
        if (name == null || name.isEmpty() || lat == null || lon == null) {
            throw ApiError.badRequest("地点需要名称和经纬度");
        }
        for (Map<String, Object> existing : store.where(Store.PLACES, "map_id", mapId)) {
            if (sameSpot(existing, name, lat, lon)) throw ApiError.badRequest("小组里已经有这个地点");
        }
        long placeId = store.insert(Store.PLACES, Store.row("map_id", mapId, "user_id", userId,
                "place_name", name, "full_place_name", place.get("full_place_name"), "latitude", lat, "longitude", lon,
                "province", place.get("province"), "city", place.get("city"), "district", place.get("district"),
                "address", place.get("address"), "is_recommend", false, "created_at", store.now()));
        return Store.row("place_id", Store.text(placeId), "map_id", Store.text(mapId));
    }

    /** MapAddressDetailsApi: the place (MapAddressDetailsVo). */
    static Object placeDetail(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        Map<String, Object> map = visibleGroup(req, viewer);
        return address(store, placeOf(req, map), viewer);
    }

    /** MapAddressRecommendApi (owner): POST recommends the place, GET takes it back. */
    static Object recommend(Req req, boolean recommend) {
        Store store = req.store();
        Map<String, Object> map = groupOf(req);
        requireOwner(map, req.userId(), "只有组长可以推荐地点");
        Map<String, Object> place = placeOf(req, map);
        store.update(Store.PLACES, Store.longOf(place.get("id")), Store.row("is_recommend", recommend));
        return new LinkedHashMap<>();
    }

    /** MapAddressRemoveApi (owner): place_ids leave the group; their articles stay, without the place. */
    static Object removePlaces(Req req) {
        Store store = req.store();
        Map<String, Object> map = groupOf(req);
        requireOwner(map, req.userId(), "只有组长可以移除地点");
        List<Object> ids = req.list("place_ids");
        if (ids.isEmpty()) throw ApiError.badRequest("缺少 place_ids");
        for (Object id : ids) {
            Long placeId = Store.longOrNull(id);
            Map<String, Object> place = placeId == null ? null : store.get(Store.PLACES, placeId);
            if (place == null || !Store.same(place.get("map_id"), map.get("id"))) throw ApiError.notFound("这个地点不在小组里");
        }
        for (Object id : ids) {
            long placeId = Store.longOf(id);
            store.delete(Store.PLACES, placeId);
            for (Map<String, Object> article : store.where(Store.ARTICLES, "place_id", placeId, "map_id", map.get("id"))) {
                store.update(Store.ARTICLES, Store.longOf(article.get("id")), Store.row("place_id", null));
            }
        }
        return new LinkedHashMap<>();
    }

    /** MapDynamicApi: the group's public posts, newest first. */
    static Object groupArticles(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        Map<String, Object> map = visibleGroup(req, viewer);
        List<Map<String, Object>> rows = groupPosts(store, map.get("id"));
        return Page.of(rows, req).map(a -> dynamic(store, a, viewer)).reply();
    }

    /** MapPlaceTopsApi: the group's pinned posts, newest first (not paged). */
    static Object topArticles(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        Map<String, Object> map = visibleGroup(req, viewer);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : groupPosts(store, map.get("id"))) {
            if (Store.truthy(a.get("top"))) out.add(dynamic(store, a, viewer));
        }
        return out;
    }

    /** PlaceMarkApi: saves the spot of place_id into the group map_id (a member's); the same spot only once. */
    static Object mark(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> place = store.get(Store.PLACES, Store.longOf(req.pathParam("place_id")));
        if (place == null) throw ApiError.notFound("地点不存在");
        Map<String, Object> map = store.get(Store.MAPS, req.lng("map_id"));
        if (map == null) throw ApiError.notFound("小组不存在");
        if (!isMember(store, map, userId)) throw ApiError.forbidden("只能标记到自己加入的小组");
        if (hasSpot(store, map.get("id"), place)) throw ApiError.badRequest("该小组已经标记过当前地点");
        Map<String, Object> copy = new LinkedHashMap<>(place);
        copy.remove("id");
        copy.put("map_id", Store.longOf(map.get("id")));
        copy.put("user_id", userId);
        copy.put("is_recommend", false);
        copy.put("created_at", store.now());
        store.insert(Store.PLACES, copy);
        return new LinkedHashMap<>();
    }

    /**
     * MapMarkListApi: the groups of the signed-in user (owned first, then joined); with place_id,
     * is_mark tells which already keep that spot. total = their number.
     */
    static Object markableMaps(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> place = null;
        if (req.has("place_id")) {
            place = store.get(Store.PLACES, Store.longOf(req.str("place_id")));
            if (place == null) throw ApiError.notFound("地点不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>(store.where(Store.MAPS, "user_id", userId));
        rows.sort(Views::newestFirst);
        List<Map<String, Object>> joined = new ArrayList<>();
        for (Map<String, Object> member : store.where(Store.MAP_MEMBERS, "user_id", userId)) {
            Map<String, Object> map = store.get(Store.MAPS, Store.longOf(member.get("map_id")));
            if (map != null) joined.add(map);
        }
        rows.addAll(joined);
        final Map<String, Object> spot = place;
        return Page.of(rows, req).map(m -> {
            Map<String, Object> view = group(store, m, userId);
            view.put("is_mark", spot != null && hasSpot(store, m.get("id"), spot));
            return view;
        }).reply();
    }

    /** CommonPlaceArticleApi: the groups keeping this spot that the viewer may see (MapAllPlacesVO each). */
    static Object spotGroups(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        Map<String, Object> place = store.get(Store.PLACES, Store.longOf(req.pathParam("place_id")));
        if (place == null) throw ApiError.notFound("地点不存在");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : spotRows(store, place)) {
            Map<String, Object> map = store.get(Store.MAPS, Store.longOf(p.get("map_id")));
            if (map == null || !canSee(store, map, viewer)) continue;
            out.add(allPlace(store, p, viewer));
        }
        return out;
    }

    /** MapPlacesArticleApi: the public posts at this spot in groups the viewer may see, newest first. */
    static Object spotArticles(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        Map<String, Object> place = store.get(Store.PLACES, Store.longOf(req.pathParam("place_id")));
        if (place == null) throw ApiError.notFound("地点不存在");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : spotRows(store, place)) {
            Map<String, Object> map = store.get(Store.MAPS, Store.longOf(p.get("map_id")));
            if (map != null && !canSee(store, map, viewer)) continue;
            rows.addAll(placePosts(store, p));
        }
        rows.sort(Views::newestFirst);
        return Page.of(rows, req).map(a -> dynamic(store, a, viewer)).reply();
    }

    /** FootAddressListApi: the places the user posted at (latest first); none when their places are private. */
    static Object footprintPlaces(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        long userId = footprintUser(req);
        Map<Object, Map<String, Object>> places = new LinkedHashMap<>();
        if (!placesHidden(store, userId, viewer)) {
            for (Map<String, Object> article : userPosts(store, userId)) {
                Long placeId = Store.longOrNull(article.get("place_id"));
                Map<String, Object> place = placeId == null ? null : store.get(Store.PLACES, placeId);
                if (place != null) places.putIfAbsent(placeId, place);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>(places.values());
        return Page.of(rows, req).map(p -> {
            Map<String, Object> view = address(store, p, viewer);
            List<Object> own = new ArrayList<>();
            for (Map<String, Object> a : placePosts(store, p)) {
                if (Store.same(a.get("user_id"), userId)) own.add(dynamic(store, a, viewer));
            }
            view.put("article_info", Store.row("total", own.size(), "data", own));
            return view;
        }).reply();
    }

    /** FootDynamicListApi: the user's public posts made at a place, newest first. */
    static Object footprintArticles(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        long userId = footprintUser(req);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (!placesHidden(store, userId, viewer)) {
            for (Map<String, Object> article : userPosts(store, userId)) {
                if (article.get("place_id") != null) rows.add(article);
            }
        }
        return Page.of(rows, req).map(a -> dynamic(store, a, viewer)).reply();
    }

    // ---------------------------------------------------------------- message board

    /** MapMessageListApi: the top-level messages, newest first (a deleted one only while it has replies). */
    static Object messages(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        Map<String, Object> map = visibleGroup(req, viewer);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : store.where(Store.MAP_MESSAGES, "map_id", map.get("id"))) {
            if (m.get("reply_to") != null) continue;
            if (isDeleted(m) && liveReplies(store, m).isEmpty()) continue;
            rows.add(m);
        }
        rows.sort(Views::newestFirst);
        return Page.of(rows, req).map(m -> message(store, m, viewer)).reply();
    }

    /** MapPutMessageApi: a new top-level message; data = [] (the app reloads the board). */
    static Object writeMessage(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> map = groupOf(req);
        requireWriter(store, map, userId);
        String content = req.required("content").trim();
        if (content.isEmpty()) throw ApiError.badRequest("留言不能为空");
        store.insert(Store.MAP_MESSAGES, Store.row("map_id", Store.longOf(map.get("id")), "user_id", userId,
                "content", content, "reply_to", null, "state", "passed", "is_top", false, "created_at", store.now()));
        return Page.of(new ArrayList<>(), req).reply();
    }

    /** MapCommentTopsApi: the pinned message (a list of at most one). */
    static Object topMessages(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        Map<String, Object> map = visibleGroup(req, viewer);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : store.where(Store.MAP_MESSAGES, "map_id", map.get("id"), "is_top", true)) {
            if (m.get("reply_to") == null && !isDeleted(m)) out.add(message(store, m, viewer));
        }
        return out;
    }

    /** MapCommentTopApi (owner): pins this top-level message in place of the pinned one. */
    static Object pinMessage(Req req) {
        Store store = req.store();
        Map<String, Object> map = groupOf(req);
        requireOwner(map, req.userId(), "只有组长可以置顶留言");
        Map<String, Object> message = messageOf(req, map);
        if (message.get("reply_to") != null) throw ApiError.badRequest("只能置顶留言");
        if (isDeleted(message)) throw ApiError.badRequest("留言已删除");
        for (Map<String, Object> m : store.where(Store.MAP_MESSAGES, "map_id", map.get("id"), "is_top", true)) {
            store.update(Store.MAP_MESSAGES, Store.longOf(m.get("id")), Store.row("is_top", false));
        }
        store.update(Store.MAP_MESSAGES, Store.longOf(message.get("id")), Store.row("is_top", true));
        return new LinkedHashMap<>();
    }

    /** MapMsgReplyApi: every reply under the message (replies to replies too), oldest first. */
    static Object replies(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        Map<String, Object> map = visibleGroup(req, viewer);
        Map<String, Object> root = messageOf(req, map);
        List<Map<String, Object>> rows = new ArrayList<>();
        collectReplies(store, root, rows);
        rows.sort(Comparator.comparing((Map<String, Object> m) -> Store.text(m.get("created_at")) == null ? "" : Store.text(m.get("created_at")))
                .thenComparing(m -> Store.longOf(m.get("id"))));
        return Page.of(rows, req).map(m -> message(store, m, viewer)).reply();
    }

    /** MapPutMessageReplyApi: a reply to the message; data = the reply (MapMessageVo). */
    static Object reply(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> map = groupOf(req);
        requireWriter(store, map, userId);
        Map<String, Object> parent = messageOf(req, map);
        if (isDeleted(parent) || "no_pass".equals(Store.text(parent.get("state")))) {
            throw ApiError.badRequest("该留言不能回复");
        }
        String content = req.required("content").trim();
        if (content.isEmpty()) throw ApiError.badRequest("回复不能为空");
        long id = store.insert(Store.MAP_MESSAGES, Store.row("map_id", Store.longOf(map.get("id")), "user_id", userId,
                "content", content, "reply_to", Store.longOf(parent.get("id")), "state", "passed", "is_top", false,
                "created_at", store.now()));
        return message(store, store.get(Store.MAP_MESSAGES, id), userId);
    }

    /** MapMessageDeleteApi: its writer ("self_deleted") or the group's owner ("author_deleted"). */
    static Object deleteMessage(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> map = groupOf(req);
        Map<String, Object> message = messageOf(req, map);
        String state;
        if (Store.same(message.get("user_id"), userId)) {
            state = "self_deleted";
        } else if (Store.same(map.get("user_id"), userId)) {
            state = "author_deleted";
        } else {
            throw ApiError.forbidden("只能删除自己的留言");
        }
        store.update(Store.MAP_MESSAGES, Store.longOf(message.get("id")), Store.row("state", state, "is_top", false));
        return new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- reply forms

    /** A group as MapMyListVo (for the viewer: join_state, is_star, the pending request). */
    static Map<String, Object> group(Store store, Map<String, Object> row, Long viewer) {
        long id = Store.longOf(row.get("id"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("map_id", Store.text(id));
        out.put("title", groupTitle(row));
        out.put("introduction", row.get("introduction"));
        out.put("state", row.get("state") == null ? "normal" : row.get("state"));
        out.put("permission_key", row.get("permission_key") == null ? "public" : row.get("permission_key"));
        out.put("place_count", String.valueOf(store.count(Store.PLACES, "map_id", id)));
        out.put("created_at", row.get("created_at"));
        out.put("is_star", viewer != null && store.linked(Store.MAP_COLLECTIONS, "map_id", id, "user_id", viewer));
        out.put("is_mark", false);
        out.put("is_blocked_img", false);
        out.put("is_blocked_title", false);
        out.put("is_blocked_introduction", false);
        String joinState = "not_joined";
        Map<String, Object> request = null;
        if (viewer != null) {
            if (isMember(store, row, viewer)) {
                joinState = "joined";
            } else {
                request = store.first(Store.MAP_JOIN_REQUESTS, "map_id", id, "user_id", viewer, "state", "pending");
                if (request != null) joinState = "pending";
            }
        }
        out.put("join_state", joinState);
        out.put("map_join_apply_id", request == null ? 0 : Store.longOf(request.get("id")));
        out.put("map_join_apply_state", request == null ? 0 : 1);
        Object img = row.get("img_info");
        if (img instanceof Map) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("url", store.fileUrl(Store.text(((Map<?, ?>) img).get("url"))));
            image.put("width", Store.longOf(((Map<?, ?>) img).get("width")));
            image.put("height", Store.longOf(((Map<?, ?>) img).get("height")));
            image.put("size", Store.longOf(((Map<?, ?>) img).get("size")));
            out.put("img_info", image);
        } else {
            out.put("img_info", row.get("img_url") == null ? null : Store.row("url", store.fileUrl(Store.text(row.get("img_url")))));
        }
        Long owner = Store.longOrNull(row.get("user_id"));
        out.put("author_user_info", owner == null || store.get(Store.USERS, owner) == null ? null : Views.user(store, owner, viewer));
        Long cityId = Store.longOrNull(row.get("city_id"));
        Map<String, Object> city = cityId == null ? null : store.get(Store.CITIES, cityId);
        out.put("place_info", city == null ? null : Store.row("province", city.get("province"), "city", city.get("name"),
                "city_id", Store.text(cityId), "district", null));
        List<Object> tags = new ArrayList<>();
        Object tagIds = row.get("tag_ids");
        if (tagIds instanceof List) {
            for (Object tagId : (List<?>) tagIds) {
                Long t = Store.longOrNull(tagId);
                Map<String, Object> tag = t == null ? null : store.get(MAP_TAGS, t);
                if (tag != null) tags.add(tag(store, tag));
            }
        }
        out.put("tag_info", tags);
        out.put("permission", Store.row("is_need_agree", Store.truthy(row.get("is_need_agree"))));
        out.put("activity_info", row.get("activity_info"));
        for (Map<String, Object> game : store.all(Store.GAMES)) {
            if (!Store.same(game.get("map_id"), id)) continue;
            // the group's game (ArgGamesVO), its state as the activity bar's label, its intro page as the bar's page
            Map<String, Object> view = new LinkedHashMap<>(game);
            view.put("game_user_id", Store.text(game.get("user_id")));
            view.put("is_join", viewer != null && ArgEndpoints.player(store, game, viewer) != null); // the viewer plays it
            view.put("stages", store.where(Store.GAME_STAGES, "game_id", game.get("game_id")));
            out.put("game_info", view);
            String label = store.nowMillis() / 1000L < Store.longOf(game.get("begin_timestamp")) ? "游戏报名中"
                    : ArgEndpoints.hasEnded(store, game) ? "游戏已结束" : "游戏进行中";
            out.put("activity_info", Store.row("activity_id", game.get("game_id"), "title", game.get("name"), "label", label,
                    "icon_url", store.fileUrl(Store.text(game.get("cover_img_url"))), "activity_url", "arg/intro/" + game.get("game_id")));
        }
        List<Map<String, Object>> posts = canSee(store, row, viewer) ? groupPosts(store, id) : new ArrayList<>();
        List<Object> firstPosts = new ArrayList<>();
        for (int i = 0; i < posts.size() && i < FIRST_ITEMS; i++) firstPosts.add(dynamic(store, posts.get(i), viewer));
        out.put("article_info", Store.row("total", posts.size(), "data", firstPosts));
        List<Map<String, Object>> members = memberItems(store, row, viewer);
        out.put("member_info", Store.row("total", members.size(),
                "data", new ArrayList<>(members.subList(0, Math.min(FIRST_ITEMS, members.size())))));
        return out;
    }

    /** A tag as MapTagsVO. */
    static Map<String, Object> tag(Store store, Map<String, Object> row) {
        return Store.row("tag_id", Store.longOf(row.get("id")), "name", row.get("name"),
                "img_url", store.fileUrl(Store.text(row.get("img_url"))));
    }

    /** The group's owner then its members, as MemberInfoItemVo. */
    static List<Map<String, Object>> memberItems(Store store, Map<String, Object> map, Long viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        Long owner = Store.longOrNull(map.get("user_id"));
        if (owner != null && store.get(Store.USERS, owner) != null) {
            out.add(Store.row("user_info", Views.user(store, owner, viewer), "join_state", "joined",
                    "created_at", map.get("created_at")));
        }
        List<Map<String, Object>> rows = store.where(Store.MAP_MEMBERS, "map_id", map.get("id"));
        rows.sort(Comparator.comparing((Map<String, Object> m) -> Store.text(m.get("created_at")) == null ? "" : Store.text(m.get("created_at"))));
        for (Map<String, Object> m : rows) {
            Long user = Store.longOrNull(m.get("user_id"));
            if (user == null || store.get(Store.USERS, user) == null || Store.same(user, owner)) continue;
            out.add(Store.row("user_info", Views.user(store, user, viewer), "join_state", "joined",
                    "created_at", m.get("created_at")));
        }
        return out;
    }

    /** A place as PlaceInfoVO. */
    static Map<String, Object> placeInfo(Map<String, Object> row) {
        Object name = row.get("place_name") != null ? row.get("place_name") : row.get("name");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("place_id", Store.text(row.get("id")));
        out.put("map_id", Store.text(row.get("map_id")));
        out.put("place_name", name);
        out.put("full_place_name", row.get("full_place_name") != null ? row.get("full_place_name") : name);
        out.put("latitude", Store.text(row.get("latitude")));
        out.put("longitude", Store.text(row.get("longitude")));
        out.put("province", row.get("province"));
        out.put("city", row.get("city"));
        out.put("district", row.get("district"));
        out.put("address", row.get("address"));
        return out;
    }

    /**
     * A place of a group as MapAddressVo / MapAddressDetailsVo: its posts (pinned first), and as
     * place_user_info who checked in there (the one who added it, then the posters).
     */
    static Map<String, Object> address(Store store, Map<String, Object> place, Long viewer) {
        Map<String, Object> out = new LinkedHashMap<>();
        List<Map<String, Object>> posts = placePosts(store, place);
        out.put("place_id", Store.text(place.get("id")));
        out.put("map_id", Store.text(place.get("map_id")));
        out.put("article_id", posts.isEmpty() ? null : Store.text(posts.get(0).get("id")));
        out.put("is_recommend", Store.truthy(place.get("is_recommend")));
        out.put("place_info", placeInfo(place));
        Set<Long> users = new LinkedHashSet<>();
        Map<Long, Object> since = new LinkedHashMap<>();
        Long adder = Store.longOrNull(place.get("user_id"));
        if (adder != null) {
            users.add(adder);
            since.put(adder, place.get("created_at"));
        }
        for (Map<String, Object> a : posts) {
            Long author = Store.longOrNull(a.get("user_id"));
            if (author != null && users.add(author)) since.put(author, a.get("created_at"));
        }
        List<Object> checkIns = new ArrayList<>();
        for (Long user : users) {
            if (store.get(Store.USERS, user) == null) continue;
            checkIns.add(Store.row("user_info", Views.user(store, user, viewer), "created_at", since.get(user)));
        }
        out.put("place_user_info", Store.row("total", checkIns.size(), "data", checkIns));
        List<Object> views = new ArrayList<>();
        for (Map<String, Object> a : posts) views.add(dynamic(store, a, viewer));
        out.put("article_info", Store.row("total", views.size(), "data", views));
        return out;
    }

    /** A place as MapAllPlacesVO. */
    static Map<String, Object> allPlace(Store store, Map<String, Object> place, Long viewer) {
        Map<String, Object> view = address(store, place, viewer);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("place_id", view.get("place_id"));
        out.put("map_id", view.get("map_id"));
        out.put("is_recommend", view.get("is_recommend"));
        out.put("place_info", view.get("place_info"));
        out.put("article_info", view.get("article_info"));
        return out;
    }

    /** A post as MapDynamicVo. */
    static Map<String, Object> dynamic(Store store, Map<String, Object> row, Long viewer) {
        Map<String, Object> out = Views.article(store, row, viewer);
        out.put("user_id", Store.text(row.get("user_id")));
        out.put("map_id", Store.text(row.get("map_id")));
        out.put("place_id", Store.text(row.get("place_id")));
        out.putIfAbsent("state", "normal");
        out.put("img_info", CommentEndpoints.images(store, row));
        out.put("top", Store.truthy(row.get("top")));
        out.put("place_info", row.get("place_id") == null ? null
                : placeOrNull(store, row.get("place_id")));
        Long mapId = Store.longOrNull(row.get("map_id"));
        Map<String, Object> map = mapId == null ? null : store.get(Store.MAPS, mapId);
        out.put("map_info", map == null ? null : Store.row("map_id", Store.text(mapId), "title", groupTitle(map),
                "author_user_info", Store.longOrNull(map.get("user_id")) == null
                        || store.get(Store.USERS, Store.longOf(map.get("user_id"))) == null ? null
                        : Views.user(store, Store.longOf(map.get("user_id")), viewer)));
        return out;
    }

    /** A board message as MapMessageVo. */
    static Map<String, Object> message(Store store, Map<String, Object> row, Long viewer) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("comment_id", Store.text(row.get("id")));
        out.put("article_id", null);
        out.put("map_id", Store.text(row.get("map_id")));
        Long parentId = Store.longOrNull(row.get("reply_to"));
        out.put("parent_id", parentId == null ? "0" : Store.text(parentId));
        out.put("content", isDeleted(row) ? "" : row.get("content"));
        out.put("state", row.get("state") == null ? "passed" : row.get("state"));
        out.put("created_at", row.get("created_at"));
        Long user = Store.longOrNull(row.get("user_id"));
        out.put("user_info", user == null || store.get(Store.USERS, user) == null ? null : Views.user(store, user, viewer));
        Map<String, Object> parent = parentId == null ? null : store.get(Store.MAP_MESSAGES, parentId);
        Long parentUser = parent == null ? null : Store.longOrNull(parent.get("user_id"));
        out.put("reply_user_info", parentUser == null || store.get(Store.USERS, parentUser) == null ? null
                : Views.user(store, parentUser, viewer));
        out.put("children_count", liveReplies(store, row).size());
        out.put("like_count", 0);
        out.put("is_like", false);
        out.put("is_top", Store.truthy(row.get("is_top")));
        return out;
    }

    // ---------------------------------------------------------------- helpers

    static String groupTitle(Map<String, Object> map) {
        Object title = map.get("title") != null ? map.get("title") : map.get("name");
        return title == null ? "" : Store.text(title);
    }

    static boolean isMember(Store store, Map<String, Object> map, Long userId) {
        return userId != null && (Store.same(map.get("user_id"), userId)
                || store.linked(Store.MAP_MEMBERS, "map_id", map.get("id"), "user_id", userId));
    }

    /** Public groups to everyone, private ones to their members. */
    static boolean canSee(Store store, Map<String, Object> map, Long viewer) {
        return !"private".equals(Store.text(map.get("permission_key"))) || isMember(store, map, viewer);
    }

    private static Map<String, Object> groupOf(Req req) {
        Map<String, Object> map = req.store().get(Store.MAPS, Store.longOf(req.pathParam("map_id")));
        if (map == null) throw ApiError.notFound("小组不存在");
        return map;
    }

    /** The path's group, when the viewer may see its content (403 for a private group's outsiders). */
    private static Map<String, Object> visibleGroup(Req req, Long viewer) {
        Map<String, Object> map = groupOf(req);
        if (!canSee(req.store(), map, viewer)) throw ApiError.forbidden("此小组为私密小组，加入后才能查看");
        return map;
    }

    private static void requireOwner(Map<String, Object> map, long userId, String message) {
        if (!Store.same(map.get("user_id"), userId)) throw ApiError.forbidden(message);
    }

    /** Members write on any board; others only on a public group's. */
    private static void requireWriter(Store store, Map<String, Object> map, long userId) {
        if (!isMember(store, map, userId) && !canSee(store, map, null)) {
            throw ApiError.forbidden("此小组为私密小组，加入后才能留言");
        }
    }

    private static Map<String, Object> placeOf(Req req, Map<String, Object> map) {
        Map<String, Object> place = req.store().get(Store.PLACES, Store.longOf(req.pathParam("place_id")));
        if (place == null || !Store.same(place.get("map_id"), map.get("id"))) throw ApiError.notFound("这个地点不在小组里");
        return place;
    }

    private static Map<String, Object> placeOrNull(Store store, Object placeId) {
        Long id = Store.longOrNull(placeId);
        Map<String, Object> place = id == null ? null : store.get(Store.PLACES, id);
        return place == null ? null : placeInfo(place);
    }

    private static Map<String, Object> messageOf(Req req, Map<String, Object> map) {
        Map<String, Object> message = req.store().get(Store.MAP_MESSAGES, Store.longOf(req.pathParam("comment_id")));
        if (message == null || !Store.same(message.get("map_id"), map.get("id"))) throw ApiError.notFound("留言不存在");
        return message;
    }

    private static boolean isDeleted(Map<String, Object> message) {
        String state = Store.text(message.get("state"));
        return "self_deleted".equals(state) || "author_deleted".equals(state);
    }

    /** The replies to a message that are not deleted. */
    private static List<Map<String, Object>> liveReplies(Store store, Map<String, Object> message) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : store.where(Store.MAP_MESSAGES, "reply_to", message.get("id"))) {
            if (!isDeleted(m)) out.add(m);
        }
        return out;
    }

    private static void collectReplies(Store store, Map<String, Object> message, List<Map<String, Object>> out) {
        for (Map<String, Object> m : store.where(Store.MAP_MESSAGES, "reply_to", message.get("id"))) {
            out.add(m);
            collectReplies(store, m, out);
        }
    }

    /** The group's public posts, newest first. */
    private static List<Map<String, Object>> groupPosts(Store store, Object mapId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : store.where(Store.ARTICLES, "map_id", mapId)) {
            if (Views.isPublic(a)) out.add(a);
        }
        out.sort(Views::newestFirst);
        return out;
    }

    /** The public posts at a place of a group, pinned first, then newest. */
    private static List<Map<String, Object>> placePosts(Store store, Map<String, Object> place) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : store.where(Store.ARTICLES, "place_id", place.get("id"))) {
            if (Views.isPublic(a)) out.add(a);
        }
        out.sort(Comparator.comparing((Map<String, Object> a) -> !Store.truthy(a.get("top"))).thenComparing(Views::newestFirst));
        return out;
    }

    private static boolean sameSpot(Map<String, Object> place, String name, String lat, String lon) {
        Object placeName = place.get("place_name") != null ? place.get("place_name") : place.get("name");
        return Store.same(placeName, name) && Store.same(place.get("latitude"), lat) && Store.same(place.get("longitude"), lon);
    }

    /** The places of every group that keep the same spot as this one (itself included). */
    private static List<Map<String, Object>> spotRows(Store store, Map<String, Object> place) {
        Object name = place.get("place_name") != null ? place.get("place_name") : place.get("name");
        String lat = Store.text(place.get("latitude"));
        String lon = Store.text(place.get("longitude"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : store.all(Store.PLACES)) {
            if (p == place || Store.same(p.get("id"), place.get("id")) || sameSpot(p, Store.text(name), lat, lon)) out.add(p);
        }
        return out;
    }

    private static boolean hasSpot(Store store, Object mapId, Map<String, Object> place) {
        for (Map<String, Object> p : spotRows(store, place)) {
            if (Store.same(p.get("map_id"), mapId)) return true;
        }
        return false;
    }

    private static long footprintUser(Req req) {
        String id = req.pathParam("user_id");
        long userId = "me".equals(id) ? req.userId() : Store.longOf(id);
        if (req.store().get(Store.USERS, userId) == null) throw ApiError.notFound("用户不存在");
        return userId;
    }

    /** A user's places are hidden from others when their place_permission is "private". */
    private static boolean placesHidden(Store store, long userId, Long viewer) {
        Map<String, Object> user = store.get(Store.USERS, userId);
        return user != null && "private".equals(Store.text(user.get("place_permission"))) && !Store.same(userId, viewer);
    }

    /** The user's public posts, newest first. */
    private static List<Map<String, Object>> userPosts(Store store, long userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : store.where(Store.ARTICLES, "user_id", userId)) {
            if (Views.isPublic(a)) out.add(a);
        }
        out.sort(Views::newestFirst);
        return out;
    }

    /** A JSON object or array sent as text in a form or query (or already parsed from a JSON body). */
    private static Object object(Object value) {
        if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    return BackendServer.plain(JsonParser.parseString(text));
                } catch (RuntimeException e) {
                    throw ApiError.badRequest("无法解析的 JSON");
                }
            }
        }
        return value;
    }
}
