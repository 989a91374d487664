package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's API server (test side): topics ("tags"). Lists of topics (TagsApi,
 * FollowedTagsApi, RecommendTopicsApi) and of a topic's users (TagUsersApi, TagHeadUsersCountApi),
 * answered from the TOPICS, TOPIC_FOLLOWS, ARTICLES and ARTICLE_TOPICS tables. Every list is paged
 * by page / page_size / offset and carries "total".
 */
final class TopicEndpoints {
    /** How many of a topic's newest articles go with it in "article_info". */
    static final int ARTICLES_PER_TOPIC = 3;

    private TopicEndpoints() {
    }

    static void register(BackendServer server) {
        server.get("core/v1/tags", TopicEndpoints::tags);
        server.post("core/v1/tags", TopicEndpoints::tags);
        server.get("core/v1/users/{user_id}/followed_tags", TopicEndpoints::followedTags);
        server.post("core/v1/users/{user_id}/followed_tags", TopicEndpoints::followedTags);
        server.get("recommend/v1/recommend_topics", TopicEndpoints::recommendTopics);
        server.post("recommend/v1/recommend_topics", TopicEndpoints::recommendTopics);
        server.get("core/v1/tag_users", TopicEndpoints::tagUsers);
        server.post("core/v1/tag_users", TopicEndpoints::tagUsers);
    }

    /**
     * TagsApi: topics whose name contains keyword; without is_show_all only the recommended ones
     * and those with articles. Recommended first, then by article count.
     */
    static Object tags(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        String keyword = req.str("keyword", "").trim().toLowerCase(Locale.ROOT);
        boolean showAll = req.bool("is_show_all", false);
        List<Map<String, Object>> topics = new ArrayList<>();
        for (Map<String, Object> row : store.all(Store.TOPICS)) {
            Map<String, Object> view = Views.topic(store, row, viewer);
            if (!keyword.isEmpty() && !nameOf(row).toLowerCase(Locale.ROOT).contains(keyword)) continue;
            if (!showAll && !Store.truthy(row.get("is_recommend")) && Store.longOf(view.get("article_count")) == 0) continue;
            topics.add(view);
        }
        topics.sort(Comparator.<Map<String, Object>>comparingInt(t -> Store.truthy(t.get("is_recommend")) ? 0 : 1)
                .thenComparing(t -> -Store.longOf(t.get("article_count")))
                .thenComparing(t -> Store.longOf(t.get("id"))));
        return Page.of(topics, req);
    }

    /**
     * FollowedTagsApi (and the list requests on the same path): the topics the path's user follows,
     * newest follow first, or with order_by=updated the topic with the newest article first;
     * tag_name keeps only that topic, keyword those whose name contains it. Each topic carries
     * article_info {data: its newest articles, total}.
     */
    static Object followedTags(Req req) {
        Store store = req.store();
        long userId = req.lng("user_id");
        store.require(Store.USERS, userId);
        Long viewer = req.optionalUserId();
        String tagName = req.str("tag_name", "").trim();
        String keyword = req.str("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> follows = store.where(Store.TOPIC_FOLLOWS, "user_id", userId);
        follows.sort(Views::newestFirst);
        List<Map<String, Object>> topics = new ArrayList<>();
        for (Map<String, Object> follow : follows) {
            Map<String, Object> row = store.get(Store.TOPICS, Store.longOf(follow.get("topic_id")));
            if (row == null) continue;
            String name = nameOf(row);
            if (!tagName.isEmpty() && !tagName.equals(name)) continue;
            if (!keyword.isEmpty() && !name.toLowerCase(Locale.ROOT).contains(keyword)) continue;
            topics.add(withArticles(store, row, viewer, null));
        }
        if ("updated".equals(req.str("order_by"))) {
            // stable sort: topics without articles keep the follow order, after the others
            topics.sort(Comparator.comparing((Map<String, Object> t) -> latestArticleTime(t)).reversed());
        }
        return Page.of(topics, req);
    }

    /**
     * RecommendTopicsApi: topics for the city_id form field (0 or missing: every city), those with
     * articles in that city first, then recommended ones, then by article count. Each topic carries
     * article_info {data: its newest articles in the city, total}.
     */
    static Object recommendTopics(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        long cityId = req.lng("city_id", 0);
        Long city = cityId > 0 ? cityId : null;
        List<Map<String, Object>> topics = new ArrayList<>();
        for (Map<String, Object> row : store.all(Store.TOPICS)) {
            if (city != null && row.get("city_id") != null && !Store.same(row.get("city_id"), city)) continue;
            topics.add(withArticles(store, row, viewer, city));
        }
        topics.sort(Comparator.<Map<String, Object>>comparingInt(t -> articleTotal(t) > 0 ? 0 : 1)
                .thenComparingInt(t -> Store.truthy(t.get("is_recommend")) ? 0 : 1)
                .thenComparing(t -> -articleTotal(t))
                .thenComparing(t -> Store.longOf(t.get("id"))));
        return Page.of(topics, req);
    }

    /**
     * TagUsersApi (tag_name, page, page_size in the query) and TagHeadUsersCountApi (tag_name in a
     * JSON body, reads the total): the users of a topic, i.e. its followers (newest first) and then
     * the authors of its articles (newest first), each once; an unknown topic has none.
     */
    static Object tagUsers(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        Map<String, Object> topic = store.first(Store.TOPICS, "name", req.required("tag_name"));
        Set<Long> userIds = new LinkedHashSet<>();
        if (topic != null) {
            long topicId = Store.longOf(topic.get("id"));
            List<Map<String, Object>> follows = store.where(Store.TOPIC_FOLLOWS, "topic_id", topicId);
            follows.sort(Views::newestFirst);
            for (Map<String, Object> f : follows) userIds.add(Store.longOf(f.get("user_id")));
            for (Map<String, Object> a : Views.topicArticles(store, topicId, null)) userIds.add(Store.longOf(a.get("user_id")));
        }
        List<Long> users = new ArrayList<>();
        for (long id : userIds) {
            Map<String, Object> user = store.get(Store.USERS, id);
            if (user != null && !"deleted".equals(user.get("state"))) users.add(id);
        }
        return Page.of(users, req).map(id -> Views.user(store, id, viewer));
    }

    private static Map<String, Object> withArticles(Store store, Map<String, Object> row, Long viewer, Long city) {
        Map<String, Object> view = Views.topic(store, row, viewer);
        List<Map<String, Object>> articles = Views.topicArticles(store, Store.longOf(row.get("id")), city);
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> a : articles.subList(0, Math.min(ARTICLES_PER_TOPIC, articles.size()))) {
            shown.add(Views.article(store, a, viewer));
        }
        view.put("article_info", Store.row("data", shown, "total", articles.size()));
        return view;
    }

    private static String nameOf(Map<String, Object> row) {
        Object name = row.get("name");
        return name == null ? "" : Store.text(name);
    }

    @SuppressWarnings("unchecked")
    private static int articleTotal(Map<String, Object> topic) {
        return (int) Store.longOf(((Map<String, Object>) topic.get("article_info")).get("total"));
    }

    @SuppressWarnings("unchecked")
    private static String latestArticleTime(Map<String, Object> topic) {
        List<Map<String, Object>> data = (List<Map<String, Object>>) ((Map<String, Object>) topic.get("article_info")).get("data");
        String time = data.isEmpty() ? null : Store.text(data.get(0).get("created_at"));
        return time == null ? "" : time;
    }
}
