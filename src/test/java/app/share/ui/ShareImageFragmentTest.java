/*
 * Robolectric tests for the share picture page and the share sheet. The card helper opens page 19
 * with an index naming the share kind and a vo JSON string. It checks that the page is
 * ShareImageFragment and reads back the text held in its QR code, so each assertion compares the
 * link a card carries. The second test uses the page's platform list to save the card into the
 * media store and to send it to a chat app. The third goes through ShareManager's dialog and
 * checks what the server records and which callbacks fire.
 */
package app.share.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import android.widget.ImageView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.http.module.share.ShareVO;
import com.elveria.sheshu.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.ApiConfig;
import app.share.ShareTesting;
import app.share.provider.ShareItemProvider;
import app.share.provider.ShareManager;
import app.share.provider.ShareType;
import stubs.server.Store;

public class ShareImageFragmentTest extends AppTestCase {

    private ParticularIntentActivity screen;

    /** Opens the share picture page (19) as the share sheets do; the text of its QR code. */
    private String card(String kind, String vo, int qrId, Object... more) throws Exception {
        // Extras go in as key, value pairs. For example, card("share_invitation", map, qr, "id",
        // "7") yields index, share_invitation, vo, map, id, 7.
        List<Object> args = new ArrayList<>(List.of("index", kind, "vo", vo));
        args.addAll(List.of(more));
        // The opened activity is kept in screen so the test can still read its texts after the
        // helper returns.
        screen = openCode(host(), 19, args.toArray());
        assertTrue(page(screen) instanceof ShareImageFragment);
        // The QR view id is passed in because some kinds lay their code out in different views.
        return ShareTesting.qrText((ImageView) screen.findViewById(qrId));
    }

    @Test
    public void eachCardShowsWhatIsSharedWithACodeThatNamesIt() throws Exception {
        signIn(1);
        String base = ApiConfig.getBaseUrl();
        String map = "{\"map_id\":\"5\",\"title\":\"西湖小组\",\"author_user_info\":{\"username\":\"西湖边的猫\"}}";
        // A group card links to share/map/ plus the map_id from the vo, here 5, with no query.
        assertEquals(base + "share/map/5", card("share_map", map, R.id.qr_code));
        assertTrue(texts(screen).contains("西湖小组"));
        // With an id extra the same map becomes an invitation: invite_id carries the extra 7, and
        // from carries author_user_info.username.
        assertEquals(base + "share/map/5?invite_id=7&from=西湖边的猫", card("share_invitation", map, R.id.qr_code, "id", "7"));
        // A place card uses place_id 4 for the path and map_id 5 as a query. It shows the name
        // extra, which the vo does not contain.
        assertEquals(base + "share/place/4?map_id=5",
                card("share_addresss", "{\"place_id\":\"4\",\"map_id\":\"5\"}", R.id.qr_code, "name", "断桥"));
        assertTrue(texts(screen).contains("断桥"));
        // With an empty vo the personal card still links to the signed-in user, id 1, and shows
        // that user's name.
        assertEquals(base + "share/user/1", card("share_personal", "{}", R.id.qr_code));
        assertTrue(texts(screen).contains("西湖边的猫"));
        assertEquals(base + "share/article/3", card("share_dynamic",
                "{\"article_id\":\"3\",\"title\":\"断桥残雪\",\"content\":\"今天下雪了\"}", R.id.search_qrcode));
        assertTrue(texts(screen).contains("今天下雪了"));
        // The activity card keeps the shareUrl from the vo and only appends invite_id from the id
        // extra.
        assertEquals(base + "h5/activity/1?invite_id=7", card("share_elveria",
                "{\"shareUrl\":\"" + base + "h5/activity/1\",\"activityId\":\"1\"}", R.id.search_qcode, "id", "7"));
    }

    @Test
    public void theCardIsSavedToThePicturesOrSentToWechat() throws Exception {
        signIn(1);
        ShadowEnvironment.addExternalDir("sdcard"); // the phone's shared storage
        // Storage access is granted up front, so picking the save target is not held back by a
        // permission request.
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        card("share_personal", "{}", R.id.qr_code);
        ViewGroup targets = screen.findViewById(R.id.platform_list);
        Uri album = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // Bytes written for the row album/1 land in picture, which is how the saved card is
        // checked below.
        shadowOf(screen.getContentResolver()).registerOutputStream(Uri.parse(album + "/1"), picture);

        ShareTesting.pick(targets, "保存到相册");
        // The save inserts into the external images collection. A non-empty stream shows the
        // card's pixels were written, not just a row.
        assertEquals(album, shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        assertTrue(picture.size() > 0);
        assertEquals("保存到相册", ShadowToast.getTextOfLatestToast());

        // Before the chat app is installed, picking it only shows a toast. installWechat then lets
        // the later pick reach the send.
        ShareTesting.pick(targets, "微信");
        idle();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        ShareTesting.installWechat(app);
        ShareTesting.pick(targets, "朋友圈");
        idle();
        Intent toWechat = ShareTesting.started(screen).get(0);
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        assertEquals(1, toWechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1)); // Moments
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShareSheetSendsTheLinkAndTellsTheServer() throws Exception {
        signIn(1);
        ShareTesting.installWechat(app);
        // The article row starts at share_count 0, so the increment after one share can be
        // checked.
        long id = store.insert(Store.ARTICLES, Store.row("title", "断桥残雪", "user_id", 1L, "share_count", 0L));
        ShareVO vo = new ShareVO().setTitle("断桥残雪").setShareUrl(ApiConfig.getBaseUrl() + "share/article/" + id);
        vo.article_id = String.valueOf(id);
        List<String> heard = new ArrayList<>();
        // Each callback appends a word, so the order of calls across both shares can be asserted
        // at the end. onStart is not recorded.
        ShareManager.ShareCallback callback = new ShareManager.ShareCallback() {
            public void onStart() {}
            public void onShare() { heard.add("picture"); }
            public void onComplete() { heard.add("sent"); }
            public void onError() { heard.add("failed"); }
            public void onCancel() { heard.add("cancelled"); }
        };
        FragmentActivity feed = host();
        ShareManager.getInstance().share(feed, vo, ShareType.article, new ShareItemProvider(feed).getShareItems(), callback);
        idle();
        ShareTesting.pick(ShadowDialog.getLatestDialog().findViewById(R.id.core_b_share_list), "微信");
        // The server write happens after the pick, so the test waits for the shares row instead of
        // asserting at once.
        waitUntil("the share told", () -> store.count("shares") == 1);
        Map<String, Object> told = store.all("shares").get(0);
        // The recorded share names the kind, the article id and share_method 1. The article's
        // count moves from 0 to 1.
        assertEquals(List.of("article", id, 1L), List.of(told.get("kind"), told.get("target_id"), told.get("share_method")));
        assertEquals(1L, Store.longOf(store.get(Store.ARTICLES, id).get("share_count")));
        assertEquals(0, ShareTesting.started(feed).get(0).getIntExtra("_wxapi_sendmessagetowx_req_scene", -1)); // a chat

        ShareManager.getInstance().share(feed, vo, ShareType.article, new ShareItemProvider(feed).getShareItems(), callback);
        idle();
        // The second sheet builds a share picture instead of sending, which is what fires onShare.
        ShareTesting.pick(ShadowDialog.getLatestDialog().findViewById(R.id.core_b_share_list), "生成分享图");
        // Exactly one sent and one picture are heard: the send completes once, and neither share
        // reports failure or cancel.
        assertEquals(List.of("sent", "picture"), heard);
    }
}
