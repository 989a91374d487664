/*
 * Shows one place, taken from the position_lat, position_lon and position_name arguments, on an
 * AMap map with a marker and a navigate button. initData sets up the map once and centres the
 * camera. It also registers a loaded listener, and that listener places the marker. The navigate
 * button opens a NavigationDialog with two choices. Each choice hands MapNavigator a destination
 * built from the same arguments. The lifecycle callbacks forward creation, pause, resume and
 * destroy to the map view.
 */
package app.map.card2;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.NavigationVO;

import app.home.article.BaseBindingFragment;
import app.databinding.MapLocationBinding;
import app.util.MapNavigator;

import com.gyf.immersionbar.ImmersionBar;

public class MapLocationFragment extends BaseBindingFragment<MapLocationBinding> {

    private AMap aMap;

    /**
     * This static helper lets the map-loaded listener reach the private addMarker.
     */
    public static void addLocationMarker(MapLocationFragment mapLocationFragment, LatLng latLng) {
        mapLocationFragment.addMarker(latLng);
    }

    // 传入的坐标不使用，标记位置取自页面参数
    private void addMarker(LatLng latLng) {
        latLng = new LatLng(Double.parseDouble(getString("position_lat")), Double.parseDouble(getString("position_lon")));
        // An anchor of 0.5, 0.5 centres the marker image on the point.
        aMap.addMarker(
                new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(latLng)
                        .snippet("DefaultMarker")
        );
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, binding.titleBar);
        // Tapping the title bar closes the page.
        binding.titleBar.setOnClickListener(view -> onBackClick(view));
        binding.navigateButton.setOnClickListener(view -> onNavigateClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onNavigateClick(View view) {
        NavigationDialog navigationDialog = new NavigationDialog();
        NavigationVO navigationVO = new NavigationVO();
        // parseDouble throws if an argument is missing or is not a number.
        navigationVO.setDestinationlat(Double.parseDouble(getString("position_lat")));
        navigationVO.setDestinationlon(Double.parseDouble(getString("position_lon")));
        navigationVO.setRegion(getString("position_name"));
        navigationDialog.setNavigationListener(new NavigationListener() {
            @Override
            public void onFirstChoice() {
                MapNavigator.startFirstNavigation(getAttachActivity(), navigationVO);
            }

            @Override
            public void onSecondChoice() {
                MapNavigator.startSecondNavigation(getAttachActivity(), navigationVO);
            }
        });
        navigationDialog.show(getChildFragmentManager(), "map");
    }

    @Override
    public void initData() {
        binding.nameView.setText(getString("position_name"));
        // The null check makes the map setup run only once, even if initData is called again.
        if (aMap == null) {
            aMap = binding.mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);

            aMap.setMyLocationType(1);
            // The camera is centred on the place with zoom 15, tilt 0 and bearing 30. The
            // following zoomTo(18) then changes only the zoom level.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(getString("position_lat")), Double.parseDouble(getString("position_lon"))), 15, 0, 30));
            aMap.moveCamera(cameraUpdate);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            // The marker is added only after the map reports that it has loaded.
            setMapLoadedListener();
        }
    }

    private void setMapLoadedListener() {
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Null is passed because addMarker reads the coordinates from the arguments
                // itself.
                addLocationMarker(MapLocationFragment.this, null);
            }
        });
    }


    @Override
    public void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void onViewCreated(@androidx.annotation.NonNull @org.jetbrains.annotations.NotNull View view, @androidx.annotation.Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map view needs the creation call, along with the saved state, forwarded from the
        // fragment.
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.map_act;
    }
}
