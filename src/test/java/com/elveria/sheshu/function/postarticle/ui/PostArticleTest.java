package com.elveria.sheshu.function.postarticle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.map.SearchMapActivity;
import com.elveria.sheshu.ui.activity.ImageSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.home.feed.ArticleListFragment;
import app.map.MapCase;
import app.session.UserSession;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import app.widget.event.WidgetEventFactory;
import stubs.server.Store;

public class PostArticleTest extends MapCase {

    /** The device's picture library (MediaStore images): the rows a test inserts, newest first. */
    public static class Pictures extends ContentProvider {
        static final List<String> PATHS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            for (int i = PATHS.size() - 1; i >= 0; i--) cursor.addRow(new Object[]{i + 1, PATHS.get(i)});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            PATHS.add(values.getAsString(MediaStore.Images.Media.DATA));
            return ContentUris.withAppendedId(uri, PATHS.size());
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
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

    @Before
    public void device() throws Exception {
        Pictures.PATHS.clear();
        Robolectric.setupContentProvider(Pictures.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        for (String name : new String[]{"a", "b", "c"}) {
            File file = new File(app.getCacheDir(), name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    @After
    public void noFix() {
        AMapLocationClient.clearSimulatedFix();
    }

    /** Opens router code {@code code} from the screen, as the app's own taps do. */
    private void router(Activity from, int code) throws Exception {
        Field field = WidgetEventFactory.class.getDeclaredField("lastClickTime");
        field.setAccessible(true);
        field.setLong(null, -1L);
        new WidgetEventFactory.Builder(from).withItemCodeNumber(code).open();
    }

    private PostAritcleActivity editor() throws Exception {
        Activity from = host();
        router(from, 17);
        return startNext(from, PostAritcleActivity.class);
    }

    /** Taps "add picture" and picks the library's pictures at these positions (newest first). */
    private void pickPictures(PostAritcleActivity post, int... positions) {
        tapView(post.findViewById(R.id.iv_img));
        ImageSelectActivity picker = startNext(post, ImageSelectActivity.class);
        RecyclerView grid = picker.findViewById(R.id.core_b_image_select_grid);
        for (int p : positions) tapView(item(grid, p));
        tapView(((ViewGroup) picker.getTitleBar()).getChildAt(2));
    }

    /** The place picker the location button opens, the device being at the West Lake. */
    private SearchMapActivity placePicker(PostAritcleActivity post) {
        AMapLocationClient.setSimulatedFix(30.2590, 120.1500, "浙江省", "杭州市", "西湖区");
        tapView(post.findViewById(R.id.iv_location));
        return startNext(post, SearchMapActivity.class);
    }

    private long spot(String name, double lat, double lon) {
        return store.insert(Store.PLACES, Store.row("place_name", name, "full_place_name", "杭州市" + name,
                "city", "杭州市", "latitude", String.valueOf(lat), "longitude", String.valueOf(lon), "created_at", store.now()));
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps "发布" and waits for the new article; returns its row. */
    private Map<String, Object> publish(PostAritcleActivity post) {
        int before = store.all(Store.ARTICLES).size();
        tapView(post.findViewById(R.id.bar_post));
        waitUntil("the article", () -> store.all(Store.ARTICLES).size() > before);
        waitUntil("the editor closed", post::isFinishing);
        List<Map<String, Object>> all = store.all(Store.ARTICLES);
        return all.get(all.size() - 1);
    }

    @Test
    public void anArticleIsPostedWithPicturesTitleContentAndPlaceAndShowsInTheFeed() throws Exception {
        signIn(1);
        long lake = spot("西湖", 30.2540, 120.1450);
        PostAritcleActivity post = editor();
        pickPictures(post, 0, 1);
        type(post, R.id.et_title_second, "断桥");
        type(post, R.id.et_content, "雪后的断桥");
        SearchMapActivity places = placePicker(post);
        type(places, R.id.et_search_map, "西湖");
        RecyclerView list = places.findViewById(R.id.rv_search_map);
        waitUntil("the found place", () -> list.getAdapter().getItemCount() == 1);
        tapView(item(list, 0));
        tapView(((ViewGroup) places.getTitleBar()).getChildAt(2));
        assertEquals("西湖", text(post, R.id.tv_address));

        Map<String, Object> article = publish(post);
        assertEquals("断桥", article.get("title"));
        assertEquals("雪后的断桥", article.get("content"));
        assertEquals(lake, Store.longOf(article.get("place_id")));
        List<?> images = (List<?>) article.get("img_info");
        assertEquals(2, images.size());
        assertEquals(2, server.requests("POST", "oss").size());
        for (Object image : images) {
            String url = String.valueOf(((Map<?, ?>) image).get("url"));
            try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, served.code());
            }
        }
        assertNull(UserSession.getDynamicCache());

        ParticularIntentActivity feed = start(ParticularIntentActivity.class, new Intent(app, ParticularIntentActivity.class)
                .putExtra(ParticularIntentActivity.EXTRA_CLASS, ArticleListFragment.class.getName()));
        waitUntil("the feed", () -> texts(feed).contains("雪后的断桥"));
    }

    @Test
    public void thePlacePagesPunchClockPostsThere() {
        signIn(1);
        long bridge = place(group(1, false), "断桥", 30.2590, 120.1500);
        ParticularIntentActivity page = openCode(host(), 994, "mapcard_vo", "{\"place_id\":\"" + bridge + "\"}");
        waitUntil("the place", () -> texts(page).contains("杭州市断桥"));
        tap(page.findViewById(R.id.ll_punch_clock), "打卡");
        PostAritcleActivity post = startNext(page, PostAritcleActivity.class);
        assertEquals("断桥", text(post, R.id.tv_address));
        tapView(post.findViewById(R.id.iv_location));
        assertEquals("当前不可修改", toast());

        pickPictures(post, 2);
        type(post, R.id.et_content, "断桥打卡");
        assertEquals(bridge, Store.longOf(publish(post).get("place_id")));
        ParticularIntentActivity again = openCode(host(), 994, "mapcard_vo", "{\"place_id\":\"" + bridge + "\"}");
        waitUntil("the new post", () -> texts(again).contains("断桥打卡"));
    }
}
