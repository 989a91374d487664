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

import com.elveria.sheshu.R;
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
import java.util.Map;

import app.map.card2.MapCardAmapFragment;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import app.widget.event.WidgetEventFactory;
import stubs.server.Store;

/** Shared steps of the group (map) area's tests: groups, places, posts and board messages in the store; taps. */
public abstract class MapCase extends AppTestCase {

    protected long group(long owner, boolean needAgree) {
        return store.insert(Store.MAPS, Store.row("user_id", owner, "title", "西湖小组", "introduction", "湖边走走",
                "permission_key", "public", "is_need_agree", needAgree, "tag_ids", new ArrayList<>(),
                "state", "normal", "created_at", store.now()));
    }

    protected long place(long map, String name, double lat, double lon) {
        return store.insert(Store.PLACES, Store.row("map_id", map, "user_id", 1L, "place_name", name,
                "full_place_name", "杭州市" + name, "latitude", String.valueOf(lat), "longitude", String.valueOf(lon),
                "is_recommend", false, "created_at", store.now()));
    }

    /** A post with one picture (the app posts none without) at a place of a group. */
    protected long post(long user, long map, long place, String content) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = store.saveFile("p.png", "image/png", png.toByteArray());
        return store.insert(Store.ARTICLES, Store.row("user_id", user, "title", "", "content", content,
                "images", new ArrayList<>(Arrays.asList(url)), "map_id", map, "place_id", place, "state", "normal",
                "created_at", store.now()));
    }

    protected long message(long map, long user, String content, Long replyTo) {
        return store.insert(Store.MAP_MESSAGES, Store.row("map_id", map, "user_id", user, "content", content,
                "reply_to", replyTo, "state", "passed", "is_top", false, "created_at", store.now()));
    }

    protected Map<String, Object> row(String table, long id) {
        return store.get(table, id);
    }

    /** Opens the group's card (router 26) as MapCardNavigator does and waits for the group. */
    protected ParticularIntentActivity openGroup(long map) {
        ParticularIntentActivity card = openCode(host(), 26, "mapcard_vo", "{\"map_id\":\"" + map + "\"}");
        waitUntil("the group", () -> texts(card).contains("湖边走走"));
        return card;
    }

    protected static MapCardAmapFragment card(FragmentActivity activity) {
        return (MapCardAmapFragment) page(activity);
    }

    /** Runs the main looper while time passes (camera moves, delayed marker steps). */
    protected void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected void tap(View root, String text) {
        View view = find(root, text);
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
        if (dialog == null || !dialog.isShowing()) fail("no dialog shows for " + text);
        if (!dialogTexts().contains(text)) fail("the dialog shows " + dialogTexts() + "but not " + text);
        tap(dialog.getWindow().getDecorView(), text);
    }

    protected static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Types into the comment dialog the screen opened and sends it. */
    protected void send(FragmentActivity activity, String text) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("commentdialog");
        View root = dialog.getDialog().getWindow().getDecorView();
        ((TextView) root.findViewById(R.id.et_comment)).setText(text);
        tapView(root.findViewById(R.id.tv_send));
    }

    /** The row of the list at the position, laid out. */
    protected View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) fail("no row " + position);
        return holder.itemView;
    }

    /** The HTTP status the backend answers user {@code userId}'s own request with. */
    protected int status(long userId, String method, String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).header("x-cookie-id", store.login(userId))
                .method(method, "GET".equals(method) ? null : body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    protected static String textsOf(Fragment fragment) {
        StringBuilder out = new StringBuilder();
        collect(fragment.getView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void resetRouterClock() {
        try {
            Field field = WidgetEventFactory.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            field.setLong(null, -1L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
