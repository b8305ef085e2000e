// Stand-in for the AMap 3D map SDK (its served jar needs native code and lacks the privacy API):
// the settings of a multi-point overlay: the icon drawn at every point and its anchor.
package com.amap.api.maps.model;

public class MultiPointOverlayOptions {
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;

    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Which point of the icon sits on each position, as shares of its width and height. */
    public MultiPointOverlayOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
