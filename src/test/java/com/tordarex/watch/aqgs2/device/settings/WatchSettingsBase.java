package com.tordarex.watch.aqgs2.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Checkable;
import android.widget.TextView;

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

    protected String text(String id) {
        assertTrue("the screen never shows " + id, screen.waitFor(id, 10));
        return ((TextView) screen.find(id)).getText().toString();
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

    /** Lets the phone run until the latest toast says that text. */
    protected void assertToast(String expected) {
        for (int i = 0; i < 50 && !expected.equals(screen.toast()); i++) {
            screen.command("wait 0.1");
        }
        assertEquals(expected, screen.toast());
    }

    protected void assertShows(String expected, String id) {
        assertEquals(expected, text(id));
    }
}
