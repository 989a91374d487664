/*
 * Shows a Mapbox map, drops twenty randomly placed markers near a fixed point once the map style
 * has loaded, and swaps their icons as the user zooms. Mapbox is initialised in onCreate before
 * the view exists. onViewCreated starts the MapView and asks for the map asynchronously, and
 * addMarkers runs only after the style loads, so mapboxMap stays null until then. Start, resume,
 * pause, stop, low-memory, save-state and destroy-view callbacks are each forwarded to the
 * MapView. Marker icons are bitmaps rendered from layouts, and bounceMarker grows each one by
 * rescaling a captured bitmap every animation frame.
 */
package app.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.elveria.sheshu.R;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import com.blankj.utilcode.util.ConvertUtils;
import app.home.article.BaseBindingFragment;
import app.databinding.FragmentMapBinding;
import app.util.GeoUtil;
import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MapFragment extends BaseBindingFragment<FragmentMapBinding> {
    private ValueAnimator animator;
    private MapboxMap mapboxMap;
    /**
     * Reference point for the random markers, in degrees; each marker lies up to 0.1 degree south
     * and west of it before the GeoUtil transform.
     */
    public double latitude = 22.36324;
    public double longitude = 113.598389;
    /**
     * Zoom at the last accepted move end; it starts at 0, so the first move end at zoom 0.5 or
     * more counts as a change.
     */
    private double lastZoom;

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

    private void addMarkers() {
        // The layout is rendered to a bitmap once, and all twenty markers share the resulting
        // icon.
        final View mapMarkerView = android.view.View.inflate(getAttachContext(), R.layout.mapbox_marker, null);
        final Bitmap mapMarker = ConvertUtils.view2Bitmap(mapMarkerView);
        Icon icon = IconFactory.getInstance(getAttachContext()).fromBitmap(mapMarker);
        final Random random = new Random();
        List<LatLng> latLngList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // nextDouble() is in [0, 1), so the offset is in [0, 0.1); e.g. 0.5 gives 22.36324 -
            // 0.05 = 22.31324.
            final double random1 = latitude - random.nextDouble() * 0.1;
            final double random2 = longitude - random.nextDouble() * 0.1;
            mapboxMap.addMarker(new MarkerOptions()
                    .position(new LatLng(GeoUtil.transformLatitude
                            (random1, random2), GeoUtil.transformLongitude(random1, random2)))
                    .icon(icon));
            // The bounds list repeats the GeoUtil calls with the same inputs, giving the points
            // the camera is fitted to below.
            latLngList.add(new LatLng(GeoUtil.transformLatitude(random1, random2),
                    GeoUtil.transformLongitude(random1, random2)));
            // Takes the i-th marker from the map's list, which relies on that list holding only
            // the markers added by this loop, in order.
            bounceMarker(mapboxMap.getMarkers().get(i));
        }

        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .includes(latLngList)
                .build();

        // Fits the camera to all twenty points with 100 pixels of padding.
        mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));

        mapboxMap.setOnMarkerClickListener(new MapboxMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(@NonNull Marker marker) {

                return true;
            }
        });
        mapboxMap.addOnMoveListener(new MapboxMap.OnMoveListener() {
            @Override
            public void onMove(@NonNull @NotNull MoveGestureDetector detector) {

            }

            @Override
            public void onMoveBegin(@NonNull @NotNull MoveGestureDetector detector) {

            }

            @Override
            public void onMoveEnd(@NonNull @NotNull MoveGestureDetector detector) {
                final CameraPosition cameraPosition = mapboxMap.getCameraPosition();
                Timber.i("onMoveEnd: " + cameraPosition.zoom + "re:" + lastZoom);
                // Zoom changes under 0.5 are ignored without updating lastZoom, so drift builds up
                // against the last accepted value: from 10, a move to 10.4 returns, and a later
                // 10.6 is accepted.
                if (Math.abs(cameraPosition.zoom - lastZoom) < 0.5)
                    return;
                lastZoom = cameraPosition.zoom;
                // From 12 to 14 inclusive, lastZoom is updated but icons stay; below 12 or above
                // 14 they are redrawn, so 10.6 refreshes and 13 does not.
                if (cameraPosition.zoom < 12) {
                    refreshMarkerIcons();
                } else if (cameraPosition.zoom > 14) {
                    refreshMarkerIcons();
                }
            }
        });
        mapboxMap.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {

            }
        });
        mapboxMap.addOnScaleListener(new MapboxMap.OnScaleListener() {
            @Override
            public void onScale(@NonNull @NotNull StandardScaleGestureDetector detector) {

            }

            @Override
            public void onScaleBegin(@NonNull @NotNull StandardScaleGestureDetector detector) {

            }

            @Override
            public void onScaleEnd(@NonNull @NotNull StandardScaleGestureDetector detector) {

            }
        });
        // This call replaces the listener set earlier, so a click bounces the marker; returning
        // false lets the map also run its default click handling.
        mapboxMap.setOnMarkerClickListener(new MapboxMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(@NonNull @NotNull Marker marker) {
                bounceMarker(marker);
                return false;
            }
        });
    }

    private void refreshMarkerIcons() {
        final Random random = new Random();
        List<Marker> icons = mapboxMap.getMarkers();
        if (icons == null || icons.size() == 0)
            return;
        for (int i = 0; i < icons.size(); i++) {
            Marker marker = icons.get(i);
            // nextInt(10) gives 0 to 9, and only 6 to 9 switch to the second layout, so about four
            // markers in ten get it.
            int next = random.nextInt(10);
            // Each marker gets its own freshly rendered bitmap and icon, unlike addMarkers, which
            // shares one.
            View mapMarkerView = android.view.View.inflate(getAttachContext(), R.layout.mapbox_marker, null);
            if (next > 5) {
                mapMarkerView = android.view.View.inflate(getAttachContext(), R.layout.mapbox_marker2, null);
            }
            final Bitmap mapMarker = ConvertUtils.view2Bitmap(mapMarkerView);
            Icon i1 = IconFactory.getInstance(getAttachContext()).fromBitmap(mapMarker);
            marker.getIcon().getBitmap();
            marker.setIcon(i1);
        }
    }

    /**
     * 缩放按比例缩放图片
     *
     * @param origin 原图
     * @param ratio  比例
     * @return 新的bitmap
     */
    private static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        // Scaling both axes by ratio sets the output size, e.g. 100x80 at 0.5 gives 50x40; the
        // filter flag smooths the result.
        matrix.postScale(ratio, ratio);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }

    /**
     * 标志跳动
     */
    private void bounceMarker(Marker marker) {
        // Grows the icon from 0.1 to full size over 600 ms at a constant rate, so halfway through
        // the scale is 0.1 + 0.9 x 0.5 = 0.55.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.1f, 1f);
        valueAnimator.setDuration(600);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // The bitmap is captured once before the animation, so each frame scales the starting icon
        // rather than the previous frame, and sizes do not compound.
        final Bitmap bitmap = marker.getIcon().getBitmap();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                Log.d("jdoe", "" + scale);
                Bitmap updateBitmap = scaleBitmap(bitmap, scale);
                Icon icon = IconFactory.getInstance(getAttachContext()).fromBitmap(updateBitmap);
                marker.setIcon(icon);
            }
        });
        valueAnimator.start();
    }

    /**
     * 标志跳动
     */
    private void animateMarkerScale(Marker marker, float start, float end) {
        // Same per-frame rescaling as bounceMarker, but between caller-given scales over 800 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(800);
        valueAnimator.setInterpolator(new LinearInterpolator());
        final Bitmap bitmap = marker.getIcon().getBitmap();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                Log.d("jdoe", "" + scale);
                Bitmap updateBitmap = scaleBitmap(bitmap, scale);
                Icon icon = IconFactory.getInstance(getAttachContext()).fromBitmap(updateBitmap);
                marker.setIcon(icon);
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Mapbox is initialised with the access token here, before the MapView in the layout is
        // created in the view phase.
        Mapbox.getInstance(getAttachContext(), getString(R.string.mapbox_access_token));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView's destruction is tied to the fragment's view rather than to the fragment
        // itself.
        binding.mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView gets onCreate, with any saved state, before the map is requested.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap mapboxMap) {
                MapFragment.this.mapboxMap = mapboxMap;
                // Markers are added only after the style has loaded; addMarkers reads the
                // mapboxMap field assigned just above.
                mapboxMap.setStyle(
                        // Set the mapbox style
                        new Style.Builder().fromUri("mapbox://styles/mapbox/streets-zh-v1"),
                        // Handle style loaded event
                        new Style.OnStyleLoaded() {
                            @Override
                            public void onStyleLoaded(@NonNull Style style) {
                                MapFragment.this.addMarkers();
                            }
                        });
            }
        });
        binding.mapView.addOnCameraIsChangingListener(new MapView.OnCameraIsChangingListener() {
            @Override
            public void onCameraIsChanging() {

            }
        });
        binding.mapView.addOnCameraDidChangeListener(new MapView.OnCameraDidChangeListener() {
            @Override
            public void onCameraDidChange(boolean isMoving) {

            }
        });
    }
}
