/*
 * Edits the user's self-introduction. initData fills the box from the "describe" argument, then
 * keeps a character count and the save button's colour in step with the text. Save sends the text,
 * and a successful response posts an AboutHolder event with the sent text and closes the screen.
 */
package app.account.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.request.personal.ModifyUserAboutApi;
import com.elveria.sheshu.http.response.personal.ModifyPersonalReponse;

import d.e.a.j.l.model.AboutHolder;
import app.databinding.PersonIntroduceActBinding;
import app.home.article.BaseBindingFragment;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.EasyLog;
import org.greenrobot.eventbus.EventBus;

public class PersonIntroduceFragment extends BaseBindingFragment<PersonIntroduceActBinding> {
    private void onBackClick(View view) {
        finish();
    }
    private void onSaveClick(View view) {
        // Newlines are replaced with spaces before sending. For example, "a\nb" is sent as "a b".
        String about = binding.introduceEdit.getText().toString();
        // Empty text is not sent; a hint toast is shown instead.
        if (StringUtils.isEmpty(about)) {
            showTextToast(getString(R.string.personal_data_introduce_yourself));
            return;
        }
        // 修改个人简介
        requestGet(new ModifyUserAboutApi(about.replace("\n", " ")), ModifyPersonalReponse.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_introduce_act;
    }

    @Override
    public boolean isImmersionEnabled() {
        return !super.isImmersionEnabled();
    }

    @Override
    public void onSucceed(Object result, IRequestApi req) {
        // The base handling runs first, before this screen's own reaction.
        super.onSucceed(result, req);
        // The text in the event comes from the request, so listeners get exactly what was saved,
        // not what the box holds now.
        if ((req instanceof ModifyUserAboutApi) && (result instanceof ModifyPersonalReponse)) {
            // 发布一个事件，通知修改
            EventBus.getDefault().post(new AboutHolder(((ModifyUserAboutApi) req).getAbout()));
            finish();
        }
    }

    @Override
    public void initView() {
        binding.titleBar.titleText.setText(R.string.personal_data_introduce);
        binding.titleBar.titleText.setTextColor(getColor(com.hjq.base.R.color.black));
        binding.titleBar.rightButton.setText(R.string.save);
        binding.titleBar.backButton.setOnClickListener(view -> onBackClick(view));
        binding.titleBar.rightButton.setOnClickListener(view -> onSaveClick(view));
        // Lets ImmersionBar adjust the title bar for the status bar.
        ImmersionBar.setTitleBar(this, binding.titleBar.titleBarLayout);
        // The box is displayed as a single line. Any line breaks in the text show as spaces until
        // saved.
        binding.introduceEdit.setTransformationMethod(SingleLineTransformationMethod.getInstance());
    }

    @Override
    public void initData() {
        // The count is seeded by hand because this setText runs before the watcher is attached and
        // does not trigger it.
        binding.introduceEdit.setText(getString("describe"));
        binding.setCount(binding.introduceEdit.getText().toString().length());
        binding.introduceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                EasyLog.print("afterTextChanged" + str);
                // Text that StringUtils.isEmpty flags resets the count to 0 and greys the save button. Any other
                // text turns the button yellow.
                if (StringUtils.isEmpty(str)) {
                    binding.setCount(0);
                    binding.titleBar.rightButton.setBackground(getDrawable(R.drawable.bg_round_grey_radius16));
                    return;
                }
                binding.titleBar.rightButton.setBackground(getDrawable(R.drawable.bg_round_yellow_radius16));
                // The count is String.length(), in UTF-16 code units.
                binding.setCount(str.length());
            }
        });
    }
}
