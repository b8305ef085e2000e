package com.tordarex.watch.aqgs2.device.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.FatigueDataActivity;
import com.tordarex.watch.aqgs2.device.x4g.data.BloodGlucoseCalibratingActivity;
import com.tordarex.watch.aqgs2.device.x4g.data.BloodGlucoseDataActivity;
import com.tordarex.watch.aqgs2.device.x4g.data.BloodGlucoseMeasureDetailActivity;
import com.tordarex.watch.aqgs2.device.x4g.data.BloodOxygenDataDetailActivity;
import com.tordarex.watch.aqgs2.device.x4g.data.ExerciseDetailActivity;
import com.tordarex.watch.aqgs2.device.x4g.data.SleepDataNewActivity;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;

/** The watch's health records, from its home screen: lists by day, details, measuring, calibrating. */
public class WatchHealthDataTest extends FromTheStart {

    /** Logged in, on the watch's home screen with the start prompts closed. */
    private void onTheWatchHome() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("Top up", 15));
        tap("tv_cancel");
        while (screen.find("cancel_btn") != null) {
            screen.command("tap cancel_btn");
        }
        assertTrue(screen.waitFor("heart_rate_layout", 5));
    }

    private static String day(int offset) {
        LocalDate d = LocalDate.now().plusDays(offset);
        return String.format("%02d/%02d", d.getMonthValue(), d.getDayOfMonth());
    }

    @Test
    public void heartRateListsTheReadingsNewestFirstAndMeasuresANewOne() {
        onTheWatchHome();
        tap("heart_rate_layout");
        assertTrue(screen.waitFor(day(0) + " " + today("12:00:00").substring(0, 5), 10));
        assertTrue(screen.waitFor("75", 1));
        tap(day(0) + " " + today("06:00:00").substring(0, 5));
        assertTrue(screen.waitFor("value_tv", 5));
        assertEquals(HeartRateDataDetailActivity.class, screen.top().getClass());
        assertEquals("70", text("value_tv"));
        assertEquals(day(0), text("date_tv"));
        screen.command("back");
        // the command goes to the watch; the list takes its reading when the poll sees it
        tap("test_heart_rate_tv");
        assertTrue(screen.waitFor("Measuring", 5));
        assertTrue(screen.waitFor("81", 15));
        assertEquals("the measuring prompt stays", null, screen.find("Measuring"));
    }

    @Test
    public void bloodPressureAndOxygenListsOpenTheirRecordsDetails() {
        onTheWatchHome();
        tap("blood_pressure_layout");
        assertTrue(screen.waitFor("124/79", 10));
        tap("128/82");
        assertEquals(BloodPressureDataDetailActivity.class, screen.top().getClass());
        assertEquals("128/82", text("bp_value_tv"));
        assertEquals(day(-1), text("date_tv"));
        screen.command("back");
        screen.command("back");
        tap("blood_oxygen_layout");
        assertTrue(screen.waitFor("98", 10));
        tap("97");
        assertEquals(BloodOxygenDataDetailActivity.class, screen.top().getClass());
        assertEquals("97", text("value_tv"));
        assertEquals(LocalDate.now().minusDays(1).toString(), text("date_tv"));
    }

    @Test
    public void bodyTemperatureFromTheHealthGridListsAndDetailsTheReadings() {
        onTheWatchHome();
        tap("Body temperature data");
        assertTrue(screen.waitFor("36.7", 10));
        tap("36.5");
        assertEquals(BodyTemperatureDataDetailActivity.class, screen.top().getClass());
        assertEquals("Temperature normal", text("tips_tv"));
        assertEquals(LocalDate.now().minusDays(1).toString(), text("date_tv"));
    }

    @Test
    public void stepsShowTodaysCountDistanceAndCaloriesAgainstTheGoal() {
        onTheWatchHome();
        tap("step_layout");
        assertEquals("2310", text("all_step_tv"));
        assertEquals("Goal: 8000 steps", text("objective_btn"));
        assertEquals("Today", text("date_tv"));
        assertFalse(text("distance_tv").isEmpty());
        assertFalse(text("calorie_tv").isEmpty());
    }

    @Test
    public void sleepTellsTodayHasNoRecordAndShowsTheNightBefore() {
        onTheWatchHome();
        tap("sleep_layout");
        assertTrue(screen.waitFor("no data for " + LocalDate.now(), 10));
        tap("tv_sure");
        tap("pre_btn");
        assertTrue(screen.waitFor("all_sleep_tv", 10));
        assertEquals("7 h 30 min", text("all_sleep_tv"));
        assertEquals("33%", text("deep_sleep_percent_tv"));
    }

    @Test
    public void sleepNamesTonightAndTheNightBefore() {
        onTheWatchHome();
        tap("sleep_layout");
        assertTrue(screen.waitFor("no data for " + LocalDate.now(), 10));
        tap("tv_sure");
        assertEquals("Tonight", text("date_tv"));
        tap("pre_btn");
        assertEquals("Yesterday night", text("date_tv"));
    }

    @Test
    public void theDailyReportShowsTodaysScoresAndTips() {
        onTheWatchHome();
        tap("daily_report_view");
        assertEquals("92", text("health_tv"));
        assertEquals("All readings normal.", text("health_detail_tv"));
        assertEquals("2310 steps so far.", text("activity_detail_tv"));
    }

    @Test
    public void exerciseRecordsOpenTheirDetailWithTheOwnersName() {
        // the sport card is an X7's (an X1_A has none)
        toTheHomeTab("13800000041", "414141", "Bo's X7");
        tap("sport_layout");
        assertTrue(screen.waitFor("3100", 10));
        assertEquals("Walking", text("sport_type_tv"));
        tap("3100");
        assertTrue(screen.waitFor("member_name_tv", 10));
        assertEquals(ExerciseDetailActivity.class, screen.top().getClass());
        assertEquals("Jiang Bo", text("member_name_tv"));
        assertEquals("128", text("heart_rate_max_tv"));
    }

    @Test
    public void anX7sFatigueDataShowsTheDaysLowestAverageAndHighest() {
        toTheHomeTab("13800000041", "414141", "Bo's X7");
        tap("mental_pressure_layout");
        assertTrue(screen.waitFor("fatigue_average_tv", 10));
        assertEquals(FatigueDataActivity.class, screen.top().getClass());
        // today's three readings; yesterday's 64 is not among them
        assertTrue(screen.waitFor("43", 10));
        assertEquals("43", text("fatigue_average_tv"));
        assertEquals("30", text("fatigue_low_tv"));
        assertEquals("57", text("fatigue_top_tv"));
    }

    @Test
    public void anX7sNewSleepDataShowsTheNightAndItsHeartRate() {
        toTheHomeTab("13800000041", "414141", "Bo's X7");
        tap("sleep_layout");
        assertTrue(screen.waitFor("6 h 30 min", 10));
        assertEquals(SleepDataNewActivity.class, screen.top().getClass());
        assertEquals("30%", text("deep_sleep_percent_tv"));
        assertEquals("00:20", text("sleep_start_time_tv"));
        assertEquals("07:05", text("sleep_end_time_tv"));
        assertEquals("58", text("heart_rate_average_tv"));
    }

    @Test
    public void anX7sNewSleepDataNamesTonight() {
        toTheHomeTab("13800000041", "414141", "Bo's X7");
        tap("sleep_layout");
        assertTrue(screen.waitFor("6 h 30 min", 10));
        assertEquals("Tonight", text("date_tv"));
    }

    @Test
    public void bloodSugarShowsTheWeekAsksToCalibrateAndTheWatchCalibrates() {
        onTheWatchHome();
        tap("Blood sugar");
        assertTrue(screen.waitFor("5.6 mmol/L", 10));
        assertEquals(BloodGlucoseDataActivity.class, screen.top().getClass());
        // never calibrated: the screen offers it, and the user info screen says so
        tap("tv_sure");
        assertEquals("Uncalibrated", text("blood_glucose_value_tv"));
        tap("next_layout");
        tap("next_layout");
        assertTrue(screen.waitFor("progress_tv", 5));
        assertEquals(BloodGlucoseCalibratingActivity.class, screen.top().getClass());
        // the watch answers within seconds; the screen decides after its 70-second run
        screen.waitFor("\u0000", 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        assertTrue(screen.waitFor("Calibration succeeded", 5));
    }

    @Test
    public void bloodSugarMeasureTakesTheWatchsNewReading() {
        onTheWatchHome();
        tap("Blood sugar");
        assertTrue(screen.waitFor("5.6 mmol/L", 10));
        tap("tv_cancel");
        tap("remote_measurement_btn");
        tap("state_layout8");
        tap("next_layout");
        assertTrue(screen.waitFor("progress_tv", 5));
        assertTrue(screen.top().getClass().getSimpleName(), screen.waitFor("6.3", 20));
        assertEquals(BloodGlucoseMeasureDetailActivity.class, screen.top().getClass());
    }

    @Test
    public void anX7sNewSleepDataShowsNoRecordForTheNightBeforeInsteadOfTonights() {
        toTheHomeTab("13800000041", "414141", "Bo's X7");
        tap("sleep_layout");
        assertTrue(screen.waitFor("6 h 30 min", 10));
        tap("pre_btn");
        assertEquals("Yesterday night", text("date_tv"));
        assertTrue(screen.waitFor("-%", 10));
        assertEquals("-%", text("deep_sleep_percent_tv"));
    }
}
