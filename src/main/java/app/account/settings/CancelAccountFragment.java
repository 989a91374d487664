/*
 * Drives account deletion as a chain of requests. On load it asks the server for the phone number
 * on file and, if one comes back, fills the phone field and locks it. The verify view calls back
 * here to send a deletion SMS code and to submit the deletion reason. Only when the reason request
 * succeeds is the delete request sent, carrying the code the user typed. A successful delete
 * clears local user data and the session, finishes every activity and opens the login screen.
 * Every response arrives in onSucceed, which branches on the result or request type.
 */
package app.account.settings;

import androidx.annotation.NonNull;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.login.ui.LoginActivity;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.request.SendMsgApi;
import com.elveria.sheshu.http.request.personal.CancleAccountApi;
import com.elveria.sheshu.http.request.personal.DelReasonApi;
import com.elveria.sheshu.http.request.personal.ExtractPhoneApi;
import com.elveria.sheshu.http.response.SendMsgResponse;
import com.elveria.sheshu.http.response.personal.CancleAccountResponse;
import com.elveria.sheshu.http.response.personal.ExtractPhoneResponse;
import com.elveria.sheshu.widget.PhoneVerifyView;

import app.databinding.CancelAccountActBinding;
import app.helper.UserVOHelper;
import app.home.article.BaseBindingFragment;
import app.manager.ActivityStack;
import app.session.UserSession;
import app.ui.dialog.message.MessageDialog;
import app.ui.dialog.MessageDialogListener;
import app.util.JsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.text.span.ClickSpan;
import com.text.span.SpanBuilder;
import com.hjq.base.BaseDialog;
import com.hjq.http.config.IRequestApi;


import java.util.ArrayList;

public class CancelAccountFragment extends BaseBindingFragment<CancelAccountActBinding> {
    private void sendDeleteSmsCode() {
        // The phone number is read from the view when this is called. The SMS type sent is the
        // name of the delete constant.
        requestPost(new SendMsgApi().setPhone(binding.phoneVerifyView.getPhoneText()).setSms_type(SendMsgApi.SendMsgType.delete.name()), SendMsgResponse.class);
    }

    // 删除账户
    private void cancelAccount() {
        // The captcha is the text in the verify view's password field. This is reached only from
        // onSucceed, after the DelReasonApi request has succeeded.
        requestPut(new CancleAccountApi().setPath_user_id(UserSession.getUserId()).setCaptcha(binding.phoneVerifyView.getPassword()), CancleAccountResponse.class);
    }

    // 提交删除原因
    private void submitDeleteReason() {
        // The selected reasons come in as the "vo" string argument, holding JSON, and are parsed
        // into a plain ArrayList.
        DelReasonApi delReasonBody = new DelReasonApi(JsonUtils.fromJson(getString("vo"), ArrayList.class));
        // The free-text "other" reason is added only when that argument is present.
        if (getString("other") != null) {
            delReasonBody.setReason(getString("other"));
        }
        requestPost(delReasonBody, HttpData.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cancel_account_act;
    }

    @Override
    public boolean isImmersionEnabled() {
        // Returns the opposite of the base class's setting for this screen.
        return !super.isImmersionEnabled();
    }

    @Override
    public void initView() {
        binding.phoneVerifyView.setListener(new PhoneVerifyView.OnVerifyListener() {
            @Override
            public void onSubmitReason() {
                CancelAccountFragment.this.submitDeleteReason();
            }

            @Override
            public void onSendSms() {
                CancelAccountFragment.this.sendDeleteSmsCode();
            }
        });
        binding.phoneVerifyView.setInputTextManager(getAttachActivity());
        // Builds the help line: a black prompt, then a blue, tappable "查看帮助" span that opens an
        // explanatory dialog.
        SpannableStringBuilder ssb = SpanBuilder.with("无法接收短信?")
                .setForegroundColor(getColor(com.hjq.base.R.color.black))
                .append("查看帮助").setSpan(new ClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        MessageDialog builder = new MessageDialog(getAttachActivity())
                                .setTitle("收不到验证码？")
                                .setMessageRes(R.string.cancel_account_msg1)
                                .setConfirmText(getString(R.string.common_confirm))
                                .setListener(new MessageDialogListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                });
                        // The message view is restyled after the dialog is built and before
                        // show(), so the left-aligned, smaller, spaced text is in place when it
                        // appears.
                        builder.getMessageView().setGravity(Gravity.LEFT);
                        builder.getMessageView().setTextSize(13f);
                        builder.getMessageView().setLineSpacing(5f, 1.3f);
                        builder.show();
                    }
                }).setForegroundColor(getColor(com.hjq.base.R.color.blue))
                .create();
        binding.helpTipView.setText(ssb);
        // Without LinkMovementMethod the ClickSpan gets no taps and the help text is inert.
        binding.helpTipView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {
        // Starts the phone lookup as soon as the data stage runs; its result is handled in the
        // ExtractPhoneResponse branch below.
        requestDelete(new ExtractPhoneApi(), ExtractPhoneResponse.class);
    }

    @Override
    public void onSucceed(Object result, IRequestApi req) {
        if (result instanceof SendMsgResponse) {
            showResToast(R.string.common_code_send_hint);
            // The countdown starts only after the send succeeds, not when the button is tapped.
            binding.phoneVerifyView.startCountdown();
        }
        if (result instanceof CancleAccountResponse) {
            // 退出登录
            UserVOHelper.getInstance().clear();
            UserSession.clear();
            UserSession.setLoggedIn(false);
            // Every activity is finished before the login screen starts, so the new login activity
            // is not among those closed.
            ActivityStack.getInstance().finishAllActivities();
            // 跳转到登录页
            startActivity(LoginActivity.class);
        }
        if (result instanceof ExtractPhoneResponse) {
            ExtractPhoneResponse extractPhoneResponse = (ExtractPhoneResponse) result;
            // When StringUtils.isEmpty rejects the returned phone, the field stays as it was and remains
            // editable.
            if (StringUtils.isEmpty(extractPhoneResponse.getPhone()))
                return;
            binding.phoneVerifyView.setPhoneText(extractPhoneResponse.getPhone());
            // Locking the field makes the code go to the number on file rather than one the user
            // types.
            binding.phoneVerifyView.setEtLoginPhoneEnable(false);
        }
        // This branch checks the request rather than the result, because the reason submission's
        // result is a generic HttpData. Its success is what triggers the actual deletion.
        if (req instanceof DelReasonApi) {
            cancelAccount();
        }
    }
}
