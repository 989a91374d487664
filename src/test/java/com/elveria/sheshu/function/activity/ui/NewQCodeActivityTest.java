/*
 * Tests the code scanner by starting a fresh scanner activity for each code, feeding it text
 * through ScanFragment and reading the WidgetEvent of the page it routed to. scan() resets the
 * router clock, starts the activity, advances the main looper one second, scans, idles, then
 * unwraps the routed event. card() parses the map-card payload that several routes carry. One test
 * checks each share-code kind against its item code and extras; the other checks that unsupported
 * codes route nowhere and show a toast or the retry panel.
 */
package com.elveria.sheshu.function.activity.ui;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.http.module.map.MapCardVO;
import com.elveria.sheshu.testing.AppTestCase;
import com.uuzuche.lib_zxing.activity.ScanFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.common.ApiConfig;
import app.share.ShareTesting;
import app.util.JsonUtils;
import app.widget.event.JumpOtherPersonKt;

public class NewQCodeActivityTest extends AppTestCase {

    /**
     * Replaced on every scan, so assertions after a scan, such as isFinishing, concern the
     * activity of the latest scan.
     */
    private NewQCodeActivity scanner;

    /** Shows the camera a code; the router event of the page the scanner opened, or null. */
    private WidgetEvent scan(String content) {
        // Reset before each start, because one test scans several codes in a row with no time
        // passing between them.
        resetRouterClock();
        scanner = start(NewQCodeActivity.class, new Intent(app, NewQCodeActivity.class));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the scan frame is looked up after a second
        ScanFragment.scan(content);
        idle();
        // Both helpers read from the scanner's started intent; when the scanner started nothing,
        // the result is null, which the refusal test relies on.
        return ShareTesting.routed(ShareTesting.started(scanner));
    }

    private MapCardVO card(WidgetEvent event) {
        // Map-card routes carry their ids as JSON in the mapcard_vo extra, not as separate extras,
        // so they are read only after parsing.
        return JsonUtils.fromJson(event.getExtras().getString("mapcard_vo"), MapCardVO.class);
    }

    @Test
    public void aShareCardsCodeOpensWhatItNames() {
        // Set once before the first scan, so it holds for every scan in this test.
        JumpOtherPersonKt.setJumpOtherPerson(true);
        // Every share string embeds this base URL, so the codes match whatever the app is
        // configured to accept.
        String base = ApiConfig.getBaseUrl();

        // share_qcode1 takes four format arguments: map id 5, invite id 7, a name and the base
        // URL; both ids come back inside the card.
        WidgetEvent group = scan(app.getString(R.string.share_qcode1, "5", "7", "弄堂阿明", base));
        assertEquals(26, group.getItemCode());
        assertEquals("5", card(group).getMap_id());
        assertEquals("7", card(group).getInvite_id());
        // A routed scan finishes the scanner.
        assertTrue(scanner.isFinishing());
        // share_qcode2 has only a map id and the base, so the parsed card has no invite id.
        assertNull(card(scan(app.getString(R.string.share_qcode2, "5", base))).getInvite_id());

        WidgetEvent user = scan(app.getString(R.string.share_qcode4, "2", base));
        assertEquals(20, user.getItemCode());
        assertEquals("2", user.getExtras().getString("id"));

        WidgetEvent article = scan(app.getString(R.string.share_qcode5, "3", base));
        assertEquals(1, article.getItemCode());
        assertEquals("3", article.getExtras().getString("articleid"));

        // share_qcode3 takes the place id first, the base second and a third value; only the place
        // id is checked.
        WidgetEvent place = scan(app.getString(R.string.share_qcode3, "4", base, "5"));
        assertEquals(994, place.getItemCode());
        assertEquals("4", card(place).getPlace_id());

        // A plain page URL under the base's h5 path is routed as a web page with the URL passed
        // unchanged.
        WidgetEvent web = scan(base + "h5/activity/1");
        assertEquals(995, web.getItemCode());
        assertEquals(base + "h5/activity/1", web.getExtras().getString("url"));
    }

    @Test
    public void aCodeOfNothingTheAppOpensIsRefused() {
        // A link under the base URL of a kind with no route yields no event, only the toast.
        assertNull(scan(ApiConfig.getBaseUrl() + "share/topic/9"));
        assertEquals("暂不支持跳转", ShadowToast.getTextOfLatestToast());

        // A URL outside the base yields no event either, but shows the retry panel instead;
        // tapping tv_again_qcode hides it again.
        assertNull(scan("https://elsewhere.example/h5/activity/1"));
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.ll_again_qcode).getVisibility());
        scanner.findViewById(R.id.tv_again_qcode).performClick();
        assertEquals(View.GONE, scanner.findViewById(R.id.ll_again_qcode).getVisibility());
    }
}
