// Stand-in for the firmware of a Bluetooth band (type V) or watch (types V8/V3) (not served here):
// takes each packet the phone writes to characteristic fff6 and answers on fff7 with the reply
// packets of the band/watch protocol, carrying the records of its data file. It keeps its own
// settings (goal, alarms, units, reminders ...) in memory, starting from factory values.
// A sleep belt (type SLEEP) takes only the Wi-Fi name and password the app gives it, and joins
// the network when it is one of those in its range (DeviceData.wifi).
package bledevice;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Function;

final class DeviceProtocol {

    /** How the firmware reaches the air. */
    interface Radio {
        /** Sends one notification on fff7. */
        void notify(byte[] value);

        /** Runs the task on the device's clock after the delay. */
        void later(Runnable task, long delayMillis);

        void cancel(Runnable task);
    }

    private static final int END = 0xFF;

    private final DeviceData data;
    private final Radio radio;

    /** The band's pairing password now (BleDeviceStandIn reads it and changes it as another phone would). */
    String password;
    private int stepGoal;

    // band settings
    private int distanceUnit;
    private int timeMode;
    private int raiseHand = 1;
    private int raiseHandMode = 1;
    private int orientation;
    private int realTimeMode;
    /** Five alarms: type (0 off), hour, minute (as sent), seven day flags. */
    private final int[][] bandAlarms = new int[5][10];

    // shared: sedentary reminder as sent in 25: begin HH mm, end HH mm, week mask, interval, steps
    private final int[] sedentary = {0x09, 0x00, 0x18, 0x00, 0x1F, 60, 0};

    // watch settings
    /** Basic parameters at the byte positions of the 03/04 frames. */
    private final int[] basic = new int[15];
    /** Auto-monitor settings by data type (1 heart rate, 2 SpO2, 3 temperature, 4 HRV): bytes 1..9 of 2A. */
    private final TreeMap<Integer, int[]> autoMonitor = new TreeMap<>();
    private final int[] dailyHeartRateRemind = {0, 0x08, 0x00, 0x22, 0x00, 120, 50};
    private final int[] sportHeartRateRemind = {0, 160, 60};
    private int ecgRemind;
    /** Alarms as received in 23 records: index, on, type, hour, minute, week mask. */
    private final List<int[]> watchAlarms = new ArrayList<>();
    private final List<int[]> incomingAlarms = new ArrayList<>();
    private int wallpaperBlocks;
    private Date weatherTime;

    // measurements in progress
    private int liveKind;
    private int liveCount;
    private int glucoseIndex = -1;

    private final Runnable liveTick = this::liveReading;
    private final Runnable glucoseTick = this::glucoseSample;

    DeviceProtocol(DeviceData data, Radio radio) {
        this.data = data;
        this.radio = radio;
        this.password = data.password == null ? "" : data.password;
        this.stepGoal = data.stepGoal;
        basic[3] = 1; // raise hand on
        basic[11] = 3; // brightness
        for (int type = 1; type <= 4; type++) {
            autoMonitor.put(type, new int[]{type == 1 ? 2 : 0, 0x00, 0x00, 0x23, 0x59, 0x7F, 30, 0, type});
        }
    }

    /** The camera key on the watch: the shutter order. */
    void shutter() {
        send(0x16, 0x02, 0x00);
    }

    /** The link dropped: measurements stop. */
    void disconnected() {
        stopLive();
        stopGlucose();
    }

    /** One packet written by the phone. */
    void onWrite(byte[] frame) {
        if (frame == null || frame.length == 0) {
            return;
        }
        int op = frame[0] & 0xFF;
        boolean standard = frame.length == 16 && checksum(frame, 15) == (frame[15] & 0xFF);
        if (data.isSleepBelt()) {
            sleepBelt(op, frame);
            return;
        }
        if (data.isBand()) {
            if (standard) {
                band(op, frame);
            }
            return;
        }
        if (op == 0x23) {
            watchAlarmRecords(frame);
        } else if (op == 0x15) {
            weather(frame);
        } else if (op == 0x92) {
            wallpaperCheck();
        } else if (op == 0x93) {
            wallpaperFrame(frame);
        } else if (standard) {
            watch(op, frame);
        }
    }

    // ---------------------------------------------------------------- band

    private void band(int op, byte[] f) {
        switch (op) {
            case 0x01: // set time
                send(0x01, 0x01);
                break;
            case 0x07: // day totals
                bandDayTotals(u(f, 1));
                break;
            case 0x0B: // set step goal, 3 bytes big-endian
                stepGoal = (u(f, 1) << 16) | (u(f, 2) << 8) | u(f, 3);
                break;
            case 0x0F:
                distanceUnit = u(f, 1);
                break;
            case 0x12: // restore factory settings: records and alarms go
                data.days.clear();
                for (int[] alarm : bandAlarms) {
                    Arrays.fill(alarm, 0);
                }
                break;
            case 0x13:
                send(0x13, data.battery);
                break;
            case 0x19: // live heart rate (1) / blood pressure (2), 0 stops
                stopLive();
                if (u(f, 1) == 1 || u(f, 1) == 2) {
                    liveKind = u(f, 1);
                    liveCount = 0;
                    radio.later(liveTick, 1000);
                }
                break;
            case 0x20: // measurement status: idle
                send(0x20, 0x00);
                break;
            case 0x23: { // set alarm: index, type, HH, mm, seven day flags
                int index = u(f, 1);
                if (index < bandAlarms.length) {
                    for (int i = 0; i < 10; i++) {
                        bandAlarms[index][i] = u(f, 2 + i);
                    }
                }
                send(0x23, 0x01);
                break;
            }
            case 0x24: { // get alarm
                int index = u(f, 1);
                if (index < bandAlarms.length) {
                    int[] reply = new int[12];
                    reply[0] = 0x24;
                    reply[1] = index;
                    System.arraycopy(bandAlarms[index], 0, reply, 2, 10);
                    send(reply);
                }
                break;
            }
            case 0x25:
                setSedentary(f);
                break;
            case 0x26:
                getSedentary();
                break;
            case 0x2C:
                realTimeMode = u(f, 1);
                if (realTimeMode == 0) {
                    stopLive();
                }
                break;
            case 0x2F: // heart-rate history page
                bandHeartRatePage(u(f, 1));
                break;
            case 0x37:
                timeMode = u(f, 1);
                break;
            case 0x38:
                send(0x38, timeMode);
                break;
            case 0x3A: // set raise hand (no answer: a 3A reply is read as a glucose sample)
                raiseHand = u(f, 1);
                raiseHandMode = u(f, 2);
                break;
            case 0x3B:
                send(0x3B, raiseHand, raiseHandMode);
                break;
            case 0x3C: // verify password; a band without one takes the first it is given
                verifyPassword(f);
                break;
            case 0x3D: // reset password
                password = "";
                break;
            case 0x43: // quarter-hour sport / sleep records of a day
                bandQuarters(u(f, 1));
                break;
            case 0x48: // today so far
                bandToday();
                break;
            case 0x4B:
                send(0x4B, (stepGoal >> 16) & 0xFF, (stepGoal >> 8) & 0xFF, stepGoal & 0xFF);
                break;
            case 0x4F:
                send(0x4F, distanceUnit);
                break;
            case 0x58: // ANCS
                send(0x58, 0x01);
                break;
            case 0x70: // blood-pressure history
                bandBloodPressure();
                break;
            case 0x91:
                orientation = u(f, 1);
                break;
            case 0x92:
                send(0x92, orientation);
                break;
            default: // notifications (4D), soft reset (2E) ...: nothing to answer
                break;
        }
    }

    private void verifyPassword(byte[] f) {
        StringBuilder given = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            given.append(u(f, i));
        }
        if (password.isEmpty()) {
            password = given.toString();
        }
        send(password.equals(given.toString()) ? 0x3C : 0xCC);
    }

    /** 96 quarter-hour records (sport or sleep) of one day, or 43 FF without data. */
    private void bandQuarters(int daysAgo) {
        DeviceData.Day day = data.day(daysAgo);
        if (day == null) {
            send(0x43, END);
            return;
        }
        int[] date = ymd(DeviceData.dayStart(daysAgo).getTime());
        Date now = new Date();
        for (int quarter = 0; quarter < 96; quarter++) {
            int[] reply = new int[15];
            reply[0] = 0x43;
            reply[1] = daysAgo;
            System.arraycopy(date, 0, reply, 2, 3);
            reply[5] = quarter;
            DeviceData.Sleep sleep = null;
            for (DeviceData.Sleep s : day.sleep) {
                if (DeviceData.minuteOfDay(s) / 15 == quarter && !DeviceData.at(daysAgo, s).after(now)) {
                    sleep = s;
                }
            }
            if (sleep != null) {
                reply[6] = 0xFF;
                int[] levels = sleep.levelValues();
                for (int i = 0; i < 8 && i < levels.length; i++) {
                    reply[7 + i] = levels[i];
                }
            } else {
                int calorie = 0;
                int steps = 0;
                int distance = 0;
                int uv = 0;
                for (DeviceData.Activity a : day.activity) {
                    if (DeviceData.minuteOfDay(a) / 15 == quarter && !DeviceData.at(daysAgo, a).after(now)) {
                        calorie += kcalUnits(a.calorie);
                        steps += a.steps;
                        distance += metreUnits(a.distance);
                        uv += a.uvMinutes;
                    }
                }
                le(reply, 7, calorie, 2);
                le(reply, 9, steps, 2);
                le(reply, 11, distance, 2);
                le(reply, 13, uv, 2);
            }
            send(reply);
        }
    }

    /** Two packets with the day's totals, or 07 FF without data. */
    private void bandDayTotals(int daysAgo) {
        DeviceData.Day day = data.day(daysAgo);
        if (day == null) {
            send(0x07, END);
            return;
        }
        int[] totals = totals(day);
        int[] date = ymd(DeviceData.dayStart(daysAgo).getTime());
        int[] first = new int[15];
        first[0] = 0x07;
        first[1] = 0;
        first[2] = daysAgo;
        System.arraycopy(date, 0, first, 3, 3);
        be(first, 6, totals[0], 3);
        be(first, 9, totals[3], 3);
        be(first, 12, totals[2], 3);
        send(first);
        int[] second = new int[15];
        second[0] = 0x07;
        second[1] = 1;
        second[2] = daysAgo;
        System.arraycopy(date, 0, second, 3, 3);
        be(second, 6, totals[1], 3);
        be(second, 9, day.sportMinutes, 2);
        second[11] = percent(totals[0]);
        send(second);
    }

    /** 48: steps, kcal, sport minutes, distance, goal percent of today so far (big-endian). */
    private void bandToday() {
        DeviceData.Day day = data.day(0);
        int[] totals = day == null ? new int[4] : totals(day);
        int[] reply = new int[15];
        reply[0] = 0x48;
        be(reply, 1, totals[0], 3);
        be(reply, 4, totals[2], 3);
        be(reply, 7, day == null ? 0 : day.sportMinutes, 3);
        be(reply, 10, totals[1], 3);
        be(reply, 13, percent(totals[0]), 2);
        send(reply);
    }

    /**
     * One page of heart-rate records, newest first: 100 records numbered 1..100, or the rest
     * followed by the end record (index FF).
     */
    private void bandHeartRatePage(int page) {
        List<Stamped<DeviceData.HeartRate>> all = records(d -> d.heartRate);
        int from = Math.min(page * 100, all.size());
        int to = Math.min(from + 100, all.size());
        for (int i = from; i < to; i++) {
            int[] reply = new int[19];
            reply[0] = 0x2F;
            reply[1] = i - from + 1;
            System.arraycopy(ymdhm(all.get(i).date), 0, reply, 2, 5);
            int[] values = all.get(i).record.values;
            for (int k = 0; k < 12 && k < values.length; k++) {
                reply[7 + k] = values[k];
            }
            send20(reply);
        }
        if (to - from < 100) {
            int[] end = new int[19];
            end[0] = 0x2F;
            for (int k = 1; k <= 6; k++) {
                end[k] = END;
            }
            send20(end);
        }
    }

    /** Blood-pressure records, newest first, numbered from 0, then the end record (index FF). */
    private void bandBloodPressure() {
        List<Stamped<DeviceData.BloodPressure>> all = records(d -> d.bloodPressure);
        for (int i = 0; i < all.size() && i < END; i++) {
            int[] reply = new int[9];
            reply[0] = 0x70;
            reply[1] = i;
            System.arraycopy(ymdhm(all.get(i).date), 0, reply, 2, 5);
            reply[7] = all.get(i).record.systolic;
            reply[8] = all.get(i).record.diastolic;
            send(reply);
        }
        send(0x70, END, END, END, END, END, END);
    }

    /** Live reading, once a second while measuring: heart rate, systolic, diastolic. */
    private void liveReading() {
        if (liveKind == 0) {
            return;
        }
        DeviceData.Live live = data.live;
        if (liveKind == 1) {
            send(0x2C, live.heartRate, 0, 0);
        } else {
            send(0x2C, live.heartRate, live.systolic, live.diastolic);
        }
        if (++liveCount < 60) {
            radio.later(liveTick, 1000);
        } else {
            liveKind = 0;
        }
    }

    private void stopLive() {
        liveKind = 0;
        radio.cancel(liveTick);
    }

    // ---------------------------------------------------------------- watch

    private void watch(int op, byte[] f) {
        switch (op) {
            case 0x01:
                send(0x01, 0x01);
                break;
            case 0x03: // basic parameters: a byte with 0x80 set carries a new value
                if ((u(f, 1) & 0x80) != 0) {
                    basic[9] = u(f, 9);
                }
                for (int i : new int[]{1, 2, 3, 4, 5, 6, 11, 12, 14}) {
                    if ((u(f, i) & 0x80) != 0) {
                        basic[i] = u(f, i) & 0x7F;
                    }
                }
                send(0x03, 0x01);
                break;
            case 0x04: {
                int[] reply = basic.clone();
                reply[0] = 0x04;
                send(reply);
                break;
            }
            case 0x0B: // step goal, 4 bytes little-endian
                stepGoal = u(f, 1) | (u(f, 2) << 8) | (u(f, 3) << 16) | (u(f, 4) << 24);
                break;
            case 0x12:
                data.days.clear();
                watchAlarms.clear();
                break;
            case 0x20: // photo mode entered
                send(0x20, 0x01);
                break;
            case 0x27: { // firmware version and date
                int[] reply = new int[8];
                reply[0] = 0x27;
                for (int i = 0; i < 4; i++) {
                    reply[1 + i] = Integer.parseInt(data.firmware.substring(2 * i, 2 * i + 2), 16);
                }
                String[] date = data.firmwareDate.split("-");
                reply[5] = bcd(Integer.parseInt(date[0]) % 100);
                reply[6] = bcd(Integer.parseInt(date[1]));
                reply[7] = bcd(Integer.parseInt(date[2]));
                send(reply);
                break;
            }
            case 0x2A: { // set auto monitoring of one data type
                int[] setting = new int[9];
                for (int i = 0; i < 9; i++) {
                    setting[i] = u(f, 1 + i);
                }
                autoMonitor.put(setting[8], setting);
                send(0x2A, 0x01);
                break;
            }
            case 0x2B: {
                int[] setting = autoMonitor.get(u(f, 1));
                if (setting != null) {
                    int[] reply = new int[10];
                    reply[0] = 0x2B;
                    System.arraycopy(setting, 0, reply, 1, 9);
                    send(reply);
                }
                break;
            }
            case 0x2D:
                remind(f, 0x2D, dailyHeartRateRemind);
                break;
            case 0x2F:
                remind(f, 0x2F, sportHeartRateRemind);
                break;
            case 0xA2: {
                int[] setting = {ecgRemind};
                remind(f, 0xA2, setting);
                ecgRemind = setting[0];
                break;
            }
            case 0x25:
                setSedentary(f);
                break;
            case 0x26:
                getSedentary();
                break;
            case 0x4B:
                send(0x4B, stepGoal & 0xFF, (stepGoal >> 8) & 0xFF, (stepGoal >> 16) & 0xFF, (stepGoal >> 24) & 0xFF);
                break;
            case 0x51:
                watchDays();
                break;
            case 0x52: {
                List<Stamped<DeviceData.Activity>> list = records(d -> d.activity);
                history(f, 25, list, (r, s) -> {
                    int[] total = {s.record.steps, kcalUnits(s.record.calorie), metreUnits(s.record.distance)};
                    le(r, 9, total[0], 2);
                    le(r, 11, total[1], 2);
                    le(r, 13, total[2], 2);
                    for (int m = 0; m < 10; m++) {
                        r[15 + m] = Math.min(255, total[0] / 10 + (m < total[0] % 10 ? 1 : 0));
                    }
                });
                break;
            }
            case 0x53:
                watchSleep(f);
                break;
            case 0x54: {
                List<Stamped<DeviceData.HeartRate>> list = records(d -> d.heartRate);
                history(f, 24, list, (r, s) -> {
                    for (int k = 0; k < 15 && k < s.record.values.length; k++) {
                        r[9 + k] = s.record.values[k];
                    }
                });
                break;
            }
            case 0x55: {
                List<Stamped<DeviceData.SingleHeartRate>> list = records(d -> d.singleHeartRate);
                history(f, 10, list, (r, s) -> r[9] = s.record.value);
                break;
            }
            case 0x56: {
                List<Stamped<DeviceData.Hrv>> list = records(d -> d.hrv);
                history(f, 15, list, (r, s) -> {
                    r[9] = s.record.hrv;
                    r[10] = s.record.vascularAge;
                    r[11] = s.record.heartRate;
                    r[12] = s.record.fatigue;
                    r[13] = s.record.systolic;
                    r[14] = s.record.diastolic;
                });
                break;
            }
            case 0x57:
                if (u(f, 1) == 0x99) {
                    watchAlarms.clear();
                } else {
                    watchAlarmList();
                }
                break;
            case 0x5C: {
                List<Stamped<DeviceData.Sport>> list = records(d -> d.sport);
                history(f, 25, list, (r, s) -> {
                    DeviceData.Sport sport = s.record;
                    r[9] = sport.type;
                    r[10] = sport.heartRate;
                    le(r, 11, sport.seconds, 2);
                    le(r, 13, sport.steps, 2);
                    r[15] = sport.paceSeconds / 60;
                    r[16] = sport.paceSeconds % 60;
                    le(r, 17, Float.floatToIntBits(sport.calorie), 4);
                    le(r, 21, Float.floatToIntBits(sport.distance), 4);
                });
                break;
            }
            case 0x60:
            case 0x66: {
                boolean auto = op == 0x66;
                List<Stamped<DeviceData.Oxygen>> list = records(d -> d.oxygen);
                list.removeIf(s -> s.record.auto != auto);
                history(f, 10, list, (r, s) -> r[9] = s.record.value);
                break;
            }
            case 0x62:
            case 0x65: {
                List<Stamped<DeviceData.Temperature>> list = records(d -> d.temperature);
                history(f, 11, list, (r, s) -> le(r, 9, Math.round(s.record.value * 10), 2));
                break;
            }
            case 0x71:
                watchEcg(u(f, 2));
                break;
            case 0x78: // blood glucose: 01 start, 04 progress shown on the phone, 05 stop
                if (u(f, 1) == 0x01) {
                    stopGlucose();
                    glucoseIndex = 0;
                    radio.later(glucoseTick, 1000);
                } else if (u(f, 1) == 0x05) {
                    stopGlucose();
                }
                break;
            default: // back home (10), soft reset (2E), notifications (4D) ...: nothing to answer
                break;
        }
    }

    /** 2D / 2F / A2: byte 1 is 01 for a set (the rest is stored) and 00 for a read. */
    private void remind(byte[] f, int op, int[] setting) {
        boolean set = u(f, 1) == 0x01;
        if (set) {
            for (int i = 0; i < setting.length; i++) {
                setting[i] = u(f, 2 + i);
            }
        }
        int[] reply = new int[2 + setting.length];
        reply[0] = op;
        reply[1] = set ? 0x01 : 0x00;
        System.arraycopy(setting, 0, reply, 2, setting.length);
        send(reply);
    }

    /** Day totals of today and the six days before, in one packet, then the end record. */
    private void watchDays() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int daysAgo = 0; daysAgo < 7; daysAgo++) {
            DeviceData.Day day = data.day(daysAgo);
            int[] totals = day == null ? new int[4] : totals(day);
            int[] r = new int[27];
            r[0] = 0x51;
            r[1] = daysAgo;
            System.arraycopy(ymd(DeviceData.dayStart(daysAgo).getTime()), 0, r, 2, 3);
            le(r, 5, totals[0], 4);
            le(r, 9, day == null ? 0 : day.sportMinutes, 4);
            le(r, 13, totals[1], 4);
            le(r, 17, totals[2], 4);
            le(r, 21, percent(totals[0]), 2);
            le(r, 23, totals[3], 4);
            write(out, r);
        }
        write(out, new int[]{0x51, END});
        radio.notify(out.toByteArray());
    }

    private interface Filler<R extends DeviceData.Record> {
        void fill(int[] record, Stamped<R> stamped);
    }

    /**
     * A history list (52, 54, 55, 56, 5C, 60, 62, 65, 66): records of the given size, newest
     * first, numbered from 0 (two bytes, low first) with their date and time, all in one
     * notification and closed by the end record (index 00FF). 99 in byte 1 deletes the list.
     */
    private <R extends DeviceData.Record> void history(byte[] f, int size, List<Stamped<R>> list, Filler<R> filler) {
        int op = u(f, 0);
        if (u(f, 1) == 0x99) {
            for (Stamped<R> s : list) {
                s.remove();
            }
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int index = 0;
        for (Stamped<R> s : list) {
            if (index == END) {
                index++;
            }
            int[] r = new int[size];
            r[0] = op;
            le(r, 1, index++, 2);
            System.arraycopy(ymdhms(s.date), 0, r, 3, 6);
            filler.fill(r, s);
            write(out, r);
        }
        write(out, new int[]{op, END, 0x00});
        radio.notify(out.toByteArray());
    }

    /** Sleep: one record per notification (start time, then one level per minute), then the end record. */
    private void watchSleep(byte[] f) {
        List<Stamped<DeviceData.Sleep>> list = records(d -> d.sleep);
        if (u(f, 1) == 0x99) {
            for (Stamped<DeviceData.Sleep> s : list) {
                s.remove();
            }
            return;
        }
        int index = 0;
        long now = System.currentTimeMillis();
        for (Stamped<DeviceData.Sleep> s : list) {
            int[] levels = s.record.levelValues();
            // a night still going on has its minutes up to now
            int minutes = (int) Math.min(levels.length, (now - s.date.getTime()) / 60000);
            for (int from = 0; from < minutes; from += 240) {
                if (index == END) {
                    index++;
                }
                int count = Math.min(240, minutes - from);
                int[] r = new int[10 + count];
                r[0] = 0x53;
                le(r, 1, index++, 2);
                System.arraycopy(ymdhms(new Date(s.date.getTime() + from * 60000L)), 0, r, 3, 6);
                r[9] = count;
                System.arraycopy(levels, from, r, 10, count);
                send(r);
            }
        }
        send(0x53, END, 0x00);
    }

    /**
     * ECG recording number index (0 = newest): a first packet with its summary and the first
     * samples, further packets of samples (signed, big-endian, 200 per second), then 71 FF FF.
     * Every packet ends with two spare bytes (a zero and the checksum).
     */
    private void watchEcg(int index) {
        List<Stamped<DeviceData.Ecg>> list = records(d -> d.ecg);
        if (index >= list.size()) {
            send(0x71, END, END);
            return;
        }
        DeviceData.Ecg ecg = list.get(index).record;
        int[] samples = ecgSamples(ecg);
        int per = 100;
        int packet = 0;
        for (int from = 0; from < samples.length || packet == 0; from += per) {
            int count = Math.min(per, samples.length - from);
            int start = packet == 0 ? 28 : 4;
            int[] r = new int[start + 2 * count + 1];
            r[0] = 0x71;
            le(r, 1, packet, 2);
            if (packet == 0) {
                System.arraycopy(ymdhms(list.get(index).date), 0, r, 3, 6);
                le(r, 9, samples.length, 2);
                r[11] = ecg.hrv;
                r[12] = ecg.heartRate;
                r[13] = ecg.mood;
                r[15] = ecg.pulse;
            }
            for (int i = 0; i < count; i++) {
                be(r, start + 2 * i, samples[from + i] & 0xFFFF, 2);
            }
            send(r);
            packet++;
        }
        send(0x71, END, END);
    }

    /** A plain PQRST beat at the recording's heart rate, 200 samples a second. */
    private static int[] ecgSamples(DeviceData.Ecg ecg) {
        int rate = 200;
        double beat = 60.0 / Math.max(30, ecg.heartRate);
        int[] samples = new int[Math.max(1, ecg.seconds) * rate];
        for (int i = 0; i < samples.length; i++) {
            double t = (i / (double) rate) % beat - beat / 2;
            double mv = 0.12 * gauss(t + 0.2, 0.025) - 0.1 * gauss(t + 0.03, 0.01) + gauss(t, 0.012)
                    - 0.2 * gauss(t - 0.03, 0.01) + 0.3 * gauss(t - 0.25, 0.05);
            samples[i] = (int) Math.round(-mv * 1000);
        }
        return samples;
    }

    private static double gauss(double x, double width) {
        return Math.exp(-(x / width) * (x / width));
    }

    /** Blood glucose: 300 frames, one a second, each with its index and eight sensor samples. */
    private void glucoseSample() {
        if (glucoseIndex < 0) {
            return;
        }
        int[] r = new int[19];
        r[0] = 0x3A;
        be(r, 1, glucoseIndex, 2);
        for (int i = 0; i < 8; i++) {
            double t = (glucoseIndex * 8 + i) / 8.0;
            be(r, 3 + 2 * i, (int) Math.round(2048 + 300 * Math.sin(2 * Math.PI * 1.2 * t)), 2);
        }
        send20(r);
        if (++glucoseIndex < 300) {
            radio.later(glucoseTick, 1000);
        } else {
            glucoseIndex = -1;
        }
    }

    private void stopGlucose() {
        glucoseIndex = -1;
        radio.cancel(glucoseTick);
    }

    /**
     * 23 records of 39 bytes (count, index, on, type, HH, mm, week mask) ending with 23 FF; a list
     * longer than five comes in two packets, split between records.
     */
    private void watchAlarmRecords(byte[] f) {
        int at = 0;
        while (at < f.length && (f[at] & 0xFF) == 0x23) {
            if (at + 1 < f.length && (f[at + 1] & 0xFF) == END) {
                watchAlarms.clear();
                watchAlarms.addAll(incomingAlarms);
                incomingAlarms.clear();
                send(0x23, 0x01);
                return;
            }
            if (at + 39 > f.length) {
                return;
            }
            incomingAlarms.add(new int[]{u(f, at + 2), u(f, at + 3), u(f, at + 4), u(f, at + 5), u(f, at + 6), u(f, at + 7), u(f, at + 1)});
            at += 39;
        }
    }

    /** All alarms as 41-byte records in one notification, closed by the end record. */
    private void watchAlarmList() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int[] alarm : watchAlarms) {
            int[] r = new int[41];
            r[0] = 0x57;
            le(r, 1, alarm[0], 2);
            r[3] = watchAlarms.size();
            r[5] = alarm[1];
            r[6] = alarm[2];
            r[7] = alarm[3];
            r[8] = alarm[4];
            r[9] = alarm[5];
            write(out, r);
        }
        write(out, new int[]{0x57, END, 0x00});
        radio.notify(out.toByteArray());
    }

    /** 15: FE asks when the weather was last set; anything else sets it. */
    private void weather(byte[] f) {
        if (f.length >= 2 && (f[1] & 0xFF) == 0xFE) {
            if (weatherTime == null) {
                send(0x15, END);
            } else {
                int[] reply = new int[8];
                reply[0] = 0x15;
                reply[1] = 0xFE;
                System.arraycopy(ymdhms(weatherTime), 0, reply, 2, 6);
                send(reply);
            }
        } else {
            weatherTime = new Date();
            send(0x15, 0x01);
        }
    }

    /** 92 from the phone: the check before a file (start it) or, after blocks came, its end (done). */
    private void wallpaperCheck() {
        if (wallpaperBlocks == 0) {
            send(0x92, 0x01, 0x00);
        } else {
            wallpaperBlocks = 0;
            send(0x92, 0x02, 0x01);
        }
    }

    /** 93 frames of a file block; the 24-byte block end (FF in byte 3) is acknowledged. */
    private void wallpaperFrame(byte[] f) {
        if (f.length == 24 && (f[3] & 0xFF) == END) {
            wallpaperBlocks++;
            send(0x93, 0x01);
        }
    }

    // ---------------------------------------------------------------- shared

    private void setSedentary(byte[] f) {
        for (int i = 0; i < sedentary.length; i++) {
            sedentary[i] = u(f, 1 + i);
        }
        send(0x25, 0x01);
    }

    private void getSedentary() {
        int[] reply = new int[8];
        reply[0] = 0x26;
        System.arraycopy(sedentary, 0, reply, 1, 7);
        send(reply);
    }

    /** steps, distance (10 m), calorie (0.01 kcal), UV minutes of a day's activity so far. */
    private static int[] totals(DeviceData.Day day) {
        int[] totals = new int[4];
        Date now = new Date();
        for (DeviceData.Activity a : day.activity) {
            if (!DeviceData.at(day.daysAgo, a).after(now)) {
                totals[0] += a.steps;
                totals[1] += metreUnits(a.distance);
                totals[2] += kcalUnits(a.calorie);
                totals[3] += a.uvMinutes;
            }
        }
        return totals;
    }

    private int percent(int steps) {
        return stepGoal <= 0 ? 0 : Math.min(255, steps * 100 / stepGoal);
    }

    private static int kcalUnits(float kcal) {
        return Math.round(kcal * 100);
    }

    private static int metreUnits(int metres) {
        return Math.round(metres / 10f);
    }

    /** A record of the data file with the moment it was taken. */
    private static final class Stamped<R extends DeviceData.Record> {
        final Date date;
        final R record;
        final List<R> owner;

        Stamped(Date date, R record, List<R> owner) {
            this.date = date;
            this.record = record;
            this.owner = owner;
        }

        void remove() {
            owner.remove(record);
        }
    }

    /** Every record of one kind taken by now, newest first. */
    private <R extends DeviceData.Record> List<Stamped<R>> records(Function<DeviceData.Day, List<R>> kind) {
        List<Stamped<R>> list = new ArrayList<>();
        Date now = new Date();
        for (DeviceData.Day day : data.days) {
            List<R> records = kind.apply(day);
            if (records == null) {
                continue;
            }
            for (R record : records) {
                Date date = DeviceData.at(day.daysAgo, record);
                if (!date.after(now)) {
                    list.add(new Stamped<>(date, record, records));
                }
            }
        }
        list.sort((a, b) -> b.date.compareTo(a.date));
        return list;
    }

    // ---------------------------------------------------------------- sleep belt

    /** The Wi-Fi name (06) and password (07) as they arrive, and the name last given whole. */
    private final StringBuilder[] wifiText = {new StringBuilder(), new StringBuilder()};
    private String wifiName;
    private final Runnable serverConnected = () -> send20(new int[]{0x0B, 0x01});

    /**
     * 06 / 07 frames: a name or password of up to 14 characters in one 20-byte frame (text from
     * byte 1, checksum in byte 19), a longer one in two 18-byte frames (byte 1 part 0/1, byte 2 the
     * whole length, 14 characters from byte 3, checksum in byte 17). Each whole name or password is
     * answered with 08: 01 when the belt has joined the network, 00 when not; once joined, it
     * reports its connection to the server (0B 01).
     */
    private void sleepBelt(int op, byte[] f) {
        if (op != 0x06 && op != 0x07) {
            return;
        }
        StringBuilder text = wifiText[op - 0x06];
        boolean whole;
        if (f.length == 20 && checksum(f, 19) == u(f, 19)) {
            text.setLength(0);
            for (int i = 1; i < 19 && f[i] != 0; i++) {
                text.append((char) u(f, i));
            }
            whole = true;
        } else if (f.length == 18 && checksum(f, 17) == u(f, 17)) {
            if (u(f, 1) == 0) {
                text.setLength(0);
            }
            for (int i = 3; i < 17 && text.length() < u(f, 2); i++) {
                text.append((char) u(f, i));
            }
            whole = text.length() == u(f, 2);
        } else {
            return;
        }
        if (!whole) {
            return;
        }
        if (op == 0x06) {
            wifiName = text.toString();
            // a new name alone joins nothing: the password is still the old one
            send20(new int[]{0x08, 0x00});
            return;
        }
        boolean joined = false;
        for (DeviceData.Wifi network : data.wifi) {
            joined |= network.ssid.equals(wifiName) && network.password.equals(text.toString());
        }
        send20(new int[]{0x08, joined ? 0x01 : 0x00});
        radio.cancel(serverConnected);
        if (joined) {
            radio.later(serverConnected, 1500);
        }
    }

    // ---------------------------------------------------------------- bytes

    /** A 16-byte packet: the values, zero padding, checksum in byte 15. */
    private void send(int... values) {
        byte[] packet = new byte[Math.max(16, values.length + 1)];
        for (int i = 0; i < values.length; i++) {
            packet[i] = (byte) values[i];
        }
        packet[packet.length - 1] = (byte) checksum(packet, packet.length - 1);
        radio.notify(packet);
    }

    /** A 20-byte packet: the values, zero padding, checksum in byte 19. */
    private void send20(int[] values) {
        byte[] packet = new byte[20];
        for (int i = 0; i < values.length; i++) {
            packet[i] = (byte) values[i];
        }
        packet[19] = (byte) checksum(packet, 19);
        radio.notify(packet);
    }

    private static void write(ByteArrayOutputStream out, int[] values) {
        for (int value : values) {
            out.write(value);
        }
    }

    private static int checksum(byte[] bytes, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += bytes[i];
        }
        return sum & 0xFF;
    }

    private static int u(byte[] bytes, int index) {
        return index < bytes.length ? bytes[index] & 0xFF : 0;
    }

    private static void le(int[] target, int at, int value, int length) {
        for (int i = 0; i < length; i++) {
            target[at + i] = (value >> (8 * i)) & 0xFF;
        }
    }

    private static void be(int[] target, int at, int value, int length) {
        for (int i = 0; i < length; i++) {
            target[at + i] = (value >> (8 * (length - 1 - i))) & 0xFF;
        }
    }

    /** A decimal number written as hex digits: 15 -> 0x15. */
    private static int bcd(int value) {
        return ((value / 10) << 4) | (value % 10);
    }

    private static int[] ymdhms(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new int[]{bcd(c.get(Calendar.YEAR) % 100), bcd(c.get(Calendar.MONTH) + 1), bcd(c.get(Calendar.DAY_OF_MONTH)),
                bcd(c.get(Calendar.HOUR_OF_DAY)), bcd(c.get(Calendar.MINUTE)), bcd(c.get(Calendar.SECOND))};
    }

    private static int[] ymdhm(Date date) {
        int[] full = ymdhms(date);
        return new int[]{full[0], full[1], full[2], full[3], full[4]};
    }

    private static int[] ymd(Date date) {
        int[] full = ymdhms(date);
        return new int[]{full[0], full[1], full[2]};
    }

}
