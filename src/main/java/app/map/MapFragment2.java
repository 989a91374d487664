/*
 * Map screen fragment that forwards its lifecycle to a Mapbox MapView and, once the map and its
 * street style load, scatters view-based markers at random points near a fixed centre and fits the
 * camera to them. The access token is registered in onCreate, before the view exists;
 * onViewCreated then calls mapView.onCreate and requests the map asynchronously, storing it in map
 * for the other methods. addRandomMarkers is a separate path with bitmap-icon markers, which scale
 * in with animation, change icons after large zoom changes and scale in again when tapped. The
 * icon animations rescale a bitmap captured once, so frames never compound.
 */
package app.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elveria.sheshu.R;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import com.mapbox.mapboxsdk.plugins.markerview.MarkerView;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerViewManager;

import app.home.article.BaseBindingFragment;
import app.databinding.FragmentMapBinding;
import app.util.GeoUtil;
import com.blankj.utilcode.util.ConvertUtils;
import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MapFragment2 extends BaseBindingFragment<FragmentMapBinding> {
    /**
     * Centre of the random scatter; each marker lowers both values by less than 0.1 before GeoUtil
     * conversion.
     */
    public double latitude = 22.36324;
    public double longitude = 113.598389;
    /**
     * Set in onMapReady and null until then, so addRandomMarkers and randomizeMarkerIcons need the
     * map to be ready first.
     */
    private MapboxMap map;
    /**
     * Holds the most recently started view-marker pop animation; each tap replaces it.
     */
    private ValueAnimator scaleAnimator;
    /**
     * Zoom at the last accepted refresh; it starts at 0, so the first gesture that ends at zoom
     * 0.5 or higher passes the threshold.
     */
    private double lastZoom;
    /**
     * Created in onStyleLoaded and released in onDestroyView.
     */
    private MarkerViewManager markerManager;
    /**
     * Adds 20 bitmap-icon markers at random points, animates each one in, fits the camera with 100
     * px padding and wires up the gesture and click listeners; map must already be set.
     */
    private void addRandomMarkers() {

        // The marker layout is rendered to a bitmap once and shared as the starting icon of all 20
        // markers.
        View view = View.inflate(getFragmentContext(), R.layout.mapbox_marker,null);
        Bitmap bitmap = ConvertUtils.view2Bitmap(view);
        Icon icon = IconFactory.getInstance(getFragmentContext()).fromBitmap(bitmap);

        Random random = new Random();
        List<LatLng> latlngs = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // nextDouble is in [0,1), so a draw of 0.25 puts the point 0.025 below latitude.
            double la = latitude - random.nextDouble() * 0.1;
            double lo = longitude - random.nextDouble() * 0.1;
            MarkerOptions mo = new MarkerOptions()
                    .position(new LatLng(GeoUtil.toLatitude(la,lo),GeoUtil.toLongitude(la,lo)))
                    .icon(icon);
            map.addMarker(mo);
            // The same converted point is kept for the camera bounds.
            latlngs.add(new LatLng(GeoUtil.toLatitude(la,lo),GeoUtil.toLongitude(la,lo)));

            // Relies on the map holding no earlier markers, so index i is the marker that was just
            // added.
            scaleInMarker(map.getMarkers().get(i));

        }

        LatLngBounds bounds = new LatLngBounds.Builder()
                .includes(latlngs) // Includes the latlngs in the bounds.
                .build(); // builds them



        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));


        map.setOnMarkerClickListener(new MapboxMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(@NonNull Marker marker) {
                // Returning true consumes the tap, so the default marker handling does not run.
                return true;
            }
        });


        map.addOnMoveListener(new MapboxMap.OnMoveListener() {

            @Override
            public void onMoveEnd(@NonNull @NotNull MoveGestureDetector detector) {
                CameraPosition cameraPosition = map.getCameraPosition();
                Timber.i("onMoveEnd: "+cameraPosition.zoom+"re:"+lastZoom);
                // Example: lastZoom 11.0 and a new zoom of 11.3 give 0.3, so nothing happens; a
                // new zoom of 10.2 gives 0.8 and passes.
                double abs = Math.abs(cameraPosition.zoom - lastZoom);
                Timber.i("onMoveEnd: "+abs);
                if (abs < 0.5) {
                    return;
                }
                // Updated for any change of 0.5 or more, even inside the 12 to 14 band where the
                // icons stay as they are.
                lastZoom = cameraPosition.zoom;

                // Icons change only when the new zoom is below 12 or above 14.
                if (cameraPosition.zoom < 12) {
                    randomizeMarkerIcons();

                } else if (cameraPosition.zoom > 14) {
                    randomizeMarkerIcons();

                }


            }

            @Override
            public void onMoveBegin(@NonNull @NotNull MoveGestureDetector detector) {

            }

            @Override
            public void onMove(@NonNull @NotNull MoveGestureDetector detector) {

            }
        });
        map.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {

            @Override
            public void onCameraIdle() {

            }
        });
        map.addOnScaleListener(new MapboxMap.OnScaleListener() {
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

        map.setOnMarkerClickListener(new MapboxMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(@NonNull @NotNull Marker marker) {
                // Replays the scale-in, starting from the icon the marker has now.
                scaleInMarker(marker);

                // Returning false lets the map's default marker handling run after the animation
                // starts.
                return false;
            }
        });

    }

    /**
     * 随机设置所有标记的图标
     */
    private void randomizeMarkerIcons() {
        Random r = new Random();
        List<Marker> markers = map.getMarkers();
        // Nothing to do when the marker list is null or empty.
        if (markers==null||markers.size()==0) {
            return;
        }

        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            // nextInt(10) yields 0 to 9; values 6 to 9 pick the second layout, so about four
            // markers in ten get it.
            int numberBasedOnIndex = r.nextInt(10);
            // Each marker gets its own freshly rendered bitmap.
            View view = View.inflate(getFragmentContext(), R.layout.mapbox_marker,null);
            if (numberBasedOnIndex > 5) {
               view = View.inflate(getFragmentContext(), R.layout.mapbox_marker2,null);
            }
            Bitmap bitmap = ConvertUtils.view2Bitmap(view);
            Icon icon = IconFactory.getInstance(getFragmentContext()).fromBitmap(bitmap);
            marker.getIcon().getBitmap();
            marker.setIcon(icon);

        }
    }

    /**
     * 缩放源图片
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        // Both axes scale by the same factor and filtering is on; for example, a 100x80 bitmap at
        // 0.5 becomes 50x40.
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }
    /**
     * Grows the marker's icon linearly from 10% to full size over 600 ms by swapping in a newly
     * scaled Icon on each frame.
     */
    private void scaleInMarker(Marker marker) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.1f, 1.0f);
        animator.setDuration(600);
        animator.setInterpolator(new LinearInterpolator());
        // Captured once before the animation starts, so every frame scales this source rather than
        // the previous frame; at 0.1 a 100 px icon becomes 10 px.
        final Bitmap originalBitmap = marker.getIcon().getBitmap();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = (float) animator.getAnimatedValue();
                Log.d("MarkerScale", value + "");
                Bitmap scaledBitmap = scaleBitmap(originalBitmap, value);
                Icon icon = IconFactory.getInstance(getFragmentContext()).fromBitmap(scaledBitmap);
                // The last frame, at 1.0, leaves the marker with a full-size copy of the captured
                // icon.
                marker.setIcon(icon);

            }
        });
        animator.start();
    }


    /**
     * 将标记图标从 start 缩放到 end
     */
    private void animateMarkerScale(Marker marker, float start, float end) {
        // Same per-frame scheme as scaleInMarker, but between factors the caller gives and over
        // 800 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(start,end);
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());

        // Factors are relative to the icon at call time, so an end of 1.0 restores that size.
        final Bitmap originalBitmap = marker.getIcon().getBitmap();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = (float) animator.getAnimatedValue();
                Log.d("MarkerScale", value + "");
                Bitmap scaledBitmap = scaleBitmap(originalBitmap, value);
                Icon icon = IconFactory.getInstance(getFragmentContext()).fromBitmap(scaledBitmap);
                marker.setIcon(icon);
            }
        });
        animator.start();

    }


    @Override
    public int getLayoutId() {
        return R.layout.mapbox_act;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {


    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token must be registered before the MapView in the layout is created, which is why
        // this happens in onCreate.
        Mapbox.getInstance(getFragmentContext(), getString(R.string.mapbox_access_token));

    }

    @Override
    public void onDestroyView() {
        // The view marker manager is released and cleared before the MapView itself is destroyed.
        if (markerManager != null) {
            markerManager.onDestroy();
            markerManager = null;
        }
        super.onDestroyView();
        binding.mapView.onDestroy();
    }


    /**
     * Like the neighbouring callbacks, this forwards the matching lifecycle event to the MapView,
     * which needs these calls to run and release its rendering.
     */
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
        // Lets the MapView write its state into the same bundle that later comes back to
        // onViewCreated.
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
        // Must run before getMapAsync and is given the bundle saved by onSaveInstanceState.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap mapboxMap) {

                // Stored for addRandomMarkers and randomizeMarkerIcons.
                map = mapboxMap;

                // Markers are added only after the style has finished loading.
                mapboxMap.setStyle(new Style.Builder().fromUri("mapbox://styles/mapbox/streets-zh-v1"), new Style.OnStyleLoaded() {


                    // Scales the marker view from zero to full size over 300 ms.
                    private void playScaleAnimation(final View customView,View v) {
                        scaleAnimator = new ValueAnimator();

                        scaleAnimator.setObjectValues(0.0f, 1f);
                        scaleAnimator.setDuration(300);
                        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){

                            @Override
                            public void onAnimationUpdate(ValueAnimator animator) {
                                float sca = (float) animator.getAnimatedValue();
                                customView.setScaleX(sca);
                                customView.setScaleY(sca);
                            }
                        });
                        scaleAnimator.start();
                    }

                    @Override
                    public void onStyleLoaded(@NonNull Style style) {
                        // The manager is tied to this MapView and map; onDestroyView releases it.
                        markerManager = new MarkerViewManager(binding.mapView,mapboxMap);
                        Random random = new Random();
                        List<LatLng> latlngs = new ArrayList<>();
                        // Ten view markers, each with a freshly inflated layout, so no view is
                        // shared.
                        for (int i = 0; i < 10; i++) {
                            double la = latitude - random.nextDouble() * 0.1;
                            double lo = longitude - random.nextDouble() * 0.1;

                            latlngs.add(new LatLng(GeoUtil.toLatitude(la,lo),GeoUtil.toLongitude(la,lo)));

                            View customView = LayoutInflater.from(getFragmentContext()).inflate(R.layout.mapbox_marker3, null);
                            // WRAP_CONTENT lets each marker view size itself to its layout.
                            customView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            ImageView imageView = (ImageView) customView.findViewById(R.id.iv_photo);
                            // Tapping the photo inside a marker pops that marker's whole view.
                            imageView.setOnClickListener(v -> playScaleAnimation(customView,v));

                            MarkerView markerItem = new MarkerView(new LatLng(GeoUtil.toLatitude(la,lo),GeoUtil.toLongitude(la,lo)), customView);
                            markerManager.addMarker(markerItem);
                        }
                        LatLngBounds bounds = new LatLngBounds.Builder()
                                .includes(latlngs) // Includes the latlngs in the bounds.
                                .build(); // builds them

                        // Padding here is 10 px, tighter than the 100 px used in addRandomMarkers.
                        mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
                        mapboxMap.addOnMoveListener(new MapboxMap.OnMoveListener() {

                            @Override
                            public void onMoveEnd(@NonNull @NotNull MoveGestureDetector detector) {

                            }

                            @Override
                            public void onMoveBegin(@NonNull @NotNull MoveGestureDetector detector) {

                            }

                            @Override
                            public void onMove(@NonNull @NotNull MoveGestureDetector detector) {

                            }
                        });

                    }
                });

            }
        });

    }



}
