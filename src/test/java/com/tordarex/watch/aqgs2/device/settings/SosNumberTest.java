package com.tordarex.watch.aqgs2.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberEditActivity;
import com.tordarex.watch.aqgs2.entity.SosNumber;

import org.junit.Test;

/** Job 21: the watch's SOS (white-list) numbers and the incoming-call restriction. */
public class SosNumberTest extends WatchSettingsBase {

    private void openNumbers() {
        toTheWatchHome();
        tap("SOS number list");
        assertTrue(screen.waitFor("13800000002", 10));
    }

    @Test
    public void aNumberIsAddedToAFreeSlotAfterTheEmptyNumberIsRefused() {
        openNumbers();
        tap("sos_number_add_layout");
        tap("name_layout");
        type("et_content", "Zhang");
        tap("tv_sure");
        tap("sos_number_save_layout");
        assertToast("Enter phone number");
        assertEquals(SosNumberEditActivity.class, screen.top().getClass());

        tap("number_layout");
        type("et_content", "13900000003");
        tap("tv_sure");
        tap("sos_number_save_layout");
        assertTrue(screen.waitFor("13900000003", 10));
        screen.command("back");
        tap("SOS number list");
        assertTrue(screen.waitFor("13900000003", 10));
        assertTrue(screen.waitFor("13800000001", 5));
        assertTrue(screen.waitFor("3 numbers added, 7 more can be added", 5));
    }

    @Test
    public void theIncomingCallRestrictionIsStored() {
        openNumbers();
        tap("device_settings_incoming_restriction_switch");
        assertToast("Saved");
        screen.command("back");
        tap("SOS number list");
        assertTrue(screen.waitFor("13800000002", 10));
        screen.command("wait 1");
        assertTrue(checked("device_settings_incoming_restriction_switch"));
    }

    @Test
    public void theNumbersAreReorderedByDragging() {
        openNumbers();
        tap("top_right_btn");
        tap("Sort numbers");
        assertTrue(screen.waitFor("Li Hua", 10));
        screen.command("drag Li Hua to Li Ming");
        tap("sos_number_sort_save_btn");
        assertToast("Saved");
        // the list, read from the server again, has Li Hua first
        screen.command("back");
        tap("SOS number list");
        assertTrue(screen.waitFor("Li Hua", 10));
        screen.command("wait 1");
        assertTrue(top("Li Hua") < top("Li Ming"));
    }

    /** Where on the screen the view with that text starts, from the top. */
    private int top(String text) {
        int[] at = new int[2];
        screen.find(text).getLocationOnScreen(at);
        return at[1];
    }

    @Test
    public void aNumberIsDeleted() {
        openNumbers();
        // the finger takes the last row's edit button: Li Hua's
        tap("sos_number_edit_btn");
        tap("top_right_float_btn");
        tap("tv_sure");
        screen.command("wait 2");
        screen.command("back");
        tap("SOS number list");
        assertTrue(screen.waitFor("sos_number_add_layout", 10));
        screen.command("wait 1");
        assertTrue(screen.waitFor("1 numbers added, 9 more can be added", 5));
        assertNull(screen.find("Li Hua"));
        assertTrue(screen.waitFor("Li Ming", 5));
    }

    @Test
    public void aRowLetGoOnTheLineBetweenTwoRowsLandsBetweenThem() {
        openNumbers();
        tap("sos_number_add_layout");
        tap("name_layout");
        type("et_content", "Zhang");
        tap("tv_sure");
        tap("number_layout");
        type("et_content", "13900000003");
        tap("tv_sure");
        tap("sos_number_save_layout");
        assertTrue(screen.waitFor("13900000003", 10));
        tap("top_right_btn");
        tap("Sort numbers");
        assertTrue(screen.waitFor("Zhang", 10));
        screen.command("wait 1");

        // the first row is lifted and let go on the divider line between the second and third
        ListView list = (ListView) screen.find("sos_number_draggableListView");
        String first = ((SosNumber) list.getItemAtPosition(0)).getName();
        String second = ((SosNumber) list.getItemAtPosition(1)).getName();
        String third = ((SosNumber) list.getItemAtPosition(2)).getName();
        float x = list.getWidth() / 2f;
        float y = list.getChildAt(0).getTop() + list.getChildAt(0).getHeight() / 2f;
        float line = list.getChildAt(1).getBottom();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.command("wait 1");
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, line, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, line, 0));
        screen.command("wait 1");
        tap("sos_number_sort_save_btn");
        assertToast("Saved");

        screen.command("back");
        tap("SOS number list");
        assertTrue(screen.waitFor(third, 10));
        screen.command("wait 1");
        assertTrue(top(second) < top(first));
        assertTrue(top(first) < top(third));
    }
}
