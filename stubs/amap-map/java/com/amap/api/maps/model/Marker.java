// Stand-in for the AMap 3D map SDK (its served jar needs native code and lacks the privacy API):
// a marker on the map, made by AMap.addMarker. It can be moved (also pinned to a screen pixel),
// removed, and show its info window; the map view shows the info window of the marker that asked
// last.
package com.amap.api.maps.model;

public final class Marker {
    private static int infoWindowCounter;

    private final Runnable onChanged;
    private LatLng position;
    private final BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private final String title;
    private final String snippet;
    private boolean removed;
    private boolean infoWindowShown;
    private int infoWindowOrder;
    private boolean pinnedToScreen;
    private int pixelX;
    private int pixelY;

    /** Made by AMap.addMarker; onChanged redraws the map. */
    public Marker(MarkerOptions options, Runnable onChanged) {
        this.onChanged = onChanged;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    private void changed() {
        if (onChanged != null) {
            onChanged.run();
        }
    }

    public void remove() {
        removed = true;
        infoWindowShown = false;
        changed();
    }

    public boolean isRemoved() {
        return removed;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pinnedToScreen = false;
        changed();
    }

    /** Keeps the marker at this pixel of the map view, whatever the camera does. */
    public void setPositionByPixels(int x, int y) {
        this.pixelX = x;
        this.pixelY = y;
        this.pinnedToScreen = true;
        changed();
    }

    public boolean isPinnedToScreen() {
        return pinnedToScreen;
    }

    public int getPixelX() {
        return pixelX;
    }

    public int getPixelY() {
        return pixelY;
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

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
        if (removed) {
            return;
        }
        infoWindowShown = true;
        infoWindowOrder = ++infoWindowCounter;
        changed();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Grows each time a marker shows its info window; the newest one is displayed. */
    public int getInfoWindowOrder() {
        return infoWindowOrder;
    }
}
