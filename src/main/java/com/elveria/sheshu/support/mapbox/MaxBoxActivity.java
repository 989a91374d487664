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

import d.p.b.k.b_2;
import d.p.b.r.a0;
import d.p.b.r.o_2;
import d.p.b.r.s;
import d.p.b.u.b.c_2;

import e.a.t0.f_2;

/**
 * 地图页面
 */
public class MaxBoxActivity extends AppActivity {

    private MapView mapView;

    private d.p.b.u.b.b_2 marker;

    private c_2 markerController;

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
        // The access token is registered before super.onCreate, so it is in place before the map
        // view is looked up and any of its methods are called.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));
        super.onCreate(savedInstanceState);
        mapView = findViewById(R.id.mapView);
        mapView.L(savedInstanceState);
        mapView.B(
                new s() {
                    @Override
                    public void n(@f_2 o_2 mapboxMap) {
                        mapboxMap.R1("mapbox://styles/mapbox/streets-v11", new a0.d_2() {
                            @Override
                            public void a(@f_2 a0 style) {
                                // The controller and marker are only created once the style has
                                // loaded, so both stay null until then and onDestroy has to check.
                                markerController = new c_2(mapView, mapboxMap);
                                View view = LayoutInflater.from(MaxBoxActivity.this).inflate(R.layout.mapbox_marker, null);
                                // Inflating with a null parent drops the root's layout_*
                                // attributes, so WRAP_CONTENT params are set here by hand.
                                view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                // The marker and the camera target use the same coordinate pair;
                                // change both together or the camera opens away from the marker.
                                marker = new d.p.b.u.b.b_2(new LatLng(22.363240, 113.598389), view);
                                markerController.a(marker);//添加标记
                                mapboxMap.A0(b_2.b(
                                        new CameraPosition.b_2()
                                                .e(new LatLng(22.363240, 113.598389))
                                                .g(12)
                                                .b()));
                            }
                        });

                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        mapView.M();
        super.onDestroy();
        // Null when the activity is destroyed before the style callback ran.
        if (markerController != null) {
            markerController.b();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.N();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.O();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.P();
    }

    /**
     * outState is passed on to the map view after super; onCreate passes the restored bundle,
     * which is null on a fresh start.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.Q(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.R();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.S();
    }
}
