/*
 * Robolectric tests of start-up: the application, the splash routing and the headers on early
 * requests. The application holds back push and TUIKit until UserSession records consent. The
 * splash sends a first launch to the guide, a user without a session or phone to login, and a
 * signed-in user home; the recommended city arrives with the reply to its request. The header
 * tests show device and version on a request sent before any sign-in or city, with cookie id, user
 * pid and city id added only once a session and a city exist. They end with a token refresh that
 * replaces the session.
 */
package com.elveria.sheshu.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.function.login.ui.LoginActivity;
import com.elveria.sheshu.testing.LoginTestCase;
import com.elveria.sheshu.ui.activity.SplashActivity;

import org.junit.Test;

import app.helper.UserVOHelper;
import app.manager.CityManager2;
import app.session.UserSession;
import com.elveria.sheshu.http.module.database.UserVO;
import cn.jpush.android.api.JPushInterface;
import com.tencent.qcloud.tim.uikit.TUIKit;
import stubs.server.BackendServer;
import stubs.server.Store;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class StartTest extends LoginTestCase {

    @Test
    public void startsThroughItsAspectAndHoldsTheSdksUntilConsent() {
        // onCreate already ran (Robolectric created the app from the manifest) without consent
        assertTrue(app instanceof AppApplication);
        // An empty registration id shows push was not started before consent.
        assertEquals("", JPushInterface.getRegistrationID(app));

        UserSession.setAgreed(true);
        // onCreate is run again by hand after consent. This time push registers, and TUIKit takes
        // the app as its context.
        app.onCreate();
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        assertEquals(app, TUIKit.getAppContext());
    }

    @Test
    public void firstLaunchOpensTheGuide() {
        // No account flag is set, so this counts as a first launch.
        SplashActivity splash = start(SplashActivity.class, new Intent(app, SplashActivity.class));
        waitUntil("the guide", () -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ParticularIntentActivity.class.getName(), next.getComponent().getClassName());
        // The guide path sets the account flag, which later launches read to choose login or home.
        assertTrue(UserSession.isHaveAccount());
    }

    @Test
    public void withoutASessionOrAPhoneTheLoginOpens() {
        UserSession.setHaveAccount(true);
        SplashActivity splash = start(SplashActivity.class, new Intent(app, SplashActivity.class));
        waitUntil("the login", () -> splash.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A signed-in user whose saved phone is empty is sent to login as well.
        UserVO noPhone = signIn(1);
        noPhone.setPhone("");
        UserVOHelper.getInstance().saveUserVO(noPhone);
        SplashActivity again = start(SplashActivity.class, new Intent(app, SplashActivity.class));
        waitUntil("the login", () -> again.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserGoesHomeAndTheRecommendedCityIsKept() {
        UserSession.setHaveAccount(true);
        signIn(1);
        SplashActivity splash = start(SplashActivity.class, new Intent(app, SplashActivity.class));
        waitUntil("the home", () -> splash.isFinishing());
        assertEquals(HomeJalroBexActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // the splash leaves on a timer, the city comes with the reply to its request
        waitUntil("the recommended city", () -> CityManager2.getInstance().getCityList() != null);
        assertEquals("杭州市", CityManager2.getInstance().getCityList().get(0).getName());
    }

    @Test
    public void withoutSessionOrCityThoseHeadersAreLeftOut() {
        splash();
        // This request goes out before any sign-in or city choice, so only the device and version
        // headers are present.
        BackendServer.LoggedRequest signedOut = answered("PUT", "core/v1/cities");
        assertEquals("android", signedOut.header("x-ua-device"));
        assertEquals("1.0.0", signedOut.header("x-c-version"));
        assertNull(signedOut.header("x-cookie-id"));
        assertNull(signedOut.header("x-u-pid"));
        assertNull(signedOut.header("x-city-id"));
    }

    @Test
    public void theHomeStartUpRequestsReachTheServerWithTheSessionHeaders() throws Exception {
        signIn(1);
        UserSession.setAgreed(true);
        // The SDKs are started by hand after consent, so a push registration id exists to be
        // reported.
        AppApplication.initThirdPartySdks(app);
        String firstSession = UserSession.getCookieId();
        SplashActivity splash = splash();
        waitUntil("the recommended city", () -> CityManager2.getInstance().getCityList() != null);
        start(HomeJalroBexActivity.class, shadowOf(splash).getNextStartedActivity());

        BackendServer.LoggedRequest version = answered("POST", "core/v1/version");
        assertEquals("android", version.header("x-ua-device"));
        assertEquals("1.0.0", version.header("x-c-version"));
        assertEquals(firstSession, version.header("x-cookie-id"));
        byte[] md5 = MessageDigest.getInstance("MD5").digest("1".getBytes(StandardCharsets.UTF_8));
        // x-u-pid is the MD5 of the user id "1" as 32 hex digits. %032x on a positive BigInteger
        // keeps any leading zeros.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), version.header("x-u-pid"));
        // x-city-id is the id of the recommended city the splash stored.
        assertEquals(String.valueOf(CityManager2.getInstance().getCityList().get(0).getId()), version.header("x-city-id"));

        answered("PUT", "core/v1/reports");
        answered("PUT", "core/v1/messages/unread");
        answered("POST", "core/v1/push/registrations");
        // The push registration request stores the device's registration id on user 1.
        assertEquals(JPushInterface.getRegistrationID(app), store.get(Store.USERS, 1L).get("push_registration_id"));
        answered("POST", "core/v1/auth/token/refresh");
        // The token refresh replaces the cookie id, so the session then differs from the one the
        // first requests carried.
        waitUntil("the new session", () -> !firstSession.equals(UserSession.getCookieId()));
    }
}
