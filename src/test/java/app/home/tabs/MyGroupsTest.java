/*
 * Tests the home activity's group tabs: the my groups pager of created, joined, collected and
 * recently viewed groups shown as swipeable cards, and the discover pager of a located city's
 * categories. Each test seeds groups and links in the stub store, launches the home through home()
 * and drives cards with page, tap, more and menu. It checks card titles, counters, router events,
 * toasts and store links. Every activity started through launch is recorded so close can destroy
 * them newest first. tap and more reset the router clock before clicking so each click may open a
 * page at once.
 */
package app.home.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.AMapLocationClient;
import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.http.module.city.CityVO;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.testing.AppTestCase;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.base.FragmentPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.home.feed.HomePageFragment;
import app.manager.CityManager2;
import app.map.card.MapCardPagerAdapter;
import app.share.ShareTesting;
import app.widget.event.WidgetEventFactory;
import stubs.server.Store;

public class MyGroupsTest extends AppTestCase {

    /**
     * The home activity whose started intents and more menu the helpers read; home() replaces it
     * on each call.
     */
    private HomeJalroBexActivity home;

    /**
     * Controllers of the activities started through launch, in launch order; openCard removes the
     * last one itself once it is done with it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Ends what the test started, so no page of it still hears the next test's events. */
    @After
    public void close() {
        // Clears the simulated location so a later test does not start already located.
        AMapLocationClient.clearSimulatedFix();
        // Torn down in reverse launch order, each one paused and stopped before it is destroyed.
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop().destroy();
    }

    @Test
    public void myGroupsTabsListMyCreatedJoinedCollectedAndBrowsedGroups() {
        long mine = group(1, "我建的组", "public");
        long joined = group(2, "我加入的组", "public");
        long starred = group(2, "我收藏的组", "public");
        group(2, "别人的组", "public");
        store.link(Store.MAP_MEMBERS, "map_id", joined, "user_id", 1);
        store.link(Store.MAP_COLLECTIONS, "map_id", starred, "user_id", 1);

        HomeTabFragment tabs = myGroups();
        assertEquals(Arrays.asList("全部", "我创建的", "我加入的", "我收藏的", "最近浏览"), tabTitles(tabs));
        // The all tab lists every group user 1 created, joined or collected, but not the other
        // user's group, in reverse insertion order.
        assertCards(tabs, 0, "我收藏的组", "我加入的组", "我建的组");
        assertCards(tabs, 1, "我建的组");
        assertCards(tabs, 2, "我加入的组");
        assertCards(tabs, 3, "我收藏的组");
        // Nothing has been opened yet, so the recently viewed tab is empty and its counter must
        // read "/000".
        assertCards(tabs, 4);

        // opening a card opens the group's card page; the server keeps the visit
        MapHomeAllFragment all = list(tabs, 0);
        // On the all tab the owned group sits at position 2 and the joined group at position 1,
        // since the list runs in reverse insertion order.
        openCard(all, 2, mine);
        openCard(all, 1, joined);
        // The recently viewed tab puts the last visit first: the joined group, opened second,
        // comes before the owned one.
        assertCards(tabs, 4, "我加入的组", "我建的组");
    }

    @Test
    public void aCardOpensForMembersAndItsOwnerButNotWhenItTurnedPrivate() {
        group(1, "我的私密组", "private");
        long joined = group(2, "加入的私密组", "private");
        long starred = group(2, "转为私密的组", "public");
        store.link(Store.MAP_MEMBERS, "map_id", joined, "user_id", 1);
        store.link(Store.MAP_COLLECTIONS, "map_id", starred, "user_id", 1);
        store.update(Store.MAPS, starred, Store.row("permission_key", "private"));

        MapHomeAllFragment all = list(myGroups(), 0);
        waitUntil("3 cards", () -> titles(all).size() == 3);
        // The list runs collected, joined, own, so positions 1 and 2 are the joined and the own
        // private groups, and both open code 26.
        assertEquals(26, event(tap(all, 1, R.id.toolbar_layout)).getItemCode());
        assertEquals(26, event(tap(all, 2, R.id.toolbar_layout)).getItemCode());
        // The collected group became private after it was collected and user 1 is not a member, so
        // the tap opens nothing and a toast explains why.
        assertNull(tap(all, 0, R.id.toolbar_layout));
        assertEquals("此小组已转为私密小组", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCardCounterCountsFromOneInThreeDigitsAndPagesOnNearTheEnd() {
        for (int i = 1; i <= 105; i++) group(1, "小组" + i, "public");
        MapHomeAllFragment all = list(myGroups(), 1);
        waitUntil("the first page", () -> titles(all).size() == 20);
        // The total counter shows the count after a slash in at least three digits.
        assertEquals("/105", all.binding.tvHomeMyCount2.getText().toString());
        // The newest group comes first, so card 0 is the last one inserted.
        assertEquals("小组105", titles(all).get(0));
        page(all, 0);
        // The position counter counts from one in three digits: position 0 shows 001, and position
        // 9 shows 010.
        assertEquals("001", all.binding.tvHomeMyCount.getText().toString());
        page(all, 9);
        assertEquals("010", all.binding.tvHomeMyCount.getText().toString());
        // Reaching position 17 of the 20 loaded cards loads the next 20. Groups 105 down to 86
        // fill the first page, so index 20 holds group 85.
        page(all, 17);
        waitUntil("the second page", () -> titles(all).size() == 40);
        assertEquals("小组85", titles(all).get(20));
        page(all, 37);
        waitUntil("the third page", () -> titles(all).size() == 60);
        // Positions 57, 77 and 97 each sit near the end of 60, 80 and 100 loaded cards. Each must
        // bring the list to next + 23, capped at 105: that is 80, 100, then 105.
        for (int next = 57; next < 100; next += 20) {
            int size = next + 23;
            page(all, next);
            waitUntil("the next page", () -> titles(all).size() == Math.min(size, 105));
        }
        waitUntil("the last page", () -> titles(all).size() == 105);
        page(all, 99);
        // Position 99 shows 100: three digits, so no padding is needed.
        assertEquals("100", all.binding.tvHomeMyCount.getText().toString());
    }

    @Test
    public void aCardsFirstPictureOpensThePostItComesFromWhenAnEarlierPostHasNone() {
        long mine = group(1, "我建的组", "public");
        // The post with an image is inserted first and a post without images after it, both in the
        // same group.
        long pictured = store.insert(Store.ARTICLES, Store.row("user_id", 1, "title", "", "content", "有图", "map_id", mine,
                "images", Arrays.asList("lake.jpg"), "state", "normal", "created_at", store.now()));
        store.insert(Store.ARTICLES, Store.row("user_id", 1, "title", "", "content", "无图", "map_id", mine,
                "state", "normal", "created_at", store.now()));
        MapHomeAllFragment all = list(myGroups(), 0);
        page(all, 0);
        RecyclerView cards = (RecyclerView) all.binding.viewPage.getChildAt(0);
        // Each card holds its own inner RecyclerView, the strip of pictures this test taps.
        RecyclerView strip = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        resetRouterClock();
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        WidgetEvent post = event(shadowOf(home).getNextStartedActivity());
        assertEquals(1, post.getItemCode());
        // The first picture opens the post that carries it, not the other post. String.valueOf
        // lets the id match whether the bundle holds a number or a string.
        assertEquals(String.valueOf(pictured), String.valueOf(post.toBundle().get("articleid")));
    }

    @Test
    public void collectAndTheMoreMenuMoveToTopAndEdit() {
        long mine = group(1, "我建的组", "public");
        long joined = group(2, "我加入的组", "public");
        store.link(Store.MAP_MEMBERS, "map_id", joined, "user_id", 1);
        MapHomeAllFragment all = list(myGroups(), 0);
        waitUntil("2 cards", () -> titles(all).size() == 2);

        // Card 0 is the joined group. The first tap on its collect button collects it, and the
        // second tap takes it back off.
        tap(all, 0, R.id.iv_map_card_collection);
        waitUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.linked(Store.MAP_COLLECTIONS, "map_id", joined, "user_id", 1));
        tap(all, 0, R.id.iv_map_card_collection);
        waitUntil("un-collected", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store.linked(Store.MAP_COLLECTIONS, "map_id", joined, "user_id", 1));

        more(all, 1, "移到最前");
        // Moving the owned group from position 1 to the front swaps the two cards.
        waitUntil("moved", () -> titles(all).equals(Arrays.asList("我建的组", "我加入的组")));
        assertEquals("已移到最前", ShadowToast.getTextOfLatestToast());
        // The card already at the front no longer offers the move entry.
        assertFalse(menu(all, 0).contains("移到最前"));

        Intent edit = more(all, 0, "编辑小组");
        // Editing the owned group opens router code 801, with the group id as a string argument.
        assertEquals(801, event(edit).getItemCode());
        assertEquals(String.valueOf(mine), event(edit).toBundle().getString("id"));

        // a group of another: the more menu collects it too
        more(all, 1, "收藏小组");
        waitUntil("collected from the menu", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.linked(Store.MAP_COLLECTIONS, "map_id", joined, "user_id", 1));
        assertTrue(menu(all, 1).contains("取消收藏"));
    }

    @Test
    public void sharingACardCopiesItsLinkOrOpensItsSharePicture() {
        long mine = group(1, "我建的组", "public");
        MapHomeAllFragment all = list(myGroups(), 0);
        waitUntil("1 card", () -> titles(all).size() == 1);

        // The share button opens a share sheet rather than a page, so no intent is started.
        assertNull(tap(all, 0, R.id.iv_map_home_share));
        ShareTesting.pick(ShadowDialog.getLatestDialog().findViewById(R.id.core_b_share_list), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the base URL, then share/map/, then the group id on the clipboard. The
        // share is also recorded in the store's shares table as kind map.
        assertEquals(server.baseUrl() + "share/map/" + mine, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitUntil("the share told", () -> store.count("shares") == 1);
        assertEquals("map", store.all("shares").get(0).get("kind"));

        tap(all, 0, R.id.iv_map_home_share);
        ShareTesting.pick(ShadowDialog.getLatestDialog().findViewById(R.id.core_b_share_list), "生成分享图");
        // Generating a share picture opens code 19 with the index share_map and a vo argument that
        // contains the group's title.
        WidgetEvent picture = event(shadowOf(home).getNextStartedActivity());
        assertEquals(19, picture.getItemCode());
        assertEquals("share_map", picture.toBundle().getString("index"));
        assertTrue(picture.toBundle().getString("vo").contains("我建的组"));
    }

    @Test
    public void aCreatedGroupIsListedDeletingOrLeavingTakesItOff() {
        long joined = group(2, "我加入的组", "public");
        store.link(Store.MAP_MEMBERS, "map_id", joined, "user_id", 1);
        MapHomeAllFragment all = list(myGroups(), 0);
        waitUntil("1 card", () -> titles(all).size() == 1);

        Intent intent = new Intent(app, ParticularIntentActivity.class)
                .putExtra(ParticularIntentActivity.EXTRA_CLASS, HomePageFragment.class.getName());
        ((HomePageFragment) page(launch(ParticularIntentActivity.class, intent))).createMap();
        waitUntil("the new group", () -> titles(all).contains("西湖边的猫私人的小组"));
        Map<String, Object> created = store.first(Store.MAPS, "title", "西湖边的猫私人的小组");
        // The group made this way is private.
        assertEquals("private", created.get("permission_key"));

        // The new group is at the front and owned by user 1, so its menu offers deletion.
        assertTrue(menu(all, 0).contains("删除小组"));
        confirm(more(all, 0, "删除小组"), "删除小组");
        waitUntil("deleted", () -> titles(all).equals(Arrays.asList("我加入的组")));
        // After deletion the store no longer holds the group's id.
        assertNull(store.get(Store.MAPS, Store.longOf(created.get("id"))));

        // Only the joined group is left, and its menu offers leaving instead of deleting.
        assertFalse(menu(all, 0).contains("删除小组"));
        confirm(more(all, 0, "退出小组"), "退出小组");
        waitUntil("left", () -> titles(all).isEmpty());
        // Leaving removes both the membership link and the last card.
        assertFalse(store.linked(Store.MAP_MEMBERS, "map_id", joined, "user_id", 1));
    }

    @Test
    public void discoverTabsFollowTheLocatedCityAndListItsGroupsOfEachCategory() {
        // Category ids are read from the store's seeded map_tags for city 2; the category added
        // next belongs to city 1 only.
        long food = Store.longOf(store.first("map_tags", "name", "美食", "city_id", 2L).get("id")); // seeded
        long travel = Store.longOf(store.first("map_tags", "name", "旅行", "city_id", 2L).get("id"));
        store.insert("map_tags", Store.row("name", "校园", "city_id", 1));
        // Of these four groups, only the first is public, in city 2 and tagged with the food
        // category, so it alone must show on the first discover page.
        group(2, "外滩小吃", "public", "city_id", 2, "tag_ids", Arrays.asList(food));
        group(2, "私房菜", "private", "city_id", 2, "tag_ids", Arrays.asList(food));
        group(2, "西湖美食", "public", "city_id", 1, "tag_ids", Arrays.asList(food));
        group(2, "周末徒步", "public", "city_id", 2, "tag_ids", Arrays.asList(travel));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The tabs expected below are city 2's categories, so this simulated location must resolve
        // to that city.
        AMapLocationClient.setSimulatedFix(31.23, 121.47, "上海市", "上海市", "黄浦区");

        home = home();
        HomeTabFragment discover = tabs(1);
        waitUntil("the city's tabs", () -> tabTitles(discover).equals(Arrays.asList("美食", "旅行")));
        // The discover pager's first page is taken from its adapter and must be a MapListFragment.
        Fragment first = ((FragmentPagerAdapter<?>) pager(discover).getAdapter()).getItem(0);
        assertTrue(first instanceof MapListFragment);
        waitUntil("the food groups", () -> texts(first.requireView()).contains("外滩小吃"));
        String shown = texts(first.requireView());
        assertFalse(shown.contains("私房菜"));
        assertFalse(shown.contains("西湖美食"));
        assertFalse(shown.contains("周末徒步"));

        RecyclerView rows = first.requireView().findViewById(R.id.rv_status_list);
        resetRouterClock();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a discover row opens the group's card page, router code 26.
        assertEquals(26, event(shadowOf(home).getNextStartedActivity()).getItemCode());

        // the next start: the city is kept, its categories show at once
        home = home();
        HomeTabFragment again = tabs(1);
        waitUntil("the kept city's tabs", () -> tabTitles(again).equals(Arrays.asList("美食", "旅行")));
        // The located city is stored first in CityManager2's city list.
        assertEquals("上海市", CityManager2.getInstance().getCityList().get(0).getName());
    }

    @Test
    public void discoverInACityWithoutCategoriesShowsNoneOfMyGroupsPages() {
        CityVO city = new CityVO();
        // A new city with no categories is saved as the current city before the home starts.
        city.setId((int) store.insert(Store.CITIES, Store.row("name", "南京市", "province", "江苏省", "district_level", "city")));
        city.setName("南京市");
        CityManager2.getInstance().saveCity(city);
        home = home();
        HomeTabFragment discover = tabs(1);
        // Waits for the category request to be answered, so the empty tab list is checked after
        // the reply and not before it.
        waitForReplies("the city's categories", () -> !server.requests("PUT", "core/v1/map_tags").isEmpty());
        assertEquals(new ArrayList<>(), tabTitles(discover));
    }

    @Test
    public void aGroupICreateOrJoinIsListedBackOnHome() {
        long ride = group(2, "周末骑行", "public");
        MapHomeAllFragment all = list(myGroups(), 0);
        // Router code 27 opens the create form; submitting it must add the group to the all tab
        // that is still open.
        ParticularIntentActivity form = openCode(home, 27);
        ((EditText) form.findViewById(R.id.subject)).setText("钱塘江骑行");
        ((EditText) form.findViewById(R.id.et_introduce)).setText("沿江骑车");
        form.findViewById(R.id.bar_post).performClick();
        waitUntil("the created group listed", () -> titles(all).contains("钱塘江骑行"));

        // Code 26 with a mapcard_vo JSON carrying the map_id opens that group's card; joining from
        // it must add the group to the list.
        ParticularIntentActivity card = openCode(home, 26, "mapcard_vo", "{\"map_id\":\"" + ride + "\"}");
        waitUntil("the group's card", () -> "周末骑行".equals(((TextView) card.findViewById(R.id.tv_map_title)).getText().toString()));
        card.findViewById(R.id.bt_join).performClick();
        waitUntil("the joined group listed", () -> titles(all).contains("周末骑行"));
    }

    // ---------------------------------------------------------------- helpers

    private long group(long owner, String title, String permission, Object... extra) {
        // Defaults: city 1, no tags, normal state, no join approval. The extra name and value
        // pairs override these by key, so extra needs an even length with String names.
        Map<String, Object> row = Store.row("user_id", owner, "title", title, "introduction", "", "permission_key",
                permission, "is_need_agree", false, "city_id", 1, "tag_ids", new ArrayList<>(), "state", "normal",
                "created_at", store.now());
        for (int i = 0; i < extra.length; i += 2) row.put((String) extra[i], extra[i + 1]);
        return store.insert(Store.MAPS, row);
    }

    private HomeJalroBexActivity home() {
        signIn(1);
        HomeJalroBexActivity home = launch(HomeJalroBexActivity.class, new Intent(app, HomeJalroBexActivity.class));
        while (shadowOf(home).getNextStartedActivity() != null) ;
        return home;
    }

    /** The home's "我的小组" tab. */
    private HomeTabFragment myGroups() {
        home = home();
        return tabs(0);
    }

    /**
     * Moves the home's outer pager to the tab and returns that tab's fragment from the pager's
     * adapter.
     */
    private HomeTabFragment tabs(int index) {
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        pager.setCurrentItem(index);
        idle();
        return (HomeTabFragment) ((FragmentPagerAdapter<?>) pager.getAdapter()).getItem(index);
    }

    private static ViewPager pager(HomeTabFragment tabs) {
        return tabs.requireView().findViewById(R.id.vp_home_pager);
    }

    private static List<String> tabTitles(HomeTabFragment tabs) {
        SlidingTabLayout layout = tabs.requireView().findViewById(R.id.tablayout);
        List<String> out = new ArrayList<>();
        // Reads the titles in tab order from SlidingTabLayout's title views.
        for (int i = 0; i < layout.getTabCount(); i++) out.add(layout.getTitleView(i).getText().toString());
        return out;
    }

    private MapHomeAllFragment list(HomeTabFragment tabs, int index) {
        pager(tabs).setCurrentItem(index);
        idle();
        return (MapHomeAllFragment) ((FragmentPagerAdapter<?>) pager(tabs).getAdapter()).getItem(index);
    }

    private void assertCards(HomeTabFragment tabs, int index, String... titles) {
        MapHomeAllFragment list = list(tabs, index);
        // onRefresh is called directly so the tab reloads from the store even if it has already
        // loaded.
        list.onRefresh(list.binding.refreshLayout);
        // The counter check pads with two zeros, so it only holds for fewer than ten titles; for
        // example, three titles expect "/003".
        waitUntil("the cards " + Arrays.toString(titles), () -> titles(list).equals(Arrays.asList(titles))
                && list.binding.tvHomeMyCount2.getText().toString().equals("/00" + titles.length));
    }

    private static List<String> titles(MapHomeAllFragment list) {
        List<String> out = new ArrayList<>();
        MapCardPagerAdapter adapter = (MapCardPagerAdapter) list.binding.viewPage.getAdapter();
        // No adapter yet means no cards, which is read as an empty list rather than a failure.
        if (adapter != null) for (MapMyListVo vo : adapter.getItems()) out.add(vo.getTitle());
        return out;
    }

    private void page(MapHomeAllFragment list, int position) {
        waitUntil("card " + position, () -> titles(list).size() > position);
        list.binding.viewPage.setCurrentItem(position, false);
        idle();
        // Child 0 of the ViewPager2 is its inner RecyclerView; the wait below ends once a holder
        // is bound at the position.
        RecyclerView cards = (RecyclerView) list.binding.viewPage.getChildAt(0);
        waitUntil("card " + position + " laid out", () -> cards.findViewHolderForAdapterPosition(position) != null);
    }

    /** Taps a view of the card at the position; returns the page it opened, if any. */
    private Intent tap(MapHomeAllFragment list, int position, int viewId) {
        page(list, position);
        RecyclerView cards = (RecyclerView) list.binding.viewPage.getChildAt(0);
        // Reset before each click, so a page opened by an earlier tap does not keep this one from
        // opening.
        resetRouterClock();
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        idle();
        // Null when the tap opened no page.
        return shadowOf(home).getNextStartedActivity();
    }

    private String menu(MapHomeAllFragment list, int position) {
        tap(list, position, R.id.iv_map_home_more);
        // The more menu sheet is found by its fragment tag on the home's fragment manager.
        Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("MoreActionDialog");
        String texts = texts(sheet.requireView());
        // The sheet is cancelled, so the next tap starts with no sheet open.
        sheet.requireView().findViewById(R.id.core_b_list_cancel).performClick();
        idle();
        return texts;
    }

    /** Picks an entry of the card's more menu; returns the page it opened, if any. */
    private Intent more(MapHomeAllFragment list, int position, String entry) {
        tap(list, position, R.id.iv_map_home_more);
        Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("MoreActionDialog");
        resetRouterClock();
        // find takes the first view whose text contains the entry; findViewsWithText matches by
        // case-insensitive containment.
        find(sheet.requireView(), entry).performClick();
        idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private void confirm(Intent none, String title) {
        // The entry must open a confirm dialog rather than a page; the dialog must show the title
        // before it is confirmed.
        assertNull(none);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, title));
        dialog.findViewById(R.id.core_b_message_confirm).performClick();
        idle();
    }

    /** Opens the card at the position as the user does: its page shows the group. */
    private void openCard(MapHomeAllFragment list, int position, long mapId) {
        Intent card = tap(list, position, R.id.toolbar_layout);
        assertEquals(26, event(card).getItemCode());
        // mapcard_vo is a JSON string in which map_id is written as a quoted string.
        assertTrue(event(card).toBundle().getString("mapcard_vo").contains("\"map_id\":\"" + mapId + "\""));
        launch(ParticularIntentActivity.class, card);
        // The visit counts once the card page has asked the server for the group.
        waitUntil("the group", () -> !server.requests("PUT", "core/v1/maps/" + mapId).isEmpty());
        // The card's controller is removed here, so close does not destroy it a second time.
        started.remove(started.size() - 1).pause().stop().destroy(); // back to the list
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    private static WidgetEvent event(Intent intent) {
        assertNotNull(intent);
        // A null intent fails here, before the event is read.
        return intent.getParcelableExtra(ParticularIntentActivity.EXTRA_EVENT);
    }

    /**
     * Unlike the FeedScreens helper of the same name, this one matches containment and fails when
     * nothing matches.
     */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no " + text, found.isEmpty());
        return found.get(0);
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Depth first, each TextView's text followed by a newline, which is why tests search for
        // titles joined by newlines.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
