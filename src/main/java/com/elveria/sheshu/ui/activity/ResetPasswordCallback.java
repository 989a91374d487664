/*
 * Handles a successful code verification by reading the phone and code back from the forget
 * screen's fields, opening PasswordResetActivity with them, then finishing that screen.
 */
package com.elveria.sheshu.ui.activity;

import com.elveria.sheshu.http.model.HttpData;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

public class ResetPasswordCallback extends HttpCallback<HttpData<Void>> {

    public final PasswordForgetActivity activity;

    public ResetPasswordCallback(PasswordForgetActivity activity, OnHttpListener<?> api, IRequestApi request) {
        super(api, request);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData<Void> data) {
        // The fields are read when the response arrives, so edits made while the request was
        // pending are what get passed.
        PasswordResetActivity.start(activity.getActivity(), PasswordForgetActivity.getPhoneEdit(activity).getText().toString(),
                PasswordForgetActivity.getCodeEdit(activity).getText().toString());
        activity.finish();
    }
}
