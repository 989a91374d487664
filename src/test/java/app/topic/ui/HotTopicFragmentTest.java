package app.topic.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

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
}
