package com.tordarex.watch.aqgs2.device.sleepdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.tordarex.watch.aqgs2.FromTheStart;

import java.time.ZonedDateTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

/** The BN01 sleep belt: its sleep reports by day, its alert settings, its Wi-Fi set-up over Bluetooth. */
public class SleepPadTest extends FromTheStart {

    private void onTheSleepBeltsHome() {
        toTheDevice("13800000001", "123456", "Grandma's watch", "BN01睡眠监测带");
        assertTrue(screen.waitFor("sleep_detail_btn", 10));
    }

    @Test
    public void reportShowsNothingForTodayAndTheReportOfTwoNightsAgo() {
        onTheSleepBeltsHome();
        tap("sleep_detail_btn");
        assertTrue(screen.waitFor("all_sleep_tv", 10));
        screen.command("wait 1");
        assertEquals("Today", text("date_tv"));
        assertEquals("0%", text("deep_sleep_percent_tv"));
        tap("pre_btn");
        screen.command("wait 1");
        tap("pre_btn");
        for (int i = 0; i < 50 && "0%".equals(text("deep_sleep_percent_tv")); i++) {
            screen.command("wait 0.2");
        }
        assertEquals("24%", text("deep_sleep_percent_tv"));
        assertEquals("64", text("heart_rate_average_tv"));
        assertEquals("7 h 0 min", text("all_sleep_tv"));
    }

    @Test
    public void lastNightsReportIsMadeOnRequestInTheMorning() {
        // the belt's home offers to make last night's report from 6 to 13 o'clock: the phone is
        // where it is nine in the morning of the same day
        TimeZone zone = TimeZone.getDefault();
        ZonedDateTime now = ZonedDateTime.now();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(
                now.getOffset().getTotalSeconds() + (9 - now.getHour()) * 3600)));
        try {
            onTheSleepBeltsHome();
            for (int i = 0; i < 4 && screen.find("tv_cancel") != null; i++) {
                screen.command("back");
            }
            assertEquals("Generate yesterday's report now", text("sleep_detail_btn"));
            tap("sleep_detail_btn");
            assertToast("Sleep report generated");
            // the report screen opens on today, which has none yet; the day before has the new one
            tap("tv_sure");
            tap("pre_btn");
            for (int i = 0; i < 50 && "0%".equals(text("deep_sleep_percent_tv")); i++) {
                screen.command("wait 0.2");
            }
            assertEquals("Yesterday", text("date_tv"));
            assertEquals("27%", text("deep_sleep_percent_tv"));
            assertEquals("7 h 6 min", text("all_sleep_tv"));
            assertEquals("Sleep was regular; keep the same bedtime.", text("sleep_suggestion_tv"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @After
    public void beltOutOfRange() {
        screen.command("ble off");
    }

    @Test
    public void alertSettingsChangeOnTheServerAndComeBack() {
        onTheSleepBeltsHome();
        for (int i = 0; i < 4 && screen.find("tv_cancel") != null; i++) {
            screen.command("back");
        }
        tap("alert_layout");
        assertTrue(screen.waitFor("Low 45 / High 100", 10));
        assertEquals("22:00-07:00", text("check_time_tv"));
        assertTrue(((SwitchCompat) screen.find("heart_rate_check_enable_switch")).isChecked());
        tap("heart_rate_check_enable_switch");
        assertToast("Saved");
        screen.command("back");
        // a new screen reads the belt's settings from the server again
        tap("alert_layout");
        assertTrue(screen.waitFor("Low 45 / High 100", 10));
        assertFalse(((SwitchCompat) screen.find("heart_rate_check_enable_switch")).isChecked());
        assertTrue(((SwitchCompat) screen.find("breath_rate_check_enable_switch")).isChecked());
    }

    @Test
    public void wifiSetUpOverBluetoothJoinsTheBeltToTheNetwork() {
        onTheSleepBeltsHome();
        for (int i = 0; i < 4 && screen.find("tv_cancel") != null; i++) {
            screen.command("back");
        }
        screen.command("ble stubs/ble-device/bn01.json");
        tap("settings_layout");
        tap("wifi_settings_layout");
        tap("next_layout");
        assertToast("Bluetooth connected");
        type("wifi_name_edit", "HomeNet");
        type("wifi_password_edit", "home2024");
        tap("save_btn");
        assertToast("Wi-Fi connected");
        // the belt got the name and the password over Bluetooth
        assertTrue(bledevice.BleDeviceStandIn.received().contains(
                "06 48 6F 6D 65 4E 65 74 00 00 00 00 00 00 00 00 00 00 00 B6"));
        // once the belt reached the server, the app keeps the network for the next set-up
        assertTrue(screen.waitFor("sleep_detail_btn", 10));
        screen.command("wait 3");
        for (int i = 0; i < 4 && screen.find("tv_cancel") != null; i++) {
            screen.command("back");
        }
        tap("settings_layout");
        tap("wifi_settings_layout");
        tap("next_layout");
        assertTrue(screen.waitFor("HomeNet", 10));
    }
}
