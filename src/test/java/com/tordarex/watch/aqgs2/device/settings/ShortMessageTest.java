package com.tordarex.watch.aqgs2.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.device.settings.simcard.ShortMessageListActivity;

import org.junit.Test;

/** Job 18: the watch's SMS list, reached from the settings hub through the SIM source choice. */
public class ShortMessageTest extends WatchSettingsBase {

    @Test
    public void theCarriersAnswerIsListed() {
        toTheWatchHome();
        openSettings();
        tap("device_settings_short_message_record_layout");
        tap("select_layout1");
        tap("next_layout");
        assertTrue(screen.waitFor("Your balance is 25.30.", 10));
        assertEquals(ShortMessageListActivity.class, screen.top().getClass());
        assertTrue(screen.waitFor("10086", 5));
    }

    @Test
    public void aPickedMessageIsDeletedAndTheRestCleared() {
        toTheMessagesToPick();
        tap("Your data plan has 2.1 GB left.");
        tap("deletet_btn");
        assertToast("Deleted");
        assertTrue(screen.waitFor("Your balance is 25.30.", 5));
        assertNull(screen.find("Your data plan has 2.1 GB left."));
        tap("deletet_all_btn");
        assertToast("Cleared");
        // opened again, the list from the server is empty
        screen.command("back");
        tap("next_layout");
        assertTrue(screen.waitFor("deletet_all_btn", 10));
        screen.command("wait 2");
        assertEquals(ShortMessageListActivity.class, screen.top().getClass());
        assertNull(screen.find("Your balance is 25.30."));
    }

    @Test
    public void allMessagesArePickedAtOnceAndDeleted() {
        toTheMessagesToPick();
        tap("select_all_btn");
        tap("deletet_btn");
        assertToast("Deleted");
        screen.command("wait 2");
        assertNull(screen.find("Your balance is 25.30."));
        assertNull(screen.find("Your data plan has 2.1 GB left."));
    }

    /** The watch's SMS list, in the menu's "Clear all" mode, which lets the user pick the messages to delete. */
    private void toTheMessagesToPick() {
        toTheWatchHome();
        openSettings();
        tap("device_settings_short_message_record_layout");
        tap("select_layout1");
        tap("next_layout");
        assertTrue(screen.waitFor("Your data plan has 2.1 GB left.", 10));
        tap("top_right_float_btn");
        tap("Clear all");
    }
}
