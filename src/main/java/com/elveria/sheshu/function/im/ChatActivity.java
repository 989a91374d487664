/*
 * Hosts a single chat screen and picks which fragment to show from the ChatInfo stored in the
 * intent extras under "im_info". The same routing runs for the launching intent in initView and
 * for any later intent in onNewIntent. The fragment is placed in the empty_view container, so each
 * call replaces the previous one. Two registrations are paired across the lifecycle: EventBus from
 * initData to onDestroy, and the network receiver from onResume to onStop. A
 * DeleteConversationEvent closes the screen. Intents without extras redirect to the splash screen,
 * and extras without a ChatInfo simply finish the activity.
 */
package com.elveria.sheshu.function.im;

import android.content.Intent;
import android.os.Bundle;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.im.utils.NetworkChangeReceiver;
import com.elveria.sheshu.ui.activity.SplashActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

import app.client.core.feature.im.AgsBFragment;
import app.client.core.feature.im.ChatFragment;
import app.client.core.feature.im.PublicFragment;
import app.arg.SearchResultFragment;
import app.arg.event.DeleteConversationEvent;
import app.client.core.feature.im.offline.ChatManager;
import app.client.core.feature.im.offline.OfflineMessageListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends IMBaseActivity {
    private static final String TAG2 = ChatActivity.class.getSimpleName();
    /**
     * This is cleared to null right after each fragment is committed, so it only holds a value
     * during routing.
     */
    private ChatInfo chatInfo;
    private ChatFragment groupFragment;
    private SearchResultFragment defaultFragment;
    private PublicFragment publicFragment;
    private AgsBFragment agsBFragment;

    @Override
    public int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    public void initData() {
        // This registration must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN delivery runs finish on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteConversationEvent(DeleteConversationEvent event) {
        finish();
    }

    @Override
    public void initView() {
        showChatFragment(getIntent());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showChatFragment(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The receiver is registered again in onResume, so it is active only between onResume and
        // onStop.
        NetworkChangeReceiver.unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        NetworkChangeReceiver.register(this);
    }

    private void showChatFragment(Intent intent) {
        Bundle extras = intent.getExtras();
        // With no extras, the activity opens the splash screen without arguments and closes
        // itself.
        if (extras == null) {
            startSplashActivity(null);
            return;
        }
        chatInfo = (ChatInfo) extras.getSerializable("im_info");

        if (chatInfo != null) {
            // Branch order matters. Type 1 wins even if the public type also matches. Then come
            // the public type, an id containing "ags_a", and an id containing "ags_b". For
            // example, a non-type-1 chat with id "x_ags_b" and another public type gets
            // AgsBFragment. Anything else falls to SearchResultFragment.
            if (chatInfo.getType() == 1) {
                groupFragment = new ChatFragment();
                // The whole extras bundle is handed on, so the fragment receives the same
                // "im_info" entry.
                groupFragment.setArguments(extras);
                getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, groupFragment).commit();
                chatInfo = null;
                // 公共聊天
            } else if (ChatInfo.PUBLIC_TYPE.equals(chatInfo.getPublicType())) {
                publicFragment = new PublicFragment();
                publicFragment.setArguments(extras);
                getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, publicFragment).commit();
                chatInfo = null;
                // ags_a 公共聊天
            }else if ( chatInfo.getId().contains("ags_a")) {
                publicFragment = new PublicFragment();
                publicFragment.setArguments(extras);
                getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, publicFragment).commit();
                chatInfo = null;

            }else if ( chatInfo.getId().contains("ags_b")) {
                agsBFragment = new AgsBFragment();
                agsBFragment.setArguments(extras);
                getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, agsBFragment).commit();
                chatInfo = null;

            } else {
                defaultFragment = new SearchResultFragment();
                defaultFragment.setArguments(extras);
                getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, defaultFragment).commit();
                chatInfo = null;
            }
        } else {
            finish();

        }
    }

    private void dispatchOfflineMessage(OfflineMessageBean bean) {
        // The offline message is passed on only when ChatManager has a listener set.
        OfflineMessageListener listener = ChatManager.getInstance().getOfflineListener();
        if (listener != null) {
            listener.onOfflineMessage(bean);
        }
    }

    private void startSplashActivity(Bundle extras) {
        Intent intent = new Intent(this, SplashActivity.class);
        // Extras are copied only when present. The caller here passes null, so the splash intent
        // carries none.
        if (extras != null){
            intent.putExtras(extras);
        }
        startActivity(intent);
        // Finishing after the start removes this activity, so going back does not return to the
        // empty chat screen.
        finish();
    }


}
