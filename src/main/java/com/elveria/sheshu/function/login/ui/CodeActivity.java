/*
 * Runs the SMS-code login screen for the phone number passed in the intent. Typing the code posts
 * a login request, and every response comes back to the shared onSucceed, which sorts it by result
 * type. Login leads to a user fetch. The user then goes to WeChat binding, to a phone-binding
 * screen, or to a one-time extra-info fetch that picks the next screen. Tapping the countdown asks
 * for a nonce first and then sends a new code with that nonce.
 */
package com.elveria.sheshu.function.login.ui;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import androidx.core.content.ContextCompat;

import com.hjq.http.EasyLog;
import com.hjq.widget.view.CountdownView;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.EasyHttp;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.database.UserVO;
import com.elveria.sheshu.http.request.UserApi;
import com.elveria.sheshu.http.request.login.ExtraApi;
import com.elveria.sheshu.http.request.login.GetCodeApi;
import com.elveria.sheshu.http.request.login.GetNonceApi;
import com.elveria.sheshu.http.request.login.LoginApi;
import com.elveria.sheshu.http.request.personal.BindApi;
import com.elveria.sheshu.http.response.login.ExtraResponse;
import com.elveria.sheshu.http.response.login.GetNonceBean;
import com.elveria.sheshu.http.response.login.LoginBean;
import com.elveria.sheshu.http.response.personal.BindResponse;

import app.annotation.SingleClick;
import app.core.main.share.ThirdPartyLogin;
import app.core.common.constant.DeviceType;
import app.session.UserSession;
import app.widget.event.WidgetEventFactory;
import app.core.common.ui.login.event.bus.LoginEvent;
import app.helper.UserVOHelper;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.listener.HttpCallback;

public final class CodeActivity extends AppActivity {

    /**
     * Nonce type used when resending a code; onSucceed passes a nonce on to code sending only when
     * its request carried this type.
     */
    private static final int defaultNonceType = 0;

    /**
     * Started when the screen opens and after each successful send, and stopped when a send fails.
     */
    private CountdownView countdownResendView;
    private CustomSmsCodeInputLayoutView codeInputView;

    private ThirdPartyLogin.AuthData loginData;


    @Override
    public int getLayoutId() {
        return R.layout.code_activity;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        EasyLog.print("registrationID"+JPushInterface.getRegistrationID(getContext().getApplicationContext()));

        String tipText = getString(R.string.login_code_send);
        String eightSix = getString(R.string.eight_six);
        String phone = getIntent().getStringExtra("phone");
        TextView tipsView = findViewById(R.id.phone_verify);
        // Shows the hint text, then the country prefix, then the phone number, separated by
        // spaces.
        tipsView.setText(tipText + " "+eightSix+" "+phone);


        countdownResendView = findViewById(R.id.cv_login_countdown);
        // 输入监听
        codeInputView = findViewById(R.id.code_code);
        codeInputView.setTopTipVisible(false);
        codeInputView.setCurrentCenterLineVisible(true);
        // Six numeric cells; setup() must run after these setters so the layout is built with
        // them.
        codeInputView.setShowInputNum(6);
        codeInputView.setCurrentIndexLineColor(ContextCompat.getColor(getContext(), R.color.common_accent_color));
        codeInputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInputView.setup();
        // The countdown starts at once on opening, and later starts come only from successful
        // resends.
        countdownResendView.start();

        codeInputView.setOnInputListener(new CustomSmsCodeInputLayoutView.OnInputListener() {
            @Override
            public void onSuccess( @NotNull String code) {
                showDialog();
                LoginApi loginApi = new LoginApi()
                        .setPhone(getIntent().getStringExtra("phone"))
                        .setPassword("")
                        .setCaptcha(code);
                // The result returns to onSucceed as a LoginBean; the dialog shown above is hidden
                // there when the UserVO arrives, or in onFail.
                httpPost(loginApi, LoginBean.class);
            }

            @Override
            public void onEmpty() {

            }
        });

        countdownResendView.setOnClickListener(this::onCountdownClick);
    }

    /**
     * Sets no "type" extra, so getIntExtra later falls back to 0 and no WeChat binding happens.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    /**
     * Passing type 1 makes onSucceed bind the WeChat unionid and name to the account after the
     * user is loaded.
     */
    public static void startForBinding(Context context, String phone, int type, String unionid, String name) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        intent.putExtra("unionid", unionid);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * Hides the loading dialog on any failed request so it does not stay on screen.
     */
    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        hideDialog();
    }

    @Override
    public void onFail(Exception e, IRequestApi httpRequest) {
        super.onFail(e, httpRequest);
        hideDialog();
    }

    /**
     * Handles every httpGet/httpPost result by checking its runtime type: LoginBean leads to
     * UserVO, UserVO leads to BindResponse or ExtraResponse, and GetNonceBean leads to sending a
     * code.
     */
    @Override
    public void onSucceed(Object result, IRequestApi httpRequest) {
        if (result instanceof LoginBean) {
            LoginBean LoginBean = (LoginBean) result;
            if (!StringUtils.isEmpty(LoginBean.getUser_id())) {
                UserSession.setUserId(LoginBean.getUser_id());
            }
            if (!StringUtils.isEmpty(LoginBean.getUser_id())) {
                UserSession.setUserId(LoginBean.getUser_id());
                // An empty user ID stops the chain here, with no user fetch.
                UserApi userregistrationId = new UserApi(LoginBean.getUser_id());
                httpGet(userregistrationId, UserVO.class);
            }
        }
        if (result instanceof GetNonceBean) {
            // The cast relies on GetNonceBean only being requested through GetNonceApi in
            // requestNonceWithData.
            GetNonceApi getNonceApi = (GetNonceApi) httpRequest;
            GetNonceBean GetNonceBean = (GetNonceBean) result;
            // A nonce of any other type is not passed on to code sending.
            if (getNonceApi.getType() == defaultNonceType) {
                sendVerificationCode(GetNonceBean.getNonce_key());
                return;
            }
        }
        if (result instanceof ExtraResponse) {
            ExtraResponse extraResponse = (ExtraResponse) result;
            // A login_count of exactly 1 opens the widget event with item code 18 instead of home;
            // for example, a count of 2 goes home and posts LoginEvent.
            if (extraResponse.getLogin_count() == 1) {
                new WidgetEventFactory.Builder(this).withItemCodeNumber(18).open();
                finish();
                return;
            }
            HomeJalroBexActivity.launch(getContext());
            EventBus.getDefault().post(new LoginEvent());
            finish();
            return;
        }
        if (result instanceof UserVO) {
            hideDialog();
            UserVO data = (UserVO) result;
            UserVOHelper.getInstance().setUser(data);
            // Type 1 only comes from startForBinding, and the WeChat data for the bind request
            // comes from the same intent.
            if (1 == getIntent().getIntExtra("type", 0)) {
                BindApi bindApi = new BindApi()
                        .setDevice_type(DeviceType.phone.name());
                        bindApi.setData(getIntent().getStringExtra("unionid"))
                        .setWechat_nickname(getIntent().getStringExtra("name"))
                        .setDevice_type(DeviceType.wechat.name());
                httpPost(bindApi, BindResponse.class);
                return;
            }
            // A user with no phone is sent to BindPhoneActivity, and this screen stays open.
            if (StringUtils.isEmpty(data.getPhone())) {
                Intent intent = new Intent(CodeActivity.this, BindPhoneActivity.class);
                intent.putExtra("unionid", loginData != null ? loginData.getUnionid() : null);
                intent.putExtra("name", loginData != null ? loginData.getName() : null);
                startActivity(intent);
                return;
            };
            // The session flag limits the extra-info request to once per session, and it is set
            // right after the request is sent. On later logins the user goes straight home.
            if (!UserSession.isExtraLoaded()) {
                ExtraApi extraApi = new ExtraApi().setUserId(data.getUser_id());
                httpGet(extraApi, ExtraResponse.class);
                UserSession.setExtraLoaded(true);
            } else {
                HomeJalroBexActivity.launch(getContext());
                EventBus.getDefault().post(new LoginEvent());
                finish();
            }

        }
        // Stores the intent's phone in the cached user so later phone checks see it, then fetches
        // extra info, whose response decides between the widget and home.
        if (result instanceof BindResponse) {
            toast("绑定成功");
            UserVO data = UserVOHelper.getInstance().getUser();
            data.setPhone(getIntent().getStringExtra("phone"));
            UserVOHelper.getInstance().setUser(data);
            ExtraApi extraApi = new ExtraApi().setUserId(UserSession.getUserId());
            httpGet(extraApi, ExtraResponse.class);
        }
    }

    /**
     * Uses its own callback instead of the activity's onSucceed, so only this method handles send
     * success and failure.
     */
    private void sendVerificationCode(String nonceKey) {
        showDialog();
        EasyHttp.post(this)
                .api(new GetCodeApi().setPhone(getIntent().getStringExtra("phone"))
                        .setNonce_key(nonceKey))
                .request(new HttpCallback<HttpData<Void>>(this, null) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        hideDialog();
                        toast(R.string.common_code_send_hint);
                        // Restarts the countdown only after the server accepts the send.
                        countdownResendView.start();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        toast(R.string.common_code_send_error_hint);
                        // Stops the countdown when sending fails.
                        countdownResendView.stop();
                    }

                });
    }

    /**
     * Requests a nonce with no third-party login data.
     */
    private void requestNonce(int type) {
        requestNonceWithData(type, null);
    }

    private void requestNonceWithData(int type, ThirdPartyLogin.AuthData loginData) {
        httpGet(new GetNonceApi()
                        .setType(type)
                        .setLoginData(loginData),
                GetNonceBean.class
        );
    }

    /**
     * A tap does not send a code directly: it asks for a nonce, and onSucceed forwards it to
     * sendVerificationCode.
     */
    private void onCountdownClick(View view) {
        requestNonce(defaultNonceType);
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
    }
}
