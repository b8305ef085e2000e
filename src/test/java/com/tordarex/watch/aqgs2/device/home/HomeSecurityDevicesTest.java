package com.tordarex.watch.aqgs2.device.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.device.ha01.LabelEditActivity;
import com.tordarex.watch.aqgs2.device.ha01.SosDataLocationActivity;
import com.tordarex.watch.aqgs2.device.ha07x.AlarmToWatchConfigActivity;
import com.tordarex.watch.aqgs2.device.ha07x.Ha07xTerminalSettingsActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The home-security devices' own screens: the HA01 gateway's tags and SOS records, the HA07X host's terminals and alarms. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as on the phone: the watch picker draws its row buttons' text
public class HomeSecurityDevicesTest extends FromTheStart {

    /** Logged in, on the list of the group's home-security devices. */
    private void onTheHomeDeviceList() {
        toTheDevice("13800000001", "123456", "Grandma's watch", "居家安全设备");
    }

    /** The view with that id in the list row that shows that text. */
    private View inRow(String rowText, int id) {
        View shown = screen.find(rowText);
        for (View v = shown; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
                return v.findViewById(id);
            }
        }
        throw new AssertionError("no row shows " + rowText);
    }

    @Test
    public void gatewayTagIsRenamedRetypedAndDeleted() {
        onTheHomeDeviceList();
        tap("Gateway");
        tap("more_label_btn");
        assertTrue(screen.waitFor("Grandma's tag", 10));
        assertEquals("90%", text("label_remaining_power_tv"));
        tap("Grandma's tag");
        assertEquals(LabelEditActivity.class, screen.top().getClass());
        // a blank name is refused and nothing is sent
        tap("label_name_layout");
        ((TextView) screen.find("et_content")).setText("");
        tap("tv_sure");
        assertToast("Enter name");
        assertTrue("the dialog stays", screen.waitFor("et_content", 2));
        type("et_content", "Kitchen");
        tap("tv_sure");
        assertToast("Saved");
        assertEquals("Kitchen", text("label_name_tv"));
        // the type screen saves a sticker tag; back on the tag, the server's copy shows it
        tap("top_right_btn");
        tap("label_type_sticker_layout");
        tap("save_layout");
        assertTrue(screen.waitFor("label_delete_layout", 10));
        screen.command("wait 1");
        ImageView type = (ImageView) screen.find("label_type_imv");
        assertEquals(R.mipmap.ic_device_type_ha01_label_tag, shadowOf(type.getDrawable()).getCreatedFromResId());
        screen.command("back");
        assertTrue(screen.waitFor("Kitchen", 10));
        screen.command("back");
        tap("more_label_btn");
        tap("Kitchen");
        tap("label_delete_layout");
        tap("tv_sure");
        assertToast("Deleted");
        screen.command("wait 1");
        assertNull(screen.find("Kitchen"));
    }

    @Test
    public void gatewaySosRecordsListAndTheTagsLastSosOnTheMap() {
        onTheHomeDeviceList();
        tap("Gateway");
        tap("alert_record_layout");
        assertTrue(screen.waitFor("1 Park Road, Tianhe, Guangzhou", 10));
        assertTrue(text("sos_data_date_tv").endsWith(" 15:20:00"));
        screen.command("back");
        tap("Grandma's tag");
        tap("label_is_sos_layout");
        assertTrue(screen.waitFor("sos_data_address_tv", 10));
        assertEquals(SosDataLocationActivity.class, screen.top().getClass());
        assertEquals("1 Park Road, Tianhe, Guangzhou", text("sos_data_address_tv"));
        assertTrue(text("sos_data_content_tv").startsWith("Grandma's tag"));
        LatLng at = ((MapView) screen.find("map")).getMap().getCameraPosition().target;
        assertEquals(23.129, at.latitude, 1e-6);
        assertEquals(113.264, at.longitude, 1e-6);
    }

    @Test
    public void alarmHostTerminalIsSetAndTheOtherUnbound() {
        onTheHomeDeviceList();
        tap("Alarm host");
        tap("more_terminal_btn");
        assertTrue(screen.waitFor("Bathroom sensor", 10));
        assertEquals("Close door", ((TextView) inRow("Front door", R.id.terminal_status_tv)).getText().toString());
        inRow("Front door", R.id.setting_btn).performClick();
        assertTrue(screen.waitFor("not_close_door_toggle", 10));
        assertEquals(Ha07xTerminalSettingsActivity.class, screen.top().getClass());
        // a door magnet shows only the door rows
        assertEquals(View.GONE, screen.top().findViewById(R.id.infrared_layout).getVisibility());
        assertEquals("22:00-06:00", text("open_door_time_tv"));
        assertEquals("10min", text("not_close_door_time_tv"));
        tap("not_close_door_toggle");
        assertToast("Settings saved");
        screen.command("back");
        assertTrue(screen.waitFor("Bathroom sensor", 10));
        inRow("Front door", R.id.setting_btn).performClick();
        assertTrue(screen.waitFor("not_close_door_toggle", 10));
        assertEquals("the switch is off as the server keeps it", false,
                ((CompoundButton) screen.find("not_close_door_toggle")).isChecked());
        screen.command("back");
        assertTrue(screen.waitFor("Bathroom sensor", 10));
        inRow("Bathroom sensor", R.id.disband_btn).performClick();
        tap("tv_sure");
        assertToast("Unbound");
        screen.command("wait 1");
        assertNull(screen.find("Bathroom sensor"));
        assertTrue(screen.find("Front door") != null);
    }

    @Test
    public void alarmHostRecordsShowHostAndTerminalAlarms() {
        onTheHomeDeviceList();
        tap("Alarm host");
        tap("alert_record_layout");
        assertTrue(screen.waitFor("Host alarms", 10));
        assertTrue(screen.waitFor("sos_data_date_tv", 10));
        assertTrue(text("sos_data_date_tv").endsWith(" 08:15:00"));
        tap("terminal_type_layout22");
        assertTrue(screen.waitFor("title_tv", 10));
        assertEquals("Front door", text("title_tv"));
        assertTrue(text("content_tv").endsWith("Door open"));
        assertTrue(text("time_tv").endsWith(" 23:10:00"));
    }

    @Test
    public void alarmHostSendsItsAlarmsToTheChosenWatch() {
        onTheHomeDeviceList();
        tap("Alarm host");
        tap("device_settings_layout");
        tap("alarm_message_to_watch_layout");
        assertTrue(screen.waitFor("add_watch_btn", 10));
        assertEquals(AlarmToWatchConfigActivity.class, screen.top().getClass());
        tap("add_watch_btn");
        tap("IMEI：866000000000001");
        assertToast("Settings saved");
        assertEquals("866000000000001", text("device_id_tv"));
        assertEquals(View.GONE, screen.top().findViewById(R.id.add_watch_layout).getVisibility());
        tap("push_message_to_watch_switch");
        screen.command("wait 2");
        assertTrue(((CompoundButton) screen.find("push_message_to_watch_switch")).isChecked());
        // stopping the push clears the watch: the add button is back
        tap("unbind_push_btn");
        screen.command("wait 2");
        assertEquals(View.GONE, screen.top().findViewById(R.id.device_id_layout).getVisibility());
        assertEquals(View.VISIBLE, screen.find("add_watch_layout").getVisibility());
    }
}
