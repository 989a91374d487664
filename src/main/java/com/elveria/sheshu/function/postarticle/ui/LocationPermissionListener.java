/*
 * When every requested location permission is granted, opens SearchMapActivity from the post
 * screen. If only some are granted, nothing opens here.
 */
package com.elveria.sheshu.function.postarticle.ui;

import com.elveria.sheshu.function.map.SearchMapActivity;

import app.common.PermissionDeniedHandler;

import java.util.List;

final class LocationPermissionListener extends PermissionDeniedHandler {
    private final PostAritcleActivity activity;

    LocationPermissionListener(final PostAritcleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            activity.openActivity(SearchMapActivity.class);
        }
    }
}
