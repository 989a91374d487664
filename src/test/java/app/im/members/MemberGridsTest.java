/*
 * Checks the member grid of the chat settings in two ways. End to end, it creates a discussion
 * group on V2TIMServer and opens its settings from the chat's title bar, once as the owner and
 * once as a plain member. Directly, it feeds a MemberInfoAdapter twenty members in a five-column
 * grid. The cells helper joins the tv_name text of every laid-out cell, so each expectation lists
 * the names followed by the action cells.
 */
package app.im.members;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.im.ChatActivity;
import com.elveria.sheshu.function.im.ImCase;
import com.elveria.sheshu.function.im.TitleBarLayout;
import com.elveria.sheshu.http.module.UserInfoVO;
import com.elveria.sheshu.http.module.map.MemberInfoItemVo;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMServer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The member grids of the chat settings: members, then the invite (and, for the owner, remove) cells. */
public class MemberGridsTest extends ImCase {

    @Test
    public void theDiscussionGridShowsMembersThenInviteAndForItsOwnerRemove() {
        // Group ags_b_1_1 is created by user 1 with users 1 and 2 as members, so only user 1's
        // grid ends with the remove cell.
        V2TIMServer.createGroup("1", "Work", "ags_b_1_1", "讨论组", List.of("1", "2"));
        signIn(1);
        imUser(1);
        ParticularIntentActivity mine = settings();
        // The owner sees both members, then invite and remove.
        waitUntil("the owner's grid", () -> cells(mine.findViewById(R.id.im_rv_members)).equals("弄堂阿明 西湖边的猫 邀请 移除 "));
        signIn(2);
        imUser(2);
        ParticularIntentActivity theirs = settings();
        // A plain member sees the same two members and only invite.
        waitUntil("a member's grid", () -> cells(theirs.findViewById(R.id.im_rv_members)).equals("弄堂阿明 西湖边的猫 邀请 "));
    }

    @Test
    public void aGridOfManyKeepsFourteenThenInvite() {
        FragmentActivity host = host();
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new GridLayoutManager(host, 5));
        MemberInfoAdapter adapter = new MemberInfoAdapter();
        grid.setAdapter(adapter);
        host.setContentView(grid);
        // Twenty members go in, but the adapter keeps fourteen and appends the invite cell: 14 + 1
        // = 15 items.
        adapter.setNewInstance(members(20));
        idle();
        assertEquals(15, adapter.getItemCount());
        // Only u0 to u13 remain, in input order, and u14 to u19 are dropped.
        assertEquals("u0 u1 u2 u3 u4 u5 u6 u7 u8 u9 u10 u11 u12 u13 邀请 ", cells(grid));
    }

    /** The settings (code 65) the title bar of a discussion group's chat opens, as the game inbox opens the chat. */
    private ParticularIntentActivity settings() {
        // The ChatInfo marks the chat as a group chat with the discussion's id and name.
        // ChatActivity gets it through the im_info extra, and vo carries a game id as JSON.
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_GROUP);
        info.setId("ags_b_1_1");
        info.setChatName("讨论组");
        ChatActivity chat = launch(ChatActivity.class, new Intent(app, ChatActivity.class)
                .putExtra("im_info", info).putExtra("vo", "{\"game_id\":\"ags_a1\"}"));
        // resetRouterClock runs right before the title bar click, the same order tapView in
        // MapCase keeps before every tap.
        resetRouterClock();
        ((TitleBarLayout) chat.findViewById(R.id.chat_title_bar)).getRightGroup().performClick();
        return next(chat, ParticularIntentActivity.class);
    }

    private static String cells(RecyclerView grid) {
        StringBuilder out = new StringBuilder();
        // Only children the RecyclerView has laid out are read, so the string holds the visible
        // cells in child order, each followed by one space.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            out.append(((TextView) cell.findViewById(R.id.tv_name)).getText()).append(' ');
        }
        return out.toString();
    }

    private static List<MemberInfoItemVo> members(int count) {
        List<MemberInfoItemVo> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            UserInfoVO user = new UserInfoVO();
            // Names u0, u1 and so on let the grid's text show which members were kept and in what
            // order.
            user.setUsername("u" + i);
            MemberInfoItemVo member = new MemberInfoItemVo();
            member.setUser_info(user);
            list.add(member);
        }
        return list;
    }
}
