package com.elveria.sheshu.function.map;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import com.elveria.sheshu.support.viewtracker.enums.PageShowType;
import com.elveria.sheshu.support.viewtracker.report.ReportUtilsKt;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.topic.model.LocationInfo;
import app.topic.select.NearbyPoiAdapter;
import app.topic.select.SearchPoiAdapter;

/**
 * Search and choose a place. Opens on the places around the device (the first row is the device's
 * own position, "regeo"); typing searches the places by name within the located city. A tap marks
 * a row, "确定" posts the marked place as a {@link LocationInfo} event (map = the "type" extra: the
 * place is for a group) and closes the screen. Searches go through AMap's POI search, whose places
 * come from the app's server ({@link PlacePoiSource}).
 */
public class SearchMapActivity extends AppActivity<ViewDataBinding> {

    /** Intent extra: true when the place is picked for a group (LocationInfo.isMap()). */
    public static final String EXTRA_TYPE = "type";

    /** Id of the row that stands for the device's own position. */
    static final String REGEO_ID = "regeo";

    /** Radius of the nearby search, in metres. */
    static final int NEARBY_RADIUS = 3000;

    private EditText searchView;
    private RecyclerView listView;
    private TextView emptyView;

    private final NearbyPoiAdapter nearbyAdapter = new NearbyPoiAdapter();
    private final SearchPoiAdapter searchAdapter = new SearchPoiAdapter();

    /** Searches block on the server, so they run here, one after another. */
    private final ExecutorService searchExecutor = Executors.newSingleThreadExecutor();
    private AMapLocationClient locationClient;
    private AMapLocation location;
    /** The search around the device; its answer fills the nearby list. */
    private PoiSearch.Query nearbyQuery;
    /** The keyword search whose answer the search list waits for; answers to older ones are dropped. */
    private PoiSearch.Query keywordQuery;

    @Override
    public int getLayoutId() {
        return R.layout.search_map_act;
    }

    @Override
    public void initView() {
        PoiSearch.setSource(new PlacePoiSource());
        searchView = findViewById(R.id.et_search_map);
        listView = findViewById(R.id.rv_search_map);
        emptyView = findViewById(R.id.tv_search_map_empty);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener((adapter, view, position) -> {
            nearbyAdapter.setSelectedPosition(position);
            nearbyAdapter.notifyDataSetChanged();
        });
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            searchAdapter.setSelectedPosition(position);
            searchAdapter.notifyDataSetChanged();
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onKeywordChanged(s.toString().trim());
            }
        });
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(searchView);
                return true;
            }
            return false;
        });
    }

    @Override
    public void initData() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this::onLocated);
        locationClient.startLocation();
    }

    /** The first fix: the own-position row, then the places around it. A failed fix leaves only the search. */
    private void onLocated(AMapLocation fix) {
        locationClient.stopLocation();
        if (fix == null || fix.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            if (listView.getAdapter() == nearbyAdapter) {
                showEmpty(true);
            }
            return;
        }
        location = fix;
        List<PoiItem> rows = new ArrayList<>();
        rows.add(regeoItem(fix));
        nearbyAdapter.setNewInstance(rows);
        showEmpty(false);
        nearbyQuery = new PoiSearch.Query("", "", fix.getCity());
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(
                new LatLonPoint(fix.getLatitude(), fix.getLongitude()), NEARBY_RADIUS);
        search(nearbyQuery, bound);
    }

    /** The device's own position as a row: named after its district (else its city). */
    static PoiItem regeoItem(AMapLocation fix) {
        String name = notEmpty(fix.getDistrict()) ? fix.getDistrict() : fix.getCity();
        PoiItem item = new PoiItem(REGEO_ID, new LatLonPoint(fix.getLatitude(), fix.getLongitude()),
                name == null ? "" : name, "");
        item.setProvinceName(fix.getProvince() == null ? "" : fix.getProvince());
        item.setCityName(fix.getCity() == null ? "" : fix.getCity());
        item.setAdName(fix.getDistrict() == null ? "" : fix.getDistrict());
        return item;
    }

    /** An empty box shows the nearby places again; any text searches by name in the located city. */
    private void onKeywordChanged(String keyword) {
        if (keyword.isEmpty()) {
            keywordQuery = null;
            listView.setAdapter(nearbyAdapter);
            showEmpty(nearbyAdapter.getData().isEmpty());
            return;
        }
        listView.setAdapter(searchAdapter);
        keywordQuery = new PoiSearch.Query(keyword, "", location == null ? "" : location.getCity());
        search(keywordQuery, null);
    }

    private void search(PoiSearch.Query query, PoiSearch.SearchBound bound) {
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(bound);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                onSearched(result, rCode);
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        searchExecutor.execute(poiSearch::searchPOIAsyn);
    }

    private void onSearched(PoiResult result, int rCode) {
        if (isFinishing() || result == null) {
            return;
        }
        List<PoiItem> found = rCode == PoiSearch.CODE_SUCCESS ? result.getPois() : new ArrayList<>();
        if (result.getQuery() == nearbyQuery) {
            // the own-position row stays first
            List<PoiItem> rows = new ArrayList<>(nearbyAdapter.getData());
            rows.addAll(found);
            nearbyAdapter.setSelectedPosition(0);
            nearbyAdapter.setNewInstance(rows);
            if (listView.getAdapter() == nearbyAdapter) {
                showEmpty(rows.isEmpty());
            }
        } else if (result.getQuery() == keywordQuery) {
            searchAdapter.setSelectedPosition(0);
            searchAdapter.setNewInstance(new ArrayList<>(found));
            showEmpty(found.isEmpty());
        }
    }

    private void showEmpty(boolean empty) {
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** "确定": posts the marked row of the list shown and closes; nothing is posted while the list is empty. */
    @Override
    public void onRightClick(View view) {
        PoiItem item = selectedItem();
        if (item == null) {
            toast(R.string.search_map_no_place);
            return;
        }
        PlaceInfoVO place = toPlaceInfo(item);
        EventBus.getDefault().post(new LocationInfo()
                .setLatitude(place.getLatitude())
                .setLongitude(place.getLongitude())
                .setPositionName(place.getPlace_name())
                .setPlaceInfo(place)
                .setMap(getIntent().getBooleanExtra(EXTRA_TYPE, false)));
        finish();
    }

    private PoiItem selectedItem() {
        if (listView.getAdapter() == searchAdapter) {
            int position = searchAdapter.getSelectedPosition();
            return position < searchAdapter.getData().size() ? searchAdapter.getData().get(position) : null;
        }
        int position = nearbyAdapter.getSelectedPosition();
        return position < nearbyAdapter.getData().size() ? nearbyAdapter.getData().get(position) : null;
    }

    /** A POI as the place the app sends: a server place keeps its id, the own position has none. */
    static PlaceInfoVO toPlaceInfo(PoiItem item) {
        PlaceInfoVO place = new PlaceInfoVO();
        if (!REGEO_ID.equals(item.getPoiId())) {
            place.setPlace_id(item.getPoiId());
        }
        place.setPlace_name(item.getTitle());
        String address = join(item.getProvinceName(), item.getCityName(), item.getAdName(), item.getSnippet());
        place.setAddress(notEmpty(item.getSnippet()) ? item.getSnippet() : address);
        place.setFull_place_name(address + item.getTitle());
        place.setProvince(item.getProvinceName());
        place.setCity(item.getCityName());
        place.setDistrict(item.getAdName());
        place.setLatitude(String.valueOf(item.getLatLonPoint().getLatitude()));
        place.setLongitude(String.valueOf(item.getLatLonPoint().getLongitude()));
        return place;
    }

    /** The parts in order, each left out when empty or a repeat of the one before (e.g. a city that is its own province). */
    private static String join(String... parts) {
        StringBuilder out = new StringBuilder();
        String last = null;
        for (String part : parts) {
            if (notEmpty(part) && !part.equals(last)) {
                out.append(part);
                last = part;
            }
        }
        return out.toString();
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    @Override
    public void onResume() {
        super.onResume();
        ReportUtilsKt.postByPage(PageShowType.add_place_page.name());
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        searchExecutor.shutdownNow();
        super.onDestroy();
    }
}
