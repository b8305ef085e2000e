package com.tordarex.watch.aqgs2.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.device.settings.alert.AlertEditActivity;
import com.tordarex.watch.aqgs2.device.settings.alert.AlertListActivity;
import com.tordarex.watch.aqgs2.device.settings.alert.ReplyRecordListActivity;

import org.junit.Test;

/** Jobs 6 and 7: the watch's voice reminders. */
public class VoiceReminderTest extends WatchSettingsBase {

    private void openReminders() {
        toTheWatchHome();
        tap("Voice reminder");
        assertTrue(screen.waitFor("吃药", 10));
    }

    @Test
    public void aReminderIsSwitchedOffAndDeletedOnTheServer() {
        openReminders();
        tap("alert_enable_switch");
        assertToast("Settings saved");
        screen.command("back");
        tap("Voice reminder");
        assertTrue(screen.waitFor("吃药", 10));
        assertFalse(checked("alert_enable_switch"));

        tap("alert_delete_btn");
        tap("tv_sure");
        screen.command("wait 1");
        screen.command("back");
        tap("Voice reminder");
        screen.command("wait 2");
        assertNull(screen.find("吃药"));
        assertEquals(AlertListActivity.class, screen.top().getClass());
    }

    @Test
    public void aWeeklyReminderWithAPresetNameIsCreatedAndRenamed() {
        openReminders();
        tap("alert_add_layout");
        tap("checkBox2");
        assertEquals("运动", text("alert_name_tv"));
        tap("alert_time_layout");
        tap("tv_sure");
        tap("alert_mode_layout");
        tap("remind_mode_mon");
        tap("remind_mode_wed");
        tap("tv_sure");
        tap("save_layout");
        assertToast("Settings saved");
        assertTrue(screen.waitFor("运动", 10));
        assertTrue(screen.waitFor("周一、周三", 5));

        // the new reminder is the list's last row: open it and give it a name of one's own
        tap("alert_layout");
        assertEquals("运动", text("alert_name_tv"));
        tap("checkBox8");
        type("et_content", "Evening walk");
        tap("tv_sure");
        tap("save_layout");
        assertTrue(screen.waitFor("Evening walk", 10));
        screen.command("back");
        tap("Voice reminder");
        assertTrue(screen.waitFor("Evening walk", 10));
        assertTrue(screen.waitFor("周一、周三", 5));
    }

    @Test
    public void theMedicineReminderTakesANameTypedUnderTheMedicineDialogsOther() {
        openReminders();
        tap("alert_layout");
        assertTrue(checked("checkBox7"));
        tap("checkBox7");
        tap("其它");
        type("et_content", "Vitamin D");
        tap("tv_sure");
        assertEquals("Vitamin D", text("alert_name_tv"));
        tap("save_layout");
        assertToast("Settings saved");
        assertTrue(screen.waitFor("Vitamin D", 10));
        screen.command("back");
        tap("Voice reminder");
        assertTrue(screen.waitFor("Vitamin D", 10));
    }

    @Test
    public void aWeeklyReminderSavedAgainKeepsItsTime() {
        openReminders();
        assertEquals("08:00", text("alert_time_tv"));
        tap("alert_layout");
        tap("save_layout");
        assertToast("Settings saved");
        screen.command("back");
        tap("Voice reminder");
        assertTrue(screen.waitFor("吃药", 10));
        assertEquals("08:00", text("alert_time_tv"));
    }

    @Test
    public void theWatchsRepliesToAReminderAreListed() {
        openReminders();
        tap("Remind record");
        assertTrue(screen.waitFor("alert_result_tv", 10));
        assertEquals(ReplyRecordListActivity.class, screen.top().getClass());
        assertEquals("吃药", text("alert_name_tv"));
        assertEquals("Yes", text("alert_result_tv"));
        assertTrue(text("alert_time_begin_tv").endsWith(" " + today("08:00:30")));
    }

    @Test
    public void aReminderWithoutANameIsNotSentAndAsksForOne() {
        openReminders();
        tap("alert_add_layout");
        tap("save_layout");
        assertTrue(screen.waitFor("et_content", 5));
        assertEquals(AlertEditActivity.class, screen.top().getClass());
        screen.command("back");
        screen.command("back");
        assertTrue(screen.waitFor("You can add 4 more reminders", 5));
    }
}
