// Stand-in for the AMap 3D map SDK (its served jar needs native code and lacks the privacy API):
// a circle on the map, made by AMap.addCircle.
package com.amap.api.maps.model;

public final class Circle {
    private final Runnable onChanged;
    private final LatLng center;
    private final double radius;
    private final int strokeColor;
    private final int fillColor;
    private final float strokeWidth;
    private boolean removed;

    /** Made by AMap.addCircle; onChanged redraws the map. */
    public Circle(CircleOptions options, Runnable onChanged) {
        this.onChanged = onChanged;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
        this.strokeWidth = options.getStrokeWidth();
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

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
