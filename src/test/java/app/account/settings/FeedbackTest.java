/*
 * Drives the feedback screen that router code 31 opens for signed-in user 1. One test fills in a
 * type, text, a phone number (through its dialog) and a picture, then checks the stored row and
 * the toast. The other checks what is refused: a missing type, text that starts with a space, and
 * a short phone number. Results are read from the stub backend's store and from the latest toast.
 */
package app.account.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import stubs.server.Store;

public class FeedbackTest extends ProfileCase {

    @Test
    public void typeTextPictureAndPhoneAreStored() throws Exception {
        signIn(1);
        ParticularIntentActivity feedback = openCode(host(), 31);
        // Waits for the type labels to show, because tap finds its target by visible text and
        // would find nothing earlier.
        waitUntil("the feedback types", () -> texts(feedback).contains("问题反馈"));
        tap(feedback, "问题反馈");
        type(feedback, R.id.fb_ed_content, "足迹页打不开");

        // Tapping the phone field opens a dialog fragment tagged "phonedialog" instead of editing
        // in place. The number goes into the dialog's own field with the same id, and its
        // tv_comment view confirms it.
        tapView(feedback.findViewById(R.id.fb_ed_phone));
        DialogFragment phone = (DialogFragment) feedback.getSupportFragmentManager().findFragmentByTag("phonedialog");
        ((EditText) phone.requireView().findViewById(R.id.fb_ed_phone)).setText("13912345678");
        phone.requireView().findViewById(R.id.tv_comment).performClick();
        idle();

        // The first cell of the image list opens the picker. pick then answers that started
        // activity with the 8×8 PNG that picture wrote to the cache directory.
        tapView(((RecyclerView) feedback.findViewById(R.id.rv_images)).getChildAt(0));
        pick(feedback, picture("bug.png"));
        tap(feedback, "提交");
        // Done once the store holds exactly one feedback row and the screen is finishing.
        waitUntil("the feedback stored", () -> store.count(Store.FEEDBACK) == 1 && feedback.isFinishing());

        Map<String, Object> row = store.all(Store.FEEDBACK).get(0);
        assertEquals("足迹页打不开", row.get("content"));
        assertEquals("13912345678", row.get("phone"));
        // Compared as a long through Store.longOf: the row belongs to signed-in user 1.
        assertEquals(1L, Store.longOf(row.get("user_id")));
        assertEquals(1, ((List<?>) row.get("images")).size());
        // The single stored image keeps the picked file's .png extension in its name.
        assertTrue(String.valueOf(row.get("images")).contains(".png"));
        assertEquals("提交成功", toast());
    }

    @Test
    public void noTypeBlankTextOrABadPhoneIsNotSent() {
        signIn(1);
        ParticularIntentActivity feedback = openCode(host(), 31);
        waitUntil("the feedback types", () -> texts(feedback).contains("问题反馈"));
        // Text alone is not enough: with no type tapped, submit is refused with 请选择反馈类型.
        type(feedback, R.id.fb_ed_content, "打不开");
        tap(feedback, "提交");
        assertEquals("请选择反馈类型", toast());
        tap(feedback, "其他");
        // The second text starts with a space, so the screen shows 开头不能是空格 and the submit bar
        // stops taking clicks.
        type(feedback, R.id.fb_ed_content, "x  ");
        type(feedback, R.id.fb_ed_content, " ");
        assertEquals("开头不能是空格", toast());
        assertFalse(feedback.findViewById(R.id.bar_commit).isClickable());
        type(feedback, R.id.fb_ed_content, "打不开");
        // A seven-digit phone is refused at submit, and no feedback row reaches the store.
        type(feedback, R.id.fb_ed_phone, "1391234");
        tap(feedback, "提交");
        assertEquals("请输入正确的手机号", toast());
        assertEquals(0, store.count(Store.FEEDBACK));
    }
}
