package app.mobile.client.share;

/**
 * Platforms a share or a third-party login goes to.
 */
public enum SharePlatform {
    WECHAT,
    CIRCLE;
}
