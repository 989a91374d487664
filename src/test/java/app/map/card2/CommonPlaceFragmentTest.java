/*
 * Drives the place card (code 994, given a place_id inside a JSON mapcard_vo extra) and the
 * single-spot page (code 16) under Robolectric against the stub server store. Each test seeds
 * users, groups, places and posts through MapCase helpers and opens the page with openCode. It
 * then polls with waitUntil until the asynchronous loads show. Taps are checked in one of two
 * ways: against rows in the store, or against the next started Intent, which ShareTesting turns
 * back into the routed WidgetEvent. The last test replays the system permission request by hand
 * through askForSpot.
 */
package app.map.card2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.function.postarticle.ui.PostAritcleActivity;
import com.elveria.sheshu.http.module.map.MapPutVo;

import org.junit.Test;

import java.util.List;

import app.map.MapCase;
import app.share.ShareTesting;
import app.widget.event.WidgetEventFactory;
import stubs.server.Store;

public class CommonPlaceFragmentTest extends MapCase {

    @Test
    public void thePlacePageShowsItsPostsTakesALikeAndOpensPostsAuthorsAndPosting() {
        signIn(2);
        long map = group(1, false);
        long bridge = place(map, "断桥", 30.2590, 120.1500);
        long article = post(1, map, bridge, "断桥残雪");
        // The id goes inside the JSON as a string. The post list and the place header load
        // separately, so each is waited for before the fragment is cast.
        ParticularIntentActivity page = openCode(host(), 994, "mapcard_vo", "{\"place_id\":\"" + bridge + "\"}");
        waitUntil("the posts", () -> texts(page).contains("断桥残雪"));
        waitUntil("the place", () -> texts(page).contains("杭州市断桥"));
        CommonPlaceFragment place = (CommonPlaceFragment) page(page);
        // The group holds only the bridge, so exactly one marker feature must appear once the card
        // data is in.
        waitUntil("the marker", () -> place.getAmapGroupManager().getMapBoxManager().getMarkerFeatures().size() == 1);

        RecyclerView posts = page.findViewById(R.id.alone_recyclerview);
        // The like is checked twice: first as a link between the article and user 2 in the store,
        // then as the first row's count text reading 1. They are polled separately because each
        // may settle at a different time.
        tapView(item(posts, 0).findViewById(R.id.iv_place_like));
        waitUntil("the like", () -> store.linked(Store.ARTICLE_LIKES, "article_id", article, "user_id", 2L));
        waitUntil("the count", () -> "1".contentEquals(((TextView) item(posts, 0).findViewById(R.id.tv_place_like_count)).getText()));

        // Content and author taps each start a routed Intent. Item code 1 must carry the article
        // id under articleid, and item code 20 must carry the poster, user 1, under id.
        tapView(item(posts, 0).findViewById(R.id.tv_place_content));
        WidgetEvent opened = ShareTesting.routed(ShareTesting.started(page));
        assertEquals(1, opened.getItemCode());
        assertEquals(String.valueOf(article), opened.toBundle().getString("articleid"));
        tapView(item(posts, 0).findViewById(R.id.tv_place_author));
        opened = ShareTesting.routed(ShareTesting.started(page));
        assertEquals(20, opened.getItemCode());
        assertEquals("1", opened.toBundle().getString("id"));

        // 打卡 starts PostAritcleActivity directly, not through the router. So the Intent is read
        // from the shadow, and its address extra must name this place by id and by name.
        tap(page.findViewById(R.id.ll_punch_clock), "打卡");
        Intent posting = shadowOf(page).getNextStartedActivity();
        assertEquals(PostAritcleActivity.class.getName(), posting.getComponent().getClassName());
        MapPutVo at = posting.getParcelableExtra("address");
        assertEquals(String.valueOf(bridge), at.getAddressId());
        assertEquals("断桥", at.getAddressName());
    }

    @Test
    public void aPlaceIsSavedIntoOneOfMyGroups() {
        signIn(2);
        // The place sits in user 1's group. User 2 owns a second group, retitled so its row can be
        // told apart.
        long bridge = place(group(1, false), "断桥", 30.2590, 120.1500);
        long mine = group(2, false);
        store.update(Store.MAPS, mine, Store.row("title", "我的小组"));
        ParticularIntentActivity page = openCode(host(), 994, "mapcard_vo", "{\"place_id\":\"" + bridge + "\"}");
        waitUntil("the place", () -> texts(page).contains("杭州市断桥"));
        // 详情 opens MapMarkActivity in a new ParticularIntentActivity. Only one group, user 2's
        // own, is expected in its list.
        tap(page.findViewById(R.id.btn_detail), "详情");
        ParticularIntentActivity mark = startNext(page, ParticularIntentActivity.class);
        MapMarkActivity groups = (MapMarkActivity) page(mark);
        waitUntil("my groups", () -> groups.adapter.getData().size() == 1);
        // Picking the row and confirming must add a copy of the place under map_id mine, matched
        // by name, and then finish that page.
        tapView(item(groups.recyclerView, 0));
        tap(mark.findViewById(R.id.commit_btu), "确定");
        waitUntil("the saved place", () -> store.first(Store.PLACES, "map_id", mine, "place_name", "断桥") != null);
        waitUntil("the page closed", mark::isFinishing);
    }

    @Test
    public void aSpotOpensOnTheMapOnceLocationIsAllowed() {
        // Both location permissions are granted up front, so code 16 opens straight into
        // MapLocationFragment without a request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ParticularIntentActivity page = openCode(host(), 16,
                "position_lat", "30.259", "position_lon", "120.15", "position_name", "断桥");
        assertTrue(page(page) instanceof MapLocationFragment);
        waitUntil("the name", () -> texts(page).contains("断桥"));
        // The coordinates arrive as strings; the single screen marker must sit exactly at 30.259,
        // 120.15 parsed from them.
        List<Marker> markers = ((MapView) page.findViewById(R.id.mapView)).getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(new LatLng(30.259, 120.15), markers.get(0).getPosition());
    }

    @Test
    public void navigationStartsTheChosenMapApp() {
        signIn(2);
        long bridge = place(group(1, false), "断桥", 30.2590, 120.1500);
        ParticularIntentActivity page = openCode(host(), 994, "mapcard_vo", "{\"place_id\":\"" + bridge + "\"}");
        waitUntil("the place", () -> texts(page).contains("杭州市断桥"));
        tapView(page.findViewById(R.id.btn_navigation));
        // Choosing this dialog entry must start an Intent aimed at that app's package. Its data
        // must carry the destination as dlat, dlon and dname query parameters.
        tapDialog("高德地图");
        Intent route = shadowOf(page).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().contains("dlat=30.259&dlon=120.15&dname=%E6%96%AD%E6%A1%A5"));
    }

    @Test
    public void aSpotOpensOnlyOnceTheUserAllowsLocation() {
        FragmentActivity from = host();
        for (String location : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}) {
            // Rationale is marked for both location permissions before the first request. The
            // denied round must start nothing and show the failure toast; the granted round must
            // open MapLocationFragment.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(location, true);
        }
        askForSpot(from, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(from).getNextStartedActivity());
        assertEquals("授权失败，请正确授予权限", toast());
        askForSpot(from, PackageManager.PERMISSION_GRANTED);
        assertTrue(page(startNext(from, ParticularIntentActivity.class)) instanceof MapLocationFragment);
    }

    /** Opens a spot (16) as a feed's place does; the user answers the system's location request. */
    private void askForSpot(FragmentActivity from, int answer) {
        // Reset before each open, since askForSpot runs twice within one test.
        resetRouterClock();
        new WidgetEventFactory.Builder(from).withItemCodeNumber(16).putBundleValue("position_lat", "30.259")
                .putBundleValue("position_lon", "120.15").putBundleValue("position_name", "断桥").open();
        idle();
        // The first started activity is the system permission request. Its extra lists the
        // permissions asked for, which are echoed back in the result.
        Intent request = shadowOf(from).getNextStartedActivity();
        String[] asked = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The grant is applied before the result is delivered, so a permission check made while
        // handling the result sees it. The results array has two entries, one per location
        // permission.
        if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(asked);
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer, answer}));
        // Lets what the result triggers run before the caller checks for a started activity or
        // toast.
        idle();
    }
}
