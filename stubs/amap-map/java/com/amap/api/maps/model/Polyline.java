// Stand-in for the AMap 3D map SDK (its served jar needs native code and lacks the privacy API):
// a line through points on the map, made by AMap.addPolyline.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final Runnable onChanged;
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private boolean removed;

    /** Made by AMap.addPolyline; onChanged redraws the map. */
    public Polyline(PolylineOptions options, Runnable onChanged) {
        this.onChanged = onChanged;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
    }

    public void remove() {
        removed = true;
        if (onChanged != null) {
            onChanged.run();
        }
    }

    public boolean isRemoved() {
        return removed;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
