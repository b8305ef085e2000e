// Stand-in for EasyFloat (com.lzf.easyfloat, not served here): what happens to a float window.
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnFloatCallbacks {
    /** After show(): whether the float was added, why not, and its view. */
    void createdResult(boolean isCreated, String msg, View view);

    void show(View view);

    void hide(View view);

    void dismiss();

    /** Every touch on the float. */
    void touchEvent(View view, MotionEvent event);

    /** Each move while the float is dragged. */
    void drag(View view, MotionEvent event);

    void dragEnd(View view);
}
