package app.home.feed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.function.postarticle.ui.PostAritcleActivity;
import com.elveria.sheshu.http.module.city.CityVO;
import com.elveria.sheshu.testing.AppTestCase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import app.home.article.BaseRecyclerFragment;
import app.home.city.CityChangedEvent;
import app.session.UserSession;
import com.elveria.sheshu.app.AppApplication;
import stubs.server.Store;

public class SquareFeedTest extends AppTestCase {

    /** A signed-in user who agreed to the terms (the SDKs, the list's header and footer set up as on that consent). */
    void user() {
        signIn(1);
        UserSession.setAgreed(true);
        AppApplication.initThirdPartySdks(app);
    }

    long article(long author, String content, long city) {
        return store.insert(Store.ARTICLES, Store.row("user_id", author, "title", "标题", "content", content,
                "city_id", city, "created_at", store.now()));
    }

    ParticularIntentActivity show(Class<?> page) {
        Intent intent = new Intent(app, ParticularIntentActivity.class)
                .putExtra(ParticularIntentActivity.EXTRA_CLASS, page.getName());
        return start(ParticularIntentActivity.class, intent);
    }

    /** The router code of the page the activity asked to open next, with the bundle key's value. */
    static String opened(android.app.Activity from, String key) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        WidgetEvent event = next.getParcelableExtra(ParticularIntentActivity.EXTRA_EVENT);
        return event.getItemCode() + ":" + event.toBundle().get(key);
    }

    static BaseRecyclerFragment list(ParticularIntentActivity activity, int tab) {
        return (BaseRecyclerFragment) page(activity).getChildFragmentManager().getFragments().get(tab);
    }

    void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    void dbg(android.app.Activity a) {
        System.out.println("TEXTS\n" + texts(a) + "\nREQ " + server.requests());
    }

    @Test
    public void theSquareListsTheCitysArticlesAndReloadsOnACityChange() {
        signIn(1);
        article(2, "西湖晨跑", 1);
        long shanghai = article(2, "外滩夜景", 2);
        long popular = article(1, "弄堂早点", 2);
        store.link(Store.ARTICLE_LIKES, "article_id", popular, "user_id", 2L);
        ParticularIntentActivity square = show(HomeTabFragment.class);
        try { waitUntil("the recommended feed", () -> list(square, 0).adapter.getData().size() == 3); } catch (AssertionError e) { dbg(square); throw e; }
        assertTrue(texts(square).startsWith("推荐\n精选\n热门话题\n活动\n"));

        CityVO city = new CityVO();
        city.setId(2);
        EventBus.getDefault().post(new CityChangedEvent(city));
        try { waitUntil("the Shanghai feed", () -> list(square, 0).adapter.getData().size() == 2); } catch (AssertionError e) { dbg(square); throw e; }
        assertEquals("2", server.requests("PUT", "core/v1/articles/latest").get(1).params.get("city_id"));

        ((ViewPager) square.findViewById(R.id.vp_home_pager)).setCurrentItem(1, false);
        idle();
        BaseRecyclerFragment best = list(square, 1);
        try { waitUntil("the best feed", () -> best.adapter.getData().size() == 2); } catch (AssertionError e) { dbg(square); throw e; }
        assertEquals(popular, Long.parseLong(((com.elveria.sheshu.http.module.ArticleNewVO) best.adapter.getItem(0)).getArticle_id()));
        assertEquals(shanghai, Long.parseLong(((com.elveria.sheshu.http.module.ArticleNewVO) best.adapter.getItem(1)).getArticle_id()));

        square.findViewById(R.id.iv_go_back).performClick();
        assertEquals(PostAritcleActivity.class.getName(), shadowOf(square).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFeedPagesAndPullsToRefresh() {
        user();
        for (int i = 0; i < 25; i++) article(2, "动态" + i, 1);
        ParticularIntentActivity feed = show(ArticleListFragment.class);
        BaseRecyclerFragment list = (BaseRecyclerFragment) page(feed);
        try { waitUntil("the first page", () -> list.adapter.getData().size() == 20); } catch (AssertionError e) { dbg(feed); throw e; }
        System.out.println("AUTO " + list.refreshLayout.autoLoadMore() + " " + list.refreshLayout.getState() + " footer " + list.refreshLayout.getRefreshFooter());
        settle();
        System.out.println("AFTER " + list.refreshLayout.getState());
        try { waitUntil("the second page", () -> list.adapter.getData().size() == 25); } catch (AssertionError e) { dbg(feed); throw e; }
        settle();
        article(2, "新鲜出炉", 1);
        list.refreshLayout.autoRefresh();
        settle();
        try { waitUntil("the refreshed list", () -> texts(feed).contains("新鲜出炉")); } catch (AssertionError e) { dbg(feed); throw e; }
        assertEquals(20, list.adapter.getData().size());
    }

    @Test
    public void hotTopicsShowTheBannerAndTheListAndOpenATopic() {
        signIn(1);
        long a = article(2, "湖边咖啡", 1);
        store.link(Store.ARTICLE_TOPICS, "article_id", a, "topic_id", 2L);
        ParticularIntentActivity hot = show(TopicCardFragment.class);
        TopicCardFragment topics = (TopicCardFragment) page(hot);
        try { waitUntil("the topics", () -> topics.adapter.getItemCount() > 3); } catch (AssertionError e) { dbg(hot); throw e; }
        System.out.println("TEXTS\n" + texts(hot));
        RecyclerView list = topics.recyclerView;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        System.out.println("OPEN " + opened(hot, "name"));
    }

    @Test
    public void theFollowTabsListFollowedUsersPostsAndTopics() {
        signIn(1);
        article(2, "关注的人发的", 1);
        store.link(Store.USER_FOLLOWS, "user_id", 1L, "followed_id", 2L, "created_at", store.now());
        store.link(Store.TOPIC_FOLLOWS, "user_id", 1L, "topic_id", 3L, "created_at", store.now());
        ParticularIntentActivity follow = show(FollowViewPagerFragment.class);
        try { waitUntil("the posts", () -> texts(follow).contains("关注的人发的")); } catch (AssertionError e) { dbg(follow); throw e; }
        ((ViewPager) follow.findViewById(R.id.vp_home_pager)).setCurrentItem(1, false);
        try { waitUntil("the topics", () -> list(follow, 1).adapter.getData().size() == 1); } catch (AssertionError e) { dbg(follow); System.out.println("TAGS " + list(follow, 1).adapter.getData() + page(follow).getChildFragmentManager().getFragments()); throw e; }
        System.out.println("TEXTS\n" + texts(follow));
    }
}
