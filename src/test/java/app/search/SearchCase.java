package app.search;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import app.account.settings.ProfileCase;
import stubs.server.Store;

/** Shared steps of the search, topic and community tests. */
public abstract class SearchCase extends ProfileCase {

    /** Types the text into the box and presses the keyboard's search key. */
    protected void search(Activity activity, int box, String text) {
        TextView field = activity.findViewById(box);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Shows the pager's page {@code index} as a tab tap does. */
    protected void showTab(Activity activity, int pager, int index) {
        ((ViewPager) activity.findViewById(pager)).setCurrentItem(index, false);
        idle();
    }

    protected long topic(String name, boolean recommended) {
        return store.insert(Store.TOPICS, Store.row("name", name, "is_recommend", recommended));
    }

    /** A public article of the user, tagged with the topics. */
    protected long article(long userId, String title, long... topics) {
        long id = post(userId, title);
        for (long topic : topics) store.link(Store.ARTICLE_TOPICS, "article_id", id, "topic_id", topic);
        return id;
    }

    protected static Fragment shown(ParticularIntentActivity activity) {
        return activity.getPage();
    }
}
