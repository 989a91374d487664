/*
 * Tests the message board tab of a group card against the store. A member posts, replies and
 * reports. The owner pins one message above another and deletes a member's message. A user who is
 * neither owner nor member gets 403 from the pin and message endpoints and is offered only a
 * report. Each action is followed by waiting on the stored row as well as on the shown board.
 */
package app.map.address.list;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.ui.activity.MapMsgReplyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.map.MapCase;
import stubs.server.Store;

public class MapCommentFragmentTest extends MapCase {

    /** Opens the group's card on its message board tab. */
    private MapCommentFragment board(ParticularIntentActivity card, int rows) {
        // The tab is picked by its label text inside tabLayout.
        tap(card.findViewById(R.id.tabLayout), "留言板");
        MapCommentFragment board = child(card(card), MapCommentFragment.class);
        // Waits until the adapter holds rows items, so callers pass the number of messages they
        // stored.
        waitUntil("the board", () -> board.adapter.getData().size() == rows);
        return board;
    }

    private View row(MapCommentFragment board, int position, int id) {
        // item lays the row out first, so findViewById works even for a row that was off screen.
        return item(board.recyclerView, position).findViewById(id);
    }

    @Test
    public void aMemberWritesRepliesAndReports() {
        signIn(2);
        long map = group(1, false);
        member(map, 2);
        long welcome = message(map, 1, "欢迎大家", null);
        ParticularIntentActivity card = openGroup(map);
        MapCommentFragment board = board(card, 1);

        // Opens the comment dialog that send then fills in and submits.
        tap(board.getView().findViewById(R.id.ll_comment), "发布");
        send(card, "周末一起走");
        waitUntil("the message", () -> store.first(Store.MAP_MESSAGES, "content", "周末一起走") != null);
        waitUntil("the board reloaded", () -> board.adapter.getData().size() == 2);

        // The position is looked up after the reload, since the new message can move the welcome
        // row.
        int at = rowOf(board.recyclerView, "欢迎大家");
        pass(1100); // the reply button ignores taps in the first second of uptime
        tapView(row(board, at, R.id.reply));
        send(card, "谢谢组长");
        waitUntil("the reply", () -> store.first(Store.MAP_MESSAGES, "reply_to", welcome) != null);
        // The reply count is shown in the look_children text of the parent row.
        waitUntil("the count", () -> "查看1条回复".contentEquals(((TextView) row(board, at, R.id.look_children)).getText()));

        // The delete button opens the options sheet, which offers a member a report on the owner's
        // message.
        tapView(row(board, at, R.id.delete));
        tapDialog("举报");
        // The report reasons are found under the activity's content view, not inside the options
        // dialog.
        tap(card.findViewById(android.R.id.content), "垃圾广告");
        // The report stores its target id as a string.
        waitUntil("the report", () -> store.first(Store.REPORTS, "target_id", String.valueOf(welcome)) != null);

        tapView(row(board, at, R.id.look_children));
        MapMsgReplyActivity replies = startNext(card, MapMsgReplyActivity.class);
        waitUntil("the replies", () -> texts(replies).contains("谢谢组长"));
    }

    @Test
    public void theOwnerPinsAndDeletesAMembersMessage() {
        signIn(1);
        long map = group(1, false);
        long first = message(map, 2, "第一条", null);
        long second = message(map, 2, "第二条", null);
        ParticularIntentActivity card = openGroup(map);
        MapCommentFragment board = board(card, 2);
        tapView(row(board, rowOf(board.recyclerView, "第一条"), R.id.delete));
        tapDialog("置顶");
        // Store.truthy reads is_top whatever value type the row holds for it.
        waitUntil("pinned", () -> Store.truthy(store.get(Store.MAP_MESSAGES, first).get("is_top")));
        // The pinned message's text must come before the other message's text in the board's shown
        // texts.
        waitUntil("on top", () -> textsIn(board.getView()).indexOf("第一条") < textsIn(board.getView()).indexOf("第二条"));

        tapView(row(board, rowOf(board.recyclerView, "第二条"), R.id.delete));
        tapDialog("删除");
        // Deleting asks for confirmation in a second dialog.
        tapDialog("确定");
        // The owner's delete sets the state to author_deleted, and the row itself stays in the
        // store.
        waitUntil("deleted", () -> "author_deleted".equals(store.get(Store.MAP_MESSAGES, second).get("state")));
        waitUntil("the row gone", () -> board.adapter.getData().size() == 1);
    }

    @Test
    public void othersCannotPinOrDeleteAMessage() throws Exception {
        signIn(2);
        long map = group(1, false);
        long welcome = message(map, 1, "欢迎大家", null);
        // User 2 neither owns the group nor joined it, and these requests go straight to the
        // server without the UI.
        assertEquals(403, status(2, "DELETE", "core/v1/maps/" + map + "/top_messages/" + welcome));
        assertEquals(403, status(2, "GET", "core/v1/maps/" + map + "/messages/" + welcome));
        ParticularIntentActivity card = openGroup(map);
        MapCommentFragment board = board(card, 1);
        tapView(row(board, 0, R.id.delete));
        // another's message on another's board: only a report
        assertEquals("举报\n取消\n", textsIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }
}
