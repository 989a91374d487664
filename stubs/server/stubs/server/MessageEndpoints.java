package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server (test side): the message area's endpoints, i.e. the message
 * centre (unread counts per module, the list of one module, marking a module read) and answering a
 * request to join a group from the group assistant. Methods are the ones the app sends
 * (api-table.md). The push registration of an install (RegistrationApi) is LoginEndpoints'.
 *
 * <p>Messages are the {@link Store#MESSAGES} rows the other areas' endpoints add when users act
 * (use {@link #add} or the helpers below; rows written directly must follow this format):
 * <ul>
 * <li>user_id: the recipient; from_user_id: who did it (none for system / official / activity);</li>
 * <li>module: the app's MsgModule desc — "like", "comment", "article" (notices about my posts),
 * "fan", "system", "official", "map" (the group assistant), "activity";</li>
 * <li>msg_tag: what happened — the app's MessageType values (like_article, like_article_comment,
 * like_article_comment_reply, article_comment, article_comment_reply, map_comment,
 * map_comment_reply, activity_award, activity_promotion) and "fan", "map_join_apply" (a join
 * request), "map_join_result" (the answer to mine), or any notice tag;</li>
 * <li>title, content: the text shown (content of a comment message = the comment);</li>
 * <li>what it is about, each optional: article_id, comment_id (the comment written or liked),
 * to_comment_id (the comment answered; for map_comment tags both are group message-board rows,
 * {@link Store#MAP_MESSAGES}), map_id, map_join_apply_id (the
 * {@link Store#MAP_JOIN_REQUESTS} row), place_id, jump_url + is_activity (official notices),
 * activity_info (a map {activity_id, title, label, icon_url, activity_url});</li>
 * <li>is_read (false when added), created_at.</li>
 * </ul>
 * Who adds them: CommentEndpoints (comments, replies, comment likes), ProfileEndpoints (a follow:
 * module "fan"), MapEndpoints (a join request: module "map"), this class (the answer to a join
 * request: module "system" for the one who asked). An article like is added by
 * {@link #articleLiked}, which the article-like endpoint calls.
 *
 * <p>Each row is sent as a MessageListVO: {msg_id, msg_module, msg_tag, title, content, push_time,
 * is_read, from, to}. from = {content, user_info (from_user_id), comment_info (comment_id),
 * article_info (for likes: the liked post, whose picture the row shows), place_info,
 * activity_info, activity_notice_info {title, jump_url} (module activity),
 * official_notice_info {title, jump_url, is_activity} (module official)}; to = {user_info (the
 * recipient), article_info (article_id), comment_info (to_comment_id), map_info (the group, with
 * map_join_apply_id and map_join_apply_state 1 waiting / 2 agreed / 3 refused; a group that is gone
 * is {map_id, state "self_deleted"})}. Comments are {comment_id, content, state}; a deleted
 * comment or post is left out.
 */
final class MessageEndpoints {
    /** The modules in the order the unread counts list them (the app's MsgModule). */
    static final String[] MODULES = {"system", "official", "map", "activity", "fan", "like", "comment", "article"};

    private MessageEndpoints() {
    }

    static void register(BackendServer server) {
        server.put("core/v1/messages/unread", MessageEndpoints::unread);
        server.put("core/v1/messages", MessageEndpoints::list);
        server.delete("core/v1/messages/read", MessageEndpoints::read);
        server.post("core/v1/maps/{map_id}/join_applications", MessageEndpoints::answerJoinRequest);
    }

    // ---------------------------------------------------------------- adding messages

    /**
     * Adds a message for the recipient from a user (null: from nobody, a notice), with the other
     * columns as key, value pairs. Nothing is added when the recipient is the sender or does not
     * exist. Returns the row's id, or 0 when none was added.
     */
    static long add(Store store, long recipient, Long from, String module, String tag, Object... columns) {
        if ((from != null && from == recipient) || store.get(Store.USERS, recipient) == null) return 0;
        Map<String, Object> row = Store.row(columns);
        row.put("user_id", recipient);
        row.put("from_user_id", from);
        row.put("module", module);
        row.put("msg_tag", tag);
        row.putIfAbsent("title", "");
        row.put("is_read", false);
        row.put("created_at", store.now());
        return store.insert(Store.MESSAGES, row);
    }

    /** A like of a post (module "like", tag like_article) for its author; call it when a like is added. */
    static long articleLiked(Store store, long articleId, long likerId) {
        Map<String, Object> article = store.get(Store.ARTICLES, articleId);
        if (article == null) return 0;
        return add(store, Store.longOf(article.get("user_id")), likerId, "like", "like_article",
                "content", article.get("content"), "article_id", articleId);
    }

    // ---------------------------------------------------------------- endpoints

    /**
     * MessageApi: per module the unread count and the newest message's title, content and time;
     * the envelope's total is the unread count of all modules.
     */
    static Object unread(Req req) {
        Store store = req.store();
        long userId = req.userId();
        List<Map<String, Object>> types = new ArrayList<>();
        int all = 0;
        for (String module : MODULES) {
            List<Map<String, Object>> rows = messages(store, userId, module);
            int unread = 0;
            for (Map<String, Object> row : rows) {
                if (!Store.truthy(row.get("is_read"))) unread++;
            }
            all += unread;
            Map<String, Object> newest = rows.isEmpty() ? null : rows.get(0);
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("msg_module", module);
            type.put("title", newest == null ? null : text(newest));
            type.put("content", newest == null ? null : newest.get("content"));
            type.put("push_time", newest == null ? null : newest.get("created_at"));
            type.put("total", unread);
            types.add(type);
        }
        return Reply.ok(types).put("total", all);
    }

    /** MessageListApi: the user's messages of one module, newest first, paged. */
    static Object list(Req req) {
        Store store = req.store();
        long userId = req.userId();
        String module = module(req);
        return Page.of(messages(store, userId, module), req).map(row -> view(store, row, userId));
    }

    /** ReadMessageApi: marks the user's messages of the module read. */
    static Object read(Req req) {
        Store store = req.store();
        long userId = req.userId();
        String module = module(req);
        for (Map<String, Object> row : store.where(Store.MESSAGES, "user_id", userId, "module", module)) {
            row.put("is_read", true);
        }
        return new LinkedHashMap<>();
    }

    /**
     * MapJsonUserApi: the group's owner agrees to (the user becomes a member) or refuses a waiting
     * join request; the request's messages show the answer and the one who asked gets a system
     * message. 403 for anyone but the owner, 404 for an unknown request, 400 when it was answered.
     */
    static Object answerJoinRequest(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Long mapId = Store.longOrNull(req.pathParam("map_id"));
        Map<String, Object> map = mapId == null ? null : store.get(Store.MAPS, mapId);
        if (map == null) throw ApiError.notFound("小组不存在");
        if (!Store.same(map.get("user_id"), userId)) throw ApiError.forbidden("只有组长可以审核入组申请");
        long applicant = req.lng("user_id");
        long requestId = req.lng("map_join_apply_id", 0);
        Map<String, Object> request = requestId > 0 ? store.get(Store.MAP_JOIN_REQUESTS, requestId)
                : store.first(Store.MAP_JOIN_REQUESTS, "map_id", mapId, "user_id", applicant, "state", "pending");
        if (request == null || !Store.same(request.get("map_id"), mapId) || !Store.same(request.get("user_id"), applicant)) {
            throw ApiError.notFound("入组申请不存在");
        }
        if (!"pending".equals(request.get("state"))) throw ApiError.badRequest("该申请已处理");
        boolean agree = req.bool("is_agree", false);
        request.put("state", agree ? "agreed" : "refused");
        request.put("answered_at", store.now());
        if (agree) store.link(Store.MAP_MEMBERS, "map_id", mapId, "user_id", applicant);
        String title = Store.text(map.get("title") != null ? map.get("title") : map.get("name"));
        add(store, applicant, null, "system", "map_join_result",
                "title", agree ? "入组申请已通过" : "入组申请未通过",
                "content", agree ? "你已加入小组「" + title + "」" : "组长拒绝了你加入小组「" + title + "」的申请",
                "map_id", mapId);
        return new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- views

    private static String module(Req req) {
        String module = req.required("msg_module");
        for (String known : MODULES) {
            if (known.equals(module)) return module;
        }
        throw ApiError.badRequest("未知的消息类型: " + module);
    }

    /** The user's messages of a module, newest first. */
    private static List<Map<String, Object>> messages(Store store, long userId, String module) {
        List<Map<String, Object>> rows = store.where(Store.MESSAGES, "user_id", userId, "module", module);
        rows.sort(Views::newestFirst);

        return rows;
    }

    private static String text(Map<String, Object> row) {
        String title = Store.text(row.get("title"));
        return title == null || title.isEmpty() ? Store.text(row.get("content")) : title;
    }

    /** A message as MessageListVO (see the class comment). */
    static Map<String, Object> view(Store store, Map<String, Object> row, long viewer) {
        String module = Store.text(row.get("module"));
        Map<String, Object> from = new LinkedHashMap<>();
        from.put("content", row.get("content"));
        from.put("user_info", user(store, row.get("from_user_id"), viewer));
        // Comments on a group's message board (tags map_comment...) are MAP_MESSAGES rows.
        String comments = Store.text(row.get("msg_tag")) != null && Store.text(row.get("msg_tag")).startsWith("map_comment")
                ? Store.MAP_MESSAGES : Store.COMMENTS;
        from.put("comment_info", comment(store, comments, row.get("comment_id")));
        from.put("article_info", "like".equals(module) ? article(store, row.get("article_id"), viewer) : null);
        from.put("place_info", Views.place(store, row.get("place_id")));
        from.put("activity_info", row.get("activity_info"));
        if ("activity".equals(module)) {
            from.put("activity_notice_info", Store.row("title", row.get("title"), "jump_url", row.get("jump_url")));
        }
        if ("official".equals(module)) {
            from.put("official_notice_info", Store.row("title", row.get("title"), "jump_url", row.get("jump_url"),
                    "is_activity", Store.truthy(row.get("is_activity"))));
        }
        Map<String, Object> to = new LinkedHashMap<>();
        to.put("user_info", user(store, row.get("user_id"), viewer));
        to.put("article_info", article(store, row.get("article_id"), viewer));
        to.put("comment_info", comment(store, comments, row.get("to_comment_id")));
        to.put("map_info", group(store, row, viewer));

        Map<String, Object> out = new LinkedHashMap<>();
        out.put("msg_id", Store.text(row.get("id")));
        out.put("msg_module", module);
        out.put("msg_tag", row.get("msg_tag"));
        out.put("title", row.get("title") == null ? "" : row.get("title"));
        out.put("content", row.get("content"));
        out.put("push_time", row.get("created_at"));
        out.put("is_read", Store.truthy(row.get("is_read")));
        out.put("from", from);
        out.put("to", to);
        return out;
    }

    private static Map<String, Object> user(Store store, Object userId, long viewer) {
        Long id = Store.longOrNull(userId);
        return id == null || store.get(Store.USERS, id) == null ? null : Views.user(store, id, viewer);
    }

    private static Map<String, Object> article(Store store, Object articleId, long viewer) {
        Long id = Store.longOrNull(articleId);
        Map<String, Object> article = id == null ? null : store.get(Store.ARTICLES, id);
        return article == null ? null : Views.article(store, article, viewer);
    }

    private static Map<String, Object> comment(Store store, String table, Object commentId) {
        Long id = Store.longOrNull(commentId);
        Map<String, Object> comment = id == null ? null : store.get(table, id);
        if (comment == null) return null;
        return Store.row("comment_id", Store.text(id), "content", comment.get("content"),
                "state", comment.get("state") == null ? "normal" : comment.get("state"));
    }

    /** The group of the message with the join request's id and state, or a gone group, or null. */
    private static Map<String, Object> group(Store store, Map<String, Object> row, long viewer) {
        Long mapId = Store.longOrNull(row.get("map_id"));
        if (mapId == null) return null;
        Map<String, Object> group = Views.group(store, mapId, viewer);
        if (group == null) {
            return Store.row("map_id", Store.text(mapId), "state", "self_deleted", "place_count", "0");
        }
        group.put("map_id", Store.text(mapId));
        group.put("article_info", Store.row("total", store.count(Store.ARTICLES, "map_id", mapId),
                "data", new ArrayList<>()));
        Long requestId = Store.longOrNull(row.get("map_join_apply_id"));
        Map<String, Object> request = requestId == null ? null : store.get(Store.MAP_JOIN_REQUESTS, requestId);
        group.put("map_join_apply_id", requestId == null ? 0 : requestId);
        int state = 0;
        if (request != null) {
            Object answer = request.get("state");
            state = "agreed".equals(answer) ? 2 : "refused".equals(answer) ? 3 : 1;
        }
        group.put("map_join_apply_state", state);
        return group;
    }
}
