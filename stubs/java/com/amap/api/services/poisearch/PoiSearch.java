/** Stand-in for the AMap search SDK (not served by Maven Central): POI search over a pluggable source. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.Collections;
import java.util.List;

/**
 * POI search by keyword and/or around a point. Places come from a pluggable {@link Source} (meant to search
 * the places the app's backend holds); until one is set with {@link #setSource} every search finds nothing.
 * Results arrive on the main thread.
 */
public class PoiSearch {
    /** Result code of a search that ran. */
    public static final int CODE_SUCCESS = 1000;

    private static Source source;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    /** Stand-in only: where searches look for places; null finds nothing. */
    public static synchronized void setSource(Source newSource) {
        source = newSource;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Source current;
        synchronized (PoiSearch.class) {
            current = source;
        }
        List<PoiItem> found = current == null ? null : current.search(query, bound);
        final PoiResult result = new PoiResult(query, found == null ? Collections.<PoiItem>emptyList() : found);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(result, CODE_SUCCESS);
            }
        });
    }

    /** Stand-in only: answers POI searches. */
    public interface Source {
        /** bound is null for a keyword-only search. */
        List<PoiItem> search(Query query, SearchBound bound);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }
}
