/*
 * Creates a running game with players 1 and 2 and opens its player list through router code 67 as
 * user 2. Tapping the owner's cell must open a one-to-one chat that shows the owner's name.
 */
package app.arg;

import static org.junit.Assert.assertTrue;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.im.ChatC2CActivity;

import org.junit.Test;

public class ArgPlayerListTest extends ArgCase {

    @Test
    public void thePlayersOfTheGameAreListedAndATapOpensAChat() {
        // Began an hour ago and ends a day from now, so the game is under way.
        String game = game(NOW - 3600, NOW + DAY, 1, 2);
        imUser(2);
        String owner = store.get(stubs.server.Store.USERS, 1L).get("username").toString();
        ParticularIntentActivity page = openCode(host(), 67, "game_id", gameId(game));
        waitUntil("the players", () -> texts(page).contains(owner));
        tapPlayer(page.getWindow().getDecorView(), owner);
        ChatC2CActivity chat = next(page, ChatC2CActivity.class);
        assertTrue(texts(chat), texts(chat).contains(owner));
    }
}
