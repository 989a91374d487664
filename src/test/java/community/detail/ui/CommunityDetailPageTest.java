/*
 * Builds a community in the store, with user 2 linked as a member and user 2's article moved into
 * it. It then opens router code 6 with the community id and waits for three texts, among them the
 * name and the post title. Tapping the info area opens the member list, which must show a member.
 */
package community.detail.ui;

import static org.junit.Assert.assertTrue;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import org.junit.Test;

import app.search.SearchCase;
import stubs.server.Store;

public class CommunityDetailPageTest extends SearchCase {

    @Test
    public void aCommunityShowsItsHeadTagsMembersAndPosts() {
        signIn(1);
        long community = store.insert("communities", Store.row("name", "西湖圈", "description", "湖边的人", "state", "normal"));
        store.link("community_users", "community_id", community, "user_id", 2L, "created_at", store.now());
        long post = article(2, "雷峰塔的黄昏", 4);
        store.update(Store.ARTICLES, post, Store.row("community_id", community));
        ParticularIntentActivity page = openCode(host(), 6, "id", String.valueOf(community));
        waitUntil("the community", () -> texts(page).contains("西湖圈") && texts(page).contains("老建筑")
                && texts(page).contains("雷峰塔的黄昏"));

        tapView(page.findViewById(R.id.info_layout));
        ParticularIntentActivity members = startNext(page, ParticularIntentActivity.class);
        waitUntil("the members", () -> texts(members).contains("弄堂阿明"));
    }
}
