package app.home.feed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.home.article.FeedScreens;
import stubs.server.Store;

public class LegacyFeedTest extends FeedScreens {

    void replace(ParticularIntentActivity host, Fragment page) {
        host.getSupportFragmentManager().beginTransaction().replace(R.id.fl_particular_container, page).commitNow();
        idle();
    }

    @Test
    public void scratch() {
        signIn(1);
        long a = article(2, "旧版动态", 1);
        store.link(Store.USER_FOLLOWS, "user_id", 1L, "followed_id", 2L, "created_at", store.now());
        ParticularIntentActivity follow = show(FollowViewPagerFragment.class);
        waitUntil("the posts", () -> texts(follow).contains("旧版动态"));
        System.out.println("T1\n" + texts(follow));
        ArticleListFragment2 legacy = (ArticleListFragment2) page(follow).getChildFragmentManager().getFragments().get(0);
        View card = row(legacy.recyclerView, 0);
        card.findViewById(R.id.like_button).performClick();
        waitUntil("like", () -> store.count(Store.ARTICLE_LIKES, "article_id", a) == 1);
        idle();
        System.out.println("T2\n" + texts(follow));
        row(legacy.recyclerView, 0).findViewById(R.id.more_button).performClick();
        idle();
        System.out.println("T3\n" + texts(follow));

        ParticularIntentActivity home = show(HomeFeedFragment2.class);
        waitUntil("home2", () -> server.requests().size() > 5);
        idle();
        System.out.println("T4\n" + texts(home));
        ParticularIntentActivity home1 = show(HomeFeedFragment.class);
        waitUntil("home1", () -> server.requests().size() > 7);
        idle();
        System.out.println("T5\n" + texts(home1));
        ParticularIntentActivity hot = show(HotTopicListFragment.class);
        System.out.println("T6\n" + texts(hot));
        ParticularIntentActivity head = show(HotTopicCardHeadFragment.class);
        System.out.println("T7\n" + texts(head));
        replace(head, MoreDialogFragment.newInstance("旧版动态", String.valueOf(a), "2", "", "", "", false, MoreDialogFragment.TYPE_AUTHOR_ONLY));
        System.out.println("T8\n" + texts(head));
        System.out.println("REQ " + server.requests());
    }
}
