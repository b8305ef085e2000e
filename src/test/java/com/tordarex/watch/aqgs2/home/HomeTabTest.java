package com.tordarex.watch.aqgs2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.FromTheStart;

import org.junit.Test;

/** The home tab: the screen for the current device's type, and switching devices in the drawer. */
public class HomeTabTest extends FromTheStart {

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
        pickInTheDrawer("SHIJIE_GPRS_BP");
        assertTrue(screen.waitFor("member_a_blood_pressure_value_tv", 10));
        assertEquals("Blood pressure meter", text("top_title_tv"));
        assertEquals("135/84", text("member_a_blood_pressure_value_tv"));
        assertEquals("122/76", text("member_b_blood_pressure_value_tv"));
    }

    @Test
    public void gprsAndS6tWatchesAndSleepBeltShowTheirOwnHomes() {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
        pickInTheDrawer("S2");
        assertTrue(screen.waitFor("Grandpa's S2", 10));
        assertTrue(screen.waitFor("Device offline", 10));
        pickInTheDrawer("S6T");
        assertTrue(screen.waitFor("Garden S6T", 10));
        assertTrue(screen.waitFor("Battery 60%", 10));
        pickInTheDrawer("BN01睡眠监测带");
        assertTrue(screen.waitFor("breath_rate_tv", 10));
        assertEquals("16", text("breath_rate_tv"));
        assertEquals("66", text("heart_rate_tv"));
    }

    @Test
    public void bluetoothWatchSharedBandAndOtherTypesShowTheirHomes() {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
        pickInTheDrawer("HPS_1");
        assertTrue(screen.waitFor("View message", 10));
        assertEquals(CommonDeviceFragment.class, shown());
        pickInTheDrawer("V8手表");
        assertTrue(screen.waitFor("home_sleep_data_layout", 10));
        assertEquals(BtWatchFragment.class, shown());
        pickInTheDrawer("VC手环");
        assertTrue(screen.waitFor("band_location_layout", 10));
        assertEquals(BtBandShareFragment.class, shown());
    }

    @Test
    public void theHomeSecurityListOpensEachHomeDevicesScreen() {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
        pickInTheDrawer("居家安全设备");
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

    @Test
    public void theFallDetectorShowsItsFallUntilTheAlarmIsDismissedAndItsTilesOpenTheirTabs() {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
        pickInTheDrawer("居家安全设备");
        assertTrue(screen.waitFor("Gateway", 10));
        swipeTo("alert_status_tv");
        assertTrue(text("alert_status_tv").endsWith("Fall"));
        tap("Bathroom fall detector");
        assertTrue(screen.waitFor("A fall was detected", 10));
        // each tile opens the tab screen at its own tab: the records, then the settings
        tap("SOS data");
        assertTrue(screen.waitFor("A fall in the bathroom", 10));
        screen.command("back");
        tap("Device settings");
        assertTrue(screen.waitFor("device_alert_mode_layout", 10));
        screen.command("back");
        tap("Dismiss the alarm");
        for (int i = 0; i < 20 && screen.find("A fall was detected") != null; i++) {
            screen.command("wait 0.5");
        }
        assertTrue(screen.find("A fall was detected") == null);
        screen.command("back");
        screen.command("wait 1");
        swipeTo("alert_status_tv");
        assertTrue(text("alert_status_tv").endsWith("Normal"));
    }

    @Test
    public void homeSensorsShowTheirInfoAlarmsAndSettingsTabs() {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
        pickInTheDrawer("居家安全设备");
        assertTrue(screen.waitFor("Gateway", 10));
        swipeTo("Front door sensor");
        tap("Front door sensor");
        assertTrue(screen.waitFor("device_id_tv", 10));
        assertEquals("HA0300000001", text("device_id_tv"));
        tap("notification_tv");
        assertTrue(screen.waitFor("Door opened at night", 10));
        tap("settings_tv");
        assertTrue(screen.waitFor("open_door_time_tv", 10));
        assertEquals("22:00-06:00", text("open_door_time_tv"));
        screen.command("back");
        screen.command("wait 1");
        swipeTo("Kitchen water sensor");
        // a water sensor has no alarms yet
        tap("Kitchen water sensor");
        assertTrue(screen.waitFor("device_id_tv", 10));
        assertEquals("HA0600000001", text("device_id_tv"));
        tap("notification_tv");
        screen.command("wait 2");
        assertTrue(screen.find("content_tv") == null);
    }

    @Test
    public void theDrawerRefreshesAndLoadsTheNextPageOfGroupsToSwitchTo() {
        logIn("13800000004", "444444");
        assertTrue(screen.waitFor("Home 1 watch", 20));
        tap("top_switch_btn");
        assertTrue(screen.waitFor("Care home 1", 10));
        // twenty groups a page: the twenty-first comes with the next page only
        assertTrue(screen.find("Care home 21") == null);
        screen.command("swipe group_refresh_layout down");
        screen.command("wait 2");
        assertEquals(1, shownTimes("Care home 1"));
        screen.command("swipe group_refresh_layout");
        assertTrue(screen.waitFor("Care home 21", 10));
        assertTrue(screen.waitFor("No more data", 10));
        assertEquals(1, shownTimes("Care home 1"));
        tap("869000000000121");
        tap("View message");
        assertTrue(screen.waitFor("Battery at 10%", 10));
    }

    @Test
    public void theS6tCallAndCallBackRowsDialItAndAskForAnSosNumber() {
        logIn("13800000004", "444444");
        assertTrue(screen.waitFor("Home 1 watch", 20));
        assertTrue(screen.waitFor("location_call_layout", 10));
        // the finger's click, and the dialer the app asks for before the phone goes to it
        screen.find("location_call_layout").performClick();
        android.content.Intent dial = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        assertEquals("tel:14700000101", dial.getData().toString());
        tap("action_monitor_layout");
        assertTrue(screen.waitFor("tv_content", 10));
        assertEquals(screen.top().getString(com.tordarex.watch.aqgs2.R.string.no_sos_number), text("tv_content"));
    }

    @Test
    public void aMemberRenamedInTheMetersSettingsShowsOnItsHome() {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
        pickInTheDrawer("SHIJIE_GPRS_BP");
        assertTrue(screen.waitFor("(Grandpa)", 10));
        tap("member_a_info_btn");
        tap("device_bp_user_name_layout");
        type("et_content", "Grandad");
        tap("tv_sure");
        screen.command("wait 2");
        screen.command("back");
        assertTrue(screen.waitFor("(Grandad)", 10));
    }

    @Test
    public void anS1sFirstFunctionRowOpensItsScreen() {
        logIn("13800000014", "141414");
        assertTrue(screen.waitFor("Qian's S1", 20));
        assertEquals(GPRSFragment.class, shown());
        // S1's first row: signal light, leaving-home detection; a finger on the second
        assertTrue(screen.waitFor("function_recycler_view1", 10));
        screen.command("touch function_recycler_view1 0.5 0.75");
        assertTrue(screen.waitFor("top_title_tv", 10));
        assertEquals(com.tordarex.watch.aqgs2.device.settings.homewifi.HomeWiFiActivity.class, screen.top().getClass());
    }

    @Test
    public void aWatchWithABuiltInCareServiceAsksForTheContractOfItsServiceUser() {
        logIn("13800000031", "313131");
        assertTrue(screen.waitFor("Feng's S2", 20));
        assertEquals(GPRSFragment.class, shown());
        // the service user the server keeps for the watch's built-in package has no contract yet
        tap("Care service contract not signed yet");
        assertTrue(screen.waitFor("*个人资料", 10));
        assertEquals(com.tordarex.watch.aqgs2.peaceBell.PeaceBellDetailActivity.class, screen.top().getClass());
        // the user's file lists the watch as its device
        assertTrue(screen.waitFor("867000000000311", 10));
    }

    @Test
    public void aMeterWithoutReadingsStillShowsItsNameAndMac() {
        // the Wi-Fi meter has no reading of either user yet
        toTheHomeTab("13800000016", "161616", "WIFI血压计");
        assertTrue(screen.waitFor("member_a_blood_pressure_value_tv", 10));
        assertEquals("Wi-Fi blood pressure meter", text("top_title_tv"));
        assertEquals("a4c138000161", text("device_id_tv"));
    }

    /** Swipes up the home-security list until it shows that row. */
    private void swipeTo(String row) {
        for (int i = 0; i < 8 && screen.find(row) == null; i++) {
            screen.command("swipe device_data_recycler_view");
        }
    }

    /** How many views on the screen show exactly that text. */
    private int shownTimes(String text) {
        return count(screen.top().getWindow().getDecorView(), text);
    }

    private static int count(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return 0;
        }
        int n = view instanceof android.widget.TextView
                && text.equals(((android.widget.TextView) view).getText().toString()) ? 1 : 0;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                n += count(group.getChildAt(i), text);
            }
        }
        return n;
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
