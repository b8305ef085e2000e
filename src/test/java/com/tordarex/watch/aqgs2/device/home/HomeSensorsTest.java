package com.tordarex.watch.aqgs2.device.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.device.ha11.DeviceAlarmModeActivity;
import com.tordarex.watch.aqgs2.device.ha11.HomeDeviceTabActivity;
import com.tordarex.watch.aqgs2.device.ha11.LocationHeightSettingActivity;

import org.junit.Test;

/** The HA11 fall detector's tab screen and settings, and the HA03/HA05 sensors' info, alarms and infrared settings. */
public class HomeSensorsTest extends FromTheStart {

    /** Logged in, on the group's home-security devices. */
    private void onTheHomeDeviceList() {
        toTheDevice("13800000001", "123456", "Grandma's watch", "居家安全设备");
        assertTrue(screen.waitFor("Gateway", 10));
    }

    /** Scrolls the home-device list down to the row of that device and taps it. */
    private void open(String device) {
        scrollTo("device_data_recycler_view", device);
        tap(device);
    }

    /** Taps the view with that id in the list row that shows that text. */
    private void tapInRow(String rowText, int id) {
        assertTrue("the screen never shows " + rowText, screen.waitFor(rowText, 10));
        for (View v = screen.find(rowText); v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) {
                v.findViewById(id).performClick();
                screen.command("wait 1");
                return;
            }
        }
        throw new AssertionError("no row shows " + rowText);
    }

    @Test
    public void fallDetectorTabsShowItsInfoAndAlarms() {
        onTheHomeDeviceList();
        open("Bathroom fall detector");
        tap("SOS data");
        assertTrue(screen.waitFor("A fall in the bathroom", 10));
        assertEquals(HomeDeviceTabActivity.class, screen.top().getClass());
        assertTrue(text("time_tv").endsWith(" " + today("07:45:00")));
        tap("device_info_tv");
        assertTrue(screen.waitFor("HA1100000002", 10));
        assertEquals("Old house", text("house_tv"));
        assertEquals("HA11_V1.0", text("version_tv"));
    }

    @Test
    public void fallDetectorLocationHeightAlarmModeAndRestart() {
        onTheHomeDeviceList();
        open("Bathroom fall detector");
        tap("Device settings");
        assertTrue(screen.waitFor("device_location_tv", 10));
        assertEquals("Bathroom", text("device_location_tv"));
        assertEquals("--厘米", text("device_height_tv"));
        // the room and the mounting height are saved together (the ruler starts at 250 cm)
        tap("device_location_layout");
        assertEquals(LocationHeightSettingActivity.class, screen.top().getClass());
        tap("Living room");
        tap("save_card_view");
        assertTrue(screen.waitFor("device_height_tv", 10));
        screen.command("wait 1");
        assertEquals("Living room", text("device_location_tv"));
        assertEquals("250厘米", text("device_height_tv"));
        tap("device_alert_mode_layout");
        assertEquals(DeviceAlarmModeActivity.class, screen.top().getClass());
        tap("App message and call notifications");
        assertTrue(screen.waitFor("device_alert_mode_tv", 10));
        screen.command("wait 1");
        assertEquals("App message and call notifications", text("device_alert_mode_tv"));
        tap("device_restart_layout");
        tap("tv_sure");
        assertToast("Restarting");
    }

    @Test
    public void sensorIsRenamedAndMovedToAnotherRoom() {
        onTheHomeDeviceList();
        open("Hall motion sensor");
        assertTrue(screen.waitFor("HA0500000001", 10));
        assertEquals("Someone", text("people_in_area_status_tv"));
        tap("device_name_layout");
        type("et_content", "Hall PIR");
        tap("tv_sure");
        assertToast("Saved");
        assertEquals("Hall PIR", text("device_name_tv"));
        tap("room_layout");
        tapInRow("Bedroom", R.id.select_layout);
        assertTrue(screen.waitFor("room_tv", 10));
        screen.command("wait 1");
        assertEquals("Bedroom", text("room_tv"));
        // the home list shows the new name
        screen.command("back");
        assertTrue(screen.waitFor("Hall PIR", 10));
    }

    @Test
    public void doorSensorListsItsAlarmRecords() {
        onTheHomeDeviceList();
        open("Front door sensor");
        tap("notification_tv");
        assertTrue(screen.waitFor("Door opened at night", 10));
        assertTrue(text("time_tv").endsWith(" " + today("06:30:00")));
    }

    @Test
    public void infraredSettingsSaveOnceThenWaitTenMinutes() {
        onTheHomeDeviceList();
        open("Hall presence sensor");
        tap("settings_tv");
        // the sensor's settings have come from the server
        assertTrue(screen.waitFor("Intrusion mode", 10));
        tap("infrared_toggle");
        tap("save_btn");
        assertToast("Settings saved");
        // (a second tap within half a second of the save still saves)
        screen.command("wait 1");
        tap("save_btn");
        assertTrue(screen.waitFor("Please try again in 10 minutes", 5));
    }
}
