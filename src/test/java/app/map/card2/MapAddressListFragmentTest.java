/*
 * Checks the place-management list MapAddressListFragment. It is reached from a group card's 管理地点
 * button, or opened directly by code 997 with a map_id. The owner's recommend, take-back and
 * remove actions are each picked from a row's more menu. Each must change the store's places row,
 * and also the card's markers and place list behind the list page. A non-owner sees no manage
 * button. If the page is opened anyway, the server's refusal toasts show and the store stays
 * unchanged.
 */
package app.map.card2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.http.module.map.MapAddressVo;

import org.junit.Test;

import app.map.MapCase;
import stubs.server.Store;

public class MapAddressListFragmentTest extends MapCase {

    /**
     * Takes the page started from the card and waits until its adapter holds the expected row
     * count, because rows load asynchronously.
     */
    private MapAddressListFragment places(ParticularIntentActivity from, int rows) {
        ParticularIntentActivity page = startNext(from, ParticularIntentActivity.class);
        MapAddressListFragment places = (MapAddressListFragment) page(page);
        waitUntil("the places", () -> places.adapter.getData().size() == rows);
        return places;
    }

    /**
     * Opens a row's more menu and picks the action by its dialog label.
     */
    private void more(MapAddressListFragment places, int row, String action) {
        tapView(item(places.recyclerView, row).findViewById(R.id.iv_more));
        tapDialog(action);
    }

    @Test
    public void theOwnerRecommendsTakesBackAndRemovesPlaces() {
        signIn(1);
        long map = group(1, false);
        long bridge = place(map, "断桥", 30.2590, 120.1500);
        place(map, "雷峰塔", 30.2310, 120.1480);
        ParticularIntentActivity card = openGroup(map);
        MapCardAmapFragment group = card(card);
        waitUntil("the markers", () -> group.getMapBoxManager().getMarkerFeatures().size() == 2);
        tap(card.findViewById(R.id.bt_manage), "管理地点");
        MapAddressListFragment places = places(card, 2);
        // The test does not fix the row order, so the bridge's row is found by comparing the first
        // row's place_id with the bridge id.
        int row = String.valueOf(bridge).equals(((MapAddressVo) places.adapter.getItem(0)).getPlace_id()) ? 0 : 1;

        more(places, row, "推荐地点");
        waitUntil("recommended", () -> Store.truthy(store.get(Store.PLACES, bridge).get("is_recommend")));
        waitUntil("the toast", () -> toast().equals("已设为推荐地点"));
        // The card behind the list must also see the recommendation in its own place list, without
        // being reopened.
        assertTrue(group.getAmapGroupManager().placeList().stream()
                .anyMatch(p -> p.getPlace_id().equals(String.valueOf(bridge)) && p.isIs_recommend()));

        more(places, row, "取消推荐");
        waitUntil("taken back", () -> !Store.truthy(store.get(Store.PLACES, bridge).get("is_recommend")));

        // Removal needs a second confirmation. Afterwards the list drops to one row and the card
        // keeps one marker, the remaining place.
        more(places, row, "移除地点");
        tapDialog("确定");
        waitUntil("removed", () -> store.get(Store.PLACES, bridge) == null);
        waitUntil("the row gone", () -> places.adapter.getData().size() == 1);
        assertEquals(1, group.getMapBoxManager().getMarkerFeatures().size());
    }

    @Test
    public void placeRowsShowNoMemberSwitch() {
        signIn(1);
        long map = group(1, false);
        place(map, "断桥", 30.2590, 120.1500);
        MapAddressListFragment places = (MapAddressListFragment) page(
                openCode(host(), 997, "vo", "{\"map_id\":\"" + map + "\"}"));
        waitUntil("the places", () -> places.adapter.getData().size() == 1);
        // Rows on this page must not carry the 入组审核 switch text.
        assertFalse(textsIn(item(places.recyclerView, 0)).contains("入组审核"));
    }

    @Test
    public void onlyTheOwnerManagesPlaces() {
        signIn(2);
        long map = group(1, false);
        member(map, 2);
        long bridge = place(map, "断桥", 30.2590, 120.1500);
        ParticularIntentActivity card = openGroup(map);
        assertFalse(texts(card).contains("管理地点"));
        // opened anyway, the server refuses
        MapAddressListFragment places = (MapAddressListFragment) page(
                openCode(host(), 997, "vo", "{\"map_id\":\"" + map + "\"}"));
        waitUntil("the places", () -> places.adapter.getData().size() == 1);
        more(places, 0, "推荐地点");
        // The refusal shows only as a toast, and the store's recommend flag stays false.
        waitUntil("the refusal", () -> toast().contains("只有组长"));
        assertFalse(Store.truthy(store.get(Store.PLACES, bridge).get("is_recommend")));
        more(places, 0, "移除地点");
        tapDialog("确定");
        waitUntil("the refusal", () -> toast().contains("只有组长可以移除"));
        assertTrue(store.get(Store.PLACES, bridge) != null);
    }
}
