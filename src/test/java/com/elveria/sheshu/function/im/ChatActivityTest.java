/*
 * Tests ChatActivity with the IM steps of ImCase. The game-group test seeds a game and its players
 * in the store and an IM group with one member and one message, then, signed in as user 2, opens
 * the group chat, sees players, history and its own join notice, sends a message that user 1
 * counts as unread, and closes on DeleteConversationEvent. pageFor() launches the chat with a
 * given ChatInfo and returns the class of the fragment it hosts, so one test checks the page
 * chosen for each kind of chat. The last test checks that a group opened without membership shows
 * no history and that a blank message is not sent.
 */
package com.elveria.sheshu.function.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.elveria.sheshu.http.module.arg.ArgGamesVO;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMServer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.List;

import app.arg.ImNavigationKt;
import app.arg.SearchResultFragment;
import app.arg.event.DeleteConversationEvent;
import app.client.core.feature.im.AgsBFragment;
import app.client.core.feature.im.ChatFragment;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import app.client.core.feature.im.PublicFragment;
import stubs.server.Store;

public class ChatActivityTest extends ImCase {

    @Test
    public void theGameGroupJoinsShowsPlayersAndHistorySendsAndClosesWhenDeleted() {
        store.insert(Store.GAMES, Store.row("game_id", "ags_a1", "name", "古城谜案", "user_id", 1L));
        store.insert(Store.GAME_PLAYERS, Store.row("game_id", "ags_a1", "user_id", 1L));
        store.insert(Store.GAME_PLAYERS, Store.row("game_id", "ags_a1", "user_id", 2L));
        // The IM group has only user 1 as member, so user 2 joins when the chat opens, which adds
        // the join notice.
        V2TIMServer.createGroup("1", "Public", "ags_a1", "古城谜案", List.of("1"));
        // Sent before user 2 signs in, so it reaches user 2 only as history.
        message(1, "线索在桥下", null, "ags_a1");
        signIn(2);
        imUser(2);
        ArgGamesVO game = new ArgGamesVO();
        game.setGame_id("ags_a1");
        game.setName("古城谜案");
        android.app.Activity from = host();
        ImNavigationKt.openGroupChat(from, game);
        // next() waits for the intent the host started, fails on any other activity class and
        // launches it.
        ChatActivity chat = next(from, ChatActivity.class);
        assertTrue(page(chat) instanceof PublicFragment);
        waitUntil("the players and the history", () -> texts(chat).contains("古城谜案\n")
                && texts(chat).contains("西湖边的猫\n") && texts(chat).contains("西湖边的猫\n线索在桥下"));
        List<MessageInfo> shown = ((ChatFragment) page(chat)).getPresenter().getDataSource();
        // The join notice is the last entry in the presenter's data source, after the history.
        assertEquals("弄堂阿明 加入了群聊", shown.get(shown.size() - 1).getExtra()); // the join's notice after the history

        send(chat, "我来了");
        waitUntil("my message", () -> texts(chat).contains("弄堂阿明\n我来了"));
        // Logging in as user 1 makes unread() report that user's counts; group conversations use
        // the id "group_" plus the group id.
        imUser(1);
        assertEquals(1, unread("group_ags_a1"));

        // The posted event alone finishes the open chat.
        EventBus.getDefault().post(new DeleteConversationEvent());
        idle();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void eachKindOfChatGetsItsPage() {
        signIn(1);
        imUser(1);
        // Each line pairs a chat type, id and public type with the fragment class ChatActivity
        // shows.
        assertEquals(ChatFragment.class, pageFor(V2TIMConversation.V2TIM_C2C, "2", null));
        assertEquals(PublicFragment.class, pageFor(V2TIMConversation.V2TIM_GROUP, "ags_b_1_1", ChatInfo.PUBLIC_TYPE));
        assertEquals(PublicFragment.class, pageFor(V2TIMConversation.V2TIM_GROUP, "ags_a1", null));
        assertEquals(AgsBFragment.class, pageFor(V2TIMConversation.V2TIM_GROUP, "ags_b_1_1", null));
        assertEquals(SearchResultFragment.class, pageFor(V2TIMConversation.V2TIM_GROUP, "map_7", null));
        // An intent with only a "vo" extra of "{}" and no im_info finishes the activity at once.
        assertTrue(launch(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("vo", "{}")).isFinishing());
    }

    @Test
    public void aGroupThatCannotBeJoinedStaysEmptyAndABlankMessageIsNotSent() {
        // User 1 is the only member of this group, and user 2 opens it with the public type.
        V2TIMServer.createGroup("1", "Work", "ags_a2", "私密局", List.of("1"));
        message(1, "只给成员看", null, "ags_a2");
        signIn(2);
        imUser(2);
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_GROUP);
        info.setId("ags_a2");
        info.setPublicType(ChatInfo.PUBLIC_TYPE);
        ChatActivity group = launch(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("im_info", info));
        assertFalse(texts(group).contains("只给成员看"));

        ChatC2CActivity chat = openChat("1", "西湖边的猫");
        // A message of spaces only is sent, then user 1's conversation with user 2 must still have
        // no unread message.
        send(chat, "   ");
        imUser(1);
        assertEquals(0, unread("c2c_2"));
    }

    /** The page ChatActivity shows for a chat opened as the game inbox opens it. */
    private Class<? extends Fragment> pageFor(int type, String id, String publicType) {
        // Only type, id, a fixed name and public type are set, so the page choice rests on those
        // fields.
        ChatInfo info = new ChatInfo();
        info.setType(type);
        info.setId(id);
        info.setChatName("聊天");
        info.setPublicType(publicType);
        ChatActivity chat = launch(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("im_info", info));
        return page(chat).getClass();
    }
}
