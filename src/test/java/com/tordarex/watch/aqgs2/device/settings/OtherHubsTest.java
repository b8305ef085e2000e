package com.tordarex.watch.aqgs2.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.tordarex.watch.aqgs2.R;

import org.junit.Test;
import org.robolectric.Shadows;

/** Job 1: the settings hubs of the 2G watch, the HA01 gateway and the HA07X alarm host. */
public class OtherHubsTest extends WatchSettingsBase {

    /** Picks another device in the drawer, as a finger does. */
    private void switchTo(String row) {
        tap("top_switch_btn");
        if (!screen.waitFor(row, 3)) {
            androidx.recyclerview.widget.RecyclerView list =
                    (androidx.recyclerview.widget.RecyclerView) screen.find("group_recycler_view");
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            screen.command("wait 1");
        }
        tap(row);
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
