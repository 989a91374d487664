/*
 * Drives the account-cancel flow through its screens, using ProfileCase's helpers against the stub
 * server Store. The first test walks the full path: pick a reason, accept the agreement, then
 * request and enter the SMS code. It then checks that user 1 is marked deleted, the session is
 * gone on the server and locally, the reason is stored and the login screen opens. The second test
 * checks that each step refuses to go on without its input, and that a wrong code leaves both the
 * account and the local session in place.
 */
package app.account.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.login.ui.LoginActivity;

import org.junit.Test;

import app.session.UserSession;
import stubs.server.Store;

public class CancelAccountTest extends ProfileCase {

    /**
     * The number the verification screen must fill in for signed-in user 1; the store also keys
     * the sent code by it.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void reasonsAgreementSmsCodeThenTheAccountIsGone() {
        signIn(1);
        ParticularIntentActivity settings = openCode(host(), 9);
        tap(settings, "账号与安全");
        ParticularIntentActivity reasons = startNext(settings, ParticularIntentActivity.class);
        tap(reasons, "担心个人隐私");
        tap(reasons, "下一步");

        ParticularIntentActivity notice = startNext(reasons, ParticularIntentActivity.class);
        tapView(notice.findViewById(R.id.cb_agreement));
        tap(notice, "下一步");

        ParticularIntentActivity verify = startNext(notice, ParticularIntentActivity.class);
        waitUntil("my phone filled in", () -> PHONE.equals(text(verify, R.id.phone_verify_phone)));
        tapView(verify.findViewById(R.id.phone_verify_send));
        waitUntil("the code sent", () -> store.smsCode(PHONE) != null);
        type(verify, R.id.phone_verify_code, store.smsCode(PHONE));
        // Read before submitting, because deletion clears UserSession and the server-side check
        // still needs the old session id.
        String session = UserSession.getCookieId();
        tapView(verify.findViewById(R.id.phone_verify_submit));
        waitUntil("the account deleted", () -> "deleted".equals(store.get(Store.USERS, 1).get("state"))
                && store.sessionUserId(session) == null && UserSession.getUserId() == null);
        // The chosen reason is stored as a list, which prints as one element in brackets.
        assertEquals("[担心个人隐私]", String.valueOf(store.first("delete_reasons", "user_id", 1L).get("reasons")));
        startNext(verify, LoginActivity.class);
    }

    @Test
    public void noReasonNoAgreementOrAWrongCodeStops() {
        signIn(1);
        ParticularIntentActivity reasons = openCode(host(), 40);
        tap(reasons, "下一步");
        assertEquals("请选择或填写注销原因", toast());
        type(reasons, R.id.reason_edit, "换手机号了");
        tap(reasons, "下一步");

        ParticularIntentActivity notice = startNext(reasons, ParticularIntentActivity.class);
        tap(notice, "下一步");
        assertEquals("请先阅读并同意《注销协议》", toast());
        // While the agreement box was unchecked, no next screen was started.
        assertNull(shadowOf(notice).peekNextStartedActivity());
        tapView(notice.findViewById(R.id.cb_agreement));
        tap(notice, "下一步");

        ParticularIntentActivity verify = startNext(notice, ParticularIntentActivity.class);
        waitUntil("my phone filled in", () -> PHONE.equals(text(verify, R.id.phone_verify_phone)));
        tapView(verify.findViewById(R.id.phone_verify_send));
        waitUntil("the code sent", () -> store.smsCode(PHONE) != null);
        // Types whichever of two codes differs from the sent one, so the entry is always wrong: if
        // the store sent 000000, 111111 is typed.
        type(verify, R.id.phone_verify_code, "000000".equals(store.smsCode(PHONE)) ? "111111" : "000000");
        tapView(verify.findViewById(R.id.phone_verify_submit));
        waitUntil("the wrong code refused", () -> "验证码错误".equals(toast()));
        assertNotEquals("deleted", store.get(Store.USERS, 1).get("state"));
        assertEquals("1", UserSession.getUserId());
    }

    /**
     * Throws a ClassCastException if the view is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
