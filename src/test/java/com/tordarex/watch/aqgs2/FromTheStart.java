package com.tordarex.watch.aqgs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.Predicate;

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
    protected int port;
    /** The port of the first test's server, taken again by each later test's server. */
    private static int serverPort;

    @Before
    public void startTheApp() throws Exception {
        // a fresh process: what an app started by an earlier test left in static fields (kept by
        // Robolectric between tests) goes first
        forget(com.ralvidor.ble.service.BleManager.class, "instance", null);
        forget(com.hwangjr.rxbus.RxBus.class, "sBus", null);
        forget(com.tordarex.watch.aqgs2.utils.DataUtils2.class, "sLastLogout", 0L);
        // the server keeps one address for the whole run: the app reads it once per process
        // (retrofit.URL.BASE_HOST is fixed when URL is first loaded, and Robolectric keeps it)
        port = server.Server.start(new File("stubs/server/data.json"), serverPort);
        serverPort = port;
        screen = new Screen(new PrintStream(OutputStream.nullOutputStream()));
        screen.start("http://127.0.0.1:" + port + "/");
    }

    /** That clock time of the example data's today ("@0 HH:mm:ss") where the server stand-in dates it. */
    protected static String today(String time) {
        return server.Store.day("@0 " + time).substring(11);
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

    /** The text of the view with that id (or text), once the screen shows it. */
    protected String text(String id) {
        assertTrue("the screen never shows " + id, screen.waitFor(id, 10));
        return ((TextView) screen.find(id)).getText().toString();
    }

    /** Lets the phone run until the latest toast says that text, all of it; asserts that it does. */
    protected void assertToast(String expected) {
        assertEquals(expected, toastOnceItShows(expected::equals));
    }

    /** Lets the phone run until the latest toast has that text in it; asserts that it does. */
    protected void waitForToast(String text) {
        String toast = toastOnceItShows(shown -> shown.contains(text));
        assertTrue("toast " + toast + " is not " + text, toast != null && toast.contains(text));
    }

    /** The toast wait: lets the phone run, up to 5 seconds (50 waits of 0.1 s), until the latest toast passes that check; then that toast (null when none showed). */
    private String toastOnceItShows(Predicate<String> check) {
        for (int i = 0; i < 50 && (screen.toast() == null || !check.test(screen.toast())); i++) {
            screen.command("wait 0.1");
        }
        return screen.toast();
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

    /**
     * Logs in, waits for the home tab to show that device (the account's first) and closes the
     * alarm and SIM prompts the main screen opens over the home tab.
     */
    protected void toTheHomeTab(String phone, String password, String shows) {
        logIn(phone, password);
        assertTrue(screen.waitFor(shows, 20));
        screen.command("wait 5");
        for (int i = 0; i < 8 && (screen.find("dial_btn") != null || screen.find("tv_cancel") != null); i++) {
            screen.command("back");
        }
    }

    /**
     * From the start to a device's home: the home tab (showing the account's first device, its
     * prompts closed), then the device picked in the drawer.
     */
    protected void toTheDevice(String phone, String password, String firstDevice, String device) {
        toTheHomeTab(phone, password, firstDevice);
        pickInTheDrawer(device);
    }

    /** Opens the device drawer and taps that row (a finger's swipe brings up the list's last rows when it is not shown). */
    protected void pickInTheDrawer(String row) {
        tap("top_switch_btn");
        if (!screen.waitFor(row, 3)) {
            scrollTheDrawerDown();
        }
        tap(row);
    }

    /** Scrolls that list row by row until a row shows that text (a list lays out only the rows on the screen). */
    protected void scrollTo(String listId, String text) {
        androidx.recyclerview.widget.RecyclerView list =
                (androidx.recyclerview.widget.RecyclerView) screen.find(listId);
        for (int i = 0; i < list.getAdapter().getItemCount() && screen.find(text) == null; i++) {
            list.scrollToPosition(i);
            screen.command("wait 0.2");
        }
    }

    /** A finger's swipe up the device list in the drawer, to its last rows. */
    protected void scrollTheDrawerDown() {
        androidx.recyclerview.widget.RecyclerView list =
                (androidx.recyclerview.widget.RecyclerView) screen.find("group_recycler_view");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        screen.command("wait 1");
    }
}
