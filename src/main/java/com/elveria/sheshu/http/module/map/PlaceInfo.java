/*
 * Holds a group's place as four String fields read through getters and setters; only cityId is
 * bound to a different JSON key, city_id, through @SerializedName, while province, city and
 * district are matched by their own names.
 */
package com.elveria.sheshu.http.module.map;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Where a group is (its city), as the group sends it.
 */
public class PlaceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String province;
    private String city;
    @SerializedName("city_id")
    private String cityId;
    /**
     * Any of the four stays null when the place carried no such key.
     */
    private String district;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /** The city id (JSON key city_id). */
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
