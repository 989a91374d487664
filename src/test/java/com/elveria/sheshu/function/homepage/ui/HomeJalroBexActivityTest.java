/*
 * Tests the home activity: its tabs and header buttons, the double-back exit, the start-up calls
 * to the stub backend, the update dialog and the legacy home screens. Every activity is launched
 * through launch(), which records its controller in started; close() destroys them newest first
 * after each test and clears the simulated location fix. home() signs in user 1 when no user is in
 * the session, then launches the home. tap() resets the router clock, clicks a view and returns
 * the intent it started, while the dialog helpers find dialogs and their texts by walking the
 * dialog's view tree.
 */
package com.elveria.sheshu.function.homepage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppApplication;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.testing.AppTestCase;
import com.flyco.tablayout.SlidingTabLayout;
import com.amap.api.location.AMapLocationClient;
import com.app.core.ui.unread.UnreadCountManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import app.home.feed.HomeNewFindFragment;
import app.home.feed.HomePageFragment;
import app.manager.CityManager2;
import app.session.UserSession;
import app.widget.event.WidgetEventFactory;
import cn.jpush.android.api.JPushInterface;
import stubs.server.BackendServer.LoggedRequest;
import stubs.server.Store;

public class HomeJalroBexActivityTest extends AppTestCase {

    /**
     * Filled by launch(), read only by close().
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Ends what the test started, so no page of it still hears the next test's events. */
    @After
    public void close() {
        AMapLocationClient.clearSimulatedFix();
        // Walks backward so later-started pages are torn down before the ones that opened them.
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop().destroy();
    }

    @Test
    public void opensWithItsTwoTabsAndTheHeaderButtonsOpenTheirPages() {
        HomeJalroBexActivity home = home();
        SlidingTabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("我的小组", tabs.getTitleView(0).getText().toString());
        assertEquals("发现小组", tabs.getTitleView(1).getText().toString());
        // The second tab, index 1, is selected on open.
        assertEquals(1, tabs.getCurrentTab());

        assertEquals("app.search.ui.SearchActivity", tap(home, R.id.search).getStringExtra("class"));
        Intent follow = tap(home, R.id.iv_my_users);
        // event() reads the WidgetEvent parcelable; toBundle() exposes the extras the route
        // carries.
        assertEquals(42, event(follow).getItemCode());
        assertEquals("follow", event(follow).toBundle().getString("name"));
        assertEquals("1", event(follow).toBundle().getString("id"));
        assertEquals(62, event(tap(home, R.id.user_url)).getItemCode());
        Intent activities = tap(home, R.id.iv_activity);
        assertEquals(0, event(activities).getItemCode());
        // The activity-list URL is built from the stub server's base URL.
        assertEquals(server.baseUrl() + "h5/activity/list", event(activities).toBundle().getString("url"));
    }

    @Test
    public void backOnceOnlyToastsTwiceWithinTwoSecondsLeaves() throws Exception {
        HomeJalroBexActivity home = home();
        // A first press only shows the toast and leaves the activity running.
        back(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // more than 2 s after the first press: only the toast again
        Field first = HomeJalroBexActivity.class.getDeclaredField("firstTime");
        first.setAccessible(true);
        first.setLong(home, System.currentTimeMillis() - 2100);
        // Cleared so the assertion below sees the toast of the second press, not the leftover one
        // from the first.
        ShadowToast.reset();
        back(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // The current manager is kept and restored in finally, so later tests run without the stub
        // below.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every permission check passes, so only the exit check below changes behaviour.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception carrying the status, so the third press,
                // within the window, ends in the catch with "exit 0" instead of stopping the test
                // JVM.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(home);
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The activity is finished as well as asking for exit.
        assertTrue(home.isFinishing());
    }

    @Test
    public void startUpTasksReachTheBackend() {
        // Agreement is set before app.onCreate so the start-up work that follows it runs in this
        // test.
        UserSession.setAgreed(true);
        app.onCreate();
        // Zeroed so the two unread rows inserted below make the total exactly 2.
        UnreadCountManager.INSTANCE.getCounter().setTotal(0);
        store.insert(Store.MESSAGES, Store.row("user_id", 1, "module", "system", "title", "欢迎", "content", "你好",
                "is_read", false, "created_at", store.now()));
        store.insert(Store.MESSAGES, Store.row("user_id", 1, "module", "map", "title", "申请", "content", "加入",
                "is_read", false, "created_at", store.now()));
        // Both location permissions and a simulated fix are in place before the home starts, so
        // the city lookup has a position to resolve.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocationClient.setSimulatedFix(31.23, 121.47, "浙江省", "上海市", "黄浦区");

        home();
        waitUntil("the token refresh", () -> !server.requests("POST", "core/v1/auth/token/refresh").isEmpty());
        List<LoggedRequest> all = server.requests();
        // The report PUT must be logged before the token refresh POST; indexOf fails the test if
        // either is missing.
        assertTrue(indexOf(all, "PUT", "core/v1/reports") < indexOf(all, "POST", "core/v1/auth/token/refresh"));
        assertEquals("1", JPushInterface.getAlias(app));
        waitUntil("the registration", () -> !server.requests("POST", "core/v1/push/registrations").isEmpty());
        assertEquals(JPushInterface.getRegistrationID(app),
                server.requests("POST", "core/v1/push/registrations").get(0).params.get("registration_id"));
        // The registration id is checked both in the request and in the stored user row.
        assertEquals(JPushInterface.getRegistrationID(app), Store.text(store.require(Store.USERS, 1).get("push_registration_id")));
        waitUntil("the unread count", () -> UnreadCountManager.INSTANCE.getCounter().getTotal() == 2);
        waitUntil("the located city", () -> CityManager2.getInstance().getCityList() != null);
        assertEquals("上海市", CityManager2.getInstance().getCityList().get(0).getName());
        assertEquals("上海市", UserSession.getCityName());
        waitUntil("the cities of the fix", () -> UserSession.getCitiesJson() != null);
    }

    @Test
    public void aForcedUpdateKeepsItsDialogUpAnOptionalOneDoesNot() {
        // the seed's 3.0.0 is newer than the app's 1.0.0 and optional
        home();
        // The first launch shows the seeded optional update, which the later-later button
        // dismisses.
        Dialog optional = updateDialog();
        click(optional, "以后再说");
        assertFalse(optional.isShowing());

        // A newer forced release makes the next launch show a dialog without that button.
        store.insert(Store.RELEASES, Store.row("version", "3.1.0", "is_force_update", true, "update_log", "必须更新",
                "download_url", "https://app.example/download/sheshu-3.1.0.apk"));
        home();
        Dialog forced = updateDialog();
        assertFalse(texts(forced).contains("以后再说"));
        // Neither the back press nor tapping update closes the forced dialog.
        forced.onBackPressed();
        click(forced, "立即更新");
        assertTrue(forced.isShowing());

        // With only a release equal to the app version left, no dialog should show; ShadowDialog
        // is reset so earlier dialogs do not count.
        store.deleteWhere(Store.RELEASES);
        store.insert(Store.RELEASES, Store.row("version", "1.0.0", "is_force_update", true));
        ShadowDialog.reset();
        home();
        // This test launches the home three times, so the third version request is this launch's;
        // waiting for its reply ensures any dialog it would show already exists.
        waitForReplies("the version check", () -> server.requests("POST", "core/v1/version").size() == 3);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && texts(d).contains("立即更新")));
    }

    @Test
    public void theLegacyHomesOpenWithTheirTabs() {
        signIn(1);
        NewHomePageActivity newHome = launch(NewHomePageActivity.class, new Intent(app, NewHomePageActivity.class));
        // texts() joins view texts with newlines, so adjacent tab titles appear as one string.
        assertTrue(texts(newHome).contains("我的小组\n发现小组"));

        HomePageActivity old = launch(HomePageActivity.class, new Intent(app, HomePageActivity.class));
        assertTrue(texts(old).contains("关注\n珠海"));

        // pageOf() hosts the fragment in ParticularIntentActivity and fails unless the hosted page
        // is of that class.
        assertTrue(texts(pageOf(HomePageFragment.class)).contains("我的"));
        ParticularIntentActivity find = pageOf(HomeNewFindFragment.class);
        assertTrue(texts(find).contains("关注\n广场\n小组"));
    }

    // ---------------------------------------------------------------- helpers

    private HomeJalroBexActivity home() {
        // Signs in only when the session has no user, so a test that already signed in keeps its
        // user.
        if (UserSession.getUserId() == null || UserSession.getUserId().isEmpty()) signIn(1);
        return launch(HomeJalroBexActivity.class, new Intent(app, HomeJalroBexActivity.class));
    }

    private ParticularIntentActivity pageOf(Class<?> page) {
        Intent intent = new Intent(app, ParticularIntentActivity.class).putExtra(ParticularIntentActivity.EXTRA_CLASS, page.getName());
        ParticularIntentActivity host = launch(ParticularIntentActivity.class, intent);
        assertTrue(page.isInstance(page(host)));
        return host;
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity to resumed and visible; the controller is kept for close().
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Taps the view and returns the page it opened. */
    private Intent tap(Activity activity, int id) {
        // Reset before each click because a test taps several buttons in a row.
        resetRouterClock();
        activity.findViewById(id).performClick();
        // getNextStartedActivity consumes the intent, so each tap sees only what its own click
        // started; null fails the test.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static WidgetEvent event(Intent intent) {
        return intent.getParcelableExtra(ParticularIntentActivity.EXTRA_EVENT);
    }

    private static void back(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private Dialog updateDialog() {
        // Waits for the latest dialog to be showing and to contain the update button's text.
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog()).contains("立即更新"));
        return ShadowDialog.getLatestDialog();
    }

    private static String texts(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collectTexts(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that is not visible is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Each TextView adds its text and a newline; ViewGroups are then walked depth-first in
        // child order.
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void click(Dialog dialog, String text) {
        List<View> found = new java.util.ArrayList<>();
        // Finds views by their text; the first match is clicked and an empty result fails with "no
        // " and the text.
        dialog.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no " + text, found.isEmpty());
        found.get(0).performClick();
        idle();
    }

    /**
     * Returns the index of the first request with the given method and path; the -1 after fail()
     * is never reached.
     */
    private static int indexOf(List<LoggedRequest> requests, String method, String path) {
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).method.equals(method) && requests.get(i).path.equals(path)) return i;
        }
        fail("no " + method + " " + path + " in " + requests);
        return -1;
    }
}
