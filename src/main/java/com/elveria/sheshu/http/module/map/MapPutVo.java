package com.elveria.sheshu.http.module.map;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/**
 * The group and place a new article is posted to, handed to the publish screen (as a Parcelable).
 */
public class MapPutVo implements Parcelable {
    private String mapId;
    private String mapName;
    private String addressId;
    private String addressName;

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    /** The place id. */
    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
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

    public static final Creator<MapPutVo> CREATOR = new Creator<MapPutVo>() {
        @Override
        public MapPutVo createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), MapPutVo.class);
        }

        @Override
        public MapPutVo[] newArray(int size) {
            return new MapPutVo[size];
        }
    };
}
