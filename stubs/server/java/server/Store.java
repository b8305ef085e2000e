// Stand-in for the app's vendor server (not served here): its state. It starts from a JSON data
// file (an object of named collections, each an array of records, plus "settings") and is changed
// by the requests; nothing is written back to the file.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject root;
    /** Data file folder: files named in records (avatars, voices) are read from its "files" folder. */
    final File dir;
    /** login token → user id */
    final Map<String, String> sessions = new HashMap<>();
    /** phone + "|" + purpose → SMS code */
    final Map<String, String> codes = new HashMap<>();
    /** uploaded files by name */
    final Map<String, byte[]> files = new HashMap<>();
    /** When a data file was last read: its "@N" dates are counted from then (see day). */
    private static LocalDateTime read = LocalDateTime.now();

    Store(File dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        root = JsonParser.parseString(text).getAsJsonObject();
        dir = dataFile.getAbsoluteFile().getParentFile();
        read = LocalDateTime.now();
        resolveDays(root);
    }

    /** Resolves the "@N" dates of the data file (see day). */
    private static void resolveDays(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                String day = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? day(v.getAsString()) : null;
                if (day != null) {
                    f.setValue(new JsonPrimitive(day));
                } else {
                    resolveDays(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                String day = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? day(v.getAsString()) : null;
                if (day != null) {
                    a.set(i, new JsonPrimitive(day));
                } else {
                    resolveDays(v);
                }
            }
        }
    }

    /**
     * "@N" and "@N HH:mm:ss" in the data file are dates N days from the day it is read. Today's clock
     * times are squeezed into the part of today that has passed: "@0 HH:mm:ss" stands that fraction of
     * the day into the time since midnight (read at 08:00, "@0 12:00:00" is 04:00), so at any hour
     * today's records lie before now, in their order. null: not such a date. Tests expect by it too.
     */
    public static String day(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("@(-?\\d+)( .*)?").matcher(s);
        if (!m.matches()) {
            return null;
        }
        long n = Long.parseLong(m.group(1));
        if (n != 0 || m.group(2) == null) {
            return read.toLocalDate().plusDays(n) + (m.group(2) == null ? "" : m.group(2));
        }
        long second = java.time.LocalTime.parse(m.group(2).trim()).toSecondOfDay();
        return read.toLocalDate().atStartOfDay()
                .plusSeconds(second * read.toLocalTime().toSecondOfDay() / 86400).format(TIME);
    }

    JsonObject settings() {
        if (!root.has("settings") || !root.get("settings").isJsonObject()) {
            root.add("settings", new JsonObject());
        }
        return root.getAsJsonObject("settings");
    }

    JsonArray coll(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : coll(name)) {
            if (e.isJsonObject()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    List<JsonObject> find(String name, Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (p.test(o)) {
                list.add(o);
            }
        }
        return list;
    }

    JsonObject first(String name, Predicate<JsonObject> p) {
        for (JsonObject o : all(name)) {
            if (p.test(o)) {
                return o;
            }
        }
        return null;
    }

    JsonObject byField(String name, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        return first(name, o -> value.equals(str(o, field)));
    }

    /** Adds the record; gives it a new id in idField when it has none. */
    JsonObject add(String name, JsonObject rec, String idField) {
        if (idField != null && str(rec, idField).isEmpty()) {
            rec.addProperty(idField, newId());
        }
        coll(name).add(rec);
        return rec;
    }

    int remove(String name, Predicate<JsonObject> p) {
        int n = 0;
        for (Iterator<JsonElement> it = coll(name).iterator(); it.hasNext(); ) {
            JsonElement e = it.next();
            if (e.isJsonObject() && p.test(e.getAsJsonObject())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** Newest first by the given time field (text in yyyy-MM-dd HH:mm:ss sorts as time). */
    static List<JsonObject> newestFirst(List<JsonObject> list, String field) {
        list.sort(Comparator.comparing((JsonObject o) -> str(o, field)).reversed());
        return list;
    }

    static String newId() {
        StringBuilder sb = new StringBuilder(Long.toHexString(System.currentTimeMillis() / 1000));
        while (sb.length() < 24) {
            sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return sb.toString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String str(JsonObject o, String f) {
        if (o == null || !o.has(f) || o.get(f).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(f);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String f) {
        String s = str(o, f);
        return "true".equals(s) || "1".equals(s);
    }

    static int num(JsonObject o, String f, int def) {
        try {
            return (int) Double.parseDouble(str(o, f));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static List<String> strings(JsonObject o, String f) {
        List<String> list = new ArrayList<>();
        if (o != null && o.has(f) && o.get(f).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(f)) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    static JsonArray array(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) {
            a.add(o instanceof JsonElement ? (JsonElement) o : new JsonPrimitive(String.valueOf(o)));
        }
        return a;
    }
}
