/*
 * Sets up articles, comments, likes and groups directly in the stub store, opens router code 1
 * through open, and drives the page the way a user would. tap, press, pick, confirm, write and
 * reason each end by settling: settle waits until the HTTP pool is idle and the main looper is
 * empty. That is why the assertions after them can read the store and the views directly. The
 * "jobs" tests cover commenting, replies, likes, menus, pinning, group links and reports. The
 * "rules" tests cover what is refused or offered to whom. Menus are read and picked by label
 * through the MoreActionDialog, and report reasons through the list inside ReportDialogFragment.
 */
package app.article.comment.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.http.module.map.MapMessageVo;
import com.elveria.sheshu.http.request.homepage.NewReportApi;
import com.elveria.sheshu.http.request.homepage.menus.ReportState;
import com.elveria.sheshu.testing.AppTestCase;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import app.databinding.CommentRowBinding;
import app.home.feed.MoreActionDialog;
import app.home.feed.ReportDialogFragment;
import app.widget.event.WidgetEventFactory;
import stubs.server.BackendServer;
import stubs.server.Store;

/** Router code 1 (an article and its comments), its comment box, menus and reports, and code 996. */
@Config(qualifiers = "w360dp-h1600dp")
public class ArticleCommentTest extends AppTestCase {

    // ------------------------------------------------------------ jobs

    @Test
    public void codeOneShowsTheArticleAndItsComments() {
        // User 1 reads an article written by user 2.
        signIn(1);
        long a = article(2, "湖边的早晨");
        long liked = comment(a, 1, "第一条评论");
        comment(a, 2, "第二条评论");
        // A like from user 2 puts the first comment into the hot list, which the wait below
        // expects to hold exactly that one comment.
        store.link(Store.COMMENT_LIKES, "comment_id", liked, "user_id", 2L);
        ParticularIntentActivity page = open(a);
        waitUntil("the hot comment", () -> detail(page).getCommentList().getData().size() == 1);
        String shown = texts(page);
        assertTrue(shown, shown.contains("湖边的早晨") && shown.contains("弄堂阿明") && shown.contains("第二条评论")
                && shown.contains("全部评论（2）"));
        assertEquals(View.VISIBLE, detail(page).getHeadBinding().llHotComment.getVisibility());
        assertEquals("第一条评论", detail(page).getCommentList().getData().get(0).getContent());
    }

    @Test
    public void aCommentIsStoredListedAndTellsTheAuthor() {
        signIn(1);
        long a = article(2, "湖边的早晨");
        // write needs the comment box already open, and this extra opens it as the page starts.
        // The empty-comment test has to tap send first instead.
        ParticularIntentActivity page = open(a, "is_comment", true);  // a card's comment button
        write(page, "写得真好");
        waitUntil("the new comment", () -> texts(page).contains("写得真好"));
        assertEquals(app.getString(R.string.comment_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.count(Store.COMMENTS, "article_id", a, "user_id", 1L, "content", "写得真好"));
        // Commenting on someone else's article also stores a comment message for that author.
        assertEquals(1, store.count(Store.MESSAGES, "user_id", 2L, "from_user_id", 1L, "module", "comment"));
    }

    @Test
    public void aReplyAndTheReplyThread() {
        signIn(1);
        long a = article(2, "湖边的早晨");
        long c = comment(a, 2, "原评论");
        ParticularIntentActivity page = open(a);
        // Tapping the comment's reply area opens the box aimed at that comment.
        tap(row(detail(page).recyclerView, "原评论").llReply);
        write(page, "我来回复");
        waitUntil("the reply count", () -> texts(page).contains("1条回复"));
        // A direct reply points both reply_to and root_id at the comment it answers.
        assertEquals(1, store.count(Store.COMMENTS, "reply_to", c, "root_id", c, "content", "我来回复"));
        assertEquals(1, store.count(Store.MESSAGES, "user_id", 2L, "msg_tag", "article_comment_reply"));

        ParticularIntentActivity thread = thread(page, "原评论");
        waitUntil("the thread", () -> texts(thread).contains("我来回复") && texts(thread).contains("共1条回复"));
        ReplyCommentFragment replies = (ReplyCommentFragment) page(thread);
        // Inside the thread, the hint line opens the box for another reply.
        tap(thread.findViewById(R.id.tv_comment_hint));
        write(thread, "再回一句");
        waitUntil("the second reply", () -> texts(thread).contains("再回一句") && texts(thread).contains("共2条回复"));
        assertEquals(2, replies.adapter.getData().size());
        // Both replies hang under the same root comment.
        assertEquals(2, store.count(Store.COMMENTS, "root_id", c));
    }

    @Test
    public void likingACommentIsStoredAndCounted() {
        signIn(1);
        long a = article(2, "湖边的早晨");
        long c = comment(a, 2, "原评论");
        ParticularIntentActivity page = open(a);
        CommentRowBinding row = row(detail(page).recyclerView, "原评论");
        tap(row.ivLike);
        // The row is looked up afresh on each poll rather than reusing the earlier binding, since
        // a rebound list may show the comment in a different child.
        waitUntil("the like", () -> "1".contentEquals(row(detail(page).recyclerView, "原评论").tvLikeCount.getText()));
        assertTrue(store.linked(Store.COMMENT_LIKES, "comment_id", c, "user_id", 1L));
        assertEquals(1, store.count(Store.MESSAGES, "user_id", 2L, "module", "like", "msg_tag", "like_article_comment"));
    }

    @Test
    public void theAuthorDeletesTheArticleFromItsMoreMenu() {
        signIn(1);
        long a = article(1, "我的早晨");
        ParticularIntentActivity page = open(a);
        // The title bar's third child is the button that opens the more menu.
        tap(detail(page).getBinding().titleBar3.getChildAt(2));
        assertEquals(List.of("分享", "复制", "关联小组", "删除"), menu(page));
        pick(page, "删除");
        confirm();
        // Deleting an article keeps its row and only marks its state, unlike comment deletion,
        // which removes the row.
        waitUntil("the delete", () -> "self_deleted".equals(store.get(Store.ARTICLES, a).get("state"))
                && ShadowToast.showedToast(app.getString(R.string.del_success)));
    }

    @Test
    public void aGroupOwnerPinsTheArticleAndMovesItOut() {
        signIn(1);
        // User 1 owns the group but not the article, so the menu offers pin and move-out alongside
        // report, and no delete.
        long map = store.insert(Store.MAPS, Store.row("user_id", 1L, "title", "西湖小组", "state", "normal"));
        long a = article(2, "小组里的早晨", "map_id", map);
        ParticularIntentActivity page = open(a);
        tap(detail(page).getBinding().titleBar3.getChildAt(2));
        assertEquals(List.of("分享", "复制", "置顶到地点", "移出小组", "举报"), menu(page));
        pick(page, "置顶到地点");
        waitUntil("the pin", () -> Store.truthy(store.get(Store.ARTICLES, a).get("top"))
                && ShadowToast.showedToast(app.getString(R.string.edit_map_add_top)));

        tap(detail(page).getBinding().titleBar3.getChildAt(2));
        // Once pinned, the menu offers unpinning instead.
        assertTrue(menu(page).contains("取消置顶"));
        pick(page, "移出小组");
        confirm();
        waitUntil("the move", () -> store.get(Store.ARTICLES, a).get("map_id") == null);
        // The page reloads the article after the move, so its group info disappears without
        // reopening.
        waitUntil("the article without its group", () -> detail(page).getHeadBinding().detailView.getArticleNewVO().getMap_info() == null);
    }

    @Test
    public void theAuthorLinksTheArticleToTheirGroup() {
        signIn(1);
        long map = store.insert(Store.MAPS, Store.row("user_id", 1L, "title", "西湖小组", "state", "normal"));
        long a = article(1, "我的早晨");
        ParticularIntentActivity page = open(a);
        tap(detail(page).getBinding().titleBar3.getChildAt(2));
        // The pick starts another screen through the router, so the clock is reset first.
        resetRouterClock();
        pick(page, "关联小组");
        ParticularIntentActivity groups = startNext(page, ParticularIntentActivity.class);
        waitUntil("my groups", () -> viewShowing(groups.getWindow().getDecorView(), "西湖小组") != null);
        tap(groups.getWindow().getDecorView(), "西湖小组");
        waitUntil("the link", () -> Store.same(store.get(Store.ARTICLES, a).get("map_id"), map));
        waitUntil("the article in its group", () -> detail(page).getHeadBinding().detailView.getArticleNewVO().getMap_info() != null);
    }

    @Test
    public void aPickerLeftWithoutAPickLinksNoLaterPick() {
        signIn(1);
        store.insert(Store.MAPS, Store.row("user_id", 1L, "title", "西湖小组", "state", "normal"));
        long a = article(1, "我的早晨");
        FragmentActivity from = host();
        resetRouterClock();
        new WidgetEventFactory.Builder(from).withItemCodeNumber(1).putBundleValue("articleid", String.valueOf(a)).open();
        // The detail screen is built from a controller so it can be paused and resumed around the
        // picker, as when the user leaves and comes back.
        ActivityController<ParticularIntentActivity> detail = Robolectric.buildActivity(ParticularIntentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        ParticularIntentActivity page = detail.get();
        waitUntil("the article", () -> detail(page).getHeadBinding().tvAllComment.length() > 0);
        tap(detail(page).getBinding().titleBar3.getChildAt(2));
        resetRouterClock();
        pick(page, "关联小组");
        detail.pause();
        // The picker is finished with no group chosen.
        startNext(page, ParticularIntentActivity.class).finish(); // backed out without a pick
        detail.resume();

        ParticularIntentActivity editorsPicker = openCode(page, 35); // as the post editor opened from here does
        waitUntil("my groups", () -> viewShowing(editorsPicker.getWindow().getDecorView(), "西湖小组") != null);
        tap(editorsPicker.getWindow().getDecorView(), "西湖小组");
        settle();
        // A pick made in the later picker must not be taken as the abandoned link request, so the
        // article stays without a group.
        assertNull(store.get(Store.ARTICLES, a).get("map_id"));
    }

    @Test
    public void aCommentMoreMenuDeletesOwnAndOnOwnArticle() {
        signIn(1);
        long a = article(1, "我的早晨");
        long theirs = comment(a, 2, "别人的评论");
        long mine = comment(a, 1, "我的评论");
        ParticularIntentActivity page = open(a);
        tap(row(detail(page).recyclerView, "别人的评论").ivMore);
        // On their own article user 1 may delete another user's comment, and can still report it.
        assertEquals(List.of("复制", "分享", "删除", "举报"), menu(page));
        pick(page, "删除");
        confirm();
        waitUntil("the comment gone", () -> !texts(page).contains("别人的评论"));
        // Deleting a comment removes its row from the store.
        assertNull(store.get(Store.COMMENTS, theirs));

        tap(row(detail(page).recyclerView, "我的评论").ivMore);
        // One's own comment offers no report.
        assertEquals(List.of("复制", "分享", "删除"), menu(page));
        pick(page, "删除");
        confirm();
        waitUntil("my comment gone", () -> store.get(Store.COMMENTS, mine) == null);
    }

    @Test
    public void theArticleReportChainStoresOneReport() {
        signIn(1);
        long a = article(2, "湖边的早晨");
        ParticularIntentActivity page = open(a);
        tap(detail(page).getBinding().titleBar3.getChildAt(2));
        pick(page, "举报");
        reason(page, "垃圾广告");
        waitUntil("the report", () -> app.getString(R.string.report_success).equals(ShadowToast.getTextOfLatestToast()));
        // The report stores the article id as a string under target_id.
        assertEquals(1, store.count(Store.REPORTS, "user_id", 1L, "module", "article", "target_id", String.valueOf(a)));
    }

    @Test
    public void theCommentReportChainsStoreOneReportEach() {
        signIn(1);
        long a = article(2, "湖边的早晨");
        long c = comment(a, 2, "原评论");
        ParticularIntentActivity page = open(a);
        tap(row(detail(page).recyclerView, "原评论").ivMore);
        pick(page, "举报");
        reason(page, "人身攻击");
        // Waiting until the reason picker is gone as well makes the second chain's reason call
        // find only the new picker.
        waitUntil("the report", () -> store.count(Store.REPORTS) == 1 && reasons(page) == null);

        // the second chain, as MoreMenuHandler's second report branch starts it
        ArticleCommentFragment f = detail(page);
        MapMessageVo vo = (MapMessageVo) f.adapter.getData().get(0);
        // Starts the second chain directly: a reason request for the comment module whose callback
        // drives the same MoreMenuHandler the menu uses.
        EasyHttp.get(page).api(new NewReportApi().setReportModule(ReportState.article_comment.getTip()))
                .request(new ReportRequestCallback(new MoreMenuHandler(f, vo, f.adapter)));
        reason(page, "不实信息");
        waitUntil("the second report", () -> store.count(Store.REPORTS) == 2);
        // Two reports on the same comment are both stored, with no merging.
        assertEquals(2, store.count(Store.REPORTS, "module", "article_comment", "target_id", String.valueOf(c)));
    }

    @Test
    public void theThreadDeletesOwnRepliesAndReportsOthers() {
        signIn(1);
        long a = article(2, "湖边的早晨");
        long c = comment(a, 2, "原评论");
        // Both replies point at c as reply_to and root_id, so they show in its thread.
        long mine = store.insert(Store.COMMENTS, Store.row("article_id", a, "user_id", 1L, "content", "我的回复",
                "reply_to", c, "root_id", c, "created_at", store.now()));
        long theirs = store.insert(Store.COMMENTS, Store.row("article_id", a, "user_id", 2L, "content", "作者的回复",
                "reply_to", c, "root_id", c, "created_at", store.now()));
        ParticularIntentActivity thread = thread(open(a), "原评论");
        RecyclerView list = ((ReplyCommentFragment) page(thread)).recyclerView;
        waitUntil("the replies", () -> texts(thread).contains("作者的回复") && texts(thread).contains("我的回复"));
        press(row(list, "作者的回复").getRoot());
        // Another user's reply offers copy and report only.
        assertEquals(List.of("复制", "举报"), menu(thread));
        pick(thread, "举报");
        reason(thread, "垃圾广告");
        // Thread reports use the reply module and store the reply's id under comment_id, not
        // target_id.
        waitUntil("the report", () -> store.count(Store.REPORTS, "module", "article_comment_reply",
                "comment_id", String.valueOf(theirs)) == 1);

        press(row(list, "我的回复").getRoot());
        // One's own reply offers copy and delete only.
        assertEquals(List.of("复制", "删除"), menu(thread));
        pick(thread, "删除");
        confirm();
        waitUntil("the delete", () -> store.get(Store.COMMENTS, mine) == null && !texts(thread).contains("我的回复"));
    }

    // ------------------------------------------------------------ rules

    @Test
    public void anEmptyCommentIsRefused() {
        signIn(1);
        long a = article(2, "湖边的早晨");
        ParticularIntentActivity page = open(a);
        // Tapping send on the page's bottom bar opens the comment box that write types into.
        tap(detail(page).getBinding().includeBottomDialog.tvSend);
        write(page, "");
        // Empty text is refused on the client with a toast, and the box stays open for another
        // try.
        assertEquals(app.getString(R.string.please_say_something), ShadowToast.getTextOfLatestToast());
        assertTrue(box(page).isAdded());
        // Spaces alone pass the client check, and it is the server that refuses them with 400.
        write(page, "   ");
        waitUntil("the server's answer", () -> last().status == 400);
        assertEquals(0, store.count(Store.COMMENTS));
    }

    @Test
    public void deleteIsOfferedOnlyToTheWriterOrTheAuthorAndTheServerRefusesOthers() {
        signIn(1);
        long a = article(2, "湖边的早晨");
        long c = comment(a, 2, "原评论");
        ParticularIntentActivity page = open(a);
        tap(row(detail(page).recyclerView, "原评论").ivMore);
        // User 1 neither wrote the comment nor owns the article, so no delete is offered.
        assertEquals(List.of("复制", "分享", "举报"), menu(page));
        // Closes the comment menu before the article menu is opened.
        tap(dialog(page).requireView().findViewById(R.id.core_b_list_cancel));
        tap(detail(page).getBinding().titleBar3.getChildAt(2));
        assertEquals(List.of("分享", "复制", "举报"), menu(page));

        ArticleCommentFragment f = detail(page);
        MapMessageVo vo = (MapMessageVo) f.adapter.getData().get(0);
        // Calls the delete confirmation directly, bypassing the menu, to check that the server
        // refuses it with 403 and the adapter keeps the row.
        new DeleteCommentDialogListener(vo, new MoreMenuHandler(f, vo, f.adapter)).onConfirm(new BaseDialog(page));
        waitForReplies("the refusal", () -> last().status == 403);
        assertNotNull(store.get(Store.COMMENTS, c));
        assertEquals(1, f.adapter.getData().size());
    }

    @Test
    public void theCommentLikeCountFollowsLikeAndUnlikeInBothLists() {
        signIn(1);
        long a = article(2, "湖边的早晨");
        long c = comment(a, 2, "原评论");
        // An existing like from user 2 starts the count at 1 and puts the comment in the hot list.
        store.link(Store.COMMENT_LIKES, "comment_id", c, "user_id", 2L);
        ParticularIntentActivity page = open(a);
        ArticleCommentFragment f = detail(page);
        waitUntil("the hot comment", () -> f.getCommentList().getData().size() == 1);
        tap(row(f.recyclerView, "原评论").ivLike);
        waitUntil("the like", () -> "2".contentEquals(row(f.recyclerView, "原评论").tvLikeCount.getText()));
        // The hot-list item follows the row's count and liked flag.
        assertEquals(2, f.getCommentList().getData().get(0).getLike_count());
        assertTrue(f.getCommentList().getData().get(0).isIs_like());

        tap(row(f.recyclerView, "原评论").ivLike);
        waitUntil("the unlike", () -> "1".contentEquals(row(f.recyclerView, "原评论").tvLikeCount.getText()));
        assertEquals(1, f.getCommentList().getData().get(0).getLike_count());
        assertEquals(1, store.count(Store.COMMENT_LIKES, "comment_id", c));
        // Unliking removes only user 1's like, leaving user 2's.
        assertFalse(store.linked(Store.COMMENT_LIKES, "comment_id", c, "user_id", 1L));
    }

    // ------------------------------------------------------------ helpers

    long article(long author, String content, Object... more) {
        // Defaults for an article row. The key/value pairs in more are laid over them, so "map_id"
        // or any default can be set per test.
        Map<String, Object> row = Store.row("user_id", author, "title", "标题", "content", content,
                "city_id", 1L, "created_at", store.now());
        // putAll replaces any default that more also names.
        row.putAll(Store.row(more));
        return store.insert(Store.ARTICLES, row);
    }

    long comment(long article, long user, String content) {
        return store.insert(Store.COMMENTS, Store.row("article_id", article, "user_id", user, "content", content,
                "created_at", store.now()));
    }

    ParticularIntentActivity open(long article, Object... more) {
        // The article id goes to the router as a string under "articleid".
        List<Object> keyValues = new ArrayList<>(List.of("articleid", String.valueOf(article)));
        keyValues.addAll(List.of(more));
        ParticularIntentActivity page = openCode(host(), 1, keyValues.toArray());
        settle();
        // the comments are asked for once the article is in; their count line shows when they are
        waitUntil("the article and its comments", () -> detail(page).getHeadBinding().tvAllComment.length() > 0);
        return page;
    }

    /** Runs the main looper until no request is under way and every reply has been handled. */
    void settle() {
        // The HTTP client's dispatcher executor is cast to ThreadPoolExecutor so its active and
        // queued work can be read.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) EasyConfig.getInstance().getClient().dispatcher().executorService();
        // All three conditions must hold together. A reply handled on the looper can start a new
        // request, so an idle looper alone is not enough.
        waitUntil("the replies", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Taps the reply count of a comment: its thread opens (code 996). */
    ParticularIntentActivity thread(ParticularIntentActivity page, String comment) {
        // The tap starts the thread screen through the router, so the clock is reset first.
        resetRouterClock();
        tap(row(detail(page).recyclerView, comment).tvReplyNum);
        ParticularIntentActivity thread = startNext(page, ParticularIntentActivity.class);
        assertTrue(page(thread) instanceof ReplyCommentFragment);
        settle();
        return thread;
    }

    static ArticleCommentFragment detail(FragmentActivity page) {
        return (ArticleCommentFragment) page(page);
    }

    BackendServer.LoggedRequest last() {
        List<BackendServer.LoggedRequest> all = server.requests();
        // The most recent logged request. This throws if the server has logged none.
        return all.get(all.size() - 1);
    }

    void tap(View view) {
        // performClick returns false when the view has no click listener, so a tap on a dead view
        // fails the test.
        assertTrue(view.performClick());
        settle();
    }

    void press(View view) {
        // As with tap, a view without a long-click listener fails here.
        assertTrue(view.performLongClick());
        settle();
    }

    /** The row of the list showing the comment text. */
    static CommentRowBinding row(RecyclerView list, String text) {
        // Only attached children are searched, so the comment must be on screen. Otherwise an
        // AssertionError names the missing text.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding instanceof CommentRowBinding
                    && text.contentEquals(((CommentRowBinding) binding).tvComment.getText())) {
                return (CommentRowBinding) binding;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static CommentDialogFragment box(FragmentActivity page) {
        // The comment box is found by its fragment tag, and this returns null while it is closed.
        return (CommentDialogFragment) page.getSupportFragmentManager().findFragmentByTag("commentdialog");
    }

    /** Types into the open comment box and taps send. */
    void write(FragmentActivity page, String text) {
        View box = box(page).requireView();
        ((EditText) box.findViewById(R.id.et_comment)).setText(text);
        tap(box.findViewById(R.id.tv_send));
    }

    static MoreActionDialog dialog(FragmentActivity page) {
        return (MoreActionDialog) page.getSupportFragmentManager().findFragmentByTag("MoreActionDialog");
    }

    List<String> menu(FragmentActivity page) {
        // Only TextView children count as items, so other children in the list are skipped.
        ViewGroup items = dialog(page).requireView().findViewById(R.id.core_b_list_items);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (items.getChildAt(i) instanceof TextView) labels.add(((TextView) items.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    void pick(FragmentActivity page, String label) {
        ViewGroup items = dialog(page).requireView().findViewById(R.id.core_b_list_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (item instanceof TextView && label.contentEquals(((TextView) item).getText())) {
                tap(item);
                return;
            }
        }
        // Fails naming the label when no item matches.
        fail("no menu item " + label);
    }

    void confirm() {
        // Taps confirm on the most recently shown dialog, the confirmation the last pick opened.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.core_b_message_confirm));
    }

    static RecyclerView reasons(FragmentActivity page) {
        // Returns the list of the first report picker that has a view, or null when none is
        // showing.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportDialogFragment && f.getView() != null) {
                return findList(f.getView());
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first RecyclerView under the view.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks a reason in the report picker once the reasons have arrived. */
    void reason(FragmentActivity page, String name) {
        // The reasons arrive from the server, so this waits until the list exists and has bound
        // rows.
        waitUntil("the reasons", () -> reasons(page) != null && reasons(page).getChildCount() > 0);
        RecyclerView list = reasons(page);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row is matched when its combined text contains the name.
            if (texts(list.getChildAt(i)).contains(name)) {
                tap(list.getChildAt(i));
                return;
            }
        }
        fail("no reason " + name);
    }

    private static String texts(View view) {
        // A TextView, EditText included, contributes only its own text. Groups concatenate their
        // children's texts in order with no separator.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
