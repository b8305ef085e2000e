package com.tordarex.watch.aqgs2.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tordarex.watch.aqgs2.FromTheStart;

import org.junit.Test;

/**
 * The current watch's place on the map (a new fix on refresh, a fix calibrated by hand), and the
 * phone's Wi-Fi picked for a device's network set-up.
 */
public class MapTest extends FromTheStart {

    @Test
    public void theMapShowsTheWatchsNewFixAndACalibratedAddressIsSaved() {
        logIn("13800000004", "444444");
        assertTrue(screen.waitFor("Home 1 watch", 20));
        tap("location_full_screen_layout");
        assertTrue(screen.waitFor("12 River Road, Haizhu, Guangzhou", 10));
        // the locate command goes to the watch, whose fix the map polls for
        tap("location_refresh_layout");
        assertTrue(screen.waitFor("Care home gate, Haizhu, Guangzhou", 30));
        tap("location_update_layout");
        assertTrue(screen.waitFor("address_edit", 10));
        // no address found for the place: the phone asks for one typed in
        tap("tv_sure");
        type("address_edit", "");
        tap("save_layout");
        assertEquals(SelectLocationActivity.class, screen.top().getClass());
        type("address_edit", "Care home east gate");
        tap("save_layout");
        assertTrue(screen.waitFor("location_address_tv", 10));
        assertTrue(screen.waitFor("Care home east gate", 10));
        assertEquals(MapActivity.class, screen.top().getClass());
        assertEquals("Care home east gate", ((TextView) screen.find("location_address_tv")).getText().toString());
    }

    @Test
    public void aSleepBeltsWiFiSetUpTakesTheNetworkPickedFromThePhonesScan() {
        logIn("13800000004", "444444");
        assertTrue(screen.waitFor("Home 1 watch", 20));
        screen.command("ble stubs/ble-device/band.json");
        screen.command("wifi HomeNet Office-5G");
        tap("top_switch_btn");
        tap("BN0100000004");
        tap("settings_layout");
        tap("Wi-Fi settings");
        tap("next_layout");
        tap("select_wifi_btn");
        assertTrue(screen.waitFor("Office-5G", 10));
        assertEquals(SelectPhoneWiFiActivity.class, screen.top().getClass());
        tap("HomeNet");
        assertTrue(screen.waitFor("wifi_name_edit", 10));
        assertEquals("HomeNet", ((TextView) screen.find("wifi_name_edit")).getText().toString());
    }
}
