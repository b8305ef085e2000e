package com.tordarex.watch.aqgs2.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

/** Jobs 8 and 9: the geofence drawn on the map, and the movement track with its playback. */
public class FenceAndTrackTest extends WatchSettingsBase {

    private void toTheFence() {
        toTheWatchHome();
        openSettings();
        tap("Electric fence");
        assertTrue(screen.waitFor("fence_time_tv", 10));
        screen.command("wait 2");
    }

    /** The corners of the fence the map draws (the convex hull of the points). */
    @SuppressWarnings("unchecked")
    private List<LatLng> drawnFence() throws Exception {
        java.lang.reflect.Field f = screen.top().getClass().getDeclaredField("mShowLatlngs");
        f.setAccessible(true);
        return new ArrayList<>((List<LatLng>) f.get(screen.top()));
    }

    @Test
    public void fourPointsTappedOnTheMapMakeTheStoredFence() throws Exception {
        toTheFence();
        List<LatLng> before = drawnFence();
        assertEquals(4, before.size());
        tap("Reset the range");
        screen.command("wait 2");
        screen.command("touch map 0.3 0.3");
        screen.command("touch map 0.7 0.3");
        screen.command("touch map 0.3 0.7");
        screen.command("touch map 0.7 0.7");
        List<LatLng> drawn = drawnFence();
        assertEquals(4, drawn.size());
        // the hull goes round the corners: no side crosses the fence
        float side = AMapUtils.calculateLineDistance(drawn.get(0), drawn.get(1));
        float diagonal = AMapUtils.calculateLineDistance(drawn.get(0), drawn.get(2));
        assertTrue(side >= 300 && diagonal > side);
        tap("Save");
        assertToast("Saved");

        screen.command("wait 1");
        tap("Electric fence");
        assertTrue(screen.waitFor("fence_time_tv", 10));
        screen.command("wait 2");
        List<LatLng> shown = drawnFence();
        assertEquals(drawn.size(), shown.size());
        for (int i = 0; i < drawn.size(); i++) {
            assertTrue(AMapUtils.calculateLineDistance(drawn.get(i), shown.get(i)) < 1);
        }
        assertTrue(AMapUtils.calculateLineDistance(before.get(0), shown.get(0)) > 50);
    }

    @Test
    public void theWatchsPlaceIsMarkedThoughItsOwnerHasNoAvatar() throws Exception {
        toTheFence();
        java.lang.reflect.Field f = screen.top().getClass().getDeclaredField("mMarker");
        f.setAccessible(true);
        com.amap.api.maps.model.Marker marker = (com.amap.api.maps.model.Marker) f.get(screen.top());
        assertTrue("no marker at the watch's place", marker != null && !marker.isRemoved());
        assertTrue(AMapUtils.calculateLineDistance(new LatLng(23.1293, 113.2641), marker.getPosition()) < 1000);
    }

    @Test
    public void aPointTooCloseToAnotherIsRefused() throws Exception {
        toTheFence();
        tap("Reset the range");
        screen.command("wait 2");
        screen.command("touch map 0.3 0.3");
        screen.command("touch map 0.4 0.3");
        assertTrue(screen.waitFor("The fence is too close, please try again", 5));
        screen.command("back");
        screen.command("touch map 0.7 0.3");
        screen.command("touch map 0.3 0.7");
        screen.command("touch map 0.7 0.7");
        List<LatLng> drawn = drawnFence();
        assertEquals(4, drawn.size());
        for (LatLng a : drawn) {
            for (LatLng b : drawn) {
                assertTrue(a == b || AMapUtils.calculateLineDistance(a, b) >= 300);
            }
        }
    }

    @Test
    public void aTapAfterFourPointsStartsANewSetThoughTheRangeIsStillEditable() throws Exception {
        toTheFence();
        tap("Reset the range");
        screen.command("wait 2");
        // four points on one line: the range has only its two ends
        screen.command("touch map 0.5 0.02");
        screen.command("touch map 0.5 0.33");
        screen.command("touch map 0.5 0.64");
        screen.command("touch map 0.5 0.95");
        assertEquals(2, drawnFence().size());
        // choosing the time redraws the range, which with under three corners stays editable
        tap("fence_time_layout");
        tap("tv_sure");
        // the next tap clears the four points, and four more make a new range
        screen.command("touch map 0.5 0.5");
        screen.command("touch map 0.3 0.3");
        screen.command("touch map 0.7 0.3");
        screen.command("touch map 0.3 0.7");
        screen.command("touch map 0.7 0.7");
        assertEquals(4, drawnFence().size());
    }

    @Test
    public void theTrackOfThreeDaysIsListedAndPlayedBack() {
        toTheWatchHome();
        tap("Track");
        assertTrue(screen.waitFor("Last 3 days", 10));
        tap("slide_status_layout");
        assertTrue(screen.waitFor("Tianhe Park, Guangzhou", 10));
        assertEquals(2, rows());
        tap("Last 3 days");
        assertToast("Track playback finished");
        assertEquals(3, rows());
        assertTrue(screen.waitFor("track_date_tv", 5));
    }

    @Test
    public void theOneDayTrackLateInTheEveningIsTodays() {
        // the phone is where it is half past eleven at night (of the same day, where the zone allows)
        TimeZone zone = TimeZone.getDefault();
        ZonedDateTime now = ZonedDateTime.now();
        int offset = now.getOffset().getTotalSeconds() + (23 * 60 + 30 - now.getHour() * 60 - now.getMinute()) * 60;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset > 18 * 3600 ? offset - 24 * 3600 : offset)));
        try {
            toTheWatchHome();
            tap("Track");
            assertTrue(screen.waitFor("Last 3 days", 10));
            String today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
            assertEquals(today, text("start_time_tv"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private int rows() {
        screen.command("wait 1");
        return ((androidx.recyclerview.widget.RecyclerView) screen.find("recycler_view")).getAdapter().getItemCount();
    }
}
