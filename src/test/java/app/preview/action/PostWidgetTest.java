/*
 * Covers the guide pages. On first launch, the splash finishes and starts the router activity
 * showing PostWidget. The start button stays invisible until the pager reaches its third page, and
 * tapping it opens login and finishes the guide. With a session, skipping the guide at code 25
 * opens the home activity instead.
 */
package app.preview.action;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.function.login.ui.LoginActivity;
import com.elveria.sheshu.testing.AppTestCase;
import com.elveria.sheshu.ui.activity.SplashActivity;

import org.junit.Test;

public class PostWidgetTest extends AppTestCase {

    @Test
    public void theFirstLaunchGuideIsSwipedThroughToTheLogin() {
        SplashActivity splash = start(SplashActivity.class, new Intent(app, SplashActivity.class));
        // The splash finishing is taken as the sign that it has asked for the next activity, which
        // startNext then launches.
        waitUntil("the guide", splash::isFinishing);
        ParticularIntentActivity guide = startNext(splash, ParticularIntentActivity.class);
        assertTrue(page(guide) instanceof PostWidget);
        assertTrue(texts(guide).contains("发现身边的小组"));
        View start = guide.findViewById(R.id.guide_start);
        // The button is hidden with INVISIBLE, not GONE, on the first page.
        assertEquals(View.INVISIBLE, start.getVisibility());

        ((ViewPager2) guide.findViewById(R.id.guide_pager)).setCurrentItem(2, false);
        // Lets the page change settle before the texts and the start button are read.
        idle();
        assertTrue(texts(guide).contains("和朋友一起探索"));
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void skippingTheGuideWithASessionGoesHome() {
        // With a signed-in session, the skip button goes to home rather than to login.
        signIn(1);
        ParticularIntentActivity guide = openCode(host(), 25);
        guide.findViewById(R.id.guide_skip).performClick();
        assertEquals(HomeJalroBexActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
