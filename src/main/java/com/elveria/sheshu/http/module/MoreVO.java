package com.elveria.sheshu.http.module;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/**
 * One entry of a "more" menu: which action (moreId, the index of its MoreType) and its label.
 * Travels in the menu's arguments as a Parcelable.
 */
public class MoreVO implements Parcelable {
    private int moreId;
    private String name;

    public int getMoreId() {
        return moreId;
    }

    public String getName() {
        return name;
    }

    public MoreVO() {
    }

    /** Makes this the entry of moreType; returns this, so it chains after the constructor. */
    public MoreVO setMoreType(MoreType moreType) {
        this.moreId = moreType.getIndex();
        this.name = moreType.getText();
        return this;
    }

    /** The action of this entry, or null when none was set. */
    public MoreType getMoreType() {
        return MoreType.of(moreId);
    }

    /** Every action a "more" menu offers; index is what listeners compare moreId with. */
    public enum MoreType {
        share(0, "分享"),
        copy(1, "复制"),
        del(2, "删除"),
        follow(3, "关注"),
        unfollow(4, "取消关注"),
        unlike(5, "不感兴趣"),
        report(6, "举报"),
        block(7, "屏蔽"),
        editMap(8, "编辑小组"),
        delMap(9, "删除小组"),
        move(10, "移到最前"),
        collectMaps(11, "收藏小组"),
        cancelCollectMaps(12, "取消收藏"),
        quitMap(13, "退出小组"),
        top(14, "置顶"),
        cancelTop(15, "取消置顶"),
        topPlace(16, "置顶到地点"),
        moveOutMaps(17, "移出小组"),
        relationMaps(18, "关联小组"),
        recommendLocation(19, "推荐地点"),
        recommendCancel(20, "取消推荐"),
        removeLocation(21, "移除地点"),
        editPic(22, "编辑图片"),
        delPic(23, "删除图片"),
        rePlacePic(24, "替换图片"),
        lookPic(25, "查看图片");

        private final int index;
        private final String text;

        MoreType(int index, String text) {
            this.index = index;
            this.text = text;
        }

        public int getIndex() {
            return index;
        }

        /** The label the menu shows. */
        public String getText() {
            return text;
        }

        /** The type with this index, or null. */
        public static MoreType of(int index) {
            for (MoreType type : values()) {
                if (type.index == index) {
                    return type;
                }
            }
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Parcelled as its JSON form, so a copy keeps every field, nested objects included. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<MoreVO> CREATOR = new Creator<MoreVO>() {
        @Override
        public MoreVO createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), MoreVO.class);
        }

        @Override
        public MoreVO[] newArray(int size) {
            return new MoreVO[size];
        }
    };
}
