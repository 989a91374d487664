/*
 * Describes one side of a message as a bag of optional parts: a free text plus one slot for each
 * kind of thing a message can point to. Two nested types cover the notice cases, each a title with
 * a page link, and the official one adds a flag for whether that page is an activity. Every field
 * has a plain getter and setter with no checks, so a reader must test each slot for null to learn
 * which ones a given message fills.
 */
package com.elveria.sheshu.http.response.message;

import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import com.elveria.sheshu.http.module.UserInfoVO;
import com.elveria.sheshu.http.module.activity.ActivityVO;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.http.module.message.MsgCommentVO;
import java.io.Serializable;

/**
 * One side of a message (MessageListVO.from / to): the user, article, comment, group or place it is
 * from or about, and for notices the activity or the notice itself.
 */
public class MessageInfo implements Serializable {
    /**
     * Declared explicitly so Java serialization checks this fixed value instead of one computed
     * from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Free text of this side of the message, kept apart from the structured slots below.
     */
    private String content;
    /**
     * Each slot below is independent; nothing here keeps only one of them set, so several may be
     * filled at once, or none.
     */
    private UserInfoVO user_info;
    private ArticleNewVO article_info;
    private MsgCommentVO comment_info;
    private MapMyListVo map_info;
    private PlaceInfoVO place_info;
    /**
     * The activity itself, as opposed to activity_notice_info, which holds only a notice's title
     * and link.
     */
    private ActivityVO activity_info;
    private ActivityNoticeInfo activity_notice_info;
    private OfficialNoticeInfo official_notice_info;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserInfoVO getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoVO user_info) {
        this.user_info = user_info;
    }

    public ArticleNewVO getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ArticleNewVO article_info) {
        this.article_info = article_info;
    }

    public MsgCommentVO getComment_info() {
        return comment_info;
    }

    public void setComment_info(MsgCommentVO comment_info) {
        this.comment_info = comment_info;
    }

    public MapMyListVo getMap_info() {
        return map_info;
    }

    public void setMap_info(MapMyListVo map_info) {
        this.map_info = map_info;
    }

    public PlaceInfoVO getPlace_info() {
        return place_info;
    }

    public void setPlace_info(PlaceInfoVO place_info) {
        this.place_info = place_info;
    }

    public ActivityVO getActivity_info() {
        return activity_info;
    }

    public void setActivity_info(ActivityVO activity_info) {
        this.activity_info = activity_info;
    }

    public ActivityNoticeInfo getActivity_notice_info() {
        return activity_notice_info;
    }

    public void setActivity_notice_info(ActivityNoticeInfo activity_notice_info) {
        this.activity_notice_info = activity_notice_info;
    }

    public OfficialNoticeInfo getOfficial_notice_info() {
        return official_notice_info;
    }

    public void setOfficial_notice_info(OfficialNoticeInfo official_notice_info) {
        this.official_notice_info = official_notice_info;
    }

    /** A notice about an activity: the page it opens. */
    public static class ActivityNoticeInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Both nested notice types share this title and jump_url shape; only OfficialNoticeInfo
         * adds the activity flag.
         */
        private String title;
        private String jump_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }
    }

    /** An official notice: its title and page; an activity page opens in the app's web view. */
    public static class OfficialNoticeInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String title;
        private String jump_url;
        private boolean is_activity;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        /**
         * Unlike the other accessors in this file, these two are named is_activity and
         * set_activity rather than isIs_activity and setIs_activity, so callers must use these
         * exact names.
         */
        public boolean is_activity() {
            return is_activity;
        }

        public void set_activity(boolean is_activity) {
            this.is_activity = is_activity;
        }
    }
}
