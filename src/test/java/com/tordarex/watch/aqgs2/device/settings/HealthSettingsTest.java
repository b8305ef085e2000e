package com.tordarex.watch.aqgs2.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 10 to 15: location reporting and the health-monitoring settings of the 4G watch. */
public class HealthSettingsTest extends WatchSettingsBase {

    /** From the settings hub: opens the row's screen, flips the switch, and opens it again. */
    private void flipAndReopen(String row, String toggle, boolean before) {
        toTheWatchHome();
        openSettings();
        tap(row);
        assertEquals(before, checked(toggle));
        tap(toggle);
        assertToast("Saved");
        reopen(row);
        screen.command("wait 1");
        assertEquals(!before, checked(toggle));
    }

    @Test
    public void locationReportingIsSwitchedOff() {
        flipAndReopen("device_settings_track_enable_layout", "device_settings_track_switch", true);
        screen.command("back");
        assertShows("Closed", "device_settings_track_enable_tv");
    }

    @Test
    public void heartRateMonitoringIsSwitchedOff() {
        flipAndReopen("device_settings_heart_rate_enable_layout", "device_settings_heart_rate_switch", true);
        assertShows("50-120", "device_settings_heart_rate_threshold_tv");
    }

    @Test
    public void sleepMonitoringIsSwitchedOff() {
        flipAndReopen("device_settings_sleep_enable_layout", "device_settings_sleep_switch", true);
        assertShows("22:00-07:00", "device_settings_sleep_period_tv");
    }

    @Test
    public void theStepCounterIsSwitchedOff() {
        flipAndReopen("device_settings_pedometer_enable_layout", "device_settings_step_switch", true);
        assertShows("8000", "device_settings_step_objective_tv");
    }

    @Test
    public void theSedentaryReminderIsSwitchedOnWithoutTouchingPowerDown() {
        flipAndReopen("device_settings_device_sedentary_layout", "device_sedentary_enable_switch", false);
        screen.command("back");
        assertTrue(checked("device_settings_power_down_switch"));
    }

    @Test
    public void theBloodSugarFunctionIsSwitchedOff() {
        flipAndReopen("device_settings_blood_sugar_enable_layout", "device_blood_sugar_enable_switch", true);
    }
}
