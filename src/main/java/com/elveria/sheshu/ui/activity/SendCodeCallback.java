package com.elveria.sheshu.ui.activity;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.model.HttpData;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

/**
 * Answer to the code request the countdown view's click sends: on success the hint toast, then the
 * countdown call.
 */
public class SendCodeCallback extends HttpCallback<HttpData<Void>> {

    public final PasswordForgetActivity activity;

    public SendCodeCallback(PasswordForgetActivity activity, OnHttpListener<?> api, IRequestApi request) {
        super(api, request);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData<Void> data) {
        activity.showResToast(R.string.common_code_send_hint);
        PasswordForgetActivity.getCountdownView(activity).start();
    }
}
