/*
 * Robolectric tests of the profile completion page, code 18, shown to user 2. OnePicture answers
 * image queries with a single row, so the avatar picker has exactly one picture. pickPicture
 * writes that file, registers the provider and grants image access before tapping the avatar. The
 * first test checks that a submitted name, sex and avatar land in the store, and that the uploaded
 * avatar serves the same bytes. The others check that skipping goes home and changes nothing, and
 * that the form rejects a missing name, a missing sex and a short invite code.
 */
package app.user.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.testing.LoginTestCase;
import com.elveria.sheshu.ui.activity.ImageSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import stubs.server.Store;

public class ImproveInfoTest extends LoginTestCase {

    /** The device's picture library: one picture. */
    public static class OnePicture extends ContentProvider {
        /**
         * Static, so pickPicture can set the file path before Robolectric creates the provider.
         * Every query returns this path.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any query returns the same one row, whatever its selection or order: id 1 and the
            // path in the DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{1, path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes do nothing: insert gives no URI, and delete and update touch no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ParticularIntentActivity profilePage(long userId) {
        signIn(userId);
        ParticularIntentActivity page = openCode(host(), 18);
        // Code 18 must host ImproveInfoFragment, or the taps below would land on another page's
        // views.
        assertTrue(page(page) instanceof ImproveInfoFragment);
        return page;
    }

    /** Picks the device's one picture in the image picker the avatar opens. */
    private void pickPicture(ParticularIntentActivity page) throws Exception {
        File picture = new File(app.getCacheDir(), "me.png");
        // A few bytes are enough, because the test only compares what the server later serves
        // against this file.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        OnePicture.path = picture.getPath();
        // Registered under the media authority, so MediaStore queries reach OnePicture.
        Robolectric.setupContentProvider(OnePicture.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        tap(page, R.id.avatar_image);
        ImageSelectActivity picker = next(ImageSelectActivity.class);
        RecyclerView grid = picker.findViewById(R.id.core_b_image_select_grid);
        // The grid is measured and laid out at phone size so its first view holder exists. Without
        // a layout pass, findViewHolderForAdapterPosition returns null. After the item is picked,
        // the title bar's third child confirms the choice.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((ViewGroup) picker.getTitleBar()).getChildAt(2).performClick();
        idle();
    }

    @Test
    public void theProfileIsCompletedWithNameSexAndAvatar() throws Exception {
        ParticularIntentActivity page = profilePage(2);
        // The page's DELETE core/v1/messages/read must be answered before the picture is picked.
        // The picked avatar is then uploaded through POST oss.
        answered("DELETE", "core/v1/messages/read");
        pickPicture(page);
        answered("POST", "oss");

        type(page, R.id.username_input, "阿明新名");
        tap(page, R.id.female_layout);
        tap(page, R.id.submit_button);
        next(HomeJalroBexActivity.class);

        Map<String, Object> user = store.get(Store.USERS, 2L);
        assertEquals("阿明新名", user.get("username"));
        assertEquals("female", user.get("sex"));
        String avatar = String.valueOf(user.get("avatar_url"));
        // The avatar URL is fetched over HTTP, and the body must equal the file written in
        // pickPicture byte for byte.
        okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(avatar).build()).execute();
        assertArrayEquals(Files.readAllBytes(new File(OnePicture.path).toPath()), served.body().bytes());
    }

    @Test
    public void skippingGoesHomeAndLeavesTheProfile() {
        ParticularIntentActivity page = profilePage(2);
        tap(page, R.id.skip_button);
        next(HomeJalroBexActivity.class);
        assertTrue(page.isFinishing());
        assertEquals("弄堂阿明", store.get(Store.USERS, 2L).get("username"));
    }

    @Test
    public void theProfileFormChecksWhatIsTyped() {
        ParticularIntentActivity page = profilePage(2);
        // The checks run in order: name, then sex, then invite code length. Each step fills one
        // field and exposes the next message.
        tap(page, R.id.submit_button);
        assertEquals("请输入用户名", lastToast());

        type(page, R.id.username_input, "阿明新名");
        tap(page, R.id.submit_button);
        assertEquals(page.getString(R.string.plz_put_gender), lastToast());

        tap(page, R.id.male_layout);
        type(page, R.id.invite_code_input, "ABCDE");
        tap(page, R.id.submit_button);
        // A five-character code fails on the page without sending DELETE core/v1/users/2.
        assertEquals(page.getString(R.string.code_error1), lastToast());
        assertTrue(server.requests("DELETE", "core/v1/users/2").isEmpty());

        // At six characters the request is sent. The error that comes back shows
        // invite_code_error, keeps the page open and leaves the name unchanged.
        type(page, R.id.invite_code_input, "ABCDEF");
        tap(page, R.id.submit_button);
        answered("DELETE", "core/v1/users/2");
        waitUntil("the invite code error", () -> page.findViewById(R.id.invite_code_error).getVisibility() == View.VISIBLE);
        assertFalse(page.isFinishing());
        assertEquals("弄堂阿明", store.get(Store.USERS, 2L).get("username"));
    }
}
