package com.tordarex.watch.aqgs2.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.device.settings.ambient.AmbientRecordingListActivity;

import org.junit.Test;

/** Jobs 1 and 3: the 4G watch's settings hub and its pickers. */
public class WatchSettingsHubTest extends WatchSettingsBase {

    @Test
    public void aSwitchIsStoredAndTheRestartGoesToTheWatch() {
        toTheWatchHome();
        openSettings();
        assertTrue(checked("device_settings_power_down_switch"));
        tap("device_settings_power_down_switch");
        assertToast("Saved");

        tap("device_settings_restart_layout");
        tap("tv_sure");
        assertToast("Done");

        screen.command("back");
        openSettings();
        assertFalse(checked("device_settings_power_down_switch"));
    }

    @Test
    public void theWatchsAmbientRecordingsAreListed() {
        toTheWatchHome();
        openSettings();
        tap("device_settings_record_audio_layout");
        assertTrue(screen.waitFor("play_btn", 10));
        assertEquals(AmbientRecordingListActivity.class, screen.top().getClass());
        // the recording's length in seconds
        assertEquals("8", text("time_tv"));
    }

    @Test
    public void thePickersChoicesAreStoredAndShownAgain() {
        toTheWatchHome();
        openSettings();
        tap("device_settings_call_mode_layout");
        tap("Manual answer");
        tap("sure_tv");
        assertToast("Saved");
        tap("device_settings_profile_layout");
        tap("Ring only");
        tap("sure_tv");
        tap("device_settings_sos_dial_cycle_mode_layout");
        tap("Call up to 3 rounds");
        tap("sure_tv");
        tap("device_settings_fall_mode_layout");
        tap("App messages and calls");
        screen.command("wait 1");

        screen.command("back");
        openSettings();
        assertShows("Manual answer", "device_settings_call_mode_tv");
        assertShows("Ring only", "device_settings_profile_tv");
        assertShows("Call up to 3 rounds", "device_settings_sos_dial_cycle_mode_tv");
        assertShows("App messages and calls", "device_settings_fall_mode_tv");
    }

    @Test
    public void backingOutOfAPickerChangesNothing() {
        toTheWatchHome();
        openSettings();
        tap("device_settings_call_mode_layout");
        tap("Manual answer");
        screen.command("back");
        screen.command("wait 1");
        assertShows("Auto answer", "device_settings_call_mode_tv");
    }
}
