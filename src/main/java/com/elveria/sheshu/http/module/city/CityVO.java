/*
 * Holds one city as an int id, a name, a province name, a district level and a recommend flag,
 * with getters and setters and no logic.
 */
package com.elveria.sheshu.http.module.city;

import java.io.Serializable;

/**
 * A city the app serves; is_recommend marks the one the server suggests (from the device's position).
 */
public class CityVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String province;
    /**
     * district_level is a free string; no set of levels is checked here.
     */
    private String district_level;
    /**
     * Defaults to false; nothing in this class limits how many cities in a list are marked
     * recommended.
     */
    private boolean is_recommend;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict_level() {
        return district_level;
    }

    public void setDistrict_level(String district_level) {
        this.district_level = district_level;
    }

    public boolean isIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }
}
