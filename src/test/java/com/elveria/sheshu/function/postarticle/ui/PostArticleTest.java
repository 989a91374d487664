/*
 * Drives the article editor through publishing against the server stub and store. The steps are
 * picking pictures, typing a title and content, and choosing a place, topics, a group and a
 * community; each test then checks the stored article row. A content provider registered under the
 * media authority serves the picture library. The before hook fills it with three small PNGs and
 * grants the picture and location permissions, and the after hook removes the simulated location
 * fix. editor() opens the editor through router code 17 and keeps its ActivityController in a
 * field, so tests can pause or destroy it. publish() waits for the article table to grow.
 */
package com.elveria.sheshu.function.postarticle.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.map.SearchMapActivity;
import com.elveria.sheshu.http.module.map.MapPutVo;
import com.elveria.sheshu.ui.activity.ImageSelectActivity;

import cc.shinichi.library.view.ImagePreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.home.feed.ArticleListFragment;
import app.map.MapCase;
import app.map.card2.CartFragment;
import app.session.UserSession;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import app.widget.event.WidgetEventFactory;
import stubs.server.Store;

public class PostArticleTest extends MapCase {

    /** The device's picture library (MediaStore images): the rows a test inserts, newest first. */
    public static class Pictures extends ContentProvider {
        /**
         * The list is static, so it is shared across tests and cleared in the before hook. A row's
         * id is its 1-based insertion position.
         */
        static final List<String> PATHS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            // Rows go out in reverse insertion order with id i + 1. Picker position 0 is therefore
            // the last file inserted: after inserting 8.png, 9.png and 10.png, position 0 is
            // 10.png (PATHS.get(2)) and position 2 is 8.png (PATHS.get(0)).
            for (int i = PATHS.size() - 1; i >= 0; i--) cursor.addRow(new Object[]{i + 1, PATHS.get(i)});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            PATHS.add(values.getAsString(MediaStore.Images.Media.DATA));
            // The returned URI ends in the new list size, which is the same id the query gives
            // that row.
            return ContentUris.withAppendedId(uri, PATHS.size());
        }

        @Override
        public String getType(Uri uri) {
            // Every row reports a PNG type, matching the files the before hook writes.
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void device() throws Exception {
        // Cleared before registering, so paths left by an earlier test cannot shift the picker
        // positions.
        Pictures.PATHS.clear();
        // Registers the provider under the "media" authority, so resolver calls on MediaStore
        // image URIs reach it.
        Robolectric.setupContentProvider(Pictures.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Writes 8x8, 9x9 and 10x10 PNGs to the cache dir and inserts each one. The widths tests
        // expect later, such as 10 - i, come from these sizes.
        for (int size = 8; size < 11; size++) {
            File file = new File(app.getCacheDir(), size + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    @After
    public void noFix() {
        // Removes the fix placePicker sets, so the next test starts without a simulated location.
        AMapLocationClient.clearSimulatedFix();
    }

    /** The editor as router code 17 opens it. */
    private PostAritcleActivity editor() throws Exception {
        Activity from = host();
        // Called before each router open in this class. Tests that route again from a page call it
        // again first.
        resetRouterClock();
        // The shadow only records the intent the router sends. The editor is therefore built from
        // that intent by hand, after its target class has been checked.
        new WidgetEventFactory.Builder(from).withItemCodeNumber(17).open();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(PostAritcleActivity.class.getName(), next.getComponent().getClassName());
        // Kept in the field so tests can pause, stop or destroy the editor they got.
        editing = Robolectric.buildActivity(PostAritcleActivity.class, next).setup();
        idle();
        return editing.get();
    }

    /**
     * Holds the controller of the editor most recently opened by editor(). Each call replaces it.
     */
    private ActivityController<PostAritcleActivity> editing;

    /** Taps a view of the editor that opens a router page; returns the page's host. */
    private ParticularIntentActivity routed(Activity from, int id) throws Exception {
        resetRouterClock();
        tapView(from.findViewById(id));
        return startNext(from, ParticularIntentActivity.class);
    }

    /** Taps the right title ("完成", "确定") of the screen. */
    private void done(AppActivity<?> screen) {
        // The right title is taken as child 2 of the title bar's view group, so this depends on
        // the bar keeping that child order.
        tapView(((ViewGroup) screen.getTitleBar()).getChildAt(2));
    }

    /** Taps "add picture" and picks the library's pictures at these positions (newest first). */
    private void pickPictures(PostAritcleActivity post, int... positions) {
        tapView(post.findViewById(R.id.iv_img));
        choose(post, positions);
    }

    /** Picks the pictures at these positions in the picker the editor opened. */
    private void choose(PostAritcleActivity post, int... positions) {
        ImageSelectActivity picker = startNext(post, ImageSelectActivity.class);
        RecyclerView grid = picker.findViewById(R.id.core_b_image_select_grid);
        // Positions index a grid that the provider fills newest first, so position 0 is the
        // 10-pixel picture.
        for (int p : positions) tapView(item(grid, p));
        done(picker);
    }

    /** The place picker the location button opens, the device being at the West Lake. */
    private SearchMapActivity placePicker(PostAritcleActivity post) {
        // The fix is set before the tap, so the picker's own position comes from it: this
        // province, city and district.
        AMapLocationClient.setSimulatedFix(30.2590, 120.1500, "浙江省", "杭州市", "西湖区");
        tapView(post.findViewById(R.id.iv_location));
        return startNext(post, SearchMapActivity.class);
    }

    private long spot(String name, double lat, double lon) {
        // The full name is the city followed by the name, for example 杭州市西湖. The place page test
        // looks for that form. Returns the new row's id.
        return store.insert(Store.PLACES, Store.row("place_name", name, "full_place_name", "杭州市" + name,
                "city", "杭州市", "latitude", String.valueOf(lat), "longitude", String.valueOf(lon), "created_at", store.now()));
    }

    private void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps "发布" and waits for the new article; returns its row. */
    private Map<String, Object> publish(PostAritcleActivity post) {
        // The count is taken first, so the wait ends on a new row rather than an existing one. The
        // new row is taken as the last in the table.
        int before = store.all(Store.ARTICLES).size();
        tapView(post.findViewById(R.id.bar_post));
        waitUntil("the article", () -> store.all(Store.ARTICLES).size() > before);
        // A successful post also finishes the editor, and the wait covers that before the row is
        // returned.
        waitUntil("the editor closed", post::isFinishing);
        List<Map<String, Object>> all = store.all(Store.ARTICLES);
        return all.get(all.size() - 1);
    }

    @Test
    public void anArticleIsPostedWithPicturesTitleContentAndPlaceAndShowsInTheFeed() throws Exception {
        signIn(1);
        // The id is kept so the test can check that the article links to the place picked by the
        // search.
        long lake = spot("西湖", 30.2540, 120.1450);
        PostAritcleActivity post = editor();
        // Positions 0 and 1 are the 10- and 9-pixel pictures, in that order.
        pickPictures(post, 0, 1);
        type(post, R.id.et_title_second, "断桥");
        type(post, R.id.et_content, "雪后的断桥");
        SearchMapActivity places = placePicker(post);
        type(places, R.id.et_search_map, "西湖");
        RecyclerView list = places.findViewById(R.id.rv_search_map);
        // Searching for the stored name must find exactly one place.
        waitUntil("the found place", () -> list.getAdapter().getItemCount() == 1);
        tapView(item(list, 0));
        done(places);
        assertEquals("西湖", text(post, R.id.tv_address));

        Map<String, Object> article = publish(post);
        assertEquals("断桥", article.get("title"));
        assertEquals("雪后的断桥", article.get("content"));
        assertEquals(lake, Store.longOf(article.get("place_id")));
        List<?> images = (List<?>) article.get("img_info");
        assertEquals(2, images.size());
        // Image i is the picture at library position i: PATHS.get(2 - i) gives 10.png and then
        // 9.png, with widths 10 and 9. The bytes served at each stored URL must equal the picked
        // file.
        for (int i = 0; i < 2; i++) {
            Map<?, ?> image = (Map<?, ?>) images.get(i);
            String picked = Pictures.PATHS.get(2 - i);
            assertEquals(Long.valueOf(10 - i), image.get("width"));
            try (Response served = new OkHttpClient().newCall(new Request.Builder().url(String.valueOf(image.get("url"))).build()).execute()) {
                assertArrayEquals(Files.readAllBytes(new File(picked).toPath()), served.body().bytes());
            }
        }
        // No draft may remain after publishing.
        assertNull(UserSession.getDynamicCache());

        // Opens the article feed in a router host through EXTRA_CLASS and waits for the new
        // content to appear.
        ParticularIntentActivity feed = start(ParticularIntentActivity.class, new Intent(app, ParticularIntentActivity.class)
                .putExtra(ParticularIntentActivity.EXTRA_CLASS, ArticleListFragment.class.getName()));
        waitUntil("the feed", () -> texts(feed).contains("雪后的断桥"));
    }

    @Test
    public void thePlacePagesPunchClockPostsThere() {
        signIn(1);
        // A place in group 1 is opened as a map card by router code 994, with its id passed as a
        // JSON string.
        long bridge = place(group(1, false), "断桥", 30.2590, 120.1500);
        ParticularIntentActivity page = openCode(host(), 994, "mapcard_vo", "{\"place_id\":\"" + bridge + "\"}");
        waitUntil("the place", () -> texts(page).contains("杭州市断桥"));
        tap(page.findViewById(R.id.ll_punch_clock), "打卡");
        // Punch clock opens the editor with the place already set. The location button then only
        // shows the cannot-change toast.
        PostAritcleActivity post = startNext(page, PostAritcleActivity.class);
        assertEquals("断桥", text(post, R.id.tv_address));
        tapView(post.findViewById(R.id.iv_location));
        assertEquals("当前不可修改", toast());

        // Position 2 is the 8-pixel picture. The post must link to the preset place, and reopening
        // the place page must list it.
        pickPictures(post, 2);
        type(post, R.id.et_content, "断桥打卡");
        assertEquals(bridge, Store.longOf(publish(post).get("place_id")));
        ParticularIntentActivity again = openCode(host(), 994, "mapcard_vo", "{\"place_id\":\"" + bridge + "\"}");
        waitUntil("the new post", () -> texts(again).contains("断桥打卡"));
    }

    @Test
    public void theDraftIsKeptWhenTheScreenPausesAndDroppedWhenNotSaved() throws Exception {
        signIn(1);
        PostAritcleActivity post = editor();
        pickPictures(post, 0);
        type(post, R.id.et_title_second, "草稿标题");
        type(post, R.id.et_content, "还没写完");
        // Taking the editor down with content typed keeps a draft. The next editor() must restore
        // the title, the content and the picture.
        editing.pause().stop().destroy();

        PostAritcleActivity again = editor();
        assertEquals("草稿标题", text(again, R.id.et_title_second));
        assertEquals("还没写完", text(again, R.id.et_content));
        // The picture picked at position 0 is PATHS.get(2), the 10-pixel file.
        assertEquals(Pictures.PATHS.get(2), again.pictureAdapter.getPictures().get(0));
        // Backing out and choosing not to save finishes the editor. The pause that follows must
        // leave no draft.
        again.onBackPressed();
        tapDialog("不保存");
        assertTrue(again.isFinishing());
        editing.pause();
        assertNull(UserSession.getDynamicCache());
    }

    @Test
    public void topicsAreSearchedAndPickedUpToThreeAndGoWithThePost() throws Exception {
        signIn(1);
        spot("西湖", 30.2540, 120.1450);
        PostAritcleActivity post = editor();
        resetRouterClock();
        // A trailing # in the content opens the topic picker through the router. Only the page
        // type is checked here.
        type(post, R.id.et_content, "去看雪#");
        idle();
        assertTrue(page(startNext(post, ParticularIntentActivity.class)) instanceof app.topic.ui.SelectTopicActivity);

        // Two recommended topics are picked. A third comes from a search for 建筑, whose results
        // must no longer include the first topic.
        ParticularIntentActivity topics = routed(post, R.id.ll_tag_topic);
        View root = topics.getWindow().getDecorView();
        waitUntil("the recommended topics", () -> texts(topics).contains("#老建筑"));
        tap(root, "#城市漫步");
        tap(root, "#街角咖啡");
        type(topics, R.id.ce_search, "建筑");
        waitUntil("the search", () -> texts(topics).contains("相关话题") && !texts(topics).contains("#城市漫步"));
        tap(root, "#老建筑");
        type(topics, R.id.ce_search, "");
        // A fourth pick is refused with the limit toast, so the done button still reads three.
        tap(root, "#周末去哪儿");
        assertEquals("不能超过3个话题", toast());
        tap(root, "完成(3)");
        assertTrue(topics.isFinishing());
        assertEquals(3, ((RecyclerView) post.findViewById(R.id.rv_labels)).getAdapter().getItemCount());

        pickPictures(post, 0);
        SearchMapActivity places = placePicker(post);
        RecyclerView list = places.findViewById(R.id.rv_search_map);
        // Without a search, the picker lists two rows: the own position and the one stored place.
        // Done is tapped without selecting a row.
        waitUntil("the places nearby", () -> list.getAdapter().getItemCount() == 2);
        done(places);
        long article = Store.longOf(publish(post).get("id"));
        // The three picked topics must be linked to the new article under topic ids 1, 2 and 4.
        for (long topic : new long[]{1, 2, 4}) {
            assertTrue(store.linked(Store.ARTICLE_TOPICS, "article_id", article, "topic_id", topic));
        }
    }

    @Test
    public void theTopicPickerShowsTheChosenTopicsAndSaysWhenASearchFindsNone() throws Exception {
        signIn(1);
        PostAritcleActivity post = editor();
        ParticularIntentActivity topics = routed(post, R.id.ll_tag_topic);
        waitUntil("the recommended topics", () -> texts(topics).contains("#老建筑"));
        // One topic is picked and confirmed. On reopening, the done button must count it.
        tap(topics.getWindow().getDecorView(), "#老建筑");
        tap(topics.getWindow().getDecorView(), "完成(1)");
        ParticularIntentActivity again = routed(post, R.id.ll_tag_topic);
        waitUntil("the recommended topics", () -> texts(again).contains("#老建筑"));
        assertTrue(texts(again).contains("完成(1)"));
        type(again, R.id.ce_search, "火星");
        waitUntil("nothing found", () -> texts(again).contains("没有找到相关内容"));
        // Removing it from the chosen tags, even while the search shows no results, brings the
        // count to 0 and empties the editor's topic list.
        tap(again.findViewById(R.id.select_tags), "老建筑");
        tap(again.getWindow().getDecorView(), "完成(0)");
        assertTrue(again.isFinishing());
        assertEquals(0, ((RecyclerView) post.findViewById(R.id.rv_labels)).getAdapter().getItemCount());
    }

    @Test
    public void oneOfMyGroupsOrNoneIsPickedAndAGroupCanBeCreated() throws Exception {
        signIn(1);
        // The group id is the map id that both the article and its new place must carry.
        long lake = group(1, false);
        PostAritcleActivity post = editor();
        ParticularIntentActivity groups = routed(post, R.id.ll_release_map);
        waitUntil("my groups", () -> texts(groups).contains("西湖小组"));
        resetRouterClock();
        // Create group routes to the cart page. The test leaves that page alone and picks the
        // existing group.
        tap(groups.findViewById(R.id.ll_action), "创建群组");
        assertTrue(page(startNext(groups, ParticularIntentActivity.class)) instanceof CartFragment);
        tap(groups.getWindow().getDecorView(), "西湖小组");
        assertEquals("西湖小组", text(post, R.id.tv_map));

        ParticularIntentActivity again = routed(post, R.id.ll_release_map);
        waitUntil("my groups", () -> texts(again).contains("西湖小组"));
        // Choosing no group restores the default label. The third opening picks the group again
        // for the post.
        tap(again.getWindow().getDecorView(), "不选择群组");
        assertEquals("添加到群组", text(post, R.id.tv_map));
        ParticularIntentActivity third = routed(post, R.id.ll_release_map);
        waitUntil("my groups", () -> texts(third).contains("西湖小组"));
        tap(third.getWindow().getDecorView(), "西湖小组");

        pickPictures(post, 0);
        type(post, R.id.et_content, "小组里的第一条");
        SearchMapActivity places = placePicker(post);
        // With no stored places, the picker holds only the own position. Publishing creates a
        // place named after the fix's district and tied to the group.
        waitUntil("the own position", () -> ((RecyclerView) places.findViewById(R.id.rv_search_map)).getAdapter().getItemCount() == 1);
        done(places);
        Map<String, Object> article = publish(post);
        assertEquals(lake, Store.longOf(article.get("map_id")));
        Map<String, Object> place = store.get(Store.PLACES, Store.longOf(article.get("place_id")));
        assertEquals("西湖区", place.get("place_name"));
        assertEquals(lake, Store.longOf(place.get("map_id")));
    }

    @Test
    public void aPlaceIsPickedNearbyOrBySearchAndACommunityIsChosen() throws Exception {
        signIn(1);
        spot("断桥", 30.2590, 120.1510);
        spot("西湖", 30.2540, 120.1450);
        spot("外滩", 31.2400, 121.4900);
        // This community is the only row the community picker is expected to show.
        store.insert("communities", Store.row("name", "西湖边", "description", "湖边的人", "state", "normal"));
        PostAritcleActivity post = editor();
        SearchMapActivity places = placePicker(post);
        RecyclerView list = places.findViewById(R.id.rv_search_map);
        waitUntil("the places nearby", () -> list.getAdapter().getItemCount() == 3);
        // The nearby list holds the own position built from the fix, then the two Hangzhou places.
        // The Shanghai place is not listed.
        assertEquals("浙江省杭州市西湖区\n当前位置\n断桥\n杭州市\n西湖\n杭州市\n", textsIn(list));
        type(places, R.id.et_search_map, "雷峰塔");
        waitUntil("nothing found", () -> places.findViewById(R.id.tv_search_map_empty).getVisibility() == View.VISIBLE);
        done(places);
        // Done with an empty search result shows a toast instead of returning a place.
        assertEquals("没有找到地点", toast());
        type(places, R.id.et_search_map, "");
        // With the search cleared, row 2 is the second stored place after the own position and 断桥,
        // which is 西湖.
        tapView(item(list, 2));
        done(places);
        assertEquals("西湖", text(post, R.id.tv_address));

        tapView(post.findViewById(R.id.tag_circle));
        SelectCircleActivity circles = startNext(post, SelectCircleActivity.class);
        RecyclerView rows = circles.findViewById(R.id.rv_select_circle);
        waitUntil("the communities", () -> rows.getAdapter().getItemCount() == 1);
        tapView(item(rows, 0));
        assertEquals("西湖边", text(post, R.id.circle_name));
        // Tapping the community tag a second time clears the choice.
        tapView(post.findViewById(R.id.tag_circle));
        assertEquals("添加社区", text(post, R.id.circle_name));
    }

    @Test
    public void theEditorRefusesAnEmptyArticleNoPicturesNoPlaceAndATenthPicture() throws Exception {
        signIn(1);
        PostAritcleActivity post = editor();
        // Publishing checks content, then pictures, then place, with one toast for each. No upload
        // signature is requested while any of them fails.
        tapView(post.findViewById(R.id.bar_post));
        assertEquals("请说点什么吧～", toast());
        type(post, R.id.et_content, "只有文字");
        tapView(post.findViewById(R.id.bar_post));
        assertEquals("请上传图片吧～", toast());
        pickPictures(post, 0);
        tapView(post.findViewById(R.id.bar_post));
        assertEquals("请选择位置后再发布哦", toast());
        assertTrue(server.requests("GET", "core/v1/upload/sign").isEmpty());

        // Seven more paths bring the count from one to eight. The picker then allows one more
        // pick, refusing a second. At nine, tapping add only shows the limit toast.
        for (int i = 0; i < 7; i++) post.pictureAdapter.add(Pictures.PATHS.get(0));
        tapView(post.findViewById(R.id.iv_img));
        ImageSelectActivity picker = startNext(post, ImageSelectActivity.class);
        RecyclerView grid = picker.findViewById(R.id.core_b_image_select_grid);
        tapView(item(grid, 0));
        tapView(item(grid, 1));
        assertEquals("最多只能选择1张图片", toast());
        done(picker);
        assertEquals(9, post.pictureAdapter.getPictures().size());
        tapView(post.findViewById(R.id.iv_img));
        assertEquals("最多只能选择9张图片", toast());
    }

    @Test
    public void smileysGoIntoTheContentFromThePanelOrAPasteAndAreSentWithThePost() throws Exception {
        signIn(1);
        PostAritcleActivity post = editor();
        // Opening the smiley panel hides the topic bar.
        View panel = post.findViewById(R.id.emoji_view), topics = post.findViewById(R.id.ll_tag_topic);
        EditText content = post.findViewById(R.id.et_content);
        tapView(post.findViewById(R.id.iv_emoji));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, topics.getVisibility());
        tapView(item((RecyclerView) panel, 0));
        // A paste at the end of the content adds text with a smiley code. The panel's smiley and
        // the pasted one must both become image spans, two in all.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "好看[赞]"));
        content.setSelection(content.length());
        content.onTextContextMenuItem(android.R.id.paste);
        idle();
        assertEquals("[微笑]好看[赞]", text(post, R.id.et_content));
        assertEquals(2, content.getText().getSpans(0, content.length(), ImageSpan.class).length);
        // Time passes before the second tap on the smiley button. That tap closes the panel and
        // shows the topic bar again.
        pass(500);
        tapView(post.findViewById(R.id.iv_emoji));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, topics.getVisibility());
        // Tapping the title hides the smiley button.
        tapView(post.findViewById(R.id.et_title_second));
        assertEquals(View.GONE, post.findViewById(R.id.iv_emoji).getVisibility());

        pickPictures(post, 0);
        SearchMapActivity places = placePicker(post);
        waitUntil("the own position", () -> ((RecyclerView) places.findViewById(R.id.rv_search_map)).getAdapter().getItemCount() == 1);
        done(places);
        Map<String, Object> article = publish(post);
        // Smiley codes are sent as plain text in the content and are listed in order in
        // emoji_items.
        assertEquals("[微笑]好看[赞]", article.get("content"));
        assertEquals(Arrays.asList("[微笑]", "[赞]"), article.get("emoji_items"));
    }

    @Test
    public void theTitleAndContentDropLeadingBlanksAndLongRunsOfNewLines() throws Exception {
        signIn(1);
        PostAritcleActivity post = editor();
        // A lone leading space is refused with a toast and removed.
        type(post, R.id.et_content, " ");
        assertEquals("开头不能是空格", toast());
        assertEquals("", text(post, R.id.et_content));
        // Leading spaces are cut, and the counter counts what remains: 1 for 雪.
        type(post, R.id.et_content, "  雪");
        assertEquals("雪", text(post, R.id.et_content));
        assertEquals("1", text(post, R.id.tv_content_length));
        // A run of five line breaks is cut down to three.
        type(post, R.id.et_content, "雪\n\n\n\n\n桥");
        assertEquals("雪\n\n\n桥", text(post, R.id.et_content));
        type(post, R.id.et_title_second, "  断桥");
        assertEquals("断桥", text(post, R.id.et_title_second));
    }

    @Test
    public void thePlacePickerOpensOnlyWithBothLocationPermissions() throws Exception {
        signIn(1);
        PostAritcleActivity post = editor();
        // Fine location is denied with the rationale flag set. Refusing the system request shows a
        // toast and opens no picker; granting it opens the picker.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        answerLocation(post, false);
        assertEquals("授权失败，请正确授予权限", toast());
        assertNull(shadowOf(post).getNextStartedActivity());
        answerLocation(post, true);
        startNext(post, SearchMapActivity.class);
    }

    /** Taps the location button and answers the system's request for the fine location. */
    private void answerLocation(PostAritcleActivity post, boolean allow) {
        tapView(post.findViewById(R.id.iv_location));
        // The permission request appears as a started activity with the request-permissions
        // action. Its result is fed back as that activity's result.
        Intent ask = shadowOf(post).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        if (allow) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The result code is RESULT_OK in both cases. Only the permission state granted on the app
        // differs.
        shadowOf(post).receiveResult(ask, Activity.RESULT_OK, null);
        idle();
    }

    @Test
    public void aPostTheServerRefusesLeavesTheEditorOpenWithTheText() throws Exception {
        signIn(1);
        long bridge = place(group(1, false), "断桥", 30.2590, 120.1500);
        MapPutVo at = new MapPutVo();
        at.setAddressId(String.valueOf(bridge));
        at.setAddressName("断桥");
        Activity from = host();
        // Opens the editor through its static starter with a preset place id and name.
        PostAritcleActivity.startWithMap(from, at);
        PostAritcleActivity post = startNext(from, PostAritcleActivity.class);
        pickPictures(post, 0);
        type(post, R.id.et_content, "断桥打卡");
        // The place is deleted after the editor took it, so the server refuses the post. The
        // editor must stay open with its text, and no article row is added.
        store.delete(Store.PLACES, bridge);
        int before = store.all(Store.ARTICLES).size();
        tapView(post.findViewById(R.id.bar_post));
        waitUntil("the refusal", () -> "地点不存在".equals(toast()));
        assertFalse(post.isFinishing());
        assertEquals("断桥打卡", text(post, R.id.et_content));
        assertEquals(before, store.all(Store.ARTICLES).size());
    }

    /** Drops row {@code from} of the list onto row {@code to}, as the drag helper reports a drag. */
    private void drag(PostAritcleActivity post, RecyclerView list, int from, int to) {
        // Calls the callback's onMove directly with the view holders at both positions, as the
        // drag helper reports a move.
        new ImageDragCallback(post).onMove(list, list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        idle();
    }

    @Test
    public void picturesAreViewedReorderedDeletedAndReplaced() throws Exception {
        signIn(1);
        PostAritcleActivity post = editor();
        pickPictures(post, 0, 1, 2);
        // Picking 0, 1 and 2 adds the 10-, 9- and 8-pixel pictures in that order.
        String ten = Pictures.PATHS.get(2), nine = Pictures.PATHS.get(1), eight = Pictures.PATHS.get(0);
        assertEquals(Arrays.asList(ten, nine, eight), post.pictureAdapter.getPictures());
        RecyclerView row = post.findViewById(R.id.rv_imgs);
        tapView(item(row, 1));
        tapDialog("查看图片");
        Intent preview = shadowOf(post).getNextStartedActivity();
        // Viewing the second picture opens the preview at index 1.
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.EXTRA_INDEX, -1));

        // Dragging row 0 onto row 1 swaps the first two pictures.
        drag(post, row, 0, 1);
        assertEquals(Arrays.asList(nine, ten, eight), post.pictureAdapter.getPictures());
        // After the swap the list is nine, ten, eight. Deleting row 0 twice removes nine and then
        // ten, leaving eight.
        tapView(item(row, 0));
        tapDialog("删除图片");
        tapView(item(row, 0));
        tapDialog("删除图片");
        assertEquals(Arrays.asList(eight), post.pictureAdapter.getPictures());
        // Replacing row 0 while picking positions 1 and 2 must leave the list as nine followed by
        // eight.
        tapView(item(row, 0));
        tapDialog("替换图片");
        choose(post, 1, 2);
        assertEquals(Arrays.asList(nine, eight), post.pictureAdapter.getPictures());
    }

    @Test
    public void theEmptyEditorStaysOpenWhileThePictureGridCoversIt() throws Exception {
        signIn(1);
        PostAritcleActivity post = editor();
        // Opening the picker pauses the empty editor, and it must not finish. After one pick and a
        // resume, it holds the 10-pixel picture.
        tapView(post.findViewById(R.id.iv_img));
        editing.pause();
        assertFalse(post.isFinishing());
        choose(post, 0);
        editing.resume();
        assertFalse(post.isFinishing());
        assertEquals(Arrays.asList(Pictures.PATHS.get(2)), post.pictureAdapter.getPictures());
    }
}
