package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's API server (test side): the search area's endpoints.
 * <ul>
 * <li>SearchApi (PUT core/v1/search): the Store's own articles, groups, users, topics and places
 *     whose text holds the keyword, one kind per search_type (all = articles, map, user, topic,
 *     place), paged; data = {"&lt;kind&gt;_info": {total, data}, total, offset}.</li>
 * <li>Topics: TopicsApi (PUT core/v1/topics), TagHotNewArticlesListApi (PUT
 *     core/v1/topics/{topic_id}/articles, sort 0 hot / 1 new), FollowTopicApi (PUT
 *     core/v1/users/{path_user_id}/followed_topics), FollowedTopicApi (POST
 *     core/v1/users/{user_id}/followed_tags/{tag_id}: follows, or unfollows when followed), and
 *     the PUT the app really sends for the topic lists {@link TopicEndpoints} answers (TagsApi,
 *     FollowedTagsApis, RecommendTopicsApi, TagUsersApi).</li>
 * <li>Communities ("circles", tables {@link #COMMUNITIES} and {@link #COMMUNITY_USERS}; an
 *     article's community is its community_id column): CommunityListApi (PUT, and GET from
 *     CommunityActivity, core/v1/communities), CommunityDetailApi (PUT core/v1/communities/{id}),
 *     CommunityUserListApi (PUT core/v1/community_users, user_id = the community id),
 *     TagsRelevantApi (PUT core/v1/communities/{community_id}/tags) and ArticlesListApi (PUT and
 *     GET core/v1/articles: the older ArticleVO cards, also the home feed's; answered here for
 *     feed1 too).</li>
 * </ul>
 */
final class SearchEndpoints {
    /** Communities: id, name, description, img_url, city, province, district, state, user_id, is_recommend, row_index, created_at. */
    static final String COMMUNITIES = "communities";
    /** community_id, user_id, created_at: the members of a community. */
    static final String COMMUNITY_USERS = "community_users";
    /** How many members go with a community in "community_user". */
    static final int MEMBERS_PER_COMMUNITY = 3;

    private SearchEndpoints() {
    }

    static void register(BackendServer server) {
        server.put("core/v1/search", SearchEndpoints::search);

        server.put("core/v1/topics", SearchEndpoints::topics);
        server.put("core/v1/topics/{topic_id}/articles", SearchEndpoints::topicArticles);
        server.put("core/v1/users/{path_user_id}/followed_topics", SearchEndpoints::followedTopics);
        server.post("core/v1/users/{user_id}/followed_tags/{tag_id}", SearchEndpoints::followTopic);
        // the lists TopicEndpoints answers, with the method the app's list pages send (requestDelete = PUT)
        server.put("core/v1/tags", TopicEndpoints::tags);
        server.put("core/v1/users/{user_id}/followed_tags", TopicEndpoints::followedTags);
        server.put("recommend/v1/recommend_topics", TopicEndpoints::recommendTopics);
        server.put("core/v1/tag_users", TopicEndpoints::tagUsers);

        server.put("core/v1/communities", SearchEndpoints::communities);
        server.get("core/v1/communities", SearchEndpoints::communities);
        server.put("core/v1/communities/{id}", SearchEndpoints::community);
        server.put("core/v1/community_users", SearchEndpoints::communityUsers);
        server.put("core/v1/communities/{community_id}/tags", SearchEndpoints::communityTags);
        server.put("core/v1/articles", SearchEndpoints::articles);
        server.get("core/v1/articles", SearchEndpoints::articles);
    }

    // ---------------------------------------------------------------- search

    /**
     * SearchApi: keyword (required, not blank) and search_type. Articles: public ones whose title,
     * content or topic names hold the keyword, newest first. Groups ("map"): title or introduction.
     * Users: username (cancelled accounts left out). Topics: name, recommended first. Places: name
     * or address, each with how many public articles were posted there. Case is ignored.
     */
    static Object search(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        String keyword = req.str("keyword", "").trim();
        if (keyword.isEmpty()) throw ApiError.badRequest("请输入搜索内容");
        String needle = keyword.toLowerCase(Locale.ROOT);
        String type = req.str("search_type", "all").trim();
        String key;
        Page<Map<String, Object>> page;
        switch (type) {
            case "all": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> a : store.all(Store.ARTICLES)) {
                    if (Views.isPublic(a) && articleMatches(store, a, needle)) found.add(a);
                }
                found.sort(Views::newestFirst);
                page = Page.of(found, req).map(a -> Views.article(store, a, viewer));
                key = "article_info";
                break;
            }
            case "map": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> m : store.all(Store.MAPS)) {
                    if ("deleted".equals(Store.text(m.get("state")))) continue;
                    if (contains(groupTitle(m), needle) || contains(m.get("introduction"), needle)) found.add(m);
                }
                found.sort(Views::newestFirst);
                page = Page.of(found, req).map(m -> group(store, m, viewer));
                key = "map_info";
                break;
            }
            case "user": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> u : store.all(Store.USERS)) {
                    if ("deleted".equals(Store.text(u.get("state")))) continue;
                    if (contains(u.get("username"), needle)) found.add(u);
                }
                page = Page.of(found, req).map(u -> {
                    long id = Store.longOf(u.get("id"));
                    Map<String, Object> info = Views.user(store, id, viewer);
                    return Store.row("user_id", id, "state", info.get("state"), "user_info", info);
                });
                key = "user_info";
                break;
            }
            case "topic": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> t : store.all(Store.TOPICS)) {
                    if (contains(t.get("name"), needle)) found.add(Views.topic(store, t, viewer));
                }
                found.sort(TOPIC_ORDER);
                page = Page.of(found, req);
                key = "topic_info";
                break;
            }
            case "place": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> p : store.all(Store.PLACES)) {
                    if (contains(placeName(p), needle) || contains(p.get("full_place_name"), needle)
                            || contains(p.get("address"), needle)) found.add(p);
                }
                page = Page.of(found, req).map(p -> {
                    long id = Store.longOf(p.get("id"));
                    int articles = store.find(Store.ARTICLES, a -> Views.isPublic(a) && Store.same(a.get("place_id"), id)).size();
                    return Store.row("place_id", id, "place_info", place(p), "article_count", articles);
                });
                key = "place_info";
                break;
            }
            default:
                throw ApiError.badRequest("未知的搜索类型 " + type);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, Store.row("total", page.total, "data", page.items));
        data.put("total", page.total);
        data.put("offset", String.valueOf(page.nextOffset));
        return Reply.ok(data).put("total", page.total).put("offset", String.valueOf(page.nextOffset));
    }

    private static boolean articleMatches(Store store, Map<String, Object> article, String needle) {
        if (contains(article.get("title"), needle) || contains(article.get("content"), needle)) return true;
        for (Map<String, Object> link : store.where(Store.ARTICLE_TOPICS, "article_id", article.get("id"))) {
            Map<String, Object> topic = store.get(Store.TOPICS, Store.longOf(link.get("topic_id")));
            if (topic != null && contains(topic.get("name"), needle)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- topics

    private static final Comparator<Map<String, Object>> TOPIC_ORDER =
            Comparator.<Map<String, Object>>comparingInt(t -> Store.truthy(t.get("is_recommend")) ? 0 : 1)
                    .thenComparing(t -> -Store.longOf(t.get("article_count")))
                    .thenComparing(t -> Store.longOf(t.get("id")));

    /**
     * TopicsApi: topics whose name holds keyword (all without one), those of city_id's city or of no
     * city, recommended first, then by article count. [TopicInfoVO] + total.
     */
    static Object topics(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        String needle = req.str("keyword", "").trim().toLowerCase(Locale.ROOT);
        long cityId = req.lng("city_id", 0);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : store.all(Store.TOPICS)) {
            if (!needle.isEmpty() && !contains(row.get("name"), needle)) continue;
            if (cityId > 0 && row.get("city_id") != null && !Store.same(row.get("city_id"), cityId)) continue;
            found.add(Views.topic(store, row, viewer));
        }
        found.sort(TOPIC_ORDER);
        return Page.of(found, req).reply();
    }

    /**
     * TagHotNewArticlesListApi: the public articles of the path's topic (or, when no topic has that
     * id, of the topic named tag_name), of city_id's city (articles without a city are kept); sort 0
     * = hot (likes + comments, then newest), else newest first. [ArticleNewVO] + total/offset; an
     * unknown topic has none.
     */
    static Object topicArticles(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        Map<String, Object> topic = null;
        Long id = Store.longOrNull(req.pathParam("topic_id"));
        if (id != null && id > 0) topic = store.get(Store.TOPICS, id);
        if (topic == null && req.has("tag_name")) topic = store.first(Store.TOPICS, "name", req.str("tag_name").trim());
        List<Map<String, Object>> articles = new ArrayList<>();
        if (topic != null) {
            long cityId = req.lng("city_id", 0);
            for (Map<String, Object> a : Views.topicArticles(store, Store.longOf(topic.get("id")), null)) {
                if (cityId > 0 && a.get("city_id") != null && !Store.same(a.get("city_id"), cityId)) continue;
                articles.add(a);
            }
            if (req.integer("sort", 0) == 0) articles.sort(hotFirst(store));
        }
        return Page.of(articles, req).map(a -> Views.article(store, a, viewer)).reply();
    }

    /**
     * FollowTopicApi: the topics the path's user follows, newest follow first, as TagsVO {id, name,
     * img_url, article_id (the topic id the follow request takes), article_count, is_followed (by
     * the viewer)} + total.
     */
    static Object followedTopics(Req req) {
        Store store = req.store();
        long userId = userIdParam(req, "path_user_id");
        store.require(Store.USERS, userId);
        Long viewer = req.optionalUserId();
        List<Map<String, Object>> follows = store.where(Store.TOPIC_FOLLOWS, "user_id", userId);
        follows.sort(Views::newestFirst);
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Map<String, Object> follow : follows) {
            Map<String, Object> row = store.get(Store.TOPICS, Store.longOf(follow.get("topic_id")));
            if (row != null) tags.add(tag(store, row, viewer));
        }
        return Page.of(tags, req).reply();
    }

    /**
     * FollowedTopicApi: the signed-in user (the path's user) follows the path's topic, or unfollows
     * it when already following. data = {is_followed} (the state after the change).
     */
    static Object followTopic(Req req) {
        Store store = req.store();
        long me = req.userId();
        long userId = userIdParam(req, "user_id");
        if (userId != me) throw ApiError.forbidden("只能修改自己关注的话题");
        Long topicId = Store.longOrNull(req.pathParam("tag_id"));
        if (topicId == null) throw ApiError.badRequest("话题 id 不是数字: " + req.pathParam("tag_id"));
        store.require(Store.TOPICS, topicId);
        boolean followed;
        if (store.linked(Store.TOPIC_FOLLOWS, "user_id", me, "topic_id", topicId)) {
            store.unlink(Store.TOPIC_FOLLOWS, "user_id", me, "topic_id", topicId);
            followed = false;
        } else {
            store.link(Store.TOPIC_FOLLOWS, "user_id", me, "topic_id", topicId);
            followed = true;
        }
        return Store.row("is_followed", followed);
    }

    // ---------------------------------------------------------------- communities

    /**
     * CommunityListApi: the communities that are not deleted, recommended first, then by row_index
     * and id (from_tab "index" and "discovery" list the same). [CommunityVO] + total.
     */
    static Object communities(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.all(COMMUNITIES)) {
            if (!"deleted".equals(Store.text(row.get("state")))) rows.add(row);
        }
        rows.sort(Comparator.<Map<String, Object>>comparingInt(c -> Store.truthy(c.get("is_recommend")) ? 0 : 1)
                .thenComparing(c -> Store.longOf(c.get("row_index")))
                .thenComparing(c -> Store.longOf(c.get("id"))));
        return Page.of(rows, req).map(c -> community(store, c, viewer)).reply();
    }

    /** CommunityDetailApi: [CommunityVO] with the one community; 404 when there is none. */
    static Object community(Req req) {
        Store store = req.store();
        Long id = Store.longOrNull(req.pathParam("id"));
        Map<String, Object> row = id == null ? null : store.get(COMMUNITIES, id);
        if (row == null || "deleted".equals(Store.text(row.get("state")))) {
            throw ApiError.notFound("圈子 " + req.pathParam("id") + " 不存在");
        }
        List<Map<String, Object>> one = new ArrayList<>();
        one.add(community(store, row, req.optionalUserId()));
        return Reply.ok(one).put("total", 1);
    }

    /** CommunityUserListApi: the members of the community user_id names, newest first. [TagUsersVO] + total. */
    static Object communityUsers(Req req) {
        Store store = req.store();
        long communityId = req.lng("user_id");
        store.require(COMMUNITIES, communityId);
        Long viewer = req.optionalUserId();
        return Page.of(members(store, communityId), req).map(u -> Views.user(store, u, viewer)).reply();
    }

    /**
     * TagsRelevantApi: the topics of the community's public articles, the most used first. [TagsVO]
     * + total.
     */
    static Object communityTags(Req req) {
        Store store = req.store();
        Long communityId = Store.longOrNull(req.pathParam("community_id"));
        if (communityId == null || store.get(COMMUNITIES, communityId) == null) {
            throw ApiError.notFound("圈子 " + req.pathParam("community_id") + " 不存在");
        }
        Long viewer = req.optionalUserId();
        Map<Long, Integer> uses = new LinkedHashMap<>();
        for (Map<String, Object> a : store.find(Store.ARTICLES, a -> Views.isPublic(a) && Store.same(a.get("community_id"), communityId))) {
            for (Map<String, Object> link : store.where(Store.ARTICLE_TOPICS, "article_id", a.get("id"))) {
                uses.merge(Store.longOf(link.get("topic_id")), 1, Integer::sum);
            }
        }
        List<Long> ids = new ArrayList<>(uses.keySet());
        ids.sort(Comparator.<Long>comparingInt(id -> -uses.get(id)).thenComparing(id -> id));
        List<Map<String, Object>> tags = new ArrayList<>();
        for (long id : ids) {
            Map<String, Object> topic = store.get(Store.TOPICS, id);
            if (topic != null) tags.add(tag(store, topic, viewer));
        }
        return Page.of(tags, req).reply();
    }

    /**
     * ArticlesListApi: public articles as ArticleVO cards, of community_id's community when given;
     * article_source "original" leaves out reposts (article_source column other than "original");
     * nav_item_id 2 = hot first, else newest first. [ArticleVO] + total/offset.
     */
    static Object articles(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        String communityId = req.str("community_id");
        String source = req.str("article_source");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : store.all(Store.ARTICLES)) {
            if (!Views.isPublic(a)) continue;
            if (communityId != null && !communityId.trim().isEmpty() && !Store.same(a.get("community_id"), communityId.trim())) continue;
            if (source != null && !source.isEmpty() && a.get("article_source") != null
                    && !source.equals(Store.text(a.get("article_source")))) continue;
            rows.add(a);
        }
        rows.sort(Views::newestFirst);
        if (req.integer("nav_item_id", 1) == 2) rows.sort(hotFirst(store));
        return Page.of(rows, req).map(a -> cardArticle(store, a, viewer)).reply();
    }

    // ---------------------------------------------------------------- views

    /** A community as CommunityVO, with its first members in community_user {data, total}. */
    static Map<String, Object> community(Store store, Map<String, Object> row, Long viewer) {
        long id = Store.longOf(row.get("id"));
        Map<String, Object> out = new LinkedHashMap<>(row);
        out.put("id", id);
        out.put("img_url", store.fileUrl(Store.text(row.get("img_url"))));
        out.put("is_recommend", Store.truthy(row.get("is_recommend")));
        out.put("row_index", Store.longOf(row.get("row_index")));
        out.put("article_count", store.find(Store.ARTICLES, a -> Views.isPublic(a) && Store.same(a.get("community_id"), id)).size());
        List<Long> members = members(store, id);
        List<Map<String, Object>> shown = new ArrayList<>();
        for (long user : members.subList(0, Math.min(MEMBERS_PER_COMMUNITY, members.size()))) {
            shown.add(Views.user(store, user, viewer));
        }
        out.put("community_user", Store.row("data", shown, "total", members.size()));
        out.put("hot_articles", null);
        return out;
    }

    /** The members of a community that still have an account, newest first. */
    private static List<Long> members(Store store, long communityId) {
        List<Map<String, Object>> links = store.where(COMMUNITY_USERS, "community_id", communityId);
        links.sort(Views::newestFirst);
        Set<Long> ids = new LinkedHashSet<>();
        for (Map<String, Object> link : links) {
            long user = Store.longOf(link.get("user_id"));
            Map<String, Object> row = store.get(Store.USERS, user);
            if (row != null && !"deleted".equals(Store.text(row.get("state")))) ids.add(user);
        }
        return new ArrayList<>(ids);
    }

    /** A topic as TagsVO; article_id holds the topic id, which FollowedTopicApi takes as tag_id. */
    private static Map<String, Object> tag(Store store, Map<String, Object> row, Long viewer) {
        Map<String, Object> topic = Views.topic(store, row, viewer);
        return Store.row("id", topic.get("topic_id"), "name", topic.get("name"),
                "img_url", store.fileUrl(Store.text(row.get("img_url"))),
                "article_id", Store.text(topic.get("topic_id")),
                "article_count", topic.get("article_count"), "is_followed", topic.get("is_followed"));
    }

    /**
     * A group as MapMyListVo: map_id, title, introduction, img_info, the owner, tag_info, member
     * count, and the viewer's join_state (joined / pending / not_joined).
     */
    static Map<String, Object> group(Store store, Map<String, Object> row, Long viewer) {
        long id = Store.longOf(row.get("id"));
        Map<String, Object> out = new LinkedHashMap<>(row);
        out.put("map_id", id);
        out.put("title", groupTitle(row));
        Object img = row.get("img_info");
        if (img == null && row.get("img_url") != null) img = Store.row("url", store.fileUrl(Store.text(row.get("img_url"))));
        out.put("img_info", img);
        Long owner = Store.longOrNull(row.get("user_id"));
        out.put("author_user_info", owner == null || store.get(Store.USERS, owner) == null ? null : Views.user(store, owner, viewer));
        if (!(row.get("tag_info") instanceof List)) out.put("tag_info", new ArrayList<>());
        out.put("member_info", Store.row("total", store.count(Store.MAP_MEMBERS, "map_id", id), "data", new ArrayList<>()));
        String joinState = "not_joined";
        if (viewer != null) {
            if (Store.same(owner, viewer) || store.linked(Store.MAP_MEMBERS, "map_id", id, "user_id", viewer)) {
                joinState = "joined";
            } else if (!store.where(Store.MAP_JOIN_REQUESTS, "map_id", id, "user_id", viewer, "state", "pending").isEmpty()) {
                joinState = "pending";
            }
        }
        out.put("join_state", joinState);
        return out;
    }

    /** A place as PlaceInfoVO. */
    private static Map<String, Object> place(Map<String, Object> row) {
        return Store.row("place_id", Store.longOf(row.get("id")), "map_id", row.get("map_id"),
                "place_name", placeName(row), "full_place_name", row.get("full_place_name"),
                "latitude", Store.text(row.get("latitude")), "longitude", Store.text(row.get("longitude")),
                "province", row.get("province"), "city", row.get("city"), "district", row.get("district"),
                "address", row.get("address"));
    }

    /** An article as the older card model ArticleVO (counts as text, topics as article_tags). */
    static Map<String, Object> cardArticle(Store store, Map<String, Object> row, Long viewer) {
        Map<String, Object> view = Views.article(store, row, viewer);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("article_id", view.get("article_id"));
        String title = Store.text(row.get("title"));
        String content = Store.text(row.get("content"));
        out.put("article_content", title == null || title.isEmpty() ? content
                : content == null || content.isEmpty() ? title : title + "\n" + content);
        out.put("article_state", row.get("state") == null ? "normal" : row.get("state"));
        out.put("article_adm_state", "normal");
        out.put("article_created_at", row.get("created_at"));
        List<Map<String, Object>> images = new ArrayList<>();
        Object imgs = row.get("img_info") != null ? row.get("img_info") : row.get("images");
        if (imgs instanceof List) {
            for (Object img : (List<?>) imgs) {
                if (img instanceof Map) {
                    Map<?, ?> m = (Map<?, ?>) img;
                    images.add(Store.row("url", store.fileUrl(Store.text(m.get("url"))),
                            "width", Store.longOf(m.get("width")), "height", Store.longOf(m.get("height"))));
                } else if (img != null) {
                    images.add(Store.row("url", store.fileUrl(Store.text(img)), "width", 0L, "height", 0L));
                }
            }
        }
        out.put("article_imgs_v2", images);
        List<Object> tags = new ArrayList<>();
        for (Object t : (List<?>) view.get("topic_info")) tags.add(((Map<?, ?>) t).get("name"));
        out.put("article_tags", tags);
        out.put("author_id", row.get("user_id"));
        out.put("author_info", view.get("author_user_info"));
        out.put("community_id", row.get("community_id"));
        out.put("hot_comment", null);
        out.put("like_count", Store.text(view.get("like_count")));
        out.put("comment_count", Store.text(view.get("comment_count")));
        out.put("share_count", Store.text(row.get("share_count") == null ? 0L : row.get("share_count")));
        out.put("is_like", view.get("is_like"));
        Object placeInfo = row.get("place_info");
        Map<?, ?> placeMap = placeInfo instanceof Map ? (Map<?, ?>) placeInfo : null;
        out.put("latitude", placeMap != null ? Store.text(placeMap.get("latitude")) : Store.text(row.get("latitude")));
        out.put("longitude", placeMap != null ? Store.text(placeMap.get("longitude")) : Store.text(row.get("longitude")));
        out.put("position_name", placeMap != null ? placeMap.get("place_name") : row.get("position_name"));
        return out;
    }

    // ---------------------------------------------------------------- helpers

    /** Likes + comments, most first; ties keep the order they had (newest first). */
    private static Comparator<Map<String, Object>> hotFirst(Store store) {
        return Comparator.comparingInt(a -> -(store.count(Store.ARTICLE_LIKES, "article_id", a.get("id"))
                + store.count(Store.COMMENTS, "article_id", a.get("id"))));
    }

    private static long userIdParam(Req req, String name) {
        Long id = Store.longOrNull(req.pathParam(name));
        if (id == null) throw ApiError.badRequest("用户 id 不是数字: " + req.pathParam(name));
        return id;
    }

    private static String groupTitle(Map<String, Object> row) {
        Object title = row.get("title") != null ? row.get("title") : row.get("name");
        return title == null ? null : Store.text(title);
    }

    private static String placeName(Map<String, Object> row) {
        Object name = row.get("place_name") != null ? row.get("place_name") : row.get("name");
        return name == null ? null : Store.text(name);
    }

    private static boolean contains(Object text, String needle) {
        return text != null && Store.text(text).toLowerCase(Locale.ROOT).contains(needle);
    }
}
