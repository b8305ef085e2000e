package com.tordarex.watch.aqgs2.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tordarex.watch.aqgs2.FromTheStart;

import org.junit.Test;

/** The current device's info screen and its messages, opened from the home tab. */
public class DeviceInfoTest extends FromTheStart {

    private void toTheHomeTab() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("Grandma's watch", 20));
        screen.command("wait 5");
        for (int i = 0; i < 8 && (screen.find("dial_btn") != null || screen.find("tv_cancel") != null); i++) {
            screen.command("back");
        }
    }

    @Test
    public void renamingRefusesAnEmptyNameAndSavesANewOne() {
        toTheHomeTab();
        tap("title_layout");
        assertTrue(screen.waitFor("device_imei_tv", 10));
        assertEquals(DeviceInfoActivity.class, screen.top().getClass());
        assertEquals("X1_A_V1.2.3", ((TextView) screen.find("device_version_tv")).getText().toString());
        tap("device_name_layout");
        type("et_content", "");
        tap("tv_sure");
        assertTrue(screen.waitFor("et_content", 2));
        type("et_content", "Nana watch");
        tap("tv_sure");
        assertTrue(screen.waitFor("Nana watch", 10));
        screen.command("back");
        tap("top_switch_btn");
        assertTrue(screen.waitFor("Nana watch", 10));
    }

    @Test
    public void theDevicesMessagesListShowsItsNotifications() {
        toTheHomeTab();
        tap("top_switch_btn");
        if (!screen.waitFor("HPS_1", 3)) {
            // a finger's swipe up the drawer's device list
            androidx.recyclerview.widget.RecyclerView list =
                    (androidx.recyclerview.widget.RecyclerView) screen.find("group_recycler_view");
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        tap("HPS_1");
        tap("View message");
        assertTrue(screen.waitFor("Battery low: 15%", 10));
        assertEquals(DeviceMessageActivity.class, screen.top().getClass());
    }
}
