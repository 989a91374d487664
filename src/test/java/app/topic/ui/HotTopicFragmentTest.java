/*
 * Robolectric tests of the hot topic pages. The first hosts HotTopicFragment directly through the
 * EXTRA_CLASS extra, waits for the list and expects the page to finish once a topic is picked. The
 * second opens code 54 signed in and checks that its sections load with the status layout hidden.
 */
package app.topic.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.widget.StatusLayout;

import org.junit.Test;

import app.search.SearchCase;

public class HotTopicFragmentTest extends SearchCase {

    @Test
    public void hotTopicsAreListedAndAPickCloses() {
        ParticularIntentActivity page = start(ParticularIntentActivity.class, new Intent(app, ParticularIntentActivity.class)
                .putExtra(ParticularIntentActivity.EXTRA_CLASS, HotTopicFragment.class.getName()));
        waitUntil("the hot topics", () -> texts(page).contains("热门话题") && texts(page).contains("周末去哪儿"));

        tap(page, "周末去哪儿");
        assertTrue(page.isFinishing());
    }

    @Test
    public void theHotTopicPageShowsItsSectionsWithNoStatusOverThem() {
        signIn(1);
        ParticularIntentActivity page = openCode(host(), 54);
        waitUntil("the sections", () -> texts(page).contains("热门话题\n话题榜"));
        StatusLayout status = page(page).requireView().findViewById(R.id.sl_rv_hint);
        // isShow being false means no hint or loading state covers the loaded sections.
        assertFalse(status.isShow());
    }
}
