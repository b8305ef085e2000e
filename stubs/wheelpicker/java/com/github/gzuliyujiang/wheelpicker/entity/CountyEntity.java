// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): a county or district.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {
    public CountyEntity() {
    }

    public CountyEntity(String code, String name) {
        super(code, name);
    }
}
