package app.mobile.client.share;

/** The outside platforms the app shares to and signs in with. */
public enum SharePlatform {
    /** WeChat: chats, and sign-in. */
    WECHAT,
    /** WeChat Moments. */
    CIRCLE
}
