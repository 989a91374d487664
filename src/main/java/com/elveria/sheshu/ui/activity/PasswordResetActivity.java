/*
 * Reads the phone number and SMS code that start() put into the intent, checks the two typed
 * passwords on the device, and only then posts them. The answer arrives in onSucceed or onFail,
 * and both close the progress dialog that was opened just before the post.
 */
package com.elveria.sheshu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.function.login.ui.LoginActivity;
import com.elveria.sheshu.http.request.login.LoginApi;
import com.elveria.sheshu.http.response.login.LoginBean;
import com.hjq.http.config.IRequestApi;

import app.client.core.manager.InputTextManager;
import app.session.UserSession;

/**
 * Second step of password recovery (after PasswordForgetActivity): the new password, typed twice,
 * goes to the server with the phone and the SMS code (LoginApi carries the password); the server
 * checks the code. On success the session the server answers with is dropped and the user is sent
 * to the login screen.
 */
public final class PasswordResetActivity extends AppActivity {

    private static final String EXTRA_PHONE = "phone";
    private static final String EXTRA_CODE = "code";
    /**
     * The length check runs before the match check, so a five-character password is rejected as
     * too short even when both fields agree.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private EditText passwordEdit;
    private EditText confirmEdit;
    private Button commitButton;

    /**
     * Both values travel as intent extras, so getIntent() still returns them if the activity is
     * recreated, and they are read again at post time and after success.
     */
    public static void start(Activity activity, String phone, String code) {
        Intent intent = new Intent(activity, PasswordResetActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_CODE, code);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.password_reset_activity;
    }

    @Override
    public void initView() {
        passwordEdit = findViewById(R.id.et_password_reset_password1);
        confirmEdit = findViewById(R.id.et_password_reset_password2);
        commitButton = findViewById(R.id.btn_password_reset_commit);
        setOnClickListenerByViews(commitButton);
        InputTextManager.with(this)
                .addView(passwordEdit)
                .addView(confirmEdit)
                .setMainView(commitButton)
                .build();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        // onClick serves every view passed to setOnClickListenerByViews, and only the commit
        // button acts here.
        if (view != commitButton) {
            return;
        }
        String password = passwordEdit.getText().toString();
        if (password.length() < MIN_PASSWORD_LENGTH) {
            passwordEdit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            showResToast(R.string.password_reset_too_short);
            return;
        }
        // TextUtils.equals compares contents. A long enough password with a different confirmation
        // shakes the confirmation field, not the first one.
        if (!TextUtils.equals(password, confirmEdit.getText().toString())) {
            confirmEdit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            showResToast(R.string.password_reset_not_same);
            return;
        }
        // The dialog opened here is closed by whichever of onSucceed or onFail the request
        // reaches.
        showDialog();
        httpPost(new LoginApi()
                .setPhone(getIntent().getStringExtra(EXTRA_PHONE))
                .setPassword(password)
                .setCaptcha(getIntent().getStringExtra(EXTRA_CODE)), LoginBean.class);
    }

    @Override
    public void onSucceed(Object result, IRequestApi api) {
        hideDialog();
        // A result of any other type closes the dialog but leaves this screen open.
        if (result instanceof LoginBean) {
            showResToast(R.string.password_reset_success);
            UserSession.clear();
            // Hands the same phone number from the extras to the login screen, and finish() then
            // drops this screen so Back does not return to it.
            LoginActivity.start(this, getIntent().getStringExtra(EXTRA_PHONE), null);
            finish();
        }
    }

    @Override
    public void onFail(Exception e, IRequestApi api) {
        hideDialog();
        // Passes the failure on to AppActivity's handling once the dialog is hidden.
        super.onFail(e, api);
    }
}
