/*
 * Edits each profile field of user 1 through the edit screen and its sub-screens and dialogs. Each
 * step checks that both the stub Store and the edit screen's texts show the new value. The second
 * test covers the nickname rules: an empty name, one that is too long, and one already taken.
 */
package app.account.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.helper.UserVOHelper;
import stubs.server.Store;

public class EditProfileTest extends ProfileCase {

    /**
     * Read afresh from the store on each call, so waitUntil sees changes made on the server.
     */
    private Map<String, Object> me() {
        return store.get(Store.USERS, 1);
    }

    @Test
    public void editNicknameIntroSexCityAndAvatar() throws Exception {
        signIn(1);
        ParticularIntentActivity edit = openCode(host(), 8);
        // Checks the rows as consecutive lines: the nickname, the intro label and value, the sex
        // label and value, and the home town label with no value set.
        assertTrue(texts(edit).contains("西湖边的猫\n简介\n爱走路\n性别\n女\n家乡\n未设置"));

        tap(edit, "西湖边的猫");
        ParticularIntentActivity nickname = startNext(edit, ParticularIntentActivity.class);
        type(nickname, R.id.et_introcue, "湖畔的猫");
        tap(nickname, "保存");
        waitUntil("the new nickname", () -> "湖畔的猫".equals(me().get("username")) && nickname.isFinishing());
        assertTrue(texts(edit).contains("湖畔的猫"));

        tap(edit, "爱走路");
        ParticularIntentActivity intro = startNext(edit, ParticularIntentActivity.class);
        type(intro, R.id.et_introduce, "每天走一万步");
        tap(intro, "保存");
        waitUntil("the new intro", () -> "每天走一万步".equals(me().get("about")) && texts(edit).contains("每天走一万步"));

        tap(edit, "女");
        tapDialog("男");
        waitUntil("the new sex", () -> "male".equals(me().get("sex")) && texts(edit).contains("性别\n男"));

        tap(edit, "未设置");
        List<NumberPicker> wheels = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        assertEquals("广东省", wheels.get(0).getDisplayedValues()[wheels.get(0).getValue()]);
        // The province wheel starts at 广东省. Switching it to 四川省 and the city wheel to its first
        // entry gives 四川省 成都市 once confirmed.
        wheels.get(0).setValue(Arrays.asList(wheels.get(0).getDisplayedValues()).indexOf("四川省"));
        wheels.get(1).setValue(0);
        tapDialog("确定");
        waitUntil("the home town", () -> "四川省 成都市".equals(me().get("city")) && texts(edit).contains("四川省 成都市"));

        tap(edit, "头像");
        pick(edit, picture("me.png"));
        // The server row and the locally stored user must both hold the same new URL.
        waitUntil("the new avatar", () -> String.valueOf(me().get("avatar_url")).endsWith(".png")
                && me().get("avatar_url").equals(UserVOHelper.getInstance().getUser().getAvatar_url()));
    }

    @Test
    public void anEmptyTooLongOrTakenNicknameIsNotSaved() {
        signIn(1);
        ParticularIntentActivity edit = openCode(host(), 8);
        tap(edit, "西湖边的猫");
        ParticularIntentActivity nickname = startNext(edit, ParticularIntentActivity.class);
        type(nickname, R.id.et_introcue, "");
        tap(nickname, "保存");
        assertEquals("请输入昵称", toast());

        // Thirteen characters are typed; the field keeps the first twelve and the counter reads
        // 12/12.
        type(nickname, R.id.et_introcue, "一二三四五六七八九十壹贰叁");
        // Lets the input and its counter update before the texts are read.
        idle();
        assertTrue(texts(nickname), texts(nickname).contains("一二三四五六七八九十壹贰\n12/12"));

        type(nickname, R.id.et_introcue, "弄堂阿明");
        tap(nickname, "保存");
        // The server refuses a name another user already holds; the screen stays open and the
        // stored name is unchanged.
        waitUntil("the refusal", () -> "该昵称已被使用".equals(toast()));
        assertFalse(nickname.isFinishing());
        assertEquals("西湖边的猫", me().get("username"));
    }
}
