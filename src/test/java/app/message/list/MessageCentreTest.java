/*
 * Drives the message centre and its per-module lists against the stub server. Other users' actions
 * are sent as real HTTP requests through act, or messages are written straight into the store with
 * notice. User 1 then opens a list by router code, and the tests tap rows and check which page,
 * browser or chat the tap started. openList waits for both the expected text and a zero unread
 * count for the module, so each test relies on opening a list marking its module read. row, opened
 * and next read laid-out rows and started activities through Robolectric's shadows.
 */
package app.message.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.unread.UnreadCountManager;
import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.function.im.ChatC2CActivity;
import com.elveria.sheshu.testing.AppTestCase;
import com.elveria.sheshu.ui.activity.BrowserActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

import app.session.UserSession;
import app.widget.event.WidgetEventFactory;
import lib.app.core.feature.im.UserSigGenerator;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.Store;

/** The message centre (63) and its lists; the messages come from what other users do on the server. */
public class MessageCentreTest extends AppTestCase {

    /** User {@code userId} sends a request to the backend, as the app does for them. */
    private void act(long userId, String method, String path, String... form) throws Exception {
        // The form is read as alternating name and value pairs: "content", "好香" adds one field
        // named content.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        // The x-cookie-id header carries the login the store issues for userId, so the server
        // handles the request as that user's.
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("x-cookie-id", store.login(userId)).method(method, body.build()).build();
        // The response is closed by try-with-resources; its body is put into the failure message
        // so a non-200 reply shows what the server said.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(path + ": " + response.body().string(), 200, response.code());
        }
    }

    /**
     * Inserts a passed article directly, with content derived from the title, and returns its row
     * id for the like and comment paths.
     */
    private long post(long author, String title) {
        return store.insert(Store.ARTICLES, Store.row("user_id", author, "title", title, "content", title + "的正文",
                "state", "passed", "created_at", store.now()));
    }

    /** A message for user 1 written as the server writes them (MessageEndpoints' row format). */
    private void notice(String module, String tag, Object... columns) {
        // The fixed columns are put after the caller's, so they override any same-named ones;
        // every notice goes to user 1, unread, stamped with the store's clock.
        Map<String, Object> row = Store.row(columns);
        row.put("user_id", 1L);
        row.put("module", module);
        row.put("msg_tag", tag);
        row.put("is_read", false);
        row.put("created_at", store.now());
        store.insert(Store.MESSAGES, row);
    }

    /** A group of user 1 that asks the owner before letting anyone in. */
    private long group() {
        // The passed state and is_need_agree flag give the join steps below a request that the
        // owner answers from the assistant list.
        return store.insert(Store.MAPS, Store.row("user_id", 1L, "name", "老城小组", "title", "老城小组",
                "is_need_agree", true, "state", "passed", "created_at", store.now()));
    }

    private int unread(long userId, String module) {
        // Counts unread rows straight from the store, independent of what the app shows.
        return store.count(Store.MESSAGES, "user_id", userId, "module", module, "is_read", false);
    }

    private int unread(String module) {
        return unread(1, module);
    }

    /** Opens list {@code code} as the user and waits until it shows {@code text} and has marked its module read. */
    private ParticularIntentActivity openList(long userId, int code, String module, String text) {
        signIn(userId);
        ParticularIntentActivity list = openCode(host(), code);
        // Waiting on the unread count as well as the text means the caller continues only after
        // the list has reported its module read to the server.
        waitUntil(text, () -> texts(list).contains(text) && unread(userId, module) == 0);
        return list;
    }

    private ParticularIntentActivity openList(int code, String module, String text) {
        return openList(1, code, module, text);
    }

    /** The row at {@code position} of the page's list, laid out, ready for a later tap. */
    private static View row(Activity activity, int position) throws ReflectiveOperationException {
        resetRouterClock();
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull("a list", list);
        // Measuring and laying out by hand at 1080 by 4000 pixels makes the RecyclerView bind view
        // holders; without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T> T find(View view, Class<T> type) {
        // Depth-first search for the first visible view of the type; an invisible match is
        // skipped, but its children are still searched.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Intent next(Activity from) {
        // Looks at the activity's own started intents first, then at the application's, which
        // catch starts made with the application context.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    /** The router event the activity opened next: its code and arguments. */
    private WidgetEvent opened(Activity from) {
        Intent next = next(from);
        assertNotNull("a page opened", next);
        return next.getParcelableExtra(ParticularIntentActivity.EXTRA_EVENT);
    }

    private static void assertOpened(WidgetEvent event, int code, String key, String value) {
        assertEquals(code, event.getItemCode());
        assertEquals(value, String.valueOf(event.getExtras().get(key)));
    }

    private static String badge(Activity centre, int entryId) {
        // A hidden count view reads as "", so a module with no unread messages is asserted against
        // the empty string.
        TextView count = centre.findViewById(entryId).findViewById(R.id.entry_count);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    @Test
    public void othersActsFillTheCentreAndOpeningAListReadsIt() throws Exception {
        // User 2's four actions leave one unread message each in the like, comment, fan and map
        // modules; the article entry stays empty.
        long article = post(1, "老街的早晨");
        long group = group();
        act(2, "POST", "core/v1/articles/" + article + "/like");
        act(2, "POST", "core/v1/articles/" + article + "/comments", "content", "好香");
        act(2, "POST", "core/v1/users/1/follow", "type", "follow");
        act(2, "POST", "core/v1/maps/" + group + "/join");
        signIn(1);
        ParticularIntentActivity centre = openCode(host(), 63);
        waitUntil("the counts", () -> badge(centre, R.id.msg_entry_like).equals("1"));
        assertEquals("1", badge(centre, R.id.msg_entry_comment));
        assertEquals("1", badge(centre, R.id.msg_entry_fans));
        assertEquals("", badge(centre, R.id.msg_entry_article));
        assertTrue(texts(centre), texts(centre).contains("入组申请"));
        // The total of 4 equals the four unread messages from the actions above.
        assertEquals(4, UnreadCountManager.INSTANCE.getCounter().getTotal());

        resetRouterClock();
        centre.findViewById(R.id.msg_entry_like).performClick();
        ParticularIntentActivity likes = start(ParticularIntentActivity.class, next(centre));
        assertTrue(page(likes) instanceof LikeMessageFragment);
        row(centre, 2).performClick(); // the group assistant's row
        ParticularIntentActivity assistant = start(ParticularIntentActivity.class, next(centre));
        assertTrue(page(assistant) instanceof MapAssistantFragment);
        // Opening the likes and assistant lists reads those two modules; comment stays at 1
        // because its list was never opened.
        waitUntil("likes and requests read", () -> unread("like") + unread("map") == 0);
        assertEquals(1, unread("comment"));

        ParticularIntentActivity again = openCode(host(), 63);
        waitUntil("the counts again", () -> badge(again, R.id.msg_entry_comment).equals("1"));
        assertEquals("", badge(again, R.id.msg_entry_like));
        assertTrue(texts(again).contains("入组申请")); // a read module still shows its newest message
        // The total falls from 4 to 2: the comment and fan messages are still unread.
        assertEquals(2, UnreadCountManager.INSTANCE.getCounter().getTotal());
    }

    @Test
    public void likesAndCommentsOpenThePost() throws Exception {
        long article = post(1, "老街的早晨");
        act(2, "POST", "core/v1/articles/" + article + "/like");
        act(2, "POST", "core/v1/articles/" + article + "/comments", "content", "好香");

        // Code 28 is the like list; tapping its row must route to item code 1, with the article id
        // under articleid.
        ParticularIntentActivity likes = openList(28, "like", "老街的早晨");
        assertTrue(texts(likes).contains("弄堂阿明"));
        row(likes, 0).performClick();
        assertOpened(opened(likes), 1, "articleid", String.valueOf(article));

        ParticularIntentActivity comments = openList(29, "comment", "好香");
        row(comments, 0).performClick();
        assertOpened(opened(comments), 1, "articleid", String.valueOf(article));
    }

    @Test
    public void whatIsGoneCanNeitherBeOpenedNorAnswered() throws Exception {
        long article = post(1, "被删的帖子");
        act(2, "POST", "core/v1/articles/" + article + "/like");
        // The post is marked self_deleted after the like exists, so the message still lists but
        // tapping it starts nothing.
        store.update(Store.ARTICLES, article, Store.row("state", "self_deleted"));
        ParticularIntentActivity likes = openList(28, "like", "弄堂阿明");
        row(likes, 0).performClick();
        assertNull(next(likes));

        long group = group();
        act(2, "POST", "core/v1/maps/" + group + "/join");
        // Deleting the group after the join leaves a request whose row has no agree button.
        store.delete(Store.MAPS, group);
        ParticularIntentActivity assistant = openList(34, "map", "弄堂阿明");
        assertNull(row(assistant, 0).findViewById(R.id.assistant_agree));
    }

    @Test
    public void noticesAboutMyPostsOpenThePost() throws Exception {
        long article = post(1, "我的帖子");
        // A notice written in the article module about adding user 1's post to a group; its row's
        // item_rl view routes to the post.
        notice("article", "article_to_map", "from_user_id", 2L, "title", "把你的动态加入了小组", "article_id", article);
        ParticularIntentActivity notices = openList(30, "article", "把你的动态加入了小组");
        row(notices, 0).findViewById(R.id.item_rl).performClick();
        assertOpened(opened(notices), 1, "articleid", String.valueOf(article));
    }

    @Test
    public void aNewFanIsFollowedBackAndChattedWith() throws Exception {
        act(2, "POST", "core/v1/users/1/follow", "type", "follow");
        ParticularIntentActivity fans = openList(38, "fan", "弄堂阿明");
        View row = row(fans, 0);
        row.findViewById(R.id.tv_follow).performClick();
        // The follow-back is checked in the store's follow table first, then the row must swap to
        // the chat button.
        waitUntil("the follow", () -> store.linked(Store.USER_FOLLOWS, "user_id", 1L, "followed_id", 2L));
        waitUntil("the chat button", () -> row.findViewById(R.id.tv_followed).getVisibility() == View.VISIBLE);
        UserSession.setAgreed(true);
        app.onCreate(); // the IM SDK starts once the user agreed; the home then logs in
        // Logs user 1 into the IM kit with a generated signature so the chat button can open a
        // conversation.
        TUIKit.login("1", UserSigGenerator.INSTANCE.generate("1"), null);
        row(fans, 0).findViewById(R.id.tv_followed).performClick();
        // peekNextStartedActivity leaves the intent in place, so next below can still take it.
        waitUntil("the chat", () -> shadowOf(fans).peekNextStartedActivity() != null);
        assertEquals(ChatC2CActivity.class.getName(), next(fans).getComponent().getClassName());
    }

    @Test
    public void systemNoticesOpenThePost() throws Exception {
        long article = post(1, "违规的帖子");
        notice("system", "article_notice", "title", "帖子提醒", "content", "你的动态被推荐了", "article_id", article);
        ParticularIntentActivity system = openList(21, "system", "你的动态被推荐了");
        tap(row(system, 0), "违规的帖子"); // the post's title
        assertOpened(opened(system), 1, "articleid", String.valueOf(article));
    }

    @Test
    public void officialNoticesOpenTheirLinks() throws Exception {
        notice("official", "notice", "title", "新版本说明", "content", "新版本上线了", "jump_url", "https://app.example/news");
        ParticularIntentActivity official = openList(33, "official", "新版本上线了");
        row(official, 0).performClick();
        Intent browser = next(official);
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The URL is looked for anywhere in the extras' string form, because the extra's key is
        // not asserted.
        assertTrue(String.valueOf(browser.getExtras()), String.valueOf(browser.getExtras()).contains("https://app.example/news"));

        // With is_activity set, the same kind of notice routes to code 995 with its url instead of
        // starting the browser activity.
        notice("official", "notice", "title", "春日活动", "content", "春日活动开始", "jump_url", "https://app.example/spring",
                "is_activity", true);
        ParticularIntentActivity again = openList(33, "official", "春日活动开始");
        row(again, 0).performClick();
        assertOpened(opened(again), 995, "url", "https://app.example/spring");
    }

    @Test
    public void activityMessagesOpenTheActivity() throws Exception {
        // activity_info is stored as a nested row; its activity_url, not any jump_url, is what the
        // tap routes to.
        notice("activity", "activity_award", "title", "你获得了奖励", "activity_info",
                Store.row("activity_id", "7", "title", "城市寻宝", "activity_url", "https://app.example/hunt"));
        ParticularIntentActivity activity = openList(43, "activity", "你获得了奖励");
        row(activity, 0).performClick();
        assertOpened(opened(activity), 995, "url", "https://app.example/hunt");
    }

    @Test
    public void theGroupAssistantApprovesOneRequestAndRefusesAnother() throws Exception {
        // A third user is inserted directly so its request can be told apart from user 2's.
        long third = store.insert(Store.USERS, Store.row("phone", "13800000003", "username", "梧桐小李", "city_id", 1L));
        long group = group();
        act(2, "POST", "core/v1/maps/" + group + "/join");
        act(third, "POST", "core/v1/maps/" + group + "/join");
        ParticularIntentActivity assistant = openList(34, "map", "梧桐小李");
        // newest first: row 0 is the third user's request
        row(assistant, 0).findViewById(R.id.assistant_refuse).performClick();
        waitUntil("the refusal", () -> texts(assistant).contains(app.getString(R.string.assistant_refused)));
        // After the refusal, row 1 is still user 2's earlier request, which is the one approved.
        row(assistant, 1).findViewById(R.id.assistant_agree).performClick();
        waitUntil("the approval", () -> texts(assistant).contains(app.getString(R.string.assistant_agreed)));

        assertTrue(store.linked(Store.MAP_MEMBERS, "map_id", group, "user_id", 2L));
        assertFalse(store.linked(Store.MAP_MEMBERS, "map_id", group, "user_id", third));
        // Row 0, the refused request, no longer shows an agree button.
        assertFalse(row(assistant, 0).findViewById(R.id.assistant_agree).isShown());
        // The refused user still gets one map_join_result system message.
        assertEquals(1, store.count(Store.MESSAGES, "user_id", third, "module", "system", "msg_tag", "map_join_result"));

        // the one let in is told so, and the notice opens the group
        ParticularIntentActivity system = openList(2, 21, "system", "你已加入小组「老城小组」");
        row(system, 0).findViewById(R.id.sys_map_ll).performClick();
        WidgetEvent card = opened(system);
        // Code 26 with a serialized mapcard_vo whose map_id is the group id written as a quoted
        // string.
        assertEquals(26, card.getItemCode());
        assertTrue(card.getExtras().getString("mapcard_vo"), card.getExtras().getString("mapcard_vo").contains("\"map_id\":\"" + group + "\""));
    }
}
