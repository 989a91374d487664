/*
 * Covers the group form in both of its uses: code 801 with an existing group id, edited by its
 * owner, and code 27, which creates a new group. A @Before step saves city 1 as the current city
 * through CityManager2. It also looks up the ids of the two tags seeded for that city, so tests
 * can compare the stored tag_ids list. Each test fills the form and taps bar_post. It then polls
 * the store's maps rows for the saved fields and waits for the page to finish.
 */
package app.map.card2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.http.module.city.CityVO;
import com.elveria.sheshu.ui.activity.ImageSelectActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.manager.CityManager2;
import app.map.MapCase;
import stubs.server.Store;

public class EditMapActivityTest extends MapCase {
    /**
     * Ids of the 城市漫步 and 咖啡 tags of city 1, read from the seeded map_tags table before each test.
     */
    private long walk;
    private long coffee;

    @Before
    public void cityAndTags() {
        CityVO city = new CityVO();
        city.setId(1);
        city.setName("杭州市");
        // Saved before any page opens; the tag lookups below are scoped to the same city id 1.
        CityManager2.getInstance().saveCity(city);
        walk = Store.longOf(store.first("map_tags", "name", "城市漫步", "city_id", 1L).get("id")); // seeded
        coffee = Store.longOf(store.first("map_tags", "name", "咖啡", "city_id", 1L).get("id"));
    }

    @Test
    public void theOwnerEditsTitleTagAndPrivacy() {
        signIn(1);
        long map = group(1, false);
        // The group starts with the walk tag and city 1. Tapping cell 1, which is coffee in the
        // order 城市漫步 then 咖啡, must leave coffee as the only stored tag rather than adding it.
        store.update(Store.MAPS, map, Store.row("tag_ids", Arrays.asList(walk), "city_id", 1L));
        ParticularIntentActivity page = openCode(host(), 801, "id", String.valueOf(map));
        EditText title = page.findViewById(R.id.subject);
        waitUntil("the group", () -> title.getText().toString().equals("西湖小组"));
        title.setText("孤山小组");
        tapView(item(page.findViewById(R.id.tags), 1));
        ((RadioButton) page.findViewById(R.id.permission_secret)).setChecked(true);
        // The edit asks for confirmation. Checking permission_secret must store permission_key as
        // private.
        tapView(page.findViewById(R.id.bar_post));
        tapDialog("确定");
        waitUntil("the edit", () -> "孤山小组".equals(store.get(Store.MAPS, map).get("title")));
        Map<String, Object> row = store.get(Store.MAPS, map);
        assertEquals("private", row.get("permission_key"));
        assertEquals(Arrays.asList(coffee), row.get("tag_ids"));
        waitUntil("the page closed", page::isFinishing);
    }

    @Test
    public void aNewGroupIsCreatedAndItsCardOpens() {
        signIn(2);
        // Code 27 opens an empty form; typing waits until both seeded tags are shown.
        ParticularIntentActivity page = openCode(host(), 27);
        waitUntil("the tags", () -> ((RecyclerView) page.findViewById(R.id.tags)).getAdapter().getItemCount() == 2);
        ((EditText) page.findViewById(R.id.subject)).setText("咖啡地图");
        // With only a title filled, the post button must stay disabled; it needs the introduction
        // as well.
        assertFalse("no introduction yet", page.findViewById(R.id.bar_post).isEnabled());
        ((EditText) page.findViewById(R.id.et_introduce)).setText("城里的好咖啡");
        ((RadioButton) page.findViewById(R.id.permission_open)).setChecked(true);
        tapView(item(page.findViewById(R.id.tags), 1));
        tapView(page.findViewById(R.id.bar_post));
        waitUntil("the group", () -> store.first(Store.MAPS, "title", "咖啡地图") != null);
        waitUntil("its tag", () -> Arrays.asList(coffee).equals(store.first(Store.MAPS, "title", "咖啡地图").get("tag_ids")));
        Map<String, Object> row = store.first(Store.MAPS, "title", "咖啡地图");
        assertEquals(2L, row.get("user_id"));
        assertEquals("public", row.get("permission_key"));
        waitUntil("the page closed", page::isFinishing);
        // After the form finishes, a card page for the new group must open and show the
        // introduction just typed.
        ParticularIntentActivity card = startNext(page, ParticularIntentActivity.class);
        assertTrue(page(card) instanceof MapCardAmapFragment);
        waitUntil("the card", () -> texts(card).contains("城里的好咖啡"));
    }

    @Test
    public void theFormShowsItsFieldsAndSendsTheTappedTag() {
        signIn(2);
        ParticularIntentActivity page = openCode(host(), 27);
        // The decor view is the root for tap-by-text lookups across the whole form.
        View form = page.getWindow().getDecorView();
        waitUntil("the tag cells", () -> textsIn(page.findViewById(R.id.tags)).equals("城市漫步\n咖啡\n"));
        assertEquals("请输入小组名称", String.valueOf(((EditText) page.findViewById(R.id.subject)).getHint()));
        assertEquals("请输入小组简介", String.valueOf(((EditText) page.findViewById(R.id.et_introduce)).getHint()));
        // A nonzero height shows the cover area is laid out and can take the tap below.
        assertTrue(page.findViewById(R.id.change_bg).getHeight() > 0);
        tap(form, "添加封面");
        assertEquals(ImageSelectActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        ((EditText) page.findViewById(R.id.subject)).setText("钱塘江骑行");
        ((EditText) page.findViewById(R.id.et_introduce)).setText("沿江骑车");
        tap(form, "公开");
        tap(form, "咖啡");
        tapView(page.findViewById(R.id.bar_post));
        // Only the tag tapped by its label, coffee, must be stored. The row is null-checked first
        // because it appears only after the save completes.
        waitUntil("the tapped tag", () -> store.first(Store.MAPS, "title", "钱塘江骑行") != null
                && Arrays.asList(coffee).equals(store.first(Store.MAPS, "title", "钱塘江骑行").get("tag_ids")));
        assertEquals("public", store.first(Store.MAPS, "title", "钱塘江骑行").get("permission_key"));
    }

    @Test
    public void aNewCoverIsUploadedWithTheEdit() throws Exception {
        signIn(1);
        long map = group(1, false);
        store.update(Store.MAPS, map, Store.row("city_id", 1L));
        ParticularIntentActivity page = openCode(host(), 801, "id", String.valueOf(map));
        waitUntil("the group", () -> ((EditText) page.findViewById(R.id.subject)).getText().toString().equals("西湖小组"));
        // An 8 by 6 PNG is written to the cache dir to serve as the picked picture.
        File cover = new File(app.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tapView(page.findViewById(R.id.change_bg));
        Intent picker = shadowOf(page).getNextStartedActivity(); // the user picks the picture
        // The picker's own Intent is reused with the chosen path added under selected.
        // ImageSelectActivity is then started on it, and its right button is clicked to return the
        // choice.
        picker.putStringArrayListExtra("selected", new ArrayList<>(Arrays.asList(cover.getPath())));
        start(ImageSelectActivity.class, picker).onRightClick(null);
        idle();
        tapView(page.findViewById(R.id.bar_post));
        waitUntil("the cover", () -> store.get(Store.MAPS, map).get("img_info") != null);
        String url = String.valueOf(((Map<?, ?>) store.get(Store.MAPS, map).get("img_info")).get("url"));
        // The cover URL must sit under the stub server's oss/map_cover/1/ path and keep the .png
        // ending. Exactly one upload by user 1 must be recorded.
        assertTrue(url, url.startsWith(server.baseUrl() + "oss/map_cover/1/") && url.endsWith(".png"));
        assertEquals(1, store.count("uploads", "user_id", 1L));
        waitUntil("the page closed", page::isFinishing);
    }
}
