package com.tordarex.watch.aqgs2.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.app.WebActivity;
import com.tordarex.watch.aqgs2.auth.LoginActivity;
import com.tordarex.watch.aqgs2.utils.DataUtils2;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Shadows;

/** The Me tab: profile, avatar, log out, delete the account, push switches, about and web pages. */
public class MeTabTest extends FromTheStart {

    private void toMeTab() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("tv5", 15));
        tap("layout5");
        assertTrue(screen.waitFor("user_nickname_tv", 10));
    }

    /** A finger touches the wheel one row below its middle: the next value comes to the middle. */
    private void touchTheWheelOneRowDown() {
        View wheel = screen.find("picker_dialog");
        float y = wheel.getHeight() / 2f + wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
    }

    @Test
    public void showsTheProfileAndEditsNicknameAgeAndGender() {
        toMeTab();
        assertEquals("Li Ming", text("user_nickname_tv"));
        assertEquals("Account: 13800000001", text("user_id_tv"));
        tap("user_info_layout");
        tap("user_nickname_layout");
        type("et_content", "   ");
        tap("tv_sure");
        waitForToast("The name cannot be empty");
        type("et_content", "Wang Fang");
        tap("tv_sure");
        waitForToast("Saved");
        tap("user_age_layout");
        touchTheWheelOneRowDown();
        tap("tv_sure");
        assertTrue(screen.waitFor("43", 5));
        tap("user_gender_layout");
        touchTheWheelOneRowDown();
        tap("tv_sure");
        assertTrue(screen.waitFor("Female", 5));
        tap("top_back_btn");
        // the Me tab reads the profile back from the server
        assertTrue(screen.waitFor("Wang Fang", 10));
        logOutAndIn();
        tap("user_info_layout");
        assertEquals("Wang Fang", text("user_nickname_tv"));
        assertEquals("43", text("user_age_tv"));
        assertEquals("Female", text("user_gender_tv"));
    }

    private void logOutAndIn() {
        tap("user_system_settings_layout");
        tap("logout_layout");
        assertTrue(screen.waitFor("login", 10));
        type("password", "123456");
        tap("agree_check");
        tap("login");
        assertTrue(screen.waitFor("tv5", 15));
        tap("layout5");
    }

    @Test
    public void changesTheAvatarFromTheGalleryAndTheCamera() throws Exception {
        File picture = File.createTempFile("face", ".png");
        picture.deleteOnExit();
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", picture);
        toMeTab();
        tap("user_info_layout");
        // the camera is left with Back: nothing is sent
        tap("user_avatar_layout");
        tap("tv_sure");
        tap("Photography");
        screen.waitFor("\u0000never", 1);
        assertEquals(null, DataUtils2.getLoginUser().getAvatar_url());

        screen.command("photo " + picture);
        tap("user_avatar_layout");
        tap("tv_sure");
        tap("Choose from album");
        waitForToast("Saved");
        String fromTheGallery = DataUtils2.getLoginUser().getAvatar_url();
        assertTrue(fromTheGallery, fromTheGallery != null && fromTheGallery.startsWith("files/"));
        HttpURLConnection http = (HttpURLConnection) new URL(com.ralvidor.common.utils.Preferences.getNetworkEnvironment()
                + fromTheGallery).openConnection();
        assertEquals(HttpURLConnection.HTTP_OK, http.getResponseCode());
        assertTrue(http.getInputStream().readAllBytes().length > 0);

        tap("user_avatar_layout");
        tap("tv_sure");
        tap("Photography");
        for (int i = 0; i < 50 && fromTheGallery.equals(DataUtils2.getLoginUser().getAvatar_url()); i++) {
            screen.waitFor("\u0000never", 0.1);
        }
        assertNotEquals(fromTheGallery, DataUtils2.getLoginUser().getAvatar_url());
    }

    @Test
    public void deletesTheAccountOnlyOnceTheTermsAreAccepted() {
        toMeTab();
        tap("user_info_layout");
        tap("user_delete_layout");
        tap("delete_layout");
        waitForToast("请确认以上内容");
        assertEquals(UserCloseActivity.class, screen.top().getClass());
        tap("I have read the above and agree to delete my account");
        tap("delete_layout");
        tap("tv_sure");
        assertTrue(screen.waitFor("login", 10));
        assertEquals(LoginActivity.class, screen.top().getClass());
        type("password", "123456");
        tap("agree_check");
        tap("login");
        screen.waitFor("\u0000never", 2);
        assertEquals(LoginActivity.class, screen.top().getClass());
    }

    @Test
    public void pushSwitchesAreReadBackFromTheServer() {
        toMeTab();
        tap("user_system_settings_layout");
        tap("push_layout");
        assertTrue(screen.waitFor("Sleep monitor: offline", 10));
        for (String label : new String[]{"SOS alarms", "Fence alerts", "Abnormal readings", "Messages", "Low battery",
                "Falls", "Environment changes", "System notices", "Sleep monitor: heart rate",
                "Sleep monitor: breathing rate", "Sleep monitor: out of bed"}) {
            assertTrue(label, screen.find(label) != null);
        }
        assertEquals(false, ((Checkable) screen.find("sd_offline_push_switch")).isChecked());
        tap("Sleep monitor: offline");
        waitForToast("Saved");
        tap("SOS alarms");
        tap("top_back_btn");
        tap("push_layout");
        assertTrue(screen.waitFor("sd_offline_push_switch", 10));
        screen.waitFor("\u0000never", 1);
        assertEquals(true, ((Checkable) screen.find("sd_offline_push_switch")).isChecked());
        assertEquals(false, ((Checkable) screen.find("sd_off_bed_push_switch")).isChecked());
        assertEquals(false, ((Checkable) screen.find("sos_push_switch")).isChecked());
    }

    @Test
    public void aboutChecksTheVersionAndOpensTheWebPages() {
        toMeTab();
        tap("user_about_layout");
        assertEquals("V5.0.38", text("version_tv"));
        tap("version_layout");
        waitForToast("This is the latest version");
        tap("ICP filing");
        assertTrue(screen.waitFor("top_back_btn", 5));
        assertEquals(WebActivity.class, screen.top().getClass());
        assertEquals("https://beian.miit.gov.cn/", Shadows.shadowOf(webView()).getLastLoadedUrl());
        tap("top_back_btn");
        tap("top_back_btn");
        tap("Points mall");
        assertTrue(screen.waitFor("top_back_btn", 5));
        assertEquals(WebActivity.class, screen.top().getClass());
        assertTrue(Shadows.shadowOf(webView()).getLastLoadedUrl() != null);
    }

    private android.webkit.WebView webView() {
        return find(screen.top().getWindow().getDecorView());
    }

    private static android.webkit.WebView find(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
