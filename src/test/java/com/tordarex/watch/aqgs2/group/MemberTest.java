package com.tordarex.watch.aqgs2.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.device.DeviceListActivity;
import com.ycuwq.datepicker.WheelPicker;
import com.ycuwq.datepicker.date.DatePicker;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

/** A group member's profile: name, gender, age, birthday, medical history, avatar and devices. */
public class MemberTest extends FromTheStart {

    private void toGrandma() {
        logIn("13800000001", "123456");
        tap("tv4");
        tap("Li family");
        tap("Grandma");
        assertTrue(screen.waitFor("user_nickname_tv", 10));
    }

    /** The finger turns the picker's wheel to that row. */
    private void turnWheelTo(int position) {
        assertTrue(screen.waitFor("picker_dialog", 5));
        ((WheelPicker<?>) screen.find("picker_dialog")).setCurrentPosition(position);
    }

    @Test
    public void editsAMembersProfileAndMedicalHistory() {
        toGrandma();
        tap("Name");
        type("et_content", " ");
        tap("Confirm");
        assertEquals("The name cannot be empty", screen.toast());
        type("et_content", "Granny Li");
        tap("Confirm");
        tap("Gender");
        turnWheelTo(1);
        tap("Confirm");
        tap("Age");
        turnWheelTo(79 - 5);
        tap("Confirm");
        tap("Birthday");
        assertTrue(screen.waitFor("date_picker", 5));
        ((DatePicker) screen.find("date_picker")).setDate(1946, 9, 1, false);
        tap("Confirm");
        tap("Medical history");
        assertTrue(screen.waitFor("高血压", 10));
        tap("disease_select_checkbox"); // the last disease on the list
        tap("confirm_btn");
        assertTrue(screen.waitFor("阿尔茨海默病", 5));
        tap("Save");
        assertToast("Saved");

        // the server keeps what was saved: the group's member list and the profile show it again
        assertTrue(screen.waitFor("Granny Li", 10));
        tap("Granny Li");
        assertTrue(screen.waitFor("user_nickname_tv", 10));
        assertEquals("Granny Li", text("user_nickname_tv"));
        assertEquals("Female", text("user_gender_tv"));
        assertEquals("79", text("user_age_tv"));
        assertEquals("1946-09-01", text("user_birth_tv"));
        assertEquals("阿尔茨海默病", text("user_sick_history_tv"));
    }

    @Test
    public void addsAPersonToWearAWatchBeingBound() {
        toTheHomeTab("13800000001", "123456", "Grandma's watch");
        tap("top_add_btn");
        tap("X7");
        screen.command("scan 866000000000007");
        tap("scan_layout");
        tap("tv_sure");
        tap("myself_card__btn");
        tap("next_layout");
        tap("select_layout"); // the group: Li family
        assertTrue(screen.waitFor("Grandpa", 10));
        tap("Add device user");
        tap("Add user");
        assertEquals("Enter a nickname", screen.toast());
        tap("Name");
        type("et_content", "Auntie");
        tap("Confirm");
        tap("Add user");
        assertTrue(screen.waitFor("Set device SIM card number", 10));
        // on through the SIM and SOS screens back to the main screen: the group lists the new person
        for (int i = 0; i < 3; i++) {
            screen.command("back");
        }
        tap("tv4");
        tap("Li family");
        assertTrue(screen.waitFor("Auntie", 10));
    }

    @Test
    public void changesAMembersAvatarAndShowsTheirDevices() throws Exception {
        File picture = File.createTempFile("granny", ".png");
        picture.deleteOnExit();
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", picture);
        toGrandma();
        screen.command("photo " + picture);
        tap("Change avatar");
        tap("tv_sure");
        tap("Choose from album");
        assertToast("Saved");

        assertEquals("7", text("user_device_info_tv"));
        tap("Devices");
        assertTrue(screen.waitFor("IMEI：866000000000001", 10));
        assertEquals(DeviceListActivity.class, screen.top().getClass());
    }
}
