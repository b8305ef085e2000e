package com.tordarex.watch.aqgs2.device.settings;

import static org.junit.Assert.assertEquals;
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
}
