/*
 * Robolectric test of a topic page, opened as code 4 with the topic's name and id. It checks that
 * the head shows the description and #name#, and that an article filed under the topic appears. It
 * also checks that following the topic records the link in the store and shows a toast.
 */
package app.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import org.junit.Test;

import app.search.SearchCase;
import stubs.server.Store;

public class SurveyFragmentTest extends SearchCase {

    @Test
    public void aTopicPageShowsItsHeadAndArticlesAndFollows() {
        signIn(1);
        long topic = topic("湖边晨跑", false);
        store.update(Store.TOPICS, topic, Store.row("description", "清晨沿湖跑一圈"));
        article(2, "断桥到苏堤", topic);
        // topic_id is passed as an int, so the topic's id must fit that range.
        ParticularIntentActivity page = openCode(host(), 4, "name", "湖边晨跑", "topic_id", (int) topic);
        waitUntil("the topic's head and articles", () -> texts(page).contains("清晨沿湖跑一圈")
                && texts(page).contains("断桥到苏堤"));
        assertTrue(texts(page), texts(page).contains("#湖边晨跑#"));

        tap(page, "关注");
        waitUntil("the follow", () -> texts(page).contains("已关注"));
        assertEquals("关注成功", toast());
        assertTrue(store.linked(Store.TOPIC_FOLLOWS, "user_id", 1L, "topic_id", topic));
    }
}
