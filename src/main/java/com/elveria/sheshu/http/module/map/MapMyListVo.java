/*
 * Carries one group as the server describes it, as plain fields behind getters and setters, with
 * no logic between them. Several fields have a second pair of accessors under a camelCase or
 * get-prefixed name; each pair reads and writes the very same field, so a value set through one is
 * seen through the other and the last write wins. The two nested classes hold a tag and the join
 * rule, and article_info and member_info bring nested lists along with the group. The fixed
 * serialVersionUID keeps Java-serialized copies readable only while the field types stay the same.
 */
package com.elveria.sheshu.http.module.map;

import com.elveria.sheshu.http.module.arg.ArgGamesVO;
import com.elveria.sheshu.http.module.ImginfoVO;
import com.elveria.sheshu.http.module.ListInfoVO;
import com.elveria.sheshu.http.module.UserInfoVO;
import com.elveria.sheshu.http.module.activity.ActivityVO;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A group (小组, a "map" on the server): title, cover, author, tags, counts, the viewer's relation
 * (join_state, is_star) and the first of its articles and members. map_id is also read as mapId and
 * permission_key as permissionKey; is_star is also isIsStar.
 */
public class MapMyListVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String map_id;
    private String title;
    private String introduction;
    private String state;
    /**
     * Kept as a String: Joinstate.valueOf(join_state) finds joined, not_joined or pending only on
     * an exact, case-matching name, throws IllegalArgumentException on any other and
     * NullPointerException when the field is null.
     */
    private String join_state;
    private String permission_key;
    /**
     * Held as text, not a number; parse it before comparing or adding.
     */
    private String place_count;
    private String created_at;
    /**
     * Booleans read false when never set, so a missing flag looks like a plain no.
     */
    private boolean is_star;
    private boolean is_mark;
    private boolean is_blocked_img;
    private boolean is_blocked_title;
    private boolean is_blocked_introduction;
    /**
     * Ints stay 0 when never set, which lies outside the 1 to 3 range of map_join_apply_state, so
     * a 0 there carries no apply state at all.
     */
    private int map_join_apply_id;
    private int map_join_apply_state;
    /**
     * Object fields stay null when never set; callers reading img_info, author_user_info,
     * place_info and the rest must allow for that.
     */
    private ImginfoVO img_info;
    private UserInfoVO author_user_info;
    private PlaceInfo place_info;
    /**
     * The list is stored and returned as given, not copied, so a caller changing it changes what
     * this group holds.
     */
    private List<TagInfoDTO> tag_info;
    private PermissionDTO permission;
    private ActivityVO activity_info;
    /** The group's ARG game, if it has one: the game button on the activity bar opens it. */
    private ArgGamesVO game_info;
    private ListInfoVO<MapDynamicVo> article_info;
    /**
     * Its data is a List of MemberInfoItemVo, as MemberInfoVo's HttpData type argument fixes.
     */
    private MemberInfoVo member_info;

    public String getMap_id() {
        return map_id;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    /** Same as {@link #getMap_id()}. */
    public String getMapId() {
        return map_id;
    }

    /** Same as {@link #setMap_id(String)}. */
    public void setMapId(String map_id) {
        this.map_id = map_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /** A name of ArticleNewVO.state. */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /** A name of Joinstate. */
    public String getJoin_state() {
        return join_state;
    }

    public void setJoin_state(String join_state) {
        this.join_state = join_state;
    }

    /** public or private. */
    public String getPermission_key() {
        return permission_key;
    }

    public void setPermission_key(String permission_key) {
        this.permission_key = permission_key;
    }

    /** Same as {@link #getPermission_key()}. */
    public String getPermissionKey() {
        return permission_key;
    }

    /** Same as {@link #setPermission_key(String)}. */
    public void setPermissionKey(String permission_key) {
        this.permission_key = permission_key;
    }

    public String getPlace_count() {
        return place_count;
    }

    public void setPlace_count(String place_count) {
        this.place_count = place_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /** Collected by the viewer. */
    public boolean isIs_star() {
        return is_star;
    }

    public void setIs_star(boolean is_star) {
        this.is_star = is_star;
    }

    /** Same as {@link #isIs_star()}. */
    public boolean isIsStar() {
        return is_star;
    }

    /** Same as {@link #setIs_star(boolean)}. */
    public void setIsStar(boolean is_star) {
        this.is_star = is_star;
    }

    /** Marked (pinned) by the viewer. */
    public boolean isIs_mark() {
        return is_mark;
    }

    public void setIs_mark(boolean is_mark) {
        this.is_mark = is_mark;
    }

    /** The cover was taken down. */
    public boolean isIs_blocked_img() {
        return is_blocked_img;
    }

    public void setIs_blocked_img(boolean is_blocked_img) {
        this.is_blocked_img = is_blocked_img;
    }

    /** Same as {@link #isIs_blocked_img()}. */
    public boolean getIs_blocked_img() {
        return is_blocked_img;
    }

    /**
     * Each blocked flag has both an is- and a get-prefixed reader over one field.
     */
    public boolean isIs_blocked_title() {
        return is_blocked_title;
    }

    public void setIs_blocked_title(boolean is_blocked_title) {
        this.is_blocked_title = is_blocked_title;
    }

    /** Same as {@link #isIs_blocked_title()}. */
    public boolean getIs_blocked_title() {
        return is_blocked_title;
    }

    public boolean isIs_blocked_introduction() {
        return is_blocked_introduction;
    }

    public void setIs_blocked_introduction(boolean is_blocked_introduction) {
        this.is_blocked_introduction = is_blocked_introduction;
    }

    /** Same as {@link #isIs_blocked_introduction()}. */
    public boolean getIs_blocked_introduction() {
        return is_blocked_introduction;
    }

    /** Set on join requests shown to the group master. */
    public int getMap_join_apply_id() {
        return map_join_apply_id;
    }

    public void setMap_join_apply_id(int map_join_apply_id) {
        this.map_join_apply_id = map_join_apply_id;
    }

    /** 1 pending, 2 accepted, 3 refused. */
    public int getMap_join_apply_state() {
        return map_join_apply_state;
    }

    public void setMap_join_apply_state(int map_join_apply_state) {
        this.map_join_apply_state = map_join_apply_state;
    }

    public ImginfoVO getImg_info() {
        return img_info;
    }

    public void setImg_info(ImginfoVO img_info) {
        this.img_info = img_info;
    }

    public UserInfoVO getAuthor_user_info() {
        return author_user_info;
    }

    public void setAuthor_user_info(UserInfoVO author_user_info) {
        this.author_user_info = author_user_info;
    }

    public PlaceInfo getPlace_info() {
        return place_info;
    }

    public void setPlace_info(PlaceInfo place_info) {
        this.place_info = place_info;
    }

    public List<TagInfoDTO> getTag_info() {
        return tag_info;
    }

    public void setTag_info(List<TagInfoDTO> tag_info) {
        this.tag_info = tag_info;
    }

    /**
     * Null when the group carried no permission object; check it before calling isIs_need_agree.
     */
    public PermissionDTO getPermission() {
        return permission;
    }

    public void setPermission(PermissionDTO permission) {
        this.permission = permission;
    }

    public ActivityVO getActivity_info() {
        return activity_info;
    }

    public void setActivity_info(ActivityVO activity_info) {
        this.activity_info = activity_info;
    }

    public ArgGamesVO getGame_info() {
        return game_info;
    }

    public ListInfoVO<MapDynamicVo> getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ListInfoVO<MapDynamicVo> article_info) {
        this.article_info = article_info;
    }

    public MemberInfoVo getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberInfoVo member_info) {
        this.member_info = member_info;
    }

    /** Same as {@link #getMember_info()}. */
    public MemberInfoVo getMemberInfo() {
        return member_info;
    }

    /** Same as {@link #setMember_info(MemberInfoVo)}. */
    public void setMemberInfo(MemberInfoVo member_info) {
        this.member_info = member_info;
    }

    /** One tag of the group (the server sends tag_id, name, img_url). */
    public static class TagInfoDTO implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("tag_id")
        private int tagId;
        private String name;
        @SerializedName("img_url")
        private String imgUrl;

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /** Who may join the group. */
    public static class PermissionDTO implements Serializable {
        private static final long serialVersionUID = 1L;

        /** Joining needs the group master's approval. */
        private boolean is_need_agree;

        /**
         * False when never set, so a permission object without this value reads as not needing
         * approval.
         */
        public boolean isIs_need_agree() {
            return is_need_agree;
        }

        public void setIs_need_agree(boolean is_need_agree) {
            this.is_need_agree = is_need_agree;
        }
    }
}
