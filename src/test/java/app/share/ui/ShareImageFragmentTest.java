package app.share.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.testing.AppTestCase;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.common.ApiConfig;
import app.share.ShareTesting;

public class ShareImageFragmentTest extends AppTestCase {

    private ParticularIntentActivity screen;

    /** Opens the share picture page (19) as the share sheets do; the text of its QR code. */
    private String card(String kind, String vo, int qrId, Object... more) throws Exception {
        Object[] args = new Object[4 + more.length];
        args[0] = "index";
        args[1] = kind;
        args[2] = "vo";
        args[3] = vo;
        System.arraycopy(more, 0, args, 4, more.length);
        screen = openCode(host(), 19, args);
        assertTrue(page(screen) instanceof ShareImageFragment);
        return ShareTesting.qrText((ImageView) screen.findViewById(qrId));
    }

    @Test
    public void eachCardShowsWhatIsSharedWithACodeThatNamesIt() throws Exception {
        signIn(1);
        String base = ApiConfig.getBaseUrl();
        String map = "{\"map_id\":\"5\",\"title\":\"西湖小组\",\"author_user_info\":{\"username\":\"西湖边的猫\"}}";

        assertEquals(base + "share/map/5", card("share_map", map, R.id.qr_code));
        assertTrue(texts(screen).contains("西湖小组"));
        assertEquals(base + "share/map/5?invite_id=7&from=西湖边的猫",
                card("share_invitation", map, R.id.qr_code, "id", "7"));
        assertEquals(base + "share/place/4?map_id=5",
                card("share_addresss", "{\"place_id\":\"4\",\"map_id\":\"5\"}", R.id.qr_code, "name", "断桥"));
        assertTrue(texts(screen).contains("断桥"));
        assertEquals(base + "share/user/1", card("share_personal", "{}", R.id.qr_code));
        assertTrue(texts(screen).contains("西湖边的猫"));
        assertEquals(base + "share/article/3", card("share_dynamic",
                "{\"article_id\":\"3\",\"title\":\"断桥残雪\",\"content\":\"今天下雪了\"}", R.id.search_qrcode));
        assertTrue(texts(screen).contains("今天下雪了"));
        assertEquals(base + "h5/activity/1?invite_id=7", card("share_elveria",
                "{\"shareUrl\":\"" + base + "h5/activity/1\",\"activityId\":\"1\",\"title\":\"城市漫步\"}",
                R.id.search_qcode, "id", "7"));
    }

    @Test
    public void theCardIsSavedToThePicturesOrSentToWechat() throws Exception {
        signIn(1);
        ShadowEnvironment.addExternalDir("sdcard"); // the phone has its shared storage
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        card("share_personal", "{}", R.id.qr_code);
        RecyclerView targets = screen.findViewById(R.id.platform_list);

        Uri album = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        shadowOf(screen.getContentResolver()).registerOutputStream(Uri.parse(album + "/1"), picture);
        targets.getChildAt(0).performClick();
        idle();
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(app.getContentResolver()).getInsertStatements();
        assertEquals(1, saved.size());
        assertTrue(picture.size() > 0);
        assertEquals(album, saved.get(0).getUri());
        ContentValues values = saved.get(0).getContentValues();
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals("保存到相册", ShadowToast.getTextOfLatestToast());

        targets.getChildAt(1).performClick();
        idle();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        ShareTesting.installWechat(app);
        targets.getChildAt(2).performClick();
        idle();
        Intent toWechat = ShareTesting.started(screen).get(0);
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, toWechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
