package com.tordarex.watch.aqgs2.finds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.app.WebActivity;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The Discover tab: the news list, a news page. */
public class NewsTest extends FromTheStart {

    @Test
    public void listsTheNewsAndOpensOne() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("tv5", 15));
        tap("layout2");
        assertTrue(screen.waitFor("Walking for ten minutes a day", 10));
        tap("Keeping warm in winter");
        assertTrue(screen.waitFor("top_back_btn", 10));
        assertEquals(WebActivity.class, screen.top().getClass());
        assertEquals("https://example.com/news/1", Shadows.shadowOf(webView(screen.top().getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void aNewsPageLoadsNoPlainHttpPartsAndNoFiles() {
        WebSettings settings = openANewsPage().getSettings();
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
        assertFalse(settings.getAllowFileAccess());
    }

    @Test
    public void aPageAskingForWeChatOnAPhoneWithoutItStaysOpen() {
        WebView page = openANewsPage();
        // the phone has no app for weixin:// addresses
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=wx1"));
        assertEquals(WebActivity.class, screen.top().getClass());
    }

    private WebView openANewsPage() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("tv5", 15));
        tap("layout2");
        tap("Keeping warm in winter");
        assertTrue(screen.waitFor("top_back_btn", 10));
        return webView(screen.top().getWindow().getDecorView());
    }

    @Test
    public void theNewsFailingAfterTheUserHasLoggedOutLeavesTheAppRunning() throws Exception {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("tv5", 15));
        // the server takes the requests and does not answer them while the user logs out
        server.Server.stop(port);
        try (ServerSocket silent = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))) {
            tap("layout2");
            tap("layout5");
            tap("user_system_settings_layout");
            tap("logout_layout");
            assertTrue(screen.waitFor("login", 10));
        }
        // the connections drop: the news request fails once its tab has gone
        screen.waitFor("\u0000never", 2);
        assertTrue(screen.waitFor("login", 1));
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
