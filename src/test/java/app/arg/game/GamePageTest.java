/*
 * Covers the game page opened through router code 52 and the game button on a group's card. A
 * running game's page shows CityPickerFragment with a welcome dialog, shows a text pushed to the
 * game's IM group, and opens a notice dialog that lists both stages. In that dialog a stage that
 * has not begun gets a grey title. tapGameButton attaches each game to a freshly inserted group
 * and opens that group's card with router code 26. It waits for the expected button label and taps
 * the button, so one test can check the sign-up, running, not-a-player and ended cases in turn.
 */
package app.arg.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.tencent.imsdk.v2.V2TIMServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import app.arg.ArgCase;
import app.map.card2.MapCardAmapFragment;
import stubs.server.Store;

public class GamePageTest extends ArgCase {

    @Test
    public void theGamePageShowsTheTickerAndTheStagesAndOffersTheDraw() {
        String game = game(NOW - 3600, NOW + 3 * DAY, 1, 2);
        imUser(2);
        ParticularIntentActivity page = openCode(host(), 52, "mapcard_vo", game);
        assertTrue(page(page) instanceof CityPickerFragment);
        // The welcome dialog must be dismissed before the page is tapped.
        assertTrue(dialogTexts(), dialogTexts().contains("欢迎参加古城谜案"));
        ShadowDialog.getLatestDialog().dismiss();

        // A plain text pushed to the game's group is expected both on the page and in the notice
        // dialog.
        V2TIMServer.sendRESTCustomData(gameId(game), "第1关已开始".getBytes(StandardCharsets.UTF_8));
        idle();
        assertTrue(texts(page), texts(page).contains("第1关已开始"));

        tap(page.getWindow().getDecorView(), "公告");
        Dialog notice = ShadowDialog.getLatestDialog();
        RecyclerView stages = notice.findViewById(R.id.rv_arg_stages);
        // The game was built with two stage arguments, and the dialog lists two stages.
        assertEquals(2, stages.getAdapter().getItemCount());
        assertTrue(dialogTexts(), dialogTexts().contains("第1关已开始"));
    }

    @Test
    public void aStageNotYetBegunIsShownLocked() {
        String game = game(NOW - 3600, NOW + 3 * DAY, 1, 2);
        imUser(1);
        ParticularIntentActivity page = openCode(host(), 52, "mapcard_vo", game);
        tap(page.getWindow().getDecorView(), "公告");
        RecyclerView stages = ShadowDialog.getLatestDialog().findViewById(R.id.rv_arg_stages);
        // Measuring and laying out the list creates the view holders that title looks up by
        // position.
        stages.measure(0, 0);
        stages.layout(0, 0, 600, 800);
        // The game began an hour ago, so the first stage is open and its title is black. The
        // second has not begun and is grey.
        assertEquals(Color.parseColor("#000000"), title(stages, 0));
        assertEquals(Color.parseColor("#C6C6C6"), title(stages, 1));
    }

    /**
     * Returns the text color of a row's stage title. This throws if the row has no view holder, so
     * the list must be laid out first.
     */
    private static int title(RecyclerView stages, int row) {
        TextView title = stages.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_stage_title);
        return title.getCurrentTextColor();
    }

    @Test
    public void theGroupsGameButtonChoosesByTheGamesState() {
        signIn(2);
        // Starting a day after NOW puts this game in sign-up, and its button opens the intro page.
        String signUp = game(NOW + DAY, NOW + 2 * DAY, 1, 2);
        ParticularIntentActivity card = tapGameButton(signUp, "游戏报名中");
        String url = nextUrl(card);
        assertTrue(url, url.endsWith("arg/intro/" + gameId(signUp)));
        // A running game that includes user 2 starts the screen hosting CityPickerFragment.
        card = tapGameButton(game(NOW - 3600, NOW + DAY, 1, 2), "游戏进行中");
        assertEquals(CityPickerFragment.class.getCanonicalName(), shadowOf(card).getNextStartedActivity().getStringExtra("class"));
        tapGameButton(game(NOW - 3600, NOW + DAY, 1), "游戏进行中"); // user 2 never signed up
        assertTrue(dialogTexts(), dialogTexts().contains("游戏未开放"));
        // An ended game still opens the game screen rather than a dialog.
        card = tapGameButton(game(NOW - 3 * DAY, NOW - DAY, 1, 2), "游戏已结束");
        assertEquals(CityPickerFragment.class.getCanonicalName(), shadowOf(card).getNextStartedActivity().getStringExtra("class"));
    }

    /** Opens the group whose game this is (its card, code 26) and taps the game button on its bar. */
    private ParticularIntentActivity tapGameButton(String game, String label) {
        // Each call inserts a new public group, so games in the same test never share a card.
        long map = store.insert(Store.MAPS, Store.row("user_id", 1L, "title", "西湖小组", "introduction", "湖边走走",
                "permission_key", "public", "is_need_agree", false, "state", "normal", "created_at", store.now()));
        // Moves the game onto the new group so the card's game bar shows it.
        store.update(Store.GAMES, Store.longOf(store.first(Store.GAMES, "game_id", gameId(game)).get("id")), Store.row("map_id", map));
        // The group id is passed as a JSON string under "mapcard_vo".
        ParticularIntentActivity card = openCode(host(), 26, "mapcard_vo", "{\"map_id\":\"" + map + "\"}");
        MapCardAmapFragment fragment = (MapCardAmapFragment) page(card);
        // The binding appears only after the fragment's view exists, and the label only after the
        // game has loaded, so the wait checks both.
        waitUntil("the game bar", () -> fragment.binding != null && label.contentEquals(fragment.binding.tvArgToGame.getText()));
        fragment.binding.llArgGameBg.performClick();
        idle();
        return card;
    }
}
