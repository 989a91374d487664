/*
 * Drives the game inbox, the page opened with code 60 for one game, against V2TIMServer and a game
 * built by the base case. The tests cover which chats are listed: the game group, plus direct
 * chats only with the game's players. They also cover the pinned game row staying first, the
 * mark-all-read action in the title bar, and each row opening its own chat. The last two check the
 * public-chat placeholder giving way once that chat is joined, and a group that only turns up in a
 * later batch after the session drops.
 */
package app.im.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.elveria.sheshu.http.module.message.MessageVOKt.getSHESHU_MESSAGE;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.im.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import android.view.ViewGroup;

import app.arg.ArgCase;

public class ConversationListFragmentTest extends ArgCase {

    @Test
    public void theGameInboxPinsTheGameGroupListsChatsWithPlayersAndMarksAllRead() {
        String game = game(NOW - 3600, NOW + DAY, 1, 2);
        imUser(2);
        // User 1 plays in the game and user 3 does not, so only the first direct message should be
        // listed. The third message goes to the game's group, whose id gameId(game) gives.
        say(1, "你好，玩家", "2", null);
        say(3, "我不是玩家", "2", null);
        say(1, "大家好", null, gameId(game));

        ParticularIntentActivity inbox = openCode(host(), 60, "id", gameId(game), "vo", game);
        waitUntil("the chats", () -> texts(inbox).contains("你好，玩家"));
        assertFalse(texts(inbox).contains("我不是玩家"));
        ConversationListFragment fragment = (ConversationListFragment) page(inbox);
        // There are two rows: the game group and the chat with user 1. The chat with user 3 is
        // left out.
        assertEquals(2, fragment.mAdapter.getItemCount());
        assertEquals(gameId(game), fragment.mAdapter.getItem(0).getId());
        String pinned = textsIn(((RecyclerView) inbox.findViewById(R.id.rv_status_list)).getChildAt(0));
        assertTrue(pinned, pinned.startsWith("1\n大家好\n") && pinned.endsWith("古城谜案\n")); // unread, last message, name

        assertEquals(1, unread("c2c_1"));
        ((ViewGroup) inbox.getTitleBar()).getChildAt(2).performClick();
        idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(0, unread("c2c_1"));
        // Both the direct chat and the game group must drop to zero unread after the confirm.
        assertEquals(0, unread("group_" + gameId(game)));
        assertFalse(texts(inbox).contains("1\n你好"));
    }

    @Test
    public void thePinnedRowStaysOnTopWhenAMessageComesInAndEachRowOpensItsOwnChat() {
        String game = game(NOW - 3600, NOW + DAY, 1); // user 2 has not opened the game's public chat yet
        String first = discussion(game, 1, 2);
        discussion(game, 1, 2);
        imUser(2);
        ParticularIntentActivity inbox = openCode(host(), 60, "id", gameId(game), "vo", game);
        // There are three rows: the game's public-chat row plus the two discussion groups.
        waitUntil("the groups", () -> ((ConversationListFragment) page(inbox)).mAdapter.getItemCount() == 3);
        say(1, "桥下集合", null, first);
        waitUntil("the message", () -> texts(inbox).contains("桥下集合"));
        // The discussion just got newer news, yet position 0 still holds the row of the pinned
        // type.
        assertEquals(getSHESHU_MESSAGE(), ((ConversationListFragment) page(inbox)).mAdapter.getItem(0).getItemType());
        tap(inbox, "桥下集合");
        ChatActivity chat = next(inbox, ChatActivity.class);
        // The chat opened from the tapped row carries that discussion's id in its im_info extra.
        assertEquals(first, ((ChatInfo) chat.getIntent().getSerializableExtra("im_info")).getId());
    }

    @Test
    public void theOpenedPublicChatTakesThePlaceholdersPlace() {
        String game = game(NOW - 3600, NOW + DAY, 1);
        imUser(2);
        ParticularIntentActivity inbox = openCode(host(), 60, "id", gameId(game), "vo", game);
        RecyclerView rows = inbox.findViewById(R.id.rv_status_list);
        // With no discussions and the public chat not opened yet, the list shows a single
        // placeholder row.
        waitUntil("the placeholder", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        next(inbox, ChatActivity.class);
        waitUntil("the joined chat", () -> texts(inbox).contains("古城谜案"));
        // Joining replaces the placeholder instead of adding a row beside it, so the count stays
        // at one.
        assertEquals(1, ((ConversationListFragment) page(inbox)).mAdapter.getItemCount());
    }

    @Test
    public void aGroupReportedTogetherWithAListedOneIsAddedToo() {
        String game = game(NOW - 3600, NOW + DAY, 1);
        discussion(game, 1, 2);
        imUser(2);
        ParticularIntentActivity inbox = openCode(host(), 60, "id", gameId(game), "vo", game);
        ConversationListFragment fragment = (ConversationListFragment) page(inbox);
        waitUntil("the listed group", () -> fragment.mAdapter.getItemCount() == 2);
        V2TIMServer.forceOffline(); // while the session is down, user 1 opens a second group with 2
        String added = discussion(game, 1, 2);
        idle(); // its news finds no session
        imUser(2); // the login again reports both groups in one batch
        waitUntil("the second group", () -> fragment.mAdapter.getItemCount() == 3);
        // The group created while offline is expected at position 1, between the pinned row and
        // the group listed earlier.
        assertEquals(added, fragment.mAdapter.getItem(1).getId());
    }

    /**
     * Sends a text message from user from through V2TIMServer. The calls here pass either a
     * receiver id in to or a group id in group, leaving the other null.
     */
    private static void say(long from, String text, String to, String group) {
        V2TIMServer.sendMessage(String.valueOf(from), V2TIMManager.getMessageManager().createTextMessage(text), to, group);
    }
}
