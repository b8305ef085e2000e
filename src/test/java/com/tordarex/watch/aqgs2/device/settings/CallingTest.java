package com.tordarex.watch.aqgs2.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garreza.mediasdk.VComStandIn;
import com.juphoon.cloud.JCCloudStandIn;
import com.tordarex.watch.aqgs2.device.x4g.CallActivity;
import com.tordarex.watch.aqgs2.device.x4g.SelectCallTypeActivity;
import com.tordarex.watch.aqgs2.device.x4g.VComVideoActivity;

import org.junit.Test;

/** Jobs 25 and 26: calling a 4G watch (voice by its SIM number, video through the call service). */
public class CallingTest extends WatchSettingsBase {

    @Test
    public void aVoiceCallAsksForTheWatchesNumberOnceAndDialsIt() {
        logIn("13800000005", "555555");
        assertTrue(screen.waitFor("location_call_layout", 15));
        screen.command("wait 2");
        tap("location_call_layout");
        assertTrue(screen.waitFor("et_content", 5));
        tap("tv_sure");
        assertToast("Enter number");
        type("et_content", "14700000017");
        tap("tv_sure");
        assertToast("Saved");
        tap("location_call_layout");
        Intent dial = screen.outside();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:14700000017", dial.getDataString());
    }

    @Test
    public void aVideoCallRingsConnectsAndHangsUpThenWaitsBeforeTheNext() {
        toTheWatchHome();
        tap("Video call");
        tap("video_call_layout");
        assertTrue(screen.waitFor("Ringing...", 10));
        assertEquals(CallActivity.class, screen.top().getClass());
        JCCloudStandIn.otherAnswers();
        screen.command("wait 2");
        assertTrue(text("tvInfo").matches("00:0\\d"));
        tap("Hang up");
        screen.command("wait 2");
        assertEquals(SelectCallTypeActivity.class, screen.top().getClass());

        tap("video_call_layout");
        assertTrue(screen.waitFor("Please wait 30 seconds before calling again", 5));
        assertEquals(SelectCallTypeActivity.class, screen.top().getClass());
    }

    @Test
    public void aNewerX1VideoCallGoesThroughVComConnectsWhenTheWatchJoinsAndHangsUp() {
        logIn("13800000023", "232323");
        assertTrue(screen.waitFor("SIM card number: 14700000231", 15));
        screen.command("wait 2");
        for (int i = 0; i < 6 && (screen.find("cancel_btn") != null || screen.find("tv_cancel") != null); i++) {
            screen.command("back");
        }
        tap("Video call");
        tap("video_call_layout");
        assertTrue(screen.waitFor("Switch camera", 10));
        assertEquals(VComVideoActivity.class, screen.top().getClass());
        // waiting: the watch's picture is not there yet
        assertNull(screen.find("fl_small_video"));
        VComStandIn.otherJoins("866000000000231");
        assertTrue(screen.waitFor("fl_small_video", 5));

        tap("ic_meeting_end");
        assertToast("通话结束");
        screen.command("wait 1");
        assertEquals(SelectCallTypeActivity.class, screen.top().getClass());
    }

    @Test
    public void theChosenWatchFaceIsShownAgain() {
        toTheWatchHome();
        openSettings();
        tap("Watch face background");
        assertEquals(0, chosenFace());
        tap("Face 3");
        screen.command("wait 1");
        reopen("Watch face background");
        assertEquals(2, chosenFace());
    }

    /** The row of the face list whose tick shows. */
    private int chosenFace() {
        assertTrue(screen.waitFor("recyclerView", 10));
        screen.command("wait 1");
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) screen.find("recyclerView");
        int chosen = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.ImageView tick = list.getChildAt(i).findViewById(com.tordarex.watch.aqgs2.R.id.select_iv);
            if (tick.getDrawable().getLevel() == 1) {
                chosen = list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        return chosen;
    }
}
