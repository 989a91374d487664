/*
 * Settings screen for the stored user: WeChat binding, phone display, an image watermark switch,
 * links to other settings pages and logout. initData reads the user from UserVOHelper, fills the
 * views and wires the clicks. Account changes go out as requests through the base helpers and come
 * back in onSucceed or onFail, matched on the response or the request type. On success the shared
 * user object is updated, saved back through UserVOHelper and the affected views are redrawn.
 * WeChat binding takes two steps: platform authorization first, then a bind request built in
 * onAuthSuccess.
 */
package app.account.settings;

import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.function.login.ui.BindPhoneActivity;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.module.database.UserVO;
import com.elveria.sheshu.http.request.personal.BindApi;
import com.elveria.sheshu.http.request.personal.LogoutApi;
import com.elveria.sheshu.http.request.personal.UnbindApi;
import com.elveria.sheshu.http.request.personal.WatermarkPermissionApi;
import com.elveria.sheshu.http.response.personal.BindResponse;
import com.elveria.sheshu.http.response.personal.LogoutResponse;
import com.elveria.sheshu.http.response.personal.PrivacyPermissionReponse;
import com.elveria.sheshu.http.response.personal.UnbindResponse;
import com.elveria.sheshu.ui.activity.AboutActivity;
import com.hjq.base.BaseDialog;

import d.app.main.auth.PlatformAuth;
import d.app.main.auth.PlatformAuthHelper;
import app.mobile.client.share.SharePlatform;
import app.core.main.share.ThirdPartyLogin;
import app.home.article.BaseBindingFragment;
import d.app.main.common.ThirdPartyType;
import d.app.main.databinding.PersionSettingActivityBinding;
import app.helper.UserVOHelper;
import d.app.main.function.account.helper.LogoutHelper;
import app.widget.event.WidgetEventFactory;
import app.ui.ShareListener;
import app.ui.ShareUtils;
import app.share.provider.ShareManager;
import app.share.provider.ShareType;
import app.ui.dialog.message.MessageDialog;
import app.ui.dialog.MessageDialogListener;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.config.IRequestApi;

import me.jessyan.autosize.internal.CustomAdapt;

public class PersonalSettingFragment extends BaseBindingFragment<PersionSettingActivityBinding> implements CustomAdapt, PlatformAuth.AuthListener, ShareListener {

    /**
     * Loaded in initData, then changed in place by each successful bind, unbind or watermark
     * request before being saved; the handlers rely on initData having run.
     */
    private UserVO user;
    private String pendingNickname;
    /**
     * Switch state sent with the last watermark request; onSucceed saves it and onFail puts the
     * switch back to the opposite state.
     */
    private boolean watermarkEnabled = false;

    @Override
    public int getLayoutId() {
        return R.layout.persion_setting_activity;
    }

    /**
     * Setup happens in initData instead, where the user is loaded.
     */
    @Override
    public void initView() {

    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * With isBaseOnWidth false, AndroidAutoSize scales this screen so that its height counts as
     * 812 dp.
     */
    @Override
    public float getSizeInDp() {
        return 812;
    }

    /**
     * An empty WeChat nickname counts as unbound: the label asks to bind and the nickname is
     * hidden. Otherwise the label says bound and shows the nickname.
     */
    private void updateWechatBinding() {
        if (StringUtils.isEmpty(user.getWechat_nickname())) {
            binding.wechatBindText.setText(R.string.setting_binding);
            binding.wechatNicknameText.setVisibility(View.GONE);
        } else {
            binding.wechatBindText.setText(R.string.setting_had_binding);
            binding.wechatNicknameText.setVisibility(View.VISIBLE);
            binding.wechatNicknameText.setText(user.getWechat_nickname());
        }
    }

    private void onWechatBindClick(View view) {
        // The click decides binding state by the WeChat id, while updateWechatBinding checks the
        // nickname.
        if (StringUtils.isEmpty(user.getWechat_id())) {
            SharePlatform platform = SharePlatform.WECHAT;
            // The fragment is the auth listener, and only onAuthSuccess acts, so an auth error or
            // cancel leaves the screen unchanged.
            PlatformAuthHelper.authorize(getAttachActivity(), platform, this);
        } else {
            new MessageDialog(getAttachActivity())
                    .setMessage(R.string.is_unbind_wx)
                    .setTitle(R.string.soft_tip)
                    .setConfirm(R.string.map_dialog_yes)
                    .setCancel(R.string.map_dialog_think_think)
                    .setListener(new MessageDialogListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The id is read through the static accessor at confirm time, so the
                            // current value of user is used.
                            UnbindApi api = new UnbindApi()
                                    .setDevice_type(ThirdPartyType.wechat.name())
                                    .setData(PersonalSettingFragment.getUser(PersonalSettingFragment.this).getWechat_id());
                            requestPost(api, UnbindResponse.class);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    private void onPhoneBindClick(View view) {
        BindPhoneActivity.start(getAttachActivity());
    }

    private void onAccountClick(View view) {
        new WidgetEventFactory.Builder(getAttachActivity()).withItemCodeNumber(32).open();
    }

    private void onSafetyClick(View view) {
        new WidgetEventFactory.Builder(getAttachActivity()).withItemCodeNumber(40).open();
    }

    private void onWatermarkClick(View view) {
        // The switch has already toggled when the click arrives, so its checked state is the
        // requested new value.
        watermarkEnabled = binding.watermarkSwitch.isChecked();
        requestGet(new WatermarkPermissionApi(watermarkEnabled), PrivacyPermissionReponse.class);
    }

    private void onNotifyClick(View view) {
        new WidgetEventFactory.Builder(getAttachActivity()).withItemCodeNumber(10).open();
    }

    private void onPrivacyClick(View view) {
        new WidgetEventFactory.Builder(getAttachActivity()).withItemCodeNumber(31).open();
    }

    private void onAboutClick(View view) {
        startActivity(AboutActivity.class);
    }

    private void onCustomerServiceClick(View view) {
        new WidgetEventFactory.Builder(getAttachActivity()).withItemCodeNumber(50).open();
    }

    private void onLogoutClick(View view) {
        new MessageDialog(getAttachActivity())
                .setTitle(R.string.soft_tip)
                .setMessage(R.string.is_setting_exit)
                .setListener(new MessageDialogListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Logout is sent as a PUT; the local logout runs only after a successful
                        // reply in onSucceed.
                        requestPut(new LogoutApi(), LogoutResponse.class);
                    }
                })
                .show();
    }

    @Override
    public boolean isImmersionEnabled() {
        return !super.isImmersionEnabled();
    }

    @Override
    public void onFail(Exception e, IRequestApi req) {
        super.onFail(e, req);

        if (req instanceof WatermarkPermissionApi) {
            // The toast says that changing the image watermark permission failed.
            showTextToast("图片水印权限操作失败");
            // Reverts the toggle so the switch shows the state it had before the click.
            binding.watermarkSwitch.setChecked(!watermarkEnabled);
        }
    }

    @Override
    public void onSucceed(Object result, IRequestApi req) {
        if (result instanceof BindResponse) {
            showTextToast("绑定成功");
            // Copies the nickname and id from the request that was sent, since the reply is not
            // read.
            final BindApi api = (BindApi) req;

            user.setWechat_nickname(api.getWechat_nickname());
            user.setWechat_id(api.getData());

            // Saved before redrawing so the stored user and the screen agree.
            UserVOHelper.getInstance().saveUser(user);
            updateWechatBinding();
        }
        if (result instanceof UnbindResponse) {
            showTextToast("解除绑定成功");
            // Clearing both fields makes the next click start authorization again and shows the
            // label as unbound.
            user.setWechat_nickname(null);
            user.setWechat_id(null);
            UserVOHelper.getInstance().saveUser(user);
            updateWechatBinding();
        }
        // Matched on the request rather than the response; the stored flag takes the value that
        // was sent.
        if (req instanceof WatermarkPermissionApi) {
            user.setIs_open_watermark(watermarkEnabled);
            UserVOHelper.getInstance().saveUser(user);
        }

        if (req instanceof LogoutApi) {
            // LogoutHelper.logout2 takes over once the server accepts the logout.
            LogoutHelper.logout2(this);
        }
    }

    @Override
    public void onAuthSuccess(SharePlatform platform, ThirdPartyLogin.AuthData data) {
        // The platform open id becomes the bind data and the platform nickname goes along too, so
        // onSucceed can copy both onto the user.
        requestPost(new BindApi()
                        .setData(data.getOpenId())
                        .setWechat_nickname(data.getNickName())
                        .setDevice_type(ThirdPartyType.wechat.name()), BindResponse.class);
    }

    @Override
    public void onAuthError(SharePlatform platform, Throwable e) {

    }

    @Override
    public void onAuthCancel(SharePlatform platform) {

    }

    /**
     * Lets the anonymous dialog listener read the user field.
     */
    public static UserVO getUser(PersonalSettingFragment fragment) {
        return fragment.user;
    }

    @Override
    public void initData() {
        user = UserVOHelper.getInstance().getUser();

        updateWechatBinding();
        // The accent color 0xFF000000 is opaque black.
        binding.watermarkSwitch.setChecked(user.getIs_open_watermark());
        binding.watermarkSwitch.setAccentColor(0xFF000000);
        // With no phone, the bind-phone entry is shown instead of a number.
        if (StringUtils.isEmpty(user.getPhone())) {
            binding.bindPhoneView.setVisibility(View.VISIBLE);
        } else {
            binding.bindPhoneView.setVisibility(View.GONE);
            // Mask the middle digits of the phone number
            String phone = user.getPhone().substring(0, 3) + "****" + user.getPhone().substring(7);
            // The first three and last four digits stay visible; for example, 12345678901 becomes
            // 123****8901.
            binding.phoneBar.setText(phone);
        }

        binding.wechatBindText.setOnClickListener(view -> {
            onWechatBindClick(view);
        });

        binding.bindPhoneView.setOnClickListener(view -> {
            onPhoneBindClick(view);
        });

        binding.accountBar.setOnClickListener(view -> {
            onAccountClick(view);
        });

        binding.safetyBar.setOnClickListener(view -> {
            onSafetyClick(view);
        });

        // This listens for clicks, not checked changes, so setChecked in initData or onFail sends
        // no request.
        binding.watermarkSwitch.setOnClickListener(view -> {
            onWatermarkClick(view);
        });

        binding.notifyBar.setOnClickListener(view -> {
            onNotifyClick(view);
        });

        binding.privacyBar.setOnClickListener(view -> {
            onPrivacyClick(view);
        });

        binding.aboutBar.setOnClickListener(view -> {
            onAboutClick(view);
        });

        binding.customerServiceBar.setOnClickListener(view -> {
            onCustomerServiceClick(view);
        });

        binding.logoutBar.setOnClickListener(view -> {
            onLogoutClick(view);
        });
    }

    @Override
    public void onShare(AppActivity activity, String channelName, String userId, String avatar,
                        String robotName, ArticleVO article, ShareType shareType, final ShareManager.ShareCallback callback) {
        // Hands sharing to ShareUtils with this fragment as the host.
        ShareUtils.showShareSheet(this, activity, channelName, userId, avatar, robotName, article, shareType, callback);
    }
}
