/*
 * Shows the stored user at once, then fetches a fresh copy from the server, and turns each row tap
 * into a request or another page. All server replies come back through onSucceed. It tells them
 * apart by result type and, for ModifyPersonalReponse, by the request object and the pending
 * fields. An avatar goes sign request, upload, ModifyPersonalApi with the new URL, then saveUser;
 * sex and city go straight to a modify request. Nickname and intro are edited on their own pages
 * and come back as event-bus events, and every accepted change lands in user and goes through
 * saveUser.
 */
package app.account.settings;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.module.database.UserVO;
import com.elveria.sheshu.http.request.UserApi;
import com.elveria.sheshu.http.request.personal.ModifyPersonalApi;
import com.elveria.sheshu.http.request.postarticle.UploadImgApi;
import com.elveria.sheshu.http.request.postarticle.UploadSignApi;
import com.elveria.sheshu.http.response.personal.ModifyPersonalReponse;
import com.elveria.sheshu.http.response.postarticle.UploadResponse;
import com.elveria.sheshu.http.response.postarticle.UploadSignResponse;
import com.elveria.sheshu.ui.activity.ImageSelectActivity;
import com.hjq.base.BaseDialog;
import com.hjq.http.config.IRequestApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.address.AddressPicker;
import app.common.MimeType;
import app.core.common.http.request.ApiRequest;
import app.helper.UserVOHelper;
import app.home.article.BaseTitleBarFragment;
import app.home.city.UserInfoEvent;
import app.session.UserSession;
import app.util.ImageLoader;
import app.widget.event.WidgetEventFactory;
import d.app.main.function.account.gender.SexType;
import d.e.a.j.l.model.AboutHolder;
import d.e.a.j.l.model.NickNameHolder;

/**
 * Edit my profile (router code 8, opened by "edit" on my profile): avatar, nickname (code 23),
 * intro (code 22), sex and home town. Each change is saved on the server at once; the stored user
 * is then updated and my profile told (UserInfoEvent).
 */
public class ShareWidget extends BaseTitleBarFragment<AppActivity> {

    /** The home town of the signed-in user ("province city"). */
    static final class ModifyUserCityApi extends ApiRequest {
        /**
         * Kept so the reply handler can read back the value that was sent, since the reply itself
         * is only a ModifyPersonalReponse.
         */
        private final String city;

        ModifyUserCityApi(String city) {
            this.city = city;
        }

        String getCity() {
            return city;
        }

        @Override
        public String getApi() {
            return "core/v1/users/me/city";
        }
    }

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView introduceView;
    private TextView sexView;
    private TextView cityView;
    /**
     * Null until the stored or fetched user arrives; while null, the views stay empty and modify
     * replies are ignored.
     */
    private UserVO user;
    /** The picked picture while its upload runs. */
    private String avatarPath;
    /**
     * The public address of the uploaded picture, built before the upload and written to the user
     * only after the server accepts it.
     */
    private String avatarUrl;
    /** The sex sent last, kept until the server accepts it. */
    private String pendingSex;

    @Override
    protected int getLayoutId() {
        return R.layout.profile_edit_fragment;
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        avatarView = findViewById(R.id.profile_edit_avatar);
        nicknameView = findViewById(R.id.profile_edit_nickname);
        introduceView = findViewById(R.id.profile_edit_introduce);
        sexView = findViewById(R.id.profile_edit_sex);
        cityView = findViewById(R.id.profile_edit_city);
        findViewById(R.id.profile_edit_avatar_row).setOnClickListener(v -> pickAvatar());
        // The current name is handed over as the starting text; the result returns as a
        // NickNameHolder event, not as a reply here.
        findViewById(R.id.profile_edit_nickname_row).setOnClickListener(v -> new WidgetEventFactory.Builder(getAttachActivity())
                .withItemCodeNumber(23)
                .putBundleValue("name", user == null ? null : user.getUsername())
                .open());
        findViewById(R.id.profile_edit_introduce_row).setOnClickListener(v -> new WidgetEventFactory.Builder(getAttachActivity())
                .withItemCodeNumber(22)
                .putBundleValue("describe", user == null ? null : user.getAbout())
                .open());
        findViewById(R.id.profile_edit_sex_row).setOnClickListener(v -> pickSex());
        findViewById(R.id.profile_edit_city_row).setOnClickListener(v -> pickCity());
    }

    @Override
    public void initData() {
        user = UserVOHelper.getInstance().getUser();
        showUser();
        // Without a signed-in id only the stored copy is shown; otherwise the fetched user
        // replaces it in onSucceed.
        if (UserSession.getUserId() != null) {
            requestDelete(new UserApi(UserSession.getUserId()), UserVO.class);
        }
    }

    private void showUser() {
        if (user == null) {
            return;
        }
        ImageLoader.loadAvatar(avatarView, user.getAvatar_url());
        nicknameView.setText(user.getUsername());
        introduceView.setText(StringUtils.isEmpty(user.getAbout()) ? getString(R.string.profile_introduce_empty) : user.getAbout());
        // Sex is kept as the SexType enum name; null or any other string shows as not set.
        if (SexType.male.name().equals(user.getSex())) {
            sexView.setText(R.string.profile_sex_male);
        } else if (SexType.female.name().equals(user.getSex())) {
            sexView.setText(R.string.profile_sex_female);
        } else {
            sexView.setText(R.string.profile_not_set);
        }
        cityView.setText(StringUtils.isEmpty(user.getCity()) ? getString(R.string.profile_not_set) : user.getCity());
    }

    /** Keeps the changed user, shows it and tells my profile. */
    private void saveUser() {
        UserVOHelper.getInstance().saveUser(user);
        showUser();
        EventBus.getDefault().post(new UserInfoEvent(user));
    }

    private void pickSex() {
        new SexDialog.Builder(getAttachActivity())
                .setOnSexSelectedListener(new SexDialog.OnSexSelectedListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }

                    @Override
                    public void onSexSelected(BaseDialog dialog, SexType sex) {
                        // Set before sending because the sex and avatar changes share
                        // ModifyPersonalApi and its reply type; onSucceed tells them apart by this
                        // field.
                        pendingSex = sex.name();
                        requestGet(new ModifyPersonalApi().setPath_user_id(UserSession.getUserId()).setSex(sex.name()),
                                ModifyPersonalReponse.class);
                    }
                })
                .show();
    }

    private void pickCity() {
        String province = null;
        String city = null;
        if (user != null && !StringUtils.isEmpty(user.getCity())) {
            // The stored city is "province city" split on one space: "A B" preselects A and B,
            // while "A" preselects only A.
            String[] parts = user.getCity().split(" ");
            province = parts[0];
            city = parts.length > 1 ? parts[1] : null;
        }
        // The picked pair is joined with a space and trimmed, the same form that is split above.
        new AddressPicker().showPicker(getAttachActivity(), (pickedProvince, pickedCity) ->
                requestGet(new ModifyUserCityApi((pickedProvince + " " + pickedCity).trim()), ModifyPersonalReponse.class),
                province, city);
    }

    private void pickAvatar() {
        // One picture at most; only the first path is used.
        ImageSelectActivity.start(getAttachActivity(), 1, new ImageSelectActivity.OnImageSelectListener() {
            @Override
            public void onSelected(List<String> data) {
                if (data == null || data.isEmpty()) {
                    return;
                }
                avatarPath = data.get(0);
                // An avatar first needs upload credentials; their reply starts the upload in
                // onSucceed.
                UploadSignApi sign = new UploadSignApi(UploadSignApi.Keytype.user_avatar.name());
                sign.setMime_type(MimeType.image.toString());
                requestDelete(sign, UploadSignResponse.class);
            }
        });
    }

    @Override
    public void onSucceed(Object result, IRequestApi request) {
        super.onSucceed(result, request);
        if (result instanceof UserVO) {
            user = (UserVO) result;
            UserVOHelper.getInstance().saveUser(user);
            showUser();
        } else if (result instanceof UploadSignResponse && avatarPath != null) {
            // The picture goes to the storage host under "<key>/<millis>.<ext>" and is then
            // reachable at "<host>/<key>/<file>".
            UploadSignResponse sign = (UploadSignResponse) result;
            // The name keeps the picked file's extension after its last dot: at millis 12345,
            // "/sd/pic.png" becomes "12345.png".
            String fileName = System.currentTimeMillis() + "." + avatarPath.substring(avatarPath.lastIndexOf('.') + 1);
            // The same key and file name build both the URL and the upload key below, so both name
            // one object.
            avatarUrl = sign.getHost() + "/" + sign.getKey() + "/" + fileName;
            UploadImgApi upload = new UploadImgApi()
                    .setHost(sign.getHost())
                    .setAcl(sign.getAcl())
                    .setAk(sign.getAk())
                    .setCallback(sign.getCallback())
                    .setPolicy(sign.getPolicy())
                    .setSignature(sign.getSignature())
                    .setSuccess_action_status(sign.getSuccess_action_status())
                    .setKey(sign.getKey() + "/" + fileName)
                    .setFile(FileUtils.getFileByPath(avatarPath));
            // The upload's reply triggers the profile change with avatarUrl.
            requestPost(upload, UploadResponse.class);
        } else if (result instanceof UploadResponse && avatarUrl != null) {
            requestGet(new ModifyPersonalApi().setPath_user_id(UserSession.getUserId()).setAvatar_url(avatarUrl),
                    ModifyPersonalReponse.class);
        } else if (result instanceof ModifyPersonalReponse && user != null) {
            // A city reply needs no pending field because the request carries its own value.
            if (request instanceof ModifyUserCityApi) {
                user.setCity(((ModifyUserCityApi) request).getCity());
            } else if (request instanceof ModifyPersonalApi && pendingSex != null) {
                user.setSex(pendingSex);
                pendingSex = null;
            } else if (request instanceof ModifyPersonalApi && avatarUrl != null) {
                user.setAvatar_url(avatarUrl);
                // Both are cleared so a later reply or a new pick does not reuse this picture.
                avatarPath = null;
                avatarUrl = null;
            }
            // Runs even when no branch above matched, storing and redrawing the user unchanged.
            saveUser();
        }
    }

    /**
     * Delivered on the main thread because the handler updates views through saveUser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNicknameChanged(NickNameHolder holder) {
        if (user != null) {
            // Only the local copy is changed and stored here; no request is sent from this page.
            user.setUsername(holder.getNickName());
            saveUser();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntroduceChanged(AboutHolder holder) {
        if (user != null) {
            user.setAbout(holder.getAbout());
            saveUser();
        }
    }
}
