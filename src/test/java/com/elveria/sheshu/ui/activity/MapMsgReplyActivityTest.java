/*
 * Opens a map group's reply screen for one message as the board would, with the group id and the
 * message as JSON extras. It then replies to the message as user 2 and deletes that reply. Each
 * wait checks either the rows in the backend store or the texts the list shows.
 */
package com.elveria.sheshu.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;

import org.junit.Test;

import app.map.MapCase;
import stubs.server.Store;

public class MapMsgReplyActivityTest extends MapCase {

    @Test
    public void aMessagesRepliesAreReadAnsweredAndDeleted() {
        signIn(2);
        long map = group(1, false);
        long welcome = message(map, 1, "欢迎大家", null);
        message(map, 1, "有空来玩", welcome);
        // as the board opens it: the group and the message as MapMessageVo JSON
        Intent intent = new Intent(app, MapMsgReplyActivity.class).putExtra("id", String.valueOf(map))
                .putExtra("vo", "{\"comment_id\":\"" + welcome + "\","
                        + "\"content\":\"欢迎大家\",\"state\":\"passed\","
                        + "\"user_info\":{\"user_id\":\"1\",\"username\":\"西湖边的猫\"}}");
        MapMsgReplyActivity replies = start(MapMsgReplyActivity.class, intent);
        waitUntil("the replies", () -> texts(replies).contains("有空来玩") && texts(replies).contains("欢迎大家"));

        tap(replies.findViewById(R.id.tv_reply), "回复");
        send(replies, "好的");
        waitUntil("my reply", () -> store.first(Store.MAP_MESSAGES, "content", "好的") != null);
        RecyclerView list = replies.findViewById(R.id.recyclerView);
        // The reply lands in the store before the screen reloads, so the list is awaited
        // separately until it holds two items.
        waitUntil("the list reloaded", () -> list.getAdapter().getItemCount() == 2);

        long mine = (Long) store.first(Store.MAP_MESSAGES, "content", "好的").get("id");
        // The row is found before the deletion and reused after it: the deleted reply stays in
        // place with its text replaced.
        int at = rowOf(list, "好的");
        tapView(item(list, at).findViewById(R.id.delete));
        tapDialog("删除");
        tapDialog("确定");
        waitUntil("deleted", () -> "self_deleted".equals(store.get(Store.MAP_MESSAGES, mine).get("state")));
        waitUntil("shown as deleted", () -> "该动态已被作者删除".contentEquals(
                ((TextView) item(list, at).findViewById(R.id.content)).getText()));
    }
}
