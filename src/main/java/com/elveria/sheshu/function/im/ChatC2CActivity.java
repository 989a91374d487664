/*
 * Hosts a one-to-one chat screen built from the ChatInfo under "im_info" in the intent extras. It
 * uses the same routing for the launching intent and for onNewIntent. Only type 1 gets a
 * ChatFragment placed into empty_view. Any other type leaves the container unchanged and the
 * activity open. Missing extras redirect to the splash screen, and a missing ChatInfo finishes the
 * activity.
 */
package com.elveria.sheshu.function.im;

import android.content.Intent;
import android.os.Bundle;

import com.elveria.sheshu.R;
import com.elveria.sheshu.ui.activity.SplashActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

import app.client.core.feature.im.ChatFragment;
import app.client.core.feature.im.offline.ChatManager;
import app.client.core.feature.im.offline.OfflineMessageListener;

/**
 * 聊天界面
 */
public class ChatC2CActivity extends IMBaseActivity {
    private static final String TAG3 = ChatC2CActivity.class.getSimpleName();
    private ChatInfo chatInfo;
    private ChatFragment chatFragment;


    @Override
    public int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    public void initData() {
    }


    @Override
    public void initView() {
        showChatFragment(getIntent());
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showChatFragment(intent);
    }

    private void showChatFragment(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            startSplashActivity(null);
            return;
        }
        chatInfo = (ChatInfo) extras.getSerializable("im_info");

        if (chatInfo != null) {
            // Only type 1 is handled. Other types fall through with nothing shown, and chatInfo
            // keeps its value until the next call.
            if (chatInfo.getType() == 1) {
                chatFragment = new ChatFragment();
                chatFragment.setArguments(extras);
                getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commit();
                chatInfo = null;
            }
        } else {
            // A bundle without "im_info" yields null here, which closes the screen.
            finish();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void dispatchOfflineMessage(OfflineMessageBean bean) {
        // The message is passed on only when ChatManager has a listener set.
        OfflineMessageListener listener = ChatManager.getInstance().getOfflineListener();
        if (listener != null) {
            listener.onOfflineMessage(bean);
        }
    }

    /**
     * Extras are copied only when present. Finishing keeps this activity off the back stack.
     */
    private void startSplashActivity(Bundle extras) {
        Intent intent = new Intent(this, SplashActivity.class);
        if (extras != null){
            intent.putExtras(extras);
        }
        startActivity(intent);
        finish();
    }


}
