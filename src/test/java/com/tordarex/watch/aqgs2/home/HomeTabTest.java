package com.tordarex.watch.aqgs2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.FromTheStart;

import org.junit.Test;

/** The home tab: the screen for the current device's type, and switching devices in the drawer. */
public class HomeTabTest extends FromTheStart {

    /** Logs in and closes the alarm and SIM prompts the main screen opens over the home tab. */
    private void toTheHomeTab(String phone, String password, String shows) {
        logIn(phone, password);
        assertTrue(screen.waitFor(shows, 20));
        screen.command("wait 5");
        for (int i = 0; i < 8 && (screen.find("dial_btn") != null || screen.find("tv_cancel") != null); i++) {
            screen.command("back");
        }
    }

    private void switchTo(String row) {
        tap("top_switch_btn");
        if (!screen.waitFor(row, 3)) {
            scrollTheDrawerDown();
        }
        tap(row);
    }

    /** A finger's swipe up the device list in the drawer, to its last rows. */
    private void scrollTheDrawerDown() {
        androidx.recyclerview.widget.RecyclerView list =
                (androidx.recyclerview.widget.RecyclerView) screen.find("group_recycler_view");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        screen.command("wait 1");
    }

    private String text(String id) {
        return ((android.widget.TextView) screen.find(id)).getText().toString();
    }

    @Test
    public void firstOpenPicksTheFirstDeviceAndTheDrawerListsEveryGroup() {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
        assertEquals("866000000000001", text("device_id_tv"));
        tap("top_switch_btn");
        assertTrue(screen.waitFor("Hua's friends", 5));
        scrollTheDrawerDown();
        assertTrue(screen.waitFor("867000000000061", 10));
        assertTrue(screen.waitFor("共享的蓝牙设备", 10));
        assertTrue(screen.waitFor("No more data", 10));
    }

    @Test
    public void aBloodPressureMeterShowsBothMembersLastReadings() {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
        switchTo("SHIJIE_GPRS_BP");
        assertTrue(screen.waitFor("member_a_blood_pressure_value_tv", 10));
        assertEquals("Blood pressure meter", text("top_title_tv"));
        assertEquals("135/84", text("member_a_blood_pressure_value_tv"));
        assertEquals("122/76", text("member_b_blood_pressure_value_tv"));
    }

    @Test
    public void gprsAndS6tWatchesAndSleepBeltShowTheirOwnHomes() {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
        switchTo("S2");
        assertTrue(screen.waitFor("Grandpa's S2", 10));
        assertTrue(screen.waitFor("Device offline", 10));
        switchTo("S6T");
        assertTrue(screen.waitFor("Garden S6T", 10));
        assertTrue(screen.waitFor("Battery 60%", 10));
        switchTo("BN01睡眠监测带");
        assertTrue(screen.waitFor("breath_rate_tv", 10));
        assertEquals("16", text("breath_rate_tv"));
        assertEquals("66", text("heart_rate_tv"));
    }

    @Test
    public void bluetoothWatchSharedBandAndOtherTypesShowTheirHomes() {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
        switchTo("HPS_1");
        assertTrue(screen.waitFor("View message", 10));
        assertEquals(CommonDeviceFragment.class, shown());
        switchTo("V8手表");
        assertTrue(screen.waitFor("home_sleep_data_layout", 10));
        assertEquals(BtWatchFragment.class, shown());
        switchTo("VC手环");
        assertTrue(screen.waitFor("band_location_layout", 10));
        assertEquals(BtBandShareFragment.class, shown());
    }

    @Test
    public void theHomeSecurityListOpensEachHomeDevicesScreen() {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
        switchTo("居家安全设备");
        tap("Gateway");
        assertTrue(screen.waitFor("Grandma's tag", 10));
        screen.command("back");
        tap("Alarm host");
        assertTrue(screen.waitFor("Front door", 10));
        screen.command("back");
        tap("Bedroom radar");
        assertTrue(screen.waitFor("Person present", 10));
    }

    @Test
    public void anAccountWithoutDevicesGetsTheNoDeviceScreen() {
        logIn("13800000003", "333333");
        assertTrue(screen.waitFor("No device yet, tap to add one", 20));
        assertEquals(NoDeviceFragment.class, shown());
        tap("top_add_btn");
        assertTrue(screen.waitFor("type_layout1", 10));
    }

    /** The fragment the home tab shows now. */
    private Class<?> shown() {
        androidx.fragment.app.FragmentActivity main = (androidx.fragment.app.FragmentActivity) screen.top();
        for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                androidx.fragment.app.Fragment child = page.getChildFragmentManager()
                        .findFragmentById(com.tordarex.watch.aqgs2.R.id.fragment_container_view_fragment);
                return child == null ? null : child.getClass();
            }
        }
        return null;
    }
}
