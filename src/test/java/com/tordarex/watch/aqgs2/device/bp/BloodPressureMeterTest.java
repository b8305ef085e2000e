package com.tordarex.watch.aqgs2.device.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.app.MainActivity2;

import org.junit.After;
import org.junit.Test;

/**
 * The GPRS blood-pressure meter: each user's readings and their detail; the Wi-Fi meter: its users'
 * settings and its SmartLink Wi-Fi set-up.
 */
public class BloodPressureMeterTest extends FromTheStart {

    /** Logs in, closes the main screen's prompts and switches to the meter in the drawer. */
    private void toTheMeter() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("Top up", 15));
        tap("tv_cancel");
        while (screen.find("cancel_btn") != null) {
            screen.command("tap cancel_btn");
        }
        tap("top_switch_btn");
        tap("860000000000101");
    }

    @Test
    public void userAListsOnlyHisReadingsAndOpensOne() {
        toTheMeter();
        assertTrue(screen.waitFor("member_a_layout", 10));
        tap("member_a_layout");
        assertTrue(screen.waitFor("138/86", 10));
        assertTrue(screen.waitFor("135/84", 1));
        // user B's reading is not in user A's list
        assertNull(screen.find("122/76"));
        tap("138/86");
        assertTrue(screen.waitFor("bp_value_tv", 5));
        assertEquals(BloodPressureDataDetailActivity.class, screen.top().getClass());
        assertEquals("68", ((TextView) screen.find("hr_value_tv")).getText().toString());
    }

    @Test
    public void aReadingsDetailShowsWhenItWasTaken() {
        toTheMeter();
        tap("member_a_layout");
        tap("138/86");
        // the example data took it yesterday at 07:30
        assertEquals(server.Store.day("@-1"), text("date_tv"));
        assertEquals("07:30", text("time_tv"));
    }

    @Test
    public void userBSettingsRenameTheUserOnTheMeter() {
        toTheMeter();
        tap("member_b_info_btn");
        assertTrue(screen.waitFor("Grandma", 10));
        assertEquals("60/140", ((TextView) screen.find("device_blood_pressure_threshold_tv")).getText().toString());
        assertEquals("158", ((TextView) screen.find("device_bp_user_height_tv")).getText().toString());
        tap("device_bp_user_name_layout");
        type("et_content", "Nana");
        tap("tv_sure");
        screen.command("wait 2");
        screen.command("back");
        // the meter's settings come back from the server with the new name
        tap("member_b_info_btn");
        assertTrue(screen.waitFor("Nana", 10));
    }

    @After
    public void noMeterInSetUpMode() {
        screen.command("smartlink off");
    }

    @Test
    public void wifiMeterShowsItsUserSettingsAndJoinsTheNetworkBySmartLink() {
        toTheHomeTab("13800000016", "161616", "WIFI血压计");
        tap("member_b_info_btn");
        assertTrue(screen.waitFor("Lin Yan", 10));
        assertEquals("65/135", text("device_blood_pressure_threshold_tv"));
        screen.command("back");
        // the meter's Wi-Fi key is held: its module waits in set-up mode for a network
        screen.command("smartlink HF-LPT230 a4c138000161 192.168.1.23");
        tap("settings_btn");
        tap("next_layout1");
        assertTrue(screen.waitFor("ssid_edit", 12));
        type("ssid_edit", "HomeNet");
        type("password_edit", "home2024");
        tap("next_layout3");
        waitForToast("MAC a4c138000161, IP 192.168.1.23");
        assertTrue(screen.waitFor("Configuration succeeded", 10));
        tap("tv_sure");
        assertTrue(screen.waitFor("member_a_info_btn", 10));
        assertEquals(MainActivity2.class, screen.top().getClass());
    }
}
