package stubs.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's API server (test side): the profile area's endpoints. "me" in a path and
 * the signed-in user are the user of the request's x-cookie-id (401 / 403013 without one); a user
 * id in a path that names no user is a 404.
 *
 * <p>Profiles. core/v1/users/{user_id} (UserApi; any method but DELETE) answers the UserVO: phone,
 * WeChat binding and the watermark switch only to the user themself, is_followed and is_blocked
 * for the asking user. DELETE on the same path (ModifyPersonalApi, the user themself only) changes the given ones
 * of username (1 to 12 characters, not used by another user), sex (male/female), avatar_url and
 * invite_code (a code another user holds in "invite_code", else 400010). DELETE core/v1/users/me/
 * name, about (at most 60 characters), city (home town) change one field. core/v1/users/{id}/
 * statistics (UserReleaseApi) counts follows, fans, followed topics, posts, likes received, groups
 * and footprint places.
 *
 * <p>Privacy (DELETE core/v1/users/me/privacy): comment_permission, like_permission,
 * place_permission ("public" / "private") and is_open_watermark. A "private" switch hides that list
 * from everybody but the user: their comments (core/v1/users/{id}/comments), likes
 * (core/v1/users/{id}/likes; the app asks for user "0" when it already knows the likes are hidden,
 * which is an empty list) and footprint (GET core/v1/users/{id}/footprints) come back empty. A
 * user's posts (core/v1/users/{id}/articles) are their articles in a state others may see; the user
 * themself also sees their rejected ones.
 *
 * <p>Follows (the {@link Store#USER_FOLLOWS} table): POST core/v1/users/{user_id}/follow follows or
 * unfollows ("type"; without it the current state flips; oneself is a 400) and leaves the followed
 * user a "new fan" row in {@link Store#MESSAGES} (module "fan"); core/v1/users/{id}/followings and
 * fans list users as {user_info, created_at}, newest first. Blocks (the {@link Store#BLOCKS}
 * table): POST core/v1/blocks blocks a user (block_type "user") or hides an article for me
 * ("article", the {@link #ARTICLE_BLOCKS} table), or lifts an existing block; core/v1/users/me/
 * blocks lists the blocked users; core/v1/users/me/lately_users the users I recently had to do
 * with (follows either way, comments and likes on each other's posts), not blocked, newest first.
 *
 * <p>Account: WeChat bind (POST core/v1/account/bind; an open id bound to another user is a 400)
 * and unbind (POST core/v1/account/unbind, with the bound open id), log out (GET or DELETE core/v1/auth/logout ends the
 * session), the bound phone (PUT core/v1/account/phone). Cancelling: an SMS code for the bound
 * phone (POST core/v1/sms_codes, sms_type "delete"), the reasons (POST core/v1/account/
 * delete_reasons, into {@link #DELETE_REASONS}), then GET core/v1/users/{me}/cancellation with the
 * code ("captcha"; wrong or used up: 400): the user's state becomes "deleted", their follows go
 * and all their sessions end.
 *
 * <p>Feedback: PUT core/v1/feedback/types lists {id, value} ({@link #FEEDBACK_TYPES}, filled with
 * default types when empty); POST core/v1/feedback stores content, feedback_type_id, img_info (at
 * most 3), phone (optional, 11 digits), device and os in {@link Store#FEEDBACK}.
 */
final class ProfileEndpoints {
    /** Articles a user hid for themself: user_id, article_id, created_at. */
    static final String ARTICLE_BLOCKS = "article_blocks";
    /** Reasons given before cancelling an account: user_id, reasons (list), reason, created_at. */
    static final String DELETE_REASONS = "delete_reasons";
    /** Kinds of feedback: id, value (the label). */
    static final String FEEDBACK_TYPES = "feedback_types";

    static final String PUBLIC = "public";
    static final String PRIVATE = "private";
    static final int NAME_MAX = 12;
    static final int ABOUT_MAX = 60;
    static final int FEEDBACK_MAX = 500;
    static final int FEEDBACK_IMAGES_MAX = 3;

    private static final List<String> DEFAULT_FEEDBACK_TYPES = Arrays.asList("功能建议", "问题反馈", "内容投诉", "其他");

    private ProfileEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        if (store.count(FEEDBACK_TYPES) == 0) {
            for (String type : DEFAULT_FEEDBACK_TYPES) store.insert(FEEDBACK_TYPES, Store.row("value", type));
        }

        server.delete("core/v1/users/me/name", ProfileEndpoints::modifyName);
        server.delete("core/v1/users/me/about", ProfileEndpoints::modifyAbout);
        server.delete("core/v1/users/me/city", ProfileEndpoints::modifyCity);
        server.delete("core/v1/users/me/privacy", ProfileEndpoints::privacy);
        server.put("core/v1/users/me/blocks", ProfileEndpoints::blockedUsers);
        server.put("core/v1/users/me/lately_users", ProfileEndpoints::latelyUsers);

        server.delete("core/v1/users/{user_id}", ProfileEndpoints::modifyPersonal);
        server.any("core/v1/users/{user_id}", ProfileEndpoints::user);
        server.any("core/v1/users/{user_id}/statistics", ProfileEndpoints::statistics);
        server.get("core/v1/users/{user_id}/footprints", ProfileEndpoints::footprints);
        server.put("core/v1/users/{user_id}/articles", ProfileEndpoints::articles);
        server.put("core/v1/users/{user_id}/comments", ProfileEndpoints::comments);
        server.put("core/v1/users/{user_id}/likes", ProfileEndpoints::likes);
        server.put("core/v1/users/{path_user_id}/followings", ProfileEndpoints::followings);
        server.put("core/v1/users/{path_user_id}/fans", ProfileEndpoints::fans);
        server.post("core/v1/users/{user_id}/follow", ProfileEndpoints::follow);
        server.get("core/v1/users/{path_user_id}/cancellation", ProfileEndpoints::cancelAccount);

        server.post("core/v1/blocks", ProfileEndpoints::block);

        server.post("core/v1/account/bind", ProfileEndpoints::bind);
        server.post("core/v1/account/unbind", ProfileEndpoints::unbind);
        server.put("core/v1/account/phone", ProfileEndpoints::phone);
        server.post("core/v1/account/delete_reasons", ProfileEndpoints::deleteReasons);
        server.post("core/v1/sms_codes", ProfileEndpoints::smsCode);
        server.get("core/v1/auth/logout", ProfileEndpoints::logout);
        server.delete("core/v1/auth/logout", ProfileEndpoints::logout);

        server.put("core/v1/feedback/types", ProfileEndpoints::feedbackTypes);
        server.get("core/v1/feedback/types", ProfileEndpoints::feedbackTypes);
        server.post("core/v1/feedback", ProfileEndpoints::feedback);
    }

    // ---------------------------------------------------------------- helpers

    /** The user a path segment names; 404 when there is none. */
    static long pathUser(Req req, String param) {
        Long id = Store.longOrNull(req.pathParam(param));
        if (id == null || req.store().get(Store.USERS, id) == null) throw ApiError.notFound("用户不存在");
        return id;
    }

    static String permission(Map<String, Object> user, String column) {
        Object value = user.get(column);
        return value == null ? PUBLIC : Store.text(value);
    }

    /** True when the user's switch hides that list from the asking user. */
    static boolean hiddenFrom(Map<String, Object> user, String column, Long viewer) {
        return PRIVATE.equals(permission(user, column)) && !Store.same(user.get("id"), viewer);
    }

    /** A user as a list row: {user_info, created_at}. */
    static Map<String, Object> userRow(Store store, long userId, Object createdAt, Long viewer) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("user_info", Views.user(store, userId, viewer));
        out.put("created_at", createdAt);
        return out;
    }

    static Map<String, Object> ok() {
        return new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- profile

    /** UserApi: the UserVO of the path's user. */
    static Object user(Req req) {
        Store store = req.store();
        long id = pathUser(req, "user_id");
        Long viewer = req.optionalUserId();
        Map<String, Object> row = store.get(Store.USERS, id);
        boolean self = Store.same(id, viewer);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("user_id", Store.text(id));
        out.put("phone", self ? row.get("phone") : null);
        out.put("username", row.get("username"));
        out.put("avatar_url", store.fileUrl(Store.text(row.get("avatar_url"))));
        out.put("bg_url", store.fileUrl(Store.text(row.get("bg_url"))));
        out.put("about", row.get("about"));
        out.put("sex", row.get("sex"));
        out.put("birthday", row.get("birthday"));
        out.put("status", row.get("status"));
        out.put("state", row.get("state") == null ? "normal" : row.get("state"));
        out.put("city", row.get("city"));
        out.put("register_time", row.get("register_time") != null ? row.get("register_time") : row.get("created_at"));
        out.put("belong_community_name", row.get("belong_community_name"));
        out.put("wechat_id", self ? row.get("wechat_id") : null);
        out.put("wechat_nickname", self ? row.get("wechat_nickname") : null);
        out.put("comment_permission", permission(row, "comment_permission"));
        out.put("like_permission", permission(row, "like_permission"));
        out.put("place_permission", permission(row, "place_permission"));
        out.put("is_open_watermark", self && Store.truthy(row.get("is_open_watermark")));
        out.put("is_followed", viewer != null && store.linked(Store.USER_FOLLOWS, "user_id", viewer, "followed_id", id));
        out.put("is_blocked", viewer != null && store.linked(Store.BLOCKS, "user_id", viewer, "blocked_id", id));
        return out;
    }

    /** A nickname: 1 to 12 characters, not another user's. */
    static String checkName(Store store, String name, long userId) {
        String clean = name == null ? "" : name.trim();
        if (clean.isEmpty()) throw ApiError.badRequest("请输入昵称");
        if (clean.codePointCount(0, clean.length()) > NAME_MAX) throw ApiError.badRequest("昵称不能超过" + NAME_MAX + "个字");
        for (Map<String, Object> other : store.where(Store.USERS, "username", clean)) {
            if (!Store.same(other.get("id"), userId)) throw ApiError.badRequest("该昵称已被使用");
        }
        return clean;
    }

    /** ModifyPersonalApi: the user themself changes username, sex, avatar_url or invite_code. */
    static Object modifyPersonal(Req req) {
        Store store = req.store();
        long me = req.userId();
        long id = pathUser(req, "user_id");
        if (id != me) throw ApiError.forbidden("只能修改自己的资料");
        Map<String, Object> changes = new LinkedHashMap<>();
        if (req.has("username")) changes.put("username", checkName(store, req.str("username"), me));
        if (req.has("sex")) {
            String sex = req.str("sex");
            if (!"male".equals(sex) && !"female".equals(sex)) throw ApiError.badRequest("性别不正确");
            changes.put("sex", sex);
        }
        if (req.has("avatar_url")) changes.put("avatar_url", req.str("avatar_url"));
        if (req.has("invite_code")) {
            String code = req.str("invite_code").trim();
            Map<String, Object> inviter = store.first(Store.USERS, "invite_code", code);
            if (inviter == null || Store.same(inviter.get("id"), me)) throw new ApiError(400, 400010, "邀请码错误");
            changes.put("invited_by", inviter.get("id"));
        }
        store.update(Store.USERS, me, changes);
        return ok();
    }

    /** ModifyUserNameApi: username (the app sends the same text as nickname too). */
    static Object modifyName(Req req) {
        Store store = req.store();
        long me = req.userId();
        String name = req.has("username") ? req.str("username") : req.str("nickname");
        store.update(Store.USERS, me, Store.row("username", checkName(store, name, me)));
        return ok();
    }

    /** ModifyUserAboutApi: at most 60 characters; empty clears it. */
    static Object modifyAbout(Req req) {
        long me = req.userId();
        String about = req.str("about", "").trim();
        if (about.codePointCount(0, about.length()) > ABOUT_MAX) throw ApiError.badRequest("简介不能超过" + ABOUT_MAX + "个字");
        req.store().update(Store.USERS, me, Store.row("about", about));
        return ok();
    }

    /** The home town ("province city"). */
    static Object modifyCity(Req req) {
        long me = req.userId();
        req.store().update(Store.USERS, me, Store.row("city", req.required("city").trim()));
        return ok();
    }

    /** The privacy switches and the watermark switch; each request changes the ones it sends. */
    static Object privacy(Req req) {
        long me = req.userId();
        Map<String, Object> changes = new LinkedHashMap<>();
        for (String column : new String[]{"comment_permission", "like_permission", "place_permission"}) {
            if (!req.has(column)) continue;
            String value = req.str(column).toLowerCase(Locale.ROOT);
            if (!PUBLIC.equals(value) && !PRIVATE.equals(value)) throw ApiError.badRequest(column + " 只能是 public 或 private");
            changes.put(column, value);
        }
        if (req.has("is_open_watermark")) changes.put("is_open_watermark", req.bool("is_open_watermark", false));
        if (changes.isEmpty()) throw ApiError.badRequest("没有要修改的设置");
        req.store().update(Store.USERS, me, changes);
        return ok();
    }

    /** UserReleaseApi: the counts of the path's user's profile header. */
    static Object statistics(Req req) {
        Store store = req.store();
        long id = pathUser(req, "user_id");
        Long viewer = req.optionalUserId();
        boolean self = Store.same(id, viewer);
        List<Map<String, Object>> posts = userArticles(store, id, self);
        int likes = 0;
        Set<Object> places = new LinkedHashSet<>();
        for (Map<String, Object> article : store.where(Store.ARTICLES, "user_id", id)) {
            likes += store.count(Store.ARTICLE_LIKES, "article_id", article.get("id"));
            if (article.get("place_id") != null && Views.isPublic(article)) places.add(Store.text(article.get("place_id")));
        }
        Set<Object> maps = new LinkedHashSet<>();
        for (Map<String, Object> map : store.where(Store.MAPS, "user_id", id)) maps.add(Store.text(map.get("id")));
        for (Map<String, Object> member : store.where(Store.MAP_MEMBERS, "user_id", id)) maps.add(Store.text(member.get("map_id")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("follow_count", store.count(Store.USER_FOLLOWS, "user_id", id));
        out.put("fans_count", store.count(Store.USER_FOLLOWS, "followed_id", id));
        out.put("follow_topic_count", store.count(Store.TOPIC_FOLLOWS, "user_id", id));
        out.put("article_count", posts.size());
        out.put("like_count", likes);
        out.put("map_count", maps.size());
        out.put("place_count", places.size());
        return out;
    }

    // ---------------------------------------------------------------- posts, comments, likes, footprint

    /** The user's articles others may see (the user themself also sees rejected ones), newest first. */
    static List<Map<String, Object>> userArticles(Store store, long userId, boolean self) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> article : store.where(Store.ARTICLES, "user_id", userId)) {
            String state = Store.text(article.get("state"));
            boolean shown = Views.isPublic(article) || (self && ("no_pass".equals(state) || "failed".equals(state)));
            if (shown) out.add(article);
        }
        out.sort(Views::newestFirst);
        return out;
    }

    /** UserArticlesListApi: the path's user's posts. */
    static Object articles(Req req) {
        Store store = req.store();
        long id = pathUser(req, "user_id");
        Long viewer = req.optionalUserId();
        List<Map<String, Object>> posts = userArticles(store, id, Store.same(id, viewer));
        return Page.of(posts, req).map(article -> Views.article(store, article, viewer));
    }

    static Map<String, Object> commentInfo(Map<String, Object> comment) {
        if (comment == null) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("comment_id", Store.text(comment.get("id")));
        out.put("content", comment.get("content"));
        out.put("state", comment.get("state") == null ? "normal" : comment.get("state"));
        return out;
    }

    static Map<String, Object> articleInfo(Store store, Object articleId, Long viewer) {
        Long id = Store.longOrNull(articleId);
        Map<String, Object> article = id == null ? null : store.get(Store.ARTICLES, id);
        return article == null ? null : Views.article(store, article, viewer);
    }

    static Map<String, Object> userInfo(Store store, Object userId, Long viewer) {
        Long id = Store.longOrNull(userId);
        return id == null || store.get(Store.USERS, id) == null ? null : Views.user(store, id, viewer);
    }

    /** A MessageListVO of a user's comment or like list. */
    static Map<String, Object> message(String id, String module, String tag, Object time,
                                       Map<String, Object> from, Map<String, Object> to) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("msg_id", id);
        out.put("msg_module", module);
        out.put("msg_tag", tag);
        out.put("title", "");
        out.put("content", from == null ? null : from.get("content"));
        out.put("push_time", time);
        out.put("is_read", true);
        out.put("from", from);
        out.put("to", to);
        return out;
    }

    /** UserCommentListApi: the comments the path's user wrote, each with what it answers. */
    static Object comments(Req req) {
        Store store = req.store();
        long id = pathUser(req, "user_id");
        Long viewer = req.optionalUserId();
        if (hiddenFrom(store.get(Store.USERS, id), "comment_permission", viewer)) return Page.of(new ArrayList<>(), req);
        List<Map<String, Object>> rows = store.where(Store.COMMENTS, "user_id", id);
        rows.sort(Views::newestFirst);
        return Page.of(rows, req).map(comment -> {
            Map<String, Object> from = new LinkedHashMap<>();
            from.put("content", comment.get("content"));
            from.put("user_info", Views.user(store, id, viewer));
            from.put("comment_info", commentInfo(comment));
            Map<String, Object> to = new LinkedHashMap<>();
            Long replyTo = Store.longOrNull(comment.get("reply_to"));
            Map<String, Object> answered = replyTo == null ? null : store.get(Store.COMMENTS, replyTo);
            Map<String, Object> article = articleInfo(store, comment.get("article_id"), viewer);
            to.put("article_info", article);
            to.put("comment_info", commentInfo(answered));
            to.put("user_info", answered != null ? userInfo(store, answered.get("user_id"), viewer)
                    : article == null ? null : article.get("author_user_info"));
            to.put("content", answered != null ? answered.get("content") : article == null ? null : article.get("content"));
            String tag = answered != null ? "article_comment_reply" : "article_comment";
            return message("comment-" + Store.text(comment.get("id")), "comment", tag, comment.get("created_at"), from, to);
        });
    }

    /** UserLikeListApi: the posts and comments the path's user liked ("0": nobody, an empty list). */
    static Object likes(Req req) {
        Store store = req.store();
        Long id = Store.longOrNull(req.pathParam("user_id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (id == null || id == 0) return Page.of(rows, req);
        pathUser(req, "user_id");
        Long viewer = req.optionalUserId();
        if (hiddenFrom(store.get(Store.USERS, id), "like_permission", viewer)) return Page.of(rows, req);
        for (Map<String, Object> like : store.where(Store.ARTICLE_LIKES, "user_id", id)) {
            Map<String, Object> row = new LinkedHashMap<>(like);
            row.put("kind", "article");
            rows.add(row);
        }
        for (Map<String, Object> like : store.where(Store.COMMENT_LIKES, "user_id", id)) {
            Map<String, Object> row = new LinkedHashMap<>(like);
            row.put("kind", "comment");
            rows.add(row);
        }
        rows.sort(Views::newestFirst);
        return Page.of(rows, req).map(like -> {
            Map<String, Object> from = new LinkedHashMap<>();
            from.put("user_info", Views.user(store, id, viewer));
            Map<String, Object> to = new LinkedHashMap<>();
            String tag;
            if ("article".equals(like.get("kind"))) {
                Map<String, Object> article = articleInfo(store, like.get("article_id"), viewer);
                to.put("article_info", article);
                to.put("user_info", article == null ? null : article.get("author_user_info"));
                to.put("content", article == null ? null : article.get("content"));
                tag = "like_article";
            } else {
                Long commentId = Store.longOrNull(like.get("comment_id"));
                Map<String, Object> comment = commentId == null ? null : store.get(Store.COMMENTS, commentId);
                to.put("comment_info", commentInfo(comment));
                to.put("article_info", comment == null ? null : articleInfo(store, comment.get("article_id"), viewer));
                to.put("user_info", comment == null ? null : userInfo(store, comment.get("user_id"), viewer));
                to.put("content", comment == null ? null : comment.get("content"));
                tag = comment != null && comment.get("reply_to") != null ? "like_article_comment_reply" : "like_article_comment";
            }
            return message("like-" + like.get("kind") + "-" + Store.text(like.get("id")), "like", tag, like.get("created_at"), from, to);
        });
    }

    /** AllDynamicApi: the places the path's user posted from, each with those posts. */
    static Object footprints(Req req) {
        Store store = req.store();
        long id = pathUser(req, "user_id");
        Long viewer = req.optionalUserId();
        List<Map<String, Object>> places = new ArrayList<>();
        if (hiddenFrom(store.get(Store.USERS, id), "place_permission", viewer)) return places;
        Map<String, List<Map<String, Object>>> byPlace = new LinkedHashMap<>();
        for (Map<String, Object> article : userArticles(store, id, Store.same(id, viewer))) {
            if (article.get("place_id") == null) continue;
            byPlace.computeIfAbsent(Store.text(article.get("place_id")), k -> new ArrayList<>()).add(article);
        }
        for (Map.Entry<String, List<Map<String, Object>>> entry : byPlace.entrySet()) {
            Long placeId = Store.longOrNull(entry.getKey());
            Map<String, Object> place = placeId == null ? null : store.get(Store.PLACES, placeId);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("place_id", entry.getKey());
            info.put("map_id", place == null ? null : Store.text(place.get("map_id")));
            info.put("place_name", place == null ? null : place.get("place_name") != null ? place.get("place_name") : place.get("name"));
            info.put("full_place_name", place == null ? null : place.get("full_place_name"));
            info.put("latitude", place == null ? null : Store.text(place.get("latitude")));
            info.put("longitude", place == null ? null : Store.text(place.get("longitude")));
            for (String column : new String[]{"province", "city", "district", "address"}) {
                info.put(column, place == null ? null : place.get(column));
            }
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> article : entry.getValue()) posts.add(Views.article(store, article, viewer));
            Map<String, Object> articleInfo = new LinkedHashMap<>();
            articleInfo.put("total", posts.size());
            articleInfo.put("data", posts);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("place_id", entry.getKey());
            out.put("map_id", info.get("map_id"));
            out.put("is_recommend", place != null && Store.truthy(place.get("is_recommend")));
            out.put("place_info", info);
            out.put("article_info", articleInfo);
            places.add(out);
        }
        return places;
    }

    // ---------------------------------------------------------------- follows

    static Object followings(Req req) {
        Store store = req.store();
        long id = pathUser(req, "path_user_id");
        Long viewer = req.optionalUserId();
        List<Map<String, Object>> rows = store.where(Store.USER_FOLLOWS, "user_id", id);
        rows.removeIf(row -> store.get(Store.USERS, Store.longOf(row.get("followed_id"))) == null);
        rows.sort(Views::newestFirst);
        return Page.of(rows, req).map(row -> userRow(store, Store.longOf(row.get("followed_id")), row.get("created_at"), viewer));
    }

    static Object fans(Req req) {
        Store store = req.store();
        long id = pathUser(req, "path_user_id");
        Long viewer = req.optionalUserId();
        List<Map<String, Object>> rows = store.where(Store.USER_FOLLOWS, "followed_id", id);
        rows.removeIf(row -> store.get(Store.USERS, Store.longOf(row.get("user_id"))) == null);
        rows.sort(Views::newestFirst);
        return Page.of(rows, req).map(row -> userRow(store, Store.longOf(row.get("user_id")), row.get("created_at"), viewer));
    }

    /**
     * FollowingsApi: type "follow" / "unfollow", without it the state flips. A new follow leaves the
     * followed user a "new fan" message.
     */
    static Object follow(Req req) {
        Store store = req.store();
        long me = req.userId();
        long target = pathUser(req, "user_id");
        if (target == me) throw ApiError.badRequest("不能关注自己");
        if ("deleted".equals(store.get(Store.USERS, target).get("state"))) throw ApiError.notFound("该用户已注销");
        boolean following = store.linked(Store.USER_FOLLOWS, "user_id", me, "followed_id", target);
        String type = req.str("type");
        boolean follow = type == null || type.isEmpty() ? !following : "follow".equals(type);
        if (type != null && !type.isEmpty() && !"follow".equals(type) && !"unfollow".equals(type)) {
            throw ApiError.badRequest("type 只能是 follow 或 unfollow");
        }
        if (follow) {
            if (store.link(Store.USER_FOLLOWS, "user_id", me, "followed_id", target)) {
                store.insert(Store.MESSAGES, Store.row("user_id", target, "from_user_id", me, "module", "fan",
                        "msg_tag", "fan", "content", "关注了你", "is_read", false, "created_at", store.now()));
            }
        } else {
            store.unlink(Store.USER_FOLLOWS, "user_id", me, "followed_id", target);
        }
        return ok();
    }

    // ---------------------------------------------------------------- blocks

    /** BlockApi: blocks a user or hides an article for me, or lifts that block when it exists. */
    static Object block(Req req) {
        Store store = req.store();
        long me = req.userId();
        String type = req.str("block_type", "user");
        Long target = Store.longOrNull(req.required("data"));
        if ("article".equals(type)) {
            if (target == null || store.get(Store.ARTICLES, target) == null) throw ApiError.notFound("动态不存在");
            if (!store.unlink(ARTICLE_BLOCKS, "user_id", me, "article_id", target)) {
                store.link(ARTICLE_BLOCKS, "user_id", me, "article_id", target);
            }
            return ok();
        }
        if (!"user".equals(type)) throw ApiError.badRequest("block_type 只能是 user 或 article");
        if (target == null || store.get(Store.USERS, target) == null) throw ApiError.notFound("用户不存在");
        if (target == me) throw ApiError.badRequest("不能屏蔽自己");
        if (!store.unlink(Store.BLOCKS, "user_id", me, "blocked_id", target)) {
            store.link(Store.BLOCKS, "user_id", me, "blocked_id", target);
        }
        return ok();
    }

    static Object blockedUsers(Req req) {
        Store store = req.store();
        long me = req.userId();
        List<Map<String, Object>> rows = store.where(Store.BLOCKS, "user_id", me);
        rows.removeIf(row -> store.get(Store.USERS, Store.longOf(row.get("blocked_id"))) == null);
        rows.sort(Views::newestFirst);
        return Page.of(rows, req).map(row -> userRow(store, Store.longOf(row.get("blocked_id")), row.get("created_at"), me));
    }

    /** The users I recently had to do with, newest first, without the blocked ones and me. */
    static Object latelyUsers(Req req) {
        Store store = req.store();
        long me = req.userId();
        List<Map<String, Object>> contacts = new ArrayList<>();
        for (Map<String, Object> row : store.where(Store.USER_FOLLOWS, "user_id", me)) {
            contacts.add(Store.row("who", row.get("followed_id"), "created_at", row.get("created_at")));
        }
        for (Map<String, Object> row : store.where(Store.USER_FOLLOWS, "followed_id", me)) {
            contacts.add(Store.row("who", row.get("user_id"), "created_at", row.get("created_at")));
        }
        for (Map<String, Object> article : store.where(Store.ARTICLES, "user_id", me)) {
            for (Map<String, Object> row : store.where(Store.COMMENTS, "article_id", article.get("id"))) {
                contacts.add(Store.row("who", row.get("user_id"), "created_at", row.get("created_at")));
            }
            for (Map<String, Object> row : store.where(Store.ARTICLE_LIKES, "article_id", article.get("id"))) {
                contacts.add(Store.row("who", row.get("user_id"), "created_at", row.get("created_at")));
            }
        }
        for (Map<String, Object> comment : store.where(Store.COMMENTS, "user_id", me)) {
            Map<String, Object> article = articleRow(store, comment.get("article_id"));
            if (article != null) contacts.add(Store.row("who", article.get("user_id"), "created_at", comment.get("created_at")));
        }
        for (Map<String, Object> like : store.where(Store.ARTICLE_LIKES, "user_id", me)) {
            Map<String, Object> article = articleRow(store, like.get("article_id"));
            if (article != null) contacts.add(Store.row("who", article.get("user_id"), "created_at", like.get("created_at")));
        }
        contacts.sort((a, b) -> Store.text(b.get("created_at") == null ? "" : b.get("created_at"))
                .compareTo(Store.text(a.get("created_at") == null ? "" : a.get("created_at"))));
        Set<Long> seen = new LinkedHashSet<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> contact : contacts) {
            Long who = Store.longOrNull(contact.get("who"));
            if (who == null || who == me || !seen.add(who)) continue;
            Map<String, Object> user = store.get(Store.USERS, who);
            if (user == null || "deleted".equals(user.get("state"))) continue;
            if (store.linked(Store.BLOCKS, "user_id", me, "blocked_id", who)) continue;
            rows.add(Store.row("who", who, "created_at", contact.get("created_at")));
        }
        return Page.of(rows, req).map(row -> userRow(store, Store.longOf(row.get("who")), row.get("created_at"), me));
    }

    static Map<String, Object> articleRow(Store store, Object articleId) {
        Long id = Store.longOrNull(articleId);
        return id == null ? null : store.get(Store.ARTICLES, id);
    }

    // ---------------------------------------------------------------- account

    /** BindApi: binds a WeChat account (data = its open id) to me. */
    static Object bind(Req req) {
        Store store = req.store();
        long me = req.userId();
        String openId = req.required("data");
        for (Map<String, Object> other : store.where(Store.USERS, "wechat_id", openId)) {
            if (!Store.same(other.get("id"), me)) throw ApiError.badRequest("该微信已绑定其他账号");
        }
        store.update(Store.USERS, me, Store.row("wechat_id", openId,
                "wechat_nickname", req.str("wechat_nickname", ""), "wechat_type", req.str("device_type", "wechat")));
        return ok();
    }

    /** UnbindApi: removes my WeChat binding (data, when sent, must be the bound open id). */
    static Object unbind(Req req) {
        Store store = req.store();
        long me = req.userId();
        Map<String, Object> user = store.get(Store.USERS, me);
        if (user.get("wechat_id") == null || Store.text(user.get("wechat_id")).isEmpty()) throw ApiError.badRequest("尚未绑定微信");
        String openId = req.str("data", "");
        if (!openId.isEmpty() && !Store.same(openId, user.get("wechat_id"))) throw ApiError.badRequest("绑定的微信不一致");
        store.update(Store.USERS, me, Store.row("wechat_id", null, "wechat_nickname", null));
        return ok();
    }

    /** ExtractPhoneApi: my bound phone. */
    static Object phone(Req req) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("phone", req.user().get("phone"));
        return out;
    }

    /** SendMsgApi: an SMS code for cancelling, sent to my bound phone only. */
    static Object smsCode(Req req) {
        Store store = req.store();
        String type = req.str("sms_type", "");
        if (!"delete".equals(type)) throw ApiError.badRequest("sms_type 不正确");
        Map<String, Object> user = req.user();
        String phone = req.required("phone").trim();
        if (!Store.same(phone, user.get("phone"))) throw ApiError.badRequest("请使用账号绑定的手机号");
        store.issueSmsCode(phone);
        return ok();
    }

    /** DelReasonApi: why I cancel (the ticked reasons and my own words). */
    static Object deleteReasons(Req req) {
        long me = req.userId();
        List<Object> reasons = req.list("reasons");
        String reason = req.str("reason", "").trim();
        if (reasons.isEmpty() && reason.isEmpty()) throw ApiError.badRequest("请选择或填写注销原因");
        req.store().insert(DELETE_REASONS, Store.row("user_id", me, "reasons", reasons, "reason", reason,
                "created_at", req.store().now()));
        return ok();
    }

    /** CancleAccountApi: with the SMS code of my phone, my account ends. */
    static Object cancelAccount(Req req) {
        Store store = req.store();
        long me = req.userId();
        long id = pathUser(req, "path_user_id");
        if (id != me) throw ApiError.forbidden("只能注销自己的账号");
        Map<String, Object> user = store.get(Store.USERS, me);
        if (!store.useSmsCode(Store.text(user.get("phone")), req.str("captcha"))) throw ApiError.badRequest("验证码错误");
        store.update(Store.USERS, me, Store.row("state", "deleted", "wechat_id", null, "wechat_nickname", null,
                "cancelled_at", store.now()));
        store.deleteWhere(Store.USER_FOLLOWS, "user_id", me);
        store.deleteWhere(Store.USER_FOLLOWS, "followed_id", me);
        store.logoutAll(me);
        return ok();
    }

    /** LogoutApi: ends this session. */
    static Object logout(Req req) {
        req.userId();
        req.store().logout(req.header("x-cookie-id"));
        return ok();
    }

    // ---------------------------------------------------------------- feedback

    static Object feedbackTypes(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> type : req.store().all(FEEDBACK_TYPES)) {
            out.add(Store.row("id", Store.text(type.get("id")), "value", type.get("value")));
        }
        return out;
    }

    /** FeedbackApi: content, a known type, at most 3 pictures and an optional mobile number. */
    static Object feedback(Req req) {
        Store store = req.store();
        long me = req.userId();
        String content = req.str("content", "").trim();
        if (content.isEmpty()) throw ApiError.badRequest("请填写反馈内容");
        if (content.codePointCount(0, content.length()) > FEEDBACK_MAX) throw ApiError.badRequest("反馈内容不能超过" + FEEDBACK_MAX + "个字");
        long type = req.lng("feedback_type_id", 0);
        if (store.get(FEEDBACK_TYPES, type) == null) throw ApiError.badRequest("请选择反馈类型");
        String phone = req.str("phone", "").trim();
        if (!phone.isEmpty() && !phone.matches("1[3-9]\\d{9}")) throw ApiError.badRequest("手机号格式不正确");
        List<Object> images = req.list("img_info");
        if (images.size() > FEEDBACK_IMAGES_MAX) throw ApiError.badRequest("最多上传" + FEEDBACK_IMAGES_MAX + "张图片");
        store.insert(Store.FEEDBACK, Store.row("user_id", me, "type", type, "content", content, "images", images,
                "phone", phone.isEmpty() ? null : phone, "device", req.str("device"), "os", req.str("os"),
                "created_at", store.now()));
        return ok();
    }
}
