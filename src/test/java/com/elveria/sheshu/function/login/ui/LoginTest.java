/*
 * Exercises the login flows against the server stub and its store. The flows covered are the
 * privacy consent that gates push SDK start-up, exiting on a decline, phone login with SMS codes
 * and resend, WeChat sign-in that binds a phone, and the input checks on the login and code
 * screens. Tests drive screens through base-case helpers such as askCode, typeSentCode and next.
 * They then check which screen opened, the session values, and the rows and requests the server
 * recorded. A new account lands on the profile form in the router host, while a returning one
 * lands on the home.
 */
package com.elveria.sheshu.function.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.testing.LoginTestCase;
import com.elveria.sheshu.ui.activity.BrowserActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.Map;

import app.helper.UserVOHelper;
import app.session.UserSession;
import app.share.ShareTesting;
import app.user.ui.ImproveInfoFragment;
import cn.jpush.android.api.JPushInterface;
import stubs.server.Store;

public class LoginTest extends LoginTestCase {

    /**
     * Looks the dialog up by its fragment tag "protocol". Once the dialog is gone this returns
     * null, which the consent test asserts after acceptance.
     */
    private static DialogFragment consentDialog(LoginActivity login) {
        return (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("protocol");
    }

    private static void tapLink(TextView text, int index) {
        // Takes every ClickableSpan over the whole text and clicks the one at index. An index past
        // the number of links throws ArrayIndexOutOfBoundsException.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[index].onClick(text);
    }

    @Test
    public void consentIsAskedUntilAcceptedAndThenStartsTheSdks() {
        // a fresh install: the push SDK has not registered it yet
        app.getSharedPreferences("cn.jpush.android.standin", 0).edit().clear().commit();
        // setup() takes the activity through create, start and resume, so the consent dialog is
        // already added when the test first looks.
        ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup();
        idle();
        LoginActivity login = controller.get();
        DialogFragment dialog = consentDialog(login);
        assertTrue(dialog.isAdded());

        // Link 1 in the dialog text opens the in-app browser, with the page address passed in the
        // "url" extra.
        tapLink(dialog.requireView().findViewById(R.id.autoLinkStyleTextView), 1);
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://portal.example/yinsiH5", browser.getStringExtra("url"));

        // A pause and resume without agreeing must add the dialog again. The push registration id
        // stays empty until consent is given.
        controller.pause().resume();
        idle();
        assertTrue(consentDialog(login).isAdded());
        tapLink(login.findViewById(R.id.tv_autoLink), 0);
        assertEquals("https://app.example/agreementH5", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        assertEquals("", JPushInterface.getRegistrationID(app));

        // Agreeing stores the consent, starts the push SDK (which yields a non-empty registration
        // id) and ticks the login screen's agreement box. After a further resume, no dialog is
        // added.
        consentDialog(login).requireView().findViewById(R.id.agree).performClick();
        idle();
        assertTrue(UserSession.isAgreed());
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        assertTrue(((CheckBox) login.findViewById(R.id.cb_agreen)).isChecked());
        controller.pause().resume();
        idle();
        assertNull(consentDialog(login));
    }

    @Test
    public void decliningTheConsentEndsTheApp() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        // The security manager is swapped so that System.exit inside the click throws instead of
        // ending the test JVM. The exit code lands in a one-element array because the anonymous
        // class can capture only effectively final locals.
        SecurityManager before = System.getSecurityManager();
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed. Otherwise this manager would deny
            // setSecurityManager, so the previous manager could not be restored in the finally
            // block.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            consentDialog(login).requireView().findViewById(R.id.tv_disagree).performClick();
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            // Restored in finally, so later tests run without the exit trap whatever the click
            // throws.
            System.setSecurityManager(before);
        }
        // status stays -1 if exit never ran. A value of 0 proves a normal exit, and the consent
        // must still be unset.
        assertEquals(0, status[0]);
        assertFalse(UserSession.isAgreed());
    }

    @Test
    public void phoneLoginOpensTheProfileFirstAndTheHomeLater() {
        String phone = "13900000009";
        // The first code is read directly from the store. Right after sending, the countdown
        // button is disabled.
        CodeActivity code = askCode(phone);
        String first = store.smsCode(phone);
        assertNotNull(first);
        // resend: possible once the countdown has run out; the new code replaces the first
        assertFalse(code.findViewById(R.id.cv_login_countdown).isEnabled());
        // Advances the main looper by 61 seconds of fake time, so the countdown ends and the
        // button is enabled again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertTrue(code.findViewById(R.id.cv_login_countdown).isEnabled());
        tap(code, R.id.cv_login_countdown);
        waitUntil("the countdown again", () -> !code.findViewById(R.id.cv_login_countdown).isEnabled());
        // Two POSTs must reach the SMS code endpoint: the original send and the resend.
        assertEquals(2, server.requests("POST", "core/v1/auth/sms_codes").size());
        typeSentCode(code, phone);
        // A brand-new account opens the profile form first, hosted by the router host.
        ParticularIntentActivity profile = next(ParticularIntentActivity.class);
        assertTrue(page(profile) instanceof ImproveInfoFragment);

        // The session's user id and cookie, and the cached user's phone, must all match the row
        // the server created for this phone.
        Map<String, Object> user = store.first(Store.USERS, "phone", phone);
        assertEquals(String.valueOf(user.get("id")), UserSession.getUserId());
        assertNotNull(UserSession.getCookieId());
        assertEquals(phone, UserVOHelper.getInstance().getUserVO().getPhone());

        // A second code login with the same phone skips the profile, opens the home and raises
        // login_count to 2.
        CodeActivity again = askCode(phone);
        typeSentCode(again, phone);
        next(HomeJalroBexActivity.class);
        assertEquals(2L, Store.longOf(store.get(Store.USERS, Store.longOf(user.get("id"))).get("login_count")));
    }

    @Test
    public void aSecondNewAccountAfterALogoutGetsTheProfileToo() {
        String first = "13900000011";
        typeSentCode(askCode(first), first);
        assertTrue(page(next(ParticularIntentActivity.class)) instanceof ImproveInfoFragment);
        // Logging out goes through router code 9, the logout bar and the dialog's confirm button.
        // A second new phone must then see the profile form again rather than the home.
        ParticularIntentActivity settings = openCode(host(), 9);
        tap(settings, R.id.logout_bar);
        viewShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        next(LoginActivity.class);

        String second = "13900000012";
        typeSentCode(askCode(second), second);
        assertTrue(page(next(ParticularIntentActivity.class)) instanceof ImproveInfoFragment);
    }

    @Test
    public void backingOutOfWechatCancelsTheSignIn() {
        // a WeChat package on the device (unsigned: the sign-in asks only whether it is installed)
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // The package is installed but no account is authorized. The tap is reported as a
        // cancelled third-party login, and no request reaches the server.
        tap(loginScreen(), R.id.login_wechat);
        assertEquals("取消第三方登录", lastToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void wechatLoginBindsAPhone() throws Exception {
        ShareTesting.installWechat(app);
        // The share SDK returns this WeChat account. Its union id matches no user yet, so the
        // sign-in goes to the bind-phone screen.
        UMShareAPI.setAuthorizedAccount(SHARE_MEDIA.WEIXIN,
                Map.of("openid", "wx-open-7", "unionid", "wx-union-7", "accessToken", "tok", "name", "小七"));
        LoginActivity login = loginScreen();
        tap(login, R.id.login_wechat);
        BindPhoneActivity bind = next(BindPhoneActivity.class);

        String phone = "13900000007";
        type(bind, R.id.et_binding_phone, phone);
        tap(bind, R.id.tv_get_code);
        CodeActivity code = next(CodeActivity.class);
        typeSentCode(code, phone);
        next(ParticularIntentActivity.class);

        // The bound user row, found by the typed phone, must carry WeChat's union id and nickname.
        Map<String, Object> user = store.first(Store.USERS, "phone", phone);
        assertEquals("wx-union-7", user.get("wechat_id"));
        assertEquals("小七", user.get("wechat_nickname"));

        // the bound account now signs in with WeChat alone
        UserSession.clear();
        tap(loginScreen(), R.id.login_wechat);
        next(HomeJalroBexActivity.class);
        assertEquals(String.valueOf(user.get("id")), UserSession.getUserId());
    }

    @Test
    public void theLoginScreensCheckWhatIsTyped() {
        LoginActivity login = loginScreen();
        // A ten-digit number leaves the send button unclickable. An eleven-digit number that fails
        // the phone check gets the phone error toast.
        type(login, R.id.et_login_phone, "1390000000");
        assertFalse(login.findViewById(R.id.cv_login_countdown).isClickable());
        type(login, R.id.et_login_phone, "23900000000");
        tap(login, R.id.cv_login_countdown);
        assertEquals(login.getString(R.string.feedback_phone_error), lastToast());

        // No WeChat package is installed in this test, so the not-installed toast shows.
        tap(login, R.id.login_wechat);
        assertEquals(login.getString(R.string.login_wechat_not_installed), lastToast());

        type(login, R.id.et_login_phone, "13900000000");
        ((CheckBox) login.findViewById(R.id.cb_agreen)).setChecked(false);
        tap(login, R.id.cv_login_countdown);
        assertEquals(login.getString(R.string.check_agreement), lastToast());
        assertTrue(server.requests().isEmpty());

        String phone = "13900000008";
        CodeActivity code = askCode(phone);
        // Five digits must not trigger a login. Only the full wrong code sends exactly one login
        // request.
        type(code, R.id.code_input, "12345");
        idle();
        String sent = store.smsCode(phone);
        // Picks a code that cannot equal the sent one: "000000", or "111111" if the sent code is
        // "000000".
        String wrong = sent.equals("000000") ? "111111" : "000000";
        type(code, R.id.code_input, wrong);
        answered("POST", "core/v1/auth/login");
        waitUntil("the error", () -> "验证码错误".equals(lastToast()));
        assertEquals(1, server.requests("POST", "core/v1/auth/login").size());
        // A rejected code leaves no cookie and starts no screen.
        assertNull(UserSession.getCookieId());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aCodeLoginToAnAccountWithoutAPhoneAsksToBindOne() {
        // Every user lookup answers with an empty phone, so the code login routes to bind-phone
        // instead of the profile or home.
        server.any("core/v1/users/{user_id}", req -> Store.row("user_id", req.pathParam("user_id"),
                "username", "小七", "phone", ""));
        String phone = "13900000013";
        typeSentCode(askCode(phone), phone);
        next(BindPhoneActivity.class);
    }
}
