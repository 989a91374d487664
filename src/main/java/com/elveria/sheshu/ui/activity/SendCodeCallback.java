package com.elveria.sheshu.ui.activity;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.model.HttpData;

import d.m.d.i.c_2;
import d.m.d.l.a_2;
import d.m.d.l.e_2;

/**
 * On success, repeats what onClick does for the countdown view: the hint toast, then the countdown
 * call.
 */
public class SendCodeCallback extends a_2<HttpData<Void>> {

    public final PasswordForgetActivity activity;

    public SendCodeCallback(PasswordForgetActivity activity, e_2 api, c_2 request) {
        super(api, request);
        this.activity = activity;
    }

    @Override
    public void D(HttpData<Void> data) {
        activity.showResToast(R.string.common_code_send_hint);
        PasswordForgetActivity.getCountdownView(activity).c();
    }
}
