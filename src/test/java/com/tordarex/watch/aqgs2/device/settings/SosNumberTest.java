package com.tordarex.watch.aqgs2.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberEditActivity;

import org.junit.Test;

/** Job 21: the watch's SOS (white-list) numbers and the incoming-call restriction. */
public class SosNumberTest extends WatchSettingsBase {

    private void openNumbers() {
        toTheWatchHome();
        tap("SOS number list");
        assertTrue(screen.waitFor("13800000002", 10));
    }

    @Test
    public void aNumberIsAddedToAFreeSlotAfterTheEmptyNumberIsRefused() {
        openNumbers();
        tap("sos_number_add_layout");
        tap("name_layout");
        type("et_content", "Zhang");
        tap("tv_sure");
        tap("sos_number_save_layout");
        assertToast("Enter phone number");
        assertEquals(SosNumberEditActivity.class, screen.top().getClass());

        tap("number_layout");
        type("et_content", "13900000003");
        tap("tv_sure");
        tap("sos_number_save_layout");
        assertTrue(screen.waitFor("13900000003", 10));
        screen.command("back");
        tap("SOS number list");
        assertTrue(screen.waitFor("13900000003", 10));
        assertTrue(screen.waitFor("13800000001", 5));
        assertTrue(screen.waitFor("3 numbers added, 7 more can be added", 5));
    }

    @Test
    public void theIncomingCallRestrictionIsStored() {
        openNumbers();
        tap("device_settings_incoming_restriction_switch");
        assertToast("Saved");
        screen.command("back");
        tap("SOS number list");
        assertTrue(screen.waitFor("13800000002", 10));
        screen.command("wait 1");
        assertTrue(checked("device_settings_incoming_restriction_switch"));
    }

    @Test
    public void aNumberIsDeleted() {
        openNumbers();
        // the finger takes the last row's edit button: Li Hua's
        tap("sos_number_edit_btn");
        tap("top_right_float_btn");
        tap("tv_sure");
        screen.command("wait 2");
        screen.command("back");
        tap("SOS number list");
        assertTrue(screen.waitFor("sos_number_add_layout", 10));
        screen.command("wait 1");
        assertTrue(screen.waitFor("1 numbers added, 9 more can be added", 5));
        assertNull(screen.find("Li Hua"));
        assertTrue(screen.waitFor("Li Ming", 5));
    }
}
