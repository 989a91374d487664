package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server (test side): the share area's endpoints, the web pages the app
 * opens, and the city list.
 *
 * <p>Shares. The app reports each share with the way it went out ("share_method": 1 WeChat,
 * 2 Moments, 3 copied link, 4 share picture; optional, anything else is a 400):
 * POST core/v1/{maps,places,articles,users,invites,activities}/{id}/share record a row in
 * {@link #SHARES} (user_id when signed in, kind, target_id, share_method) and count it on the
 * map's / article's "share_count"; the shared thing must exist (404). An invitation into a group
 * is asked for with PUT core/v1/maps/{map_id}/share by a signed-in member or the owner (else 403):
 * it becomes a row of {@link #INVITES} and the reply is {"invite_id"}. A group's card opened from
 * an invitation link carries that invite id.
 *
 * <p>Share links, the same text a share card's QR code holds (the app's share_qcode strings, read
 * back by app.qcode.QCodeDecoder): GET share/map/{map_id}[?invite_id=..&from=..],
 * share/place/{place_id}[?map_id=..], share/user/{user_id}, share/article/{article_id} answer a
 * plain HTML page naming what was shared.
 *
 * <p>Web pages the app opens in its web view (plain HTML; a page's calls into the app go through
 * window.jsBridge.callNative(json), which tests make as the page would): h5/activity/list and
 * h5/activity/{id} (rows of {@link #ACTIVITIES}: title, content, img_url), and the ARG game pages
 * arg/intro/{game_id}, arg/vote/{game_id}?stage=, arg/votingResults/{game_id}?stage=,
 * arg/result/{game_id} (from the game tables, see ArgEndpoints).
 *
 * <p>Cities (CitysApi, core/v1/cities; the app sends it with PUT, GET is answered too): the
 * {@link Store#CITIES} rows of the asked district_level; when the app names the city it is in
 * ("city", with or without the trailing 市), that city alone is is_recommend (none when the city is
 * not served), else the stored is_recommend flags stand.
 */
final class ShareEndpoints {
    /** Shares reported: user_id (null when not signed in), kind, target_id, share_method, created_at. */
    static final String SHARES = "shares";
    /** Invitations into a group: id (the invite_id), map_id, user_id (who invites), created_at. */
    static final String INVITES = "map_invites";
    /** Activities shown on the activity web pages: id, title, content, img_url. */
    static final String ACTIVITIES = "activities";

    private static final String HTML = "text/html; charset=utf-8";

    private ShareEndpoints() {
    }

    static void register(BackendServer server) {
        server.put("core/v1/maps/{map_id}/share", ShareEndpoints::invite);
        server.post("core/v1/maps/{map_id}/share", req -> share(req, "map", Store.MAPS, "map_id", true));
        server.post("core/v1/places/{place_id}/share", req -> share(req, "place", Store.PLACES, "place_id", false));
        server.post("core/v1/articles/{article_id}/share", req -> share(req, "article", Store.ARTICLES, "article_id", true));
        server.post("core/v1/users/{user_id}/share", req -> share(req, "user", Store.USERS, "user_id", false));
        server.post("core/v1/invites/{invite_id}/share", req -> share(req, "invite", INVITES, "invite_id", false));
        server.post("core/v1/activities/{activity_id}/share", req -> share(req, "activity", ACTIVITIES, "activity_id", false));

        server.get("share/map/{map_id}", ShareEndpoints::mapPage);
        server.get("share/place/{place_id}", ShareEndpoints::placePage);
        server.get("share/user/{user_id}", ShareEndpoints::userPage);
        server.get("share/article/{article_id}", ShareEndpoints::articlePage);

        server.get("h5/activity/list", ShareEndpoints::activityList);
        server.get("h5/activity/{activity_id}", ShareEndpoints::activityPage);
        server.get("arg/intro/{game_id}", ShareEndpoints::gameIntro);
        server.get("arg/vote/{game_id}", ShareEndpoints::votePage);
        server.get("arg/votingResults/{game_id}", ShareEndpoints::voteResults);
        server.get("arg/result/{game_id}", ShareEndpoints::gameResult);

        server.put("core/v1/cities", ShareEndpoints::cities);
        server.get("core/v1/cities", ShareEndpoints::cities);
    }

    // ---------------------------------------------------------------- shares

    /** The row a {name} path segment names; 404 when the id is no number or no row has it. */
    static Map<String, Object> target(Req req, String table, String param, String what) {
        Long id = Store.longOrNull(req.pathParam(param));
        Map<String, Object> row = id == null ? null : req.store().get(table, id);
        if (row == null) throw ApiError.notFound(what + "不存在");
        return row;
    }

    /** The share_method sent, or null; 400 when it is no ShareMethod index. */
    static Long shareMethod(Req req) {
        if (!req.has("share_method")) return null;
        long method = req.lng("share_method");
        if (method < 1 || method > 4) throw ApiError.badRequest("share_method 无效: " + method);
        return method;
    }

    static Object share(Req req, String kind, String table, String param, boolean counted) {
        Store store = req.store();
        Map<String, Object> row = target(req, table, param, "分享的内容");
        Long method = shareMethod(req);
        record(store, req.optionalUserId(), kind, row.get("id"), method);
        if (counted) {
            store.update(table, Store.longOf(row.get("id")),
                    Store.row("share_count", Store.longOf(row.get("share_count")) + 1));
        }
        return null;
    }

    static void record(Store store, Long userId, String kind, Object targetId, Long method) {
        store.insert(SHARES, Store.row("user_id", userId, "kind", kind, "target_id", Store.longOf(targetId),
                "share_method", method, "created_at", store.now()));
    }

    /** PUT core/v1/maps/{map_id}/share: an invitation into a group the user may see (public, or theirs); data = {invite_id}. */
    static Object invite(Req req) {
        Store store = req.store();
        long userId = req.userId();
        Map<String, Object> map = target(req, Store.MAPS, "map_id", "小组");
        long mapId = Store.longOf(map.get("id"));
        if (!MapEndpoints.canSee(store, map, userId)) throw ApiError.forbidden("只有小组成员可以邀请好友");
        Long method = shareMethod(req);
        long inviteId = store.insert(INVITES, Store.row("map_id", mapId, "user_id", userId, "created_at", store.now()));
        if (method != null) record(store, userId, "map", mapId, method);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("invite_id", Store.text(inviteId));
        return data;
    }

    // ---------------------------------------------------------------- share link pages

    static Object mapPage(Req req) {
        Map<String, Object> map = req.store().get(Store.MAPS, Store.longOf(req.pathParam("map_id")));
        if (map == null) return missing("小组不存在");
        StringBuilder body = new StringBuilder();
        String from = req.str("from");
        if (req.has("invite_id") && from != null) {
            body.append("<p class=\"invite\">").append(esc(from)).append(" 邀请你加入小组</p>");
        }
        body.append("<h1>").append(esc(first(map, "title", "name"))).append("</h1>");
        body.append("<p>").append(esc(first(map, "introduction", "about"))).append("</p>");
        return page(first(map, "title", "name"), body.toString());
    }

    static Object placePage(Req req) {
        Map<String, Object> place = req.store().get(Store.PLACES, Store.longOf(req.pathParam("place_id")));
        if (place == null) return missing("地点不存在");
        String name = first(place, "place_name", "name");
        return page(name, "<h1>" + esc(name) + "</h1><p>" + esc(first(place, "full_place_name", "address")) + "</p>");
    }

    static Object userPage(Req req) {
        Map<String, Object> user = req.store().get(Store.USERS, Store.longOf(req.pathParam("user_id")));
        if (user == null || "deleted".equals(user.get("state"))) return missing("用户不存在");
        String name = first(user, "username");
        return page(name + "的个人主页", "<h1>" + esc(name) + "</h1><p>" + esc(first(user, "about")) + "</p>");
    }

    static Object articlePage(Req req) {
        Map<String, Object> article = req.store().get(Store.ARTICLES, Store.longOf(req.pathParam("article_id")));
        if (article == null || !Views.isPublic(article)) return missing("动态不存在");
        String title = first(article, "title");
        return page(title.isEmpty() ? "动态" : title,
                "<h1>" + esc(title) + "</h1><p>" + esc(first(article, "content")) + "</p>");
    }

    // ---------------------------------------------------------------- activity pages

    static Object activityList(Req req) {
        StringBuilder body = new StringBuilder("<h1>活动</h1><ul class=\"activities\">");
        for (Map<String, Object> row : req.store().all(ACTIVITIES)) {
            String id = Store.text(row.get("id"));
            body.append("<li><a href=\"").append(esc(id)).append("\" data-activity-id=\"").append(esc(id)).append("\">")
                    .append(esc(first(row, "title"))).append("</a></li>");
        }
        body.append("</ul>");
        return page("活动", body.toString());
    }

    static Object activityPage(Req req) {
        Map<String, Object> row = req.store().get(ACTIVITIES, Store.longOf(req.pathParam("activity_id")));
        if (row == null) return missing("活动不存在");
        String title = first(row, "title");
        return page(title, "<h1>" + esc(title) + "</h1><p>" + esc(first(row, "content")) + "</p>");
    }

    // ---------------------------------------------------------------- ARG game pages

    static Map<String, Object> gameOrNull(Req req) {
        String gameId = ArgEndpoints.normalizeGameId(req.pathParam("game_id"));
        return req.store().first(Store.GAMES, "game_id", gameId);
    }

    static String playerName(Store store, Object userId) {
        Map<String, Object> user = store.get(Store.USERS, Store.longOf(userId));
        return user == null ? Store.text(userId) : first(user, "username");
    }

    static Object gameIntro(Req req) {
        Map<String, Object> game = gameOrNull(req);
        if (game == null) return missing("游戏不存在");
        Store store = req.store();
        String gameId = Store.text(game.get("game_id"));
        StringBuilder body = new StringBuilder("<h1>").append(esc(first(game, "name"))).append("</h1>");
        String cover = first(game, "cover_img_url");
        if (!cover.isEmpty()) body.append("<img src=\"").append(esc(cover)).append("\">");
        body.append("<p class=\"players\">").append(store.count(Store.GAME_PLAYERS, "game_id", gameId)).append(" 人已加入</p>");
        body.append("<ol class=\"stages\">");
        for (Map<String, Object> stage : store.where(Store.GAME_STAGES, "game_id", gameId)) {
            body.append("<li>").append(esc(first(stage, "title"))).append("</li>");
        }
        body.append("</ol>");
        return page(first(game, "name"), body.toString());
    }

    static Object votePage(Req req) {
        Map<String, Object> game = gameOrNull(req);
        if (game == null) return missing("游戏不存在");
        Store store = req.store();
        String gameId = Store.text(game.get("game_id"));
        Long stage = Store.longOrNull(req.str("stage"));
        Map<String, Object> stageRow = stage == null ? null : store.first(Store.GAME_STAGES, "game_id", gameId, "stage_idx", stage);
        StringBuilder body = new StringBuilder("<h1>投票</h1>");
        if (stageRow != null) {
            body.append("<h2>").append(esc(first(stageRow, "title"))).append("</h2><p>")
                    .append(esc(first(stageRow, "content"))).append("</p>");
        }
        body.append("<ul class=\"candidates\">");
        for (Map<String, Object> player : store.where(Store.GAME_PLAYERS, "game_id", gameId)) {
            String state = first(player, "state");
            if (!state.isEmpty() && !"alive".equals(state)) continue;
            body.append("<li data-user-id=\"").append(esc(Store.text(player.get("user_id")))).append("\">")
                    .append(esc(playerName(store, player.get("user_id")))).append("</li>");
        }
        body.append("</ul>");
        return page("投票", body.toString());
    }

    static Object voteResults(Req req) {
        Map<String, Object> game = gameOrNull(req);
        if (game == null) return missing("游戏不存在");
        Store store = req.store();
        String gameId = Store.text(game.get("game_id"));
        Long stage = Store.longOrNull(req.str("stage"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> vote : store.where(Store.GAME_VOTES, "game_id", gameId)) {
            if (stage != null && !Store.same(vote.get("stage_idx"), stage)) continue;
            counts.merge(Store.text(vote.get("target_id")), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        StringBuilder body = new StringBuilder("<h1>投票结果</h1><ol class=\"results\">");
        for (Map.Entry<String, Integer> e : sorted) {
            body.append("<li data-user-id=\"").append(esc(e.getKey())).append("\">")
                    .append(esc(playerName(store, e.getKey()))).append("：").append(e.getValue()).append(" 票</li>");
        }
        body.append("</ol>");
        return page("投票结果", body.toString());
    }

    static Object gameResult(Req req) {
        Map<String, Object> game = gameOrNull(req);
        if (game == null) return missing("游戏不存在");
        Store store = req.store();
        String gameId = Store.text(game.get("game_id"));
        StringBuilder body = new StringBuilder("<h1>").append(esc(first(game, "name"))).append(" 结果</h1><ul class=\"players\">");
        for (Map<String, Object> player : store.where(Store.GAME_PLAYERS, "game_id", gameId)) {
            Map<String, Object> role = store.first(Store.GAME_ROLES, "game_id", gameId, "user_id", player.get("user_id"));
            long roleId = role == null ? 0 : Store.longOf(role.get("role"));
            String side = roleId == ArgEndpoints.ROLE_KILLER ? "红方" : roleId == ArgEndpoints.ROLE_DETECTIVE ? "蓝方" : "未抽取身份";
            body.append("<li data-user-id=\"").append(esc(Store.text(player.get("user_id")))).append("\">")
                    .append(esc(playerName(store, player.get("user_id")))).append("：").append(side).append("</li>");
        }
        body.append("</ul>");
        return page("游戏结果", body.toString());
    }

    // ---------------------------------------------------------------- cities

    static Object cities(Req req) {
        String level = req.str("district_level");
        String city = req.str("city");
        String wanted = city == null || city.trim().isEmpty() ? null : bareCity(city);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> row : req.store().all(Store.CITIES)) {
            if (level != null && row.get("district_level") != null && !level.equals(Store.text(row.get("district_level")))) {
                continue;
            }
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("id", Store.longOf(row.get("id")));
            vo.put("name", row.get("name"));
            vo.put("province", row.get("province"));
            vo.put("district_level", row.get("district_level"));
            boolean recommend = wanted == null
                    ? Store.truthy(row.get("is_recommend"))
                    : !wanted.isEmpty() && wanted.equals(bareCity(Store.text(row.get("name"))));
            vo.put("is_recommend", recommend);
            data.add(vo);
        }
        return data;
    }

    /** A city's name without the trailing 市 ("杭州市" and "杭州" are the same city). */
    static String bareCity(String name) {
        String s = name == null ? "" : name.trim();
        return s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
    }

    // ---------------------------------------------------------------- HTML

    /** The first of the columns that holds a value, as text; "" when none does. */
    static String first(Map<String, Object> row, String... columns) {
        for (String c : columns) {
            Object v = row.get(c);
            if (v != null && !Store.text(v).isEmpty()) return Store.text(v);
        }
        return "";
    }

    static String esc(String s) {
        if (s == null) return "";
        StringBuilder out = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '&': out.append("&amp;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    static Reply page(String title, String body) {
        return Reply.text(HTML, "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>");
    }

    static Reply missing(String message) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(message)
                + "</title></head><body><p>" + esc(message) + "</p></body></html>";
        return Reply.bytes(404, HTML, html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
