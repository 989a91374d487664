package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server (test side): the feed area's endpoints, the square's article
 * lists and what a tap on an article card sends.
 * <ul>
 * <li>PUT core/v1/articles/latest (NewArticlesListApi, city_id when set): the recommended feed,
 * public articles newest first, of that city when city_id is given; [ArticleNewVO] + total/offset.
 * <li>PUT recommend/v1/recommend_articles (RecommendArticlesApi, city_id): the "best" feed, the
 * city's public articles with the most likes first (then comments, then newest).
 * <li>PUT core/v1/articles/dynamics (DynamicArticlesListApi, dynamic_type): the posts of the users
 * the current user follows, newest first, as the older card ArticleVO.
 * <li>POST core/v1/articles/{article_id}/like (ArticleLikeApi): likes the article, or takes the like
 * back when it is liked already; DELETE takes it back (no-op when not liked). A like by someone
 * else leaves the author a MESSAGES row (module "like", msg_tag "like_article").
 * <li>DELETE core/v1/articles/{article_id} (UserArticleApi) and GET core/v1/articles/{article_id}
 * (DelArticleApi, sent through requestPut): the author deletes the article (state
 * "self_deleted"); someone else gets 403.
 * <li>PUT / GET recommend/v1/recommend_tags (TagRecommendsApi): the recommended topics as SeeingVO
 * {user_id (null), name, img_url, view_count (public articles)}.
 * <li>POST core/v1/tag_articles (TagArticlesListApi, tag_name): the public articles of the topic of
 * that name, newest first, as ArticleVO.
 * </ul>
 * Every list leaves out what the asking user blocked: articles (ProfileEndpoints' article blocks,
 * the "不喜欢" of a card) and all articles of blocked authors. Follows, blocks and reports sent from
 * the card menu are answered by ProfileEndpoints and CommentEndpoints.
 */
final class FeedEndpoints {
    private FeedEndpoints() {
    }

    static void register(BackendServer server) {
        server.put("core/v1/articles/latest", FeedEndpoints::latest);
        server.put("recommend/v1/recommend_articles", FeedEndpoints::recommended);
        server.put("core/v1/articles/dynamics", FeedEndpoints::dynamics);
        server.post("core/v1/articles/{article_id}/like", FeedEndpoints::toggleLike);
        server.delete("core/v1/articles/{article_id}/like", FeedEndpoints::unlike);
        server.delete("core/v1/articles/{article_id}", FeedEndpoints::deleteArticle);
        server.get("core/v1/articles/{article_id}", FeedEndpoints::deleteArticle);
        server.put("recommend/v1/recommend_tags", FeedEndpoints::recommendTags);
        server.get("recommend/v1/recommend_tags", FeedEndpoints::recommendTags);
        server.post("core/v1/tag_articles", FeedEndpoints::tagArticles);
    }

    // ---------------------------------------------------------------- lists

    static Object latest(Req req) {
        Store store = req.store();
        Long viewer = store.optionalUserId(req);
        Long cityId = Store.longOrNull(req.str("city_id"));
        List<Map<String, Object>> rows = visible(store, viewer, cityId);
        rows.sort(Views::newestFirst);
        return Page.of(rows, req).map(row -> Views.article(store, row, viewer));
    }

    static Object recommended(Req req) {
        Store store = req.store();
        Long viewer = store.optionalUserId(req);
        Long cityId = Store.longOrNull(req.str("city_id"));
        List<Map<String, Object>> rows = visible(store, viewer, cityId);
        rows.sort(Comparator.<Map<String, Object>>comparingInt(
                        row -> -store.count(Store.ARTICLE_LIKES, "article_id", row.get("id")))
                .thenComparingInt(row -> -store.count(Store.COMMENTS, "article_id", row.get("id")))
                .thenComparing(Views::newestFirst));
        return Page.of(rows, req).map(row -> Views.article(store, row, viewer));
    }

    static Object dynamics(Req req) {
        Store store = req.store();
        long me = req.userId();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : visible(store, me, null)) {
            if (store.linked(Store.USER_FOLLOWS, "user_id", me, "followed_id", row.get("user_id"))) rows.add(row);
        }
        rows.sort(Views::newestFirst);
        return Page.of(rows, req).map(row -> SearchEndpoints.cardArticle(store, row, me));
    }

    static Object tagArticles(Req req) {
        Store store = req.store();
        Long viewer = store.optionalUserId(req);
        String name = req.required("tag_name");
        Map<String, Object> topic = store.first(Store.TOPICS, "name", name);
        List<Map<String, Object>> out = new ArrayList<>();
        if (topic != null) {
            for (Map<String, Object> row : Views.topicArticles(store, Store.longOf(topic.get("id")), null)) {
                if (visibleTo(store, row, viewer)) out.add(SearchEndpoints.cardArticle(store, row, viewer));
            }
        }
        return out;
    }

    static Object recommendTags(Req req) {
        Store store = req.store();
        List<Map<String, Object>> topics = store.where(Store.TOPICS, "is_recommend", true);
        if (topics.isEmpty()) topics = store.all(Store.TOPICS);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> topic : topics) {
            long id = Store.longOf(topic.get("id"));
            out.add(Store.row("user_id", null, "name", topic.get("name"), "img_url", store.fileUrl(Store.text(topic.get("img_url"))),
                    "view_count", Views.topicArticles(store, id, null).size()));
        }
        return out;
    }

    /** Public articles the viewer has not blocked (nor their authors), of one city when given. */
    static List<Map<String, Object>> visible(Store store, Long viewer, Long cityId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : store.all(Store.ARTICLES)) {
            if (cityId != null && !Store.same(row.get("city_id"), cityId)) continue;
            if (visibleTo(store, row, viewer)) out.add(row);
        }
        return out;
    }

    static boolean visibleTo(Store store, Map<String, Object> row, Long viewer) {
        if (!Views.isPublic(row)) return false;
        if (viewer == null) return true;
        return !store.linked(ProfileEndpoints.ARTICLE_BLOCKS, "user_id", viewer, "article_id", row.get("id"))
                && !store.linked(Store.BLOCKS, "user_id", viewer, "blocked_id", row.get("user_id"));
    }

    // ---------------------------------------------------------------- card actions

    static Object toggleLike(Req req) {
        Store store = req.store();
        long me = req.userId();
        Map<String, Object> article = article(store, req, me);
        long id = Store.longOf(article.get("id"));
        if (store.unlink(Store.ARTICLE_LIKES, "article_id", id, "user_id", me)) return null;
        store.link(Store.ARTICLE_LIKES, "article_id", id, "user_id", me);
        Long author = Store.longOrNull(article.get("user_id"));
        if (author != null && author != me && store.get(Store.USERS, author) != null) {
            store.insert(Store.MESSAGES, Store.row("user_id", author, "from_user_id", me, "module", "like",
                    "msg_tag", "like_article", "content", article.get("content"), "article_id", id,
                    "is_read", false, "created_at", store.now()));
        }
        return null;
    }

    static Object unlike(Req req) {
        Store store = req.store();
        long me = req.userId();
        Map<String, Object> article = article(store, req, me);
        store.unlink(Store.ARTICLE_LIKES, "article_id", Store.longOf(article.get("id")), "user_id", me);
        return null;
    }

    static Object deleteArticle(Req req) {
        Store store = req.store();
        long me = req.userId();
        Map<String, Object> article = article(store, req, me);
        if (!Store.same(article.get("user_id"), me)) throw ApiError.forbidden("只能删除自己的动态");
        store.update(Store.ARTICLES, Store.longOf(article.get("id")), Store.row("state", "self_deleted"));
        return null;
    }

    /** The article of the path, if the user may see it (public, or their own); else 404. */
    static Map<String, Object> article(Store store, Req req, long me) {
        Long id = Store.longOrNull(req.pathParam("article_id"));
        Map<String, Object> row = id == null ? null : store.get(Store.ARTICLES, id);
        if (row == null || (!Views.isPublic(row) && !Store.same(row.get("user_id"), me))) {
            throw ApiError.notFound("动态不存在或已删除");
        }
        return row;
    }
}
