package com.elveria.sheshu.ui.activity;

import com.elveria.sheshu.http.model.HttpData;

import d.m.d.i.c_2;
import d.m.d.l.a_2;
import d.m.d.l.e_2;

/**
 * On success, opens the reset screen with the field text as read at callback time, then finishes
 * this activity.
 */
public class ResetPasswordCallback extends a_2<HttpData<Void>> {

    public final PasswordForgetActivity activity;

    public ResetPasswordCallback(PasswordForgetActivity activity, e_2 api, c_2 request) {
        super(api, request);
        this.activity = activity;
    }

    @Override
    public void D(HttpData<Void> data) {
        PasswordResetActivity.start(activity.getActivity(), PasswordForgetActivity.getPhoneEdit(activity).getText().toString(),
                PasswordForgetActivity.getCodeEdit(activity).getText().toString());
        activity.finish();
    }
}
