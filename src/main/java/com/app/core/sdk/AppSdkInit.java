package com.app.core.sdk;

import android.app.Application;

import com.elveria.sheshu.R;
import com.mapbox.mapboxsdk.Mapbox;

/**
 * The map SDK's process-wide set-up: Mapbox needs its access token before any MapView is inflated,
 * and the group map screens (MapboxNewManager, MapViewSetup) do not set it themselves. Called by
 * AppApplication only once the user has agreed to the privacy terms.
 */
public final class AppSdkInit {

    private AppSdkInit() {
    }

    public static void init(Application application) {
        Mapbox.getInstance(application, application.getString(R.string.mapbox_access_token));
    }
}
