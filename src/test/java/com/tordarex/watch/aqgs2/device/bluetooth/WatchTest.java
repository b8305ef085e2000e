package com.tordarex.watch.aqgs2.device.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.AtrialFibrillationDataActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.EcgDataDetailActivity;
import com.tordarex.watch.aqgs2.utils.FileUtils;
import com.tordarex.watch.aqgs2.utils.PDFCreate;

import org.junit.After;
import org.junit.Test;

/**
 * The Bluetooth watch (V8) bound to the first account, with the device stand-in
 * (stubs/ble-device/watch.json) in range: its sync, data screens, settings and tools.
 */
public class WatchTest extends FromTheStart {

    @After
    public void watchOutOfRange() {
        screen.command("ble off");
    }

    /** Logs in, closes the main screen's prompts and switches to the V8 watch in the drawer. */
    private void toTheWatch(boolean inRange) {
        if (inRange) {
            screen.command("ble stubs/ble-device/watch.json");
        }
        toTheDevice("13800000001", "123456", "Grandma's watch", "V8手表");
    }

    /** The watch home after its connect and full sync. */
    private void toTheSyncedWatch() {
        toTheWatch(true);
        assertTrue(screen.waitFor("Synchronization completed", 30));
    }

    @Test
    public void connectsAndSyncsTheWatchOntoItsHomeCards() {
        toTheSyncedWatch();
        assertEquals("a1b2c3d4e5f6", text("device_id_tv"));
        // the watch's records of the last days are on the cards
        assertTrue(text("home_heart_rate_tv").matches("\\d+"));
        assertTrue(text("home_blood_oxygen_tv").matches("9\\d"));
        assertTrue(text("home_body_temperature_tv").matches("36\\.\\d"));
        assertTrue(text("home_blood_pressure_tv").matches("1\\d\\d/\\d\\d"));
    }

    @Test
    public void withoutTheWatchInRangeTheConnectionTimesOut() {
        // the phone's Bluetooth is on, but the watch has gone out of range
        screen.command("ble stubs/ble-device/watch.json");
        screen.command("ble off");
        toTheWatch(false);
        screen.command("wait 45");
        assertTrue(screen.waitFor("Bluetooth connection timed out", 5));
    }

    @Test
    public void theHealthScreensShowTheSyncedRecords() {
        toTheSyncedWatch();
        // HRV and fatigue of yesterday (watch.json day 1: HRV 51 and 47, fatigue 31 and 45)
        tap("home_hrv_data_layout");
        tap("pre_btn");
        assertTrue(screen.waitFor("Yesterday", 5));
        assertEquals("49", text("hrv_average_tv"));
        assertEquals("47", text("hrv_low_tv"));
        assertEquals("51", text("hrv_top_tv"));
        screen.command("back");
        tap("home_fatigue_data_layout");
        tap("pre_btn");
        assertTrue(screen.waitFor("Yesterday", 5));
        assertEquals("38", text("fatigue_average_tv"));
        screen.command("back");
        // the lists of single readings
        tap("home_blood_oxygen_data_layout");
        assertTrue(screen.waitFor("blood_oxygen_value_tv", 5));
        assertTrue(text("blood_oxygen_value_tv").matches("9\\d"));
        screen.command("back");
        tap("home_body_temperature_data_layout");
        assertTrue(screen.waitFor("body_temperature_value_tv", 5));
        assertTrue(text("body_temperature_value_tv").matches("36\\.\\d"));
        screen.command("back");
        tap("home_heart_rate_layout");
        assertTrue(screen.waitFor("heart_rate_value_tv", 5));
        screen.command("back");
        tap("home_sport_layout");
        assertTrue("yesterday's ride", screen.waitFor("Riding", 5));
        screen.command("back");
        tap("home_sleep_data_layout");
        assertTrue(screen.waitFor("all_sleep_tv", 5));
        assertTrue(text("all_sleep_tv").matches("\\d+ h \\d+ min"));
    }

    @Test
    public void anEcgRecordingShowsItsAnalysisAndAtrialFibrillationRisk() {
        toTheSyncedWatch();
        tap("ecg_layout");
        tap("ecg_date_tv");
        assertTrue(screen.waitFor("ecg_report_btn", 10));
        assertEquals(EcgDataDetailActivity.class, screen.top().getClass());
        assertEquals("48", text("ecg_hrv_tv"));
        assertEquals("ECG normal", text("ecg_sinus_rhythm_tv"));
        screen.command("back");
        screen.command("back");
        tap("view_room_risk_trends_tv");
        assertTrue(screen.waitFor("last_atrial_fibrillation_status_tv", 10));
        assertEquals(AtrialFibrillationDataActivity.class, screen.top().getClass());
        assertEquals("Low", text("last_atrial_fibrillation_status_tv"));
    }

    /** The packets the watch got that start with that opcode (hex text). */
    private static java.util.List<String> sentToTheWatch(String opcode) {
        java.util.List<String> list = new java.util.ArrayList<>();
        for (String packet : bledevice.BleDeviceStandIn.received()) {
            if (packet.startsWith(opcode + " ")) {
                list.add(packet);
            }
        }
        return list;
    }

    /** The synced watch's ECG record, once its recording has run through the ECG filter. */
    private void toTheFilteredEcgRecord() throws Exception {
        toTheSyncedWatch();
        tap("ecg_layout");
        tap("ecg_date_tv");
        assertTrue(screen.waitFor("ecg_report_btn", 10));
        // the recording runs through the ECG filter while "Loading..." shows
        for (int i = 0; i < 120 && screen.find("tv_content") != null; i++) {
            Thread.sleep(250);
            screen.command("wait 0.25");
        }
    }

    @Test
    public void theEcgReportIsBuiltFromTheFilteredRecording() throws Exception {
        toTheFilteredEcgRecord();
        tap("ecg_report_btn");
        assertTrue(screen.waitFor("ECG data report", 10));
        // with the filtered waveform the report is drawn; without it the screen says so
        assertFalse(screen.waitFor("No ECG details", 2));
        // the report's PDF, read back from disk: one page, 50 cells of 10dp wide between 20dp margins
        java.io.File pdf = new java.io.File(FileUtils.ECG_PATH + "ecg_report.pdf");
        String content = "";
        for (int i = 0; i < 40 && !content.endsWith("%%EOF\n"); i++) {
            screen.command("wait 0.25");
            content = pdf.exists() ? new String(java.nio.file.Files.readAllBytes(pdf.toPath()), "US-ASCII") : "";
        }
        assertTrue(content, content.startsWith("%PDF"));
        java.util.regex.Matcher box = java.util.regex.Pattern.compile("/MediaBox \\[0 0 (\\d+) (\\d+)\\]").matcher(content);
        assertTrue(content, box.find());
        int width = Integer.parseInt(box.group(1));
        int grid = Integer.parseInt(box.group(2));
        assertFalse("one page only", box.find());
        android.content.Context context = screen.top();
        int cell = PDFCreate.dip2px(context, 10);
        assertEquals(2 * PDFCreate.dip2px(context, 20) + 50 * cell, width);
        // five cells per row of samples below a 110dp header
        grid -= PDFCreate.dip2px(context, 110);
        assertTrue("grid height " + grid, grid > 0 && grid % (5 * cell) == 0);
    }

    @Test
    public void theWholeEcgRecordingIsFilteredInItsTimeOrder() throws Exception {
        toTheFilteredEcgRecord();
        // the filtered waveform kept with the record: one value for each sample of the recording
        com.ralvidor.ble.entity.ECGData ecg = (com.ralvidor.ble.entity.ECGData) screen.top().getIntent().getSerializableExtra("ECGData");
        com.tordarex.watch.aqgs2.entity.ECGDetailData detail = com.tordarex.watch.aqgs2.utils.DataUtils.getEcgDetailData(
                com.tordarex.watch.aqgs2.utils.DataUtils2.getCurrentDevice().getMac(), ecg.getDate());
        int[] raw = detail.getEcgValues();
        int[] filtered = detail.getEcgFilterValues();
        assertEquals(raw.length, filtered.length);
        // its first R wave (the recording's lowest sample in the first second, the filter's highest) where the recording has it
        int rawPeak = 0;
        int filteredPeak = 0;
        for (int i = 0; i < 200; i++) {
            rawPeak = raw[i] < raw[rawPeak] ? i : rawPeak;
            filteredPeak = filtered[i] > filtered[filteredPeak] ? i : filteredPeak;
        }
        assertEquals(rawPeak, filteredPeak, 3);
    }

    @Test
    public void aBloodGlucoseMeasurementRunsOnTheWatchUntilCancelled() {
        toTheSyncedWatch();
        tap("home_blood_glucose_data_layout");
        tap("blood_glucose_monitor_tv");
        // the wearer's details, each from its picker
        for (String row : new String[]{"gender_layout", "birthday_layout", "height_layout", "weight_layout"}) {
            tap(row);
            tap("tv_sure");
        }
        assertEquals("Male", text("gender_tv"));
        tap("next_layout");
        tap("no_layout");
        tap("next_layout");
        tap("state_layout1");
        tap("next_layout");
        assertTrue(screen.waitFor("Measuring, keep still for 5 minutes", 10));
        assertTrue("the watch was told to start", sentToTheWatch("78").get(0).startsWith("78 01"));
        screen.command("wait 20");
        // the watch's samples move the progress on
        assertTrue(text("progress_tv"), text("progress_tv").matches("([1-9]\\d?)%"));
        tap("cancel_btn");
        tap("tv_sure");
        java.util.List<String> orders = sentToTheWatch("78");
        assertTrue(orders.toString(), orders.get(orders.size() - 1).startsWith("78 05"));
    }

    @Test
    public void anAlarmAddedOnThePhoneIsSentToTheWatch() {
        toTheSyncedWatch();
        tap("settings_layout");
        tap("alarm_layout");
        tap("top_right_float_btn");
        tap("save_btn");
        assertTrue(screen.waitFor("alarm_time_tv", 10));
        assertEquals("General reminder", text("alarm_type_tv"));
        assertTrue("the alarm list went to the watch", !sentToTheWatch("23").isEmpty());
        // read back from the watch on the next visit
        screen.command("back");
        tap("alarm_layout");
        assertTrue(screen.waitFor("alarm_time_tv", 10));
    }

    @Test
    public void turningOnTheAutomaticBloodOxygenMonitorSetsTheWatch() {
        toTheSyncedWatch();
        tap("settings_layout");
        tap("health_layout");
        assertTrue(screen.waitFor("blood_oxygen_switch", 10));
        tap("blood_oxygen_switch");
        screen.command("wait 1");
        java.util.List<String> sets = sentToTheWatch("2A");
        assertTrue("no monitor setting reached the watch", !sets.isEmpty());
        // the watch keeps it: the screen reads it back on the next visit
        screen.command("back");
        tap("health_layout");
        screen.command("wait 1");
        assertTrue(((android.widget.Checkable) screen.find("blood_oxygen_switch")).isChecked());
    }

    @Test
    public void aPresetWallpaperIsSetOnTheWatch() {
        toTheSyncedWatch();
        tap("settings_layout");
        tap("wallpaper_layout");
        tap("v8_type_imv");
        screen.command("wait 1");
        java.util.List<String> sets = sentToTheWatch("03");
        assertTrue("the basic parameters with the first wallpaper", !sets.isEmpty());
    }

    @Test
    public void anOtaUpdateGoesThroughTheWatchsDfuModeToItsSuccess() {
        toTheSyncedWatch();
        tap("settings_layout");
        tap("Firmware update");
        assertTrue(screen.waitFor("New version available", 10));
        tap("update_btn");
        // the server's firmware file goes to the watch in its DFU mode
        assertTrue(screen.waitFor("Firmware upgrade in progress", 20));
        assertTrue(screen.waitFor("Upgrade succeeded", 30));
        assertEquals("100%", text("progress_tv"));
    }

    @Test
    public void aCustomWallpaperFromAPhotoIsSentToTheWatch() throws Exception {
        java.io.File picture = java.io.File.createTempFile("face", ".png");
        picture.deleteOnExit();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(400, 300,
                java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        toTheSyncedWatch();
        screen.command("photo " + picture);
        tap("settings_layout");
        tap("Wallpaper");
        tap("Custom watch face");
        tap("diy_view");
        tap("Choose from album");
        tap("top_layout");
        tap("tv_sure");
        assertEquals("Time", text("top_tv"));
        tap("save_layout");
        assertTrue(screen.waitFor("Settings saved", 20));
        // the watch took the face file: the check before it, its blocks, the end after it
        assertTrue(sentToTheWatch("92").size() >= 2);
        // the file's header (first block, first frame) gives the V8 face's size, 2 x 227 each way
        String[] first = sentToTheWatch("93").get(0).split(" ");
        assertEquals("08", first[5]);
        assertEquals(454, Integer.parseInt(first[9] + first[8], 16));
        assertEquals(454, Integer.parseInt(first[11] + first[10], 16));
    }

    /** Starts a blood-glucose measurement on the synced watch, past the questions before it. */
    private void toAGlucoseMeasurement() {
        toTheSyncedWatch();
        tap("home_blood_glucose_data_layout");
        tap("Start measuring");
        for (String row : new String[]{"Gender", "Birthday", "Height", "Weight"}) {
            tap(row);
            tap("tv_sure");
        }
        tap("next_layout");
        tap("No diabetes in the family");
        tap("next_layout");
        tap("Within 2 hours after a meal");
        tap("next_layout");
        assertTrue(screen.waitFor("Measuring, keep still for 5 minutes", 10));
    }

    @Test
    public void aFinishedBloodGlucoseMeasurementShowsTheServersReport() {
        toAGlucoseMeasurement();
        // the watch's five minutes of samples, one frame a second, on the phone's clock
        for (int i = 0; i < 32; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        }
        // the server makes the report from the stored samples (the stand-in: their plain mean)
        assertTrue(screen.waitFor("Blood glucose report", 30));
        assertEquals("Normal", text("status_tv"));
        assertEquals("Within 2 hours after a meal", text("within_hrs_meal_tv"));
    }

    @Test
    public void leavingAfterAFailedGlucoseUploadStopsItsRetries() {
        toAGlucoseMeasurement();
        // the phone loses the server during the five minutes, so the upload after them fails
        server.Server.stop(port);
        for (int i = 0; i < 32; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        }
        assertToast("Request failed");
        assertEquals("Back", text("cancel_btn"));
        tap("cancel_btn");
        screen.command("wait 1");
        // once the screen is gone, no more uploads are tried (each failed one says so)
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        screen.command("wait 10");
        assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    @Test
    public void theWatchsCameraKeyWorksTheShutter() {
        toTheSyncedWatch();
        tap("capture_layout");
        assertTrue(screen.waitFor("Camera", 10));
        assertTrue("the watch was put in photo mode", !sentToTheWatch("20").isEmpty());
        screen.command("wait 2");
        screen.command("ble shutter");
        // the camera screen takes the watch's order: the phone buzzes as it takes the picture
        android.os.Vibrator vibrator = (android.os.Vibrator) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.VIBRATOR_SERVICE);
        assertEquals(200, org.robolectric.Shadows.shadowOf(vibrator).getMilliseconds());
        screen.command("back");
        assertTrue("the watch was sent back home", !sentToTheWatch("10").isEmpty());
    }

    @Test
    public void theHealthReportIsSharedAsAnImage() {
        toTheSyncedWatch();
        tap("home_health_report_layout");
        assertTrue(screen.waitFor("Li Ming", 10));
        tap("top_right_btn");
        assertTrue(screen.waitFor("Edit and share", 10));
        assertEquals("Using the V8 watch", text("share_device_type_tv"));
        tap("top_right_btn");
        assertTrue(screen.waitFor("Moments", 10));
        assertTrue(screen.waitFor("Qzone", 2));
    }
}
