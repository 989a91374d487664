package com.elveria.sheshu.http.module.address;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.io.Serializable;
import java.util.List;

/**
 * A province of the home-town picker, with its cities (read from the BRCity.json asset:
 * [{"name": "...", "city": [{"name": "...", "area": ["..."]}]}]).
 */
public class AddressVO implements Serializable, IPickerViewData {
    private static final long serialVersionUID = 1L;

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /** Same as {@link #getCity()}. */
    public List<CityBean> getCityList() {
        return city;
    }

    /** What the picker shows for this province. */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /** A city of the province, with its districts. */
    public static class CityBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
