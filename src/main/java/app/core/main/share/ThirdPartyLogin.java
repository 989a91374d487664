/*
 * Starts a WeChat sign-in through UMShareAPI.getPlatformInfo and turns the SDK's key-value result
 * into an AuthData handed to a LoginListener. The SDK's start, completion, error and cancel
 * callbacks each map to one listener method, passing along the SharePlatform the caller gave.
 * media translates a SharePlatform to the SDK constant for checks such as whether the app is
 * installed, while login always asks for the WeChat account.
 */
package app.core.main.share;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.Map;

import app.mobile.client.share.SharePlatform;

/**
 * Signing in with a third-party account (WeChat) through the social SDK, which hands back the
 * account the user authorized.
 */
public final class ThirdPartyLogin {

    /**
     * Only static members; never instantiated.
     */
    private ThirdPartyLogin() {
    }

    /** The account a platform authorized. */
    public static class AuthData implements Serializable {

        /**
         * Final and set once, so an AuthData does not change after from builds it; being
         * Serializable, it can be put in a Bundle.
         */
        private final String openid;
        private final String unionid;
        private final String accessToken;
        private final String nickname;

        public AuthData(String openid, String unionid, String accessToken, String nickname) {
            this.openid = openid;
            this.unionid = unionid;
            this.accessToken = accessToken;
            this.nickname = nickname;
        }

        static AuthData from(Map<String, String> data) {
            // Both ids fall back to "uid": a map holding only uid=u1 gives openid and unionid both
            // "u1".
            String openid = first(data, "openid", "uid");
            String unionid = first(data, "unionid", "uid");
            return new AuthData(openid, unionid, first(data, "accessToken", "access_token"),
                    first(data, "name", "screen_name"));
        }

        /**
         * Returns the value of the first key whose value is present and non-empty, so "" counts as
         * missing; returns null when no key qualifies.
         */
        private static String first(Map<String, String> data, String... keys) {
            for (String key : keys) {
                String value = data.get(key);
                if (value != null && !value.isEmpty()) {
                    return value;
                }
            }
            return null;
        }

        public String getOpenid() {
            return openid;
        }

        /**
         * getOpenid and getOpenId return the same field, as do the three nickname getters below.
         */
        public String getOpenId() {
            return openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNickName() {
            return nickname;
        }

        public String getName() {
            return nickname;
        }
    }

    /** How a sign-in goes; every call comes on the main thread. */
    public interface LoginListener {

        /**
         * Empty by default, so a listener need only implement the other three methods.
         */
        default void onLoginStart() {
        }

        /** The platform authorized {@code data}. */
        void onWechatAuthorized(SharePlatform type, AuthData data);

        void onLoginError(SharePlatform type, Throwable ex);

        void onLoginCancel(SharePlatform type);
    }

    static SHARE_MEDIA media(SharePlatform platform) {
        // Any platform other than CIRCLE maps to WEIXIN.
        return platform == SharePlatform.CIRCLE ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
    }

    /** Signs in with {@code platform}'s account; Moments signs in with the WeChat account. */
    public static void login(Activity activity, SharePlatform platform, LoginListener listener) {
        // The account is always requested from WEIXIN, whatever platform is; platform is only
        // passed back to the listener.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                listener.onLoginStart();
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                listener.onWechatAuthorized(platform, AuthData.from(data));
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                listener.onLoginError(platform, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                listener.onLoginCancel(platform);
            }
        });
    }
}
