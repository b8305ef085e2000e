// Stand-in for a Bluetooth band or watch (not served here): the contents of its data file
// (stubs/ble-device/band.json, watch.json), read with Gson. Records are kept by day, counted back
// from the phone's today, so a file never goes stale.
package bledevice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DeviceData {

    /** "V" for a band; "V8" or "V3" for a watch (the app's BandType names). */
    public String type = "V";
    /** Advertised name. */
    public String name;
    /** "AA:BB:CC:DD:EE:FF". */
    public String mac;
    /** Band pairing password, six digits; empty = none set (the first verify sets it). */
    public String password = "";
    /** Battery percent. */
    public int battery = 80;
    /** Firmware version as eight hex digits, e.g. "03000801". */
    public String firmware = "03000801";
    /** Firmware date, "yyyy-MM-dd". */
    public String firmwareDate = "2024-01-01";
    public int stepGoal = 8000;
    /** What a live measurement on the band reads. */
    public Live live = new Live();
    public List<Day> days = new ArrayList<>();
    /** Sleep belt: the Wi-Fi networks in its range; it joins one when given its name and password. */
    public List<Wifi> wifi = new ArrayList<>();

    public static class Wifi {
        public String ssid;
        public String password;
    }

    public static class Live {
        public int heartRate = 72;
        public int systolic = 118;
        public int diastolic = 76;
    }

    public static class Day {
        /** 0 = today, 1 = yesterday, ... */
        public int daysAgo;
        public int sportMinutes;
        /** One entry per recorded slot (band: quarter hour, watch: ten minutes). */
        public List<Activity> activity = new ArrayList<>();
        public List<Sleep> sleep = new ArrayList<>();
        public List<HeartRate> heartRate = new ArrayList<>();
        public List<SingleHeartRate> singleHeartRate = new ArrayList<>();
        public List<BloodPressure> bloodPressure = new ArrayList<>();
        public List<Hrv> hrv = new ArrayList<>();
        public List<Oxygen> oxygen = new ArrayList<>();
        public List<Temperature> temperature = new ArrayList<>();
        public List<Sport> sport = new ArrayList<>();
        public List<Ecg> ecg = new ArrayList<>();
    }

    /** Base of every record: its time of day, "HH:mm" or "HH:mm:ss". */
    public static class Record {
        public String time = "00:00";
    }

    public static class Activity extends Record {
        public int steps;
        /** Metres. */
        public int distance;
        /** kcal. */
        public float calorie;
        public int uvMinutes;
    }

    public static class Sleep extends Record {
        /**
         * Band: eight movement values of one quarter hour, as an array. Watch: one level per
         * minute (1 deep, 2 light, 3 REM, 0 awake), as an array or a string of digits.
         */
        public JsonElement levels;

        int[] levelValues() {
            if (levels == null || levels.isJsonNull()) {
                return new int[0];
            }
            if (levels.isJsonArray()) {
                JsonArray array = levels.getAsJsonArray();
                int[] values = new int[array.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = array.get(i).getAsInt();
                }
                return values;
            }
            String digits = levels.getAsString();
            int[] values = new int[digits.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = Character.digit(digits.charAt(i), 10);
            }
            return values;
        }
    }

    /** Automatic heart-rate readings from the time on (band: 12 per record, watch: 15). */
    public static class HeartRate extends Record {
        public int[] values = new int[0];
    }

    public static class SingleHeartRate extends Record {
        public int value;
    }

    public static class BloodPressure extends Record {
        public int systolic;
        public int diastolic;
    }

    public static class Hrv extends Record {
        public int hrv;
        public int vascularAge;
        public int heartRate;
        public int fatigue;
        public int systolic;
        public int diastolic;
    }

    public static class Oxygen extends Record {
        public int value;
        /** true = automatic measurement, false = started on the watch. */
        public boolean auto;
    }

    public static class Temperature extends Record {
        /** Degrees Celsius. */
        public float value;
    }

    public static class Sport extends Record {
        /** Watch sport type (0 running, 1 riding, 2 badminton, ...). */
        public int type;
        public int heartRate;
        public int seconds;
        public int steps;
        /** Pace, seconds per kilometre. */
        public int paceSeconds;
        /** kcal. */
        public float calorie;
        /** Kilometres. */
        public float distance;
    }

    public static class Ecg extends Record {
        public int heartRate;
        public int hrv;
        public int mood;
        public int pulse;
        /** Length of the recording. */
        public int seconds = 30;
    }

    public static DeviceData read(File file) {
        String json;
        try {
            json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        DeviceData data = new Gson().fromJson(json, DeviceData.class);
        if (data.days == null) {
            data.days = new ArrayList<>();
        }
        if (data.live == null) {
            data.live = new Live();
        }
        return data;
    }

    boolean isBand() {
        return "V".equals(type);
    }

    /** A sleep belt (type "SLEEP"): no records, it is set up on a Wi-Fi network over Bluetooth. */
    boolean isSleepBelt() {
        return "SLEEP".equals(type);
    }

    Day day(int daysAgo) {
        for (Day day : days) {
            if (day.daysAgo == daysAgo) {
                return day;
            }
        }
        return null;
    }

    /** The day's midnight. */
    static Calendar dayStart(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return calendar;
    }

    /** When a record of that day was taken. */
    static Date at(int daysAgo, Record record) {
        Calendar calendar = dayStart(daysAgo);
        String[] parts = record.time.split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        if (parts.length > 2) {
            calendar.set(Calendar.SECOND, Integer.parseInt(parts[2]));
        }
        return calendar.getTime();
    }

    static int minuteOfDay(Record record) {
        String[] parts = record.time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
