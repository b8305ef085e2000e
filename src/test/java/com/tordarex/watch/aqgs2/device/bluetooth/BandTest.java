package com.tordarex.watch.aqgs2.device.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.bind.BindBandActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.band.data.MonitorHeartRateActivity;

import org.junit.After;
import org.junit.Test;

/** The Bluetooth band, with the device stand-in (stubs/ble-device/band.json) in range. */
public class BandTest extends FromTheStart {

    @After
    public void bandOutOfRange() {
        screen.command("ble off");
    }

    /** From the main screen: add a V band, scan, pick the band, give its password. */
    private void bindTheBand(String password) {
        logIn("13800000001", "123456");
        tap("top_add_btn");
        tap("V手环");
        screen.command("ble stubs/ble-device/band.json");
        tap("next_layout");
        tap("V-D0E001");
        assertTrue(screen.waitFor("password_edit", 10));
        assertEquals(BindBandActivity.class, screen.top().getClass());
        type("password_edit", password);
        tap("confirm_layout");
    }

    @Test
    public void pairsTheScannedBandThroughTheServerAndSyncsIt() {
        bindTheBand("123456");
        assertTrue(screen.waitFor("a0b0c0d0e001", 15));
        // the bind screens are gone: Back on the main screen leaves the app
        assertEquals(java.util.List.of(MainActivity2.class.getSimpleName()), screen.activities());
        // the sync chain has run: the band's heart rate and blood pressure are on the home cards
        assertTrue(screen.waitFor("heart_rate_tv", 10));
        for (int i = 0; i < 100 && ("--".equals(text("heart_rate_tv")) || "0/0".equals(text("blood_pressure_tv"))); i++) {
            screen.command("wait 0.2");
        }
        assertNotEquals("--", text("heart_rate_tv"));
        assertNotEquals("0/0", text("blood_pressure_tv"));
    }

    @Test
    public void sharingTheBandsDataIsStoredOnTheServer() throws Exception {
        bindTheBand("123456");
        assertTrue(screen.waitFor("a0b0c0d0e001", 15));
        tap("settings_layout");
        assertTrue(screen.waitFor("share_data_switch", 10));
        screen.command("wait 1");
        tap("share_data_switch");
        assertToast("Saved");
        // the band's configuration on the server, as the app's own client reads it
        com.tordarex.watch.aqgs2.db.entity.DeviceDB band = com.tordarex.watch.aqgs2.utils.DataUtils.getCurrentDeviceDB();
        Object data = new com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5().getBtDeviceInfo(band.getMac(),
                band.getType()).execute().body().getData();
        assertTrue(new com.google.gson.Gson().toJsonTree(data).getAsJsonObject().get("show_enable").getAsBoolean());
    }

    @Test
    public void aWrongPasswordIsRefusedByTheBandAndNothingIsBound() {
        bindTheBand("654321");
        assertTrue(screen.waitFor("密码错误", 10));
        assertEquals(BindBandActivity.class, screen.top().getClass());
    }

    @Test
    public void noBandInRangeListsNothingToPick() {
        logIn("13800000001", "123456");
        tap("top_add_btn");
        tap("V手环");
        // the phone's Bluetooth is on, but the band has gone out of range
        screen.command("ble stubs/ble-device/band.json");
        screen.command("ble off");
        tap("next_layout");
        assertTrue(screen.waitFor("Stop search", 10));
        screen.command("wait 2");
        assertFalse(screen.waitFor("V-D0E001", 1));
    }

    /** Bound, connected and synced: the band's home tab. */
    private void toTheSyncedBand() {
        bindTheBand("123456");
        assertTrue(screen.waitFor("a0b0c0d0e001", 15));
        assertTrue(screen.waitFor("heart_rate_tv", 10));
        for (int i = 0; i < 100 && "--".equals(text("heart_rate_tv")); i++) {
            screen.command("wait 0.2");
        }
    }

    /** The packets the band got that start with that opcode (hex text). */
    private static java.util.List<String> sentToTheBand(String opcode) {
        java.util.List<String> list = new java.util.ArrayList<>();
        for (String packet : bledevice.BleDeviceStandIn.received()) {
            if (packet.startsWith(opcode + " ")) {
                list.add(packet);
            }
        }
        return list;
    }

    @Test
    public void theSyncedDaysShowOnTheHistoryScreens() {
        toTheSyncedBand();
        // yesterday, whole in the band's records (band.json day 1)
        tap("stepView");
        tap("pre_btn");
        assertTrue(screen.waitFor("Yesterday", 5));
        assertEquals("9757", text("step_tv"));
        assertEquals("65", text("sport_time_tv"));
        screen.command("back");
        tap("sleep_layout");
        tap("pre_btn");
        assertTrue(screen.waitFor("Yesterday night", 5));
        // last night, from the band's sleep slots up to now
        assertTrue(text("all_sleep_tv"), text("all_sleep_tv").matches("[1-9] h \\d+ min"));
        screen.command("back");
        tap("blood_pressure_layout");
        // yesterday evening's reading stands below today's (one or two, by the time of day)
        assertTrue(screen.waitFor("recycler_view", 5));
        scrollTo("recycler_view", "121/79");
        assertTrue("yesterday evening's reading", screen.waitFor("121/79", 5));
        screen.command("back");
        tap("heart_rate_layout");
        assertTrue(screen.waitFor("heart_rate_value_tv", 5));
        assertTrue(text("heart_rate_value_tv").matches("\\d+"));
    }

    @Test
    public void measuresTheBloodPressureLiveOnTheBand() {
        toTheSyncedBand();
        tap("monitor_layout");
        tap("monitor_blood_pressure_layout");
        tap("action_layout");
        assertTrue("the band's live reading (band.json live)", screen.waitFor("119/77", 10));
        tap("action_layout");
        // the band was told to start and then to stop measuring
        java.util.List<String> orders = sentToTheBand("19");
        assertTrue(orders.toString(), orders.size() >= 2);
        assertTrue(orders.get(orders.size() - 1).startsWith("19 00"));
    }

    @Test
    public void theSettingsAreSentToTheBand() {
        toTheSyncedBand();
        tap("settings_layout");
        assertTrue(screen.waitFor("8000 steps", 10));
        tap("unit_layout");
        tap("distance_mile_layout");
        screen.command("wait 1");
        assertTrue(sentToTheBand("0F").toString(), sentToTheBand("0F").get(sentToTheBand("0F").size() - 1).startsWith("0F 01"));
        screen.command("back");
        tap("notice_layout");
        tap("call_switch");
        screen.command("back");
        tap("alarm_layout");
        assertTrue(screen.waitFor("item_alarm_layout", 10));
        assertTrue("five alarms read from the band", sentToTheBand("24").size() >= 5);
    }

    @Test
    public void anIncomingCallAndAnSmsAreShownOnTheBand() {
        toTheSyncedBand();
        tap("settings_layout");
        tap("notice_layout");
        tap("call_switch");
        tap("sms_switch");
        screen.command("back");
        screen.command("back");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent ringing = new android.content.Intent("android.intent.action.PHONE_STATE")
                .putExtra(android.telephony.TelephonyManager.EXTRA_STATE, android.telephony.TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(android.telephony.TelephonyManager.EXTRA_INCOMING_NUMBER, "13800000002");
        app.sendBroadcast(ringing);
        screen.command("wait 1");
        // the caller's number, in the band's notification packets
        java.util.List<String> packets = sentToTheBand("4D");
        assertFalse("no notification reached the band", packets.isEmpty());
        assertTrue(packets.toString(), String.join(" ", packets).contains("31 33 38 30 30 30 30 30 30 30 32"));
        // an SMS from 10086 ("Hello"), as the phone's radio delivers it
        byte[] pdu = {0x00, 0x04, 0x05, (byte) 0x81, 0x01, (byte) 0x80, (byte) 0xF6, 0x00, 0x00,
                0x62, 0x21, 0x51, 0x01, 0x00, 0x00, 0x00, 0x05, (byte) 0xC8, 0x32, (byte) 0x9B, (byte) 0xFD, 0x06};
        android.content.Intent sms = new android.content.Intent(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        screen.command("wait 1");
        // the band shows "短信" (an SMS) for it
        java.util.List<String> after = sentToTheBand("4D");
        assertTrue(after.toString(), String.join(" ", after.subList(packets.size(), after.size())).contains("E7 9F AD E4 BF A1"));
    }

    @Test
    public void theLocationTrackListsTheDaysPlaces() {
        toTheSyncedBand();
        tap("band_location_layout");
        assertTrue("the wearer's places of today (data.json locations)", screen.waitFor("Tianhe Sports Centre, Guangzhou", 10));
        assertTrue(screen.waitFor("8 Market Street, Tianhe, Guangzhou", 2));
    }

    @Test
    public void aDayWithoutPlacesShowsTheEmptyTrack() {
        toTheSyncedBand();
        tap("band_location_layout");
        assertTrue(screen.waitFor("Tianhe Sports Centre, Guangzhou", 10));
        // three days ago the wearer's places are none (data.json locations: today and yesterday)
        tap("top_title_tv");
        assertTrue(screen.waitFor("date_picker", 5));
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, -3);
        ((com.ycuwq.datepicker.date.DatePicker) screen.find("date_picker")).setDate(day.get(java.util.Calendar.YEAR),
                day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH), false);
        tap("tv_sure");
        assertTrue("the empty track's notice", screen.waitFor("empty_layout", 10));
        assertFalse(screen.waitFor("Tianhe Sports Centre, Guangzhou", 1));
    }

    @Test
    public void measuresTheHeartRateLiveOnTheBand() {
        bindTheBand("123456");
        assertTrue(screen.waitFor("a0b0c0d0e001", 15));
        tap("monitor_layout");
        tap("monitor_heart_rate_layout");
        assertTrue(screen.waitFor("action_layout", 10));
        assertEquals(MonitorHeartRateActivity.class, screen.top().getClass());
        tap("action_layout");
        assertTrue("the band's live heart rate (band.json live.heartRate)", screen.waitFor("74", 10));
    }

    @Test
    public void theSyncedNightAndStepsGoUpToTheServer() throws Exception {
        toTheSyncedBand();
        // last night, as the band's home card shows it
        int shown = Integer.parseInt(text("sleep_hour_tv")) * 60 + Integer.parseInt(text("sleep_minute_tv"));
        assertTrue(shown > 0);
        // the server holds it for today, as the app's own client reads it back
        com.tordarex.watch.aqgs2.db.entity.DeviceDB band = com.tordarex.watch.aqgs2.utils.DataUtils.getCurrentDeviceDB();
        com.google.gson.JsonObject night = null;
        for (int i = 0; i < 50 && (night == null || !night.has("time_begin")); i++) {
            screen.command("wait 0.2");
            Object data = new com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5().getDeviceSleepData(band.getDeviceId(),
                    band.getType(), com.ralvidor.common.utils.TimeUtils.getTodayStr()).execute().body().getData();
            night = new com.google.gson.Gson().toJsonTree(data).getAsJsonObject();
        }
        assertTrue("no night on the server", night.has("time_begin"));
        assertEquals(shown, night.get("deep_sleep").getAsInt() + night.get("moderate_sleep").getAsInt()
                + night.get("light_sleep").getAsInt());
        // the first day the sync walks (band.json day 6), its steps stamped at the day's end
        Object steps = new com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5().getLastPedometerData(band.getDeviceId(),
                band.getType()).execute().body().getData();
        com.google.gson.JsonObject last = new com.google.gson.Gson().toJsonTree(steps).getAsJsonObject();
        assertEquals(last.toString(), 1234, last.get("value").getAsInt());
    }

    @Test
    public void aQqMessageReachesTheBandWhenItsSwitchIsOn() {
        toTheSyncedBand();
        tap("settings_layout");
        tap("notice_layout");
        // without notification access the app sends the user to the phone's settings first
        tap("qq_switch");
        tap("tv_sure");
        screen.command("notify access");
        tap("qq_switch");
        screen.command("back");
        screen.command("back");
        int before = sentToTheBand("4D").size();
        screen.command("notify com.tencent.mobileqq Lunch at noon?");
        screen.command("wait 1");
        // QQ reminders (type 6, "QQ") for the message: each band home fragment alive sends one
        java.util.List<String> after = sentToTheBand("4D");
        assertTrue(after.toString(), after.size() > before);
        for (String packet : after.subList(before, after.size())) {
            assertTrue(after.toString(), packet.startsWith("4D 06 02 51 51"));
        }
        // WeChat's switch is off: its message stays on the phone
        screen.command("notify com.tencent.mm See you at eight");
        screen.command("wait 1");
        assertEquals(after.size(), sentToTheBand("4D").size());
    }

    @Test
    public void aPullOnTheHomeConnectsTheBandAgainOnceItIsBackInRange() {
        toTheSyncedBand();
        screen.command("ble off");
        assertTrue(screen.waitFor("Bluetooth disconnected", 15));
        screen.command("ble stubs/ble-device/band.json");
        screen.command("swipe refresh_layout down");
        assertTrue(screen.waitFor(screen.top().getString(com.tordarex.watch.aqgs2.R.string.connected_pull_data), 15));
    }

    @Test
    public void aPasswordChangedOnTheBandIsEnteredOnceAndTheServerTakesIt() throws Exception {
        toTheSyncedBand();
        // out of range, the band gets a new password from another phone: the one the app holds no longer fits
        screen.command("ble off");
        assertTrue(screen.waitFor("Bluetooth disconnected", 15));
        bledevice.BleDeviceStandIn.changePassword("888888");
        screen.command("ble stubs/ble-device/band.json");
        screen.command("swipe refresh_layout down");
        assertTrue(screen.waitFor("Change band password", 15));
        assertEquals(1, java.util.Collections.frequency(screen.activities(), "BindBandActivity"));
        type("password_edit", "888888");
        tap("confirm_layout");
        assertToast("Saved");
        assertEquals("888888", bledevice.BleDeviceStandIn.password());
        com.tordarex.watch.aqgs2.db.entity.DeviceDB band = com.tordarex.watch.aqgs2.utils.DataUtils.getCurrentDeviceDB();
        Object data = new com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5().getBtDeviceInfo(band.getMac(),
                band.getType()).execute().body().getData();
        assertEquals("888888", new com.google.gson.Gson().toJsonTree(data).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void aBandOutOfRangeIsNotRestoredAndKeepsItsRecords() {
        toTheSyncedBand();
        String heartRate = text("heart_rate_tv");
        tap("settings_layout");
        // the band goes out of range before the user asks for its factory settings
        screen.command("ble off");
        tap("restore_layout");
        tap("tv_sure");
        assertToast("Disconnect");
        assertTrue(sentToTheBand("12").isEmpty());
        screen.command("back");
        // the band's records are still on the phone
        assertTrue(screen.waitFor("heart_rate_tv", 5));
        assertEquals(heartRate, text("heart_rate_tv"));
    }
}
