package com.elveria.sheshu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.login.ui.LoginActivity;
import com.elveria.sheshu.testing.LoginTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

public class PasswordResetTest extends LoginTestCase {

    /**
     * The store's user 1 answers to this phone: the asserts read user 1's password after a reset
     * for it.
     */
    private static final String PHONE = "13800000001";

    private PasswordForgetActivity forgetScreen() {
        return start(PasswordForgetActivity.class, new Intent(app, PasswordForgetActivity.class));
    }

    @Test
    public void aNewPasswordIsSetWithTheSmsCode() {
        PasswordForgetActivity forget = forgetScreen();
        type(forget, R.id.et_password_forget_phone, PHONE);
        tap(forget, R.id.cv_password_forget_countdown);
        // The code request is answered asynchronously, so the toast is awaited; the countdown
        // button stays disabled after it.
        waitUntil("the code sent", () -> lastToast().equals(forget.getString(R.string.common_code_send_hint)));
        assertFalse(forget.findViewById(R.id.cv_password_forget_countdown).isEnabled());

        type(forget, R.id.et_password_forget_code, store.smsCode(PHONE));
        tap(forget, R.id.btn_password_forget_commit);
        PasswordResetActivity reset = next(PasswordResetActivity.class);
        type(reset, R.id.et_password_reset_password1, "newpass1");
        type(reset, R.id.et_password_reset_password2, "newpass1");
        tap(reset, R.id.btn_password_reset_commit);
        LoginActivity login = next(LoginActivity.class);

        assertEquals(PHONE, login.getIntent().getStringExtra("phone"));
        assertEquals("newpass1", store.get(Store.USERS, 1L).get("password"));
        // After the reset the store holds no code for the phone.
        assertNull(store.smsCode(PHONE));
    }

    @Test
    public void afterTheResetTheNextLaunchAsksForTheLogin() {
        // Skips the forget screen: a code issued in the store goes straight to the screen's own
        // start method, called from a plain host.
        PasswordResetActivity.start(host(), PHONE, store.issueSmsCode(PHONE));
        PasswordResetActivity reset = next(PasswordResetActivity.class);
        type(reset, R.id.et_password_reset_password1, "abc123");
        type(reset, R.id.et_password_reset_password2, "abc123");
        tap(reset, R.id.btn_password_reset_commit);
        next(LoginActivity.class);
        // Although splash() marks the device as having an account, the next launch routes to the
        // login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theResetFormsCheckWhatIsTyped() {
        PasswordForgetActivity forget = forgetScreen();
        // Ten digits fail the phone check, and a five-digit code fails the code check, each with a
        // toast and with no screen started.
        type(forget, R.id.et_password_forget_phone, "1380000000");
        tap(forget, R.id.cv_password_forget_countdown);
        assertEquals(forget.getString(R.string.common_phone_input_error), lastToast());
        type(forget, R.id.et_password_forget_phone, PHONE);
        type(forget, R.id.et_password_forget_code, "12345");
        tap(forget, R.id.btn_password_forget_commit);
        assertEquals(forget.getString(R.string.common_code_error_hint), lastToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        PasswordResetActivity reset = start(PasswordResetActivity.class,
                new Intent(app, PasswordResetActivity.class).putExtra("phone", PHONE).putExtra("code", "000000"));
        // Three letters give the too-short toast, then differing entries give the not-same toast;
        // neither reaches the server, as the empty request log shows.
        type(reset, R.id.et_password_reset_password1, "abc");
        type(reset, R.id.et_password_reset_password2, "abc");
        tap(reset, R.id.btn_password_reset_commit);
        assertEquals(reset.getString(R.string.password_reset_too_short), lastToast());
        type(reset, R.id.et_password_reset_password1, "abcdef1");
        tap(reset, R.id.btn_password_reset_commit);
        assertEquals(reset.getString(R.string.password_reset_not_same), lastToast());
        assertTrue(server.requests().isEmpty());

        // a code the server never sent
        type(reset, R.id.et_password_reset_password2, "abcdef1");
        tap(reset, R.id.btn_password_reset_commit);
        // Now the form is valid, so the server judges "000000", refuses it, leaves user 1's
        // password unset and keeps the screen open.
        waitUntil("the error", () -> lastToast().equals("验证码错误"));
        assertNull(store.get(Store.USERS, 1L).get("password"));
        assertFalse(reset.isFinishing());

        // the first screen asks the server too: a full-length code it never sent stops there
        ShadowToast.reset();
        type(forget, R.id.et_password_forget_code, "000000");
        tap(forget, R.id.btn_password_forget_commit);
        waitUntil("the code refused", () -> lastToast().equals("验证码错误"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(forget.isFinishing());
    }
}
