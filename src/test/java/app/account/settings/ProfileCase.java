package app.account.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.function.im.ChatC2CActivity;
import com.elveria.sheshu.testing.AppTestCase;
import com.elveria.sheshu.ui.activity.ImageSelectActivity;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.session.UserSession;
import app.widget.event.WidgetEventFactory;
import lib.app.core.feature.im.UserSigGenerator;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.Store;

/** Shared steps of the profile area's tests: taps by visible text, dialogs, toasts, other users' requests. */
public abstract class ProfileCase extends AppTestCase {

    /** As the base's, telling on a time-out which requests the backend answered. */
    @Override
    protected void waitUntil(String what, BooleanSupplier condition) {
        try {
            super.waitUntil(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; requests: " + server.requests(), e);
        }
    }

    /** Taps the visible view whose text is {@code text} in the activity's window. */
    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the visible view whose text is {@code text} in the newest dialog. */
    protected void tapDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) fail("no dialog shows for " + text);
        tap(dialog.getWindow().getDecorView(), text);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A small picture on the device, as the picker hands it back. */
    protected String picture(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The user picks these pictures in the picker the screen opened. */
    protected void pick(Activity from, String... paths) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        intent.putStringArrayListExtra("selected", new ArrayList<>(Arrays.asList(paths)));
        start(ImageSelectActivity.class, intent).onRightClick(null);
        idle();
    }

    protected void tapView(View view) {
        resetRouterClock();
        view.performClick();
        idle();
    }

    /** Every view of that type under root, in layout order. */
    protected static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    protected static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    protected long post(long userId, String content) {
        return store.insert(Store.ARTICLES, Store.row("user_id", userId, "title", content, "content", content,
                "state", "normal", "created_at", store.now()));
    }

    /** User {@code userId} comments on and likes the article. */
    protected void commentAndLike(long userId, long article, String comment) {
        store.insert(Store.COMMENTS, Store.row("article_id", article, "user_id", userId, "content", comment,
                "created_at", store.now()));
        store.insert(Store.ARTICLE_LIKES, Store.row("article_id", article, "user_id", userId, "created_at", store.now()));
    }

    /** The router code the activity asked to open next, then its bundle's values for the keys: "42 fans 1". */
    protected static String opened(Activity from, String... keys) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) fail("nothing opened");
        WidgetEvent event = next.getParcelableExtra(ParticularIntentActivity.EXTRA_EVENT);
        StringBuilder out = new StringBuilder(String.valueOf(event.getItemCode()));
        for (String key : keys) out.append(' ').append(event.toBundle().get(key));
        return out.toString();
    }

    /** The IM SDK starts once the user agreed, and the home screen logs the user in. */
    protected void imLogin(long userId) {
        UserSession.setAgreed(true);
        app.onCreate();
        TUIKit.login(String.valueOf(userId), UserSigGenerator.INSTANCE.generate(String.valueOf(userId)), null);
    }

    /** Waits for the 1:1 chat the screen opens. */
    protected void assertChatOpens(Activity from) {
        waitUntil("the chat", () -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(ChatC2CActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** User {@code userId} calls the backend as their own app would. */
    protected void act(long userId, String method, String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("x-cookie-id", store.login(userId)).method(method, body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(path + ": " + response.body().string(), 200, response.code());
        }
    }
}
