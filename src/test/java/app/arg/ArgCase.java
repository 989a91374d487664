package app.arg;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.function.im.ImCase;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMServer;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.ui.jalrobex.message.JalroBexManager;
import stubs.server.Store;

/** Shared steps of the ARG game tests: a game of user 1 on the backend and in the IM, sign-in to the app and the IM, dialogs, player taps (the IM steps are ImCase's). */
public abstract class ArgCase extends ImCase {

    protected static final long NOW = System.currentTimeMillis() / 1000L;
    protected static final long DAY = 86400L;

    @Before
    public void forgetGameData() {
        JalroBexManager.INSTANCE.clear();
    }

    /**
     * A game "古城谜案" created by user 1, between begin and end (epoch seconds), with the players given,
     * a first stage from its start and a second one a day later, and its public IM group (the game id).
     * Returns the game as the app passes it around (mapcard_vo / vo JSON).
     */
    protected String game(long begin, long end, long... players) {
        String gameId = "ags_a" + (store.count(Store.GAMES) + 1);
        store.insert(Store.GAMES, Store.row("game_id", gameId, "name", "古城谜案", "user_id", 1L,
                "begin_timestamp", begin, "end_timestamp", end));
        List<String> members = new ArrayList<>();
        for (long p : players) {
            store.insert(Store.GAME_PLAYERS, Store.row("game_id", gameId, "user_id", p));
            members.add(String.valueOf(p));
        }
        List<Object> stages = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> stage = Store.row("stage_idx", i, "stage_type", "vote", "title", "第" + i + "关",
                    "content", "第" + i + "关的任务", "begin_timestamp", begin + (i - 1) * DAY, "end_timestamp", end);
            stages.add(stage);
            Map<String, Object> row = new LinkedHashMap<>(stage);
            row.put("game_id", gameId);
            store.insert(Store.GAME_STAGES, row);
        }
        V2TIMServer.createGroup("1", "Public", gameId, "古城谜案", members);
        Map<String, Object> vo = Store.row("game_id", gameId, "name", "古城谜案", "user_id", "1", "game_user_id", "1",
                "begin_timestamp", begin, "end_timestamp", end, "stages", stages);
        return new Gson().toJson(vo);
    }

    /** A discussion group of the game opened by {@code owner} (server and IM), with the members given. */
    protected String discussion(String game, long owner, long... members) {
        String gameId = gameId(game);
        String groupId = "ags_b_" + (store.count("game_groups", "game_id", gameId) + 1) + "_" + gameId.substring(5);
        store.insert("game_groups", Store.row("game_id", gameId, "group_id", groupId, "user_id", owner));
        List<String> ids = new ArrayList<>();
        for (long m : members) ids.add(String.valueOf(m));
        V2TIMServer.createGroup(String.valueOf(owner), "Work", groupId, "讨论组", ids);
        return groupId;
    }

    protected static String gameId(String game) {
        return new Gson().fromJson(game, Map.class).get("game_id").toString();
    }

    /** The app's signed-in user, also signed in to the IM as the home does it. */
    @Override
    protected void imUser(long userId) {
        signIn(userId);
        super.imUser(userId);
    }

    /** The url the next started page (a web page of the router) is given. */
    protected String nextUrl(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : ((WidgetEvent) intent.getParcelableExtra("event")).toBundle().getString("url").trim();
    }

    /** Every visible text of the latest dialog. */
    protected static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : textsIn(dialog.getWindow().getDecorView());
    }

    protected static String textsIn(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(textsIn(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps a player's cell (MemberAdapter: the cell's background takes the tap) by the name it shows. */
    protected void tapPlayer(View root, String name) {
        View view = viewShowing(root, name);
        if (view == null) fail("no player " + name);
        while (view.findViewById(com.elveria.sheshu.R.id.click_background) == null) view = (View) view.getParent();
        resetRouterClock();
        view.findViewById(com.elveria.sheshu.R.id.click_background).performClick();
        idle();
    }
}
