/** Stand-in for the Mapbox Maps SDK 9 (not run here): the map view, drawing no tiles. */
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mapbox.android.gestures.AndroidGesturesManager;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.android.gestures.StandardGestureDetector;
import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map view. A FrameLayout usable from XML that owns one MapboxMap, follows the host lifecycle,
 * saves/restores the camera, hands the map out on the main thread, and turns touches into map gestures with
 * the real mapbox-android-gestures detectors. It draws no tiles; child views (marker views) are laid out on
 * top as usual.
 */
public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "mapbox_cameraPosition";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapboxMap mapboxMap;
    private final List<OnCameraDidChangeListener> cameraDidChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraIsChangingListener> cameraIsChangingListeners = new CopyOnWriteArrayList<>();
    private AndroidGesturesManager gesturesManager;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapboxMap = new MapboxMap(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CAMERA)) {
            double[] c = savedInstanceState.getDoubleArray(STATE_CAMERA);
            mapboxMap.restoreCamera(new CameraPosition.Builder().target(new LatLng(c[0], c[1]))
                    .zoom(c[2]).tilt(c[3]).bearing(c[4]).padding(c[5], c[6], c[7], c[8]).build());
        }
    }

    /**
     * These lifecycle calls do nothing here, as nothing renders; the SDK's MapView passes onStart,
     * onResume, onPause, onStop and onLowMemory on to its map and renderer.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    /** Drops pending callbacks; a destroyed view hands out no map. */
    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        mapboxMap.onDestroy();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Saves only the camera, as nine doubles under one key; the SDK also saves other map state,
     * such as the UI settings, in the bundle.
     */
    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = mapboxMap.getCameraPosition();
        double[] p = c.padding != null ? c.padding : new double[4];
        outState.putDoubleArray(STATE_CAMERA, new double[]{c.target.getLatitude(), c.target.getLongitude(),
                c.zoom, c.tilt, c.bearing, p[0], p[1], p[2], p[3]});
    }

    /** Calls back on the main thread, after the current message. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (destroyed) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) callback.onMapReady(mapboxMap);
            }
        });
    }

    public void addOnCameraDidChangeListener(OnCameraDidChangeListener listener) {
        cameraDidChangeListeners.add(listener);
    }

    public void removeOnCameraDidChangeListener(OnCameraDidChangeListener listener) {
        cameraDidChangeListeners.remove(listener);
    }

    public void addOnCameraIsChangingListener(OnCameraIsChangingListener listener) {
        cameraIsChangingListeners.add(listener);
    }

    void notifyCameraIsChanging() {
        for (OnCameraIsChangingListener listener : cameraIsChangingListeners) listener.onCameraIsChanging();
    }

    void notifyCameraDidChange(boolean animated) {
        for (OnCameraDidChangeListener listener : cameraDidChangeListeners) listener.onCameraDidChange(animated);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed || !isEnabled()) return super.onTouchEvent(event);
        gestures().onTouchEvent(event);
        return true;
    }

    private AndroidGesturesManager gestures() {
        if (gesturesManager == null) {
            gesturesManager = new AndroidGesturesManager(getContext());
            gesturesManager.setStandardGestureListener(new StandardGestureDetector.SimpleStandardOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    mapboxMap.onTap(new PointF(e.getX(), e.getY()));
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    mapboxMap.onFling();
                    return true;
                }
            });
            gesturesManager.setMoveGestureListener(new MoveGestureDetector.OnMoveGestureListener() {
                @Override
                public boolean onMoveBegin(MoveGestureDetector detector) {
                    mapboxMap.onMoveBegin(detector);
                    return true;
                }

                @Override
                public boolean onMove(MoveGestureDetector detector, float distanceX, float distanceY) {
                    mapboxMap.onMove(detector, distanceX, distanceY);
                    return true;
                }

                @Override
                public void onMoveEnd(MoveGestureDetector detector, float velocityX, float velocityY) {
                    mapboxMap.onMoveEnd(detector);
                }
            });
            gesturesManager.setStandardScaleGestureListener(new StandardScaleGestureDetector.StandardOnScaleGestureListener() {
                @Override
                public boolean onScaleBegin(StandardScaleGestureDetector detector) {
                    mapboxMap.onScaleBegin(detector);
                    return true;
                }

                @Override
                public boolean onScale(StandardScaleGestureDetector detector) {
                    mapboxMap.onScale(detector);
                    return true;
                }

                @Override
                public void onScaleEnd(StandardScaleGestureDetector detector, float velocityX, float velocityY) {
                    mapboxMap.onScaleEnd(detector);
                }
            });
        }
        return gesturesManager;
    }

    public interface OnCameraDidChangeListener {
        void onCameraDidChange(boolean animated);
    }

    public interface OnCameraIsChangingListener {
        void onCameraIsChanging();
    }
}
