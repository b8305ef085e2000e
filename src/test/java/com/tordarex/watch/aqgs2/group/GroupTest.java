package com.tordarex.watch.aqgs2.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.FromTheStart;

import org.junit.Test;

/** The groups tab: owned and joined groups, creating, joining, browsing and managing a group. */
public class GroupTest extends FromTheStart {

    private void toTheGroupsTab() {
        logIn("13800000001", "123456");
        tap("tv4");
        assertTrue(screen.waitFor("Li family", 10));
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
        waitForToast("invalid");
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

    /** Waits until the latest toast says that. */
    @Test
    public void handsAnOwnedGroupOverToAMember() {
        toTheGroupsTab();
        tap("Li family");
        tap("transfer_btn");
        // only members with an account can take the group over
        assertTrue(screen.waitFor("Li Hua", 10));
        assertFalse(screen.waitFor("Grandma", 1));
        tap("Li Hua");
        assertToast("Ownership transferred");
        screen.command("back");
        assertTrue(screen.waitFor("owner_group_total_tv", 10));
        for (int i = 0; i < 50 && !"(2)".equals(text("join_group_total_tv")); i++) {
            screen.command("wait 0.1");
        }
        assertEquals("(0)", text("owner_group_total_tv"));
        assertEquals("(2)", text("join_group_total_tv"));
    }

    @Test
    public void disbandsAnOwnedGroup() {
        logIn("13800000002", "654321");
        tap("tv4");
        tap("Tennis club");
        tap("disband_btn");
        tap("Confirm");
        assertToast("Dismiss group");
        assertTrue(screen.waitFor("owner_group_total_tv", 10));
        assertFalse(screen.waitFor("Tennis club", 2));
        assertEquals("(1)", text("owner_group_total_tv"));
    }

    @Test
    public void invitesByQrCodeAndPhoneAndBySmsWhenTheNumberHasNoAccount() {
        toTheGroupsTab();
        tap("Li family");
        tap("invite_btn");
        assertTrue(screen.waitFor("qr_code_iv", 10));
        for (int i = 0; i < 50 && text("user_invite_code_tv").isEmpty(); i++) {
            screen.command("wait 0.1");
        }
        assertEquals(8, text("user_invite_code_tv").length());
        assertTrue(((android.widget.ImageView) screen.find("qr_code_iv")).getDrawable() != null);
        tap("Send invite");
        assertEquals("Enter friend phone number", screen.toast());
        type("phone_et", "13911112222");
        tap("Send invite");
        assertTrue(screen.waitFor("该号码尚未注册，是否通过发送邀请码邀请加入？", 10));
        tap("tv_sure");
        assertToast("邀请发送成功");
        // the SMS app opens with the number and the invitation code
        assertEquals("smsto:13911112222", screen.outside().getDataString());
        assertTrue(screen.outside().getStringExtra("sms_body").contains("邀请码：" + text("user_invite_code_tv")));
        type("phone_et", "13800000003");
        tap("Send invite");
        // a registered number joins at once and the invite screen closes
        assertTrue(screen.waitFor("Wang Fang", 10));
        assertEquals(OwnerGroupInfoActivity.class, screen.top().getClass());
    }

    @Test
    public void viewsAJoinedGroupAndLeavesIt() {
        toTheGroupsTab();
        tap("Hua's friends");
        assertTrue(screen.waitFor("Li Hua", 10));
        assertEquals(JoinGroupInfoActivity.class, screen.top().getClass());
        assertEquals("Hua's friends", text("group_name_tv"));
        tap("Leave group");
        tap("Confirm");
        assertToast("Exit group");
        assertTrue(screen.waitFor("join_group_total_tv", 10));
        assertFalse(screen.waitFor("Hua's friends", 2));
        assertEquals("(0)", text("join_group_total_tv"));
    }

    @Test
    public void managesHousesAndRooms() {
        toTheGroupsTab();
        tap("Li family");
        tap("Houses");
        assertTrue(screen.waitFor("Old house", 10));
        tap("show_hide_iv");
        assertTrue(screen.waitFor("Living room", 5));
        tap("add_room_layout");
        type("et_content", "Study");
        tap("Confirm");
        assertToast("Added");
        // the list is loaded again with the houses folded
        assertTrue(screen.waitFor("3个房间", 10));
        tap("show_hide_iv");
        assertTrue(screen.waitFor("Study", 10));
        tap("delete_tv"); // the last room: Study
        tap("OK");
        assertToast("Deleted");
        tap("show_hide_iv");
        assertTrue(screen.waitFor("Living room", 10));
        assertFalse(screen.waitFor("Study", 1));
        tap("Add house");
        tap("Confirm");
        assertEquals("Enter the house name", screen.toast());
        type("et_content", "Beach house");
        tap("Confirm");
        assertTrue(screen.waitFor("Beach house", 10));
        screen.command("back");
        assertTrue(screen.waitFor("house_count_tv", 10));
        for (int i = 0; i < 50 && !"2".equals(text("house_count_tv")); i++) {
            screen.command("wait 0.1");
        }
        assertEquals("2", text("house_count_tv"));
    }

    @Test
    public void renamesAHouseAndOneOfItsRooms() {
        toTheGroupsTab();
        tap("Li family");
        tap("Houses");
        assertTrue(screen.waitFor("Old house", 10));
        tap("show_hide_iv");
        tap("edit_btn");
        type("et_content", "Summer house");
        tap("Confirm");
        assertToast("Saved");
        // the list comes again from the server, the house folded
        assertTrue(screen.waitFor("Summer house", 10));
        assertFalse(screen.waitFor("Old house", 1));
        tap("show_hide_iv");
        tap("edit_tv"); // the last room: Bedroom
        type("et_content", "Lounge");
        tap("Confirm");
        assertTrue(screen.waitFor("room_num_tv", 10));
        tap("show_hide_iv");
        assertTrue(screen.waitFor("Lounge", 10));
        assertFalse(screen.waitFor("Bedroom", 1));
        assertTrue(screen.waitFor("Living room", 1));
    }

    @Test
    public void deletesAHouse() {
        toTheGroupsTab();
        tap("Li family");
        tap("Houses");
        assertTrue(screen.waitFor("Old house", 10));
        tap("show_hide_iv");
        tap("delete_btn");
        tap("OK");
        assertToast("Deleted");
        assertFalse(screen.waitFor("Old house", 2));
        screen.command("back");
        assertTrue(screen.waitFor("house_count_tv", 10));
        for (int i = 0; i < 50 && !"0".equals(text("house_count_tv")); i++) {
            screen.command("wait 0.1");
        }
        assertEquals("0", text("house_count_tv"));
    }

    @Test
    public void movesAHomeSensorToANewHouse() {
        toTheDevice("13800000001", "123456", "Grandma's watch", "居家安全设备");
        assertTrue(screen.waitFor("device_data_recycler_view", 10));
        androidx.recyclerview.widget.RecyclerView list =
                (androidx.recyclerview.widget.RecyclerView) screen.find("device_data_recycler_view");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        screen.command("wait 1");
        tap("Hall motion sensor");
        assertEquals("Old house", text("house_tv"));
        tap("house_layout");
        tap("add_layout");
        type("et_content", "Garage");
        tap("Confirm");
        assertTrue(screen.waitFor("Garage", 10));
        tap("Select"); // the last row: Garage
        assertTrue(screen.waitFor("Create new room", 10));
        assertEquals(com.tordarex.watch.aqgs2.bind.SelectRoomActivity.class, screen.top().getClass());
        // the list of home devices comes again from the server
        screen.command("back");
        assertTrue(screen.waitFor("house_tv", 10));
        screen.command("back");
        assertTrue(screen.waitFor("device_data_recycler_view", 10));
        list = (androidx.recyclerview.widget.RecyclerView) screen.find("device_data_recycler_view");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(screen.waitFor("House: Garage", 10));
    }

    @Test
    public void listsAndUnbindsTheGroupsHomeDevices() {
        toTheGroupsTab();
        tap("Li family");
        assertTrue(screen.waitFor("home_device_count_tv", 10));
        for (int i = 0; i < 50 && !"8".equals(text("home_device_count_tv")); i++) {
            screen.command("wait 0.1");
        }
        tap("Home devices");
        assertTrue(screen.waitFor("Device name: Gateway", 10));
        assertEquals(HomeDeviceListActivity.class, screen.top().getClass());
        // the gateway's row: its unbind button
        android.view.View row = (android.view.View) screen.find("Device name: Gateway").getParent();
        row.findViewById(com.tordarex.watch.aqgs2.R.id.disband_btn).performClick();
        tap("OK");
        assertToast("Unbound");
        assertFalse(screen.waitFor("Device name: Gateway", 3));
        screen.command("back");
        for (int i = 0; i < 50 && !"7".equals(text("home_device_count_tv")); i++) {
            screen.command("wait 0.1");
        }
        assertEquals("7", text("home_device_count_tv"));
    }

    @Test
    public void aGroupMessageReloadsBothGroupListsWithoutRepeatingAGroup() {
        toTheGroupsTab();
        assertTrue(screen.waitFor("Hua's friends", 5));
        screen.command("push mi {\"type\":\"group\",\"action\":\"\u9000\u51fa\",\"gid\":\"g0000000000000000000002\"}");
        screen.command("wait 2");
        // both lists are reloaded from their first page, whichever reply comes back first
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) screen.find("owner_group_recycler_view")).getAdapter().getItemCount());
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) screen.find("join_group_recycler_view")).getAdapter().getItemCount());
    }
}
