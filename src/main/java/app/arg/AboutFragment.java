package app.arg;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.ui.activity.AboutActivity;

import app.home.article.AppFragment;

/**
 * Router code 61, "about": the about screen is an Activity (AboutActivity, which settings also
 * opens) while the router builds pages, so this page opens AboutActivity when it is created and
 * closes the router's host screen, leaving AboutActivity in its place. It has no view of its own.
 */
public class AboutFragment extends AppFragment<AppActivity> {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on the first creation: a host restored with this page already has AboutActivity
        // above it.
        if (savedInstanceState == null) {
            startActivity(AboutActivity.class);
        }
        if (requireActivity() instanceof ParticularIntentActivity) {
            requireActivity().finish();
        }
    }

    @Override
    public boolean shouldReportTrace() {
        // AboutActivity is the page the user sees.
        return false;
    }
}
