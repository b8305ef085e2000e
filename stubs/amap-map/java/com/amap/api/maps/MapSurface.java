// Stand-in for the AMap 3D map SDK (its served jar needs native code and lacks the privacy API):
// the drawing surface inside MapView and TextureMapView. There are no map tiles: it paints a plain
// background and the AMap's overlays projected with Web Mercator around the camera, plus the info
// window of the marker that asked last. Taps go to the marker or map click listeners; drags and
// pinches move and zoom the camera when the UiSettings allow it.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

final class MapSurface extends View {
    private static final double TILE_SIZE = 256.0;
    private static final double MAX_LATITUDE = 85.05112878;
    private static final double EARTH_CIRCUMFERENCE_METRES = 40075016.686;

    private final AMap map;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final SparseArray<Bitmap> resourceIcons = new SparseArray<>();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    private boolean cameraMovedByGesture;
    private Marker infoWindowMarker;
    private int infoWindowOrder;
    private View infoWindow;

    MapSurface(Context context) {
        super(context);
        map = new AMap(this);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        gestureDetector = new GestureDetector(context, new GestureListener());
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    AMap getMap() {
        return map;
    }

    // ---- projection ----

    private double worldSize(float zoom) {
        return TILE_SIZE * getResources().getDisplayMetrics().density * Math.pow(2.0, zoom);
    }

    private static double mercatorX(double longitude, double world) {
        return (longitude + 180.0) / 360.0 * world;
    }

    private static double mercatorY(double latitude, double world) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1.0 - Math.log(Math.tan(lat) + 1.0 / Math.cos(lat)) / Math.PI) / 2.0 * world;
    }

    private float centerX() {
        return map.getPointToCenterX() >= 0 ? map.getPointToCenterX() : getWidth() / 2f;
    }

    private float centerY() {
        return map.getPointToCenterY() >= 0 ? map.getPointToCenterY() : getHeight() / 2f;
    }

    /** The pixel of the view where the coordinate is drawn. */
    PointF toScreen(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize(camera.zoom);
        double dx = mercatorX(latLng.longitude, world) - mercatorX(camera.target.longitude, world);
        if (dx > world / 2) {
            dx -= world;
        } else if (dx < -world / 2) {
            dx += world;
        }
        double dy = mercatorY(latLng.latitude, world) - mercatorY(camera.target.latitude, world);
        return new PointF((float) (centerX() + dx), (float) (centerY() + dy));
    }

    /** The coordinate under a pixel of the view. */
    LatLng fromScreen(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize(camera.zoom);
        double mx = mercatorX(camera.target.longitude, world) + (x - centerX());
        double my = mercatorY(camera.target.latitude, world) + (y - centerY());
        double longitude = mx / world * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * my / world))));
        return new LatLng(latitude, longitude);
    }

    private float metresToPixels(double metres, double latitude) {
        double world = worldSize(map.getCameraPosition().zoom);
        double metresPerPixel = EARTH_CIRCUMFERENCE_METRES * Math.cos(Math.toRadians(latitude)) / world;
        return metresPerPixel <= 0 ? 0f : (float) (metres / metresPerPixel);
    }

    /** A camera centred on the points, zoomed so they all fit in the view when it has a size. */
    CameraPosition cameraShowing(List<LatLng> points, CameraPosition current) {
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng p : points) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        LatLng target = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        float zoom = current.zoom;
        if (getWidth() > 0 && getHeight() > 0 && (maxLat > minLat || maxLng > minLng)) {
            double world0 = worldSize(0f);
            double spanX = Math.max(1e-9, mercatorX(maxLng, world0) - mercatorX(minLng, world0));
            double spanY = Math.max(1e-9, mercatorY(minLat, world0) - mercatorY(maxLat, world0));
            double fit = Math.min(getWidth() * 0.8 / spanX, getHeight() * 0.8 / spanY);
            zoom = (float) Math.floor(Math.log(fit) / Math.log(2.0));
        }
        return new CameraPosition(target, zoom, current.tilt, current.bearing);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.pruneRemoved();
        canvas.drawColor(map.getMapType() == AMap.MAP_TYPE_SATELLITE ? Color.rgb(58, 74, 58) : Color.rgb(242, 239, 233));
        for (Polygon polygon : map.polygons) {
            Path path = path(polygon.getPoints(), true);
            if (path != null) {
                fillPaint.setColor(polygon.getFillColor());
                canvas.drawPath(path, fillPaint);
                strokePaint.setColor(polygon.getStrokeColor());
                strokePaint.setStrokeWidth(polygon.getStrokeWidth());
                canvas.drawPath(path, strokePaint);
            }
        }
        for (Circle circle : map.circles) {
            if (circle.getCenter() == null) {
                continue;
            }
            PointF c = toScreen(circle.getCenter());
            float r = metresToPixels(circle.getRadius(), circle.getCenter().latitude);
            fillPaint.setColor(circle.getFillColor());
            canvas.drawCircle(c.x, c.y, r, fillPaint);
            strokePaint.setColor(circle.getStrokeColor());
            strokePaint.setStrokeWidth(circle.getStrokeWidth());
            canvas.drawCircle(c.x, c.y, r, strokePaint);
        }
        for (Polyline polyline : map.polylines) {
            Path path = path(polyline.getPoints(), false);
            if (path != null) {
                strokePaint.setColor(polyline.getColor());
                strokePaint.setStrokeWidth(polyline.getWidth());
                canvas.drawPath(path, strokePaint);
            }
        }
        for (MultiPointOverlay overlay : map.multiPointOverlays) {
            for (MultiPointItem item : overlay.getItems()) {
                if (item.getLatLng() != null) {
                    PointF p = toScreen(item.getLatLng());
                    drawIcon(canvas, overlay.getIcon(), p.x, p.y, overlay.getAnchorU(), overlay.getAnchorV());
                }
            }
        }
        Marker windowMarker = null;
        for (Marker marker : map.markers) {
            PointF p = markerPoint(marker);
            if (p == null) {
                continue;
            }
            drawIcon(canvas, marker.getIcon(), p.x, p.y, marker.getAnchorU(), marker.getAnchorV());
            if (marker.isInfoWindowShown() && (windowMarker == null
                    || marker.getInfoWindowOrder() > windowMarker.getInfoWindowOrder())) {
                windowMarker = marker;
            }
        }
        if (windowMarker != null) {
            drawInfoWindow(canvas, windowMarker);
        }
    }

    private Path path(List<LatLng> points, boolean close) {
        if (points == null || points.size() < 2) {
            return null;
        }
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = toScreen(points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    private PointF markerPoint(Marker marker) {
        if (marker.isPinnedToScreen()) {
            return new PointF(marker.getPixelX(), marker.getPixelY());
        }
        return marker.getPosition() == null ? null : toScreen(marker.getPosition());
    }

    private Bitmap bitmap(BitmapDescriptor icon) {
        if (icon == null) {
            return null;
        }
        if (icon.getBitmap() != null) {
            return icon.getBitmap();
        }
        int resId = icon.getResId();
        if (resId == 0) {
            return null;
        }
        Bitmap cached = resourceIcons.get(resId);
        if (cached == null) {
            Drawable drawable;
            try {
                drawable = getContext().getDrawable(resId);
            } catch (RuntimeException e) {
                drawable = null;
            }
            if (drawable == null) {
                return null;
            }
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : (int) dp(24);
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : (int) dp(24);
            cached = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(cached));
            resourceIcons.put(resId, cached);
        }
        return cached;
    }

    /** The rectangle an icon covers when its anchor point sits on (x, y). */
    private RectF iconRect(BitmapDescriptor icon, float x, float y, float anchorU, float anchorV) {
        Bitmap b = bitmap(icon);
        float w = b != null ? b.getWidth() : dp(12);
        float h = b != null ? b.getHeight() : dp(12);
        float left = x - w * anchorU;
        float top = y - h * anchorV;
        return new RectF(left, top, left + w, top + h);
    }

    private void drawIcon(Canvas canvas, BitmapDescriptor icon, float x, float y, float anchorU, float anchorV) {
        Bitmap b = bitmap(icon);
        RectF r = iconRect(icon, x, y, anchorU, anchorV);
        if (b != null) {
            canvas.drawBitmap(b, r.left, r.top, iconPaint);
        } else {
            fillPaint.setColor(Color.rgb(230, 60, 50));
            canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2f, fillPaint);
        }
    }

    /** Draws the marker's info window (from the adapter, or its title and snippet) above its icon. */
    private void drawInfoWindow(Canvas canvas, Marker marker) {
        if (marker != infoWindowMarker || marker.getInfoWindowOrder() != infoWindowOrder) {
            infoWindowMarker = marker;
            infoWindowOrder = marker.getInfoWindowOrder();
            infoWindow = makeInfoWindow(marker);
        }
        PointF p = markerPoint(marker);
        if (infoWindow == null || p == null) {
            return;
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        infoWindow.measure(unspecified, unspecified);
        infoWindow.layout(0, 0, infoWindow.getMeasuredWidth(), infoWindow.getMeasuredHeight());
        RectF icon = iconRect(marker.getIcon(), p.x, p.y, marker.getAnchorU(), marker.getAnchorV());
        int save = canvas.save();
        canvas.translate(icon.centerX() - infoWindow.getMeasuredWidth() / 2f, icon.top - infoWindow.getMeasuredHeight());
        infoWindow.draw(canvas);
        canvas.restoreToCount(save);
    }

    private View makeInfoWindow(Marker marker) {
        AMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        if (adapter != null) {
            View view = adapter.getInfoWindow(marker);
            if (view == null) {
                view = adapter.getInfoContents(marker);
                if (view != null) {
                    view.setBackgroundColor(Color.WHITE);
                }
            }
            if (view != null) {
                return view;
            }
        }
        String title = marker.getTitle() == null ? "" : marker.getTitle();
        String snippet = marker.getSnippet() == null ? "" : marker.getSnippet();
        if (title.isEmpty() && snippet.isEmpty()) {
            return null;
        }
        TextView text = new TextView(getContext());
        text.setText(snippet.isEmpty() ? title : title.isEmpty() ? snippet : title + "\n" + snippet);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.WHITE);
        int pad = (int) dp(8);
        text.setPadding(pad, pad, pad, pad);
        return text;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && cameraMovedByGesture) {
            cameraMovedByGesture = false;
            map.notifyCameraChange(true);
        }
        return true;
    }

    private Marker markerAt(float x, float y) {
        map.pruneRemoved();
        List<Marker> markers = new ArrayList<>(map.markers);
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF p = markerPoint(marker);
            if (p == null) {
                continue;
            }
            RectF r = iconRect(marker.getIcon(), p.x, p.y, marker.getAnchorU(), marker.getAnchorV());
            r.inset(-dp(4), -dp(4));
            if (r.contains(x, y)) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Zooms by delta levels around the camera target, or, unless the UiSettings ask for the map
     * centre, around the focus pixel (the coordinate under it stays there).
     */
    private void zoomBy(float delta, float focusX, float focusY, boolean finished) {
        CameraPosition c = map.getCameraPosition();
        boolean byCenter = map.getUiSettings().isGestureScaleByMapCenter();
        LatLng underFocus = fromScreen(focusX, focusY);
        map.setCamera(new CameraPosition(c.target, c.zoom + delta, c.tilt, c.bearing), finished && byCenter);
        if (!byCenter) {
            PointF p = toScreen(underFocus);
            c = map.getCameraPosition();
            LatLng target = fromScreen(centerX() + (p.x - focusX), centerY() + (p.y - focusY));
            map.setCamera(new CameraPosition(target, c.zoom, c.tilt, c.bearing), finished);
        }
        cameraMovedByGesture = !finished;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Marker marker = markerAt(e.getX(), e.getY());
            if (marker != null) {
                AMap.OnMarkerClickListener listener = map.onMarkerClickListener;
                if (listener == null || !listener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return true;
            }
            AMap.OnMapClickListener listener = map.onMapClickListener;
            if (listener != null) {
                listener.onMapClick(fromScreen(e.getX(), e.getY()));
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (map.getUiSettings().isZoomGesturesEnabled()) {
                zoomBy(1f, e.getX(), e.getY(), true);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!map.getUiSettings().isScrollGesturesEnabled() || scaleGestureDetector.isInProgress()) {
                return false;
            }
            CameraPosition c = map.getCameraPosition();
            LatLng target = fromScreen(centerX() + distanceX, centerY() + distanceY);
            map.setCamera(new CameraPosition(target, c.zoom, c.tilt, c.bearing), false);
            cameraMovedByGesture = true;
            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (!map.getUiSettings().isZoomGesturesEnabled() || detector.getScaleFactor() <= 0f) {
                return false;
            }
            zoomBy((float) (Math.log(detector.getScaleFactor()) / Math.log(2.0)),
                    detector.getFocusX(), detector.getFocusY(), false);
            return true;
        }
    }
}
