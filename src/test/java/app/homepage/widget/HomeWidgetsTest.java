/*
 * Checks two home feed row holders in one test. The share row binds an empty FeedItem and shows
 * its fixed prompt. When its item view is clicked, it hands its listener a WidgetEvent with item
 * code 17. The seeing row binds a WidgetSeeing holding one SeeingVO, and it must show that item's
 * name and view count once the looper is idle.
 */
package app.homepage.widget;

import static org.junit.Assert.*;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.http.module.homepage.SeeingVO;
import com.elveria.sheshu.http.module.homepage.WidgetSeeing;
import com.elveria.sheshu.testing.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.main.core.function.home.model.FeedItem;

public class HomeWidgetsTest extends AppTestCase {

    @Test
    public void theLegacyHomeRowsShowTheirItemsAndOpenThePostEditor() {
        FragmentActivity home = host();
        FrameLayout feed = new FrameLayout(home);
        home.setContentView(feed);

        SharelifeWidgetHolder share = SharelifeWidgetHolder.Companion.create(feed);
        List<WidgetEvent> asked = new ArrayList<>();
        // Every event the row raises is collected, so asked.get(0) is the event from the first
        // click.
        share.setListener(asked::add);
        share.bind(0, new FeedItem());
        assertEquals("今日开始分享我的生活", share.getBinding().tvSharelife.getText().toString());
        share.itemView.performClick();
        assertEquals(17, asked.get(0).getItemCode());

        SeeingWidgetHolder seeing = SeeingWidgetHolder.Companion.create(feed);
        // Only the seeing row is added to the feed, because its texts are read from the activity
        // below. The share row is checked through its binding and a click instead.
        feed.addView(seeing.itemView);
        SeeingVO one = new SeeingVO();
        one.setName("西湖边的猫");
        one.setView_count(12);
        WidgetSeeing row = new WidgetSeeing();
        row.setItem(Arrays.asList(one));
        seeing.bind(0, row);
        idle();
        String shown = texts(home);
        assertTrue(shown, shown.contains("西湖边的猫") && shown.contains("12"));
    }
}
