/*
 * Carries one community's record (counts, location, text, ids, timestamps, a member summary and
 * hot articles) plus a client-side selection flag, and can be passed between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel is read back by position with no field names. Android calls CREATOR to
 * rebuild instances and arrays, and any field that writeToParcel skips comes back null after a
 * round trip.
 */
package com.elveria.sheshu.http.response.community.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityVO implements Parcelable {
    /*
    社区文章数量
     */
    private int article_count;
    private String city;
    private String created_at;
    private String description;
    private String district;
    private String id;
    /*
          社区封面image url
     */
    private String img_url;
    /*
    社区是否是推荐社区
     */
    private boolean is_recommend;
    /*
    社区名称
     */
    private String name;
    private String province;
    private int row_index;
    private String state;
    private String updated_at;
    private String user_id;
    /**
     * After a parcel round trip this is null, so code reading an unparceled copy sees no member
     * summary.
     */
    private CommunityUser community_user;
    /*
    最热社区文章
     */
    private Object hot_articles;
    /*
    这个字段是客户端进行制造出来的区别社区是否是被选中状态
     */
    private boolean isChecked;

    /**
     * Returns the same static CREATOR instance that Android finds by that field name.
     */
    public static Parcelable.Creator<CommunityVO> getCREATOR() {
        return CREATOR;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public int getArticle_count() {
        return article_count;
    }

    public String getCity() {
        return city;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public String getDistrict() {
        return district;
    }

    public String getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public int getRow_index() {
        return row_index;
    }

    public String getState() {
        return state;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isIs_recommend() {
        return is_recommend;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    /**
     * Changes only the client-side flag; the flag is parceled, so a selection survives a parcel
     * round trip.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRow_index(int row_index) {
        this.row_index = row_index;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public CommunityUser getCommunity_user() {
        return community_user;
    }

    public void setCommunity_user(CommunityUser community_user) {
        this.community_user = community_user;
    }

    /**
     * Typed as Object, so callers must cast it before use.
     */
    public Object getHot_articles() {
        return hot_articles;
    }

    public void setHot_articles(Object hot_articles) {
        this.hot_articles = hot_articles;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    // community_user and hot_articles are not parceled
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here fixes the read order in the Parcel constructor: an int, six
        // strings, a byte, two strings, an int, three strings, then a byte. A new field must go at
        // the same position in both places, or every later read shifts.
        dest.writeInt(this.article_count);
        dest.writeString(this.city);
        dest.writeString(this.created_at);
        dest.writeString(this.description);
        dest.writeString(this.district);
        dest.writeString(this.id);
        dest.writeString(this.img_url);
        // Booleans go as one byte: true writes 1 and false writes 0.
        dest.writeByte((byte) (this.is_recommend ? 1 : 0));
        dest.writeString(this.name);
        dest.writeString(this.province);
        dest.writeInt(this.row_index);
        dest.writeString(this.state);
        dest.writeString(this.updated_at);
        dest.writeString(this.user_id);
        dest.writeByte((byte) (this.isChecked ? 1 : 0));
    }

    /**
     * Leaves every field at its default, for code that fills the object through setters.
     */
    public CommunityVO() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so community_user and
     * hot_articles stay null.
     */
    public CommunityVO(Parcel in) {
        this.article_count = in.readInt();
        this.city = in.readString();
        this.created_at = in.readString();
        this.description = in.readString();
        this.district = in.readString();
        this.id = in.readString();
        this.img_url = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true comes back true and the 0
        // comes back false.
        this.is_recommend = in.readByte() != 0;
        this.name = in.readString();
        this.province = in.readString();
        this.row_index = in.readInt();
        this.state = in.readString();
        this.updated_at = in.readString();
        this.user_id = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android uses createFromParcel to rebuild one object from the stream and newArray to allocate
     * a typed array of the requested size, whose slots start null.
     */
    public static final Parcelable.Creator<CommunityVO> CREATOR = new Parcelable.Creator<CommunityVO>() {
        @Override
        public CommunityVO createFromParcel(Parcel source) {
            return new CommunityVO(source);
        }

        @Override
        public CommunityVO[] newArray(int size) {
            return new CommunityVO[size];
        }
    };
}
