package app.action.provider;

import app.mobile.client.share.SharePlatform;

/** How a share to an outside platform goes; every call comes on the main thread. */
public interface ActionProvider {

    void onStart();

    void onSucceed(SharePlatform platform);

    default void onError(SharePlatform platform, Throwable error) {
    }

    default void onCancel(SharePlatform platform) {
    }
}
