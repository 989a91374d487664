package com.elveria.sheshu.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.function.login.ui.LoginActivity;
import com.elveria.sheshu.testing.AppTestCase;
import com.elveria.sheshu.ui.activity.SplashActivity;

import org.junit.Test;

import app.helper.UserVOHelper;
import app.manager.CityManager2;
import app.session.UserSession;
import com.elveria.sheshu.http.module.database.UserVO;
import cn.jpush.android.api.JPushInterface;
import com.tencent.qcloud.tim.uikit.TUIKit;

public class StartTest extends AppTestCase {

    @Test
    public void startsThroughItsAspectAndHoldsTheSdksUntilConsent() {
        // onCreate already ran (Robolectric created the app from the manifest) without consent
        assertTrue(app instanceof AppApplication);
        assertEquals("", JPushInterface.getRegistrationID(app));

        UserSession.setAgreed(true);
        app.onCreate();
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        assertEquals(app, TUIKit.getAppContext());
    }

    @Test
    public void firstLaunchOpensTheGuide() {
        SplashActivity splash = start(SplashActivity.class, new Intent(app, SplashActivity.class));
        waitUntil("the guide", () -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ParticularIntentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.isHaveAccount());
    }

    @Test
    public void withoutASessionOrAPhoneTheLoginOpens() {
        UserSession.setHaveAccount(true);
        SplashActivity splash = start(SplashActivity.class, new Intent(app, SplashActivity.class));
        waitUntil("the login", () -> splash.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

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
        assertEquals("杭州市", CityManager2.getInstance().getCityList().get(0).getName());
    }
}
