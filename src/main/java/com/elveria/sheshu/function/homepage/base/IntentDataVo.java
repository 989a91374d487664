/*
 * Carries the values for a page opened by routing; they are set once through the builder and read
 * back through getters. The flags and the request code are wrapper types, so an unset value stays
 * null rather than false or 0. For parcelling, the whole object becomes one JSON string via Gson
 * and is rebuilt from it, so the fields, not the getters, decide what crosses the parcel.
 */
package com.elveria.sheshu.function.homepage.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.elveria.sheshu.http.module.homepage.ModuleVO;
import com.google.gson.Gson;

/**
 * What a routed widget event hands to the page it opens: title, type and parameters of the page,
 * the module it belongs to and display flags. Unset values stay null. Built with {@link Builder};
 * travels with the event as a Parcelable.
 */
public class IntentDataVo implements Parcelable {
    private String title;
    private String type;
    private String params;
    private String pageName;
    private String bizId;
    private String ids;
    /**
     * Gson serializes it along with the rest, so its own fields must be ones Gson can write and
     * read.
     */
    private ModuleVO moduleVO;
    private String postParams;
    private Boolean isShare;
    private Boolean isHiddenHead;
    private Boolean isOpenImageByNative;
    private Integer requestCode;
    private Boolean isFilter;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getParams() {
        return params;
    }

    public String getPageName() {
        return pageName;
    }

    public String getBizId() {
        return bizId;
    }

    public String getIds() {
        return ids;
    }

    public ModuleVO getModuleVO() {
        return moduleVO;
    }

    public String getPostParams() {
        return postParams;
    }

    /**
     * Returns null when the flag was never set, so unboxing it straight into a boolean throws
     * NullPointerException.
     */
    public Boolean getIsShare() {
        return isShare;
    }

    public Boolean getIsHiddenHead() {
        return isHiddenHead;
    }

    public Boolean getIsOpenImageByNative() {
        return isOpenImageByNative;
    }

    /**
     * Null when unset; check it before using it as an int request code.
     */
    public Integer getRequestCode() {
        return requestCode;
    }

    public Boolean getIsFilter() {
        return isFilter;
    }

    /** Collects the values; build() makes the IntentDataVo. */
    public static class Builder {
        /**
         * The builder mirrors each field of the value object, and build copies them across one by
         * one.
         */
        private String title;
        private String type;
        private String params;
        private String pageName;
        private String bizId;
        private String ids;
        private ModuleVO moduleVO;
        private String postParams;
        private Boolean isShare;
        private Boolean isHiddenHead;
        private Boolean isOpenImageByNative;
        private Integer requestCode;
        private Boolean isFilter;

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withType(String type) {
            this.type = type;
            return this;
        }

        public Builder withParams(String params) {
            this.params = params;
            return this;
        }

        public Builder withPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder withBizId(String bizId) {
            this.bizId = bizId;
            return this;
        }

        public Builder withIds(String ids) {
            this.ids = ids;
            return this;
        }

        public Builder withModuleVO(ModuleVO moduleVO) {
            this.moduleVO = moduleVO;
            return this;
        }

        public Builder withPostParams(String postParams) {
            this.postParams = postParams;
            return this;
        }

        public Builder withIsShare(Boolean isShare) {
            this.isShare = isShare;
            return this;
        }

        public Builder withIsHiddenHead(Boolean isHiddenHead) {
            this.isHiddenHead = isHiddenHead;
            return this;
        }

        public Builder withIsOpenImageByNative(Boolean isOpenImageByNative) {
            this.isOpenImageByNative = isOpenImageByNative;
            return this;
        }

        public Builder withRequestCode(Integer requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder withIsFilter(Boolean isFilter) {
            this.isFilter = isFilter;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can build
         * several; references such as moduleVO are shared, not copied.
         */
        public IntentDataVo build() {
            IntentDataVo vo = new IntentDataVo();
            vo.title = title;
            vo.type = type;
            vo.params = params;
            vo.pageName = pageName;
            vo.bizId = bizId;
            vo.ids = ids;
            vo.moduleVO = moduleVO;
            vo.postParams = postParams;
            vo.isShare = isShare;
            vo.isHiddenHead = isHiddenHead;
            vo.isOpenImageByNative = isOpenImageByNative;
            vo.requestCode = requestCode;
            vo.isFilter = isFilter;
            return vo;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    /** Parcelled as its JSON form, so a copy keeps every field, nested objects included. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses a fresh Gson per call. By default Gson leaves null fields out of the JSON, and
        // absent fields read back as null, so unset values survive the round trip.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<IntentDataVo> CREATOR = new Creator<IntentDataVo>() {
        @Override
        public IntentDataVo createFromParcel(Parcel source) {
            // Reads the one string that writeToParcel wrote; Gson rebuilds the object by
            // reflection on its fields, without going through the builder.
            return new Gson().fromJson(source.readString(), IntentDataVo.class);
        }

        @Override
        public IntentDataVo[] newArray(int size) {
            return new IntentDataVo[size];
        }
    };
}
