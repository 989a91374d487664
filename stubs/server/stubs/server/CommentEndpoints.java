package stubs.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server (test side): reading an article, its comments and their
 * replies, comment likes, reports, and the group actions of the article detail (move out of a
 * group, link to a group, pin at its place). Methods are the ones the app sends (api-table.md).
 *
 * Data: COMMENTS rows are {id, article_id, user_id, content, reply_to, root_id, created_at}:
 * a comment on the article has neither reply_to nor root_id; a reply has reply_to = the comment or
 * reply it answers and root_id = the comment at the top of its thread. COMMENT_LIKES link
 * comment_id and user_id. An article's pin at its place is the column "top" of its ARTICLES row.
 * REPORTS rows are {user_id, module, target_id, comment_id, report_type_id, reason, created_at}.
 * A comment, a reply or a comment like by someone else leaves a MESSAGES row for the one it
 * concerns: {user_id (recipient), from_user_id, module ("comment" or "like": the app's MsgModule),
 * msg_tag (the app's MessageType: article_comment, article_comment_reply, like_article_comment,
 * like_article_comment_reply), content, article_id, comment_id, to_comment_id (the comment answered
 * or liked), is_read, created_at}.
 * The report endpoints (NewReportApi, ReportApi) serve every area's report menus.
 */
final class CommentEndpoints {
    /** The reasons a user can pick, the same for every report module: {id, name}. */
    static final List<String[]> REPORT_TYPES = Collections.unmodifiableList(Arrays.asList(
            new String[]{"1", "垃圾广告"},
            new String[]{"2", "色情低俗"},
            new String[]{"3", "违法违规"},
            new String[]{"4", "人身攻击"},
            new String[]{"5", "不实信息"},
            new String[]{"6", "其他"}));

    /** How many hot comments an article shows at most (those with at least one like). */
    static final int HOT_COMMENTS = 3;
    /** How many first replies go with each comment in the legacy "comment_reply" list. */
    static final int INLINE_REPLIES = 3;

    static final String ARTICLE_GONE = "你查看的动态不存在";

    private CommentEndpoints() {
    }

    static void register(BackendServer server) {
        server.put("core/v1/articles/{article_id}", CommentEndpoints::article);
        server.put("core/v1/articles/{article_id}/comments", CommentEndpoints::comments);
        server.post("core/v1/articles/{article_id}/comments", CommentEndpoints::addComment);
        server.post("core/v1/articles/{article_id}/comments/{comment_id}/like", CommentEndpoints::toggleLike);
        server.delete("core/v1/articles/{article_id}/comments/{comment_id}/like", CommentEndpoints::unlike);
        server.put("core/v1/articles/{article_id}/comments/{comment_id}/replies", CommentEndpoints::replies);
        server.post("core/v1/articles/{article_id}/comments/{comment_id}/replies", CommentEndpoints::addReply);
        server.delete("core/v1/articles/{article_id}/comments/{comment_id}", CommentEndpoints::deleteComment);
        // DelCommentsApi / DelPeplyApi of the legacy more menu send GET to delete
        server.get("core/v1/articles/{article_id}/comments/{comment_id}", CommentEndpoints::deleteComment);
        server.delete("core/v1/articles/{article_id}/replies/{reply_id}", CommentEndpoints::deleteReply);
        server.get("core/v1/articles/{article_id}/replies/{reply_id}", CommentEndpoints::deleteReply);
        server.get("core/v1/report_types", CommentEndpoints::reportTypes);
        server.put("core/v1/report_types", CommentEndpoints::reportTypes);
        server.post("core/v1/reports", CommentEndpoints::report);
        server.put("core/v1/reports", CommentEndpoints::report);
        server.delete("core/v1/maps/{map_id}/articles/{article_id}", CommentEndpoints::moveOutOfMap);
        server.post("core/v1/maps/{map_id}/articles/{article_id}", CommentEndpoints::linkToMap);
        server.post("core/v1/maps/{map_id}/top_articles/{article_id}", CommentEndpoints::pin);
        server.delete("core/v1/maps/{map_id}/top_articles/{article_id}", CommentEndpoints::unpin);
    }

    // ---------------------------------------------------------------- the article

    /**
     * UserArticleApi (PUT): the article for its detail page, with the fields of both article
     * models the app reads (ArticleNewVO and the legacy ArticleVO), its group, place and pin.
     * 404 "你查看的动态不存在" when it is gone, or not passed review and not the viewer's own.
     */
    static Object article(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        return articleDetail(store, visibleArticle(req, viewer), viewer);
    }

    static Map<String, Object> visibleArticle(Req req, Long viewer) {
        Store store = req.store();
        Long id = Store.longOrNull(req.pathParam("article_id"));
        Map<String, Object> row = id == null ? null : store.get(Store.ARTICLES, id);
        if (row == null) throw ApiError.notFound(ARTICLE_GONE);
        String state = Store.text(row.get("state"));
        boolean own = viewer != null && Store.same(row.get("user_id"), viewer);
        if ("self_deleted".equals(state) || "author_deleted".equals(state) || "invalid".equals(state)
                || (!Views.isPublic(row) && !own)) {
            throw ApiError.notFound(ARTICLE_GONE);
        }
        return row;
    }

    static Map<String, Object> articleDetail(Store store, Map<String, Object> row, Long viewer) {
        Map<String, Object> out = Views.article(store, row, viewer);
        List<Map<String, Object>> images = images(store, row);
        List<String> tagNames = new ArrayList<>();
        Object topics = out.get("topic_info");
        if (topics instanceof List) {
            for (Object topic : (List<?>) topics) {
                if (topic instanceof Map) tagNames.add(Store.text(((Map<?, ?>) topic).get("name")));
            }
        }
        out.putIfAbsent("state", "normal");
        out.putIfAbsent("img_info", images);
        out.putIfAbsent("share_count", Store.longOf(row.get("share_count")));
        out.put("top", Store.truthy(row.get("top")));
        out.putIfAbsent("map_info", mapInfo(store, row.get("map_id"), viewer));
        out.putIfAbsent("place_info", placeInfo(store, row.get("place_id")));
        // the legacy detail's names for the same things
        out.put("article_content", row.get("content"));
        out.put("article_state", out.get("state"));
        out.put("article_adm_state", Views.isPublic(row) ? "normal" : Store.text(row.get("state")));
        out.put("article_created_at", row.get("created_at"));
        out.put("author_id", row.get("user_id"));
        out.put("author_info", out.get("author_user_info"));
        out.put("article_imgs_v2", images);
        out.put("article_tags", tagNames);
        return out;
    }

    /** The article's pictures as {url, width, height, size}: stored URLs or picture rows. */
    static List<Map<String, Object>> images(Store store, Map<String, Object> row) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object stored = row.get("img_info") != null ? row.get("img_info") : row.get("images");
        if (!(stored instanceof List)) return out;
        for (Object item : (List<?>) stored) {
            Map<String, Object> image = new LinkedHashMap<>();
            if (item instanceof Map) {
                Map<?, ?> m = (Map<?, ?>) item;
                image.put("url", store.fileUrl(Store.text(m.get("url"))));
                image.put("width", Store.longOf(m.get("width")));
                image.put("height", Store.longOf(m.get("height")));
                image.put("size", Store.longOf(m.get("size")));
            } else if (item != null) {
                image.put("url", store.fileUrl(Store.text(item)));
                image.put("width", 0L);
                image.put("height", 0L);
                image.put("size", 0L);
            }
            if (!image.isEmpty()) out.add(image);
        }
        return out;
    }

    /** The group an article belongs to (MapMyListVo fields the detail reads), or null. */
    static Map<String, Object> mapInfo(Store store, Object mapId, Long viewer) {
        Long id = Store.longOrNull(mapId);
        Map<String, Object> map = id == null ? null : store.get(Store.MAPS, id);
        if (map == null) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("map_id", id);
        out.put("title", map.get("title") != null ? map.get("title") : map.get("name"));
        out.put("introduction", map.get("introduction"));
        out.put("state", map.get("state"));
        out.put("permission_key", map.get("permission_key") != null ? map.get("permission_key") : "public");
        out.put("place_count", String.valueOf(store.count(Store.PLACES, "map_id", id)));
        Long owner = Store.longOrNull(map.get("user_id"));
        out.put("author_user_info", owner == null || store.get(Store.USERS, owner) == null ? null : Views.user(store, owner, viewer));
        return out;
    }

    /** The place an article was posted at (PlaceInfoVO), or null. */
    static Map<String, Object> placeInfo(Store store, Object placeId) {
        Long id = Store.longOrNull(placeId);
        Map<String, Object> place = id == null ? null : store.get(Store.PLACES, id);
        if (place == null) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("place_id", id);
        out.put("map_id", place.get("map_id"));
        Object name = place.get("place_name") != null ? place.get("place_name") : place.get("name");
        out.put("place_name", name);
        out.put("full_place_name", place.get("full_place_name") != null ? place.get("full_place_name") : name);
        out.put("latitude", Store.text(place.get("latitude")));
        out.put("longitude", Store.text(place.get("longitude")));
        out.put("province", place.get("province"));
        out.put("city", place.get("city"));
        out.put("district", place.get("district"));
        out.put("address", place.get("address"));
        return out;
    }

    // ---------------------------------------------------------------- comments

    /**
     * ArticleCommentsListApi (PUT): the article's comments, newest first, paged; is_hot=true gives
     * its hot comments instead (the most liked ones with at least one like, at most three).
     */
    static Object comments(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        Map<String, Object> article = visibleArticle(req, viewer);
        long articleId = Store.longOf(article.get("id"));
        List<Map<String, Object>> rows = store.find(Store.COMMENTS,
                c -> Store.same(c.get("article_id"), articleId) && c.get("reply_to") == null);
        if (req.bool("is_hot", false)) {
            List<Map<String, Object>> hot = new ArrayList<>();
            for (Map<String, Object> c : rows) {
                if (likes(store, c) > 0) hot.add(c);
            }
            hot.sort((a, b) -> {
                int byLikes = Integer.compare(likes(store, b), likes(store, a));
                return byLikes != 0 ? byLikes : Views.newestFirst(a, b);
            });
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : hot.subList(0, Math.min(HOT_COMMENTS, hot.size()))) {
                out.add(commentView(store, c, viewer, true));
            }
            return Reply.ok(out).put("total", out.size());
        }
        rows.sort(Views::newestFirst);
        return Page.of(rows, req).map(c -> commentView(store, c, viewer, true));
    }

    /** CommentReplyApi (PUT): the replies in a comment's thread, oldest first, paged. */
    static Object replies(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        visibleArticle(req, viewer);
        Map<String, Object> comment = comment(req, "comment_id");
        long rootId = Store.longOf(comment.get("id"));
        List<Map<String, Object>> rows = store.where(Store.COMMENTS, "root_id", rootId);
        rows.sort((a, b) -> Views.newestFirst(b, a));
        return Page.of(rows, req).map(c -> commentView(store, c, viewer, false));
    }

    /** ArticleCommentsApi (POST): comments on the article; the text must not be blank. */
    static Object addComment(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> article = visibleArticle(req, userId);
        String content = content(req);
        long articleId = Store.longOf(article.get("id"));
        long id = store.insert(Store.COMMENTS, Store.row("article_id", articleId, "user_id", userId,
                "content", content, "created_at", store.now()));
        long authorId = Store.longOf(article.get("user_id"));
        message(store, authorId, userId, "comment", "article_comment", content, articleId, id, null);
        return commentView(store, store.get(Store.COMMENTS, id), userId, false);
    }

    /** ArticleCommentReplyApi (POST): answers a comment or a reply of the article. */
    static Object addReply(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> article = visibleArticle(req, userId);
        Map<String, Object> target = comment(req, "comment_id");
        String content = content(req);
        long articleId = Store.longOf(article.get("id"));
        long targetId = Store.longOf(target.get("id"));
        Long root = Store.longOrNull(target.get("root_id"));
        long rootId = root != null ? root : targetId;
        long id = store.insert(Store.COMMENTS, Store.row("article_id", articleId, "user_id", userId,
                "content", content, "reply_to", targetId, "root_id", rootId, "created_at", store.now()));
        message(store, Store.longOf(target.get("user_id")), userId, "comment", "article_comment_reply",
                content, articleId, id, targetId);
        return commentView(store, store.get(Store.COMMENTS, id), userId, false);
    }

    /**
     * ArticleCommentLikeApi (POST): likes the comment, or takes the like back when the user already
     * likes it. Replies {is_like, like_count}.
     */
    static Object toggleLike(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> article = visibleArticle(req, userId);
        Map<String, Object> comment = comment(req, "comment_id");
        long commentId = Store.longOf(comment.get("id"));
        if (!store.unlink(Store.COMMENT_LIKES, "comment_id", commentId, "user_id", userId)) {
            store.link(Store.COMMENT_LIKES, "comment_id", commentId, "user_id", userId);
            boolean reply = comment.get("reply_to") != null;
            message(store, Store.longOf(comment.get("user_id")), userId, "like",
                    reply ? "like_article_comment_reply" : "like_article_comment",
                    Store.text(comment.get("content")), Store.longOf(article.get("id")), commentId, commentId);
        }
        return likeState(store, commentId, userId);
    }

    /** ArticleCommentLikeApi (DELETE): takes the like back (nothing happens when there is none). */
    static Object unlike(Req req) {
        Store store = req.store();
        long userId = req.userId();
        visibleArticle(req, userId);
        long commentId = Store.longOf(comment(req, "comment_id").get("id"));
        store.unlink(Store.COMMENT_LIKES, "comment_id", commentId, "user_id", userId);
        return likeState(store, commentId, userId);
    }

    /**
     * DelCommentApi (DELETE; DelCommentsApi GET): deletes a comment with its whole thread, or a
     * reply alone. Its writer or the article's author may; 403 for anyone else.
     */
    static Object deleteComment(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> article = article(req.store(), req);
        Map<String, Object> comment = comment(req, "comment_id");
        mayDelete(comment, article, userId);
        long id = Store.longOf(comment.get("id"));
        if (comment.get("root_id") == null) {
            for (Map<String, Object> reply : store.where(Store.COMMENTS, "root_id", id)) {
                removeComment(store, Store.longOf(reply.get("id")));
            }
        }
        removeComment(store, id);
        return new LinkedHashMap<>();
    }

    /** DelCommentReplyApi (DELETE; DelPeplyApi GET): deletes one reply (writer or article author). */
    static Object deleteReply(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> article = article(req.store(), req);
        Map<String, Object> reply = comment(req, "reply_id");
        if (reply.get("reply_to") == null) throw ApiError.notFound("回复不存在");
        mayDelete(reply, article, userId);
        removeComment(store, Store.longOf(reply.get("id")));
        return new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- reports

    /** NewReportApi (GET, PUT): the reasons to pick from, for any report_module. */
    static Object reportTypes(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] type : REPORT_TYPES) out.add(Store.row("id", type[0], "name", type[1]));
        return out;
    }

    /**
     * ReportApi (POST, PUT): stores the report of data (or comment_id) in report_module for the
     * reason report_type_id; the same report twice is stored once. report_type_id 0 (sent when the
     * home screen starts) reports nothing. Replies an empty list.
     */
    static Object report(Req req) {
        Store store = req.store();
        long userId = req.userId();
        String typeId = req.required("report_type_id");
        if (Store.same(typeId, 0)) return new ArrayList<>();
        String reason = null;
        for (String[] type : REPORT_TYPES) {
            if (Store.same(type[0], typeId)) reason = type[1];
        }
        if (reason == null) throw ApiError.badRequest("举报类型不存在: " + typeId);
        String module = req.required("report_module");
        String target = req.has("data") ? req.str("data") : req.str("comment_id");
        if (target == null) throw ApiError.badRequest("缺少举报对象");
        if (!store.linked(Store.REPORTS, "user_id", userId, "module", module, "target_id", target,
                "report_type_id", typeId)) {
            store.insert(Store.REPORTS, Store.row("user_id", userId, "module", module, "target_id", target,
                    "comment_id", req.str("comment_id"), "report_type_id", typeId, "reason", reason,
                    "created_at", store.now()));
        }
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- the article in its group

    /** MapDynamicOperApi (DELETE): takes the article out of its group (its author or the group's owner). */
    static Object moveOutOfMap(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> map = store.require(Store.MAPS, req.lng("map_id"));
        Map<String, Object> article = articleInMap(req, map);
        if (!Store.same(article.get("user_id"), userId) && !Store.same(map.get("user_id"), userId)) {
            throw ApiError.forbidden("只有作者或小组主人可以移出");
        }
        store.update(Store.ARTICLES, Store.longOf(article.get("id")), Store.row("map_id", null, "top", false));
        return new LinkedHashMap<>();
    }

    /** MapDynamicOperApi (POST): links the author's article to a group they are a member of. */
    static Object linkToMap(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> map = store.require(Store.MAPS, req.lng("map_id"));
        Map<String, Object> article = store.require(Store.ARTICLES, req.lng("article_id"));
        if (!Store.same(article.get("user_id"), userId)) throw ApiError.forbidden("只有作者可以关联小组");
        if (!MapEndpoints.isMember(store, map, userId)) throw ApiError.forbidden("只能关联到自己加入的小组");
        store.update(Store.ARTICLES, Store.longOf(article.get("id")), Store.row("map_id", Store.longOf(map.get("id"))));
        return new LinkedHashMap<>();
    }

    /** MapPlaceAddTopsApi (POST): pins the article at its place in the group (the group's owner). */
    static Object pin(Req req) {
        return setTop(req, true);
    }

    /** MapPlaceAddTopsApi (DELETE): takes the pin back. */
    static Object unpin(Req req) {
        return setTop(req, false);
    }

    static Object setTop(Req req, boolean top) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> map = store.require(Store.MAPS, req.lng("map_id"));
        Map<String, Object> article = articleInMap(req, map);
        if (!Store.same(map.get("user_id"), userId)) throw ApiError.forbidden("只有小组主人可以置顶");
        store.update(Store.ARTICLES, Store.longOf(article.get("id")), Store.row("top", top));
        return new LinkedHashMap<>();
    }

    static Map<String, Object> articleInMap(Req req, Map<String, Object> map) {
        Map<String, Object> article = req.store().get(Store.ARTICLES, req.lng("article_id"));
        if (article == null || !Store.same(article.get("map_id"), map.get("id"))) {
            throw ApiError.notFound("这条动态不在小组里");
        }
        return article;
    }

    // ---------------------------------------------------------------- helpers

    /**
     * A comment or reply as both comment models read it: MapMessageVo (comment_id, parent_id,
     * content, user_info, reply_user_info, children_count, like_count, is_like ...) and the
     * legacy CommentAndReplyVO (comment_content, comment_user_id, comment_like_count ...; with
     * inline, its first replies in comment_reply).
     */
    static Map<String, Object> commentView(Store store, Map<String, Object> row, Long viewer, boolean inline) {
        long id = Store.longOf(row.get("id"));
        long userId = Store.longOf(row.get("user_id"));
        Map<String, Object> user = store.get(Store.USERS, userId) == null ? null : Views.user(store, userId, viewer);
        Map<String, Object> replied = row.get("reply_to") == null ? null
                : store.get(Store.COMMENTS, Store.longOf(row.get("reply_to")));
        Long repliedUser = replied == null ? Store.longOrNull(row.get("reply_user_id")) : Store.longOrNull(replied.get("user_id"));
        List<Map<String, Object>> thread = row.get("reply_to") == null
                ? store.where(Store.COMMENTS, "root_id", id) : Collections.emptyList();
        int likes = likes(store, row);
        boolean liked = viewer != null && store.linked(Store.COMMENT_LIKES, "comment_id", id, "user_id", viewer);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("comment_id", id);
        out.put("article_id", row.get("article_id"));
        out.put("map_id", null);
        out.put("parent_id", row.get("reply_to") == null ? null : Store.text(row.get("reply_to")));
        out.put("content", row.get("content"));
        out.put("state", row.get("state") != null ? row.get("state") : "normal");
        out.put("created_at", row.get("created_at"));
        out.put("user_info", user);
        out.put("reply_user_info", repliedUser == null || store.get(Store.USERS, repliedUser) == null
                ? null : Views.user(store, repliedUser, viewer));
        out.put("children_count", thread.size());
        out.put("like_count", likes);
        out.put("is_like", liked);
        out.put("is_top", false);
        out.put("comment_content", row.get("content"));
        out.put("comment_created_at", row.get("created_at"));
        out.put("comment_user_id", userId);
        out.put("comment_username", user == null ? null : user.get("username"));
        out.put("comment_user_avatar_url", user == null ? null : user.get("avatar_url"));
        out.put("comment_like_count", String.valueOf(likes));
        out.put("comment_reply_count", String.valueOf(thread.size()));
        List<Map<String, Object>> inlineReplies = new ArrayList<>();
        if (inline) {
            List<Map<String, Object>> first = new ArrayList<>(thread);
            first.sort((a, b) -> Views.newestFirst(b, a));
            for (Map<String, Object> reply : first.subList(0, Math.min(INLINE_REPLIES, first.size()))) {
                inlineReplies.add(commentView(store, reply, viewer, false));
            }
        }
        out.put("comment_reply", inlineReplies);
        return out;
    }

    static int likes(Store store, Map<String, Object> comment) {
        return store.count(Store.COMMENT_LIKES, "comment_id", comment.get("id"));
    }

    static Map<String, Object> likeState(Store store, long commentId, long userId) {
        return Store.row("comment_id", commentId,
                "is_like", store.linked(Store.COMMENT_LIKES, "comment_id", commentId, "user_id", userId),
                "like_count", store.count(Store.COMMENT_LIKES, "comment_id", commentId));
    }

    /** The comment (or reply) named by the path parameter, of the path's article; 404 otherwise. */
    static Map<String, Object> comment(Req req, String param) {
        Long id = Store.longOrNull(req.pathParam(param));
        Map<String, Object> row = id == null ? null : req.store().get(Store.COMMENTS, id);
        if (row == null || !Store.same(row.get("article_id"), req.pathParam("article_id"))) {
            throw ApiError.notFound("评论不存在");
        }
        return row;
    }

    /** The path's article whatever its state (deleting comments needs only that it exists). */
    static Map<String, Object> article(Store store, Req req) {
        Long id = Store.longOrNull(req.pathParam("article_id"));
        Map<String, Object> row = id == null ? null : store.get(Store.ARTICLES, id);
        if (row == null) throw ApiError.notFound(ARTICLE_GONE);
        return row;
    }

    static String content(Req req) {
        String content = req.str("content");
        if (content == null || content.trim().isEmpty()) throw ApiError.badRequest("评论内容不能为空");
        return content;
    }

    static void mayDelete(Map<String, Object> comment, Map<String, Object> article, long userId) {
        if (!Store.same(comment.get("user_id"), userId) && !Store.same(article.get("user_id"), userId)) {
            throw ApiError.forbidden("只能删除自己的评论");
        }
    }

    /** Removes a comment row and its likes; replies to it keep who they answered. */
    static void removeComment(Store store, long id) {
        Map<String, Object> removed = store.delete(Store.COMMENTS, id);
        store.deleteWhere(Store.COMMENT_LIKES, "comment_id", id);
        if (removed == null) return;
        for (Map<String, Object> reply : store.where(Store.COMMENTS, "reply_to", id)) {
            reply.put("reply_user_id", removed.get("user_id"));
        }
    }

    /** A message for the recipient, unless the users are the same one. */
    static void message(Store store, long recipient, long from, String module, String tag, String content,
                        long articleId, long commentId, Long toCommentId) {
        if (recipient == from || store.get(Store.USERS, recipient) == null) return;
        store.insert(Store.MESSAGES, Store.row("user_id", recipient, "from_user_id", from, "module", module,
                "msg_tag", tag, "content", content, "article_id", articleId, "comment_id", commentId,
                "to_comment_id", toCommentId, "is_read", false, "created_at", store.now()));
    }
}
