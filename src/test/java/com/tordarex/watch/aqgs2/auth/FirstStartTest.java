package com.tordarex.watch.aqgs2.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.app.GuideActivity;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.app.SplashActivity;
import com.tordarex.watch.aqgs2.app.WebActivity;

import org.junit.Test;

/** First start: the privacy terms, the guide, and what the main screen shows on start. */
public class FirstStartTest extends FromTheStart {

    @Test
    public void readsThePrivacyTermsThenAgreesAndSeesTheFourGuidePages() {
        tap("content_tv");
        assertTrue(screen.waitFor("top_back_btn", 5));
        assertEquals(WebActivity.class, screen.top().getClass());
        screen.command("back");
        assertEquals(SplashActivity.class, screen.top().getClass());
        tap("sure_tv");
        assertTrue(screen.waitFor("Family", 5));
        assertEquals(GuideActivity.class, screen.top().getClass());
        for (String page : new String[]{"Professional location", "Health info", "Health data"}) {
            tap("guide_next_tv");
            assertTrue(page, screen.waitFor(page, 5));
        }
        assertTrue(screen.waitFor("Start", 1));
        tap("guide_next_tv");
        assertTrue(screen.waitFor("login", 5));
        assertEquals(LoginActivity.class, screen.top().getClass());
    }

    @Test
    public void theMainScreenShowsItsTabsTheUnreadCountAndClosesEachPrompt() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("Top up", 15));
        for (String tab : new String[]{"Home", "Discover", "Messages", "Groups", "Me"}) {
            assertTrue(tab, screen.waitFor(tab, 1));
        }
        // five notifications of the example data are unread
        assertEquals("5", ((android.widget.TextView) screen.find("unread_tv")).getText().toString());
        // the SIM card reminder, then each SOS/alert prompt closes on its own Cancel
        tap("tv_cancel");
        tap("cancel_btn");
        tap("cancel_btn");
        tap("cancel_btn");
        screen.waitFor("\u0000", 1);
        assertNull("a prompt is still open", screen.find("cancel_btn"));
        assertEquals(MainActivity2.class, screen.top().getClass());
    }
}
