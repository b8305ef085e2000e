package com.tordarex.watch.aqgs2.device.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tordarex.watch.aqgs2.FromTheStart;

import org.junit.Test;

/** The GPRS blood-pressure meter: each user's readings and their detail. */
public class BloodPressureMeterTest extends FromTheStart {

    @Test
    public void userAListsOnlyHisReadingsAndOpensOne() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("Top up", 15));
        tap("tv_cancel");
        while (screen.find("cancel_btn") != null) {
            screen.command("tap cancel_btn");
        }
        tap("top_switch_btn");
        tap("860000000000101");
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
    public void userBSettingsRenameTheUserOnTheMeter() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("Top up", 15));
        tap("tv_cancel");
        while (screen.find("cancel_btn") != null) {
            screen.command("tap cancel_btn");
        }
        tap("top_switch_btn");
        tap("860000000000101");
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
}
