package com.tordarex.watch.aqgs2.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.FromTheStart;

import org.junit.Test;

/** Binding a device: choose its type, read its code by typing or by the camera, place it, succeed. */
public class BindTest extends FromTheStart {

    private void toTheBindScreen(String type) {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
        tap("top_add_btn");
        tap(type);
        assertTrue(screen.waitFor("manual_layout", 10));
        assertEquals(BindActivity.class, screen.top().getClass());
    }

    @Test
    public void aTypedUnknownCodeIsRefusedWithTheServersMessage() {
        toTheBindScreen("X7");
        tap("manual_layout");
        type("code_edit", "866000000000099");
        tap("Confirm");
        assertTrue(screen.waitFor("no such device 866000000000099", 10));
        assertEquals(BindActivity.class, screen.top().getClass());
    }

    @Test
    public void aScannedWatchIsBoundForTheChosenWearerAndAsksForItsSimNumber() {
        toTheBindScreen("X7");
        screen.command("scan 866000000000007");
        tap("scan_layout");
        tap("tv_sure");
        tap("myself_card__btn");
        tap("next_layout");
        tap("select_layout");
        assertTrue(screen.waitFor("Grandpa", 10));
        tap("select_layout");
        assertTrue(screen.waitFor("Set device SIM card number", 10));
        assertEquals(BindSuccessActivity.class, screen.top().getClass());
        tap("tv_sure");
        assertTrue(screen.waitFor("code_edit", 10));
        assertEquals(SimNumberInputActivity.class, screen.top().getClass());
    }

    @Test
    public void aScannedLinkWithTheDeviceIdAndTypeBindsThatWatch() {
        toTheBindScreen("X7");
        screen.command("scan https://qr.example/bind/watch?device_id=866000000000007&device_type=X7");
        tap("scan_layout");
        tap("tv_sure");
        assertTrue(screen.waitFor("myself_card__btn", 10));
        assertEquals(SelectSimCardActivity.class, screen.top().getClass());
    }

    @Test
    public void aBw01SleepBeltFoundByBluetoothIsBoundForTheWearerAndGoesOnToItsWiFi() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("Grandma's watch", 20));
        tap("top_add_btn");
        tap("BW01睡眠监测带");
        screen.command("ble stubs/ble-device/bw01.json");
        try {
            tap("next_layout");
            screen.command("wait 1");
            assertEquals(GuideSleepBW01Activity.class, screen.top().getClass());
            tap("next_layout");
            tap("BW01-000011");
            assertTrue(screen.waitFor("Li family", 10));
            tap("select_layout");
            assertTrue(screen.waitFor("Grandpa", 10));
            assertEquals(SelectUserActivity.class, screen.top().getClass());
            tap("Grandpa");
            assertToast("Bound");
            assertEquals(com.tordarex.watch.aqgs2.device.sleepdevice.net.TurnOnBluetoothTipsActivity.class, screen.top().getClass());
            tap("next_layout");
            waitForToast("Bluetooth connected");
            assertTrue(screen.waitFor("wifi_name_edit", 10));
        } finally {
            screen.command("ble off");
        }
    }
}
