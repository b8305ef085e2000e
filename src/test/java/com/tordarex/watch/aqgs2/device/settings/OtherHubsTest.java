package com.tordarex.watch.aqgs2.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.wheelview.WheelView;
import com.ycuwq.datepicker.WheelPicker;

import org.junit.Test;
import org.robolectric.Shadows;

/** Job 1: the settings hubs of the 2G watch, the HA01 gateway and the HA07X alarm host. */
public class OtherHubsTest extends WatchSettingsBase {

    /** Picks another device in the drawer, as a finger does. */
    private void switchTo(String row) {
        pickInTheDrawer(row);
        screen.command("wait 2");
        for (int i = 0; i < 4 && screen.find("cancel_btn") != null; i++) {
            screen.command("back");
        }
    }

    private void toTheHomeDevice(String name) {
        toTheWatchHome();
        switchTo("居家安全设备");
        tap(name);
        tap("Device setting");
        assertTrue(screen.waitFor("device_call_mode_layout", 10));
        screen.command("wait 1");
    }

    @Test
    public void the2gWatchKeepsItsBluetoothSwitchAndSosRedial() {
        toTheWatchHome();
        switchTo("S2");
        tap("Device settings");
        assertTrue(screen.waitFor("Bluetooth", 10));
        screen.command("wait 1");
        assertEquals(false, checked("device_blue_tooth_switch"));
        // the S2 keeps no fence: its row is not offered
        assertEquals(null, screen.find("Electric fence"));
        tap("device_blue_tooth_switch");
        assertToast("Saved");
        tap("SOS redial");
        tap("Call up to 3 rounds");
        tap("sure_tv");
        assertToast("Saved");

        screen.command("back");
        tap("Device settings");
        screen.command("wait 1");
        assertTrue(checked("device_blue_tooth_switch"));
        assertShows("Call up to 3 rounds", "device_settings_sos_dial_cycle_mode_tv");
    }

    @Test
    public void theS6tHubHidesTheCardsItsWatchLacks() {
        toTheWatchHome();
        switchTo("S6T");
        tap("Device settings");
        assertTrue(screen.waitFor("Location upload frequency", 10));
        assertTrue(screen.waitFor("Location active time", 1));
        // the call, mode and location cards are hidden whole, with the rows they hold
        assertNull(screen.find("SOS redial"));
        assertNull(screen.find("Ring and vibrate"));
        assertNotNull(screen.find("Heart rate monitoring"));
    }

    @Test
    public void theS6tKeepsItsUploadFrequencyAndLocationWindow() {
        toTheWatchHome();
        switchTo("S6T");
        tap("Device settings");
        tap("Location upload frequency");
        assertTrue(screen.waitFor("picker_dialog", 5));
        java.util.List<String> minutes = java.util.Arrays.asList(
                screen.top().getResources().getStringArray(R.array.s6t_frequency_location1));
        ((WheelPicker<?>) screen.find("picker_dialog")).setCurrentPosition(minutes.indexOf("10"));
        tap("tv_sure");
        assertToast("Saved");
        tap("Location active time");
        assertTrue(screen.waitFor("dialog_wheelview1", 5));
        String[] begins = screen.top().getResources().getStringArray(R.array.fence_start_time);
        String[] ends = screen.top().getResources().getStringArray(R.array.fence_end_time);
        ((WheelView) screen.find("dialog_wheelview1")).setCurrentItem(java.util.Arrays.asList(begins).indexOf("08:00"));
        ((WheelView) screen.find("dialog_wheelview2")).setCurrentItem(java.util.Arrays.asList(ends).indexOf("20:30"));
        tap("confirm");
        assertToast("Saved");
        screen.command("wait 1");

        screen.command("back");
        tap("Device settings");
        screen.command("wait 1");
        assertShows("10min", "device_track_frequency_tv");
        assertShows("08:00-20:30", "device_settings_location_time_tv");
    }

    @Test
    public void theGatewayKeepsItsCallModeAndSosRedial() {
        toTheHomeDevice("Gateway");
        assertShows("Auto answer", "device_call_mode_tv");
        tap("Call answering mode");
        tap("Manual answer");
        tap("sure_tv");
        assertToast("Saved");
        tap("SOS redial");
        tap("Call up to 3 rounds");
        tap("sure_tv");
        assertToast("Saved");

        screen.command("back");
        tap("Device setting");
        screen.command("wait 1");
        assertShows("Manual answer", "device_call_mode_tv");
        assertShows("Call up to 3 rounds", "device_sos_dial_cycle_mode_tv");
    }

    @Test
    public void theAlarmHostKeepsItsVolumeAndQuietHours() {
        toTheHomeDevice("Alarm host");
        assertTrue(checked("device_led_switch"));
        assertEquals(R.drawable.round_bg_gray, background("volume_medium_tv"));
        tap("High");
        assertToast("Saved");
        tap("device_not_disturb_mode_switch");
        assertToast("Saved");
        tap("Do-not-disturb period");
        tap("tv_sure");
        assertToast("Saved");
        assertShows("22:00-06:00", "device_not_disturb_time_tv");
        assertShows("", "device_report_time_tv");

        screen.command("back");
        tap("Device setting");
        screen.command("wait 1");
        assertEquals(R.drawable.round_bg_gray, background("volume_big_tv"));
        assertEquals(R.drawable.round_bg_white, background("volume_medium_tv"));
        assertTrue(checked("device_not_disturb_mode_switch"));
        assertShows("22:00-06:00", "device_not_disturb_time_tv");
    }

    private int background(String id) {
        assertTrue(screen.waitFor(id, 10));
        View v = screen.find(id);
        return Shadows.shadowOf(v.getBackground()).getCreatedFromResId();
    }
}
