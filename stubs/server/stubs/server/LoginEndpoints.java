package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's API server (test side): the login area's endpoints, for the methods the
 * app really sends (api-table.md).
 *
 * <p>Nonce (GetNonceApi, any method, core/v1/auth/nonce): a one-time {nonce_key, state} pair kept
 * in {@link #NONCES}; the SMS request spends a nonce_key, the WeChat login a state.
 * SMS code (GetCodeApi, POST core/v1/auth/sms_codes, phone + nonce_key): an 11-digit phone starting
 * with 1 gets a new 6-digit code ({@link Store#issueSmsCode}, which prints it); a nonce_key that
 * was not issued, or is used up, is a 400. Code check (VerifyCodeApi, POST core/v1/auth/sms_codes/verify,
 * phone + captcha): the code issued for the phone, left unused for the login that follows; else 400. Login (LoginApi, core/v1/auth/login, phone + captcha +
 * password): the code issued for the phone (used up by a right answer) or, without a code, the
 * password set earlier; a phone seen for the first time registers a user; a code with a non-empty
 * password sets that password (the app's password reset). WeChat login (WechatLoginApi, PUT
 * core/v1/auth/wechat_login): state from a nonce, openid/unionid from the sign-in service; the
 * unionid finds the user it is bound to (wechat_id) and signs them in; is_bind_phone tells whether
 * they have a phone. A WeChat account bound to nobody gets {user_id: "", is_bind_phone: false} and
 * no session: the app then signs in by phone and binds the account (BindApi).
 * Every sign-in counts the user's login_count, starts a session and answers with the response
 * headers x-cookie-id (the session) and x-fingerprint-id (the user's device fingerprint).
 * Extra info (ExtraApi, GET core/v1/users/{user_id}/extra, own account only): {login_count}.
 * Token refresh (RefreshTokenApi, POST): the session is replaced by a new one (new x-cookie-id).
 * Push registration (RegistrationApi, POST core/v1/push/registrations): the JPush registration id
 * is kept on the user (push_registration_id).
 */
final class LoginEndpoints {
    /** nonce_key, state, used (the key spent), state_used (the state spent), created_at. */
    static final String NONCES = "auth_nonces";

    static final String HEADER_COOKIE_ID = "x-cookie-id";
    static final String HEADER_FINGERPRINT_ID = "x-fingerprint-id";

    private LoginEndpoints() {
    }

    static void register(BackendServer server) {
        server.any("core/v1/auth/nonce", LoginEndpoints::nonce);
        server.post("core/v1/auth/sms_codes", LoginEndpoints::smsCode);
        server.post("core/v1/auth/sms_codes/verify", LoginEndpoints::verifyCode);
        server.any("core/v1/auth/login", LoginEndpoints::login);
        server.any("core/v1/auth/wechat_login", LoginEndpoints::wechatLogin);
        server.any("core/v1/users/{user_id}/extra", LoginEndpoints::extra);
        server.post("core/v1/auth/token/refresh", LoginEndpoints::refreshToken);
        server.post("core/v1/push/registrations", LoginEndpoints::registration);
    }

    /** GetNonceBean: {nonce_key, state}. */
    static Object nonce(Req req) {
        Store store = req.store();
        String key = random();
        String state = random();
        store.insert(NONCES, Store.row("nonce_key", key, "state", state, "used", false, "state_used", false,
                "created_at", store.now()));
        return Store.row("nonce_key", key, "state", state);
    }

    /** GetCodeApi: no data; the code goes to the phone (here: the store and the log). */
    static Object smsCode(Req req) {
        Store store = req.store();
        String phone = phone(req);
        String nonceKey = req.str("nonce_key");
        if (nonceKey != null) {
            Map<String, Object> nonce = store.first(NONCES, "nonce_key", nonceKey);
            if (nonce == null || Store.truthy(nonce.get("used"))) throw ApiError.badRequest("请求已失效，请重新获取验证码");
            store.update(NONCES, Store.longOf(nonce.get("id")), Store.row("used", true));
        }
        store.issueSmsCode(phone);
        // No data: the app reads this reply as HttpData<Void>, so data is null.
        return null;
    }

    /** VerifyCodeApi: no data; the code stays valid for the password reset's login. */
    static Object verifyCode(Req req) {
        String phone = phone(req);
        String captcha = req.str("captcha", "");
        if (captcha.isEmpty() || !captcha.equals(req.store().smsCode(phone))) throw new ApiError(400, 400002, "验证码错误");
        return null;
    }

    /** LoginBean: {user_id}, with the session headers. */
    static Object login(Req req) {
        Store store = req.store();
        String phone = phone(req);
        String captcha = req.str("captcha", "");
        String password = req.str("password", "");
        Map<String, Object> user = store.userByPhone(phone);
        if (!captcha.isEmpty()) {
            if (!store.useSmsCode(phone, captcha)) throw new ApiError(400, 400002, "验证码错误");
        } else if (password.isEmpty() || user == null || !password.equals(user.get("password"))) {
            throw new ApiError(400, 400003, "手机号或密码错误");
        }
        if (user == null) {
            long id = store.insert(Store.USERS, Store.row("phone", phone, "username", "用户" + phone.substring(7),
                    "avatar_url", null, "sex", null, "about", null, "state", "normal", "login_count", 0L,
                    "register_time", store.now(), "created_at", store.now()));
            user = store.get(Store.USERS, id);
        } else if ("deleted".equals(user.get("state"))) {
            throw new ApiError(403, 403002, "该账号已注销");
        }
        long userId = Store.longOf(user.get("id"));
        if (!captcha.isEmpty() && !password.isEmpty()) store.update(Store.USERS, userId, Store.row("password", password));
        return signIn(store, userId, Store.row("user_id", Store.text(userId)));
    }

    /** WechatLoginBean: {user_id, is_bind_phone}, with the session headers. */
    static Object wechatLogin(Req req) {
        Store store = req.store();
        String state = req.required("state");
        Map<String, Object> nonce = store.first(NONCES, "state", state);
        if (nonce == null || Store.truthy(nonce.get("state_used"))) throw ApiError.badRequest("登录已失效，请重试");
        store.update(NONCES, Store.longOf(nonce.get("id")), Store.row("state_used", true));
        String unionid = req.str("unionid");
        if (unionid == null || unionid.isEmpty()) unionid = req.required("openid");
        if (req.str("access_token", "").isEmpty()) throw ApiError.badRequest("微信授权失败");
        Map<String, Object> user = store.first(Store.USERS, "wechat_id", unionid);
        if (user == null) {
            return Store.row("user_id", "", "is_bind_phone", false);
        } else if ("deleted".equals(user.get("state"))) {
            throw new ApiError(403, 403002, "该账号已注销");
        }
        long userId = Store.longOf(user.get("id"));
        String phone = Store.text(user.get("phone"));
        return signIn(store, userId, Store.row("user_id", Store.text(userId),
                "is_bind_phone", phone != null && !phone.isEmpty()));
    }

    /** ExtraResponse: {login_count} (1 on the first sign-in). */
    static Object extra(Req req) {
        Store store = req.store();
        long userId = req.userId();
        String asked = req.pathParam("user_id");
        if (asked != null && !asked.equals(Store.text(userId)) && !"me".equals(asked)) {
            throw ApiError.forbidden("只能查看自己的信息");
        }
        Map<String, Object> user = store.require(Store.USERS, userId);
        return Store.row("login_count", Store.longOf(user.get("login_count")));
    }

    /** RefreshTokenResponse (no data): a new session replaces the request's. */
    static Object refreshToken(Req req) {
        Store store = req.store();
        long userId = req.userId();
        store.logout(req.header(HEADER_COOKIE_ID));
        return Reply.ok(new LinkedHashMap<>())
                .header(HEADER_COOKIE_ID, store.login(userId))
                .header(HEADER_FINGERPRINT_ID, fingerprint(store, userId));
    }

    /** RegistrationResponse (no data). */
    static Object registration(Req req) {
        Store store = req.store();
        long userId = req.userId();
        String registrationId = req.str("registration_id", "");
        store.update(Store.USERS, userId, Store.row("push_registration_id", registrationId));
        return new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- helpers

    /** Counts the sign-in, starts a session and sends its headers with the reply data. */
    private static Reply signIn(Store store, long userId, Map<String, Object> data) {
        Map<String, Object> user = store.require(Store.USERS, userId);
        store.update(Store.USERS, userId, Store.row("login_count", Store.longOf(user.get("login_count")) + 1,
                "last_login_at", store.now()));
        return Reply.ok(data)
                .header(HEADER_COOKIE_ID, store.login(userId))
                .header(HEADER_FINGERPRINT_ID, fingerprint(store, userId));
    }

    /** The user's fingerprint id, made on first use. */
    private static String fingerprint(Store store, long userId) {
        Map<String, Object> user = store.require(Store.USERS, userId);
        String id = Store.text(user.get("fingerprint_id"));
        if (id == null || id.isEmpty()) {
            id = random();
            store.update(Store.USERS, userId, Store.row("fingerprint_id", id));
        }
        return id;
    }

    /** The request's phone: 11 digits starting with 1, else a 400. */
    private static String phone(Req req) {
        String phone = req.str("phone", "").trim();
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, 400001, "请输入正确的手机号");
        return phone;
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
