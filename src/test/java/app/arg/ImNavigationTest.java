/*
 * Checks that notices pushed into a game's IM group, once the group chat is open, make the chat
 * screen start the matching page. A notice of the form "start#N" or "end#N" opens the vote or
 * voting-results page for stage N. "gameStart" starts a screen hosting CityPickerFragment and
 * "gameEnd" opens the result page. A bare "start" with no stage opens nothing. Each notice goes
 * through push, and the next started screen is read from the chat before the next notice.
 */
package app.arg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.elveria.sheshu.function.im.ChatActivity;
import com.elveria.sheshu.http.module.arg.ArgGamesVO;
import com.tencent.imsdk.v2.V2TIMServer;

import org.junit.Test;
import androidx.fragment.app.FragmentActivity;
import app.arg.game.CityPickerFragment;

import java.nio.charset.StandardCharsets;

import app.util.JsonUtils;

public class ImNavigationTest extends ArgCase {

    @Test
    public void noticesPushedToTheGameGroupOpenTheVoteAndResultPages() {
        // The game began an hour before NOW and ends a day after it, so it is under way when the
        // notices arrive.
        String game = game(NOW - 3600, NOW + DAY, 1, 2);
        String id = gameId(game);
        imUser(2);
        FragmentActivity from = host();
        ImNavigationKt.openGroupChat(from, JsonUtils.fromJson(game, ArgGamesVO.class));
        ChatActivity chat = next(from, ChatActivity.class);

        push(id, "start#2");
        assertEquals(server.baseUrl() + "arg/vote/" + id + "?stage=2", nextUrl(chat));
        push(id, "end#2");
        assertEquals(server.baseUrl() + "arg/votingResults/" + id + "?stage=2", nextUrl(chat));
        push(id, "gameStart");
        assertEquals(CityPickerFragment.class.getCanonicalName(), shadowOf(chat).getNextStartedActivity().getStringExtra("class"));
        push(id, "gameEnd");
        assertEquals(server.baseUrl() + "arg/result/" + id, nextUrl(chat));
        push(id, "start");
        // Without a "#stage" suffix the notice names no stage, so no URL is started.
        assertNull(nextUrl(chat));
    }

    /**
     * Resets the router clock before each send, then idles the main looper so the notice is
     * delivered and handled before the caller reads the next started screen.
     */
    private void push(String groupId, String notice) {
        resetRouterClock();
        V2TIMServer.sendRESTCustomData(groupId, notice.getBytes(StandardCharsets.UTF_8));
        idle();
    }
}
