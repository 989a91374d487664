package app.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.login.ui.LoginActivity;
import com.elveria.sheshu.testing.LoginTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.helper.UserVOHelper;
import app.session.UserSession;
import stubs.server.BackendServer;

/** Error replies from the server reaching the app's error handling (ErrorHandler.kt). */
public class ErrorHandlerTest extends LoginTestCase {

    /** The profile form (code 18) sends its change with the session; the server refuses it. */
    private void submitProfile() {
        ParticularIntentActivity page = openCode(host(), 18);
        type(page, R.id.username_input, "新名字");
        tap(page, R.id.male_layout);
        tap(page, R.id.submit_button);
    }

    private void assertSignedOutToLogin(int status) {
        waitUntil("the error reply", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(status, answered("DELETE", "core/v1/users/2").status);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserSession.getUserId());
        assertNull(UserSession.getCookieId());
        assertNull(UserVOHelper.getInstance().getUserVO());
    }

    @Test
    public void anExpiredOrMissingSessionSignsOutAndOpensTheLogin() {
        signIn(2);
        store.logout(UserSession.getCookieId());
        submitProfile();
        assertSignedOutToLogin(403);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        signIn(2);
        UserSession.setCookieId("");
        submitProfile();
        assertSignedOutToLogin(401);
    }

    @Test
    public void aServerFaultKeepsTheSession() {
        signIn(2);
        BackendServer.Handler fault = req -> {
            throw new IllegalStateException("database down");
        };
        // a replaced route moves to the end of the table: replace both routes that answer DELETE here
        server.delete("core/v1/users/{user_id}", fault);
        server.any("core/v1/users/{user_id}", fault);
        submitProfile();
        assertEquals(500, answered("DELETE", "core/v1/users/2").status);
        waitUntil("the toast", () -> "服务器在开小差，稍后重试".equals(lastToast()));
        assertNotNull(UserSession.getCookieId());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
