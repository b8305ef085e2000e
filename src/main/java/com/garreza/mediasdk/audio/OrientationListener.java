/*
 * Snaps sensor orientation angles in degrees to one of four rotations, 0, 90, 180 or 270, kept in
 * the package-private rotation field.
 */
package com.garreza.mediasdk.audio;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.Surface;

public final class OrientationListener extends OrientationEventListener {
    int rotation = 0;

    public OrientationListener(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public int orientation = Surface.ROTATION_90;

    @Override
    public final void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            rotation = 0;
        } else {
            // Integer bands: 46–135 gives 90, 136–224 gives 180 and 225–315 gives 270, so 315
            // itself maps to 270; an unknown angle gives 0.
            if (degrees > 315 || degrees <= 45) {
                rotation = 0;
            } else if (degrees > 45 && degrees <= 135) {
                rotation = 90;
            } else if (degrees > 135 && degrees < 225) {
                rotation = 180;
            } else {
                rotation = 270;
            }
        }
    }
}
