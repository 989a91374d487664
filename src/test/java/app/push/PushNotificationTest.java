/*
 * Checks JPush. After the user agrees and the app restarts, opening home while signed in stores
 * this install's registration id on user 1's row and sets the alias to the user id. tap plays a
 * tapped notification through PushDelivery and returns the router event of any activity the
 * application started. In the shown cases, comment and like extras route to code 1 with the
 * article id, and a system notification titled with a leading # opens that topic. A plain system
 * title, extras that are not JSON and a chat type start nothing.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.testing.AppTestCase;

import org.junit.Test;

import java.lang.reflect.Field;

import app.session.UserSession;
import app.widget.event.WidgetEventFactory;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.PushDelivery;
import stubs.server.Store;

/** Push: the home registers this install; a notification the user taps opens what it is about. */
public class PushNotificationTest extends AppTestCase {

    /** The push service plays a tapped notification; returns the router event it opened, or null. */
    private WidgetEvent tap(String title, String extras) throws ReflectiveOperationException {
        resetRouterClock();
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = title;
        message.notificationExtras = extras;
        // The notification is opened with the application context, so the started intent is read
        // from the application's shadow rather than an activity's.
        PushDelivery.openNotification(app, message);
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getParcelableExtra(ParticularIntentActivity.EXTRA_EVENT);
    }

    @Test
    public void theHomeRegistersTheAliasAndTheRegistrationId() {
        UserSession.setAgreed(true);
        app.onCreate(); // JPush registers this install once the user agreed
        signIn(1);
        start(HomeJalroBexActivity.class, new Intent(app, HomeJalroBexActivity.class));
        String id = JPushInterface.getRegistrationID(app);
        // Waits because the id reaches the server asynchronously; the id read from JPush must
        // equal the stored push_registration_id.
        waitUntil("the registration", () -> id.equals(store.get(Store.USERS, 1).get("push_registration_id")));
        assertEquals("1", JPushInterface.getAlias(app));
    }

    @Test
    public void aTappedNotificationOpensThePostOrTheTopic() throws Exception {
        WidgetEvent comment = tap("弄堂阿明评论了你", "{\"type\":\"comment\",\"to\":{\"article_id\":\"5\"}}");
        assertEquals(1, comment.getItemCode());
        assertEquals("5", comment.getExtras().getString("articleid"));

        WidgetEvent like = tap("弄堂阿明赞了你", "{\"type\":\"like\",\"to\":{\"article_id\":\"6\"}}");
        assertEquals("6", like.getExtras().getString("articleid"));

        // The topic name is the title without its leading #.
        WidgetEvent topic = tap("#城市漫步", "{\"type\":\"system\"}");
        assertEquals(4, topic.getItemCode());
        assertEquals("城市漫步", topic.getExtras().getString("name"));
    }

    @Test
    public void otherNotificationsOpenNothing() throws Exception {
        assertNull(tap("系统维护通知", "{\"type\":\"system\"}"));
        // Extras that are not JSON open nothing rather than breaking the tap.
        assertNull(tap("弄堂阿明评论了你", "not json"));
        assertNull(tap("新消息", "{\"type\":\"chat\"}"));
    }
}
