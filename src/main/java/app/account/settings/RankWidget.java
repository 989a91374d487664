package app.account.settings;

import android.view.View;
import android.widget.CheckBox;

import com.blankj.utilcode.util.StringUtils;
import com.elveria.sheshu.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CancelAccountReasonBinding;
import app.home.article.BaseBindingFragment;
import app.util.JsonUtils;
import app.widget.event.WidgetEventFactory;

/**
 * Account safety (router code 40, from settings): the first step of cancelling the account. The
 * user ticks the reasons for leaving and may add their own words; "next" opens the cancellation
 * notice (code 51) with "vo" = the ticked reasons as a JSON list and "other" = the own words,
 * which the last step (code 24) sends to the server before the account is deleted.
 */
public class RankWidget extends BaseBindingFragment<CancelAccountReasonBinding> {

    private final List<CheckBox> reasonBoxes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.cancel_account_reason;
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initView() {
        reasonBoxes.clear();
        binding.checkboxList.removeAllViews();
        for (String reason : getResources().getStringArray(R.array.profile_cancel_reasons)) {
            CheckBox box = new CheckBox(getContext());
            box.setText(reason);
            box.setTextSize(15);
            binding.checkboxList.addView(box);
            reasonBoxes.add(box);
        }
        binding.nextButton.setOnClickListener(this::onNextClick);
    }

    @Override
    public void initData() {
    }

    /** At least one reason ticked, or own words written. */
    private void onNextClick(View view) {
        ArrayList<String> reasons = new ArrayList<>();
        for (CheckBox box : reasonBoxes) {
            if (box.isChecked()) {
                reasons.add(box.getText().toString());
            }
        }
        String other = binding.reasonEdit.getText().toString().trim();
        if (reasons.isEmpty() && StringUtils.isEmpty(other)) {
            showResToast(R.string.profile_cancel_reason_empty);
            return;
        }
        new WidgetEventFactory.Builder(getAttachActivity())
                .withItemCodeNumber(51)
                .putBundleValue("vo", JsonUtils.toJson(reasons))
                .putBundleValue("other", StringUtils.isEmpty(other) ? null : other)
                .open();
    }
}
