package com.tordarex.watch.aqgs2.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.notifications.detail.FenceLocationActivity;
import com.tordarex.watch.aqgs2.notifications.detail.SOSLocationActivity;
import com.tordarex.watch.aqgs2.user.simcard.SimInfoActivity;

import org.junit.Test;

/** The notifications tab: categories with unread marks, opening, marking read, deleting, dialling. */
public class NotificationsTest extends FromTheStart {

    private void toTheTab() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("tv5", 15));
        tap("layout3");
        assertTrue(screen.waitFor("SOS alarm", 10));
    }

    @Test
    public void showsTheThreeCategoriesWithTheirUnreadMarks() {
        toTheTab();
        assertEquals("Alarms", text("notification_type_tv1"));
        assertEquals(View.VISIBLE, screen.find("badge_msg_tv").getVisibility());
        assertTrue(screen.find("Left the fence Home") != null);
        tap("Abnormal readings");
        assertTrue(screen.waitFor("Battery low: 15%", 10));
        assertNull(screen.find("SOS alarm"));
        tap("System messages");
        assertTrue(screen.waitFor("Bind a device to start.", 10));
        assertEquals(View.VISIBLE, screen.find("badge_sys_tv").getVisibility());
        assertEquals("5", text("unread_tv"));
    }

    @Test
    public void opensAnSosAFenceAndACardReminder() {
        toTheTab();
        tap("SOS alarm");
        assertTrue(screen.waitFor("location_address_tv", 10));
        assertEquals(SOSLocationActivity.class, screen.top().getClass());
        assertEquals("Tianhe Park, Guangzhou", text("location_address_tv"));
        screen.command("back");
        tap("Left the fence Home");
        screen.waitFor("\u0000never", 2);
        assertEquals(FenceLocationActivity.class, screen.top().getClass());
        screen.command("back");
        assertTrue(screen.waitFor("tv5", 10));
        // opening read them
        assertEquals("3", text("unread_tv"));
        tap("System messages");
        tap("Data almost used up");
        assertTrue(screen.waitFor("ICCID:89860000000000000001", 10));
        assertEquals(SimInfoActivity.class, screen.top().getClass());
    }

    @Test
    public void opensAFallAndADeviceSmsThatCameByPush() {
        toTheTab();
        screen.command("push mi {\"type\":\"fall\",\"imei\":\"866000000000001\",\"content\":\"Fall detected\"}");
        tap("Fall detected");
        assertTrue(screen.waitFor("location_content_tv", 10));
        assertEquals(SOSLocationActivity.class, screen.top().getClass());
        assertEquals("Fall detected", text("location_content_tv"));
        screen.command("back");
        screen.command("push mi {\"type\":\"shortmsg\",\"imei\":\"866000000000001\",\"phone\":\"10086\",\"content\":\"Data plan renewed\"}");
        tap("Data plan renewed");
        assertTrue(screen.waitFor("Your balance is 25.30.", 10));
        assertEquals(com.tordarex.watch.aqgs2.device.settings.simcard.ShortMessageListActivity.class, screen.top().getClass());
    }

    @Test
    public void marksReadAndDeletesSelectedRows() {
        toTheTab();
        tap("top_right_layout");
        tap("read_btn");
        waitForToast("Please select");
        tap("SOS alarm");
        tap("read_btn");
        assertTrue(screen.waitFor("tv5", 10));
        for (int i = 0; i < 50 && !"4".equals(text("unread_tv")); i++) {
            screen.waitFor("\u0000never", 0.1);
        }
        assertEquals("4", text("unread_tv"));
        tap("Left the fence Home");
        tap("deletet_btn");
        waitForToast("Deleted");
        assertTrue(screen.waitFor("SOS alarm", 10));
        for (int i = 0; i < 50 && screen.find("Left the fence Home") != null; i++) {
            screen.waitFor("\u0000never", 0.1);
        }
        assertNull(screen.find("Left the fence Home"));
        assertEquals("3", text("unread_tv"));
        assertEquals(MainActivity2.class, screen.top().getClass());
    }

    @Test
    public void dialsTheWatchFromAnSosRow() {
        toTheTab();
        tap("dial_iv");
        screen.waitFor("\u0000never", 1);
        Intent dial = screen.outside();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:14700000001", dial.getDataString());
        assertEquals("4", text("unread_tv"));
    }
    @Test
    public void opensAGlucoseReportAndPlaysAVoiceRecording() {
        logIn("13800000021", "212121");
        tap("layout3");
        tap("Abnormal readings");
        tap("Blood glucose report ready");
        assertTrue(screen.waitFor("High blood sugar", 10));
        assertEquals(com.tordarex.watch.aqgs2.device.bluetooth.watch.data.BloodGlucoseReportActivity.class, screen.top().getClass());
        assertEquals("Medium risk", text("trend_tips_tv1"));
        assertEquals("Within 2 hours after a meal", text("within_hrs_meal_tv"));
        screen.command("back");
        tap("System messages");
        tap("Ambient recording received");
        assertTrue(screen.waitFor("Ambient recording", 10));
        com.tordarex.watch.aqgs2.utils.MediaPlayTools player = com.tordarex.watch.aqgs2.utils.MediaPlayTools.getInstance();
        for (int i = 0; i < 50 && !player.isPlaying(); i++) {
            screen.command("wait 0.1");
        }
        assertTrue("the recording plays", player.isPlaying());
        assertTrue(player.getUrlPath(), player.getUrlPath().endsWith("env_voice_211.wav"));
    }

    @Test
    public void aFenceAlarmDrawsTheFenceThroughAllItsFourCorners() throws Exception {
        toTheTab();
        tap("Left the fence Home");
        screen.waitFor("\u0000never", 2);
        assertEquals(FenceLocationActivity.class, screen.top().getClass());
        java.lang.reflect.Field fence = FenceLocationActivity.class.getDeclaredField("polygonOptions");
        fence.setAccessible(true);
        assertEquals(4, ((com.amap.api.maps.model.PolygonOptions) fence.get(screen.top())).getPoints().size());
    }
}
