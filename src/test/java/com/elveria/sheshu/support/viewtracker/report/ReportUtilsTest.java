/*
 * Checks that the app's view-tracking reports reach the data commit hook. collect swaps in an
 * IDataCommit that turns each click or exposure into one line in events, and stopCollecting
 * removes it and restores the tracker switch. The test drives a search tap, a router page and an
 * article open, then shows that nothing is reported while the switch is off.
 */
package com.elveria.sheshu.support.viewtracker.report;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.amap.api.location.AMapLocationClient;
import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.support.viewtracker.FEDataCommit;
import com.elveria.sheshu.testing.AppTestCase;
import com.tmall.wireless.viewtracker.api.IDataCommit;
import com.tmall.wireless.viewtracker.internal.globals.GlobalsContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.share.ShareTesting;
import app.widget.event.WidgetEventFactory;

public class ReportUtilsTest extends AppTestCase {

    /** The collector: keeps every event as "event id: its values". */
    private final List<String> events = new ArrayList<>();
    /**
     * The tracker switch as found before the test, put back by stopCollecting so later tests see
     * it unchanged.
     */
    private boolean trackerWas;

    @Before
    public void collect() {
        trackerWas = GlobalsContext.trackerOpen;
        GlobalsContext.trackerOpen = true; // as the splash screen switches it on
        FEDataCommit.setDataCommit(new IDataCommit() {
            @Override
            public void commitClickEvent(HashMap<String, Object> common, String eventId, HashMap<String, Object> data) {
                // A click becomes, e.g., "button_click: search by 1": the event id, then the
                // data's buttonName, then the common map's user_id.
                events.add(eventId + ": " + data.get("buttonName") + " by " + common.get("user_id"));
            }

            @Override
            public void commitExposureEvent(HashMap<String, Object> common, String eventId, HashMap<String, Object> data,
                                            long time, HashMap<String, Object> index) {
                // An exposure with pageName gives, e.g., "page_show: discover_city_select_page";
                // without it, page_name and article_id are joined, e.g. "dynamic_article_detail:
                // discover_map_all_page 3".
                events.add(eventId + ": " + (data.containsKey("pageName") ? data.get("pageName")
                        : data.get("page_name") + " " + data.get("article_id")));
            }
        });
    }

    @After
    public void stopCollecting() {
        // Unhooking the collector and restoring the switch keep this test's listener and switch
        // state out of the tests that follow.
        FEDataCommit.setDataCommit(null);
        GlobalsContext.trackerOpen = trackerWas;
        AMapLocationClient.clearSimulatedFix();
    }

    @Test
    public void pagesClicksAndArticleSourcesAreRecorded() {
        signIn(1);
        HomeJalroBexActivity home = start(HomeJalroBexActivity.class, new Intent(app, HomeJalroBexActivity.class));
        // Clears the router's 500 ms repeat guard before the tap.
        resetRouterClock();
        home.findViewById(R.id.search).performClick();
        assertTrue(events.contains("button_click: search by 1"));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        openCode(home, 998);
        assertTrue(events.contains("page_show: discover_city_select_page"));

        resetRouterClock();
        new WidgetEventFactory.Builder(home).withItemCodeNumber(1).withTraceSource("discover_map_all_page")
                .putBundleValue("articleid", "3").open();
        assertTrue(events.contains("dynamic_article_detail: discover_map_all_page 3"));

        events.clear();
        // With the switch off, both direct posts must leave events empty, as it was cleared just
        // before.
        GlobalsContext.trackerOpen = false;
        ReportUtilsKt.postByClick("search");
        ReportUtilsKt.postByPage("search_page");
        assertEquals(0, events.size());
    }
}
