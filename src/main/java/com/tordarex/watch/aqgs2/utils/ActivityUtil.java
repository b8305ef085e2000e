package com.tordarex.watch.aqgs2.utils;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Screen helpers.
 */
public class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * Height of the status bar in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The convex hull of the points (the outline of a fence drawn through them), duplicates
     * removed.
     */
    public static List<LatLng> convexHull(List<LatLng> points) {
        return ShowUtils.convexHull(points);
    }
}
