package com.tordarex.watch.aqgs2.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 16, 17, 19 and 20: home Wi-Fi, the watch's own Wi-Fi network, its SIM card and the white-list log. */
public class WifiAndSimTest extends WatchSettingsBase {

    @Test
    public void theHomeWifiIsTakenFromTheWatchAndTellsTheWearerIsAtHome() {
        toTheWatchHome();
        openSettings();
        tap("Home Wi-Fi");
        tap("next_btn");
        assertTrue(screen.waitFor("Home Wi-Fi set", 10));
        tap("success_confirm_btn");
        tap("search_imv");
        assertTrue(screen.waitFor("Grandma's watchAt home", 10));
        screen.command("back");

        reopen("Home Wi-Fi");
        assertTrue(screen.waitFor("clear_wifi_btn", 10));
        tap("clear_wifi_btn");
        assertTrue(screen.waitFor("next_btn", 10));
        reopen("Home Wi-Fi");
        assertTrue(screen.waitFor("next_btn", 10));
        assertEquals(null, screen.find("clear_wifi_btn"));
    }

    @Test
    public void theWatchJoinsTheNetworkPickedFromWhatItSees() {
        toTheWatchHome();
        openSettings();
        // while power-off protection is on the switch stays put and says why
        tap("Wi-Fi network");
        tap("device_wifi_connect_toggle");
        assertTrue(screen.waitFor("The device may power off while this is on. Turn it on anyway?", 5));
        screen.command("back");
        screen.command("back");
        tap("device_settings_power_down_switch");
        assertToast("Saved");

        tap("Wi-Fi network");
        assertFalse(checked("device_wifi_connect_toggle"));
        tap("device_wifi_connect_toggle");
        tap("tv_sure");
        assertToast("Saved");
        tap("select_wifi_btn");
        tap("HomeNet");
        type("wifi_psd_edit", "secret123");
        tap("save_btn");
        assertToast("Saved");

        reopen("Wi-Fi network");
        assertTrue(checked("device_wifi_connect_toggle"));
        assertShows("HomeNet", "wifi_name_tv");

        // a new password saved and the switch turned off, then the phone loses the server: the hub
        // hands on its stored copy
        type("wifi_psd_edit", "secret456");
        tap("save_btn");
        tap("device_wifi_connect_toggle");
        screen.command("wait 1");
        server.Server.stop(port);
        reopen("Wi-Fi network");
        assertShows("secret456", "wifi_psd_edit");
        assertFalse(checked("device_wifi_connect_toggle"));
    }

    @Test
    public void theBuiltInCardIsChosenAndItsWhiteListLogShows() {
        toTheWatchHome();
        openSettings();
        tap("SOS numbers");
        assertTrue(screen.waitFor("sim_phone_tv", 10));
        assertEquals(null, screen.find("White-list operation records"));
        tap("top_right_btn");
        tap("Change SIM card");
        assertEquals(1, simCardChosen());
        tap("Using built in card");
        tap("tv_sure");
        assertToast("Settings saved");
        screen.command("back");

        tap("White-list operation records");
        assertTrue(screen.waitFor("number_tv", 10));
        assertShows("13800000002", "number_tv");
        assertShows("Succeeded", "status_tv");
        screen.command("back");
        tap("top_right_btn");
        tap("Change SIM card");
        assertEquals(0, simCardChosen());
    }

    /** The row of the SIM card screen whose tick shows. */
    private int simCardChosen() {
        assertTrue(screen.waitFor("sim_card_content_tv", 10));
        screen.command("wait 1");
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) screen.find("sim_card_content_tv").getParent().getParent();
        int chosen = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.ImageView tick = list.getChildAt(i).findViewById(com.tordarex.watch.aqgs2.R.id.select_iv);
            if (tick.getDrawable() != null && tick.getDrawable().getLevel() == 1) {
                chosen = i;
            }
        }
        return chosen;
    }
}
