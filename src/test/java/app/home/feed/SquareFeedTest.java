/*
 * Tests the square feed pages on top of the FeedScreens helpers: the recommended and best tabs,
 * the reload on a city change, the post button, the activity web tab, paging, pull to refresh, a
 * retried page after a failed request, the hot topics page and the follow tabs. Each test seeds
 * articles and links in the stub store and shows one page in the router host. It waits on adapter
 * data, then checks the list contents, the server's logged requests or the router event a tap
 * opened.
 */
package app.home.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.function.postarticle.ui.PostAritcleActivity;
import com.elveria.sheshu.http.module.city.CityVO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.common.ApiConfig;
import app.home.article.BaseRecyclerFragment;
import app.home.article.FeedScreens;
import app.home.city.CityChangedEvent;
import app.manager.CityManager2;
import com.hjq.http.EasyConfig;
import java.util.concurrent.ThreadPoolExecutor;
import app.preview.widget.HttpRequest;
import stubs.server.BackendServer;
import stubs.server.Store;

public class SquareFeedTest extends FeedScreens {

    /**
     * Returns the page's child fragment at this index. The index follows the child fragment
     * manager's add order, which need not match the pager's order.
     */
    static BaseRecyclerFragment tab(ParticularIntentActivity host, int index) {
        return (BaseRecyclerFragment) page(host).getChildFragmentManager().getFragments().get(index);
    }

    @Test
    public void theSquareListsArticlesReloadsOnACityChangeAndOpensThePostEditor() {
        signIn(1);
        article(2, "西湖晨跑", 1);
        long bund = article(2, "外滩夜景", 2);
        long breakfast = article(1, "弄堂早点", 2);
        store.link(Store.ARTICLE_LIKES, "article_id", breakfast, "user_id", 2L);
        ParticularIntentActivity square = show(HomeTabFragment.class);
        // The tab strip's texts come first in the page's text dump, joined by newlines, so the
        // four tab titles are checked as a prefix.
        assertTrue(texts(square).startsWith("推荐\n精选\n热门话题\n活动\n"));
        BaseRecyclerFragment recommended = tab(square, 0);
        waitUntil("the recommended feed", () -> contents(recommended).size() == 3);
        // All three rows are in city 1's default feed, and the expected order is the reverse of
        // insertion order.
        assertEquals(Arrays.asList("弄堂早点", "外滩夜景", "西湖晨跑"), contents(recommended));

        CityVO shanghai = new CityVO();
        shanghai.setId(2);
        CityManager2.getInstance().saveCity(shanghai); // kept first, as the city picker does
        // the other tabs' first loads answer before the change, as on a phone where the user picks a city later
        ThreadPoolExecutor pool = (ThreadPoolExecutor) EasyConfig.getInstance().getClient().dispatcher().executorService();
        // Waits until OkHttp's dispatcher pool has no running or queued call, so no first-load
        // reply is still in flight when the city change triggers a reload.
        waitUntil("the first loads", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        EventBus.getDefault().post(new CityChangedEvent(shanghai));
        // With city 2 chosen, only the two articles seeded in city 2 remain, so the list shrinks
        // from three to two.
        waitUntil("the Shanghai feed", () -> contents(recommended).size() == 2);
        // Request 1 is the reload after the change; it must carry the new city's id, 2.
        assertEquals("2", server.requests("PUT", "core/v1/articles/latest").get(1).params.get("city_id"));

        // the best tab: the city's articles, the most liked first
        ((ViewPager) square.findViewById(R.id.vp_home_pager)).setCurrentItem(1, false);
        BaseRecyclerFragment best = (BaseRecyclerFragment) page(square).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecommendArticlesFragment).findFirst().get(); // the pager adds pages in its own order
        waitUntil("the best feed", () -> contents(best).size() == 2);
        // The breakfast post has one like and the bund post has none, so most liked first puts the
        // breakfast post on top.
        assertEquals(Arrays.asList("弄堂早点", "外滩夜景"), contents(best));

        // On this page iv_go_back opens the post editor, which is checked through the class of the
        // next started activity.
        square.findViewById(R.id.iv_go_back).performClick();
        assertEquals(PostAritcleActivity.class.getName(), shadowOf(square).getNextStartedActivity().getComponent().getClassName());

        // the activity tab asks for an address and loads it; the publish button leaves
        click(square.findViewById(R.id.stl_home_tab), "活动");
        // Lets the input dialog finish opening before its window is read.
        settle();
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The address typed into the dialog is the API base URL plus an activity path; the web
        // page must load exactly that.
        String url = ApiConfig.getBaseUrl() + "h5/activity/2";
        ((EditText) input.findViewById(R.id.input_dialog_content)).setText(url);
        input.findViewById(R.id.input_dialog_confirm).performClick();
        // The web page is found by type among the square's child fragments once the dialog is
        // confirmed.
        HttpRequest web = (HttpRequest) page(square).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HttpRequest).findFirst().get();
        assertEquals(url, shadowOf(web.getWebView()).getLastLoadedUrl());
        // While the activity tab is shown, the publish button is hidden.
        assertEquals(View.GONE, square.findViewById(R.id.iv_go_back).getVisibility());
    }

    @Test
    public void theFeedPagesAndPullsToRefresh() {
        user();
        // Twenty-five articles give a full first page of 20 and a second page of 5, the sizes the
        // waits expect.
        for (int i = 0; i < 25; i++) article(2, "动态" + i, 1);
        BaseRecyclerFragment list = (BaseRecyclerFragment) page(show(ArticleListFragment.class));
        waitUntil("the first page", () -> contents(list).size() == 20);
        list.refreshLayout.autoLoadMore();
        settle();
        waitUntil("the second page", () -> contents(list).size() == 25);
        // After both pages the last item is the first one inserted, so the second page holds the
        // five oldest.
        assertEquals("动态0", contents(list).get(24));
        // Lets the load-more animation end before the refresh starts.
        settle();
        article(2, "新鲜出炉", 1);
        list.refreshLayout.autoRefresh();
        settle();
        waitUntil("the refreshed list", () -> contents(list).get(0).equals("新鲜出炉"));
        // The refresh replaces the data with a fresh first page, so the size goes back to 20 with
        // the new article on top, not 26.
        assertEquals(20, contents(list).size());
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgainByTheNextLoadMore() {
        user();
        for (int i = 0; i < 25; i++) article(2, "动态" + i, 1);
        BaseRecyclerFragment list = (BaseRecyclerFragment) page(show(ArticleListFragment.class));
        waitUntil("the first page", () -> contents(list).size() == 20);
        // Pointing debug_url at port 1 on localhost makes the next request fail to connect. The
        // true flag makes SPUtils commit the value at once.
        SPUtils.getInstance().put("debug_url", "http://127.0.0.1:1/", true); // the network drops
        list.refreshLayout.autoLoadMore();
        settle();
        // RefreshState.None marks the failed load-more as finished before the server address is
        // restored.
        waitUntil("the load-more ended", () -> list.refreshLayout.getState() == RefreshState.None);
        SPUtils.getInstance().put("debug_url", server.baseUrl(), true);
        list.refreshLayout.autoLoadMore();
        settle();
        waitUntil("the second page", () -> contents(list).size() == 25);
        List<BackendServer.LoggedRequest> asked = server.requests("PUT", "core/v1/articles/latest");
        // The last logged request must ask for page 2 again, so a failed page number is not
        // skipped.
        assertEquals("2", String.valueOf(asked.get(asked.size() - 1).params.get("page")));
    }

    @Test
    public void hotTopicsShowTheBannerAndTheListAndOpenATopic() {
        signIn(1);
        long coffee = article(2, "湖边咖啡", 1);
        store.link(Store.ARTICLE_TOPICS, "article_id", coffee, "topic_id", 2L);
        ParticularIntentActivity hot = show(TopicCardFragment.class);
        TopicCardFragment topics = (TopicCardFragment) page(hot);
        // The adapter holds four items, with the banner counted at position 0. That is why row 1
        // below matches adapter item 0.
        waitUntil("the topics", () -> topics.adapter.getItemCount() == 4 && topics.getTagsVOS().size() == 1);
        assertEquals("街角咖啡", topics.getTagsVOS().get(0).getName());
        assertTrue(texts(hot).contains("热门话题"));

        row(topics.recyclerView, 1).performClick(); // the first topic, under the banner
        WidgetEvent topic = opened(hot);
        // Router code 4 opens a topic by its name argument; code 1 below opens an article by its
        // articleid argument.
        assertEquals(4, topic.getItemCode());
        assertEquals(((com.elveria.sheshu.http.module.TopicInfoVO) topics.adapter.getItem(0)).getName(),
                topic.toBundle().getString("name"));

        // the banner page: its topic's name and its posts open them
        View banner = row(topics.recyclerView, 0);
        banner.findViewById(R.id.topic_card_name).performClick();
        assertEquals("街角咖啡", opened(hot).toBundle().getString("name"));
        // The banner's nested post list is laid out with the same row helper, so its first post
        // can be tapped.
        row(banner.findViewById(R.id.topic_card_articles), 0).performClick();
        WidgetEvent post = opened(hot);
        assertEquals(1, post.getItemCode());
        assertEquals(String.valueOf(coffee), post.toBundle().getString("articleid"));
    }

    @Test
    public void theFollowTabsListFollowedUsersPostsAndTopics() {
        signIn(1);
        article(2, "关注的人发的", 1);
        article(1, "自己发的", 1);
        store.link(Store.USER_FOLLOWS, "user_id", 1L, "followed_id", 2L, "created_at", store.now());
        store.link(Store.TOPIC_FOLLOWS, "user_id", 1L, "topic_id", 3L, "created_at", store.now());
        ParticularIntentActivity follow = show(FollowViewPagerFragment.class);
        waitUntil("the posts", () -> texts(follow).contains("关注的人发的"));
        // User 1's own post is absent from the follow feed, which shows only followed users'
        // posts.
        assertFalse(texts(follow).contains("自己发的"));

        ((ViewPager) follow.findViewById(R.id.vp_home_pager)).setCurrentItem(1, false);
        // The second child fragment is read only after the pager has moved to it.
        BaseRecyclerFragment tags = tab(follow, 1);
        waitUntil("the topics", () -> tags.adapter.getData().size() == 1);
        row(tags.recyclerView, 0).performClick();
        WidgetEvent topic = opened(follow);
        assertEquals(4, topic.getItemCode());
        // Topic 3 is the only followed topic; its name comes from the store's seeded data.
        assertEquals("周末去哪儿", topic.toBundle().getString("name"));
    }
}
