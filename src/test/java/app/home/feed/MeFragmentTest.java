/*
 * Checks the signed-in user's own profile page, opened through router code 62, against data seeded
 * by the ProfileCase helpers. The first test checks the header, the comment and like tabs, and
 * that each header button opens its router page. opened returns the code, followed by any named
 * arguments the call asks for. The second test checks that sharing still opens the share picture
 * page when the bio is null.
 */
package app.home.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import org.junit.Test;

import app.account.settings.ProfileCase;
import stubs.server.Store;

public class MeFragmentTest extends ProfileCase {

    @Test
    public void myProfileHeaderCountsTabsAndButtons() throws Exception {
        long place = store.insert(Store.PLACES, Store.row("map_id", 0L, "user_id", 1L, "place_name", "断桥",
                "latitude", "30.26", "longitude", "120.15"));
        // The id returned by post is reused to attach the post to the place, so the footprint page
        // has a place name to show at the end.
        store.update(Store.ARTICLES, post(1, "断桥残雪"), Store.row("place_id", place));
        long theirs = post(2, "弄堂里的早点铺");
        commentAndLike(1, theirs, "看着就香");
        // User 2 follows user 1 through the API, so the header shows a fan count of 1.
        act(2, "POST", "core/v1/users/1/follow", "type", "follow");
        signIn(1);
        ParticularIntentActivity me = openCode(host(), 62);
        waitUntil("the header and my posts", () -> texts(me).contains("西湖边的猫\n爱走路")
                && texts(me).contains("粉丝 1") && texts(me).contains("断桥残雪"));
        tap(me, "评论");
        waitUntil("my comments", () -> texts(me).contains("看着就香"));
        tap(me, "点赞");
        waitUntil("my likes", () -> texts(me).contains("弄堂里的早点铺"));

        tap(me, "编辑资料");
        assertEquals("8", opened(me));
        tapView(me.findViewById(R.id.toolbar_setting));
        assertEquals("9", opened(me));
        tap(me, "粉丝 1");
        // The fans page is checked by its code, then the name and id arguments asked for, here
        // "fans" and 1.
        assertEquals("42 fans 1", opened(me, "name", "id"));
        tap(me, "创建小组");
        assertEquals("27", opened(me));
        store.insert(Store.MAPS, Store.row("user_id", 1L, "title", "西湖小组", "permission_key", "public",
                "state", "normal", "created_at", store.now()));
        // A fresh profile page is opened after the insert, so its header lists the new group in
        // place of the create button.
        ParticularIntentActivity again = openCode(host(), 62);
        waitUntil("my groups", () -> texts(again).contains("西湖小组") && !texts(again).contains("创建小组"));
        tap(again, "西湖小组");
        assertEquals("26", opened(again));
        tapView(me.findViewById(R.id.toolbar_qr_code));
        assertEquals("19 share_personal", opened(me, "index"));
        tapView(me.findViewById(R.id.toolbar_share));
        tapDialog("生成分享图");
        assertEquals("19 share_personal", opened(me, "index"));

        tap(me, "足迹");
        // The footprint page opens asynchronously, so the test waits for a started intent before
        // starting it.
        waitUntil("the footprint", () -> org.robolectric.Shadows.shadowOf(me).peekNextStartedActivity() != null);
        ParticularIntentActivity footprint = startNext(me, ParticularIntentActivity.class);
        assertTrue(texts(footprint).contains("断桥"));
    }

    @Test
    public void myProfileWithoutABioIsSharedWithThePlaceholder() {
        // The null about column is the case under test; the share must still reach router code 19.
        store.update(Store.USERS, 1L, Store.row("about", null));
        signIn(1);
        ParticularIntentActivity me = openCode(host(), 62);
        waitUntil("the header", () -> texts(me).contains("西湖边的猫"));
        tapView(me.findViewById(R.id.toolbar_share));
        tapDialog("生成分享图");
        assertEquals("19 share_personal", opened(me, "index"));
    }
}
