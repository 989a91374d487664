/*
 * Profile form where the user picks an avatar, a gender, a username and an optional invite code,
 * then submits it or skips to the home activity. The avatar goes through a chain of requests whose
 * replies all arrive in onSucceed. Picking an image requests an upload signature, the signature
 * reply builds and posts the file upload, and the upload reply shows the uploaded image.
 * Submitting sends the profile with the stored avatar URL and, on success, opens home and closes
 * this screen. avatarPath, avatarUrls and gender are shared between the click handlers and the
 * reply handlers.
 */
package app.user.ui;

import androidx.annotation.Nullable;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.home.article.BaseBindingFragment;
import app.common.MimeType;
import app.client.core.databinding.ImproveInformationActBinding;
import app.client.core.feature.profile.model.Gender;
import app.error.ErrorHandlerKt;
import app.session.UserSession;
import app.util.ImageLoader;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.http.module.ErrMsgBean;
import com.elveria.sheshu.http.request.message.MessageListApi;
import com.elveria.sheshu.http.request.message.ReadMessageApi;
import com.elveria.sheshu.http.request.personal.ModifyPersonalApi;
import com.elveria.sheshu.http.request.postarticle.UploadImgApi;
import com.elveria.sheshu.http.request.postarticle.UploadSignApi;
import com.elveria.sheshu.http.response.message.ReadMessageResponse;
import com.elveria.sheshu.http.response.personal.ModifyPersonalReponse;
import com.elveria.sheshu.http.response.postarticle.UploadResponse;
import com.elveria.sheshu.http.response.postarticle.UploadSignResponse;
import com.elveria.sheshu.ui.activity.ImageSelectActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImproveInfoFragment extends BaseBindingFragment<ImproveInformationActBinding> {

    /**
     * Holds at most one URL. It is set when the signature arrives, before the upload has finished,
     * and cleared when an upload fails.
     */
    private List<String> avatarUrls = new ArrayList<>();
    /**
     * Local path of the picked image. It must be set before the signature reply arrives, since
     * onSucceed reads its extension and file.
     */
    private String avatarPath;
    /**
     * Empty until a gender is tapped, and submit refuses to go on while it is empty; afterwards it
     * holds the name of Gender.male or Gender.female.
     */
    private String gender = "";

    @Override
    public int getLayoutId() {
        return R.layout.improve_information_act;
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initData() {
        // Sends a read request for the official message module when the screen loads; neither its
        // reply nor its failure is acted on below.
        ReadMessageApi api = new ReadMessageApi();
        api.setMsg_module(MessageListApi.MsgModule.official.desc());
        requestGet(api, ReadMessageResponse.class);
    }

    @Override
    public void initView() {
        ImageLoader.loadWithPlaceholder(binding.avatarImage, "", R.drawable.default_female);

        binding.avatarImage.setOnClickListener(v -> onAvatarClick(v));
        binding.maleLayout.setOnClickListener(v -> onMaleClick(v));
        binding.femaleLayout.setOnClickListener(v -> onFemaleClick(v));

        binding.inviteCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the field at six characters: pasting ABCDEFGH leaves ABCDEF. Deleting
                // inside afterTextChanged runs this watcher again, which then finds six characters
                // and only hides the error.
                if (s.length() > 6) {
                    s.delete(6, s.length());
                }
                binding.inviteCodeError.setVisibility(View.INVISIBLE);
            }
        });

        binding.submitButton.setOnClickListener(v -> onSubmitClick(v));
        binding.skipButton.setOnClickListener(v -> onSkipClick(v));
    }

    private void onAvatarClick(View view) {
        openImageSelector();
    }

    private void onMaleClick(View view) {
        selectGender(0);
    }

    private void onFemaleClick(View view) {
        selectGender(1);
    }

    private void onSubmitClick(View view) {
        String username = binding.usernameInput.getText().toString();
        if (StringUtils.isEmpty(username)) {
            showTextToast("请输入用户名");
            return;
        }
        if (gender.length() < 1) {
            showResToast(R.string.plz_put_gender);
            return;
        }

        // Besides the emptiness check, the code must be exactly 6 characters long to pass.
        if (!StringUtils.isEmpty(binding.inviteCodeInput.getText()) && binding.inviteCodeInput.length()!=6) {
            showResToast(R.string.code_error1);
            return;
        }

        // The invite code is sent even when empty; the avatar URL is added only when one is
        // stored.
        ModifyPersonalApi api = new ModifyPersonalApi().setUsername(username)
                .setPath_user_id(UserSession.getUserId())
                .setSex(gender).setInvite_code(binding.inviteCodeInput.getText().toString());
        if (avatarUrls.size() > 0) {
            api.setAvatar_url(avatarUrls.get(0));
        }
        requestGet(api, ModifyPersonalReponse.class);
    }

    /**
     * Leaves for home without sending the profile.
     */
    private void onSkipClick(View view) {
        HomeJalroBexActivity.launch(getContext());
        finish();
    }


    @Override
    public void onSucceed(Object response, IRequestApi api) {
        if (response instanceof UploadSignResponse) {
            Date day = new Date();
            long timeStamp = day.getTime();
            // Names the upload by the current time in milliseconds plus the picked file's
            // extension: time 1234 and path /img/a.jpg give 1234.jpg. A path with no dot makes the
            // whole path the extension, since lastIndexOf returns -1 and substring(0) keeps
            // everything.
            String realFileName = timeStamp + "." + avatarPath.substring(avatarPath.lastIndexOf(".") + 1);
            EasyLog.print("realFileName:" + realFileName);
            UploadSignResponse signResponse = (UploadSignResponse) response;
            UploadImgApi uploadImgPhotoApi = new UploadImgApi();
            uploadImgPhotoApi.setHost(signResponse.getHost());
            uploadImgPhotoApi.setAcl(signResponse.getAcl());
            uploadImgPhotoApi.setAk(signResponse.getAk());
            uploadImgPhotoApi.setCallback(signResponse.getCallback());
            uploadImgPhotoApi.setPolicy(signResponse.getPolicy());
            uploadImgPhotoApi.setSignature(signResponse.getSignature());
            uploadImgPhotoApi.setSuccess_action_status(signResponse.getSuccess_action_status());
            // The object key is the signed key prefix plus the file name, and the stored URL is
            // host/key/name: host h and key k give upload key k/1234.jpg and URL h/k/1234.jpg.
            uploadImgPhotoApi.setKey(signResponse.getKey() + "/" + realFileName);
            String avatarUrl = signResponse.getHost() + "/" + signResponse.getKey() + "/" + realFileName;
            // only the latest chosen avatar is shown and submitted
            avatarUrls.clear();
            avatarUrls.add(avatarUrl);
            uploadImgPhotoApi.setFile(FileUtils.getFileByPath(avatarPath));
            requestPost(uploadImgPhotoApi, UploadResponse.class);
        }

        if (response instanceof UploadResponse) {
            // Shows the URL stored at signature time, which points to the file just uploaded.
            ImageLoader.load(binding.avatarImage, avatarUrls.get(0));
        }

        if (response instanceof ModifyPersonalReponse) {
            // Only a successful submit leaves the screen; submit errors are handled in onFail.
            HomeJalroBexActivity.launch(getContext());
            finish();
        }
    }

    @Override
    public void onFail(@Nullable Exception ex, IRequestApi api) {
        // Only profile-submit errors get handling here. A failed upload only removes the stored
        // avatar URL. Sign and read failures are dropped.
        if (api instanceof UploadImgApi) {
            avatarUrls.clear();
        }
        if (api instanceof ModifyPersonalApi) {
            ErrorHandlerKt.handleRequestError(getContext(), ex, bean -> handleErrorCode(bean));
        }
    }

    private Object handleErrorCode(ErrMsgBean bean) {
        // Code 400010 shows the invite-code error under the field; other codes get no extra
        // handling here. Returns false for every code.
        switch (bean.getCode()) {
            case 400010:
                binding.inviteCodeError.setVisibility(View.VISIBLE);
                break;
        }
        return false;
    }

    private void uploadAvatar(List data) {
        // Only the first picked path is used; a null or empty list does nothing.
        if (null != data && data.size() > 0) {
            avatarPath = new File((String) data.get(0)).getPath();
            UploadSignApi uploadSignApi = new UploadSignApi(UploadSignApi.Keytype.user_avatar.name());
            uploadSignApi.setMime_type(MimeType.image.toString());
            // The signature is fetched with a DELETE request, and its reply carries the upload on
            // in onSucceed.
            requestDelete(uploadSignApi, UploadSignResponse.class);
        }

    }

    private void openImageSelector() {
        ImageSelectActivity.start(getAttachActivity(), new ImageSelectCallback(this));
    }

    /**
     * 0 selects male and 1 female; any other value builds the filters and changes nothing. The
     * chosen icon gets filter2, built from an untouched identity matrix, plus the normal text
     * color. The other icon gets the zero-saturation grey filter and the unchecked color.
     */
    private void selectGender(int genderType) {
        ColorMatrix cm;
        ColorMatrixColorFilter filter;

        //灰色
        cm = new ColorMatrix();
        cm.setSaturation(0);
        filter = new ColorMatrixColorFilter(cm);

        //彩色
        ColorMatrix cm2 = new ColorMatrix();
        cm.setSaturation(50);
        ColorMatrixColorFilter filter2 = new ColorMatrixColorFilter(cm2);

        switch (genderType) {
            case 0:
                binding.maleIcon.setColorFilter(filter2);
                binding.maleText.setTextColor(getAttachActivity().getResources().getColor(R.color.common_text_color));
                binding.femaleIcon.setColorFilter(filter);
                binding.femaleText.setTextColor(getAttachActivity().getResources().getColor(com.hjq.base.R.color.bg_un_checked));
                gender = Gender.male.name();
                break;
            case 1:
                binding.femaleIcon.setColorFilter(filter2);
                binding.femaleText.setTextColor(getAttachActivity().getResources().getColor(R.color.common_text_color));
                binding.maleIcon.setColorFilter(filter);
                binding.maleText.setTextColor(getAttachActivity().getResources().getColor(com.hjq.base.R.color.bg_un_checked));
                gender = Gender.female.name();
                break;

        }


    }

    /**
     * Entry point for ImageSelectCallback; starts the signature request for the first picked
     * image.
     */
    public void onAvatarSelected(List data) {
        uploadAvatar(data);
    }


}
