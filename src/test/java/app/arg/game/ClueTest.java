/*
 * Drives the clue pages of a running game as signed-in user 2. The first test lists the clues
 * through router code 55, opens one and verifies it with a photo and text, then reads the stored
 * row back. The second taps through the picture-source dialog into CameraActivity and recreates
 * that camera screen while a capture is pending. It then checks that the returned bitmap still
 * lands in the verify page's grid.
 */
package app.arg.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import com.elveria.sheshu.ui.activity.CameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import app.arg.ArgCase;
import stubs.server.Store;

public class ClueTest extends ArgCase {

    @Test
    public void aPlayerSeesTheGamesCluesAndVerifiesOneWithAPhotoAndText() throws Exception {
        String game = game(NOW - 3600, NOW + 3 * DAY, 1, 2);
        // Only this clue is in stage 1. The one inserted next is in stage 2, which the list is
        // expected to leave out.
        store.insert(Store.GAME_CLUES, Store.row("game_id", gameId(game), "title", "古井边的信", "content", "信在井边",
                "img_info", new ArrayList<>(), "stage_idx", 1));
        store.insert(Store.GAME_CLUES, Store.row("game_id", gameId(game), "title", "钟楼的钥匙", "content", "明天才出现",
                "stage_idx", 2));
        signIn(2);
        ParticularIntentActivity clues = openCode(host(), 55, "vo", game);
        waitUntil("the clues", () -> texts(clues).contains("古井边的信"));
        // The stage-2 clue must stay hidden even after the stage-1 clue has loaded.
        assertFalse(texts(clues).contains("钟楼的钥匙"));

        tap(clues.getWindow().getDecorView(), "古井边的信");
        ParticularIntentActivity verify = startNext(clues, ParticularIntentActivity.class);
        JalroBexVerifyTrackFragment page = (JalroBexVerifyTrackFragment) page(verify);
        // A real 8×8 PNG in the cache directory gives addPicture an actual file to upload.
        File photo = new File(app.getCacheDir(), "clue.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        page.addPicture(photo);
        ((EditText) verify.findViewById(R.id.et_explain)).setText("井边找到了信");
        verify.findViewById(R.id.st_finish).performClick();
        waitUntil("the clue verified", verify::isFinishing);
        // The verified clue is looked up by the player's id, so the verify request must have
        // attached user 2 to the row.
        Map<String, Object> found = store.first(Store.GAME_CLUES, "user_id", 2L);
        assertEquals("井边找到了信", found.get("content"));
        // One picture was added, so the stored image list holds exactly one entry.
        assertEquals(1, ((java.util.List<?>) found.get("img_info")).size());
    }

    @Test
    public void aPhotoTakenWhileTheCameraScreenIsRecreatedStillReachesTheClue() {
        String game = game(NOW - 3600, NOW + 3 * DAY, 1, 2);
        store.insert(Store.GAME_CLUES, Store.row("game_id", gameId(game), "title", "古井边的信", "content", "信在井边",
                "img_info", new ArrayList<>(), "stage_idx", 1));
        signIn(2);
        ParticularIntentActivity clues = openCode(host(), 55, "vo", game);
        waitUntil("the clues", () -> texts(clues).contains("古井边的信"));
        tap(clues.getWindow().getDecorView(), "古井边的信");
        ParticularIntentActivity verify = startNext(clues, ParticularIntentActivity.class);
        // Tapping the add cell opens the picture-source dialog, a child of the page fragment
        // tagged "arg".
        verify.findViewById(R.id.ll_add).performClick();
        idle();
        DialogFragment source = (DialogFragment) page(verify).getChildFragmentManager().findFragmentByTag("arg");
        source.requireView().findViewById(R.id.tv_picture_camera).performClick();
        idle();

        // Robolectric only records the started intent, so the camera screen is built from that
        // intent by hand.
        ActivityController<CameraActivity> camera =
                Robolectric.buildActivity(CameraActivity.class, shadowOf(verify).getNextStartedActivity()).setup();
        // The capture request the camera screen started for a result, kept so its intent can be
        // answered after recreation.
        ShadowActivity.IntentForResult capture = shadowOf(camera.get()).getNextStartedActivityForResult();
        // Recreating before the result arrives makes the new instance receive a capture requested
        // by the old one.
        camera.recreate();
        // The bitmap travels in the "data" extra of the result intent.
        shadowOf(camera.get()).receiveResult(capture.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        idle();
        RecyclerView grid = verify.findViewById(R.id.recyclerView);
        // One photo was taken, and the grid is expected to hold two items.
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
