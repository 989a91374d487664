/*
 * Checks the identity dialog a player gets when entering a game through page code 52. User 2 has
 * an undrawn role row with role 1, and the welcome dialog shows first. Tapping the draw button
 * reveals that role's text and its win rule. Afterwards, the store must mark the row as drawn
 * while the game still has one row with role 1 and three role rows in all.
 */
package app.jalrobex.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.elveria.sheshu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.arg.ArgCase;
import app.manager.CityManager2;
import stubs.server.Store;

public class JalroBexIdentityDialogTest extends ArgCase {

    @Test
    public void aPlayerEnteringTheGameDrawsAndSeesTheirRole() {
        String game = game(NOW - 3600, NOW + DAY, 1, 2, 3);
        store.insert(Store.GAME_ROLES, Store.row("game_id", gameId(game), "user_id", 2L, "role", 1L,
                "is_extracted_identity", false));
        imUser(2);
        openCode(host(), 52, "mapcard_vo", game);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("欢迎参加古城谜案"));
        // Waits until CityManager2 holds the join for this game before the draw button is tapped.
        waitUntil("the role", () -> CityManager2.getInstance().getJoin(gameId(game)) != null);

        dialog.findViewById(R.id.sb_identity).performClick();
        // Lets 600 ms of main-looper time pass before the role texts are read from the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(dialogTexts(), dialogTexts().contains("您的身份是“红方”"));
        assertTrue(dialogTexts().contains("清除蓝方后获胜"));
        // The flag inserted as false above must be true once the draw has been sent.
        assertEquals(true, store.first(Store.GAME_ROLES, "user_id", 2L).get("is_extracted_identity"));
        assertEquals(1, store.count(Store.GAME_ROLES, "game_id", gameId(game), "role", 1L));
        assertEquals(3, store.count(Store.GAME_ROLES, "game_id", gameId(game)));
    }
}
