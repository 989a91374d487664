/*
 * Exercises the group card MapCardAmapFragment opened through openGroup. It covers markers, the
 * summary counts, the places and posts tabs, the bottom sheet for a tapped marker, joining,
 * sharing and the game bar. Data is seeded in the stub store, and each check polls until the
 * asynchronous load settles. Routed taps are read back through ShareTesting as WidgetEvents whose
 * item code and bundle identify the target page.
 */
package app.map.card2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.map.MapCase;
import app.map.address.list.MapAddressFragment;
import app.map.address.list.MapDynamicFragment;
import app.map.marker.MapBoxManager;
import app.share.ShareTesting;
import stubs.server.Store;

public class MapCardTest extends MapCase {

    @Test
    public void aGroupOpensWithItsPlacesAsMarkersAndTheVisitorJoins() {
        signIn(2);
        long map = group(1, false);
        long bridge = place(map, "断桥", 30.2590, 120.1500);
        place(map, "雷峰塔", 30.2310, 120.1480);
        post(1, map, bridge, "断桥残雪");
        ParticularIntentActivity activity = openGroup(map);
        MapCardAmapFragment card = card(activity);
        MapBoxManager markers = card.getMapBoxManager();
        // Two places give two markers. The summary reads 2个地点 · 1位成员 before the visitor joins.
        // User 2 does not own the group, so 申请加入 shows and 管理地点 does not.
        waitUntil("the markers", () -> markers.getMarkerFeatures().size() == 2);
        String shown = texts(activity);
        for (String text : new String[]{"2个地点 · 1位成员", "地点", "动态", "留言板", "成员", "申请加入"}) {
            assertTrue(text, shown.contains(text));
        }
        assertFalse(shown.contains("管理地点"));
        MapAddressFragment places = child(card, MapAddressFragment.class);
        waitUntil("the places tab", () -> places.adapter.getItemCount() == 2);
        tap(activity.findViewById(R.id.tabLayout), "动态");
        MapDynamicFragment posts = child(card, MapDynamicFragment.class);
        // Only the single seeded post is expected in the posts tab.
        waitUntil("the posts tab", () -> posts.adapter.getData().size() == 1);
        assertTrue(textsIn(posts.getView()).contains("断桥残雪"));

        // a tap on the marker of the bridge shows the place and its posts
        Feature feature = markers.getMarkerFeatures().stream()
                .filter(f -> String.valueOf(bridge).equals(f.getStringProperty("place_id"))).findFirst().get();
        // Each retry lets 100 ms pass before clicking at the feature's coordinates. It repeats
        // until onMapClick reports a hit, since hits depend on the marker icons being ready.
        waitUntil("the marker icons", () -> {
            pass(100);
            return markers.onMapClick(new LatLng(Double.parseDouble(feature.getStringProperty("lat")),
                    Double.parseDouble(feature.getStringProperty("lon"))));
        });
        View sheet = activity.findViewById(R.id.ll_bottom_alone_sheet);
        waitUntil("the place", () -> textsIn(sheet).contains("杭州市断桥"));
        assertTrue(textsIn(sheet).contains("断桥残雪"));

        // iv_card_retreat leaves the place sheet for the group view before the join button is
        // tapped.
        tap(activity.findViewById(R.id.iv_card_retreat), "返回小组");
        tap(activity.findViewById(R.id.ll_bottom_sheet), "申请加入");
        // The group needs no approval, so joining links user 2 at once and hides bt_join.
        waitUntil("the membership", () -> store.linked(Store.MAP_MEMBERS, "map_id", map, "user_id", 2L));
        waitUntil("the join button gone", () -> activity.findViewById(R.id.bt_join).getVisibility() == View.GONE);
    }

    @Test
    public void theCardsShareReportsTheCopiedLinkAndOpensTheSharePicture() {
        signIn(2); // a visitor of a public group shares it too
        long map = group(1, false);
        ParticularIntentActivity activity = openGroup(map);
        tapView(activity.findViewById(R.id.bt_share));
        waitUntil("the share sheet", () -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ShareTesting.pick(sheet.findViewById(R.id.core_b_share_list), "复制链接");
        // Copying the link must report exactly one share of kind map to the server.
        waitUntil("the share reported", () -> store.count("shares", "kind", "map") == 1);

        tapView(activity.findViewById(R.id.bt_share));
        // The last shown dialog is compared by identity with the first sheet, so the second open
        // is detected.
        waitUntil("the share sheet again", () -> ShadowDialog.getLatestDialog() != sheet);
        ShareTesting.pick(ShadowDialog.getLatestDialog().findViewById(R.id.core_b_share_list), "生成分享图");
        WidgetEvent picture = ShareTesting.routed(ShareTesting.started(activity));
        // The share picture is routed to item code 19, with index share_map and the group's data
        // in vo, which contains its title.
        assertEquals(19, picture.getItemCode());
        assertEquals("share_map", picture.toBundle().getString("index"));
        assertTrue(picture.toBundle().getString("vo").contains("西湖小组"));
    }

    @Test
    public void theGroupsGameBarOpensItsPage() {
        signIn(2);
        long map = group(1, false);
        // The game URL points at the stub server; the card must pass it on unchanged as url to
        // item code 995.
        String url = server.baseUrl() + "arg/intro/7";
        store.update(Store.MAPS, map, Store.row("activity_info",
                Store.row("activity_id", "7", "title", "西湖寻宝", "label", "游戏报名中", "activity_url", url)));
        ParticularIntentActivity activity = openGroup(map);
        assertTrue(texts(activity).contains("游戏报名中"));
        tap(activity.findViewById(R.id.ll_arg_game_bg), "西湖寻宝");
        WidgetEvent opened = ShareTesting.routed(ShareTesting.started(activity));
        assertEquals(995, opened.getItemCode());
        assertEquals(url, opened.toBundle().getString("url"));
    }
}
