package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Searches the places (points of interest) the server knows: by keyword, within a city, and/or
 * around a point (latitude, longitude, radius in metres); each only when set. The place picker's
 * POI search (com.amap.api.services.poisearch.PoiSearch) is answered through it.
 */
public class PoiSearchApi extends ApiRequest implements IRequestType {
    private String keyword;

    private String city;

    private String latitude;

    private String longitude;

    private Integer radius;

    @Override
    public String getApi() {
        return "core/v1/pois";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public String getKeyword() {
        return keyword;
    }

    public PoiSearchApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public String getCity() {
        return city;
    }

    public PoiSearchApi setCity(String city) {
        this.city = city;
        return this;
    }

    public String getLatitude() {
        return latitude;
    }

    public PoiSearchApi setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public String getLongitude() {
        return longitude;
    }

    public PoiSearchApi setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public Integer getRadius() {
        return radius;
    }

    public PoiSearchApi setRadius(Integer radius) {
        this.radius = radius;
        return this;
    }
}
