/*
 * Tests of the actions on feed cards. openFeed shows ArticleListFragment and waits until its
 * adapter holds the expected count; card, tap and more then work on rows of that list, and lines
 * collects the visible text of the more-menu dialog. Each test seeds the stub store, acts on a
 * card, and checks both the WidgetEvent or UI that results and the rows the server left behind.
 * screen and list must be set, by openFeed or by hand as in the not-approved test, before any row
 * helper is used.
 */
package app.home.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ClipboardUtils;
import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.http.module.ArticleNewVO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.home.feed.ArticleListFragment;
import app.home.feed.UserArticlesFragment;
import stubs.server.Store;

public class CardActionsTest extends FeedScreens {

    /**
     * Set per test: screen is the activity, and list is the article list fragment inside it.
     */
    FragmentActivity screen;
    BaseArticleListFragment list;

    void openFeed(int articles) {
        screen = show(ArticleListFragment.class);
        list = (BaseArticleListFragment) page(screen);
        // The count must match exactly, so callers pass the number of articles the store holds for
        // the feed.
        waitUntil("the feed", () -> list.adapter.getData().size() == articles);
    }

    View card(int row) {
        return row(list.recyclerView, row);
    }

    void tap(int row, int view) {
        card(row).findViewById(view).performClick();
        // idle lets the work posted by the click run before the caller checks anything.
        idle();
    }

    /** Opens the card's "more" menu; its items, without 取消. */
    List<String> more(int row) {
        tap(row, R.id.iv_more);
        List<String> items = lines(menu());
        // The last collected line is the cancel item, which is dropped; with six items and cancel
        // there are seven lines, so subList(0, 6) keeps the six.
        return items.subList(0, items.size() - 1);
    }

    View menu() {
        // getDialog is null if the menu is not showing, and the call would then throw.
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("MoreActionDialog"))
                .getDialog().getWindow().getDecorView();
    }

    /**
     * Depth-first in child order, so lines come out in layout order. An invisible or gone view is
     * skipped with its whole subtree, and a TextView with empty text adds nothing.
     */
    static List<String> lines(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(lines(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    String likes(int row) {
        return ((TextView) card(row).findViewById(R.id.like_count)).getText().toString();
    }

    @Test
    public void eachPartOfACardOpensItsPage() {
        signIn(1);
        long place = store.insert(Store.PLACES, Store.row("name", "断桥", "latitude", "30.26", "longitude", "120.15"));
        // lake is inserted first and shows at row 1, because the feed lists the newer article at
        // row 0, as the list order after hiding in a later test confirms.
        long lake = article(2, "断桥残雪", 1, "place_id", place, "images", Collections.singletonList("lake.jpg"));
        store.link(Store.ARTICLE_TOPICS, "article_id", lake, "topic_id", 4L);
        long group = store.insert(Store.MAPS, Store.row("user_id", 2L, "title", "西湖小组", "state", "normal"));
        article(2, "路边小摊", 1, "map_id", group,
                "place_info", Store.row("place_name", "河坊街", "latitude", "30.24", "longitude", "120.17"));
        openFeed(2);

        click(card(1), "标题");
        WidgetEvent detail = opened(screen);
        assertEquals(1, detail.getItemCode());
        assertEquals(String.valueOf(lake), detail.toBundle().getString("articleid"));
        tap(1, R.id.rl_comment);
        assertTrue(opened(screen).toBundle().getBoolean("is_comment"));
        tap(1, R.id.author_avatar_url);
        WidgetEvent author = opened(screen);
        assertEquals(20, author.getItemCode());
        assertEquals("2", author.toBundle().getString("id"));
        tap(1, R.id.ll_place_bg);
        WidgetEvent spot = opened(screen);
        assertEquals(994, spot.getItemCode());
        // The place card carries the place id inside the serialized mapcard_vo extra.
        assertTrue(spot.toBundle().getString("mapcard_vo").contains("\"place_id\":\"" + place + "\""));
        click(card(1), "老建筑");
        WidgetEvent topic = opened(screen);
        assertEquals(4, topic.getItemCode());
        assertEquals("老建筑", topic.toBundle().getString("name"));

        // a place without a group opens on the map, once location may be used
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The row-0 article has place_info and a map_id but no place_id, so its place button opens
        // item 16 with the place name.
        tap(0, R.id.ll_place_bg);
        WidgetEvent map = opened(screen);
        assertEquals(16, map.getItemCode());
        assertEquals("河坊街", map.toBundle().getString("position_name"));
        tap(0, R.id.ll_map_bg); // its group's card
        WidgetEvent card = opened(screen);
        assertEquals(26, card.getItemCode());
        assertTrue(card.toBundle().getString("mapcard_vo").contains("西湖小组"));

        tap(1, R.id.iv_share_count);
        // The share button opens a dialog, and choosing the image option opens event 19, whose vo
        // JSON holds the title.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "生成分享图");
        WidgetEvent picture = opened(screen);
        assertEquals(19, picture.getItemCode());
        assertTrue(picture.toBundle().getString("vo").contains("断桥残雪"));
    }

    @Test
    public void theMoreMenuFollowsReportsAndCopies() {
        signIn(1);
        long article = article(2, "别人的动态", 1);
        openFeed(1);
        // For another user's article the menu has these six items in this order; after a follow,
        // the follow item reads as unfollow instead.
        assertEquals(Arrays.asList("分享", "复制", "关注", "不感兴趣", "举报", "屏蔽"), more(0));
        click(menu(), "关注");
        waitUntil("the follow's answer", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The follow is checked in the store, so the server really recorded it and the toast is
        // not enough on its own.
        assertTrue(store.linked(Store.USER_FOLLOWS, "user_id", 1L, "followed_id", 2L));
        assertTrue(more(0).contains("取消关注"));
        click(menu(), "取消关注");
        waitUntil("the unfollow's answer", () -> app.getString(R.string.cancel_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store.linked(Store.USER_FOLLOWS, "user_id", 1L, "followed_id", 2L));

        // Reopens the menu; the item list is not needed here.
        more(0);
        click(menu(), "举报");
        // The report reasons appear only after a load, so the test waits for one to show.
        waitUntil("the reasons", () -> find(screen.getWindow().getDecorView(), "垃圾广告") != null);
        click(screen.getWindow().getDecorView(), "垃圾广告");
        waitUntil("the report", () -> store.count(Store.REPORTS) == 1);
        assertTrue(store.linked(Store.REPORTS, "user_id", 1L, "module", "article", "target_id", article, "reason", "垃圾广告"));

        more(0);
        click(menu(), "复制");
        // The copied text starts with the title followed by a space.
        assertTrue(ClipboardUtils.getText().toString().startsWith("别人的动态 "));
    }

    @Test
    public void likeAndUnlikeMoveTheCountWithTheServer() {
        signIn(1);
        long article = article(2, "一条动态", 1);
        // User 2's like seeds the count at 1, so this user's like makes 2 and the unlike returns
        // to 1 while user 2's like remains.
        store.link(Store.ARTICLE_LIKES, "article_id", article, "user_id", 2L);
        openFeed(1);
        assertEquals("1", likes(0));
        tap(0, R.id.rl_like);
        waitUntil("the like", () -> likes(0).equals("2"));
        assertEquals(2, store.count(Store.ARTICLE_LIKES, "article_id", article));
        tap(0, R.id.rl_like);
        waitUntil("the unlike", () -> likes(0).equals("1"));
        assertFalse(store.linked(Store.ARTICLE_LIKES, "article_id", article, "user_id", 1L));
        assertTrue(store.linked(Store.ARTICLE_LIKES, "article_id", article, "user_id", 2L));
    }

    @Test
    public void aLikeTheServerRefusesLeavesTheCount() {
        signIn(1);
        long gone = article(2, "刚被删的", 1);
        openFeed(1);
        // The article is deleted on the server after the feed has loaded, so the like gets a 404,
        // and both the shown count and is_like stay unchanged.
        store.update(Store.ARTICLES, gone, Store.row("state", "self_deleted"));
        tap(0, R.id.rl_like);
        waitForReplies("the refusal handled", () -> server.requests("POST", "core/v1/articles/" + gone + "/like").size() == 1);
        assertEquals(404, server.requests("POST", "core/v1/articles/" + gone + "/like").get(0).status);
        assertEquals("0", likes(0));
        assertFalse(((ArticleNewVO) list.adapter.getItem(0)).isIs_like());
    }

    @Test
    public void deleteIsOfferedOnlyOnOnesOwnArticle() {
        signIn(1);
        long mine = article(1, "我的动态", 1);
        openFeed(1);
        // On the user's own article the menu offers only these three items.
        assertEquals(Arrays.asList("分享", "复制", "删除"), more(0));
        click(menu(), "删除");
        // Delete asks for confirmation first.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("the delete's answer", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting only sets the state to self_deleted; the row stays in the store.
        assertEquals("self_deleted", store.get(Store.ARTICLES, mine).get("state"));
    }

    @Test
    public void aHiddenArticleAndABlockedAuthorsArticlesLeaveTheList() {
        signIn(1);
        long other = store.insert(Store.USERS, Store.row("username", "第三人", "phone", "13800000003"));
        article(2, "阿明一", 1);
        article(other, "第三人的", 1);
        article(2, "阿明二", 1);
        // Rows start newest first: the second 阿明 article, then 第三人的, then the first 阿明 article.
        // Hiding row 0 leaves the other two, and row 1 is then user 2's remaining article, whose
        // author gets blocked.
        openFeed(3);
        more(0);
        click(menu(), "不感兴趣");
        waitUntil("the hidden article gone", () -> contents(list).equals(Arrays.asList("第三人的", "阿明一")));
        more(1);
        click(menu(), "屏蔽");
        waitUntil("the blocked author's articles gone", () -> contents(list).equals(Collections.singletonList("第三人的")));
        assertEquals("已拉黑", ShadowToast.getTextOfLatestToast());
        list.reloadFromStart();
        // A second latest request still returns only 第三人的, so the hide and the block are kept on
        // the server and not just in the adapter.
        waitForReplies("the reload", () -> server.requests("PUT", "core/v1/articles/latest").size() == 2);
        assertEquals(Collections.singletonList("第三人的"), contents(list));
    }

    @Test
    public void aNotApprovedArticleAllowsOnlyLike() {
        signIn(1);
        long rejected = article(1, "没通过的", 1, "state", "no_pass");
        screen = openCode(host(), 62);
        // The user's articles list sits nested inside the page opened by code 62, so it is looked
        // up with find.
        list = find(page(screen), UserArticlesFragment.class);
        waitUntil("my posts", () -> list.adapter.getData().size() == 1);
        assertEquals(View.VISIBLE, card(0).findViewById(R.id.rv_violation).getVisibility());
        click(card(0), "标题");
        tap(0, R.id.iv_more);
        assertEquals("该动态未通过审核", ShadowToast.getTextOfLatestToast());
        // Tapping the title or the more button only shows the toast: no activity starts and no
        // menu dialog is added.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("MoreActionDialog"));
        // Liking still works on an article that did not pass review.
        tap(0, R.id.rl_like);
        waitUntil("the like", () -> ((ArticleNewVO) list.adapter.getItem(0)).isIs_like());
        assertTrue(store.linked(Store.ARTICLE_LIKES, "article_id", rejected, "user_id", 1L));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) return (T) child;
            T found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }
}
