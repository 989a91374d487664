/*
 * Drives a game discussion group's settings page (router code 65) and its player picker (66)
 * against the stub backend and IM server. Each test builds a running game and a group with
 * ArgCase's game and discussion, then signs a user into the app and IM with imUser. It then checks
 * owner-only actions (rename, notice, dissolve, invite, remove) and member quits. It also checks
 * that membership changes reach an open chat and the game inbox (router code 60). settings waits
 * for the member count in the title, so later steps work on a loaded page.
 */
package app.arg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import app.widget.event.WidgetEventFactory;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.function.im.ChatActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMServer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;

import java.util.List;

import app.im.conversation.ConversationListFragment;
import stubs.server.Store;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DiscussionSettingTest extends ArgCase {

    /** The settings page (65) of the group, once its title shows the number of members. */
    private ParticularIntentActivity settings(String game, String group, int members) {
        // Passes the group id, the game JSON as vo and its game id. Waiting for 聊天信息(n) confirms
        // the list loaded with the expected number of members.
        ParticularIntentActivity page = openCode(host(), 65, "id", group, "vo", game, "game_id", gameId(game));
        waitUntil("the members", () -> texts(page).contains("聊天信息(" + members + ")"));
        return page;
    }

    /** The player picker (66) that the cell showing {@code cell} opens, once it lists {@code player}. */
    private ParticularIntentActivity picker(ParticularIntentActivity page, String cell, String player) {
        // Taps the cell by its text and takes the picker as the next started page. Waiting for one
        // player's name makes sure its list loaded before any cell is tapped.
        tap(page.getWindow().getDecorView(), cell);
        ParticularIntentActivity picker = startNext(page, ParticularIntentActivity.class);
        waitUntil("the players", () -> texts(picker).contains(player));
        return picker;
    }

    @Test
    public void theOwnerRenamesTheGroupEditsItsNoticeAndDissolvesIt() {
        // Players 1, 2 and 3, with a group owned by 1 that has members 2 and 3, so the title
        // counts 3.
        String game = game(NOW - 3600, NOW + DAY, 1, 2, 3);
        String group = discussion(game, 1, 2, 3);
        imUser(1);
        ParticularIntentActivity page = settings(game, group, 3);
        // The owner's member grid has two cells more than the three members. A non-owner's grid
        // has one more, as the next test shows.
        assertEquals(5, ((RecyclerView) page.findViewById(R.id.im_rv_members)).getAdapter().getItemCount());

        tap(page.getWindow().getDecorView(), "群聊名称");
        ParticularIntentActivity rename = startNext(page, ParticularIntentActivity.class);
        ((EditText) rename.findViewById(R.id.fb_ed_content)).setText("夜巡小队");
        rename.findViewById(R.id.group_edit).performClick();
        idle();
        assertTrue(rename.isFinishing());
        assertTrue(texts(page), texts(page).contains("夜巡小队"));

        tap(page.getWindow().getDecorView(), "群公告");
        ParticularIntentActivity notice = startNext(page, ParticularIntentActivity.class);
        ((EditText) notice.findViewById(R.id.ed_text)).setText("今晚八点集合");
        notice.findViewById(R.id.save_text).performClick();
        idle();
        assertTrue(notice.isFinishing());

        tap(page.getWindow().getDecorView(), "解散");
        // Dissolving asks for confirmation. Afterwards the settings page finishes and the store
        // has no row for the group.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("the group dissolved", page::isFinishing);
        assertNull(store.first("game_groups", "group_id", group));
    }

    @Test
    public void onlyTheOwnerMayRenameEditTheNoticeOrDissolve() {
        String game = game(NOW - 3600, NOW + DAY, 1, 2, 3);
        String group = discussion(game, 1, 2, 3);
        // User 2 is a member but not the owner.
        imUser(2);
        ParticularIntentActivity page = settings(game, group, 3);
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.im_rv_members)).getAdapter().getItemCount());
        assertTrue(texts(page).contains("退出"));
        assertFalse(texts(page).contains("解散"));

        // For a non-owner the name cell starts nothing, and the notice page opens with its save
        // button hidden.
        tap(page.getWindow().getDecorView(), "群聊名称");
        assertNull(shadowOf(page).getNextStartedActivity());
        tap(page.getWindow().getDecorView(), "群公告");
        ParticularIntentActivity notice = startNext(page, ParticularIntentActivity.class);
        assertFalse(notice.findViewById(R.id.save_text).isShown());
    }

    @Test
    public void theOwnerInvitesAPlayerOfTheGameIntoTheGroup() {
        // 小王 plays in the game but isn't in the group. The invite picker lists only players
        // outside the group, so user 2's name is absent.
        long newcomer = store.insert(Store.USERS, Store.row("username", "小王"));
        String game = game(NOW - 3600, NOW + DAY, 1, 2, newcomer);
        String group = discussion(game, 1, 2);
        imUser(1);
        ParticularIntentActivity page = settings(game, group, 2);
        ParticularIntentActivity invite = picker(page, "邀请", "小王");
        assertFalse(texts(invite).contains(store.get(Store.USERS, 2L).get("username").toString()));
        // tapPlayer climbs from the name to the cell holding click_background. R.id.button then
        // confirms, and the title rises from 2 to 3.
        tapPlayer(invite.getWindow().getDecorView(), "小王");
        invite.findViewById(R.id.button).performClick();
        waitUntil("the invite", () -> texts(page).contains("聊天信息(3)"));
        assertTrue(invite.isFinishing());
    }

    @Test
    public void theOwnerInvitesAsManyPlayersAsTheGroupHasMembers() {
        // Two outsiders picked together take the group from 2 to 4 members.
        long wang = store.insert(Store.USERS, Store.row("username", "小王"));
        long li = store.insert(Store.USERS, Store.row("username", "小李"));
        String game = game(NOW - 3600, NOW + DAY, 1, 2, wang, li);
        String group = discussion(game, 1, 2);
        imUser(1);
        ParticularIntentActivity page = settings(game, group, 2);
        ParticularIntentActivity invite = picker(page, "邀请", "小李");
        tapPlayer(invite.getWindow().getDecorView(), "小王");
        tapPlayer(invite.getWindow().getDecorView(), "小李");
        invite.findViewById(R.id.button).performClick();
        waitUntil("the invite", () -> texts(page).contains("聊天信息(4)"));
    }

    @Test
    public void theOwnerRemovesAMemberButNeverThemself() {
        String game = game(NOW - 3600, NOW + DAY, 1, 2, 3);
        String group = discussion(game, 1, 2, 3);
        imUser(1);
        ParticularIntentActivity page = settings(game, group, 3);
        String second = store.get(Store.USERS, 2L).get("username").toString();
        // The remove picker leaves out the owner, so the owner can't remove themself.
        ParticularIntentActivity remove = picker(page, "移除", second);
        assertFalse(texts(remove).contains(store.get(Store.USERS, 1L).get("username").toString()));
        tapPlayer(remove.getWindow().getDecorView(), second);
        remove.findViewById(R.id.button).performClick();
        waitUntil("the removal", () -> texts(page).contains("聊天信息(2)"));
        assertTrue(remove.isFinishing());
        // Opening the group chat afterwards shows the removal notice with both names.
        ChatActivity chat = chat(game, group);
        waitUntil("the notice", () -> texts(chat).contains(second + " 被 " + store.get(Store.USERS, 1L).get("username") + " 移出了群聊"));

        imUser(2); // the removed member's game inbox no longer lists the group
        ParticularIntentActivity inbox = openCode(host(), 60, "id", gameId(game), "vo", game);
        // Waits until the inbox has rows, so the missing 讨论组 isn't read from a list that hasn't
        // loaded yet.
        waitUntil("the inbox", () -> ((ConversationListFragment) page(inbox)).mAdapter.getItemCount() > 0);
        assertFalse(texts(inbox), texts(inbox).contains("讨论组"));
    }

    @Test
    public void aMemberQuitsTheGroup() {
        String game = game(NOW - 3600, NOW + DAY, 1, 2, 3);
        String group = discussion(game, 1, 2, 3);
        imUser(2);
        // User 2 quits, then logs out through settings code 9 so user 1 can sign in on the same
        // device.
        quit(settings(game, group, 3));
        assertEquals("退群成功", ShadowToast.getTextOfLatestToast());
        ParticularIntentActivity account = openCode(host(), 9); // 2 logs out, 1 signs in on this device
        tap(account.getWindow().getDecorView(), "退出登录");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Log-out counts as done once the login screen has been started.
        waitUntil("the login screen", () -> shadowOf(account).peekNextStartedActivity() != null);
        imUser(1);
        // The owner's settings now count 2 members, and the group is still listed in the owner's
        // inbox.
        settings(game, group, 2);
        ParticularIntentActivity inbox = openCode(host(), 60, "id", gameId(game), "vo", game);
        waitUntil("the group in the owner's inbox", () -> texts(inbox).contains("讨论组"));
    }

    @Test
    public void aQuitTakesOneRowOutOfTheInboxOnce() {
        String game = game(NOW - 3600, NOW + DAY, 1, 2, 3);
        String group = discussion(game, 1, 2, 3);
        message(1, "晚上见", 2L, null);
        imUser(2);
        imSdk();
        // The home is launched twice, as after a second login. The quit must still lower the inbox
        // by exactly one row.
        launch(HomeJalroBexActivity.class, new Intent(app, HomeJalroBexActivity.class));
        launch(HomeJalroBexActivity.class, new Intent(app, HomeJalroBexActivity.class)); // the home of a second login
        ParticularIntentActivity inbox = openCode(host(), 60, "id", gameId(game), "vo", game);
        ConversationListFragment list = (ConversationListFragment) page(inbox);
        waitUntil("the group", () -> texts(inbox).contains("讨论组"));
        // The row count before the quit, which must drop by exactly one afterwards.
        int rows = list.mAdapter.getItemCount();
        quit(settings(game, group, 3));
        waitUntil("the group gone", () -> !texts(inbox).contains("讨论组"));
        assertEquals(rows - 1, list.mAdapter.getItemCount());
    }

    @Test
    public void aClosedSettingsPageHearsNoMemberChange() {
        String game = game(NOW - 3600, NOW + DAY, 1, 2, 3);
        // User 3 belongs to two groups: left, which they quit, and kept, which stays.
        String left = discussion(game, 1, 2, 3);
        String kept = discussion(game, 1, 3);
        imUser(3);
        FragmentActivity from = host();
        // Opens settings through the router builder from host, so next can take it as the started
        // page.
        new WidgetEventFactory.Builder(from).withItemCodeNumber(65).putBundleValue("id", left)
                .putBundleValue("vo", game).putBundleValue("game_id", gameId(game)).open();
        ParticularIntentActivity page = next(from, ParticularIntentActivity.class);
        waitUntil("the members", () -> texts(page).contains("聊天信息(3)"));
        quit(page);
        // The quit page is taken out of started and run through pause, stop and destroy as Android
        // would. The invite into kept that follows must still show its notice in that group's
        // chat.
        started.remove(started.size() - 1).pause().stop().destroy(); // Android destroys the finished page
        // User 1 invites user 2 directly on the IM server, outside the app.
        V2TIMServer.inviteToGroup("1", kept, List.of("2"));
        ChatActivity chat = chat(game, kept);
        waitUntil("the notice", () -> texts(chat).contains("邀请 " + store.get(Store.USERS, 2L).get("username") + " 加入了群聊"));
    }

    @Test
    public void aMemberInvitedBackSeesTheGroupAtOnce() {
        String game = game(NOW - 3600, NOW + DAY, 1, 2, 3);
        String group = discussion(game, 1, 2, 3);
        imUser(2);
        ParticularIntentActivity inbox = openCode(host(), 60, "id", gameId(game), "vo", game);
        waitUntil("the group", () -> texts(inbox).contains("讨论组"));
        // The inbox stays open while user 2 quits and is invited back, so it has to drop and
        // re-add the row without being reopened.
        quit(settings(game, group, 3));
        waitUntil("the group gone", () -> !texts(inbox).contains("讨论组"));
        V2TIMServer.inviteToGroup("1", group, List.of("2"));
        waitUntil("the group back", () -> texts(inbox).contains("讨论组"));
    }

    @Test
    public void aNoticeShowsInTheOpenChat() {
        String game = game(NOW - 3600, NOW + DAY, 1, 2, 3);
        String group = discussion(game, 1, 2, 3);
        imUser(1);
        // The chat is open before the removal, so the notice has to arrive while it is showing.
        ChatActivity chat = chat(game, group);
        String second = store.get(Store.USERS, 2L).get("username").toString();
        ParticularIntentActivity page = settings(game, group, 3);
        ParticularIntentActivity remove = picker(page, "移除", second);
        tapPlayer(remove.getWindow().getDecorView(), second);
        remove.findViewById(R.id.button).performClick();
        waitUntil("the notice", () -> texts(chat).contains(second + " 被 " + store.get(Store.USERS, 1L).get("username") + " 移出了群聊"));
    }

    @Test
    public void cancellingTheQuitKeepsTheChatOpen() {
        String game = game(NOW - 3600, NOW + DAY, 1, 2, 3);
        String group = discussion(game, 1, 2, 3);
        imUser(2);
        ChatActivity chat = chat(game, group);
        ParticularIntentActivity page = settings(game, group, 3);
        // Cancelling with 再看看 leaves the settings page and the chat open with the member count
        // unchanged.
        tap(page.getWindow().getDecorView(), "退出");
        tapDialog("再看看");
        assertFalse(page.isFinishing());
        assertFalse("the chat closed", chat.isFinishing());
        assertTrue(texts(page).contains("聊天信息(3)"));
    }

    /** 退出 → 确定 on the settings page, until the page closes. */
    private void quit(ParticularIntentActivity page) {
        // Confirms the quit with 确定 and waits until the settings page finishes.
        tap(page.getWindow().getDecorView(), "退出");
        tapDialog("确定");
        waitUntil("the group left", page::isFinishing);
    }

    /** The group's chat, as the game inbox opens it. */
    private ChatActivity chat(String game, String group) {
        // Builds a group ChatInfo for the id, named 讨论组, and launches ChatActivity with it under
        // im_info and the game JSON under vo.
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_GROUP);
        info.setId(group);
        info.setChatName("讨论组");
        return launch(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("im_info", info).putExtra("vo", game));
    }
}
