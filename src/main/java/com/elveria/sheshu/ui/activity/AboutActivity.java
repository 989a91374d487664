/*
 * Shows the about screen: the app version through data binding, a rounded launcher icon, and two
 * links that open the privacy policy and user agreement in BrowserActivity. Screen scaling is
 * based on a design height of 812 dp instead of width.
 */
package com.elveria.sheshu.ui.activity;

import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;

import com.example.app.databinding.ActivityAboutBinding;
import app.util.ImageLoader;
import com.blankj.utilcode.util.AppUtils;

import me.jessyan.autosize.internal.CustomAdapt;

public final class AboutActivity extends AppActivity<ActivityAboutBinding> implements CustomAdapt {
    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.about_activity;
    }

    /**
     * 打开隐私协议
     */
    private void openPrivacyPolicy(View view){
        // This exact URL is one that BrowserActivity.start matches to attach a title.
        BrowserActivity.start(getContext(), "https://portal.example/yinsiH5");
    }

    /**
     * 打开用户协议
     */
    private void openUserAgreement(View view){
        BrowserActivity.start(getContext(), "https://portal.example/agreementH5");
    }
    @Override
    public void initData() {}

    @Override
    public void initView() {
        // Method references route each click to its opener; the View argument is not used.
        binding.privacyPolicy.setOnClickListener(this::openPrivacyPolicy);
        binding.userAgreement.setOnClickListener(this::openUserAgreement);
        binding.setVersion(AppUtils.getAppVersionName());
        // Loads the launcher icon with corner radius 12 and a default rounded image.
        ImageLoader.loadRounded(binding.appIcon, R.mipmap.launcher_ic,  R.drawable.image_round_defalut, 12);
    }

    /**
     * False makes the scaling use screen height, paired with the 812 dp design height below.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 812;
    }
}
