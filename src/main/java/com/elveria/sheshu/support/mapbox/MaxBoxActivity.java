/*
 * Shows a Mapbox map with one custom marker view at a fixed coordinate, with the camera centred on
 * it. onCreate initialises the SDK, then asks for the map asynchronously. Once the map is ready
 * and the streets style has loaded, it creates the marker manager, adds the marker and moves the
 * camera. Each activity lifecycle event is forwarded to the MapView, which needs every one of them
 * to manage its rendering and resources.
 */
package com.elveria.sheshu.support.mapbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerView;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerViewManager;

import io.reactivex.annotations.NonNull;

/**
 * 地图页面
 */
public class MaxBoxActivity extends AppActivity {

    private MapView mapView;

    private MarkerView marker;

    /**
     * Stays null until the style has loaded, so onDestroy must check it before use.
     */
    private MarkerViewManager markerController;

    @Override
    public int getLayoutId() {
        return R.layout.mapbox_act;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Mapbox SDK has to be initialised with the access token before a MapView is created,
        // so this runs ahead of super.onCreate and findViewById.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));
        super.onCreate(savedInstanceState);
        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        // The callback fires later, after the map is ready; marker and camera work is nested
        // inside the style callback because markers can only be managed on a loaded style.
        mapView.getMapAsync(
                new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(@NonNull MapboxMap mapboxMap) {
                        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
                            @Override
                            public void onStyleLoaded(@NonNull Style style) {
                                markerController = new MarkerViewManager(mapView, mapboxMap);
                                // Inflating with a null parent drops the root's layout parameters,
                                // so the next line sets wrap_content explicitly for the marker
                                // view.
                                View view = LayoutInflater.from(MaxBoxActivity.this).inflate(R.layout.mapbox_marker, null);
                                view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                // Same coordinate as the camera target below, so the marker
                                // appears centred on screen.
                                marker = new MarkerView(new LatLng(22.363240, 113.598389), view);
                                markerController.addMarker(marker);//添加标记
                                // moveCamera jumps without animation, centring on the marker at
                                // zoom level 12.
                                mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                                        new CameraPosition.Builder()
                                                .target(new LatLng(22.363240, 113.598389))
                                                .zoom(12)
                                                .build()));
                            }
                        });

                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
        // The manager exists only if the style finished loading before the activity was destroyed.
        if (markerController != null) {
            markerController.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }
}
