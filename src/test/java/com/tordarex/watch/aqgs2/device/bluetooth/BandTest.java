package com.tordarex.watch.aqgs2.device.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralvidor.ble.service.BleManager;
import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.bind.BindBandActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.band.data.MonitorHeartRateActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Bluetooth band, with the device stand-in (stubs/ble-device/band.json) in range. */
public class BandTest extends FromTheStart {

    /**
     * A fresh phone: the process-wide Bluetooth manager and event bus of an app started by an
     * earlier test (static, and kept by Robolectric between tests) are dropped first.
     */
    @Before
    @Override
    public void startTheApp() throws Exception {
        forget(BleManager.class, "instance");
        forget(com.hwangjr.rxbus.RxBus.class, "sBus");
        super.startTheApp();
    }

    private static void forget(Class<?> owner, String staticField) throws Exception {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void bandOutOfRange() {
        screen.command("ble off");
    }

    /** From the main screen: add a V band, scan, pick the band, give its password. */
    private void bindTheBand(String password) {
        logIn("13800000001", "123456");
        tap("top_add_btn");
        tap("V手环");
        screen.command("ble stubs/ble-device/band.json");
        tap("next_layout");
        tap("V-D0E001");
        assertTrue(screen.waitFor("password_edit", 10));
        assertEquals(BindBandActivity.class, screen.top().getClass());
        type("password_edit", password);
        tap("confirm_layout");
    }

    private String text(String id) {
        return ((TextView) screen.find(id)).getText().toString();
    }

    @Test
    public void pairsTheScannedBandThroughTheServerAndSyncsIt() {
        bindTheBand("123456");
        assertTrue(screen.waitFor("a0b0c0d0e001", 15));
        assertEquals(MainActivity2.class, screen.top().getClass());
        // the sync chain has run: the band's heart rate and blood pressure are on the home cards
        assertTrue(screen.waitFor("heart_rate_tv", 10));
        for (int i = 0; i < 100 && "--".equals(text("heart_rate_tv")); i++) {
            screen.command("wait 0.2");
        }
        assertNotEquals("--", text("heart_rate_tv"));
        assertNotEquals("0/0", text("blood_pressure_tv"));
    }

    @Test
    public void aWrongPasswordIsRefusedByTheBandAndNothingIsBound() {
        bindTheBand("654321");
        assertTrue(screen.waitFor("密码错误", 10));
        assertEquals(BindBandActivity.class, screen.top().getClass());
    }

    @Test
    public void noBandInRangeListsNothingToPick() {
        logIn("13800000001", "123456");
        tap("top_add_btn");
        tap("V手环");
        // the phone's Bluetooth is on, but the band has gone out of range
        screen.command("ble stubs/ble-device/band.json");
        screen.command("ble off");
        tap("next_layout");
        assertTrue(screen.waitFor("Stop search", 10));
        screen.command("wait 2");
        assertFalse(screen.waitFor("V-D0E001", 1));
    }

    @Test
    public void measuresTheHeartRateLiveOnTheBand() {
        bindTheBand("123456");
        assertTrue(screen.waitFor("a0b0c0d0e001", 15));
        tap("monitor_layout");
        tap("monitor_heart_rate_layout");
        assertTrue(screen.waitFor("action_layout", 10));
        assertEquals(MonitorHeartRateActivity.class, screen.top().getClass());
        tap("action_layout");
        assertTrue("the band's live heart rate (band.json live.heartRate)", screen.waitFor("74", 10));
    }
}
