/*
 * Exercises the fans and following lists that router code 42 opens for user 1. The data is seeded
 * with act calls, in which other users follow over the backend as their own apps would. One test
 * follows back a fan and opens a chat from each list. The other checks that a follow-back changes
 * only the tapped fan's row.
 */
package app.account.settings;

import static org.junit.Assert.assertTrue;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import org.junit.Test;

import stubs.server.Store;

public class FollowFansTest extends ProfileCase {

    @Test
    public void followBackAFanThenChatFromBothLists() throws Exception {
        // A third user whom user 1 follows but who doesn't follow back, so they appear only among
        // whom user 1 follows.
        long boat = store.insert(Store.USERS, Store.row("phone", "13800000003", "username", "江南小舟", "sex", "male"));
        act(2, "POST", "core/v1/users/1/follow", "type", "follow");
        act(1, "POST", "core/v1/users/" + boat + "/follow", "type", "follow");
        signIn(1);
        // Starts the IM and logs user 1 in, which the chat checks through assertChatOpens need.
        imLogin(1);
        ParticularIntentActivity lists = openCode(host(), 42, "id", "1", "name", "fans");
        waitUntil("my fan", () -> texts(lists).contains("弄堂阿明\n回关"));
        tap(lists, "回关");
        // Waits for the follow link in the store and for the row's button to turn from 回关 to 私信.
        waitUntil("the follow back", () -> store.linked(Store.USER_FOLLOWS, "user_id", 1L, "followed_id", 2L)
                && texts(lists).contains("弄堂阿明\n私信"));
        tap(lists, "私信");
        assertChatOpens(lists);

        // Tapping 关注 brings up whom user 1 follows, where the third user shows as 已关注. Tapping
        // that also opens a chat.
        tap(lists, "关注");
        waitUntil("whom I follow", () -> texts(lists).contains("江南小舟\n已关注"));
        tap(lists, "已关注");
        assertChatOpens(lists);
    }

    @Test
    public void followingBackOneFanLeavesAFanWhoseIdContainsItUnchanged() throws Exception {
        // Fan id 12 is set explicitly so its digits contain user 2's id. Following back user 2
        // must leave fan 12's 回关 button as it is.
        store.insert(Store.USERS, Store.row("id", 12L, "phone", "13800000012", "username", "河坊街阿婆", "sex", "female"));
        act(12, "POST", "core/v1/users/1/follow", "type", "follow");
        act(2, "POST", "core/v1/users/1/follow", "type", "follow");
        signIn(1);
        ParticularIntentActivity lists = openCode(host(), 42, "id", "1", "name", "fans");
        waitUntil("my fans", () -> texts(lists).contains("弄堂阿明\n回关") && texts(lists).contains("河坊街阿婆\n回关"));
        tap(lists, "回关");
        waitUntil("the follow back", () -> texts(lists).contains("弄堂阿明\n私信"));
        assertTrue(texts(lists), texts(lists).contains("河坊街阿婆\n回关"));
    }
}
