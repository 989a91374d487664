package com.elveria.sheshu.http.module.homepage;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/**
 * The module (page) a routed widget event belongs to: its item code, name and icon. Travels in the
 * event's bundle as a Parcelable.
 */
public class ModuleVO implements Parcelable {
    private String itemcod;
    private String itemname;
    private int imgPath;

    public String getItemcod() {
        return itemcod;
    }

    public void setItemcod(String itemcod) {
        this.itemcod = itemcod;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    /** Icon resource, 0 for none. */
    public int getImgPath() {
        return imgPath;
    }

    public void setImgPath(int imgPath) {
        this.imgPath = imgPath;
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

    public static final Creator<ModuleVO> CREATOR = new Creator<ModuleVO>() {
        @Override
        public ModuleVO createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), ModuleVO.class);
        }

        @Override
        public ModuleVO[] newArray(int size) {
            return new ModuleVO[size];
        }
    };
}
