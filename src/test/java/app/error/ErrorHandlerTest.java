/*
 * Tests how server errors reach the user. citiesAnswered installs a handler for the cities
 * endpoint, simulates a location fix with location permissions, opens code 998, and waits until
 * the request has been sent; each test then waits for the toast, dialog or login screen the error
 * causes. Another test drives the update dialog's actions through StaticCallInvokerW and
 * StaticCallInvokerB. A last test checks that the home screen puts the user's name and phone into
 * the crash report's user data.
 */
package app.error;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocationClient;
import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.function.login.ui.LoginActivity;
import com.elveria.sheshu.testing.AppTestCase;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;
import app.share.ShareTesting;
import app.ui.dialog.DialogActions;
import app.ui.dialog.StaticCallInvokerB;
import app.ui.dialog.StaticCallInvokerW;
import stubs.server.ApiError;
import stubs.server.BackendServer;

public class ErrorHandlerTest extends AppTestCase {

    @After
    public void leaveNoFix() {
        // The fix is set through a static call on AMapLocationClient, so it would otherwise carry
        // over into later tests.
        AMapLocationClient.clearSimulatedFix();
    }

    /** Opens the city choice, whose first request (the cities near the phone) the server answers with {@code answer}. */
    private void citiesAnswered(BackendServer.Handler answer) {
        server.put("core/v1/cities", answer);
        // Clearing first means the wait below sees this opening's request, not one left from an
        // earlier call in the same test.
        server.clearRequests();
        AMapLocationClient.setSimulatedFix(30.27, 120.15, "浙江省", "杭州市", "西湖区");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        openCode(host(), 998);
        waitUntil("the reply", () -> !server.requests("PUT", "core/v1/cities").isEmpty());
    }

    @Test
    public void aServerFaultAndABadRequestAreToldToTheUser() {
        // A handler that throws a plain exception yields the generic server-fault toast, while the
        // message of an ApiError.badRequest is shown as it stands.
        citiesAnswered(req -> {
            throw new IllegalStateException("database down");
        });
        waitUntil("the fault told", () -> "服务器在开小差，稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        citiesAnswered(req -> {
            throw ApiError.badRequest("district_level 无效");
        });
        waitUntil("the mistake told", () -> "district_level 无效".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEndedSessionGoesBackToTheLogin() {
        signIn(1);
        citiesAnswered(req -> {
            // A 403 carrying SESSION_EXPIRED is expected to show a dialog, start the login screen
            // and drop the session cookie.
            throw new ApiError(403, ApiError.SESSION_EXPIRED, "登录已过期");
        });
        waitUntil("the login", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // getNextStartedActivity removes the intent from the queue, so the peek in the second case
        // can only see a new start.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(UserSession.getCookieId());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_know) != null);

        // HTTP 401 alone (another app code) ends the session too
        signIn(1);
        // The signIn above restores the session that the first case cleared.
        citiesAnswered(req -> {
            throw new ApiError(401, 401001, "未登录");
        });
        // peek leaves the intent in place for the assertion that follows.
        waitUntil("the login again", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserSession.getCookieId());
    }

    @Test
    public void theUpdateDialogsAspectsRunTheDownload() {
        FragmentActivity home = host();
        String apk = "https://app.example/download/sheshu-3.0.0.apk";
        DialogActions.DialogActionTarget update = new DialogActions.DialogActionTarget(home)
                .setVersion("3.0.0").setDownloadUrl(apk);
        update.show();
        // Running the W invoker with the dialog target as its first argument starts a VIEW intent
        // for the download URL and closes the dialog.
        new StaticCallInvokerW(new Object[]{update, null}).run(new Object[0]);
        Intent download = ShareTesting.started(home).get(0);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse(apk), download.getData());
        assertFalse(update.getDialog().isShowing());

        update.setForceUpdate(true).show();
        // With force update set, the B invoker leaves the dialog showing.
        new StaticCallInvokerB(new Object[]{update, null}).run(new Object[0]);
        assertTrue(update.getDialog().isShowing());

        update.setDownloadUrl(null);
        // With no download URL, the W invoker shows a toast instead of starting anything.
        new StaticCallInvokerW(new Object[]{update, null}).run(new Object[0]);
        assertEquals(app.getString(R.string.core_b_update_no_url), ShadowToast.getTextOfLatestToast());
        new StaticCallInvokerW(new Object[]{null, null}).run(new Object[0]); // no dialog: nothing to run
    }

    @Test
    public void theHomeScreenTellsTheCrashReportWhoUsesTheApp() {
        // Both keys are removed first, so the values checked below can only come from this test's
        // start of the home screen.
        CrashReport.removeUserData(app, "username");
        CrashReport.removeUserData(app, "phone");
        signIn(1);
        start(HomeJalroBexActivity.class, new Intent(app, HomeJalroBexActivity.class));
        // Bugly keeps the user data even before it is switched on (the tests never switch it on: it would
        // report to Tencent's servers); the user id it only keeps once switched on.
        assertEquals("西湖边的猫", CrashReport.getUserData(app, "username"));
        assertEquals("13800000001", CrashReport.getUserData(app, "phone"));
    }
}
