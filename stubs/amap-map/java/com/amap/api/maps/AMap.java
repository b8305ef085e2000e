// Stand-in for the AMap 3D map SDK (its served jar needs native code and lacks the privacy API):
// the map controller of a MapView/TextureMapView. Keeps the camera, the map type and the overlays
// (markers, circles, polygons, polylines, multi-point overlays) that the view draws, and calls the
// app's listeners: camera changes (after each move, posted to the main thread as the SDK does),
// map taps, marker taps and info-window views.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public interface OnMarkerClickListener {
        /** Returns true when the app handled the tap; otherwise the marker shows its info window. */
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        /** The whole info window, or null to use getInfoContents. */
        View getInfoWindow(Marker marker);

        /** The content of a default info window frame, or null for the default window. */
        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapSurface surface;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Runnable redraw;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean indoorMapShown;
    private int pointToCenterX = -1;
    private int pointToCenterY = -1;

    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<MultiPointOverlay> multiPointOverlays = new ArrayList<>();

    OnMapClickListener onMapClickListener;
    OnPOIClickListener onPOIClickListener;
    OnMarkerClickListener onMarkerClickListener;
    InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener onCameraChangeListener;

    AMap(MapSurface surface) {
        this.surface = surface;
        this.redraw = new Runnable() {
            @Override
            public void run() {
                AMap.this.surface.invalidate();
            }
        };
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        if (update != null) {
            setCamera(update.applyTo(camera), true);
        }
    }

    /** Moves the camera at once; the callback's onFinish follows after the duration. */
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            }, Math.max(0L, durationMs));
        }
    }

    /** Sets the camera (zoom clamped) and tells the camera listener, finished or still moving. */
    void setCamera(CameraPosition position, final boolean finished) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        camera = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        surface.invalidate();
        notifyCameraChange(finished);
    }

    void notifyCameraChange(final boolean finished) {
        final CameraPosition position = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener listener = onCameraChangeListener;
                if (listener == null) {
                    return;
                }
                listener.onCameraChange(position);
                if (finished) {
                    listener.onCameraChangeFinish(position);
                }
            }
        });
    }

    /** Places the camera target at this pixel of the view instead of its centre. */
    public void setPointToCenter(int x, int y) {
        pointToCenterX = x;
        pointToCenterY = y;
        surface.invalidate();
    }

    int getPointToCenterX() {
        return pointToCenterX;
    }

    int getPointToCenterY() {
        return pointToCenterY;
    }

    // ---- map type ----

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        surface.invalidate();
    }

    public void showIndoorMap(boolean enabled) {
        indoorMapShown = enabled;
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        surface.invalidate();
        return marker;
    }

    /** Adds the markers; with moveToCenter the camera then shows all of them. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> result = new ArrayList<>();
        List<LatLng> positions = new ArrayList<>();
        for (MarkerOptions o : options) {
            result.add(addMarker(o));
            if (o.getPosition() != null) {
                positions.add(o.getPosition());
            }
        }
        if (moveToCenter && !positions.isEmpty()) {
            setCamera(surface.cameraShowing(positions, camera), true);
        }
        return result;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, redraw);
        circles.add(circle);
        surface.invalidate();
        return circle;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, redraw);
        polygons.add(polygon);
        surface.invalidate();
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, redraw);
        polylines.add(polyline);
        surface.invalidate();
        return polyline;
    }

    public MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) {
        MultiPointOverlay overlay = new MultiPointOverlay(options, redraw);
        multiPointOverlays.add(overlay);
        surface.invalidate();
        return overlay;
    }

    /** Removes every overlay. */
    public void clear() {
        for (Marker m : new ArrayList<>(markers)) {
            m.remove();
        }
        for (Circle c : new ArrayList<>(circles)) {
            c.remove();
        }
        for (Polygon p : new ArrayList<>(polygons)) {
            p.remove();
        }
        for (Polyline p : new ArrayList<>(polylines)) {
            p.remove();
        }
        for (MultiPointOverlay o : new ArrayList<>(multiPointOverlays)) {
            o.remove();
        }
        pruneRemoved();
        surface.invalidate();
    }

    /** Drops the overlays whose remove() was called. */
    void pruneRemoved() {
        for (int i = markers.size() - 1; i >= 0; i--) {
            if (markers.get(i).isRemoved()) markers.remove(i);
        }
        for (int i = circles.size() - 1; i >= 0; i--) {
            if (circles.get(i).isRemoved()) circles.remove(i);
        }
        for (int i = polygons.size() - 1; i >= 0; i--) {
            if (polygons.get(i).isRemoved()) polygons.remove(i);
        }
        for (int i = polylines.size() - 1; i >= 0; i--) {
            if (polylines.get(i).isRemoved()) polylines.remove(i);
        }
        for (int i = multiPointOverlays.size() - 1; i >= 0; i--) {
            if (multiPointOverlays.get(i).isRemoved()) multiPointOverlays.remove(i);
        }
    }

    // ---- listeners ----

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    /** Kept, but never called: the stand-in draws no base map with points of interest. */
    public void setOnPOIClickListener(OnPOIClickListener listener) {
        this.onPOIClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
        surface.invalidate();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    /** Called by the view when it is destroyed: drops overlays, listeners and pending callbacks. */
    void destroy() {
        handler.removeCallbacksAndMessages(null);
        clear();
        onMapClickListener = null;
        onPOIClickListener = null;
        onMarkerClickListener = null;
        infoWindowAdapter = null;
        onCameraChangeListener = null;
    }
}
