/*
 * Holds a Context and a label string as two public, mutable fields.
 */
package com.garreza.mediasdk.audio;

import android.content.Context;

public final class ScreenContext
{
    public Context context;
    public String label;
}
