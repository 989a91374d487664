package com.elveria.sheshu.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
                .putExtra("vo", "{\"comment_id\":\"" + welcome + "\",\"map_id\":\"" + map + "\",\"parent_id\":\"0\","
                        + "\"content\":\"欢迎大家\",\"state\":\"passed\",\"children_count\":1,"
                        + "\"user_info\":{\"user_id\":\"1\",\"username\":\"西湖边的猫\"}}");
        MapMsgReplyActivity replies = start(MapMsgReplyActivity.class, intent);
        waitUntil("the replies", () -> texts(replies).contains("有空来玩"));
        assertTrue(texts(replies).contains("欢迎大家"));

        tap(replies.findViewById(R.id.tv_reply), "回复");
        send(replies, "好的");
        waitUntil("my reply", () -> store.first(Store.MAP_MESSAGES, "content", "好的") != null);
        RecyclerView list = replies.findViewById(R.id.recyclerView);
        waitUntil("the list reloaded", () -> list.getAdapter().getItemCount() == 2);

        long mine = (Long) store.first(Store.MAP_MESSAGES, "content", "好的").get("id");
        int at = texts(replies).indexOf("好的") < texts(replies).indexOf("有空来玩") ? 0 : 1;
        tapView(item(list, at).findViewById(R.id.delete));
        tapDialog("删除");
        tapDialog("确定");
        waitUntil("deleted", () -> "self_deleted".equals(store.get(Store.MAP_MESSAGES, mine).get("state")));
        waitUntil("shown as deleted", () -> texts(replies).contains("该动态已被作者删除"));
    }
}
