/*
 * Relative layout that keeps ancestors from stealing a touch gesture until the finger lifts, while
 * still passing every event on to its children.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MapContainer extends RelativeLayout {

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if(action==MotionEvent.ACTION_UP){
            // Lifting the finger hands control back to the ancestors.
            requestDisallowInterceptTouchEvent(false);
        }else{
            requestDisallowInterceptTouchEvent(true);
        }
        // Never intercepts, so children see each event.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes events no child handled, so the rest of that gesture keeps coming here.
        return true;
    }
}
