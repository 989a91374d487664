/*
 * Checks the followed-topics page that router code 15 opens for user 1, after a topic follow link
 * is seeded straight into the store. The topic is listed and opens when tapped, and its follow
 * button toggles the link both ways.
 */
package app.account.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import org.junit.Test;

import app.search.SearchCase;
import stubs.server.Store;

public class FollowedTopicsFragmentTest extends SearchCase {

    @Test
    public void followedTopicsListAndOpenATopic() {
        signIn(1);
        store.link(Store.TOPIC_FOLLOWS, "user_id", 1L, "topic_id", 3L, "created_at", store.now());
        ParticularIntentActivity page = openCode(host(), 15, "id", "1");
        waitUntil("the followed topic", () -> texts(page).contains("周末去哪儿"));
        assertTrue(texts(page), texts(page).contains("关注的话题"));

        tap(page, "周末去哪儿");
        // opened reads the next started intent's router code and its bundle's name value, giving
        // "4 周末去哪儿" for topic 3.
        assertEquals("4 周末去哪儿", opened(page, "name"));
    }

    @Test
    public void theFollowToggleShowsTheNewState() {
        signIn(1);
        store.link(Store.TOPIC_FOLLOWS, "user_id", 1L, "topic_id", 3L, "created_at", store.now());
        ParticularIntentActivity page = openCode(host(), 15, "id", "1");
        waitUntil("the followed topic", () -> texts(page).contains("已关注"));

        tap(page, "已关注");
        // Waits for the label to leave the page before checking the store, so the unfollow has
        // been answered.
        waitUntil("unfollowed", () -> !texts(page).contains("已关注"));
        assertFalse(store.linked(Store.TOPIC_FOLLOWS, "user_id", 1L, "topic_id", 3L));
        // After the unfollow the same button reads 关注, and tapping it restores the link.
        tap(page, "关注");
        waitUntil("followed again", () -> texts(page).contains("已关注"));
        assertTrue(store.linked(Store.TOPIC_FOLLOWS, "user_id", 1L, "topic_id", 3L));
    }
}
