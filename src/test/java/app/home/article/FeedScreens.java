package app.home.article;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.app.AppApplication;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.testing.AppTestCase;

import org.junit.Before;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import app.widget.event.WidgetEventFactory;
import stubs.server.Store;

/** What the feed tests share: articles in the store, a page shown in the router's host, taps on rows. */
public abstract class FeedScreens extends AppTestCase {

    /** User 1 signed in after agreeing to the terms (the SDKs, list header and footer set up as on that consent). */
    protected void user() {
        signIn(1);
        UserSession.setAgreed(true);
        AppApplication.initThirdPartySdks(app);
    }

    protected long article(long author, String content, long city, Object... more) {
        java.util.Map<String, Object> row = Store.row("user_id", author, "title", "标题", "content", content,
                "city_id", city, "created_at", store.now());
        row.putAll(Store.row(more));
        return store.insert(Store.ARTICLES, row);
    }

    /** The page (a fragment class) shown in the router's host, as the router shows a page. */
    protected ParticularIntentActivity show(Class<?> page) {
        return start(ParticularIntentActivity.class, new Intent(app, ParticularIntentActivity.class)
                .putExtra(ParticularIntentActivity.EXTRA_CLASS, page.getName()));
    }

    /** Lets animations (pull to refresh, load more, dialogs) run to their end. */
    protected void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The contents of the articles a list holds, in order. */
    protected static List<String> contents(BaseRecyclerFragment list) {
        List<String> out = new ArrayList<>();
        for (Object item : list.adapter.getData()) out.add(((ArticleNewVO) item).getContent());
        return out;
    }

    /** Row {@code index} of a list (laid out first, as the screen would draw it). */
    protected static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /** The view under root showing exactly this text, or null. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing this text, or the nearest parent of it that takes taps. */
    protected static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The router page the activity opened last (its code and arguments); taps after it may open again at once. */
    protected WidgetEvent opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        resetRouterClock();
        return next.getParcelableExtra(ParticularIntentActivity.EXTRA_EVENT);
    }
}
