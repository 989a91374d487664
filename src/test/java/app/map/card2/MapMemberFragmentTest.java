/*
 * Tests the member page MapMemberFragment, reached from a card's 成员 button or opened directly with
 * code 36. Owner actions go through a confirmation dialog and are checked in the store's maps and
 * map_members rows: the approval switch, removal and hand-over. Visitor joins are checked as a
 * membership or, when the group needs approval, as a join request plus a message to the owner.
 * Non-owners see no management controls, and direct calls by user 2 to the owner-only endpoints
 * must answer 403. Invitations build a share picture whose QR text carries an invite id from the
 * store.
 */
package app.map.card2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.common.ApiConfig;
import app.share.ShareTesting;
import app.share.ui.ShareImageFragment;

import app.map.MapCase;
import stubs.server.Store;

public class MapMemberFragmentTest extends MapCase {

    /** The members page (36), opened from the card's "成员". */
    private MapMemberFragment members(long map) {
        return members(openGroup(map));
    }

    private MapMemberFragment members(ParticularIntentActivity card) {
        // The members page starts as a new ParticularIntentActivity. Waiting for any row means the
        // first load has arrived.
        tap(card.findViewById(R.id.bt_members), "成员");
        ParticularIntentActivity page = startNext(card, ParticularIntentActivity.class);
        MapMemberFragment members = (MapMemberFragment) page(page);
        waitUntil("the members", () -> members.adapter.getData().size() > 0);
        return members;
    }

    @Test
    public void theOwnerTurnsOnJoinApprovalAndRemovesAMember() {
        signIn(1);
        long map = group(1, false);
        member(map, 2);
        MapMemberFragment members = members(map);
        // Row 0 carries the approval switch and row 1 the remove button for user 2, added as a
        // member above.
        waitUntil("both members", () -> members.adapter.getData().size() == 2);
        assertTrue(textsIn(members.getView()).contains("弄堂阿明"));

        tapView(item(members.recyclerView, 0).findViewById(R.id.ps_sb_watermark));
        tapDialog("确定");
        waitUntil("approval on", () -> Store.truthy(store.get(Store.MAPS, map).get("is_need_agree")));

        tapView(item(members.recyclerView, 1).findViewById(R.id.bt_remove));
        tapDialog("确定");
        waitUntil("the member out", () -> !store.linked(Store.MAP_MEMBERS, "map_id", map, "user_id", 2L));
        waitUntil("the row gone", () -> members.adapter.getData().size() == 1);
    }

    @Test
    public void joiningAGroupWithApprovalWaitsForTheOwner() {
        signIn(2);
        // Passing true makes this group need approval. Joining then files a request, leaves the
        // membership unchanged and messages owner 1 with msg_tag map_join_apply, and the button
        // reads 审核中.
        long map = group(1, true);
        MapMemberFragment members = members(map);
        tap(members.getView(), "申请加入");
        waitUntil("the request", () -> store.first(Store.MAP_JOIN_REQUESTS, "map_id", map, "user_id", 2L) != null);
        assertFalse(store.linked(Store.MAP_MEMBERS, "map_id", map, "user_id", 2L));
        assertNotNull(store.first(Store.MESSAGES, "user_id", 1L, "msg_tag", "map_join_apply"));
        waitUntil("the button", () -> textsIn(members.getView()).contains("审核中"));
    }

    @Test
    public void aJoinHereIsSeenOnTheCard() {
        signIn(2);
        long map = group(1, false);
        ParticularIntentActivity card = openGroup(map);
        tap(members(card).getView(), "申请加入");
        // The card behind the members page must show the join without being reopened: a hidden
        // join button and 2位成员.
        waitUntil("the card's membership", () -> card.findViewById(R.id.bt_join).getVisibility() == View.GONE
                && texts(card).contains("2位成员"));
    }

    @Test
    public void onlyTheOwnerChangesMembers() throws Exception {
        signIn(2);
        long map = group(1, false);
        member(map, 2);
        MapMemberFragment members = members(map);
        waitUntil("both members", () -> members.adapter.getData().size() == 2);
        // (?s) lets .* cross the newlines in the joined texts, so neither 移除 nor 入组审核 may appear
        // anywhere.
        assertFalse(textsIn(members.getView()).matches("(?s).*(移除|入组审核).*"));
        // Each request is sent raw as user 2, and every owner-only endpoint must answer 403. That
        // includes DELETE on the map with a title query, which the test labels as the group's
        // edit.
        assertEquals(403, status(2, "PUT", "core/v1/maps/" + map + "/permission?is_member_agree=true"));
        assertEquals(403, status(2, "PUT", "core/v1/maps/" + map + "/members/2"));
        assertEquals(403, status(2, "PUT", "core/v1/maps/" + map + "/owner?user_id=2"));
        assertEquals(403, status(2, "DELETE", "core/v1/maps/" + map + "?title=x")); // the group's edit
        // The refused permission call leaves is_need_agree false in the store.
        assertFalse(Store.truthy(store.get(Store.MAPS, map).get("is_need_agree")));
    }

    @Test
    public void aMemberInvitesFriendsWithASharePicture() throws Exception {
        signIn(2);
        long map = group(1, false);
        member(map, 2);
        MapMemberFragment members = members(map);
        tap(members.getView(), "邀请好友");
        waitUntil("the share sheet", () -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ShareTesting.pick(sheet.findViewById(R.id.core_b_share_list), "生成分享图");
        ParticularIntentActivity picture = startNext(members.requireActivity(), ParticularIntentActivity.class);
        assertTrue(page(picture) instanceof ShareImageFragment);
        // The invite row exists once the picture is built. The QR text must start with the share
        // URL for this map, followed by that invite id and a from parameter.
        Map<String, Object> invite = store.first("map_invites", "map_id", map, "user_id", 2L);
        String code = ShareTesting.qrText(picture.findViewById(R.id.qr_code));
        assertTrue(code, code.startsWith(ApiConfig.getBaseUrl() + "share/map/" + map + "?invite_id=" + invite.get("id") + "&from="));

        tap(members.getView(), "邀请好友");
        waitUntil("the share sheet again", () -> ShadowDialog.getLatestDialog() != sheet);
        ShareTesting.pick(ShadowDialog.getLatestDialog().findViewById(R.id.core_b_share_list), "复制链接");
        // Copying the link must report one map share with this map as target_id.
        waitUntil("the share reported", () -> store.count("shares", "kind", "map", "target_id", map) == 1);
    }

    @Test
    public void theOwnerHandsTheGroupOverToAMember() {
        signIn(1);
        long map = group(1, false);
        member(map, 2);
        // The vo is built by hand: user 1 as author, joined, no approval and an empty member list.
        // map_transfer is passed as 1, with which the rows offer 转让.
        String vo = "{\"map_id\":\"" + map + "\",\"title\":\"西湖小组\",\"join_state\":\"joined\","
                + "\"author_user_info\":{\"user_id\":\"1\",\"username\":\"西湖边的猫\"},"
                + "\"permission\":{\"is_need_agree\":false},\"member_info\":{\"data\":[]}}";
        MapMemberFragment members = (MapMemberFragment) page(openCode(host(), 36, "vo", vo, "map_transfer", 1));
        waitUntil("both members", () -> members.adapter.getData().size() == 2);
        tap(item(members.recyclerView, 1), "转让");
        tapDialog("确定");
        // After the hand-over user 2 owns the map, and user 1 remains linked as a member.
        waitUntil("the new owner", () -> Long.valueOf(2).equals(store.get(Store.MAPS, map).get("user_id")));
        assertTrue(store.linked(Store.MAP_MEMBERS, "map_id", map, "user_id", 1L));
        waitUntil("the toast", () -> toast().equals("转让成功"));
    }
}
