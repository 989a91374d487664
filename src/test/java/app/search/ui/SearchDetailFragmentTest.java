/*
 * Covers the results page at router code 3, whose pager tabs 0 to 3 show matching articles,
 * groups, users and topics. Following a user from the user tab adds one follow row for user 1. A
 * new keyword typed on the page must reach tabs not yet shown. A keyword that finds no articles
 * shows a suggested-topics list of six items and the nothing-found text.
 */
package app.search.ui;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import org.junit.Test;

import app.search.SearchCase;
import stubs.server.Store;

public class SearchDetailFragmentTest extends SearchCase {

    @Test
    public void theResultTabsShowArticlesGroupsUsersAndTopics() {
        signIn(1);
        // The article is tagged with topic id 4.
        article(2, "巷子里的咖啡馆", 4);
        store.insert(Store.MAPS, Store.row("user_id", 2L, "title", "咖啡地图", "introduction", "喝一杯", "state", "normal"));
        store.update(Store.USERS, 2, Store.row("username", "咖啡阿明"));
        ParticularIntentActivity page = openCode(host(), 3, "text", "咖啡");
        waitUntil("the articles", () -> texts(page).contains("巷子里的咖啡馆"));

        showTab(page, R.id.vp_pager, 1);
        waitUntil("the groups", () -> texts(page).contains("咖啡地图"));
        showTab(page, R.id.vp_pager, 2);
        waitUntil("the users", () -> texts(page).contains("咖啡阿明"));
        tap(page, "关注");
        waitUntil("the follow", () -> texts(page).contains("已关注"));
        // Exactly one follow row for user 1 shows the tap made a single follow.
        assertEquals(1, store.where(Store.USER_FOLLOWS, "user_id", 1L).size());
        showTab(page, R.id.vp_pager, 3);
        waitUntil("the topics", () -> texts(page).contains("街角咖啡"));
    }

    @Test
    public void aNewKeywordReachesTheTabsNotYetShown() {
        signIn(1);
        store.update(Store.USERS, 2, Store.row("username", "咖啡阿明"));
        ParticularIntentActivity page = openCode(host(), 3, "text", "西湖");
        search(page, R.id.ce_search, "咖啡");
        showTab(page, R.id.vp_pager, 2);
        // The second condition requires the user tab to hold no result from the first keyword.
        waitUntil("the users", () -> texts(page).contains("咖啡阿明") && !texts(page).contains("西湖边的猫"));
        showTab(page, R.id.vp_pager, 3);
        waitUntil("the topics", () -> texts(page).contains("街角咖啡"));
    }

    @Test
    public void noArticlesFoundSuggestsAtMostSixTopics() {
        // Adds three topics to those already stored; the suggestion adapter must still hold
        // exactly six.
        for (String name : new String[] {"夜市", "早茶", "骑行"}) topic(name, false);
        ParticularIntentActivity page = openCode(host(), 3, "text", "火星");
        waitUntil("the suggested topics", () -> texts(page).contains("看看这些话题\n#\n城市漫步"));
        RecyclerView topics = page.findViewById(R.id.rv_see).findViewById(R.id.recyclerView);
        assertEquals(6, topics.getAdapter().getItemCount());
        waitUntil("nothing found", () -> texts(page).contains("没有找到相关内容"));
    }
}
