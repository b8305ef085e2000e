package com.tordarex.watch.aqgs2.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvidor.common.utils.Preferences;
import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Push messages: registration and token, a message while the app is open, a tapped notification. */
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
    public void aNotificationTappedInTheBackgroundOpensTheAppWithItsSosPrompt() {
        toTheMainScreen("13800000001", "123456");
        Activity before = screen.top();
        screen.command("home");
        screen.command("push mi-click {\"type\":\"sos\",\"imei\":\"866000000000001\",\"content\":\"SOS pressed\"}");
        assertTrue(screen.waitFor("dial_btn", 20));
        assertEquals(MainActivity2.class, screen.top().getClass());
        assertNotEquals(before, screen.top());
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
