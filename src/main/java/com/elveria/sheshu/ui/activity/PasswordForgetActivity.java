/*
 * Collects a phone number and an SMS code for a password reset. Tapping the countdown view asks
 * the server for a code, answered by SendCodeCallback; the commit button, or Done on the code
 * field, verifies the pair and hands off to ResetPasswordCallback. The static getters expose the
 * private views so those callbacks can reach them.
 */
package com.elveria.sheshu.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.hjq.widget.view.CountdownView;
import com.elveria.sheshu.http.request.login.GetCodeApi;
import com.elveria.sheshu.http.request.login.VerifyCodeApi;
import com.hjq.http.EasyHttp;

import d.e.a.annotation.Timeout;
import app.client.core.manager.InputTextManager;

public final class PasswordForgetActivity extends AppActivity
        implements TextView.OnEditorActionListener {

    private EditText phoneEdit;
    private EditText codeEdit;
    private CountdownView countdownView;
    private Button commitButton;

    // 供回调类访问界面控件
    public static CountdownView getCountdownView(PasswordForgetActivity activity) {
        return activity.countdownView;
    }

    public static EditText getPhoneEdit(PasswordForgetActivity activity) {
        return activity.phoneEdit;
    }

    public static EditText getCodeEdit(PasswordForgetActivity activity) {
        return activity.codeEdit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.password_forget_activity;
    }

    @Override
    public void initView() {
        phoneEdit = (EditText) findViewById(R.id.et_password_forget_phone);
        codeEdit = (EditText) findViewById(R.id.et_password_forget_code);
        countdownView = (CountdownView) findViewById(R.id.cv_password_forget_countdown);
        commitButton = (Button) findViewById(R.id.btn_password_forget_commit);
        // The countdown view doubles as the send-code button; both clicks land in onClick.
        setOnClickListenerByViews(countdownView, commitButton);
        codeEdit.setOnEditorActionListener(this);

        // The two fields are registered with the commit button as main view; onEditorAction acts
        // only while that button is enabled.
        InputTextManager.with(this)
                .addView(phoneEdit)
                .addView(codeEdit)
                .setMainView(commitButton)
                .build();
    }

    @Override
    public void initData() {

    }

    @Override
    @Timeout
    public void onClick(View view) {
        if (view == countdownView) {
            // The phone must be exactly 11 characters; any other length shakes the field and shows
            // an error without sending a request.
            if (phoneEdit.getText().toString().length() != 11) {
                phoneEdit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                showResToast(R.string.common_phone_input_error);
                return;
            }

            // The activity serves as listener and no request is passed; on success the callback
            // shows a hint and starts the countdown.
            EasyHttp.post(this).api(new GetCodeApi().setPhone(phoneEdit.getText().toString()))
                    .request(new SendCodeCallback(this, this, null));
            return;
        }

        if (view == commitButton) {
            if (phoneEdit.getText().toString().length() != 11) {
                phoneEdit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                showResToast(R.string.common_phone_input_error);
                return;
            }

            // The code length must equal the sms_code_length resource, so changing the expected
            // length only needs that integer.
            if (codeEdit.getText().toString().length() !=
                    getResources().getInteger(R.integer.sms_code_length)) {
                codeEdit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                showResToast(R.string.common_code_error_hint);
                return;
            }
            // Sends the same phone and code that ResetPasswordCallback reads back from the fields
            // on success.
            EasyHttp.post(this).api(new VerifyCodeApi().setPhone(phoneEdit.getText().toString())
                    .setCaptcha(codeEdit.getText().toString())).request(new ResetPasswordCallback(this, this, null));
            // ResetPasswordCallback finishes after handing off, so going back skips this screen.
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only IME Done triggers commit, and only while the button is enabled; true consumes the
        // action, false leaves default handling to run.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (commitButton.isEnabled()) {
                onClick(commitButton);
                return true;
            }
        }
        return false;
    }
}
