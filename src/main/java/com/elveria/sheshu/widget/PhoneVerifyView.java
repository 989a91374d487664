package com.elveria.sheshu.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.hjq.widget.view.CountdownView;
import com.hjq.toast.ToastUtils;

import app.client.core.manager.InputTextManager;
import app.util.PhoneValidator;

/**
 * Phone number and SMS code form with a "send code" countdown button and a submit button, as the
 * account cancellation screen uses it. The screen does the requests: {@link OnVerifyListener} is
 * told when a code should be sent (the number is a valid mobile number) and when the form is
 * submitted (a code was typed).
 */
public class PhoneVerifyView extends LinearLayout {

    /** What the form asks its screen to do. */
    public interface OnVerifyListener {
        /** The submit button was tapped with a code typed in. */
        void onSubmitReason();

        /** "Send code" was tapped with a valid phone number. */
        void onSendSms();
    }

    private final EditText phoneEdit;
    private final EditText codeEdit;
    private final CountdownView sendCodeView;
    private final TextView submitView;
    private OnVerifyListener listener;

    public PhoneVerifyView(Context context) {
        this(context, null);
    }

    public PhoneVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.profile_phone_verify_view, this, true);
        phoneEdit = findViewById(R.id.phone_verify_phone);
        codeEdit = findViewById(R.id.phone_verify_code);
        sendCodeView = findViewById(R.id.phone_verify_send);
        submitView = findViewById(R.id.phone_verify_submit);
        sendCodeView.setOnClickListener(v -> {
            if (!PhoneValidator.isValid(getPhoneText())) {
                ToastUtils.show(R.string.profile_phone_invalid);
                return;
            }
            if (listener != null) {
                listener.onSendSms();
            }
        });
        submitView.setOnClickListener(v -> {
            if (getPassword().isEmpty()) {
                ToastUtils.show(R.string.profile_code_empty);
                return;
            }
            if (listener != null) {
                listener.onSubmitReason();
            }
        });
    }

    public void setListener(OnVerifyListener listener) {
        this.listener = listener;
    }

    /** Keeps the submit button disabled until both the number and the code are typed. */
    public void setInputTextManager(Activity activity) {
        InputTextManager.with(activity)
                .addView(phoneEdit)
                .addView(codeEdit)
                .setMainView(submitView)
                .build();
    }

    public String getPhoneText() {
        return phoneEdit.getText().toString().trim();
    }

    public void setPhoneText(String phone) {
        phoneEdit.setText(phone);
    }

    /** The SMS code typed in. */
    public String getPassword() {
        return codeEdit.getText().toString().trim();
    }

    /** Whether the number can still be edited (false once the account's number is filled in). */
    public void setEtLoginPhoneEnable(boolean enable) {
        phoneEdit.setEnabled(enable);
    }

    /** Starts the 60 s wait before another code can be asked for. */
    public void startCountdown() {
        sendCodeView.start();
    }
}
