/*
 * Checks that user 1's three switches under 隐私设置 set comment, like and place permission to
 * private. Then user 2 views user 1's page through router code 20. User 2 sees the footprint lock
 * and the hidden-comments and hidden-likes texts instead of user 1's comment and liked article.
 */
package app.account.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import org.junit.Test;


import stubs.server.Store;

public class PrivacyTest extends ProfileCase {

    @Test
    public void theSwitchesHideMyCommentsLikesAndFootprintFromOthers() {
        // User 1 comments 看着就香 on an article by user 2 and likes it, giving the switches something
        // to hide.
        commentAndLike(1, post(2, "弄堂里的早点铺"), "看着就香");
        signIn(1);
        ParticularIntentActivity settings = openCode(host(), 9);
        tap(settings, "隐私设置");
        ParticularIntentActivity privacy = startNext(settings, ParticularIntentActivity.class);
        tapView(privacy.findViewById(R.id.comment_switch));
        tapView(privacy.findViewById(R.id.like_switch));
        tapView(privacy.findViewById(R.id.footprint_switch));
        // Polls user 1's row until all three permissions read private, because each switch tap
        // goes through the backend.
        waitUntil("all three private", () -> "private".equals(store.get(Store.USERS, 1).get("comment_permission"))
                && "private".equals(store.get(Store.USERS, 1).get("like_permission"))
                && "private".equals(store.get(Store.USERS, 1).get("place_permission")));

        // Signs in as user 2 to see user 1's page as someone else would.
        signIn(2);
        ParticularIntentActivity page = openCode(host(), 20, "id", "1");
        waitUntil("my page", () -> texts(page).contains("西湖边的猫"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_my_footprint_lock).getVisibility());
        tap(page, "评论");
        waitUntil("comments hidden", () -> texts(page).contains("TA设置了评论不可见"));
        tap(page, "点赞");
        waitUntil("likes hidden", () -> texts(page).contains("TA设置了点赞不可见"));
        // Neither the comment text nor the liked article's title may show anywhere on the page.
        assertFalse(texts(page).contains("看着就香"));
        assertFalse(texts(page).contains("弄堂里的早点铺"));
    }
}
