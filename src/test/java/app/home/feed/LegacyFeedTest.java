/*
 * Drives the legacy home page and the legacy article list of the follow tab against the stub
 * store, using the FeedScreens helpers to show pages, lay out rows and tap by text. The one test
 * seeds an article by a followed author and checks that the old home renders it. It then likes the
 * article from its list row and blocks the author through the row's more menu, checking the list,
 * the toast and the store after each step.
 */
package app.home.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.http.module.ArticleVO;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.home.article.FeedScreens;
import stubs.server.Store;

/** The legacy feed pieces at run time: the old home, and the old list of the follow tab with its card and menu. */
public class LegacyFeedTest extends FeedScreens {

    @Test
    public void theOldHomeListsAndTheOldListLikesAndBlocksThroughTheOldMenu() {
        signIn(1);
        // The author, user 2, is followed by user 1 on the next line, so the post can appear in
        // the follow tab.
        long a = article(2, "旧版动态", 1);
        store.link(Store.USER_FOLLOWS, "user_id", 1L, "followed_id", 2L, "created_at", store.now());
        ParticularIntentActivity home = show(HomeFeedFragment2.class);
        waitUntil("the old home", () -> texts(home).contains("推荐动态\n标题\n旧版动态"));

        ParticularIntentActivity follow = show(FollowViewPagerFragment.class);
        // The legacy list is taken as the first child fragment of the follow page, so this cast
        // depends on that child order.
        ArticleListFragment2 legacy = (ArticleListFragment2) page(follow).getChildFragmentManager().getFragments().get(0);
        waitUntil("the posts", () -> legacy.adapter.getDataSize() == 1);
        row(legacy.recyclerView, 0).findViewById(R.id.like_button).performClick();
        // The like shows up in the row's item as a like count of "1", and the store must then hold
        // the like link.
        waitUntil("the like", () -> "1".equals(((ArticleVO) legacy.adapter.getItem(0)).getLike_count()));
        assertTrue(store.linked(Store.ARTICLE_LIKES, "article_id", a, "user_id", 1L));

        row(legacy.recyclerView, 0).findViewById(R.id.more_button).performClick();
        idle();
        assertTrue(texts(follow).contains("分享\n复制\n取消关注\n不感兴趣\n举报\n屏蔽\n取消"));
        click(follow.getWindow().getDecorView(), "屏蔽");
        waitUntil("the block", () -> app.getString(R.string.block_success).equals(ShadowToast.getTextOfLatestToast()));
        // Blocking user 2 removes that author's only post, so the row count drops from one to
        // zero.
        waitUntil("the row gone", () -> legacy.adapter.getDataSize() == 0);
        assertTrue(store.linked(Store.BLOCKS, "user_id", 1L, "blocked_id", 2L));
    }
}
