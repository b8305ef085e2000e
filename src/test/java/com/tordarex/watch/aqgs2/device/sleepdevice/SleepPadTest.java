package com.tordarex.watch.aqgs2.device.sleepdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tordarex.watch.aqgs2.FromTheStart;

import org.junit.Test;

/** The BN01 sleep belt: its sleep reports by day. */
public class SleepPadTest extends FromTheStart {

    private void onTheSleepBeltsHome() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("Grandma's watch", 20));
        screen.command("wait 5");
        for (int i = 0; i < 8 && (screen.find("dial_btn") != null || screen.find("tv_cancel") != null); i++) {
            screen.command("back");
        }
        tap("top_switch_btn");
        tap("BN01睡眠监测带");
        assertTrue(screen.waitFor("sleep_detail_btn", 10));
    }

    private String text(String id) {
        assertTrue("the screen never shows " + id, screen.waitFor(id, 10));
        return ((TextView) screen.find(id)).getText().toString();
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
}
