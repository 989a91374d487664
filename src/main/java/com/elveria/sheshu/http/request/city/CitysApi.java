/*
 * Asks for the app city matching a province and city name at a district level; the three fields
 * are set through chaining setters that return this, and all three are sent as form parameters on
 * the fixed path.
 */
package com.elveria.sheshu.http.request.city;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Looks up the app city for a located province and city, at the given district level.
 */
public class CitysApi extends ApiRequest implements IRequestType {
    private String province;

    private String city;

    /**
     * A plain string, so any value can be set; nothing ties it to the DistrictLevel constants.
     */
    private String district_level;

    /** District levels; sent by name. */
    public enum DistrictLevel {
        city;
    }

    @Override
    public String getApi() {
        return "core/v1/cities";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public String getProvince() {
        return province;
    }

    public CitysApi setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public CitysApi setCity(String city) {
        this.city = city;
        return this;
    }

    public String getDistrict_level() {
        return district_level;
    }

    public CitysApi setDistrict_level(String district_level) {
        this.district_level = district_level;
        return this;
    }
}
