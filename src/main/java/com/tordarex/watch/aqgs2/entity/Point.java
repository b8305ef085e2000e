package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;
import java.util.List;

/**
 * GeoJSON 点
 */
public class Point implements Serializable {
    /** [经度, 纬度] */
    private List<Double> coordinates;

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }
}
