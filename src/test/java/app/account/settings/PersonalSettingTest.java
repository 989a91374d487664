/*
 * Drives the account settings screen that router code 9 opens for user 1. It covers WeChat binding
 * and unbinding through an authorised share account, the watermark switch and log-out. It also
 * covers the block list and the about, customer-service and feedback pages. Each step checks its
 * effect in user 1's row or in link tables of the stub store, and in visible texts, toasts or the
 * next started activity.
 */
package app.account.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.login.ui.LoginActivity;
import com.elveria.sheshu.ui.activity.AboutActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import java.util.Map;

import app.session.UserSession;
import app.share.ShareTesting;
import stubs.server.Store;

public class PersonalSettingTest extends ProfileCase {

    /**
     * Reads user 1's row afresh on each call, so waitUntil conditions see the backend's updates.
     */
    private Map<String, Object> me() {
        return store.get(Store.USERS, 1);
    }

    @Test
    public void wechatBindUnbindWatermarkAndLogOut() throws Exception {
        signIn(1);
        ParticularIntentActivity settings = openCode(host(), 9);
        // The phone number shows masked as 138****0001.
        assertTrue(texts(settings).contains("138****0001"));

        // With WeChat installed and an account authorised, 去绑定 stores openid wx-cat as wechat_id
        // and shows the account name.
        ShareTesting.installWechat(app);
        UMShareAPI.setAuthorizedAccount(SHARE_MEDIA.WEIXIN, Map.of("openid", "wx-cat", "name", "猫的微信"));
        tap(settings, "去绑定");
        waitUntil("the binding", () -> "wx-cat".equals(me().get("wechat_id")) && texts(settings).contains("猫的微信"));
        tap(settings, "解除绑定");
        tapDialog("确定");
        // Unbinding needs the dialog's 确定. It then sets wechat_id to null and brings back 去绑定.
        waitUntil("the unbinding", () -> me().get("wechat_id") == null && texts(settings).contains("去绑定"));

        tapView(settings.findViewById(R.id.watermark_switch));
        // The switch turns is_open_watermark on in user 1's row.
        waitUntil("the watermark on", () -> Store.truthy(me().get("is_open_watermark")));

        // The cookie id is saved before log-out so the store can be asked afterwards whether that
        // session still maps to a user.
        String session = UserSession.getCookieId();
        tap(settings, "退出登录");
        tapDialog("确定");
        waitUntil("the session ended", () -> store.sessionUserId(session) == null && UserSession.getUserId() == null);
        // Log-out ends with the login screen started from settings.
        startNext(settings, LoginActivity.class);
    }

    @Test
    public void blockFromRecentUsersThenLiftTheBlock() throws Exception {
        // User 2 follows user 1 first, and the recent users list then shows user 2's name.
        act(2, "POST", "core/v1/users/1/follow", "type", "follow");
        signIn(1);
        ParticularIntentActivity settings = openCode(host(), 9);
        tap(settings, "黑名单");
        ParticularIntentActivity blocked = startNext(settings, ParticularIntentActivity.class);
        // The block list starts empty, showing 暂无数据.
        waitUntil("the empty list", () -> texts(blocked).contains("暂无数据"));
        tap(blocked, "从最近联系的人中添加");
        ParticularIntentActivity recent = startNext(blocked, ParticularIntentActivity.class);
        waitUntil("the recent users", () -> texts(recent).contains("弄堂阿明"));
        tap(recent, "弄堂阿明");
        // Tapping a recent user blocks them at once, and the block list that is still open picks
        // up the new entry.
        waitUntil("the block", () -> store.linked(Store.BLOCKS, "user_id", 1L, "blocked_id", 2L));
        waitUntil("the blocked list", () -> texts(blocked).contains("弄堂阿明"));

        // The row's R.id.block view opens a dialog whose 取消屏蔽 lifts the block and shows 已取消屏蔽.
        tapView(blocked.findViewById(R.id.block));
        tapDialog("取消屏蔽");
        waitUntil("the block lifted", () -> "已取消屏蔽".equals(toast()));
        assertFalse(store.linked(Store.BLOCKS, "user_id", 1L, "blocked_id", 2L));
    }

    @Test
    public void liftingTheOnlyBlockEmptiesTheBlockedList() throws Exception {
        // The block is seeded directly in the store, so the list opens with it as its only entry.
        store.link(Store.BLOCKS, "user_id", 1L, "blocked_id", 2L);
        signIn(1);
        ParticularIntentActivity settings = openCode(host(), 9);
        tap(settings, "黑名单");
        ParticularIntentActivity blocked = startNext(settings, ParticularIntentActivity.class);
        waitUntil("the blocked list", () -> texts(blocked).contains("弄堂阿明"));

        tapView(blocked.findViewById(R.id.block));
        tapDialog("取消屏蔽");
        // Once the last block is lifted, the list falls back to its empty text.
        waitUntil("the empty list", () -> texts(blocked).contains("暂无数据"));
        assertFalse(texts(blocked), texts(blocked).contains("弄堂阿明"));
    }

    @Test
    public void aboutCustomerServiceAndFeedbackOpen() {
        signIn(1);
        ParticularIntentActivity settings = openCode(host(), 9);
        // Three entries are checked in turn: about, then customer service with its article list
        // whose last link leads to feedback, then feedback itself.
        tap(settings, "关于我们");
        AboutActivity about = startNext(settings, AboutActivity.class);
        assertTrue(texts(about).contains("隐私政策"));
        tap(settings, "联系客服");
        ParticularIntentActivity service = startNext(settings, ParticularIntentActivity.class);
        assertTrue(page(service) instanceof ArticleListWidget);
        tap(service, "如何注销账号？");
        tap(service, "还有问题？给我们留言");
        assertTrue(page(startNext(service, ParticularIntentActivity.class)) instanceof FeedbackFragment);
        tap(settings, "意见反馈");
        assertTrue(page(startNext(settings, ParticularIntentActivity.class)) instanceof FeedbackFragment);
    }
}
