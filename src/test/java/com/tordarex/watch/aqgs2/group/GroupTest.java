package com.tordarex.watch.aqgs2.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tordarex.watch.aqgs2.FromTheStart;

import org.junit.Test;

/** The groups tab: owned and joined groups, creating, joining, browsing and managing a group. */
public class GroupTest extends FromTheStart {

    private void toTheGroupsTab() {
        logIn("13800000001", "123456");
        tap("tv4");
        assertTrue(screen.waitFor("Li family", 10));
    }

    private String text(String id) {
        return ((TextView) screen.find(id)).getText().toString();
    }

    @Test
    public void showsTheOwnedAndTheJoinedGroups() {
        toTheGroupsTab();
        assertTrue(screen.waitFor("Hua's friends", 5));
        assertEquals("(1)", text("owner_group_total_tv"));
        assertEquals("(1)", text("join_group_total_tv"));
    }

    @Test
    public void createsAGroupButNotOneWithoutAName() {
        toTheGroupsTab();
        tap("create_group_card_view");
        type("et_content", "   ");
        tap("Confirm");
        assertEquals("Enter group name", screen.toast());
        type("et_content", "My Family");
        tap("Confirm");
        assertTrue(screen.waitFor("My Family", 10));
        assertEquals("(2)", text("owner_group_total_tv"));
    }

    @Test
    public void joinsByAScannedCodeAfterAWrongTypedOne() {
        toTheGroupsTab();
        tap("join_group_card_view");
        tap("OK");
        type("user_invite_code_et", "WRONG123");
        tap("user_join_layout");
        assertTrue(screen.waitFor("user_invite_code_et", 5));
        for (int i = 0; i < 50 && !String.valueOf(screen.toast()).contains("invalid"); i++) {
            screen.command("wait 0.1");
        }
        assertTrue(screen.toast().contains("invalid or expired invitation code"));
        screen.command("scan TENNIS88");
        assertEquals("TENNIS88", text("user_invite_code_et"));
        tap("user_join_layout");
        assertTrue(screen.waitFor("Tennis club", 10));
        assertEquals("(2)", text("join_group_total_tv"));
    }

    @Test
    public void browsesAndSearchesTheOwnedGroups() {
        toTheGroupsTab();
        tap("owner_group_see_more_tv");
        assertTrue(screen.waitFor("search_btn", 10));
        assertEquals(GroupListActivity.class, screen.top().getClass());
        assertTrue(screen.waitFor("Li family", 10));
        type("group_search_et", "zzz");
        tap("search_btn");
        screen.command("wait 1");
        assertFalse(screen.waitFor("Li family", 2));
    }

    @Test
    public void renamesAnOwnedGroupAndRemovesAMember() {
        toTheGroupsTab();
        tap("Li family");
        assertTrue(screen.waitFor("Grandpa", 10));
        tap("group_name_layout");
        type("et_content", "");
        tap("Confirm");
        assertEquals("Enter group name", screen.toast());
        type("et_content", "Li clan");
        tap("Confirm");
        assertTrue(screen.waitFor("Li clan", 10));
        tap("delete_btn"); // the last member's row: Grandpa
        tap("Confirm");
        screen.command("wait 1");
        assertFalse(screen.waitFor("Grandpa", 3));
        assertTrue(screen.waitFor("Grandma", 1));
        // back on the tab, the server's summary has the new name and three members
        screen.command("back");
        assertTrue(screen.waitFor("Li clan", 10));
        assertFalse(screen.waitFor("Li family", 1));
    }
}
