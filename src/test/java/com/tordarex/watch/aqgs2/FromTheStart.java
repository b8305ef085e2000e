package com.tordarex.watch.aqgs2;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import phone.Screen;

/**
 * Base of the job tests: each test starts the server stand-in with the example data and the app
 * from its launcher, as the phone does, and drives it through the phone's screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
public abstract class FromTheStart {

    protected Screen screen;
    private int port;

    @Before
    public void startTheApp() throws Exception {
        // a fresh process: what an app started by an earlier test left in static fields (kept by
        // Robolectric between tests) goes first
        forget(com.ralvidor.ble.service.BleManager.class, "instance", null);
        forget(com.hwangjr.rxbus.RxBus.class, "sBus", null);
        forget(com.tordarex.watch.aqgs2.utils.DataUtils2.class, "sLastLogout", 0L);
        port = server.Server.start(new File("stubs/server/data.json"), 0);
        screen = new Screen(new PrintStream(OutputStream.nullOutputStream()));
        screen.start("http://127.0.0.1:" + port + "/");
    }

    private static void forget(Class<?> owner, String staticField, Object initial) throws Exception {
        java.lang.reflect.Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, initial);
    }

    @After
    public void stopTheServer() {
        screen.off();
        server.Server.stop(port);
    }

    /** Taps what the screen shows with that id or text, once it shows. */
    protected void tap(String target) {
        assertTrue("the screen never shows " + target, screen.waitFor(target, 10));
        screen.command("tap " + target);
    }

    protected void type(String id, String text) {
        assertTrue("the screen never shows " + id, screen.waitFor(id, 10));
        screen.command("type " + id + " " + text);
    }

    /** Agrees to the privacy terms and goes through the guide to the login screen. */
    protected void throughTheGuide() {
        tap("sure_tv");
        for (int page = 0; page < 4; page++) {
            tap("guide_next_tv");
        }
        assertTrue(screen.waitFor("login", 10));
    }

    /** From the start to the main screen, logged in. */
    protected void logIn(String phone, String password) {
        throughTheGuide();
        type("username", phone);
        type("password", password);
        tap("agree_check");
        tap("login");
    }
}
