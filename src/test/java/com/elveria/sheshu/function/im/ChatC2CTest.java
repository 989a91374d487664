/*
 * Tests one-to-one chats through ImCase. The first test has user 1 follow user 2, receive a
 * message while logged in, open the chat from the follow list opened by item code 42, and checks
 * that opening reads the message and that sent and received messages leave nothing unread. The
 * second test sends a message as user 1, then logs in as user 2 while a Heard subscriber collects
 * the ConversationEvent conversations, and checks the unread count and last message the app's
 * cache derives before and after user 2 opens the chat.
 */
package com.elveria.sheshu.function.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import com.app.core.module.event.conversation.ConversationEvent;
import com.tencent.imsdk.v2.V2TIMConversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.message.list2.DeletedGroupCache;

import stubs.server.Store;

public class ChatC2CTest extends ImCase {

    @Test
    public void chatFromTheFollowListShowsTheHistorySendsAndReceives() {
        // The follow row makes user 2 appear in user 1's follow list opened below.
        store.link(Store.USER_FOLLOWS, "user_id", 1L, "followed_id", 2L);
        signIn(1);
        imUser(1);
        // Sent after user 1's IM login, so it arrives live and counts as one unread.
        message(2, "早上好", 1L, null);
        idle();
        assertEquals(1, unread("c2c_2"));

        // Item code 42 with name follow and id 1 are the same extras the home's follow button
        // sends.
        ParticularIntentActivity lists = openCode(host(), 42, "id", "1", "name", "follow");
        waitUntil("whom I follow", () -> texts(lists).contains("弄堂阿明\n已关注"));
        tap(lists, "已关注");
        ChatC2CActivity chat = next(lists, ChatC2CActivity.class);
        waitUntil("the history", () -> texts(chat).contains("弄堂阿明\n早上好"));
        // Opening the chat with the history shown brings the unread count to 0.
        assertEquals(0, unread("c2c_2"));

        send(chat, "你好呀");
        waitUntil("my message", () -> texts(chat).contains("西湖边的猫\n你好呀"));
        message(2, "一起走走？", 1L, null);
        waitUntil("the reply", () -> texts(chat).contains("一起走走？"));
        // A reply arriving while the chat is open stays read.
        assertEquals(0, unread("c2c_2"));
    }

    @Test
    public void aMessageReachesTheOtherUsersConversationUnreadUntilOpened() {
        signIn(1);
        imUser(1);
        ChatC2CActivity mine = openChat("2", "弄堂阿明");
        send(mine, "晚上见");
        waitUntil("my message", () -> texts(mine).contains("晚上见"));

        Heard heard = new Heard();
        // Registered just around user 2's login, so only conversation events of that login are
        // collected.
        EventBus.getDefault().register(heard);
        signIn(2);
        imUser(2);
        EventBus.getDefault().unregister(heard);
        // The first collected conversation is expected to be the one from user 1.
        V2TIMConversation fromCat = heard.conversations.get(0);
        assertEquals("1", fromCat.getUserID());
        assertEquals(1, fromCat.getUnreadCount());
        // The cache turns the conversation into a message item whose last message's extra holds
        // the sent text.
        assertEquals("晚上见", DeletedGroupCache.INSTANCE.toMessageVO(fromCat).getLastMessage().getExtra());
        assertEquals(1, DeletedGroupCache.INSTANCE.getTotalUnreadCount());

        ChatC2CActivity theirs = openChat("1", "西湖边的猫");
        waitUntil("the message", () -> texts(theirs).contains("西湖边的猫\n晚上见"));
        assertEquals(0, unread("c2c_1"));
        // The cache's total drops to 0 once the chat has been opened.
        assertEquals(0, DeletedGroupCache.INSTANCE.getTotalUnreadCount());
    }

    /**
     * Subscriber class and method are public, as EventBus calls them from outside this test.
     */
    public static class Heard {
        final List<V2TIMConversation> conversations = new ArrayList<>();

        @Subscribe
        public void on(ConversationEvent event) {
            // Conversations of every event are appended in arrival order.
            conversations.addAll(event.getConversations());
        }
    }
}
