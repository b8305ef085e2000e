package com.tordarex.watch.aqgs2.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hihonor.push.sdk.HonorPushStandIn;
import com.huawei.hms.push.HmsPushStandIn;
import com.ralvidor.common.utils.Preferences;
import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.entity2.NotificationData;
import com.tordarex.watch.aqgs2.push.xiaomi.PermissionActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * Push messages: registration and token per push service, a message while the app is open, a tapped
 * notification, the notification-permission screen.
 */
public class PushTest extends FromTheStart {

    private static final String USER1 = "u0000000000000000000001";

    @Test
    public void afterThePolicyIsAgreedMiPushRegistersAndTheTokenIsAttachedAsXiaomi() {
        assertNull(MiPushClient.getRegId(RuntimeEnvironment.getApplication()));
        logIn("13800000001", "123456");
        String regId = MiPushClient.getRegId(RuntimeEnvironment.getApplication());
        assertNotNull(regId);
        JsonObject attached = attachment(regId);
        assertEquals("xiaomi", attached.get("push_server").getAsString());
        assertEquals(USER1, attached.get("user_id").getAsString());
    }

    @Test
    public void onAnHonorPhoneHonorPushHandsOutTheTokenAndItIsSavedAndAttachedAsHonor() {
        ShadowBuild.setManufacturer("HONOR");
        toTheMainScreen("13800000001", "123456");
        String token = HonorPushStandIn.token(RuntimeEnvironment.getApplication());
        JsonObject attached = attachment(token);
        assertEquals("honor", attached.get("push_server").getAsString());
        assertEquals(USER1, attached.get("user_id").getAsString());
        // the key logout reads to unattach the phone
        assertEquals(token, Preferences.getPushToken());
        assertNull("an Honor phone does not register with MiPush", MiPushClient.getRegId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void onAHuaweiPhoneTheHmsTokenIsAttachedAsHuaweiAndSoIsARefreshedOne() {
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "21");
        toTheMainScreen("13800000001", "123456");
        JsonObject attached = attachment(HmsPushStandIn.token(RuntimeEnvironment.getApplication()));
        assertEquals("huawei", attached.get("push_server").getAsString());
        assertNull(MiPushClient.getRegId(RuntimeEnvironment.getApplication()));

        String refreshed = HmsPushStandIn.refreshToken(RuntimeEnvironment.getApplication());
        assertEquals("huawei", attachment(refreshed).get("push_server").getAsString());
        assertEquals(refreshed, Preferences.getPushToken());
    }

    @Test
    public void anSosMessageWhileOpenSwitchesTheNotificationsToEmergenciesListsItAndPromptsOnTheHomeTab() {
        toTheMainScreen("13800000001", "123456");
        tap("layout3");
        tap("notification_type_layout33");
        assertEquals(2, ((ViewPager2) screen.find("notifications_vp")).getCurrentItem());
        String unread = unreadCount();

        screen.command("push mi {\"type\":\"sos\",\"imei\":\"866000000000001\",\"content\":\"SOS pressed at the park\"}");
        assertEquals(0, ((ViewPager2) screen.find("notifications_vp")).getCurrentItem());
        assertEquals(View.VISIBLE, screen.find("notification_type_layout1").getVisibility());
        assertTrue("the emergency list reloads with it", shownPageLists("SOS pressed at the park"));

        // the badge counts it when the tab is opened, the prompt shows on the home tab
        tap("layout3");
        screen.waitFor("(never)", 1);
        assertEquals(String.valueOf(Integer.parseInt(unread) + 1), unreadCount());
        tap("layout1");
        // the prompts of the start were all put away: this one is the new SOS
        assertTrue("the SOS prompt", screen.waitFor("dial_btn", 10));
    }

    @Test
    public void aGroupJoinMessageSwitchesToTheGroupsFirstDevice() {
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "21");
        toTheMainScreen("13800000001", "123456");
        assertTrue(screen.waitFor("Grandma's watch", 10));
        screen.command("push hms {\"type\":\"group\",\"action\":\"\u52a0\u5165\",\"gid\":\"g0000000000000000000002\"}");
        assertTrue(screen.waitFor("Grandpa's S2", 10));
        assertEquals("867000000000021", Preferences.getCurrentDeviceId());
    }

    @Test
    public void aDeviceSmsMessageReloadsTheOpenSmsList() {
        ShadowBuild.setManufacturer("HONOR");
        toTheMainScreen("13800000001", "123456");
        tap("Device settings");
        tap("device_settings_short_message_record_layout");
        tap("select_layout1");
        tap("next_layout");
        assertTrue(screen.waitFor("10086", 10));
        screen.command("push honor {\"type\":\"shortmsg\",\"imei\":\"866000000000001\",\"phone\":\"10010\",\"content\":\"Your data plan renews tomorrow.\"}");
        assertTrue(screen.waitFor("Your data plan renews tomorrow.", 10));
    }

    @Test
    public void aNotificationTappedInTheBackgroundOpensTheAppWithItsSosPrompt() {
        toTheMainScreen("13800000001", "123456");
        Activity before = screen.top();
        // while the app is open, the tap only brings it to the front: the same screen stays
        screen.command("push mi-click {\"type\":\"lowpower\",\"imei\":\"866000000000001\"}");
        screen.waitFor("(never)", 1);
        assertEquals(before, screen.top());
        screen.command("home");
        screen.command("push mi-click {\"type\":\"sos\",\"imei\":\"866000000000001\",\"content\":\"SOS pressed\"}");
        assertTrue(screen.waitFor("dial_btn", 20));
        assertEquals(MainActivity2.class, screen.top().getClass());
        assertNotEquals(before, screen.top());
    }

    @Test
    public void withoutTheNotificationPermissionMiPushOpensThePermissionScreenWhichAsksForIt() {
        String notify = Manifest.permission.POST_NOTIFICATIONS;
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(notify);
        tap("sure_tv");
        assertTrue(screen.waitFor("guide_next_tv", 5));
        for (int i = 0; i < 50 && !(screen.top() instanceof PermissionActivity); i++) {
            screen.waitFor("(never)", 0.1);
        }
        assertEquals(PermissionActivity.class, screen.top().getClass());
        assertEquals(Arrays.asList(notify), Arrays.asList(
                shadowOf(screen.top()).getLastRequestedPermission().requestedPermissions));

        screen.command("allow");
        assertTrue("back on the guide", screen.waitFor("guide_next_tv", 5));
        assertNotEquals(PermissionActivity.class, screen.top().getClass());
        assertEquals(PackageManager.PERMISSION_GRANTED,
                RuntimeEnvironment.getApplication().checkSelfPermission(notify));
        assertNotNull(MiPushClient.getRegId(RuntimeEnvironment.getApplication()));
    }

    private String unreadCount() {
        return ((TextView) screen.find("unread_tv")).getText().toString();
    }

    /** Whether the notification list of the page the tab shows holds that content (waits for it). */
    private boolean shownPageLists(String content) {
        for (int i = 0; i < 50; i++) {
            ViewPager2 pager = (ViewPager2) screen.find("notifications_vp");
            View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
            RecyclerView list = page == null ? null : page.findViewById(R.id.recycler_view);
            if (list != null) {
                for (Object item : ((BGARecyclerViewAdapter<?>) list.getAdapter()).getData()) {
                    if (content.equals(((NotificationData) item).getContent())) {
                        return true;
                    }
                }
            }
            screen.waitFor("(never)", 0.2);
        }
        return false;
    }

    /** Logged in on the main screen, with the prompts shown at the start put away. */
    private void toTheMainScreen(String phone, String password) {
        logIn(phone, password);
        assertTrue(screen.waitFor("layout3", 15));
        while (screen.waitFor("Cancel", 3)) {
            screen.command("tap Cancel");
        }
    }

    /** The attachment the server pushes through for that token (waits for the app to attach it). */
    private JsonObject attachment(String token) {
        for (int i = 0; i < 50; i++) {
            JsonObject answer = serverPush(token, "{\"type\":\"none\"}");
            if (answer.get("success").getAsBoolean()) {
                return answer.getAsJsonObject("data");
            }
            screen.waitFor("(never)", 0.2);
        }
        throw new AssertionError("the server has no phone attached with " + token);
    }

    private static JsonObject serverPush(String token, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(Preferences.getNetworkEnvironment() + "stand-in/push").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(("push_id=" + URLEncoder.encode(token, "UTF-8") + "&data_json="
                    + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
