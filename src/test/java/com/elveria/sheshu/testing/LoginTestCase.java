package com.elveria.sheshu.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.login.ui.CodeActivity;
import com.elveria.sheshu.function.login.ui.LoginActivity;
import com.elveria.sheshu.ui.activity.SplashActivity;

import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;
import stubs.server.BackendServer;

/** Steps the login-area tests share: typing, tapping, waiting for the next screen, the SMS login. */
public abstract class LoginTestCase extends AppTestCase {

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    protected void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Waits until the app asks for another screen, checks it is {@code type} and starts it. */
    protected <T extends Activity> T next(Class<T> type) {
        waitUntil(type.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Waits until a request to the path has been answered; returns the last one. */
    protected BackendServer.LoggedRequest answered(String method, String path) {
        waitUntil(method + " " + path, () -> !server.requests(method, path).isEmpty());
        java.util.List<BackendServer.LoggedRequest> all = server.requests(method, path);
        return all.get(all.size() - 1);
    }

    protected static String lastToast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The login screen as the splash opens it, with consent given earlier. */
    protected LoginActivity loginScreen() {
        UserSession.setAgreed(true);
        return start(LoginActivity.class, new Intent(app, LoginActivity.class));
    }

    /** Phone login up to the code screen: phone typed, "get code" tapped, the code sent. */
    protected CodeActivity askCode(String phone) {
        LoginActivity login = loginScreen();
        type(login, R.id.et_login_phone, phone);
        tap(login, R.id.cv_login_countdown);
        return next(CodeActivity.class);
    }

    /** A later launch, past the first-run guide: the splash once it has chosen its route. */
    protected SplashActivity splash() {
        UserSession.setHaveAccount(true);
        SplashActivity splash = start(SplashActivity.class, new Intent(app, SplashActivity.class));
        waitUntil("the splash's route", splash::isFinishing);
        return splash;
    }

    /** Types the code the server sent to the phone. */
    protected void typeSentCode(Activity codeScreen, String phone) {
        type(codeScreen, R.id.code_input, store.smsCode(phone));
    }
}
