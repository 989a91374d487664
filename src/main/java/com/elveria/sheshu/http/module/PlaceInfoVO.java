/*
 * Holds one place as the server sends it. It must stay Serializable because ArticleNewVO, which is
 * Serializable, holds one in place_info. A field of a non-serializable type there would make
 * serializing the article fail with NotSerializableException.
 */
package com.elveria.sheshu.http.module;

import java.io.Serializable;

/**
 * A place (a POI) as articles, clues and messages carry it: ids, names, coordinates as strings, and
 * where it lies.
 */
public class PlaceInfoVO implements Serializable {
    /**
     * Fixed at 1, so serialized copies still read back after compatible field changes. Changing it
     * makes forms serialized earlier fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String place_id;
    private String map_id;
    private String place_name;
    private String full_place_name;
    /**
     * Stored as text, not numbers. Turning them into doubles takes Double.parseDouble, which
     * throws on null or non-numeric text.
     */
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    private String district;
    /**
     * The street address. full_place_name already begins with it.
     */
    private String address;

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    /** The group the place belongs to, if any. */
    public String getMap_id() {
        return map_id;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    /** Address followed by the place name. */
    public String getFull_place_name() {
        return full_place_name;
    }

    public void setFull_place_name(String full_place_name) {
        this.full_place_name = full_place_name;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
