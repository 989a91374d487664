/*
 * Robolectric tests of the city choice, code 998, driven by a simulated location fix on
 * AMapLocationClient. openCities grants both location permissions before opening. The tests check
 * that a fix is sent to core/v1/cities, shown as the located city and kept in CityManager2 when
 * tapped. They also check that a pick from the grid is kept the same way, and that nothing is
 * requested without a permission or a fix. The fix is static, so it is cleared after each test and
 * cannot leak into the next one.
 */
package app.ui.city.select;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.testing.AppTestCase;

import org.junit.After;
import org.junit.Test;

import app.manager.CityManager2;
import app.share.ShareTesting;
import app.widget.event.WidgetEventFactory;
import stubs.server.BackendServer;

public class SelectCityActivityTest extends AppTestCase {

    @After
    public void leaveNoFix() {
        AMapLocationClient.clearSimulatedFix();
    }

    /** The city choice (998) as the home screens open it, once the location permission is granted. */
    private ParticularIntentActivity openCities(FragmentActivity from) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ParticularIntentActivity screen = openCode(from, 998);
        assertTrue(page(screen) instanceof SelectCityActivity);
        return screen;
    }

    @Test
    public void locateMeOffersTheCityThePhoneIsInAndTheHomeFollows() {
        signIn(1);
        HomeJalroBexActivity home = start(HomeJalroBexActivity.class, new Intent(app, HomeJalroBexActivity.class));
        // The fix is set after the home screen starts and before the city page opens, so the
        // page's location lookup picks up 成都市.
        AMapLocationClient.setSimulatedFix(30.66, 104.07, "四川省", "成都市", "武侯区");

        ParticularIntentActivity screen = openCities(home);
        waitUntil("the cities", () -> texts(screen).contains("上海"));
        BackendServer.LoggedRequest asked = server.requests("PUT", "core/v1/cities").get(0);
        // The full name with 市 goes to the server, while the label shows 成都 without it.
        assertEquals("成都市", asked.params.get("city"));
        assertEquals("成都", ((android.widget.TextView) screen.findViewById(R.id.location_name)).getText().toString());

        // Tapping the located row closes the page and puts 成都市 first in CityManager2's list. The
        // home screen then asks core/v1/map_tags for city_id 3.
        screen.findViewById(R.id.rv_loaction).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("成都市", CityManager2.getInstance().getCityList().get(0).getName());
        waitUntil("the groups of 成都", () -> server.requests("PUT", "core/v1/map_tags").stream()
                .anyMatch(r -> "3".equals(String.valueOf(r.params.get("city_id")))));
    }

    @Test
    public void aCityPickedFromTheGridIsKept() {
        AMapLocationClient.setSimulatedFix(30.27, 120.15, "浙江省", "杭州市", "西湖区");
        ParticularIntentActivity screen = openCities(host());
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // The test waits for all three grid entries before picking 上海. It then expects the stored
        // name 上海市, not the located 杭州市.
        waitUntil("the grid", () -> grid.getChildCount() == 3);
        ShareTesting.pick(grid, "上海");
        assertTrue(screen.isFinishing());
        assertEquals("上海市", CityManager2.getInstance().getCityList().get(0).getName());
    }

    @Test
    public void withoutThePermissionOrAFixNoCityIsOffered() {
        FragmentActivity host = host();
        resetRouterClock();
        // Opening 998 through the widget builder with no permission granted routes no page.
        new WidgetEventFactory.Builder(host).withItemCodeNumber(998).open();
        idle();
        assertNull(ShareTesting.routed(ShareTesting.started(host))); // the permission is asked for instead

        // Once permitted but with no fix set, the page sends no city request and its grid stays
        // empty.
        ParticularIntentActivity screen = openCities(host());
        idle();
        assertTrue(server.requests("PUT", "core/v1/cities").isEmpty());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildCount());
    }
}
