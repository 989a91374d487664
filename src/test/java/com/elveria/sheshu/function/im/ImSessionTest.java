/*
 * Drives the IM session through the app's screens. A signed-in home launch brings up the IM login
 * for user 1 together with its unread count, and the settings logout ends that login. Server-side
 * events (a forced offline, an expired signature) must show a toast and return the user to the
 * login screen with the session's user id cleared.
 */
package com.elveria.sheshu.function.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.function.login.ui.LoginActivity;
import com.elveria.sheshu.ui.activity.SplashActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.message.list2.DeletedGroupCache;
import app.session.UserSession;

/** The user's IM session: logged in by the home, ended with the account, ended by the IM server. */
public class ImSessionTest extends ImCase {

    @Test
    public void theHomeLogsInToTheImAndLoggingOutEndsIt() {
        // A message is seeded before the home opens, and the unread total of 1 awaited below
        // depends on it.
        message(2, "早上好", 1L, null);
        home();
        // The check is polled rather than asserted once. The login user awaited is "1", the id
        // that home() signs in.
        waitUntil("the IM login", () -> "1".equals(V2TIMManager.getInstance().getLoginUser()));
        waitUntil("the unread message", () -> DeletedGroupCache.INSTANCE.getTotalUnreadCount() == 1);

        // Router code 9 opens the settings page. Tapping logout and confirming the dialog must
        // drive the IM status to logout.
        ParticularIntentActivity settings = openCode(host(), 9);
        tap(settings, "退出登录");
        tapDialog("确定");
        waitUntil("the IM logout", () -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT);
    }

    @Test
    public void signedInElsewhereOrAnExpiredSignatureToastsAndReturnsToLogin() {
        home();
        openChat("2", "弄堂阿明");
        // The account is forced offline while a chat is open. idle() lets the toast and the
        // navigation run before they are checked.
        V2TIMServer.forceOffline();
        idle();
        assertEquals("您的帐号已在其它终端登录", ShadowToast.getTextOfLatestToast());
        assertLoginOpened();

        // User 1 is signed in and set up on the IM again, because the first half ended with a
        // cleared session.
        signIn(1);
        imUser(1);
        V2TIMServer.expireUserSig();
        idle();
        assertEquals("帐号已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertLoginOpened();
    }

    @Test
    public void aChatWithoutItsExtrasOpensTheSplash() {
        // Both chat screens get a bare intent with no extras. Each must finish itself and start
        // the splash screen.
        ChatC2CActivity c2c = launch(ChatC2CActivity.class, new Intent(app, ChatC2CActivity.class));
        assertTrue(c2c.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(c2c).getNextStartedActivity().getComponent().getClassName());
        ChatActivity group = launch(ChatActivity.class, new Intent(app, ChatActivity.class));
        assertTrue(group.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
    }

    /** The home as it opens after a login, once the user agreed to the privacy terms. */
    private void home() {
        signIn(1);
        imSdk();
        launch(HomeJalroBexActivity.class, new Intent(app, HomeJalroBexActivity.class));
    }

    private void assertLoginOpened() {
        Intent next;
        // Drains the recorded started activities until the login screen is found or the queue runs
        // out. A null result fails the next assertion.
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue("the login screen opens", next != null);
        assertNull(UserSession.getUserId());
    }
}
