/*
 * Base class for the group tests. It writes groups, places, posts, board messages and memberships
 * straight into the store, and opens a group's card through router code 26. It drives the UI by
 * finding views by their shown text: walk is the tree search behind tap and textsIn, and tapView
 * climbs to a clickable ancestor before clicking and idling. status sends a raw HTTP request as a
 * given user, so tests can check the server's status codes without the UI.
 */
package app.map;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMessageVo;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.testing.AppTestCase;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.map.card2.MapCardAmapFragment;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import app.widget.event.WidgetEventFactory;
import stubs.server.Store;

/** Shared steps of the group tests: groups, places, posts, board messages; taps. */
public abstract class MapCase extends AppTestCase {

    /**
     * Inserts a public, normal group owned by owner and returns its row id. openGroup waits for
     * this introduction text, so the two must stay the same.
     */
    protected long group(long owner, boolean needAgree) {
        return store.insert(Store.MAPS, Store.row("user_id", owner, "title", "西湖小组", "introduction", "湖边走走",
                "permission_key", "public", "is_need_agree", needAgree, "tag_ids", new ArrayList<>(),
                "state", "normal", "created_at", store.now()));
    }

    /**
     * Latitude and longitude are stored as strings, and the creator is always user 1. The full
     * name puts a fixed city prefix before name.
     */
    protected long place(long map, String name, double lat, double lon) {
        return store.insert(Store.PLACES, Store.row("map_id", map, "user_id", 1L, "place_name", name,
                "full_place_name", "杭州市" + name, "latitude", String.valueOf(lat), "longitude", String.valueOf(lon),
                "is_recommend", false, "created_at", store.now()));
    }

    /** A post with one picture (the app posts none without) at a place of a group. */
    protected long post(long user, long map, long place, String content) {
        // An 8×8 bitmap is encoded as PNG and saved, so the post gets a real image URL.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = store.saveFile("p.png", "image/png", png.toByteArray());
        return store.insert(Store.ARTICLES, Store.row("user_id", user, "title", "", "content", content,
                "images", new ArrayList<>(Arrays.asList(url)), "map_id", map, "place_id", place, "state", "normal",
                "created_at", store.now()));
    }

    /**
     * replyTo null makes a top-level message, and a message id makes it a reply to that message.
     * Every message here starts passed and not pinned.
     */
    protected long message(long map, long user, String content, Long replyTo) {
        return store.insert(Store.MAP_MESSAGES, Store.row("map_id", map, "user_id", user, "content", content,
                "reply_to", replyTo, "state", "passed", "is_top", false, "created_at", store.now()));
    }

    protected void member(long map, long user) {
        // Membership is written with link rather than insert, and this helper returns nothing.
        store.link(Store.MAP_MEMBERS, "map_id", map, "user_id", user, "created_at", store.now());
    }

    /** Opens the group's card (26) as MapCardNavigator does. */
    protected ParticularIntentActivity openGroup(long map) {
        // The map id is placed in the JSON as a string value.
        ParticularIntentActivity card = openCode(host(), 26, "mapcard_vo", "{\"map_id\":\"" + map + "\"}");
        waitUntil("the group", () -> texts(card).contains("湖边走走"));
        return card;
    }

    protected static MapCardAmapFragment card(FragmentActivity activity) {
        return (MapCardAmapFragment) page(activity);
    }

    /** The card's tab page of this type. */
    protected static <T extends Fragment> T child(MapCardAmapFragment card, Class<T> type) {
        // Returns the first attached child fragment of the type, and fails the test with an
        // AssertionError if none is attached yet.
        for (Fragment f : card.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Runs the main looper while time passes. */
    protected void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected void tap(View root, String text) {
        View view = walk(root, text, new StringBuilder());
        if (view == null) fail("nothing shows \"" + text + "\"");
        tapView(view);
    }

    protected void tapView(View view) {
        resetRouterClock();
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Taps the visible text in the newest dialog or bottom sheet. */
    protected void tapDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the newest dialog is missing or no longer showing.
        if (dialog == null || !dialog.isShowing()) fail("no dialog shows for " + text);
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Types into the comment dialog the screen opened and sends it. */
    protected void send(FragmentActivity activity, String text) {
        // Finds the comment dialog by its commentdialog tag, so the screen must have opened it
        // before this is called.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("commentdialog");
        View root = dialog.getDialog().getWindow().getDecorView();
        ((TextView) root.findViewById(R.id.et_comment)).setText(text);
        // Send goes through tapView, so the looper is idled after the message is submitted.
        tapView(root.findViewById(R.id.tv_send));
    }

    /** The row of the list at the position, laid out. */
    protected View item(RecyclerView list, int position) {
        // Scrolls, then measures and lays out at a fixed 1080×4000, so a holder exists for the
        // position. findViewHolderForAdapterPosition gives null for rows that are not laid out.
        list.scrollToPosition(position);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) fail("no row " + position);
        return holder.itemView;
    }

    /** The status of user {@code userId}'s own request. */
    protected int status(long userId, String method, String path) throws IOException {
        // Logs the user in with store.login and sends the result as the x-cookie-id header to
        // server.baseUrl() plus path. GET sends no body, and any other method sends an empty form
        // body.
        Request request = new Request.Builder().url(server.baseUrl() + path).header("x-cookie-id", store.login(userId))
                .method(method, "GET".equals(method) ? null : new FormBody.Builder().build()).build();
        // Try-with-resources closes the response, and only the status code is returned, so a test
        // can compare it with 403 directly.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }

    /** The position of the board message (or reply) with this text. */
    protected static int rowOf(RecyclerView list, String content) {
        // Reads the adapter's data rather than the views, so rows off screen are found too. The
        // adapter must be a BaseQuickAdapter holding MapMessageVo rows.
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (content.equals(((MapMessageVo) data.get(i)).getContent())) return i;
        }
        throw new AssertionError("no row shows " + content);
    }

    protected static String toast() {
        // String.valueOf turns a missing toast text into the string "null", so callers can compare
        // without a null check.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The visible texts under the view, one a line. */
    protected static String textsIn(View view) {
        StringBuilder out = new StringBuilder();
        walk(view, null, out);
        return out.toString();
    }

    /** Collects the visible texts; returns the first view showing {@code text}. */
    private static View walk(View view, String text, StringBuilder out) {
        // Views that are not visible are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A match returns before its text is appended. With text null nothing matches, so
            // every visible non-empty text is collected in tree order.
            if (((TextView) view).getText().toString().equals(text)) return view;
            out.append(((TextView) view).getText()).append('\n');
        }
        // Depth-first over the children; the first match found in any subtree is returned at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = walk(((ViewGroup) view).getChildAt(i), text, out);
            if (found != null) return found;
        }
        return null;
    }
}
