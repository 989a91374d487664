package stubs.server;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.google.gson.JsonParser;

/**
 * Stand-in for the app's API server (test side): the post area's endpoints: picture upload, posting
 * an article, and the place (POI) search of the place picker. Every path is the app's
 * (api-table.md), answered for the method the app really sends.
 *
 * <p>Upload (used by every screen that uploads pictures: posts, avatar, group cover, feedback, game
 * clues): UploadSignApi (any method, core/v1/upload/sign, key_type, mime_type "image") hands out a
 * storage host (this server's {@code oss}), a key folder ({@code <key_type>/<user id>}) and a
 * signature, kept in {@link #UPLOAD_SIGNS} (signature, key, user_id, expires_at in ms) for an hour.
 * UploadImgApi then posts the picture as multipart to that host (POST oss: key = folder + "/" + a
 * file name, signature, file); the bytes are kept in the Store (its files) and listed in
 * {@link #UPLOADS} (object_key, stored_name, content_type, user_id, created_at), so GET
 * {@code oss/<key>} serves them back: the picture's URL is host + "/" + key, as the app writes it
 * into the article. A wrong or expired signature, a key outside the signed folder, or no file: 403
 * / 400 as a storage service refuses.
 *
 * <p>Posting: PostArticlesV2Api (POST core/v2/articles, JSON: title, content, emoji_items, img_info,
 * topic_ids [{id, value}], place_info, map_id, place_id, city_id) adds a {@link Store#ARTICLES} row
 * (user_id, title, content, img_info [{url, width, height, size}], emoji_items, city_id, map_id,
 * place_id, state "normal", share_count, created_at, updated_at) and its {@link Store#ARTICLE_TOPICS}
 * rows, so it shows in the feeds (Views.article) and on the place page (the articles with its
 * place_id). The place is place_id, else place_info (by its place_id, else by name and
 * coordinates); in a group (map_id, members only) the group's {@link Store#PLACES} row of that spot
 * is used, added to the group if it has none; outside groups a place_info spot is its row that
 * belongs to no group, added when there is none. A topic is found by id, else by name, else
 * created. The reply is the new article (ArticleNewVO).
 *
 * <p>Place search: PoiSearchApi (GET core/v1/pois: keyword, city, latitude, longitude, radius in
 * metres) lists the known spots (one per name and coordinates; not those of private groups the
 * asker is not in) whose name, full name, address or district holds the keyword, in the city
 * (places without a city kept), within the radius of the point; nearest first when a point is
 * given. [PlaceInfoVO] + total.
 */
final class PostEndpoints {
    /** signature, key (the folder), user_id, key_type, expires_at (ms). */
    static final String UPLOAD_SIGNS = "upload_signs";
    /** object_key, stored_name (the Store's file), content_type, user_id, created_at. */
    static final String UPLOADS = "uploads";

    static final Set<String> KEY_TYPES = new HashSet<>(Arrays.asList("articles", "user_avatar", "map_cover", "arg", "feedback"));
    static final long SIGN_LIFETIME_MS = 60 * 60 * 1000L;
    static final int MAX_IMAGES = 9;
    /** The nearby radius when a point comes without one, in metres. */
    static final int DEFAULT_RADIUS = 3000;

    private PostEndpoints() {
    }

    static void register(BackendServer server) {
        server.any("core/v1/upload/sign", PostEndpoints::uploadSign);
        server.post("oss", PostEndpoints::upload);
        for (String pattern : new String[]{"oss/{a}/{b}", "oss/{a}/{b}/{c}", "oss/{a}/{b}/{c}/{d}", "oss/{a}/{b}/{c}/{d}/{e}"}) {
            server.get(pattern, PostEndpoints::uploaded);
        }
        server.post("core/v2/articles", PostEndpoints::postArticle);
        server.get("core/v1/pois", PostEndpoints::searchPois);
    }

    // ---------------------------------------------------------------- upload

    /** UploadSignApi: {host, key, acl, ak, callback, policy, signature, success_action_status}. */
    static Object uploadSign(Req req) {
        Store store = req.store();
        long userId = req.userId();
        String keyType = req.required("key_type").trim();
        if (!KEY_TYPES.contains(keyType)) throw ApiError.badRequest("不支持的上传类型: " + keyType);
        String mimeType = req.str("mime_type", "image").trim();
        if (!"image".equals(mimeType)) throw ApiError.badRequest("只能上传图片");
        String folder = keyType + "/" + userId;
        long expiresAt = store.nowMillis() + SIGN_LIFETIME_MS;
        String signature = UUID.randomUUID().toString().replace("-", "");
        store.insert(UPLOAD_SIGNS, Store.row("signature", signature, "key", folder, "user_id", userId,
                "key_type", keyType, "expires_at", expiresAt));
        String policyJson = "{\"expiration\":\"" + Instant.ofEpochMilli(expiresAt) + "\",\"key\":\"" + folder + "\"}";
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("host", store.fileUrl("/oss"));
        out.put("key", folder);
        out.put("acl", "public-read");
        out.put("ak", "stub-access-key");
        out.put("callback", "");
        out.put("policy", Base64.getEncoder().encodeToString(policyJson.getBytes(StandardCharsets.UTF_8)));
        out.put("signature", signature);
        out.put("success_action_status", "200");
        return out;
    }

    /** UploadImgApi (multipart to the signed host): keeps the file under its key; data = {key, url}. */
    static Object upload(Req req) {
        Store store = req.store();
        String signature = req.str("signature");
        Map<String, Object> sign = signature == null ? null : store.first(UPLOAD_SIGNS, "signature", signature);
        if (sign == null || Store.longOf(sign.get("expires_at")) < store.nowMillis()) {
            throw ApiError.forbidden("上传签名无效或已过期");
        }
        String key = req.required("key").trim();
        String folder = Store.text(sign.get("key")) + "/";
        String name = key.startsWith(folder) ? key.substring(folder.length()) : "";
        if (name.isEmpty() || name.contains("/") || name.equals("..")) throw ApiError.forbidden("key 不在签名的目录下");
        Req.Upload file = req.file("file");
        if (file == null || file.bytes.length == 0) throw ApiError.badRequest("缺少文件");
        String contentType = file.contentType != null && !file.contentType.isEmpty() ? file.contentType : contentTypeOf(name);
        String storedUrl = store.saveFile(name, contentType, file.bytes);
        String storedName = storedUrl.substring(storedUrl.lastIndexOf("files/") + "files/".length());
        store.deleteWhere(UPLOADS, "object_key", key);
        store.insert(UPLOADS, Store.row("object_key", key, "stored_name", storedName, "content_type", contentType,
                "user_id", sign.get("user_id"), "created_at", store.now()));
        return Store.row("key", key, "url", store.fileUrl("/oss/" + key));
    }

    /** GET oss/<key>: the uploaded bytes. */
    static Object uploaded(Req req) {
        Store store = req.store();
        String key = req.path().replaceFirst("^oss/", "");
        Map<String, Object> row = store.first(UPLOADS, "object_key", key);
        Store.StoredFile file = row == null ? null : store.file(Store.text(row.get("stored_name")));
        if (file == null) throw ApiError.notFound("文件不存在");
        return Reply.bytes(200, file.contentType, file.bytes);
    }

    private static String contentTypeOf(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        return "image/jpeg";
    }

    // ---------------------------------------------------------------- post an article

    /** PostArticlesV2Api: stores the article; data = the new article (ArticleNewVO). */
    @SuppressWarnings("unchecked")
    static Object postArticle(Req req) {
        Store store = req.store();
        long userId = req.userId();
        String title = req.str("title", "").trim();
        String content = req.str("content", "").trim();
        List<Map<String, Object>> images = new ArrayList<>();
        for (Object item : req.list("img_info")) {
            Map<String, Object> image = new LinkedHashMap<>();
            if (item instanceof Map) {
                Map<String, Object> m = (Map<String, Object>) item;
                image.put("url", Store.text(m.get("url")));
                image.put("width", Store.longOf(m.get("width")));
                image.put("height", Store.longOf(m.get("height")));
                image.put("size", Store.longOf(m.get("size")));
            } else if (item != null) {
                image.put("url", Store.text(item));
            }
            if (image.get("url") == null || Store.text(image.get("url")).isEmpty()) throw ApiError.badRequest("图片缺少 url");
            images.add(image);
        }
        if (content.isEmpty() && images.isEmpty()) throw ApiError.badRequest("内容不能为空");
        if (images.size() > MAX_IMAGES) throw ApiError.badRequest("最多上传" + MAX_IMAGES + "张图片");

        Map<String, Object> map = null;
        if (req.has("map_id")) {
            map = store.get(Store.MAPS, req.lng("map_id"));
            if (map == null) throw ApiError.notFound("小组不存在");
            if (!MapEndpoints.isMember(store, map, userId)) throw ApiError.forbidden("只有小组成员可以在小组里发布");
        }
        Long placeId = placeOf(req, store, userId, map);
        Long cityId = req.has("city_id") ? req.lng("city_id") : null;

        List<String> emojis = new ArrayList<>();
        for (Object e : req.list("emoji_items")) {
            if (e != null && !Store.text(e).isEmpty()) emojis.add(Store.text(e));
        }
        String now = store.now();
        Map<String, Object> row = Store.row("user_id", userId, "title", title, "content", content,
                "img_info", images, "emoji_items", emojis, "city_id", cityId,
                "map_id", map == null ? null : Store.longOf(map.get("id")), "place_id", placeId,
                "state", "normal", "share_count", 0L, "created_at", now, "updated_at", now);
        long articleId = store.insert(Store.ARTICLES, row);
        for (long topicId : topicsOf(req, store, now)) {
            store.link(Store.ARTICLE_TOPICS, "article_id", articleId, "topic_id", topicId);
        }
        return CommentEndpoints.articleDetail(store, store.get(Store.ARTICLES, articleId), userId);
    }

    /**
     * The place row of the article (see the class comment), or null when none is given. A place
     * must have a name and coordinates. place_id is taken as it is unless the article goes into a
     * group; a place_info spot becomes the group's row of it, or, outside groups, the row of it
     * that belongs to no group (so a private group's row does not hide the post on the place page).
     */
    @SuppressWarnings("unchecked")
    private static Long placeOf(Req req, Store store, long userId, Map<String, Object> map) {
        Object mapId = map == null ? null : Store.longOf(map.get("id"));
        Map<String, Object> spot = null;
        if (req.has("place_id")) {
            spot = store.get(Store.PLACES, req.lng("place_id"));
            if (spot == null) throw ApiError.notFound("地点不存在");
            if (map == null) return Store.longOf(spot.get("id"));
        }
        Object rawInfo = req.params().get("place_info");
        if (rawInfo instanceof String && ((String) rawInfo).trim().startsWith("{")) {
            rawInfo = BackendServer.plain(JsonParser.parseString((String) rawInfo));
        }
        Map<String, Object> info = rawInfo instanceof Map ? (Map<String, Object>) rawInfo : null;
        if (spot == null && info != null) {
            Long infoId = Store.longOrNull(info.get("place_id"));
            spot = infoId == null ? null : store.get(Store.PLACES, infoId);
            if (spot == null) spot = info;
        }
        if (spot == null) return null;
        String name = placeName(spot);
        String lat = Store.text(spot.get("latitude"));
        String lon = Store.text(spot.get("longitude"));
        if (name == null || name.trim().isEmpty() || !isNumber(lat) || !isNumber(lon)) {
            throw ApiError.badRequest("地点需要名称和经纬度");
        }
        if (spot != info && Store.same(spot.get("map_id"), mapId)) return Store.longOf(spot.get("id"));
        Map<String, Object> own = sameSpot(store, name, lat, lon, mapId);
        if (own != null) return Store.longOf(own.get("id"));
        return store.insert(Store.PLACES, newPlace(spot, name, lat, lon, mapId, userId, store.now()));
    }

    private static Map<String, Object> newPlace(Map<String, Object> from, String name, String lat, String lon,
                                                Object mapId, long userId, String now) {
        return Store.row("map_id", mapId, "user_id", userId, "place_name", name,
                "full_place_name", from.get("full_place_name"), "latitude", lat, "longitude", lon,
                "province", from.get("province"), "city", from.get("city"), "district", from.get("district"),
                "address", from.get("address"), "is_recommend", false, "created_at", now);
    }

    /** The place row with this name and coordinates in the group mapId (null: in no group), or null. */
    private static Map<String, Object> sameSpot(Store store, String name, String lat, String lon, Object mapId) {
        for (Map<String, Object> p : store.all(Store.PLACES)) {
            if (!Store.same(p.get("map_id"), mapId)) continue;
            if (Store.same(placeName(p), name) && Store.same(p.get("latitude"), lat) && Store.same(p.get("longitude"), lon)) {
                return p;
            }
        }
        return null;
    }

    /** The topics of topic_ids: by id, else by name (created when unknown); each once. */
    @SuppressWarnings("unchecked")
    private static List<Long> topicsOf(Req req, Store store, String now) {
        List<Long> ids = new ArrayList<>();
        for (Object item : req.list("topic_ids")) {
            Object id = item instanceof Map ? ((Map<String, Object>) item).get("id") : item;
            Object value = item instanceof Map ? ((Map<String, Object>) item).get("value") : null;
            Map<String, Object> topic = null;
            Long topicId = Store.longOrNull(id);
            if (topicId != null && topicId > 0) topic = store.get(Store.TOPICS, topicId);
            String name = value == null ? null : Store.text(value).trim();
            if (topic == null && name != null && !name.isEmpty()) {
                topic = store.first(Store.TOPICS, "name", name);
                if (topic == null) {
                    long created = store.insert(Store.TOPICS, Store.row("name", name, "is_recommend", false, "created_at", now));
                    topic = store.get(Store.TOPICS, created);
                }
            }
            if (topic == null) throw ApiError.badRequest("话题不存在: " + id);
            long found = Store.longOf(topic.get("id"));
            if (!ids.contains(found)) ids.add(found);
        }
        return ids;
    }

    // ---------------------------------------------------------------- place search

    /** PoiSearchApi: [PlaceInfoVO] + total. */
    static Object searchPois(Req req) {
        Store store = req.store();
        Long viewer = req.optionalUserId();
        String needle = req.str("keyword", "").trim().toLowerCase(Locale.ROOT);
        String city = req.str("city", "").trim();
        Double lat = doubleOrNull(req.str("latitude"));
        Double lon = doubleOrNull(req.str("longitude"));
        boolean near = lat != null && lon != null;
        long radius = req.lng("radius", DEFAULT_RADIUS);
        List<Map<String, Object>> found = new ArrayList<>();
        Map<Map<String, Object>, Double> distances = new IdentityHashMap<>();
        for (Map<String, Object> p : store.all(Store.PLACES)) {
            Map<String, Object> map = p.get("map_id") == null ? null : store.get(Store.MAPS, Store.longOf(p.get("map_id")));
            if (map != null && !MapEndpoints.canSee(store, map, viewer)) continue;
            if (!needle.isEmpty() && !contains(placeName(p), needle) && !contains(p.get("full_place_name"), needle)
                    && !contains(p.get("address"), needle) && !contains(p.get("district"), needle)) continue;
            if (!city.isEmpty() && p.get("city") != null && !Store.text(p.get("city")).trim().isEmpty()
                    && !Store.text(p.get("city")).contains(city) && !city.contains(Store.text(p.get("city")))) continue;
            Double pLat = doubleOrNull(Store.text(p.get("latitude")));
            Double pLon = doubleOrNull(Store.text(p.get("longitude")));
            if (pLat == null || pLon == null) continue;
            if (near) {
                double d = distanceMetres(lat, lon, pLat, pLon);
                if (radius > 0 && d > radius) continue;
                distances.put(p, d);
            }
            if (sameSpotListed(found, p)) continue;
            found.add(p);
        }
        if (near) {
            found.sort(Comparator.comparingDouble(distances::get));
        } else {
            found.sort(Comparator.comparing((Map<String, Object> p) -> Store.text(placeName(p)))
                    .thenComparing(p -> Store.longOf(p.get("id"))));
        }
        return Page.of(found, req).map(MapEndpoints::placeInfo).reply();
    }

    private static boolean sameSpotListed(List<Map<String, Object>> listed, Map<String, Object> p) {
        for (Map<String, Object> q : listed) {
            if (Store.same(placeName(q), placeName(p)) && Store.same(q.get("latitude"), p.get("latitude"))
                    && Store.same(q.get("longitude"), p.get("longitude"))) return true;
        }
        return false;
    }

    /** Great-circle distance in metres. */
    static double distanceMetres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String placeName(Map<String, Object> p) {
        return Store.text(p.get("place_name") != null ? p.get("place_name") : p.get("name"));
    }

    private static boolean contains(Object value, String needle) {
        return value != null && Store.text(value).toLowerCase(Locale.ROOT).contains(needle);
    }

    private static boolean isNumber(String s) {
        return doubleOrNull(s) != null;
    }

    private static Double doubleOrNull(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
