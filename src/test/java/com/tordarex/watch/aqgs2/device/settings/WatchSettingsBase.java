package com.tordarex.watch.aqgs2.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Checkable;

import com.tordarex.watch.aqgs2.FromTheStart;

/** From the start to the 4G watch's home tab, and the settings hub from there. */
abstract class WatchSettingsBase extends FromTheStart {

    /** Logs in and closes the SOS and SIM prompts the main screen opens with. */
    protected void toTheWatchHome() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("Grandma's watch", 15));
        screen.command("wait 2");
        for (int i = 0; i < 6 && (screen.find("cancel_btn") != null || screen.find("tv_cancel") != null); i++) {
            screen.command("back");
        }
    }

    protected void openSettings() {
        tap("Device settings");
        assertTrue(screen.waitFor("device_settings_call_mode_tv", 10));
        screen.command("wait 1");
    }

    protected boolean checked(String id) {
        assertTrue("the screen never shows " + id, screen.waitFor(id, 10));
        return ((Checkable) screen.find(id)).isChecked();
    }

    /** Leaves the screen on top and opens it again from the hub's row. */
    protected void reopen(String row) {
        screen.command("back");
        tap(row);
        screen.command("wait 1");
    }

    protected void assertShows(String expected, String id) {
        assertEquals(expected, text(id));
    }
}
