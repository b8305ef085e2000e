package com.tordarex.watch.aqgs2.device.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.device.u1.RealTimeDataActivity;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The U1 radar: live vital signs over MQTT (the radar's stand-in publishes on Debian's mosquitto,
 * which this test starts on loopback unless one listens there), its sleep report and its settings.
 */
public class U1RadarTest extends FromTheStart {

    private Process broker;

    private static boolean brokerListens() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", 1883), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Before
    public void startTheBroker() throws Exception {
        if (brokerListens()) {
            return;
        }
        String mosquitto = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
        broker = new ProcessBuilder(mosquitto, "-c", "stubs/phone/mosquitto.conf")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        for (int i = 0; i < 50 && !brokerListens(); i++) {
            Thread.sleep(100);
        }
        assertTrue("mosquitto does not listen on 127.0.0.1:1883", brokerListens());
    }

    @After
    public void stopTheBroker() {
        if (broker != null) {
            broker.destroy();
        }
    }

    private void onTheRadarsHome() {
        toTheDevice("13800000001", "123456", "Grandma's watch", "居家安全设备");
        tap("Bedroom radar");
        // today has no sleep report yet: the home screen says so
        assertTrue(screen.waitFor("tv_sure", 10));
        tap("tv_sure");
    }

    @Test
    public void realTimeVitalsArriveFromTheRadarOverMqtt() {
        onTheRadarsHome();
        tap("real_time_btn");
        assertTrue(screen.waitFor("breath_top_layout", 10));
        assertEquals(RealTimeDataActivity.class, screen.top().getClass());
        // the monitor request makes the radar publish; the screen takes the message from the broker
        for (int i = 0; i < 75 && text("heart_rate_tv").isEmpty(); i++) {
            screen.command("wait 0.2");
        }
        assertEquals("64", text("heart_rate_tv"));
        assertEquals("15", text("breath_rate_tv"));
        assertTrue(text("people_exist_tv").endsWith("Someone"));
    }

    @Test
    public void sleepReportSaysTodayHasNoneAndShowsLastNight() {
        onTheRadarsHome();
        tap("sleep_detail_btn");
        assertTrue(screen.waitFor("no data for " + java.time.LocalDate.now(), 10));
        tap("tv_sure");
        tap("pre_btn");
        assertTrue(screen.waitFor("Yesterday", 10));
        assertEquals("7 h 30 min", text("all_sleep_tv"));
        assertEquals("27%", text("deep_sleep_percent_tv"));
        assertEquals("62", text("heart_rate_average_tv"));
        assertEquals("Slept well; the heart rate was steady.", text("sleep_suggestion_tv"));
    }

    @Test
    public void monitoringRangeAndAlarmSettingsShowTheRadarsConfiguration() {
        onTheRadarsHome();
        tap("device_settings_layout");
        tap("Monitoring range");
        assertEquals("0.5 - 3.0 m", text("monitor_rang_tv"));
        screen.command("back");
        tap("Abnormal breathing alarm");
        assertTrue(screen.waitFor("22:00-07:00", 10));
        assertEquals("10-24", text("breath_threshold_tv"));
        screen.command("back");
        tap("Sleep report setting");
        assertTrue(screen.waitFor("21:00 - 09:00", 10));
    }

    @Test
    public void lastNightsReportWithoutAnApneaIndexShowsNoNull() {
        onTheRadarsHome();
        tap("sleep_detail_btn");
        assertTrue(screen.waitFor("no data for " + java.time.LocalDate.now(), 10));
        tap("tv_sure");
        tap("pre_btn");
        assertTrue(screen.waitFor("Yesterday", 10));
        // the radar counted the wakings but sent no apnea index
        assertEquals("1 times", text("awake_times_tv"));
        assertEquals(" min", text("breath_quality_tv"));
    }
}
