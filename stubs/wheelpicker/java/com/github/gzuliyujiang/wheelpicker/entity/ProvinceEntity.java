// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): a province and its cities.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

public class ProvinceEntity extends AddressEntity {
    private List<CityEntity> cityList = new ArrayList<>();

    public ProvinceEntity() {
    }

    public ProvinceEntity(String code, String name, List<CityEntity> cityList) {
        super(code, name);
        this.cityList = cityList;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityEntity> cityList) {
        this.cityList = cityList;
    }
}
