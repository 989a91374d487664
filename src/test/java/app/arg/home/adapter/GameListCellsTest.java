/*
 * Binds game rows and group rows into a RecyclerView laid out by hand, then reads each row's
 * concatenated text. ArgGamesAdapter gets three games: one about to start, one under way and one
 * ended. Each row must show its time-window text and state label. GameGroupAdapter gets four
 * groups that differ only in author and join state. This checks that the signed-in user's own
 * group shows the same label as a joined one, whatever its join state.
 */
package app.arg.home.adapter;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.http.module.arg.ArgGamesVO;
import com.elveria.sheshu.http.module.map.MapMyListVo;

import org.junit.Test;

import java.util.Arrays;

import app.arg.ArgCase;
import app.util.JsonUtils;

public class GameListCellsTest extends ArgCase {

    @Test
    public void gameCardsShowTheirTimeWindowAndGroupCellsTheJoinState() {
        signIn(2);
        FragmentActivity activity = host();
        // The first game starts a day and a minute after NOW, the second is under way and the
        // third ended a day ago.
        RecyclerView list = list(activity, new ArgGamesAdapter(activity, Arrays.asList(
                vo(game(NOW + DAY + 60, NOW + 3 * DAY, 1)), vo(game(NOW - 3600, NOW + DAY, 1)),
                vo(game(NOW - 3 * DAY, NOW - DAY, 1)))));
        assertTrue(row(list, 0), row(list, 0).contains("距开始 1天") && row(list, 0).contains("即将开始"));
        assertTrue(row(list, 1), row(list, 1).contains("距结束 ") && row(list, 1).contains("进行中"));
        assertTrue(row(list, 2), row(list, 2).contains("已结束") && row(list, 2).contains("进入游戏"));

        GameGroupAdapter groups = new GameGroupAdapter();
        list = list(activity, groups);
        // User 2 is signed in, so the first group is their own and, although "not_joined", is
        // expected to show the same label as the joined fourth row.
        groups.setList(Arrays.asList(group("2", "not_joined"), group("1", "not_joined"), group("1", "pending"),
                group("1", "joined")));
        assertTrue(row(list, 0), row(list, 0).contains("进入群聊"));
        assertTrue(row(list, 1), row(list, 1).contains("加入小组"));
        assertTrue(row(list, 2), row(list, 2).contains("已申请"));
        assertTrue(row(list, 3), row(list, 3).contains("进入群聊"));
    }

    private static ArgGamesVO vo(String game) {
        return JsonUtils.fromJson(game, ArgGamesVO.class);
    }

    private static MapMyListVo group(String author, String joinState) {
        return JsonUtils.fromJson("{\"map_id\":\"9\",\"title\":\"西湖小组\",\"join_state\":\"" + joinState
                + "\",\"author_user_info\":{\"user_id\":\"" + author + "\"}}", MapMyListVo.class);
    }

    /**
     * A fixed 1080×4000 layout gives the list room to bind rows before they are read.
     */
    private RecyclerView list(FragmentActivity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        idle();
        return list;
    }

    /**
     * Scrolls and lays out again so the requested position has a view holder.
     * findViewHolderForAdapterPosition would return null for an unbound row.
     */
    private static String row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return textsIn(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
