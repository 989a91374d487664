/*
 * Robolectric tests of another user's profile page, opened as code 20 with that user's id. The
 * first test walks one session through the page: the posts and comments tabs, following, the chat
 * button, and the more sheet's block, report and unfollow. After each step it checks both the
 * store and the page texts. The other tests check two things. A block already in the store shows
 * as one to lift when the page opens. Only public groups are listed, and tapping one opens the
 * group page.
 */
package app.tag.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import org.junit.Test;

import app.account.settings.ProfileCase;
import app.map.card2.MapCardAmapFragment;
import stubs.server.Store;

public class TagFragmentTest extends ProfileCase {

    @Test
    public void anotherPersonsPageFollowChatAndTheMoreSheet() {
        // User 2 writes the post the page must list. User 2 also comments on a post of user 1, so
        // the comments tab has something to show.
        long article = post(2, "弄堂里的早点铺");
        commentAndLike(2, post(1, "断桥残雪"), "真美");
        signIn(1);
        ParticularIntentActivity page = openCode(host(), 20, "id", "2");
        waitUntil("their profile and posts", () -> texts(page).contains("弄堂阿明") && texts(page).contains("弄堂里的早点铺"));
        tap(page, "评论");
        waitUntil("their comments", () -> texts(page).contains("真美"));

        // Following must both link the pair in the store and move the page's follower count from 0
        // to 1.
        tap(page, "关注");
        waitUntil("the follow", () -> store.linked(Store.USER_FOLLOWS, "user_id", 1L, "followed_id", 2L)
                && texts(page).contains("已关注") && texts(page).contains("粉丝 1"));

        // The chat button is pressed only after user 1 is also signed in on the messaging side.
        imLogin(1);
        tapView(page.findViewById(R.id.tv_chat_user));
        assertChatOpens(page);

        tapView(page.findViewById(R.id.toolbar_more));
        tap(page, "屏蔽");
        waitUntil("the block", () -> "已屏蔽该用户".equals(toast()));
        assertTrue(store.linked(Store.BLOCKS, "user_id", 1L, "blocked_id", 2L));

        tapView(page.findViewById(R.id.toolbar_more));
        tap(page, "举报");
        waitUntil("the reasons", () -> texts(page).contains("垃圾广告"));
        tap(page, "垃圾广告");
        waitUntil("the report", () -> store.count(Store.REPORTS, "user_id", 1L, "target_id", "2") == 1
                && "举报成功，我们会尽快处理".equals(toast()));

        // Reopening the sheet after the block shows the lift option instead. The same sheet holds
        // the unfollow, which brings the count back to 0.
        tapView(page.findViewById(R.id.toolbar_more));
        assertTrue(texts(page).contains("取消屏蔽"));
        tap(page, "取消关注");
        waitUntil("the unfollow", () -> !store.linked(Store.USER_FOLLOWS, "user_id", 1L, "followed_id", 2L)
                && texts(page).contains("粉丝 0"));
    }

    @Test
    public void theMoreSheetKnowsTheBlockWhenThePageOpens() {
        // The block exists before the page loads, so the sheet can offer to lift it only if the
        // page reads the block state on opening.
        store.link(Store.BLOCKS, "user_id", 1L, "blocked_id", 2L);
        signIn(1);
        ParticularIntentActivity page = openCode(host(), 20, "id", "2");
        waitUntil("their profile", () -> texts(page).contains("弄堂阿明"));
        tapView(page.findViewById(R.id.toolbar_more));
        tap(page, "取消屏蔽");
        waitUntil("the block lifted", () -> "已取消屏蔽".equals(toast()));
        assertFalse(store.linked(Store.BLOCKS, "user_id", 1L, "blocked_id", 2L));
    }

    @Test
    public void theirPublicGroupsAreListed() {
        // The owner's two groups differ only in permission_key, so the listing's filter is what
        // keeps 私密小组 out.
        store.insert(Store.MAPS, Store.row("user_id", 2L, "title", "弄堂小组", "permission_key", "public", "state", "normal"));
        store.insert(Store.MAPS, Store.row("user_id", 2L, "title", "私密小组", "permission_key", "private", "state", "normal"));
        signIn(1);
        ParticularIntentActivity page = openCode(host(), 20, "id", "2");
        waitUntil("their groups", () -> texts(page).contains("弄堂小组") && !texts(page).contains("还没有小组"));
        assertFalse(texts(page).contains("私密小组"));
        // With a single group shown, no see-all link appears.
        assertFalse(texts(page).contains("查看全部"));
        resetRouterClock();
        tap(page, "弄堂小组");
        // Tapping the group starts another ParticularIntentActivity, which must host the map card
        // page.
        assertTrue(page(startNext(page, ParticularIntentActivity.class)) instanceof MapCardAmapFragment);
    }
}
