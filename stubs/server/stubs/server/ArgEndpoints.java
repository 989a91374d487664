package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's API server (test side): the ARG game ("JalroBex") endpoints.
 *
 * <p>Tables (columns in the app's JSON names):
 * <ul>
 * <li>{@link Store#GAMES}: game_id (text, "ags_a" + a number: the id the app uses, and the id of
 * the game's public IM group), name, cover_img_url, map_id, user_id (creator), begin_timestamp,
 * end_timestamp (epoch seconds), killer_count (red players, default 1).</li>
 * <li>{@link Store#GAME_PLAYERS}: game_id, user_id, state ("alive" unless set), joined in row
 * order.</li>
 * <li>{@link Store#GAME_ROLES}: game_id, user_id, role (1 red "killer", 2 blue "detective"),
 * is_extracted_identity. A test may seed a player's role; the others are dealt when the first
 * player draws.</li>
 * <li>{@link Store#GAME_STAGES}: game_id, stage_idx, stage_type, title, content, begin_timestamp,
 * end_timestamp.</li>
 * <li>{@link Store#GAME_CLUES}: a clue is game_id, title, content, img_info (list of
 * {url, width, height, size}), place_info, stage_idx (shown once that stage has begun; none =
 * always), is_final (shown only once the game has ended); a player's verification of a clue is a
 * row with src_clue_id and user_id (never listed as a clue).</li>
 * <li>{@link Store#GAME_VOTES}: game_id, stage_idx, user_id, target_id (votes are cast on the web
 * pages; kept here for the game's state).</li>
 * <li>{@link #GAME_GROUPS}: the game's discussion groups: game_id, group_id, user_id (owner).</li>
 * </ul>
 * A {game_id} path segment may also be the bare number ("7" for "ags_a7"): the app builds some
 * paths from the last "_" segment of a group id.
 */
final class ArgEndpoints {
    /** Discussion groups of the games: game_id, group_id ("ags_b_<n>_<game number>"), user_id (owner). */
    static final String GAME_GROUPS = "game_groups";
    static final String GAME_PREFIX = "ags_a";
    static final int ROLE_KILLER = 1;
    static final int ROLE_DETECTIVE = 2;

    private ArgEndpoints() {
    }

    static void register(BackendServer server) {
        // the players list is read with GET (direct call) and with PUT (requestDelete)
        server.get("core/v1/arg/games/{game_id}/players", ArgEndpoints::players);
        server.put("core/v1/arg/games/{game_id}/players", ArgEndpoints::players);
        server.get("core/v1/arg/games/{game_id}/players/me", ArgEndpoints::drawIdentity);
        server.get("core/v1/arg/games/{game_id}/clues", ArgEndpoints::clues);
        server.post("core/v1/arg/games/{game_id}/clues", ArgEndpoints::verifyClue);
        server.post("core/v1/arg/games/{game_id}/groups", ArgEndpoints::createGroup);
        server.delete("core/v1/arg/games/{game_id}/groups/{group_id}", ArgEndpoints::deleteGroup);
    }

    // ---------------------------------------------------------------- games

    /** "7" -> "ags_a7"; an id that already has the prefix is kept. */
    static String normalizeGameId(String id) {
        if (id == null) return null;
        return id.startsWith(GAME_PREFIX) ? id : GAME_PREFIX + id;
    }

    /** The game of the {game_id} path segment; 404 when there is none. */
    static Map<String, Object> game(Req req) {
        String gameId = normalizeGameId(req.pathParam("game_id"));
        Map<String, Object> game = req.store().first(Store.GAMES, "game_id", gameId);
        if (game == null) throw ApiError.notFound("游戏不存在");
        return game;
    }

    static String gameId(Map<String, Object> game) {
        return Store.text(game.get("game_id"));
    }

    static Map<String, Object> player(Store store, Map<String, Object> game, long userId) {
        return store.first(Store.GAME_PLAYERS, "game_id", gameId(game), "user_id", userId);
    }

    /** The current user's player row; 403 when the user does not play this game. */
    static Map<String, Object> requirePlayer(Req req, Map<String, Object> game) {
        Map<String, Object> player = player(req.store(), game, req.userId());
        if (player == null) throw ApiError.forbidden("你不是本局游戏的玩家");
        return player;
    }

    static boolean hasEnded(Store store, Map<String, Object> game) {
        Long end = Store.longOrNull(game.get("end_timestamp"));
        return end != null && end > 0 && store.nowMillis() / 1000L > end;
    }

    static boolean stageBegun(Store store, Map<String, Object> game, Object stageIdx) {
        if (stageIdx == null) return true;
        Map<String, Object> stage = store.first(Store.GAME_STAGES, "game_id", gameId(game), "stage_idx", Store.longOrNull(stageIdx));
        if (stage == null) return true;
        Long begin = Store.longOrNull(stage.get("begin_timestamp"));
        return begin != null && store.nowMillis() / 1000L >= begin;
    }

    // ---------------------------------------------------------------- players and roles

    /**
     * ArgPlaterListApi: data = [PlayerListVo {user_info, role, state}] in join order. Roles are
     * secret: only the asking user's own drawn role is given, every other role is 0.
     */
    static Object players(Req req) {
        Store store = req.store();
        Map<String, Object> game = game(req);
        Long viewer = req.optionalUserId();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : store.where(Store.GAME_PLAYERS, "game_id", gameId(game))) {
            long userId = Store.longOf(p.get("user_id"));
            if (store.get(Store.USERS, userId) == null) continue;
            Map<String, Object> role = store.first(Store.GAME_ROLES, "game_id", gameId(game), "user_id", userId);
            boolean own = viewer != null && viewer == userId && role != null && Store.truthy(role.get("is_extracted_identity"));
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("user_info", Views.user(store, userId, viewer));
            vo.put("role", own ? Store.longOf(role.get("role")) : 0);
            vo.put("state", Store.text(p.get("state")) == null ? "alive" : Store.text(p.get("state")));
            out.add(vo);
        }
        return out;
    }

    /**
     * JalroBexPlayersBaseApi: the current player draws (or sees again) their role. The first draw
     * of a game deals every player's role (killer_count reds, the rest blue, shuffled with the game
     * id as seed, keeping roles a test seeded). data = {extra_player_info: {game_id, user_id, role,
     * is_extracted_identity}}.
     */
    static Object drawIdentity(Req req) {
        Store store = req.store();
        Map<String, Object> game = game(req);
        requirePlayer(req, game);
        long userId = req.userId();
        String gameId = gameId(game);
        dealRoles(store, game);
        Map<String, Object> role = store.first(Store.GAME_ROLES, "game_id", gameId, "user_id", userId);
        role.put("is_extracted_identity", true);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("game_id", gameId);
        info.put("user_id", String.valueOf(userId));
        info.put("role", Store.longOf(role.get("role")));
        info.put("is_extracted_identity", true);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("extra_player_info", info);
        return data;
    }

    /** Gives a role to every player that has none; the reds go first to fill killer_count. */
    static void dealRoles(Store store, Map<String, Object> game) {
        String gameId = gameId(game);
        Long wanted = Store.longOrNull(game.get("killer_count"));
        long killers = wanted == null ? 1 : wanted;
        long redsGiven = store.count(Store.GAME_ROLES, "game_id", gameId, "role", (long) ROLE_KILLER);
        List<Long> without = new ArrayList<>();
        for (Map<String, Object> p : store.where(Store.GAME_PLAYERS, "game_id", gameId)) {
            long userId = Store.longOf(p.get("user_id"));
            if (store.first(Store.GAME_ROLES, "game_id", gameId, "user_id", userId) == null) without.add(userId);
        }
        Collections.shuffle(without, new Random(gameId.hashCode()));
        for (Long userId : without) {
            long role = redsGiven < killers ? ROLE_KILLER : ROLE_DETECTIVE;
            if (role == ROLE_KILLER) redsGiven++;
            store.insert(Store.GAME_ROLES, Store.row("game_id", gameId, "user_id", userId, "role", role,
                    "is_extracted_identity", false));
        }
    }

    // ---------------------------------------------------------------- clues

    /**
     * ArgClueListApi (is_end: the app asks for the end-of-game list): data = [ClueListVo
     * {clue_id, game_id, title, content, created_at, img_info, place_info, is_found, state}]. Until
     * the game has ended (server clock) and the app asks for the end list, clues of stages not yet
     * begun and the final clues are left out.
     */
    static Object clues(Req req) {
        Store store = req.store();
        Map<String, Object> game = game(req);
        Long viewer = req.optionalUserId();
        boolean ended = req.bool("is_end", false) && hasEnded(store, game);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.where(Store.GAME_CLUES, "game_id", gameId(game))) {
            if (c.get("src_clue_id") != null) continue;
            if (Store.truthy(c.get("is_final")) && !ended) continue;
            if (!ended && !stageBegun(store, game, c.get("stage_idx"))) continue;
            out.add(clue(store, c, viewer));
        }
        return out;
    }

    static Map<String, Object> clue(Store store, Map<String, Object> c, Long viewer) {
        String clueId = String.valueOf(Store.longOf(c.get("id")));
        boolean found = viewer != null && store.first(Store.GAME_CLUES, "src_clue_id", clueId, "user_id", viewer) != null;
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("clue_id", clueId);
        vo.put("game_id", c.get("game_id"));
        vo.put("title", c.get("title"));
        vo.put("content", c.get("content"));
        vo.put("created_at", c.get("created_at"));
        vo.put("img_info", c.get("img_info") == null ? new ArrayList<>() : c.get("img_info"));
        vo.put("place_info", c.get("place_info"));
        vo.put("is_found", found);
        vo.put("state", found ? "found" : "not_found");
        return vo;
    }

    /**
     * JalroBexUploadClueApi (JSON: title, content, img_info, place_info, city_id, src_clue_id): a
     * player's verification of a clue of this game while it runs. It is kept as a verification of
     * the clue (the clue then counts as found for the player) and published as an article in the
     * game's group (map_id). data = the article (ArticleNewVO, place_info with its place_id).
     */
    static Object verifyClue(Req req) {
        Store store = req.store();
        Map<String, Object> game = game(req);
        requirePlayer(req, game);
        if (hasEnded(store, game)) throw ApiError.forbidden("游戏已结束");
        long userId = req.userId();
        String srcClueId = req.required("src_clue_id");
        Map<String, Object> src = store.get(Store.GAME_CLUES, Store.longOf(srcClueId));
        if (src == null || src.get("src_clue_id") != null || !Store.same(src.get("game_id"), gameId(game))) {
            throw ApiError.badRequest("线索不存在: " + srcClueId);
        }
        List<Object> images = req.list("img_info");
        if (images.isEmpty()) throw ApiError.badRequest("请至少上传1张线索图片");
        Object place = req.params().get("place_info");
        String now = store.now();
        store.insert(Store.GAME_CLUES, Store.row("game_id", gameId(game), "src_clue_id", srcClueId, "user_id", userId,
                "title", req.str("title"), "content", req.str("content"), "img_info", images, "place_info", place,
                "created_at", now));
        Map<String, Object> article = Store.row("user_id", userId, "title", req.str("title"), "content", req.str("content"),
                "img_info", images, "city_id", Store.longOrNull(req.str("city_id")), "map_id", game.get("map_id"),
                "place_info", place, "place_id", place instanceof Map ? ((Map<?, ?>) place).get("place_id") : null,
                "state", "normal", "created_at", now);
        long id = store.insert(Store.ARTICLES, article);
        return Views.article(store, store.get(Store.ARTICLES, id), userId);
    }

    // ---------------------------------------------------------------- discussion groups

    /** LaunchTalkApi: a player opens a discussion group of the game. data = {group_id}. */
    static Object createGroup(Req req) {
        Store store = req.store();
        Map<String, Object> game = game(req);
        requirePlayer(req, game);
        String gameId = gameId(game);
        long n = store.count(GAME_GROUPS, "game_id", gameId) + 1L;
        String groupId = "ags_b_" + n + "_" + gameId.substring(GAME_PREFIX.length());
        store.insert(GAME_GROUPS, Store.row("game_id", gameId, "group_id", groupId, "user_id", req.userId(),
                "created_at", store.now()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("group_id", groupId);
        return data;
    }

    /**
     * ArgDeleteGroupApi: the owner dissolves a discussion group of the game (the app then drops the
     * IM conversation). 404 for an unknown group, 403 for anyone but its owner. No data.
     */
    static Object deleteGroup(Req req) {
        Store store = req.store();
        Map<String, Object> game = game(req);
        String groupId = req.pathParam("group_id");
        Map<String, Object> group = store.first(GAME_GROUPS, "game_id", gameId(game), "group_id", groupId);
        if (group == null) throw ApiError.notFound("讨论组不存在");
        if (!Store.same(group.get("user_id"), req.userId())) throw ApiError.forbidden("只有群主可以解散讨论组");
        store.delete(GAME_GROUPS, Store.longOf(group.get("id")));
        return new LinkedHashMap<String, Object>();
    }
}
