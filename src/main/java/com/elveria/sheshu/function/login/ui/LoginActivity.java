/*
 * Drives a login screen that blocks every action until the agreement is accepted, then logs in
 * either with a phone code or through WeChat authorization. Both paths first request a nonce
 * tagged with TYPE_PHONE or TYPE_WECHAT. onSucceed then dispatches each response by its class: a
 * nonce leads to sendCode or loginWithWechat, a WeChat login result leads to a user fetch or to
 * phone binding, and a user record leads to the extra request, phone binding or the home page.
 * pendingWechatData carries the authorization from loginWithWechat to the WeChat result handler. A
 * posted CloseLoginEvent closes the screen.
 */
package com.elveria.sheshu.function.login.ui;

import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import d.e.a.annotation.DebugLog;
import app.annotation.SingleClick;
import app.core.main.dialog.DialogHelper;
import app.user.ui.ProtocolDialogFragment;
import app.core.main.function.login.ui.event.CloseLoginEvent;
import app.widget.event.WidgetEventFactory;
import app.session.UserSession;
import app.core.main.share.ShareHelper;
import app.mobile.client.share.SharePlatform;
import app.core.main.share.ThirdPartyLogin;
import app.helper.UserVOHelper;

import cn.jpush.android.api.JPushInterface;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.app.AppApplication;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.database.UserVO;
import com.elveria.sheshu.http.request.UserApi;
import com.elveria.sheshu.http.request.login.ExtraApi;
import com.elveria.sheshu.http.request.login.GetCodeApi;
import com.elveria.sheshu.http.request.login.GetNonceApi;
import com.elveria.sheshu.http.request.login.WechatLoginApi;
import com.elveria.sheshu.http.response.login.ExtraResponse;
import com.elveria.sheshu.http.response.login.GetNonceBean;
import com.elveria.sheshu.http.response.login.LoginBean;
import com.elveria.sheshu.http.response.login.WechatLoginBean;
import com.elveria.sheshu.ui.activity.BrowserActivity;
import com.hjq.widget.view.AutoLinkStyleTextView;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.RegexUtils;

import com.hjq.http.request.PostRequest;

import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录模块
 */
public final class LoginActivity extends AppActivity
    implements ThirdPartyLogin.LoginListener, AutoLinkStyleTextView.OnLinkClickListener {

    /**
     * Phone and password travel as the extras "phone" and "password". A context that is not an
     * Activity, such as the application, has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
     * added in that case only.
     */
    @DebugLog
    public static void start(Context context, String phone, String password) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Type codes are sent with GetNonceApi and read back from that request in onSucceed to choose
     * how the nonce is used, so the two values must stay distinct.
     */
    private static final int TYPE_PHONE = 0;

    private static final int TYPE_WECHAT = 1;

    private ImageView logoImage;

    private View wechatLoginView;

    private ImageView wechatIcon;

    private CountdownView countdownView;

    private ClearEditText phoneEdit;

    private AutoLinkStyleTextView agreementText;

    private AppCompatCheckBox agreeCheckBox;

    private RelativeLayout linkLayout;

    /**
     * Created lazily in onResume and then reused, so returning to the screen does not build a
     * second agreement dialog.
     */
    private ProtocolDialogFragment protocolDialog;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    /** onEventMainThread(CloseLoginEvent) needs the registration. */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        logoImage = findViewById(R.id.iv_login_logo);
        wechatLoginView = findViewById(R.id.login_wechat);
        wechatIcon = findViewById(R.id.icon_wechat);
        countdownView = findViewById(R.id.cv_login_countdown);
        agreeCheckBox = findViewById(R.id.cb_agreen);
        agreementText = findViewById(R.id.tv_autoLink);
        linkLayout = findViewById(R.id.rv_link);
        agreementText.setOnClickCallBack(this);
        setOnClickListener(wechatLoginView);
        setOnClickListener(countdownView);
        // The send-code button starts disabled; only the text watcher enables it, once the field
        // holds 11 characters.
        countdownView.setClickable(false);
        phoneEdit = findViewById(R.id.et_login_phone);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any length other than 11 greys out and disables the button. For example, typing
                // the 11th digit enables it and hides the keyboard, and deleting one digit
                // disables it again.
                if (!(11 == s.length()) || s.length() == 0) {
                    countdownView.setTextColor(ContextCompat.getColor(getContext(), R.color.black45));
                    countdownView.setBackgroundResource(R.drawable.bg_round_grey_f2_radius24);
                    countdownView.setClickable(false);
                } else {
                    countdownView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    countdownView.setBackgroundResource(R.drawable.bg_round_black_radius24);
                    countdownView.setClickable(true);

                    // A failure while hiding the keyboard is ignored, because the button state has
                    // already been set above.
                    try {
                        // 隐藏虚拟键盘
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            phoneEdit.getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        linkLayout.setOnClickListener(view -> {
            showAgreementDialog(view);
        });
        // Ticking or unticking the box writes consent straight to UserSession, which
        // checkAgreement reads on every click.
        agreeCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            EasyLog.print("ischeck:" + b);
            UserSession.setAgreed(b);
        });
        // 获取registrationID
        String registrationID = JPushInterface.getRegistrationID(
            getContext().getApplicationContext());
        EasyLog.print("registrationID" + registrationID);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // If consent is already stored, the box is ticked. Otherwise the protocol dialog is shown
        // on every resume until the user answers it, and it is skipped only while it is already
        // visible.
        if (UserSession.isAgreed()) {
            agreeCheckBox.setChecked(true);
        } else {
            if (protocolDialog == null) {
                protocolDialog = ProtocolDialogFragment.newInstance().setListener(
                    this::onAgreementResult);
            }
            if (protocolDialog.isVisible()) {
                return;
            }
            protocolDialog.show(getSupportFragmentManager(), "protocol");
        }
    }

    @Override
    public void onRightClick(View v) {
    }

    /**
     * Declining ends the whole process. Accepting stores consent, initializes the third-party SDKs
     * through AppApplication and ticks the box; ticking can also fire the checkbox listener, which
     * stores the same value again.
     */
    private void onAgreementResult(boolean agreed) {
        if (!agreed) {
            System.exit(0);
        } else {
            UserSession.setAgreed(agreed);
            AppApplication.initThirdPartySdks(getApplication());
            agreeCheckBox.setChecked(agreed);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Each click is refused with a toast until consent is stored.
        if (!checkAgreement()) {
            return;
        }
        if (v == this.countdownView) {
            // The trimmed number must pass the simple mobile check. Only then is it saved as the
            // last phone and a phone nonce requested.
            if (!RegexUtils.isMobileSimple(phoneEdit.getText().toString().trim())) {
                toast(R.string.feedback_phone_error);
                return;
            }
            UserSession.setLastPhone(phoneEdit.getText().toString().trim());
            requestNonceByType(TYPE_PHONE);
        } else if (v == wechatLoginView) {
            SharePlatform type;
            if (v == wechatLoginView) {
                type = SharePlatform.WECHAT;
            } else {
                throw new IllegalStateException("are you ok?");
            }

            // Authorization starts only when the app is installed; its outcome comes back through
            // the LoginListener callbacks on this activity.
            if (ShareHelper.isInstalled(this, type)) {
                ShareHelper.authorize(this, type, this);
            } else {
                toast(R.string.login_wechat_not_installed);
            }
        }
    }

    /**
     * A phone nonce carries no authorization data, so the login data is null.
     */
    private void requestNonceByType(int type) {
        requestNonceWithLogin(type, null);
    }

    private void requestNonceWithLogin(int type, ThirdPartyLogin.AuthData loginData) {
        requestData(new GetNonceApi().setType(type).setLoginData(loginData),
                    GetNonceBean.class);
    }

    /**
     * The phone field is read again here and again on success, so the number that is sent and the
     * one passed to CodeActivity are whatever the field holds at each moment. Loading is hidden on
     * both outcomes, and a failure only shows a toast.
     */
    private void sendCode(String nonceKey) {
        showLoading();
        PostRequest call = EasyHttp.post(this).api(
            new GetCodeApi().setPhone(phoneEdit.getText().toString().trim()).setNonce_key(nonceKey));
        call.request(new HttpCallback<HttpData<Void>>(this) {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideLoading();
                toast(R.string.common_code_send_error_hint);
            }

            @Override
            public void onSucceed(HttpData<Void> data) {
                toast(R.string.common_code_send_hint);
                hideLoading();
                CodeActivity.start(getActivityContext(), phoneEdit.getText().toString().trim());
            }
        });
    }

    private boolean checkAgreement() {
        if (!UserSession.isAgreed()) {
            toast(R.string.check_agreement);
            return false;
        }
        return true;
    }

    private void showAgreementDialog(View view) {
        DialogHelper.show(getSupportFragmentManager());
    }

    @Override
    public void onSucceed(Object result, IRequestApi request) {
        // A login result with an empty user id is ignored. Otherwise the id is stored before the
        // user record is requested.
        if (result instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) result;
            if (!StringUtils.isEmpty(loginBean.getUser_id())) {
                UserSession.setUserId(loginBean.getUser_id());
                requestData(new UserApi(loginBean.getUser_id()), UserVO.class);
            }
        }
        if (result instanceof GetNonceBean) {
            // The request is cast back to GetNonceApi to recover the type and WeChat data it was
            // built with. A type other than the two constants is dropped.
            GetNonceApi api = (GetNonceApi) request;
            GetNonceBean nonceBean = (GetNonceBean) result;
            if (api.getType() == TYPE_PHONE) {
                sendCode(nonceBean.getNonce_key());
            } else if (api.getType() == TYPE_WECHAT) {
                loginWithWechat(nonceBean.getState(), api.getLoginData());
            }
        }
        if(result instanceof ExtraResponse) {
            ExtraResponse extraResponse = (ExtraResponse) result;
            // A login count of exactly 1 opens the widget flow with item code 18 instead of the
            // home page; both branches close this screen.
            if(extraResponse.getLogin_count() == 1) {
                // 需要弹出弹窗
                WidgetEventFactory.Builder builder = new WidgetEventFactory.Builder(this).withItemCodeNumber(18);
                builder.open();
                finish();
            } else {
                HomeJalroBexActivity.launch(getContext());
                finish();
            }
        }
        if(result instanceof WechatLoginBean) {
            WechatLoginBean bean = (WechatLoginBean) result;
            UserSession.setUserId(bean.getUser_id());
            // The user id is stored even when it is empty. Only a non-empty id with a bound phone
            // goes on to the user fetch. Otherwise BindPhoneActivity receives the union id and
            // nickname from pendingWechatData, which loginWithWechat set before the request went
            // out, and this screen stays open.
            if(!TextUtils.isEmpty(bean.getUser_id()) &&
                    bean.isIs_bind_phone()) {
                requestData(new UserApi(bean.getUser_id()), UserVO.class);
            } else {
                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtra("unionid", pendingWechatData.getUnionid());
                intent.putExtra("name", pendingWechatData.getNickname());
                startActivity(intent);
            }
        }
        if (result instanceof UserVO) {
            UserVO user = (UserVO) result;
            // The record is saved whichever branch follows, including the bind-phone one.
            UserVOHelper.getInstance().save(user);
            // 未绑定手机号，先去绑定
            if(StringUtils.isEmpty(user.getPhone())) {
                Intent intent = new Intent(this, BindPhoneActivity.class);
                startActivity(intent);
            } else {
                // The flag is set as soon as the request is sent, not when it answers. The extra
                // call therefore runs at most once a session, and later logins go straight to the home page.
                if (!UserSession.isExtraDone()) {
                    requestData(new ExtraApi().setUserId(user.getUser_id()),
                            ExtraResponse.class);
                    UserSession.setExtraDone(true);
                } else {
                    // 进入游戏模试选择页
                    HomeJalroBexActivity.launch(getContext());
                    finish();
                }

            }
        }
    }

    /**
     * The flow stops silently if either the authorization or the state from the nonce response is
     * missing. For example, a nonce response without a state ends the WeChat login with no
     * message.
     */
    private void loginWithWechat(String nonceKey, ThirdPartyLogin.AuthData data) {
        if(data == null) {
            return;
        }
        if(nonceKey == null) {
            return;
        }

        WechatLoginApi wechatLoginApi = new WechatLoginApi();
        wechatLoginApi.setState(nonceKey);
        wechatLoginApi.setAccess_token(data.getAccessToken());
        wechatLoginApi.setOpenid(data.getOpenid());
        wechatLoginApi.setUnionid(data.getUnionid());
        // Stored before sending, so the WeChat result branch in onSucceed can fill the bind-phone
        // extras.
        pendingWechatData = data;
        sendRequest(wechatLoginApi, WechatLoginBean.class);

    }

    @Override
    public void onLoginStart() {
        // Only records in UserSession that a third-party login began; nothing else happens until a
        // later callback.
        UserSession.setLoginStarted(true);
    }

    @Override
    public void onLoginError(SharePlatform type, Throwable ex) {
        toast("未获取信息授权，登录失败");
    }

    private ThirdPartyLogin.AuthData pendingWechatData;

    @Override
    public void onWechatAuthorized(SharePlatform type, ThirdPartyLogin.AuthData data) {
        // Authorization can return after the screen has started closing, and in that case no nonce
        // request is made.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        requestNonceWithLogin(TYPE_WECHAT, data);
    }

    @Override
    public void onLoginCancel(SharePlatform type) {
        toast("取消第三方登录");
    }

    @Override
    public void onAgreementItemClick(int index) {
        // Indexes 0 and 1 each open their own page in BrowserActivity; any other index does
        // nothing.
        if (index == 0) {
            BrowserActivity.start(this, "https://app.example/agreementH5");
        } else if (index == 1) {
            BrowserActivity.start(this, "https://app.example/yinsiH5");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result goes to the superclass and is then handed to ShareHelper.
        ShareHelper.handleResult(this, requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseLoginEvent event) {
        finish();
    }
}
