// Stand-in for the AMap 3D map SDK (its served jar needs native code and lacks the privacy API):
// many points drawn with one icon, made by AMap.addMultiPointOverlay; setItems replaces the points.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOverlay {
    private final Runnable onChanged;
    private final BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private List<MultiPointItem> items = new ArrayList<>();
    private boolean removed;

    /** Made by AMap.addMultiPointOverlay; onChanged redraws the map. */
    public MultiPointOverlay(MultiPointOverlayOptions options, Runnable onChanged) {
        this.onChanged = onChanged;
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
    }

    public void setItems(List<MultiPointItem> items) {
        this.items = items == null ? new ArrayList<MultiPointItem>() : new ArrayList<>(items);
        if (onChanged != null) {
            onChanged.run();
        }
    }

    public List<MultiPointItem> getItems() {
        return items;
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
