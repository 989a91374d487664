package com.elveria.sheshu.function.homepage.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The typed arguments of a routed page (title, type, params, business ids, module, flags), built
 * by the router next to the page's bundle. Unset values stay null.
 */
public class IntentDataVo implements Parcelable {

    private String title;
    private String type;
    private String params;
    private String pageName;
    private String bizId;
    private String ids;
    private Parcelable moduleVO;
    private String postParams;
    private Boolean isShare;
    private Boolean isHiddenHead;
    private Boolean isOpenImageByNative;
    private Integer requestCode;
    private Boolean isFilter;

    public IntentDataVo() {
    }

    protected IntentDataVo(Parcel in) {
        title = in.readString();
        type = in.readString();
        params = in.readString();
        pageName = in.readString();
        bizId = in.readString();
        ids = in.readString();
        moduleVO = in.readParcelable(IntentDataVo.class.getClassLoader());
        postParams = in.readString();
        isShare = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isHiddenHead = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isOpenImageByNative = (Boolean) in.readValue(Boolean.class.getClassLoader());
        requestCode = (Integer) in.readValue(Integer.class.getClassLoader());
        isFilter = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(params);
        dest.writeString(pageName);
        dest.writeString(bizId);
        dest.writeString(ids);
        dest.writeParcelable(moduleVO, flags);
        dest.writeString(postParams);
        dest.writeValue(isShare);
        dest.writeValue(isHiddenHead);
        dest.writeValue(isOpenImageByNative);
        dest.writeValue(requestCode);
        dest.writeValue(isFilter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IntentDataVo> CREATOR = new Creator<IntentDataVo>() {
        @Override
        public IntentDataVo createFromParcel(Parcel in) {
            return new IntentDataVo(in);
        }

        @Override
        public IntentDataVo[] newArray(int size) {
            return new IntentDataVo[size];
        }
    };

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

    public Parcelable getModuleVO() {
        return moduleVO;
    }

    public String getPostParams() {
        return postParams;
    }

    public Boolean getIsShare() {
        return isShare;
    }

    public Boolean getIsHiddenHead() {
        return isHiddenHead;
    }

    public Boolean getIsOpenImageByNative() {
        return isOpenImageByNative;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public Boolean getIsFilter() {
        return isFilter;
    }

    public static final class Builder {

        private final IntentDataVo vo = new IntentDataVo();

        public Builder withTitle(String title) {
            vo.title = title;
            return this;
        }

        public Builder withType(String type) {
            vo.type = type;
            return this;
        }

        public Builder withParams(String params) {
            vo.params = params;
            return this;
        }

        public Builder withPageName(String pageName) {
            vo.pageName = pageName;
            return this;
        }

        public Builder withBizId(String bizId) {
            vo.bizId = bizId;
            return this;
        }

        public Builder withIds(String ids) {
            vo.ids = ids;
            return this;
        }

        public Builder withModuleVO(Parcelable moduleVO) {
            vo.moduleVO = moduleVO;
            return this;
        }

        public Builder withPostParams(String postParams) {
            vo.postParams = postParams;
            return this;
        }

        public Builder withIsShare(Boolean isShare) {
            vo.isShare = isShare;
            return this;
        }

        public Builder withIsHiddenHead(Boolean isHiddenHead) {
            vo.isHiddenHead = isHiddenHead;
            return this;
        }

        public Builder withIsOpenImageByNative(Boolean isOpenImageByNative) {
            vo.isOpenImageByNative = isOpenImageByNative;
            return this;
        }

        public Builder withRequestCode(Integer requestCode) {
            vo.requestCode = requestCode;
            return this;
        }

        public Builder withIsFilter(Boolean isFilter) {
            vo.isFilter = isFilter;
            return this;
        }

        public IntentDataVo build() {
            return vo;
        }
    }
}
