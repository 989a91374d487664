package com.elveria.sheshu.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.http.module.database.UserVO;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMServer;

import org.greenrobot.eventbus.EventBus;
import com.hjq.http.EasyConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.helper.UserVOHelper;
import app.session.UserSession;
import app.widget.event.JumpOtherPersonKt;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import app.widget.event.WidgetEventFactory;
import stubs.server.BackendServer;
import stubs.server.Store;

/**
 * Base of the app's tests: a fresh backend stand-in on loopback for each test, the app's own `debug_url`
 * setting pointed at it, fresh preferences and IM state, and helpers that drive the app as it drives itself.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Application app;
    protected BackendServer server;
    protected Store store;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance().clear(true);
        V2TIMServer.reset();
        UserVOHelper.getInstance().clear();
        resetRouterClock();
        JumpOtherPersonKt.setJumpOtherPerson(true); // a profile page left open elsewhere blocks opening another
        UMShareAPI.setAuthorizedAccount(SHARE_MEDIA.WEIXIN, null);
        // screens of earlier tests are never destroyed: a fresh event bus keeps them from hearing this test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = new BackendServer().start(0);
        store = server.store();
        SPUtils.getInstance().put("debug_url", server.baseUrl(), true);
    }

    @After
    public void stopBackend() throws InterruptedException {
        server.stop();
        // replies still on their way are posted now, while this test's looper (cleared after it) is current,
        // not into the next test
        ThreadPoolExecutor pool = (ThreadPoolExecutor) EasyConfig.getInstance().getClient().dispatcher().executorService();
        long until = System.currentTimeMillis() + 3000;
        while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < until) {
            Thread.sleep(5);
        }
        // utilcode keeps its SharedPreferences across tests of one sandbox, and the next test's
        // AppApplication.onCreate runs before @Before: leave them empty
        SPUtils.getInstance().clear(true);
    }

    /** Signs the user in as the app does after a login: session ids and the user kept on the device. */
    protected UserVO signIn(long userId) {
        String cookie = store.login(userId);
        UserSession.setCookieId(cookie);
        UserSession.setFingerprintId(cookie);
        UserSession.setUserId(String.valueOf(userId));
        Map<String, Object> row = store.require(Store.USERS, userId);
        Gson gson = new Gson();
        UserVO user = gson.fromJson(gson.toJson(row), UserVO.class);
        user.setUser_id(String.valueOf(userId));
        UserVOHelper.getInstance().saveUserVO(user);
        return user;
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads), or fails. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * For a reply that changes nothing the screen shows: runs the main looper until the backend has answered
     * what {@code answered} looks for (its request is then under way in the app) and the app has handled
     * every reply (no request under way, the main looper idle). Where a reply shows something, wait for that.
     */
    protected void waitForReplies(String what, BooleanSupplier answered) {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) EasyConfig.getInstance().getClient().dispatcher().executorService();
        waitUntil(what, () -> answered.getAsBoolean() && pool.getActiveCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens router code {@code code} as the app does (WidgetEventFactory.Builder(...).open()) and starts its host. */
    protected ParticularIntentActivity openCode(Activity from, int code, Object... keyValues) {
        resetRouterClock();
        WidgetEventFactory.Builder builder = new WidgetEventFactory.Builder(from).withItemCodeNumber(code);
        for (int i = 0; i < keyValues.length; i += 2) {
            builder.putBundleValue((String) keyValues[i], keyValues[i + 1]);
        }
        builder.open();
        resetRouterClock();
        return startNext(from, ParticularIntentActivity.class);
    }

    /** Starts the activity the given one asked for, checking its type. */
    protected <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null
                || !next.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getName() + " to start, got " + (next == null ? null : next.getComponent()));
        }
        return start(type, next);
    }

    /** A plain host to start screens from, as a screen of the app would. */
    protected FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The fragment a router host shows. */
    protected static Fragment page(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded()) {
                return fragment;
            }
        }
        return null;
    }

    /** Every visible text of the activity's window, one per line. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first visible view under {@code view} that shows exactly this text, or null. */
    protected static View viewShowing(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the visible view showing {@code text} (or its clickable parent). */
    protected void tap(View root, String text) {
        resetRouterClock();
        View view = viewShowing(root, text);
        if (view == null) fail("nothing shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** The router ignores a second open within 500 ms; tests open pages faster than a thumb. */
    protected static void resetRouterClock() {
        try {
            Field field = WidgetEventFactory.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            field.setLong(null, -1L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static Bundle bundle(Object... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString((String) keyValues[i], String.valueOf(keyValues[i + 1]));
        }
        return bundle;
    }
}
