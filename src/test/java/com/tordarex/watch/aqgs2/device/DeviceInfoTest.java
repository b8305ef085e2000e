package com.tordarex.watch.aqgs2.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.utils.CodeUtils;

import org.junit.Test;

/** The current device's info screen and its messages, opened from the home tab. */
public class DeviceInfoTest extends FromTheStart {

    @Test
    public void renamingRefusesAnEmptyNameAndSavesANewOne() {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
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
    public void theQrCodeShowsTheCheckNumberTheVendorsHostKeepsForTheDevice() {
        toTheHomeTab("13800000041", "414141", "Bo's X7");
        tap("title_layout");
        tap("view_qrcode_tv");
        assertTrue(screen.waitFor("image", 10));
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.find("image")).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(CodeUtils.createQRCode("9F3A21", shown.getWidth(), null)));
    }

    @Test
    public void theDevicesMessagesListShowsItsNotifications() {
        toTheDevice("13800000001", "123456", "Grandma's watch", "HPS_1");
        tap("View message");
        assertTrue(screen.waitFor("Battery low: 15%", 10));
        assertEquals(DeviceMessageActivity.class, screen.top().getClass());
    }

    /** Logs in as the care-home account and opens the messages of its watch on the drawer's second page. */
    private void toTheSecondPageWatchsMessages() {
        logIn("13800000004", "444444");
        assertTrue(screen.waitFor("Home 1 watch", 20));
        tap("top_switch_btn");
        assertTrue(screen.waitFor("Care home 1", 10));
        screen.command("swipe group_refresh_layout");
        tap("869000000000121");
        tap("View message");
        assertTrue(screen.waitFor("Battery at 10%", 10));
    }

    /** Whether the message showing that text is marked unread. */
    private boolean unread(String content) {
        android.view.View row = screen.find(content);
        while (row.findViewById(com.tordarex.watch.aqgs2.R.id.read_status_tv) == null) {
            row = (android.view.View) row.getParent();
        }
        return row.findViewById(com.tordarex.watch.aqgs2.R.id.read_status_tv).getVisibility() == android.view.View.VISIBLE;
    }

    @Test
    public void aMessageIsOpenedMarkedReadAndDeleted() {
        toTheSecondPageWatchsMessages();
        assertTrue(unread("SOS alarm"));
        tap("SOS alarm");
        assertTrue(screen.waitFor("location_address_tv", 10));
        assertEquals("21 Lake Street, Haizhu, Guangzhou", ((TextView) screen.find("location_address_tv")).getText().toString());
        screen.command("back");
        // the SOS message's dial button marks it read on the server
        tap("dial_iv");
        screen.command("wait 1");
        screen.command("hold Battery at 10%");
        tap("tv_sure");
        screen.command("wait 1");
        assertTrue(screen.find("Battery at 10%") == null);
        screen.command("back");
        tap("View message");
        assertTrue(screen.waitFor("Battery at 20%", 10));
        assertTrue(screen.find("Battery at 10%") == null);
        assertTrue(!unread("SOS alarm"));
        assertTrue(unread("Battery at 20%"));
    }

    @Test
    public void aGlucoseReportMessageOpensItsReport() {
        toTheSecondPageWatchsMessages();
        tap("Blood glucose report ready");
        assertTrue(screen.waitFor("High blood sugar", 10));
        assertEquals(com.tordarex.watch.aqgs2.device.bluetooth.watch.data.BloodGlucoseReportActivity.class, screen.top().getClass());
    }

    @Test
    public void anUnboundDeviceLeavesMyDevices() {
        logIn("13800000004", "444444");
        assertTrue(screen.waitFor("Home 1 watch", 20));
        tap("tv5");
        tap("My devices");
        tap("IMEI：869000000000121");
        assertTrue(screen.waitFor("device_unbind_layout", 10));
        // a cancelled unbind keeps the device
        tap("device_unbind_layout");
        tap("tv_cancel");
        tap("device_unbind_layout");
        tap("tv_sure");
        assertTrue(screen.waitFor("Home 1 watch", 10));
        tap("tv5");
        tap("My devices");
        assertTrue(screen.waitFor("IMEI：869000000000101", 10));
        assertTrue(screen.find("IMEI：869000000000121") == null);
    }

    @Test
    public void anEmptySimNumberIsRefusedAndANewOneIsSavedOnTheServer() {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
        tap("title_layout");
        assertEquals("14700000001", text("device_sim_phone_tv"));
        tap("device_sim_phone_layout");
        type("et_content", "");
        tap("tv_sure");
        assertToast("Enter number");
        assertTrue(screen.waitFor("et_content", 2));
        type("et_content", "14700000009");
        tap("tv_sure");
        assertToast("Saved");
        screen.command("back");
        // opened again, the screen shows what the server keeps
        tap("title_layout");
        assertTrue(screen.waitFor("device_imei_tv", 10));
        screen.command("wait 1");
        assertEquals("14700000009", text("device_sim_phone_tv"));
    }
}
