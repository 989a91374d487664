package com.elveria.sheshu.function.im;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppApplication;
import com.elveria.sheshu.testing.AppTestCase;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMServer;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.arg.ImNavigationKt;
import app.session.UserSession;
import lib.app.core.feature.im.UserSigGenerator;

/** Shared steps of the IM chat tests: IM sign-in as the app does it, chats, typing, taps and the IM's view of a conversation. */
public abstract class ImCase extends AppTestCase {

    protected final List<ActivityController<?>> started = new ArrayList<>();

    /** A group settings page an earlier test left open (never destroyed) still hears member changes. */
    @Before
    public void forgetGroupScreen() {
        TUIKitImpl.setITUIKitImpl(null);
    }

    /** Closes what the test started, so no screen of it hears the next test's IM events. */
    @After
    public void closeStarted() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the test
            }
        }
    }

    /** The IM SDK starts once the user agreed (AppApplication), then the user's IM login as the home does it. */
    protected void imUser(long userId) {
        imSdk();
        String id = String.valueOf(userId);
        TUIKit.login(id, UserSigGenerator.generate(id), null);
        idle();
    }

    /** The IM SDK starts once the user agreed to the privacy terms, as AppApplication does. */
    protected void imSdk() {
        UserSession.setAgreed(true);
        AppApplication.initThirdPartySdks(app);
    }

    /** The chat openC2CChat opens, as the follow, fans and player lists call it. */
    protected ChatC2CActivity openChat(String userId, String name) {
        Activity from = host();
        ImNavigationKt.openC2CChat(from, userId, name);
        return next(from, ChatC2CActivity.class);
    }

    /** Starts the activity {@code from} asked for (kept to close after the test). */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(app).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) fail("opened " + intent.getComponent());
        return launch(type, intent);
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Types the text into the chat's box and taps send. */
    protected void send(Activity chat, String text) {
        ((TextView) chat.findViewById(R.id.chat_input)).setText(text);
        chat.findViewById(R.id.chat_send).performClick();
        idle();
    }

    /** Unread messages of the conversation as the IM holds it for the logged-in user. */
    protected int unread(String conversationId) {
        int[] count = {-1};
        V2TIMManager.getConversationManager().getConversation(conversationId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                count[0] = conversation.getUnreadCount();
            }

            @Override
            public void onError(int code, String desc) {
                fail(desc);
            }
        });
        idle();
        return count[0];
    }

    /** A text message sent by another user's app (to a user, or to a group when groupId is given). */
    protected static void message(long from, String text, Long toUser, String groupId) {
        V2TIMServer.sendMessage(String.valueOf(from), V2TIMManager.getMessageManager().createTextMessage(text),
                toUser == null ? null : String.valueOf(toUser), groupId);
    }

    /** Taps the visible view showing {@code text} (or its clickable parent). */
    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the visible view showing {@code text} in the newest dialog. */
    protected void tapDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
