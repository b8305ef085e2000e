// Stand-in for the AMap 3D map SDK (its served jar needs native code and lacks the privacy API):
// an icon for markers and point overlays, either a ready bitmap or a drawable resource that the
// map view loads when it draws.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    /** The bitmap, or null for a resource icon (see getResId). */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable resource of a resource icon, else 0. */
    public int getResId() {
        return resId;
    }
}
