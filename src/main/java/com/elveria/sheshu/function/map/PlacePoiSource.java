package com.elveria.sheshu.function.map;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import com.elveria.sheshu.http.request.map.PoiSearchApi;
import com.elveria.sheshu.http.response.map.PoiSearchResponse;
import com.hjq.http.model.ResponseClass;
import com.hjq.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Where the place picker's POI searches look: the places the app's server knows, asked with
 * {@link PoiSearchApi} (keyword, city, and the search bound's centre and radius). Each search is
 * one blocking request, so it is run off the main thread; a failed request finds nothing. No
 * screen owns the request (the caller reads the answer itself).
 */
public final class PlacePoiSource implements PoiSearch.Source {

    /** Results per search. */
    static final int PAGE_SIZE = 30;

    @Override
    public List<PoiItem> search(PoiSearch.Query query, PoiSearch.SearchBound bound) {
        PoiSearchApi api = new PoiSearchApi();
        if (query != null) {
            api.setKeyword(emptyToNull(query.getQueryString()));
            api.setCity(emptyToNull(query.getCity()));
        }
        if (bound != null && bound.getCenter() != null) {
            api.setLatitude(String.valueOf(bound.getCenter().getLatitude()));
            api.setLongitude(String.valueOf(bound.getCenter().getLongitude()));
            api.setRadius(bound.getRange());
        }
        api.setPage_size(PAGE_SIZE);
        List<PoiItem> items = new ArrayList<>();
        try {
            PoiSearchResponse response = EasyHttp.get(null).api(api)
                    .execute(new ResponseClass<PoiSearchResponse>() {
                    });
            if (response != null && response.getData() != null) {
                for (PlaceInfoVO place : response.getData()) {
                    PoiItem item = toPoiItem(place);
                    if (item != null) {
                        items.add(item);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e, "poi search failed");
        }
        return items;
    }

    /**
     * A place as a POI: the id is the place id, the snippet its address; names never null (the
     * lists compare and join them). Null for a place without usable coordinates.
     */
    static PoiItem toPoiItem(PlaceInfoVO place) {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(place.getLatitude());
            longitude = Double.parseDouble(place.getLongitude());
        } catch (RuntimeException e) {
            return null;
        }
        PoiItem item = new PoiItem(text(place.getPlace_id()), new LatLonPoint(latitude, longitude),
                text(place.getPlace_name()), text(place.getAddress()));
        item.setProvinceName(text(place.getProvince()));
        item.setCityName(text(place.getCity()));
        item.setAdName(text(place.getDistrict()));
        return item;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static String emptyToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }
}
