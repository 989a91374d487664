/*
 * Holds one article's fields for the community and detail screens. RequestHandler.parse reads it
 * from the reply's data object, not from the whole envelope: it extends the raw HttpData, so
 * bindsData is false, and it declares fields of its own, so hasOwnFields is true. parse then
 * copies code and message from the envelope onto it. Between screens it travels as a single JSON
 * string, which writeToParcel writes and CREATOR reads back.
 */
package com.elveria.sheshu.http.module;

import android.os.Parcel;
import android.os.Parcelable;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.articledetail.CommentAndReplyVO;
import com.elveria.sheshu.http.module.homepage.ArticleImgsV2VO;
import com.elveria.sheshu.http.module.homepage.AuthorInfoVO;
import com.google.gson.Gson;
import java.util.List;

/**
 * An article as the community screens and the article detail send it (older form than ArticleNewVO:
 * article_* names, counts as strings). The detail reply (UserArticleApi) carries it as its data object;
 * it travels between screens as a Parcelable.
 */
public class ArticleVO extends HttpData implements Parcelable {
    private String article_id;
    private String article_content;
    private String article_state;
    private String article_adm_state;
    private String article_created_at;
    /**
     * Null, not empty, when the reply has no article_imgs_v2 key, so it may be null.
     */
    private List<ArticleImgsV2VO> article_imgs_v2;
    private List<String> article_tags;
    private String author_id;
    private AuthorInfoVO author_info;
    private String community_id;
    private CommentAndReplyVO hot_comment;
    /**
     * The counts are strings. Gson also reads a JSON number into a String field, so both "12" and
     * 12 yield "12".
     */
    private String like_count;
    private String comment_count;
    private String share_count;
    /**
     * A missing is_like key leaves this false.
     */
    private boolean is_like;
    private String latitude;
    private String longitude;
    private String position_name;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    public String getArticle_state() {
        return article_state;
    }

    public void setArticle_state(String article_state) {
        this.article_state = article_state;
    }

    /** Review state: a name of {@link ARTICLE_STATE}. */
    public String getArticle_adm_state() {
        return article_adm_state;
    }

    public void setArticle_adm_state(String article_adm_state) {
        this.article_adm_state = article_adm_state;
    }

    public String getArticle_created_at() {
        return article_created_at;
    }

    public void setArticle_created_at(String article_created_at) {
        this.article_created_at = article_created_at;
    }

    public List<ArticleImgsV2VO> getArticle_imgs_v2() {
        return article_imgs_v2;
    }

    public void setArticle_imgs_v2(List<ArticleImgsV2VO> article_imgs_v2) {
        this.article_imgs_v2 = article_imgs_v2;
    }

    public List<String> getArticle_tags() {
        return article_tags;
    }

    public void setArticle_tags(List<String> article_tags) {
        this.article_tags = article_tags;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public AuthorInfoVO getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(AuthorInfoVO author_info) {
        this.author_info = author_info;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    /** The most liked comment, shown under the article. */
    public CommentAndReplyVO getHot_comment() {
        return hot_comment;
    }

    public void setHot_comment(CommentAndReplyVO hot_comment) {
        this.hot_comment = hot_comment;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    /** States of an article (article_state, article_adm_state). */
    public enum ARTICLE_STATE {
        /**
         * Compared by name with the string fields: ARTICLE_STATE.normal.name() is "normal".
         */
        normal,
        /** Deleted by its author. */
        self_deleted,
        /** Failed review. */
        failed
    }

    @Override
    public int describeContents() {
        // 0, because the parcel holds only a string and no file descriptors.
        return 0;
    }

    /** Parcelled as its JSON form, so a copy keeps every field, nested objects included. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson also writes the inherited HttpData fields (code, message, data, offset, total). It
        // leaves out null fields, so those come back null.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Parcelable needs this static field named CREATOR. Gson skips it because it is static, so it
     * never enters the JSON.
     */
    public static final Creator<ArticleVO> CREATOR = new Creator<ArticleVO>() {
        @Override
        public ArticleVO createFromParcel(Parcel source) {
            // Reads the one string that writeToParcel wrote. If that string is null, Gson returns
            // null instead of an object.
            return new Gson().fromJson(source.readString(), ArticleVO.class);
        }

        @Override
        public ArticleVO[] newArray(int size) {
            // Returns an array of the given size whose slots are all null, as the Parcelable
            // contract asks.
            return new ArticleVO[size];
        }
    };
}
