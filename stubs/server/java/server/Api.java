// Stand-in for the app's vendor server (not served here): the table of paths and the few generic
// handlers behind them (list of a collection filtered and paged, newest record, one record, edit =
// merge the request's fields into a record, add, delete, device configuration, device commands),
// plus the handlers whose answers are put together from several collections (login, groups,
// side bar, device data, notifications, orders). Every answer is read from the Store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import server.Server.Reply;
import server.Server.Req;

final class Api {

    // care5 status values (constants.HttpStatus keeps the ones the app reacts to)
    static final int OK = 0;
    static final int UNAUTHORIZED = 40000001;
    static final int BAD_REQUEST = 40000002;
    static final int FORBIDDEN = 40000003;
    static final int NOT_FOUND = 40000004;
    static final int EXISTS = 40000005;
    static final int WRONG_PASSWORD = 40000006;
    static final int NOT_REGISTERED = 40000007;
    static final int WRONG_CODE = 40000010;
    static final int WRONG_SIGN = 40000011;
    static final int CARD_NOT_FOUND = 40000024;
    static final int OUT_OF_SERVICE = 40000030;
    static final int NO_REPORT = 40000040;
    static final int NO_REPORT_TODAY = 40000041;
    /** v1 error_code for a missing login (HttpStatus.UNAUTHORIZED). */
    static final int V1_UNAUTHORIZED = 10001;

    /** The salts of the request signature (time_str + salt, MD5). */
    static final String CARE5_SALT = "YOUR_SMS_CHECK_SALT";

    /** Entity fields of type Boolean: form values "1"/"0"/"true"/"false" are stored as booleans. */
    static final Set<String> BOOLEANS = new HashSet<>(Arrays.asList((
            "ai_alarm_enable alarm_sound_enable alertreply_enable ano blood_oxygen_data_show_enable "
            + "blood_pressure_data_show_enable blood_sugar_data_show_enable bloodoxygen_enable "
            + "bloodoxygen_function_enable bloodpressure_enable bloodpressure_function_enable "
            + "bloodsugar_function_enable bluetooth_enable breath_check_enable dial_flag enable "
            + "exe_heart_alarm_enable exercise_heart_rate_data_show_enable expired fall_enable freq gps_enable "
            + "has_home_device heart_check_enable heart_rate_data_show_enable heartrate_enable hourly_chime_enable "
            + "human_exist_enable incoming_restriction infrared_warn_enable is_built_in_card is_built_in_package "
            + "is_cleared is_group_owner is_medicine is_normal is_warn led_light_enable location_data_show_enable "
            + "location_efficient_enable location_enable location_show_enable mental_stress_data_show_enable "
            + "mental_stress_enable noticeable_device_alarm_enable offbed_check_enable offline_check_enable onbed "
            + "online owner_location_enable pedometer_data_show_enable pedometer_enable power_down_enable "
            + "push_abnormal_enable push_env_enable push_fall_enable push_fence_enable push_lowpower_enable "
            + "push_message_enable push_sd_breathrate_enable push_sd_heartrate_enable push_sd_offbed_enable "
            + "push_sos_enable push_system_enable reply_enable sedentary_enable short_message_enable show_enable "
            + "silence_at_night_enable sleep_data_show_enable sleep_enable sleep_report_enable sos_number_enable "
            + "stay_enable support_calibration temperature_alarm_enable temperature_data_show_enable "
            + "temperature_enable track_enable wear_flag_enable wifi_connect_enable").split(" ")));

    /** Request fields that address a record and are never merged into it. */
    static final Set<String> CONTROL = new HashSet<>(Arrays.asList(
            "device_id", "device_type", "user_id", "group_id", "page", "rows_per_page", "app", "id",
            "terminal_id", "label_id", "house_id", "room_id", "password", "token"));

    /** Notification types by the app's three tabs (NotificationTabFragment). */
    static final List<String> ALARM_TYPES = Arrays.asList("fall,fence,sos,ssdposture,sos_sd,hd_alarm,ter_alarm,radar_alarm".split(","));
    static final List<String> ABNORMAL_TYPES = Arrays.asList(("poweroff,lowpower,heart,blp,lt,hea_sd,breath_sd,offbed_sd,"
            + "offline_sd,temp,blossdposture,exeheart,wear_flag,glu_report,blo").split(","));

    static final List<String> SYSTEM_TYPES = Arrays.asList("group,shortmsg,call_invite,msg,env,reply,tips,card_flow,card_expired".split(","));

    static final String MY_BT_GROUP = "__MY_BLUETOOTH_DEVICE_GROUP__";
    static final String SHARED_BT_GROUP = "__SHARED_BLUETOOTH_DEVICE_GROUP__";

    enum Env { CARE5, V1, RAW, ENC_V1, FILE }

    interface H {
        Object run(Req r) throws Fail;
    }

    /** A record test that may read the request (e.g. "field equals parameter"). */
    interface F {
        boolean test(JsonObject rec, Req r);
    }

    static final class Fail extends Exception {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A page of a list, for the care5 page/page_count fields. */
    static final class Paged {
        final JsonArray data;
        final int page;
        final int pageCount;

        Paged(JsonArray data, int page, int pageCount) {
            this.data = data;
            this.page = page;
            this.pageCount = pageCount;
        }
    }

    /** A v1 list answer (objs). */
    static final class V1List {
        final JsonArray objs;

        V1List(JsonArray objs) {
            this.objs = objs;
        }
    }

    static final class Route {
        final String[] parts;
        final Env env;
        final boolean open;
        final H h;

        Route(String path, Env env, boolean open, H h) {
            this.parts = path.split("/");
            this.env = env;
            this.open = open;
            this.h = h;
        }
    }

    private final Store s;
    private final List<Route> routes = new ArrayList<>();

    Api(Store store) {
        this.s = store;
        table();
    }

    // ---------------------------------------------------------------------------------------------
    // The table. Paths are relative to the host root; a path under a foreign host's folder (e.g.
    // AqgNews/api/newslist.do) is matched by dropping leading folders.

    private void table() {
        final Env C = Env.CARE5;
        final Env V = Env.V1;
        final boolean OPEN = true;
        final boolean AUTH = false;
        String a = "api/care5/";

        // account
        on(a + "auth/login", C, OPEN, this::login);
        on(a + "auth/login_by_auth", C, OPEN, this::loginByAuth);
        on(a + "auth/register", C, OPEN, this::register);
        on(a + "auth/send_captcha", C, OPEN, this::sendCaptcha);
        on(a + "auth/check_captcha", C, OPEN, this::checkCaptcha);
        on(a + "auth/reset_password", C, OPEN, this::resetPassword);
        on(a + "auth/change_password", C, AUTH, this::changePassword);
        on(a + "auth/set_third_party_account", C, AUTH, r -> thirdParty(r, true));
        on(a + "auth/unset_third_party_account", C, AUTH, r -> thirdParty(r, false));
        on("api/getupdateinfo", Env.RAW, OPEN, this::updateInfo);
        on(a + "person/detail", C, AUTH, r -> userView(userOf(r)));
        on(a + "person/edit", C, AUTH, this::editUser);
        on(a + "person/change_avatar", C, AUTH, this::changeAvatar);
        on(a + "person/add", C, AUTH, this::addPerson);
        on(a + "person/delete", C, AUTH, this::deletePerson);
        on(a + "person/write_off", C, AUTH, this::writeOff);
        on(a + "person/attach", C, AUTH, this::attach);
        on(a + "person/unattach", C, AUTH, r -> count(s.remove("push_attachments", o -> Store.str(o, "uuid").equals(r.p("uuid")))));
        on(a + "person/push_permission_list", C, AUTH, this::pushPermissions);
        on(a + "person/edit_push_permission", C, AUTH, r -> {
            JsonObject pushUser = merge(userOf(r), r, "user_id");
            // the switches are kept as booleans, whether they came as 1/0 or true/false
            for (String k : r.params.keySet()) {
                if (k.startsWith("push_") && k.endsWith("_enable")) {
                    pushUser.addProperty(k, "1".equals(r.p(k)) || "true".equals(r.p(k)));
                }
            }
            return pushPermissions(r);
        });
        on(a + "person/location_data_list", C, AUTH, list("locations", eq("user_id"), range("time_begin", "time_end")));
        on(a + "person/save_location_data", C, AUTH, this::saveUserLocation);

        // groups, houses, rooms
        on(a + "group/manage_group", C, AUTH, this::manageGroup);
        on(a + "group/owner_group_list", C, AUTH, r -> groupList(r, true));
        on(a + "group/join_group_list", C, AUTH, r -> groupList(r, false));
        on(a + "group/detail", C, AUTH, r -> groupView(group(r), r, 0, false));
        on(a + "group/group_member_list", C, AUTH, this::memberList);
        on(a + "group/add", C, AUTH, this::addGroup);
        on(a + "group/edit", C, AUTH, r -> groupView(merge(ownGroup(r), r), r, 0, false));
        on(a + "group/disband", C, AUTH, this::disband);
        on(a + "group/leave", C, AUTH, this::leave);
        on(a + "group/change_owner", C, AUTH, this::changeOwner);
        on(a + "group/invite", C, AUTH, this::invite);
        on(a + "group/generate_invite_code", C, AUTH, this::inviteCode);
        on(a + "group/join", C, AUTH, this::join);
        on(a + "house/manage_house", C, AUTH, this::houses);
        on(a + "house/add", C, AUTH, r -> addIn(r, "houses", "group_id", "name"));
        on(a + "house/edit", C, AUTH, edit("houses", "house_id", "id"));
        on(a + "house/delete", C, AUTH, this::deleteHouse);
        on(a + "house/change_device_house", C, AUTH, r -> placeDevice(r, r.p("house_id"), ""));
        on(a + "room/list", C, AUTH, list("rooms", eq("house_id")));
        on(a + "room/add", C, AUTH, r -> addIn(r, "rooms", "house_id", "name"));
        on(a + "room/edit", C, AUTH, edit("rooms", "room_id", "id"));
        on(a + "room/delete", C, AUTH, this::deleteRoom);
        on(a + "room/change_device_room", C, AUTH, this::changeDeviceRoom);
        on(a + "init/get_sidebar", C, AUTH, this::sidebar);
        on(a + "init/sidebar", C, AUTH, this::sidebar);
        on(a + "init/disease_list", C, OPEN, list("diseases"));
        on(a + "init/get_weather", C, AUTH, this::weather);

        // devices: binding and lists
        on(a + "device/validate", C, AUTH, this::validate);
        on(a + "device/binding", C, AUTH, this::bind);
        on(a + "device/unbinding", C, AUTH, this::unbind);
        on(a + "device/user_device_list", C, AUTH, r -> Store.array(views(s.find("devices", d -> Store.str(d, "owner_id").equals(r.p("user_id"))), r)));
        on(a + "device/manage_device", C, AUTH, this::manageDevices);
        on(a + "device/group_home_device_list", C, AUTH, r -> page(views(s.find("devices", d -> Store.str(d, "group_id").equals(r.p("group_id")) && isHome(d)), r), r));
        on(a + "device/my_bluetooth_device_list", C, AUTH, r -> page(views(myBt(r.p("user_id")), r), r));
        on(a + "device/shared_bluetooth_device_list", C, AUTH, r -> page(views(sharedBt(r.p("user_id")), r), r));
        on(a + "device/notify_device_list", C, AUTH, this::notifyDevices);

        // devices: configuration
        on(a + "device/detail", C, AUTH, r -> deviceView(device(r), r));
        on(a + "device/configuration", C, AUTH, r -> deviceView(inService(device(r)), r));
        on(a + "device/home_device_detail", C, AUTH, r -> deviceView(device(r), r));
        on(a + "device/bp_user_info", C, AUTH, r -> deviceView(device(r), r));
        on(a + "bluetooth_device/configuration", C, AUTH, r -> deviceView(device(r), r));
        on(a + "sleep_device/configuration", C, AUTH, r -> deviceView(device(r), r));
        on(a + "device/edit_configuration", C, AUTH, r -> merge(device(r), r));
        on(a + "device/edit_name", C, AUTH, r -> merge(device(r), r));
        on(a + "device/edit_bp_user_info", C, AUTH, r -> merge(device(r), r));
        on(a + "bluetooth_device/edit_configuration", C, AUTH, r -> merge(device(r), r));
        on(a + "sleep_device/edit_configuration", C, AUTH, r -> merge(device(r), r));
        on(a + "nbiot/edit_configuration", C, AUTH, r -> merge(device(r), r));
        on(a + "nbiot/edit_ha11_configuration", C, AUTH, r -> merge(device(r), r));
        on(a + "nbiot/edit_infrared", C, AUTH, r -> merge(device(r), r));
        on(a + "bluetooth_device/save_blood_glucose_user", C, AUTH, r -> merge(device(r), r));
        on(a + "device/data", C, AUTH, r -> deviceData(inService(device(r)), r));

        // devices: commands
        on(a + "device/action", C, AUTH, this::action);
        on(a + "device/monitor", C, AUTH, this::monitor);
        on(a + "nbiot/ha11_action", C, AUTH, this::action);
        on(a + "nbiot/ha11_deal_fall", C, AUTH, this::dealFall);
        on(a + "device/deal_sleep_data", C, AUTH, this::dealSleepData);

        // devices: per-device collections
        on(a + "device/alert_list", C, AUTH, this::alerts);
        on(a + "device/edit_alert", C, AUTH, r -> upsertSeq(r, "alerts"));
        on(a + "device/delete_alert", C, AUTH, r -> deleteSeq(r, "alerts"));
        on(a + "device/fence_list", C, AUTH, sorted(list("fences", dev()), "seqid"));
        on(a + "device/edit_fence", C, AUTH, r -> upsertSeq(r, "fences"));
        on(a + "device/delete_fence", C, AUTH, r -> deleteSeq(r, "fences"));
        on(a + "device/sos_number_list", C, AUTH, this::sosNumbers);
        on(a + "device/edit_sos_number", C, AUTH, r -> upsertSeq(r, "sos_numbers"));
        on(a + "device/delete_sos_number", C, AUTH, r -> deleteSeq(r, "sos_numbers"));
        on(a + "device/sort_sos_number", C, AUTH, this::sortSos);
        on(a + "device/label_list", C, AUTH, list("labels", dev()));
        on(a + "device/label_detail", C, AUTH, one("labels", eq("label_id", "id")));
        on(a + "device/label_last_sos", C, AUTH, last("sos_data", dev(), eq("label_id")));
        on(a + "device/edit_label", C, AUTH, this::editLabel);
        on(a + "device/delete_label", C, AUTH, del("labels", "label_id", "id"));
        on(a + "device/sos_data", C, AUTH, list("sos_data", dev()));
        on(a + "device/terminal_list", C, AUTH, list("terminals", dev()));
        on(a + "device/edit_terminal", C, AUTH, edit("terminals", "terminal_id", "id"));
        on(a + "device/unbinding_terminal", C, AUTH, del("terminals", "terminal_id", "id"));
        on(a + "device/terminal_alarm_data", C, AUTH, list("terminal_alarm_data", dev()));
        on(a + "device/home_device_alarm_data", C, AUTH, list("home_device_alarm_data", dev()));
        on(a + "device/short_message_record", C, AUTH, list("short_messages", dev()).sortedBy("created_at"));
        on(a + "device/clear_short_message", C, AUTH, r -> count(s.remove("short_messages", o -> Store.str(o, "device_id").equals(devId(r)))));
        on(a + "device/delete_short_message", C, AUTH, del("short_messages", "ids", "id"));
        on(a + "device/env_voice_list", C, AUTH, list("env_voices", dev(), day("created_at", "created_at")).sortedBy("created_at"));
        on(a + "device/delete_env_voice", C, AUTH, del("env_voices", "ids", "id"));
        on(a + "device/reply_data", C, AUTH, list("reply_data", dev(), eq("reply_type")));
        on(a + "device/location_data_list", C, AUTH, list("locations", dev(), range("time_begin", "time_end")));
        on(a + "device/last_location_data", C, AUTH, last("locations", dev()));
        on(a + "device/location_data_calibration", C, AUTH, edit("locations", "data_id", "id"));
        on(a + "device/daily_report", C, AUTH, this::dailyReport);
        on(a + "device/card_remind", C, AUTH, this::cardRemind);
        on(a + "device/white_number_operation_record", C, AUTH, list("white_list_records", dev(), eq("iccid")).sortedBy("create_time"));
        on(a + "sleep_device/report", C, AUTH, this::sleepReport);

        // health records
        on(a + "health/find_heart_rate_data_by_day", C, AUTH, list("heart_rate_data", dev(), day("date")));
        on(a + "health/find_blood_pressure_data_by_day", C, AUTH, list("blood_pressure_data", dev(), day("date"), eq("user_number")));
        on(a + "health/find_blood_oxygen_data_by_day", C, AUTH, list("blood_oxygen_data", dev(), day("date")));
        on(a + "health/find_pedometer_data_by_day", C, AUTH, list("pedometer_data", dev(), day("date")));
        on(a + "health/find_temperature_data_by_day", C, AUTH, list("temperature_data", dev(), day("date")));
        on(a + "health/find_mental_stress_by_day", C, AUTH, list("mental_stress_data", dev(), day("date")));
        on(a + "health/find_exercise_data", C, AUTH, list("exercise_data", dev()));
        on(a + "health/find_exercise_data_detail", C, AUTH, one("exercise_data", eq("exercise_id", "id")));
        on(a + "health/find_sleep_data", C, AUTH, r -> dayRecord(r, "sleep_data"));
        on(a + "health/find_new_sleep_data", C, AUTH, r -> dayRecord(r, "new_sleep_data"));
        on(a + "health/last_heart_rate_data", C, AUTH, last("heart_rate_data", dev()));
        on(a + "health/last_pedometer_data", C, AUTH, last("pedometer_data", dev()));
        on(a + "health/last_blood_pressure_data", C, AUTH, last("blood_pressure_data", dev()));
        on(a + "health/last_blood_sugar_data", C, AUTH, last("blood_sugar_data", dev()));
        on(a + "health/find_blood_sugar_data_by_week", C, AUTH, this::bloodSugarWeek);
        on(a + "bluetooth_device/save_pedometer_data", C, AUTH, r -> saveDay(r, "pedometer_data"));
        on(a + "bluetooth_device/save_sleep_data", C, AUTH, r -> saveDay(r, "sleep_data"));
        on(a + "bluetooth_device/save_heart_rate_data", C, AUTH, r -> saveSeries(r, "heart_rate_data", "heart_rate"));
        on(a + "bluetooth_device/save_pressure_data", C, AUTH, r -> saveSeries(r, "blood_pressure_data", "dbp", "sbp"));
        on(a + "bluetooth_device/save_blood_glucose_data", C, AUTH, this::saveGlucose);
        on(a + "bluetooth_device/find_blood_glucose_data", C, AUTH, this::glucoseData);
        on(a + "bluetooth_device/last_blood_glucose_data", C, AUTH, this::glucoseData);
        on(a + "bluetooth_device/blood_glucose_report", C, AUTH, this::glucoseReport);
        on(a + "bluetooth_device/find_soft", C, AUTH, one("bt_soft", eq("type")));

        // notifications
        on(a + "notify/check", C, AUTH, this::notifyCheck);
        on(a + "notify/list", C, AUTH, this::notifyList);
        on(a + "notify/data", C, AUTH, this::notifyData);
        on(a + "notify/mark_read", C, AUTH, this::markRead);
        on(a + "notify/delete", C, AUTH, del("notifications", "ids", "id"));
        on(a + "notify/prompt_list", C, AUTH, this::promptList);
        on("stand-in/push", C, OPEN, this::push);

        // SIM cards
        on(a + "iot/check_card", C, AUTH, r -> cardCheck(card(r.p("search_text"))));
        on(a + "iot/liang_xun/sync_card_info", C, AUTH, r -> cardCheck(card(r.p("iccid"))));
        on(a + "iot/get_card_info", C, AUTH, r -> without(card(r.p("iccid")), "whitelist", "voice_white", "packages"));
        on(a + "iot/liang_xun/get_card_info", C, AUTH, this::simInfo);
        on(a + "iot/liang_xun/charge_active", C, AUTH, r -> arrayOf(card(r.p("iccid")), "packages"));
        on(a + "iot/get_card_whitelist", C, AUTH, r -> arrayOf(card(r.p("iccid")), "whitelist"));
        on(a + "iot/set_card_whitelist", C, AUTH, r -> whitelist(r, true));
        on(a + "iot/delete_card_whitelist", C, AUTH, r -> whitelist(r, false));
        on(a + "iot/liang_xun/get_voice_white", C, AUTH, r -> arrayOf(card(r.p("iccid")), "voice_white"));
        on(a + "iot/liang_xun/add_voice_white", C, AUTH, r -> voiceWhite(r, true));
        on(a + "iot/liang_xun/del_voice_white", C, AUTH, r -> voiceWhite(r, false));

        // orders (never paid here)
        on(a + "order/list", C, AUTH, list("orders", mine("user_id"), eq("iccid"), eq("device_id"), eq("order_type", "type")).sortedBy("created_at"));
        on(a + "order/buy", C, AUTH, this::buy);
        on(a + "order/change_state", C, AUTH, this::changeOrder);
        on(a + "order/service_record", C, AUTH, this::serviceRecord);
        on(a + "order/liang_xun_goods_list", C, AUTH, r -> goods("liang_xun"));
        on(a + "order/le_ling_goods_list", C, AUTH, r -> goods("le_ling"));
        on(a + "order/health_service_goods_list", C, AUTH, r -> goods("health_service"));

        // peace-bell service users
        on(a + "le_ling/service_list", C, AUTH, r -> page(orderUsers(s.find("peace_bell_users", u -> Store.str(u, "user_id").equals(r.userId()))), r));
        on(a + "le_ling/get_built_in_service", C, AUTH, this::builtInService);
        on(a + "le_ling/user_detail", C, AUTH, this::peaceBellDetail);
        on(a + "le_ling/user/add", C, AUTH, this::addPeaceBellUser);
        on(a + "le_ling/user/edit", C, AUTH, r -> editPeaceBell(r, "basic_info"));
        on(a + "le_ling/user/edit_health", C, AUTH, r -> editPeaceBell(r, "health_info"));
        on(a + "le_ling/user/edit_emergency_contact", C, AUTH, r -> editPeaceBell(r, "emergency_contact"));
        on(a + "le_ling/user/edit_drug_allergy", C, AUTH, r -> editPeaceBell(r, "drug_allergy"));
        on(a + "le_ling/user/edit_live", C, AUTH, r -> editPeaceBell(r, "live_info"));
        on(a + "le_ling/user/edit_sign", C, AUTH, r -> editPeaceBell(r, null));
        on(a + "le_ling/upload_sign", C, AUTH, r -> new JsonPrimitive(saveUpload(r, "file")));

        // old (v1) API paths the app still calls
        on("api/sms/check", Env.ENC_V1, AUTH, this::checkRelevance);
        on("api/device/{device_id}/data/locationdata", V, AUTH, this::v1LastLocation);
        on("api/device/{device_id}/label/readsos", V, AUTH, this::readLabelSos);
        on("api/device/{device_id}/edit", V, AUTH, r -> merge(device(r), r));
        on("api/device/{device_id}/4g/edit", V, AUTH, r -> merge(device(r), r));
        on("api/device/{device_id}/s6t/edit", V, AUTH, r -> merge(device(r), r));
        on("api/sleepdevice/{device_id}/edit", V, AUTH, r -> merge(device(r), r));
        on("api/nbsleepdevice/{device_id}/edit", V, AUTH, r -> merge(device(r), r));
        on("api/wifidevice/{device_id}", V, AUTH, r -> deviceView(device(r), r));
        on("api/wifidevice/{device_id}/edit", V, AUTH, r -> merge(device(r), r, "type"));

        // the band host (BandURL, same server)
        on("api/btwatch/edit", V, AUTH, r -> merge(device(r), r, "mac"));
        on("api/bluetoothdevice/index", V, AUTH, this::bandHome);

        // the other fixed hosts: start ad, news and banners, check number
        on("api/start_ad.do", V, OPEN, r -> absolute(firstOf("start_ads"), r));
        on("api/newslist.do", V, OPEN, r -> v1Slice("news", r.n("start", 0), r.n("rows_per_page", 10), r));
        on("api/banner_list.do", V, OPEN, r -> v1Slice("banners", r.n("start", 0) * r.n("rows_per_page", 10), r.n("rows_per_page", 10), r));
        on("api/home_news.do", Env.RAW, OPEN, this::homeNews);
        on("api/getCheckNum.php", Env.RAW, OPEN, this::checkNumber);

        // uploaded and shipped files (avatars, voices, signatures)
        on("files/{name}", Env.FILE, OPEN, this::file);
    }

    private void on(String path, Env env, boolean open, H h) {
        routes.add(new Route(path, env, open, h));
    }

    // ---------------------------------------------------------------------------------------------
    // Dispatch and envelopes

    Reply dispatch(Req r) {
        String[] parts = r.path.replaceAll("^/+", "").split("/");
        Route route = null;
        for (int drop = 0; route == null && drop < parts.length; drop++) {
            String[] tail = Arrays.copyOfRange(parts, drop, parts.length);
            for (Route rt : routes) {
                if (match(rt, tail, r)) {
                    route = rt;
                    break;
                }
            }
        }
        if (route == null) {
            System.out.println("[server] " + r.method + " " + r.path + " -> not served");
            return Reply.json(HttpURLConnection.HTTP_NOT_FOUND, care5Error(NOT_FOUND, "no such path: " + r.path));
        }
        String uid = r.token == null ? null : s.sessions.get(r.token);
        r.user = uid == null ? null : s.byField("users", "id", uid);
        System.out.println("[server] " + r.method + " " + r.path + " " + r.params.keySet()
                + (r.user == null ? "" : " (user " + Store.str(r.user, "id") + ")"));
        Object data;
        try {
            if (!route.open && r.user == null) {
                throw new Fail(UNAUTHORIZED, "please log in");
            }
            data = route.h.run(r);
        } catch (Fail f) {
            return error(route.env, f);
        }
        Reply reply = wrap(route.env, data);
        if (r.newToken != null) {
            reply.headers.put("Set-Cookie", Server.COOKIE + "=" + r.newToken + "; Path=/; HttpOnly");
        }
        return reply;
    }

    private static boolean match(Route rt, String[] tail, Req r) {
        if (rt.parts.length != tail.length) {
            return false;
        }
        for (int i = 0; i < tail.length; i++) {
            String p = rt.parts[i];
            if (!(p.startsWith("{") || p.equals(tail[i]))) {
                return false;
            }
        }
        for (int i = 0; i < tail.length; i++) {
            String p = rt.parts[i];
            if (p.startsWith("{")) {
                r.vars.put(p.substring(1, p.length() - 1), tail[i]);
            }
        }
        return true;
    }

    private Reply wrap(Env env, Object data) {
        switch (env) {
            case RAW:
                return Reply.json(HttpURLConnection.HTTP_OK, (JsonElement) data);
            case FILE:
                return Reply.bytes((byte[]) data, "application/octet-stream");
            case V1:
            case ENC_V1: {
                JsonObject o = new JsonObject();
                o.addProperty("success", true);
                if (data instanceof V1List) {
                    o.add("objs", ((V1List) data).objs);
                } else {
                    o.add("obj", data instanceof Paged ? ((Paged) data).data : (JsonElement) data);
                }
                o.addProperty("error_code", 0);
                o.addProperty("error_desc", "");
                return env == Env.V1 ? Reply.json(HttpURLConnection.HTTP_OK, o) : encrypted(o);
            }
            default: {
                JsonObject o = new JsonObject();
                o.addProperty("status", OK);
                o.addProperty("success", true);
                o.addProperty("message", "ok");
                if (data instanceof Paged) {
                    Paged p = (Paged) data;
                    o.add("data", p.data);
                    o.addProperty("page", p.page);
                    o.addProperty("page_count", p.pageCount);
                } else {
                    o.add("data", data == null ? JsonNull.INSTANCE : (JsonElement) data);
                    o.addProperty("page", 1);
                    o.addProperty("page_count", 1);
                }
                o.addProperty("timestamp", System.currentTimeMillis() / 1000);
                return Reply.json(HttpURLConnection.HTTP_OK, o);
            }
        }
    }

    private Reply error(Env env, Fail f) {
        System.out.println("[server]   -> " + f.status + " " + f.getMessage());
        if (env == Env.V1 || env == Env.ENC_V1) {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.add("obj", JsonNull.INSTANCE);
            o.addProperty("error_code", f.status == UNAUTHORIZED ? V1_UNAUTHORIZED : f.status);
            o.addProperty("error_desc", f.getMessage());
            return env == Env.V1 ? Reply.json(HttpURLConnection.HTTP_OK, o) : encrypted(o);
        }
        if (env == Env.RAW) {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("message", f.getMessage());
            return Reply.json(HttpURLConnection.HTTP_OK, o);
        }
        if (env == Env.FILE) {
            return Reply.json(HttpURLConnection.HTTP_NOT_FOUND, care5Error(f.status, f.getMessage()));
        }
        return Reply.json(HttpURLConnection.HTTP_OK, care5Error(f.status, f.getMessage()));
    }

    static JsonObject care5Error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        o.addProperty("page", 0);
        o.addProperty("page_count", 0);
        o.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return o;
    }

    private static Reply encrypted(JsonObject o) {
        JsonObject e = new JsonObject();
        e.addProperty("encrypted_data", Aes.encrypt(Server.GSON.toJson(o)));
        return Reply.json(HttpURLConnection.HTTP_OK, e);
    }

    // ---------------------------------------------------------------------------------------------
    // Generic handlers

    /** A list handler; sortedBy changes the time field used for newest-first order. */
    final class ListH implements H {
        final String coll;
        final F[] filters;
        String timeField = "time_begin";

        ListH(String coll, F[] filters) {
            this.coll = coll;
            this.filters = filters;
        }

        ListH sortedBy(String field) {
            timeField = field;
            return this;
        }

        @Override
        public Object run(Req r) {
            return page(Store.newestFirst(select(coll, r, filters), timeField), r);
        }
    }

    ListH list(String coll, F... filters) {
        return new ListH(coll, filters);
    }

    /** The list ordered by a number field, ascending (slots). */
    H sorted(ListH list, String field) {
        return r -> {
            List<JsonObject> items = select(list.coll, r, list.filters);
            items.sort(Comparator.comparingInt(o -> Store.num(o, field, 0)));
            return page(items, r);
        };
    }

    H last(String coll, F... filters) {
        return r -> {
            List<JsonObject> items = Store.newestFirst(select(coll, r, filters), "time_begin");
            return items.isEmpty() ? null : items.get(0);
        };
    }

    H one(String coll, F... filters) {
        return r -> {
            List<JsonObject> items = select(coll, r, filters);
            if (items.isEmpty()) {
                throw new Fail(NOT_FOUND, "not found");
            }
            return items.get(0);
        };
    }

    /** Merges the request's fields into the record whose keyField equals parameter keyParam. */
    H edit(String coll, String keyParam, String keyField) {
        return r -> {
            JsonObject rec = s.byField(coll, keyField, r.p(keyParam));
            if (rec == null) {
                throw new Fail(NOT_FOUND, "no " + keyParam + " " + r.p(keyParam));
            }
            return merge(rec, r, keyParam);
        };
    }

    /** Deletes the records whose keyField is one of the comma-separated values of keyParam. */
    H del(String coll, String keyParam, String keyField) {
        return r -> {
            Set<String> keys = new HashSet<>(Arrays.asList(r.p(keyParam).split(",")));
            keys.remove("");
            if (keys.isEmpty()) {
                throw new Fail(BAD_REQUEST, "missing " + keyParam);
            }
            return count(s.remove(coll, o -> keys.contains(Store.str(o, keyField))));
        };
    }

    /** Adds a record made of the request's fields; the key parameters are required and copied. */
    private JsonObject addIn(Req r, String coll, String... keys) throws Fail {
        JsonObject rec = new JsonObject();
        for (String k : keys) {
            if (!r.has(k)) {
                throw new Fail(BAD_REQUEST, "missing " + k);
            }
            rec.addProperty(k, r.p(k));
        }
        merge(rec, r);
        rec.addProperty("created_at", Store.now());
        return s.add(coll, rec, "id");
    }

    /** A location the phone reports for a user (band owners): date is its time. */
    private Object saveUserLocation(Req r) throws Fail {
        JsonObject rec = addIn(r, "locations", "lat", "lon");
        rec.addProperty("user_id", r.has("user_id") ? r.p("user_id") : r.userId());
        rec.addProperty("time_begin", r.has("date") ? r.p("date") : Store.now());
        rec.remove("date");
        return rec;
    }

    private List<JsonObject> select(String coll, Req r, F... filters) {
        return s.find(coll, o -> {
            for (F f : filters) {
                if (!f.test(o, r)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Field equals the parameter of the same name (no test when the parameter is empty). */
    static F eq(String param) {
        return eq(param, param);
    }

    static F eq(String param, String field) {
        return (o, r) -> !r.has(param) || r.p(param).equals(Store.str(o, field));
    }

    /** The record belongs to the logged-in user. */
    static F mine(String field) {
        return (o, r) -> Store.str(o, field).equals(r.userId());
    }

    /** The record's device is the device named by device_id (or its mac / imei). */
    F dev() {
        return (o, r) -> Store.str(o, "device_id").equals(devId(r));
    }

    /** time_begin (or field) lies on the day given by the parameter (yyyy-MM-dd or yyyyMMdd). */
    static F day(String param) {
        return day(param, "time_begin");
    }

    static F day(String param, String field) {
        return (o, r) -> !r.has(param) || digits(Store.str(o, field)).startsWith(digits(r.p(param)));
    }

    /** time_begin within [from, to]; a date-only bound covers its whole day. */
    static F range(String fromParam, String toParam) {
        return (o, r) -> {
            String t = digits(Store.str(o, "time_begin"));
            String from = digits(r.p(fromParam));
            String to = digits(r.p(toParam));
            if (!from.isEmpty() && t.compareTo(from) < 0) {
                return false;
            }
            return to.isEmpty() || t.compareTo(to) <= 0 || t.startsWith(to);
        };
    }

    static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    /** Pages a list by page (1-based) and rows_per_page; without page the whole list is one page. */
    static Paged page(List<JsonObject> items, Req r) {
        int page = r.n("page", 0);
        int rows = Math.max(1, r.n("rows_per_page", 10));
        if (page <= 0) {
            return new Paged(Store.array(items), 1, 1);
        }
        int from = Math.min(items.size(), (page - 1) * rows);
        int to = Math.min(items.size(), page * rows);
        int count = Math.max(1, (items.size() + rows - 1) / rows);
        return new Paged(Store.array(items.subList(from, to)), page, count);
    }

    static JsonElement count(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return o;
    }

    /** Merges the request's fields (form, multipart text, JSON) into rec, except the skipped and control ones. */
    JsonObject merge(JsonObject rec, Req r, String... skip) throws Fail {
        if (rec == null) {
            throw new Fail(NOT_FOUND, "not found");
        }
        Set<String> skipped = new HashSet<>(Arrays.asList(skip));
        if (r.json != null) {
            for (String k : r.json.keySet()) {
                if (!skipped.contains(k) && !CONTROL.contains(k)) {
                    rec.add(k, r.json.get(k).deepCopy());
                }
            }
        }
        for (String k : r.params.keySet()) {
            if (skipped.contains(k) || CONTROL.contains(k) || (r.json != null && r.json.has(k))) {
                continue;
            }
            put(rec, k, r.p(k));
        }
        // the device password is a setting of the device records; others never take it from a form
        if (rec.has("device_type") && r.params.containsKey("password") && !skipped.contains("password")) {
            rec.addProperty("password", r.p("password"));
        }
        rec.addProperty("updated_at", Store.now());
        return rec;
    }

    /** Stores one form value with the type the app reads it as. */
    static void put(JsonObject rec, String k, String v) {
        JsonElement old = rec.get(k);
        boolean wasBool = old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean();
        boolean wasNum = old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber();
        if (k.equals("wifis_str") && v.equals("clear")) {
            // the home Wi-Fi list: "clear" forgets the saved networks
            rec.addProperty(k, "");
            return;
        }
        if (k.equals("home_location") && v.contains(",")) {
            // "lon,lat" → {lon, lat}
            String[] lonLat = v.split(",");
            JsonObject loc = new JsonObject();
            try {
                loc.addProperty("lon", Double.parseDouble(lonLat[0].trim()));
                loc.addProperty("lat", Double.parseDouble(lonLat[1].trim()));
                rec.add(k, loc);
            } catch (NumberFormatException e) {
                // not a position: the old one stays
            }
        } else if (k.equals("safe_area")) {
            // "lon,lat;lon,lat;..." → {coordinates: [[[lon, lat], ...]]}
            JsonArray ring = new JsonArray();
            for (String point : v.split(";")) {
                String[] xy = point.split(",");
                try {
                    JsonArray p = new JsonArray();
                    p.add(Double.parseDouble(xy[0].trim()));
                    p.add(Double.parseDouble(xy[1].trim()));
                    ring.add(p);
                } catch (RuntimeException e) {
                    // a point that is not "lon,lat" is left out
                }
            }
            JsonObject area = new JsonObject();
            JsonArray rings = new JsonArray();
            rings.add(ring);
            area.add("coordinates", rings);
            rec.add(k, area);
        } else if (old != null && (old.isJsonObject() || old.isJsonArray()) || v.startsWith("{") || v.startsWith("[")) {
            // structured values (a location, a list) stay structured: JSON text replaces them, anything else clears them
            try {
                rec.add(k, com.google.gson.JsonParser.parseString(v));
            } catch (RuntimeException e) {
                rec.remove(k);
            }
        } else if (wasBool || BOOLEANS.contains(k)) {
            if (v.isEmpty()) {
                rec.remove(k);
            } else {
                rec.addProperty(k, v.equals("1") || v.equalsIgnoreCase("true"));
            }
        } else if (wasNum) {
            try {
                rec.addProperty(k, new java.math.BigDecimal(v.trim()));
            } catch (NumberFormatException e) {
                rec.remove(k);
            }
        } else {
            rec.addProperty(k, v);
        }
    }

    static JsonObject without(JsonObject o, String... fields) {
        JsonObject c = o.deepCopy();
        for (String f : fields) {
            c.remove(f);
        }
        return c;
    }

    static JsonArray arrayOf(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    // ---------------------------------------------------------------------------------------------
    // Users and account

    JsonObject userView(JsonObject u) {
        if (u == null) {
            return null;
        }
        JsonObject v = without(u, "password");
        if (!v.has("username")) {
            v.addProperty("username", Store.str(u, "phone"));
        }
        return v;
    }

    /** The user named by user_id, or the logged-in user. */
    JsonObject userOf(Req r) throws Fail {
        JsonObject u = r.has("user_id") ? s.byField("users", "id", r.p("user_id")) : r.user;
        if (u == null) {
            throw new Fail(NOT_FOUND, "no such user");
        }
        return u;
    }

    private JsonObject session(Req r, JsonObject user) {
        String token = Store.newId() + Long.toHexString(Store.RANDOM.nextLong());
        s.sessions.put(token, Store.str(user, "id"));
        r.newToken = token;
        user.addProperty("last_login_at", Store.now());
        return userView(user);
    }

    private Object login(Req r) throws Fail {
        String name = r.p("username");
        JsonObject u = s.first("users", o -> !name.isEmpty() && o.has("password")
                && (name.equals(Store.str(o, "phone")) || name.equals(Store.str(o, "username"))));
        if (u == null) {
            throw new Fail(NOT_REGISTERED, "account not registered");
        }
        if (!Store.str(u, "password").equals(r.p("password"))) {
            throw new Fail(WRONG_PASSWORD, "wrong password");
        }
        return session(r, u);
    }

    private Object loginByAuth(Req r) throws Fail {
        JsonObject u = s.first("users", o -> !r.p("unionid").isEmpty()
                && r.p("type").equals(Store.str(o, "auth_type")) && r.p("unionid").equals(Store.str(o, "auth_uid")));
        if (u == null) {
            throw new Fail(NOT_REGISTERED, "no account linked to this " + r.p("type") + " identity");
        }
        return session(r, u);
    }

    private Object register(Req r) throws Fail {
        String phone = r.has("phone") ? r.p("phone") : r.p("username");
        if (phone.isEmpty() || !r.has("password")) {
            throw new Fail(BAD_REQUEST, "phone and password are needed");
        }
        if (r.has("phone_checksum")) {
            useCode(phone, "register", r.p("phone_checksum"));
        }
        String authUid = r.has("unionid") ? r.p("unionid") : r.p("union_id");
        JsonObject u = s.byField("users", "phone", phone);
        if (u != null) {
            // a WeChat / QQ identity is linked to the existing account of that phone
            if (r.has("auth_type") && Store.str(u, "password").equals(r.p("password"))) {
                u.addProperty("auth_type", r.p("auth_type"));
                u.addProperty("auth_uid", authUid);
                return session(r, u);
            }
            throw new Fail(EXISTS, "this phone is already registered");
        }
        u = new JsonObject();
        u.addProperty("username", r.has("username") ? r.p("username") : phone);
        u.addProperty("phone", phone);
        u.addProperty("password", r.p("password"));
        u.addProperty("nickname", r.has("nickname") ? r.p("nickname") : phone);
        for (String f : new String[]{"gender", "avatar_url", "email", "area_code", "auth_type"}) {
            if (r.has(f)) {
                u.addProperty(f, r.p(f));
            }
        }
        if (!authUid.isEmpty()) {
            u.addProperty("auth_uid", authUid);
        }
        u.addProperty("created_at", Store.now());
        s.add("users", u, "id");
        return session(r, u);
    }

    private Object sendCaptcha(Req r) throws Fail {
        if (!r.has("phone")) {
            throw new Fail(BAD_REQUEST, "missing phone");
        }
        if (!md5(r.p("time_str") + CARE5_SALT).equalsIgnoreCase(r.p("check_str"))) {
            throw new Fail(WRONG_SIGN, "bad request signature");
        }
        String code = String.format("%06d", Store.RANDOM.nextInt(1000000));
        s.codes.put(r.p("phone") + "|" + r.p("purpose"), code);
        System.out.println("[server] SMS code for " + r.p("phone") + " (" + r.p("purpose") + "): " + code);
        return null;
    }

    private Object checkCaptcha(Req r) throws Fail {
        String code = s.codes.get(r.p("phone") + "|" + r.p("purpose"));
        if (code == null || !code.equals(r.p("phone_checksum"))) {
            throw new Fail(WRONG_CODE, "wrong verification code");
        }
        return null;
    }

    /** Checks and uses up the code sent to phone for purpose (or, failing that, for any purpose). */
    private void useCode(String phone, String purpose, String code) throws Fail {
        String key = phone + "|" + purpose;
        if (!code.equals(s.codes.get(key))) {
            key = null;
            for (String k : s.codes.keySet()) {
                if (k.startsWith(phone + "|") && code.equals(s.codes.get(k))) {
                    key = k;
                }
            }
        }
        if (key == null) {
            throw new Fail(WRONG_CODE, "wrong verification code");
        }
        s.codes.remove(key);
    }

    private Object resetPassword(Req r) throws Fail {
        JsonObject u = s.byField("users", "phone", r.p("phone"));
        if (u == null) {
            throw new Fail(NOT_REGISTERED, "account not registered");
        }
        useCode(r.p("phone"), "reset", r.p("phone_checksum"));
        if (!r.has("password")) {
            throw new Fail(BAD_REQUEST, "missing password");
        }
        u.addProperty("password", r.p("password"));
        return null;
    }

    private Object changePassword(Req r) throws Fail {
        if (!Store.str(r.user, "password").equals(r.p("old_password"))) {
            throw new Fail(WRONG_PASSWORD, "wrong password");
        }
        if (!r.has("password")) {
            throw new Fail(BAD_REQUEST, "missing password");
        }
        r.user.addProperty("password", r.p("password"));
        return null;
    }

    private Object thirdParty(Req r, boolean set) throws Fail {
        JsonObject u = userOf(r);
        if (set) {
            u.addProperty("auth_type", r.p("auth_type"));
            u.addProperty("auth_uid", r.p("unionid"));
        } else {
            u.remove("auth_type");
            u.remove("auth_uid");
        }
        return userView(u);
    }

    private Object updateInfo(Req r) throws Fail {
        JsonObject v = s.first("versions", o -> Store.str(o, "app").equals(r.p("app"))
                && (!o.has("app_type") || Store.str(o, "app_type").equals(r.p("app_type"))));
        if (v == null) {
            throw new Fail(NOT_FOUND, "no version for " + r.p("app"));
        }
        JsonObject o = without(v, "app", "app_type");
        o.addProperty("success", true);
        return o;
    }

    private Object editUser(Req r) throws Fail {
        JsonObject u = userOf(r);
        if (r.has("phone") && !r.p("phone").equals(Store.str(u, "phone")) && s.byField("users", "phone", r.p("phone")) != null) {
            throw new Fail(EXISTS, "this phone is already registered");
        }
        merge(u, r, "user_id", "password");
        if (r.files.containsKey("upfile")) {
            u.addProperty("avatar_url", saveUpload(r, "upfile"));
        }
        return userView(u);
    }

    private Object changeAvatar(Req r) throws Fail {
        JsonObject u = userOf(r);
        if (!r.files.containsKey("upfile")) {
            throw new Fail(BAD_REQUEST, "missing upfile");
        }
        u.addProperty("avatar_url", saveUpload(r, "upfile"));
        return userView(u);
    }

    /** Keeps an uploaded file; returns its path on this server (files/...), which the app resolves against its host. */
    private String saveUpload(Req r, String part) throws Fail {
        Server.Upload up = r.files.get(part);
        if (up == null) {
            throw new Fail(BAD_REQUEST, "missing " + part);
        }
        String ext = up.filename.contains(".") ? up.filename.substring(up.filename.lastIndexOf('.')) : "";
        String name = Store.newId() + ext;
        s.files.put(name, up.data);
        return "files/" + name;
    }

    private Object file(Req r) throws Fail {
        String name = r.p("name");
        byte[] data = s.files.get(name);
        if (data == null && !name.contains("..")) {
            File f = new File(new File(s.dir, "files"), name);
            try {
                data = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
            } catch (java.io.IOException e) {
                data = null;
            }
        }
        if (data == null) {
            throw new Fail(NOT_FOUND, "no file " + name);
        }
        return data;
    }

    private Object addPerson(Req r) throws Fail {
        JsonObject g = group(r);
        JsonObject u = new JsonObject();
        merge(u, r, "upfile");
        if (r.files.containsKey("upfile")) {
            u.addProperty("avatar_url", saveUpload(r, "upfile"));
        }
        u.addProperty("created_at", Store.now());
        s.add("users", u, "id");
        members(g).add(Store.str(u, "id"));
        return userView(u);
    }

    private Object deletePerson(Req r) throws Fail {
        JsonObject g = ownGroup(r);
        String uid = r.p("user_id");
        if (uid.equals(Store.str(g, "owner_id"))) {
            throw new Fail(FORBIDDEN, "the owner cannot be removed");
        }
        removeMember(g, uid);
        return null;
    }

    private void removeMember(JsonObject g, String uid) {
        JsonArray m = members(g);
        for (int i = m.size() - 1; i >= 0; i--) {
            if (m.get(i).getAsString().equals(uid)) {
                m.remove(i);
            }
        }
        for (JsonObject d : s.find("devices", d -> Store.str(d, "group_id").equals(Store.str(g, "id"))
                && Store.str(d, "owner_id").equals(uid))) {
            d.remove("owner_id");
        }
        JsonObject u = s.byField("users", "id", uid);
        if (u != null && !u.has("password") && s.first("groups", o -> Store.strings(o, "members").contains(uid)) == null) {
            s.remove("users", o -> Store.str(o, "id").equals(uid));
        }
    }

    private Object writeOff(Req r) {
        String uid = r.userId();
        for (JsonObject g : s.find("groups", g -> Store.str(g, "owner_id").equals(uid))) {
            disbandGroup(g);
        }
        for (JsonObject g : s.find("groups", g -> Store.strings(g, "members").contains(uid))) {
            removeMember(g, uid);
        }
        for (JsonObject d : myBt(uid)) {
            unbindDevice(d);
        }
        s.remove("users", o -> Store.str(o, "id").equals(uid));
        s.sessions.values().removeIf(uid::equals);
        return null;
    }

    private Object attach(Req r) {
        s.remove("push_attachments", o -> Store.str(o, "uuid").equals(r.p("uuid")));
        JsonObject rec = new JsonObject();
        copyParams(rec, r);
        rec.addProperty("user_id", r.userId());
        rec.addProperty("created_at", Store.now());
        return s.add("push_attachments", rec, "id");
    }

    private void copyParams(JsonObject rec, Req r) {
        for (String k : r.params.keySet()) {
            rec.addProperty(k, r.p(k));
        }
    }

    private Object pushPermissions(Req r) throws Fail {
        JsonObject u = userOf(r);
        JsonObject o = new JsonObject();
        for (String k : u.keySet()) {
            if (k.startsWith("push_") && k.endsWith("_enable")) {
                o.add(k, u.get(k));
            }
        }
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Groups, houses, rooms

    JsonArray members(JsonObject g) {
        if (!g.has("members") || !g.get("members").isJsonArray()) {
            g.add("members", new JsonArray());
        }
        return g.getAsJsonArray("members");
    }

    JsonObject group(Req r) throws Fail {
        JsonObject g = s.byField("groups", "id", r.p("group_id"));
        if (g == null) {
            throw new Fail(NOT_FOUND, "no such group");
        }
        return g;
    }

    JsonObject ownGroup(Req r) throws Fail {
        JsonObject g = group(r);
        if (!Store.str(g, "owner_id").equals(r.userId())) {
            throw new Fail(FORBIDDEN, "only the group owner can do this");
        }
        return g;
    }

    List<JsonObject> groupsOf(String uid, Boolean owner) {
        return s.find("groups", g -> Store.strings(g, "members").contains(uid)
                && (owner == null || owner == Store.str(g, "owner_id").equals(uid)));
    }

    JsonObject memberView(JsonObject u, JsonObject g, Req r, boolean withDevices) {
        JsonObject v = userView(u);
        String gid = Store.str(g, "id");
        v.addProperty("group_id", gid);
        v.addProperty("is_group_owner", Store.str(u, "id").equals(Store.str(g, "owner_id")));
        v.addProperty("user_type", u.has("password") ? 1 : 0);
        v.addProperty("editable", Store.str(g, "owner_id").equals(r.userId()) || Store.str(u, "id").equals(r.userId()));
        if (withDevices) {
            v.add("device", Store.array(views(s.find("devices", d -> Store.str(d, "group_id").equals(gid)
                    && Store.str(d, "owner_id").equals(Store.str(u, "id"))), r)));
        }
        return v;
    }

    /** A group with its counts, its first topUser members and (for the side bar) its non-home devices. */
    JsonObject groupView(JsonObject g, Req r, int topUser, boolean withDevices) {
        JsonObject v = without(g, "members");
        String gid = Store.str(g, "id");
        List<String> ids = Store.strings(g, "members");
        List<JsonObject> devices = s.find("devices", d -> Store.str(d, "group_id").equals(gid));
        long home = devices.stream().filter(this::isHome).count();
        v.addProperty("total_user", ids.size());
        v.addProperty("total_house", s.find("houses", h -> Store.str(h, "group_id").equals(gid)).size());
        v.addProperty("total_home_device", home);
        v.addProperty("has_home_device", home > 0);
        v.addProperty("has_more_user", topUser > 0 && ids.size() > topUser);
        JsonArray users = new JsonArray();
        for (String id : ids.subList(0, topUser > 0 ? Math.min(topUser, ids.size()) : ids.size())) {
            JsonObject u = s.byField("users", "id", id);
            if (u != null) {
                users.add(memberView(u, g, r, false));
            }
        }
        v.add("user", users);
        List<JsonObject> shown = new ArrayList<>();
        if (withDevices) {
            for (JsonObject d : devices) {
                if (!isHome(d)) {
                    shown.add(d);
                }
            }
        }
        v.add("device", Store.array(views(shown, r)));
        return v;
    }

    private Object manageGroup(Req r) throws Fail {
        String uid = r.has("user_id") ? r.p("user_id") : r.userId();
        int top = r.n("top_group", 0);
        int topUser = r.n("top_user", 0);
        List<JsonObject> own = groupsOf(uid, true);
        List<JsonObject> joined = groupsOf(uid, false);
        JsonObject o = new JsonObject();
        o.addProperty("total_owner_group", own.size());
        o.addProperty("has_more_owner_group", top > 0 && own.size() > top);
        o.addProperty("total_join_group", joined.size());
        o.addProperty("has_more_join_group", top > 0 && joined.size() > top);
        o.add("owner_group", groupArray(own, top, topUser, r));
        o.add("join_group", groupArray(joined, top, topUser, r));
        return o;
    }

    private JsonArray groupArray(List<JsonObject> groups, int top, int topUser, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject g : groups.subList(0, top > 0 ? Math.min(top, groups.size()) : groups.size())) {
            a.add(groupView(g, r, topUser, false));
        }
        return a;
    }

    private Object groupList(Req r, boolean owner) {
        String uid = r.has("user_id") ? r.p("user_id") : r.userId();
        String name = r.p("group_name");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject g : groupsOf(uid, owner)) {
            if (name.isEmpty() || Store.str(g, "name").contains(name)) {
                views.add(groupView(g, r, r.n("top_user", 0), false));
            }
        }
        return page(views, r);
    }

    private Object memberList(Req r) throws Fail {
        JsonObject g = group(r);
        String nick = r.p("nickname");
        int category = r.n("category", 2);
        List<JsonObject> views = new ArrayList<>();
        for (String id : Store.strings(g, "members")) {
            JsonObject u = s.byField("users", "id", id);
            if (u == null || (!nick.isEmpty() && !Store.str(u, "nickname").contains(nick))) {
                continue;
            }
            // category 3 (hand the group over): only other members who have an account
            if (category == 3 && (!u.has("password") || id.equals(Store.str(g, "owner_id")))) {
                continue;
            }
            views.add(memberView(u, g, r, r.n("device_show", 0) == 1));
        }
        return page(views, r);
    }

    private Object addGroup(Req r) throws Fail {
        if (!r.has("name")) {
            throw new Fail(BAD_REQUEST, "missing name");
        }
        return groupView(newGroup(r.p("name"), r.userId()), r, 0, false);
    }

    private JsonObject newGroup(String name, String owner) {
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        g.addProperty("owner_id", owner);
        JsonArray m = new JsonArray();
        m.add(owner);
        g.add("members", m);
        g.addProperty("created_at", Store.now());
        return s.add("groups", g, "id");
    }

    private Object disband(Req r) throws Fail {
        disbandGroup(ownGroup(r));
        return null;
    }

    private void disbandGroup(JsonObject g) {
        String gid = Store.str(g, "id");
        for (JsonObject d : s.find("devices", d -> Store.str(d, "group_id").equals(gid))) {
            unbindDevice(d);
        }
        for (JsonObject h : s.find("houses", h -> Store.str(h, "group_id").equals(gid))) {
            s.remove("rooms", o -> Store.str(o, "house_id").equals(Store.str(h, "id")));
        }
        s.remove("houses", h -> Store.str(h, "group_id").equals(gid));
        for (String uid : Store.strings(g, "members")) {
            removeMember(g, uid);
        }
        s.remove("groups", o -> Store.str(o, "id").equals(gid));
    }

    private Object leave(Req r) throws Fail {
        JsonObject g = group(r);
        if (Store.str(g, "owner_id").equals(r.userId())) {
            throw new Fail(FORBIDDEN, "the owner cannot leave; hand the group over or disband it");
        }
        removeMember(g, r.userId());
        return null;
    }

    private Object changeOwner(Req r) throws Fail {
        JsonObject g = ownGroup(r);
        JsonObject u = s.byField("users", "id", r.p("user_id"));
        if (u == null || !u.has("password") || !Store.strings(g, "members").contains(r.p("user_id"))) {
            throw new Fail(BAD_REQUEST, "the new owner must be a member with an account");
        }
        g.addProperty("owner_id", r.p("user_id"));
        return groupView(g, r, 0, false);
    }

    /** Invites a registered phone: the account joins the group and gets a "group" notification. */
    private Object invite(Req r) throws Fail {
        JsonObject g = group(r);
        JsonObject u = s.first("users", o -> o.has("password") && r.p("phone").equals(Store.str(o, "phone")));
        if (u == null) {
            throw new Fail(NOT_REGISTERED, "this phone has no account");
        }
        String uid = Store.str(u, "id");
        if (!Store.strings(g, "members").contains(uid)) {
            members(g).add(uid);
        }
        notify(uid, "", "group", Store.str(g, "name"), Store.str(r.user, "nickname") + " added you to " + Store.str(g, "name"));
        return null;
    }

    private void notify(String uid, String deviceId, String type, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("user_id", uid);
        n.addProperty("device_id", deviceId);
        n.addProperty("type", type);
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("create_time", Store.now());
        n.addProperty("update_time", Store.now());
        n.addProperty("is_cleared", false);
        s.add("notifications", n, "id");
    }

    /**
     * Not an app path: the server pushes a message (data_json) to the phone attached with that push
     * token. As before a push, a message of a notification type is first stored as a notification of
     * the attached account, for the device of its imei or the group of its gid. Answers the
     * attachment (push server, token, account) it pushes through.
     */
    private Object push(Req r) throws Fail {
        JsonObject att = s.first("push_attachments", o -> Store.str(o, "token").equals(r.p("push_id")));
        if (att == null) {
            throw new Fail(NOT_FOUND, "no phone is attached with this push token");
        }
        JsonObject msg = com.google.gson.JsonParser.parseString(r.p("data_json")).getAsJsonObject();
        String type = Store.str(msg, "type");
        if (ALARM_TYPES.contains(type) || ABNORMAL_TYPES.contains(type) || SYSTEM_TYPES.contains(type)) {
            JsonObject d = s.byField("devices", "device_id", Store.str(msg, "imei"));
            JsonObject g = s.byField("groups", "id", Store.str(msg, "gid"));
            String title = d != null ? Store.str(d, "name") : g != null ? Store.str(g, "name") : type;
            notify(Store.str(att, "user_id"), d == null ? "" : Store.str(d, "device_id"), type, title,
                    msg.has("content") ? Store.str(msg, "content") : type);
        }
        if ("shortmsg".equals(type) && s.byField("devices", "device_id", Store.str(msg, "imei")) != null) {
            // the SMS the device received, as it reports it before the push
            JsonObject sms = new JsonObject();
            sms.addProperty("device_id", Store.str(msg, "imei"));
            sms.addProperty("created_at", Store.now());
            sms.addProperty("type", "resp");
            sms.addProperty("phone", Store.str(msg, "phone"));
            sms.addProperty("text", Store.str(msg, "content"));
            sms.addProperty("result", "received");
            s.add("short_messages", sms, "id");
        }
        return att;
    }

    private Object inviteCode(Req r) throws Fail {
        JsonObject g = group(r);
        String now = Store.now();
        if (r.n("is_new", 0) != 1) {
            JsonObject old = s.first("invite_codes", o -> Store.str(o, "group_id").equals(Store.str(g, "id"))
                    && Store.str(o, "expire_time").compareTo(now) > 0);
            if (old != null) {
                return old;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("group_id", Store.str(g, "id"));
        StringBuilder code = new StringBuilder();
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < 8; i++) {
            code.append(chars.charAt(Store.RANDOM.nextInt(chars.length())));
        }
        c.addProperty("code", code.toString());
        c.addProperty("create_time", now);
        c.addProperty("expire_time", LocalDateTime.now().plusHours(Store.num(s.settings(), "invite_code_hours", 24)).format(Store.TIME));
        return s.add("invite_codes", c, "id");
    }

    private Object join(Req r) throws Fail {
        JsonObject c = s.byField("invite_codes", "code", r.p("code").trim().toUpperCase());
        if (c == null || Store.str(c, "expire_time").compareTo(Store.now()) < 0) {
            throw new Fail(NOT_FOUND, "invalid or expired invitation code");
        }
        JsonObject g = s.byField("groups", "id", Store.str(c, "group_id"));
        if (g == null) {
            throw new Fail(NOT_FOUND, "the group no longer exists");
        }
        if (!Store.strings(g, "members").contains(r.userId())) {
            members(g).add(r.userId());
        }
        return groupView(g, r, 0, false);
    }

    private Object houses(Req r) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject h : s.find("houses", h -> Store.str(h, "group_id").equals(r.p("group_id")))) {
            JsonObject v = h.deepCopy();
            List<JsonObject> rooms = s.find("rooms", o -> Store.str(o, "house_id").equals(Store.str(h, "id")));
            v.addProperty("total_room", rooms.size());
            v.add("room", Store.array(rooms));
            views.add(v);
        }
        return page(views, r);
    }

    private Object deleteHouse(Req r) throws Fail {
        String hid = r.p("house_id");
        if (s.remove("houses", o -> Store.str(o, "id").equals(hid)) == 0) {
            throw new Fail(NOT_FOUND, "no such house");
        }
        s.remove("rooms", o -> Store.str(o, "house_id").equals(hid));
        for (JsonObject d : s.find("devices", d -> Store.str(d, "house_id").equals(hid))) {
            d.remove("house_id");
            d.remove("room_id");
        }
        return null;
    }

    private Object deleteRoom(Req r) throws Fail {
        String rid = r.p("room_id");
        if (s.remove("rooms", o -> Store.str(o, "id").equals(rid)) == 0) {
            throw new Fail(NOT_FOUND, "no such room");
        }
        for (JsonObject d : s.find("devices", d -> Store.str(d, "room_id").equals(rid))) {
            d.remove("room_id");
        }
        return null;
    }

    private Object changeDeviceRoom(Req r) throws Fail {
        JsonObject room = s.byField("rooms", "id", r.p("room_id"));
        if (room == null) {
            throw new Fail(NOT_FOUND, "no such room");
        }
        return placeDevice(r, Store.str(room, "house_id"), r.p("room_id"));
    }

    private Object placeDevice(Req r, String houseId, String roomId) throws Fail {
        JsonObject d = device(r);
        if (houseId.isEmpty() || s.byField("houses", "id", houseId) == null) {
            throw new Fail(NOT_FOUND, "no such house");
        }
        d.addProperty("house_id", houseId);
        d.addProperty("room_id", roomId);
        return deviceView(d, r);
    }

    private Object sidebar(Req r) {
        String uid = r.has("user_id") ? r.p("user_id") : r.userId();
        List<JsonObject> groups = new ArrayList<>(groupsOf(uid, true));
        groups.addAll(groupsOf(uid, false));
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject g : groups) {
            views.add(groupView(g, r, 0, true));
        }
        addBtGroup(views, MY_BT_GROUP, "my_bluetooth_group_name", myBt(uid), r);
        addBtGroup(views, SHARED_BT_GROUP, "shared_bluetooth_group_name", sharedBt(uid), r);
        return page(views, r);
    }

    private void addBtGroup(List<JsonObject> views, String id, String nameKey, List<JsonObject> devices, Req r) {
        if (devices.isEmpty()) {
            return;
        }
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", Store.str(s.settings(), nameKey).isEmpty() ? id : Store.str(s.settings(), nameKey));
        g.addProperty("has_home_device", false);
        g.addProperty("total_user", 0);
        g.add("user", new JsonArray());
        g.add("device", Store.array(views(devices, r)));
        views.add(g);
    }

    private Object weather(Req r) throws Fail {
        JsonObject w = s.first("weather", o -> (r.has("city_code") && r.p("city_code").equals(Store.str(o, "city_code")))
                || (r.has("city") && r.p("city").equals(Store.str(o, "city"))));
        if (w == null) {
            throw new Fail(NOT_FOUND, "no weather for " + r.p("city"));
        }
        return w;
    }

    // ---------------------------------------------------------------------------------------------
    // Devices

    Set<String> typeSet(String key, String defaults) {
        List<String> list = Store.strings(s.settings(), key);
        return new LinkedHashSet<>(list.isEmpty() ? Arrays.asList(defaults.split(",")) : list);
    }

    boolean isBt(JsonObject d) {
        return typeSet("bluetooth_types", "J1632_07,J1751_02,J1751_03,V3,V8").contains(Store.str(d, "device_type"));
    }

    boolean isHome(JsonObject d) {
        return typeSet("home_types", "HA01,HA02,HA03,HA04,HA05,HA06,HA07,HA08,HA09,HA07X,HA07X_433,HA07X_AI,HA07X_B,"
                + "HA11,U1,UE,UE_C").contains(Store.str(d, "device_type"));
    }

    List<JsonObject> myBt(String uid) {
        return s.find("devices", d -> isBt(d) && Store.str(d, "binder_id").equals(uid));
    }

    List<JsonObject> sharedBt(String uid) {
        return s.find("devices", d -> isBt(d) && Store.strings(d, "shared_user_ids").contains(uid));
    }

    /** The device_id of the device named by the request's device_id / mac / imei / did. */
    String devId(Req r) {
        JsonObject d = findDevice(r);
        return d == null ? r.p("device_id") : Store.str(d, "device_id");
    }

    JsonObject findDevice(Req r) {
        for (String param : new String[]{"device_id", "mac", "imei", "did"}) {
            String v = r.p(param);
            if (!v.isEmpty()) {
                JsonObject d = s.first("devices", o -> v.equalsIgnoreCase(Store.str(o, "device_id"))
                        || v.equalsIgnoreCase(Store.str(o, "mac")) || v.equalsIgnoreCase(Store.str(o, "imei"))
                        || v.replace(":", "").equalsIgnoreCase(Store.str(o, "mac").replace(":", "")));
                if (d != null) {
                    return d;
                }
            }
        }
        return null;
    }

    JsonObject device(Req r) throws Fail {
        JsonObject d = findDevice(r);
        if (d == null) {
            throw new Fail(NOT_FOUND, "no such device " + r.p("device_id"));
        }
        return d;
    }

    /** Refuses a device whose service period (service_end_at) is over. */
    JsonObject inService(JsonObject d) throws Fail {
        String end = Store.str(d, "service_end_at");
        if (!end.isEmpty() && end.compareTo(Store.now()) < 0) {
            throw new Fail(OUT_OF_SERVICE, "the service of this device ended on " + end);
        }
        return d;
    }

    JsonObject deviceView(JsonObject d, Req r) {
        JsonObject v = without(d, "nearby_wifis", "shared_user_ids");
        JsonObject owner = s.byField("users", "id", Store.str(d, "owner_id"));
        if (owner != null) {
            v.add("owner", userView(owner));
        }
        JsonObject g = s.byField("groups", "id", Store.str(d, "group_id"));
        if (g != null) {
            v.addProperty("group_name", Store.str(g, "name"));
        }
        JsonObject h = s.byField("houses", "id", Store.str(d, "house_id"));
        if (h != null) {
            v.addProperty("house_name", Store.str(h, "name"));
        }
        JsonObject room = s.byField("rooms", "id", Store.str(d, "room_id"));
        if (room != null) {
            v.addProperty("room_name", Store.str(room, "name"));
        }
        v.addProperty("editable", (g != null && Store.str(g, "owner_id").equals(r.userId()))
                || Store.str(d, "binder_id").equals(r.userId()));
        if (isHome(d)) {
            String id = Store.str(d, "device_id");
            v.add("label", Store.array(s.find("labels", o -> Store.str(o, "device_id").equals(id))));
            v.add("terminal", Store.array(s.find("terminals", o -> Store.str(o, "device_id").equals(id))));
        }
        return v;
    }

    List<JsonObject> views(List<JsonObject> devices, Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : devices) {
            list.add(deviceView(d, r));
        }
        return list;
    }

    /** The device with its newest record of each measure. */
    private Object deviceData(JsonObject d, Req r) {
        JsonObject v = deviceView(d, r);
        String id = Store.str(d, "device_id");
        String[][] latest = {
                {"pedometer_data", "pedometer_data"}, {"heart_rate_data", "heart_rate_data"},
                {"blood_pressure_data", "blood_pressure_data"}, {"blood_oxygen_data", "blood_oxygen_data"},
                {"temperature_data", "temperature_data"}, {"blood_sugar_data", "blood_sugar_data"},
                {"mental_stress_data", "mental_stress_data"}, {"sleep_data", "sleep_data"},
                {"locations", "location_data"}, {"exercise_data", "sports_data"}};
        for (String[] m : latest) {
            List<JsonObject> items = Store.newestFirst(s.find(m[0], o -> Store.str(o, "device_id").equals(id)), "time_begin");
            if (!items.isEmpty()) {
                v.add(m[1], items.get(0));
            }
        }
        // last night's report: its score once it is made, else whether there is a night to make it from
        String yesterday = LocalDate.now().minusDays(1).toString();
        JsonObject report = s.first("sleep_reports", o -> Store.str(o, "device_id").equals(id) && Store.str(o, "date").equals(yesterday));
        if (report != null) {
            v.addProperty("report_score", Store.num(report, "quality", 0));
        }
        v.addProperty("need_report", report == null && !s.find("sleep_data", o -> Store.str(o, "device_id").equals(id)
                && Store.str(o, "time_begin").compareTo(yesterday) >= 0).isEmpty());
        for (String user : new String[]{"a", "b"}) {
            List<JsonObject> bp = Store.newestFirst(s.find("blood_pressure_data", o -> Store.str(o, "device_id").equals(id)
                    && Store.str(o, "user_number").equals(user)), "time_begin");
            if (!bp.isEmpty()) {
                // the reading under the member's name as the meter's settings now have it
                JsonObject last = bp.get(0).deepCopy();
                if (!Store.str(d, "user_" + user).isEmpty()) {
                    last.addProperty("nickname", Store.str(d, "user_" + user));
                }
                v.add("blood_pressure_data_" + user, last);
            }
        }
        // the weather where the device is: its city's record, else the first one known
        JsonObject w = s.first("weather", o -> Store.str(o, "city").equals(Store.str(d, "city")));
        if (w == null) {
            w = s.first("weather", o -> true);
        }
        JsonObject weather = new JsonObject();
        if (w != null) {
            weather.addProperty("id", Store.str(w, "weather_id"));
            weather.addProperty("temperature", Store.str(w, "temperature"));
        }
        v.add("weather", weather);
        return v;
    }

    private Object validate(Req r) throws Fail {
        JsonObject d = device(r);
        if (r.has("device_type") && !r.p("device_type").equals(Store.str(d, "device_type"))) {
            throw new Fail(BAD_REQUEST, "this code is a " + Store.str(d, "device_type") + ", not a " + r.p("device_type"));
        }
        if (d.has("group_id") || d.has("binder_id")) {
            throw new Fail(EXISTS, "this device is already bound");
        }
        JsonObject v = deviceView(d, r);
        v.addProperty("total_owner_group", groupsOf(r.userId(), true).size());
        return v;
    }

    private Object bind(Req r) throws Fail {
        JsonObject d = device(r);
        if (d.has("group_id") || d.has("binder_id")) {
            throw new Fail(EXISTS, "this device is already bound");
        }
        if (r.has("device_type") && !r.p("device_type").equals(Store.str(d, "device_type"))) {
            throw new Fail(BAD_REQUEST, "wrong device type");
        }
        String gid = r.p("group_id");
        if (gid.isEmpty() && r.has("group_name")) {
            gid = Store.str(newGroup(r.p("group_name"), r.userId()), "id");
        }
        JsonObject g = gid.isEmpty() ? null : s.byField("groups", "id", gid);
        if (!gid.isEmpty() && g == null) {
            throw new Fail(NOT_FOUND, "no such group");
        }
        String owner = r.p("user_id");
        if (owner.isEmpty() && r.has("nickname") && g != null) {
            JsonObject u = new JsonObject();
            u.addProperty("nickname", r.p("nickname"));
            u.addProperty("created_at", Store.now());
            s.add("users", u, "id");
            members(g).add(Store.str(u, "id"));
            owner = Store.str(u, "id");
        }
        if (g == null && !isBt(d)) {
            throw new Fail(BAD_REQUEST, "a group is needed to bind this device");
        }
        if (g != null) {
            d.addProperty("group_id", gid);
        }
        d.addProperty("binder_id", r.userId());
        d.addProperty("owner_id", owner.isEmpty() ? r.userId() : owner);
        for (String f : new String[]{"house_id", "room_id", "password"}) {
            if (r.has(f)) {
                d.addProperty(f, r.p(f));
            }
        }
        if (r.has("is_built_in_card")) {
            d.addProperty("is_built_in_card", "1".equals(r.p("is_built_in_card")));
        }
        d.addProperty("bound_at", Store.now());
        return deviceView(d, r);
    }

    private Object unbind(Req r) throws Fail {
        JsonObject d = device(r);
        JsonObject g = s.byField("groups", "id", Store.str(d, "group_id"));
        boolean allowed = Store.str(d, "binder_id").equals(r.userId()) || (g != null && Store.str(g, "owner_id").equals(r.userId()));
        if (!allowed) {
            throw new Fail(FORBIDDEN, "only the group owner can unbind this device");
        }
        unbindDevice(d);
        return null;
    }

    private void unbindDevice(JsonObject d) {
        for (String f : new String[]{"group_id", "binder_id", "owner_id", "house_id", "room_id", "bound_at", "shared_user_ids"}) {
            d.remove(f);
        }
    }

    private Object manageDevices(Req r) {
        String uid = r.has("user_id") ? r.p("user_id") : r.userId();
        Set<String> own = new HashSet<>();
        for (JsonObject g : groupsOf(uid, true)) {
            own.add(Store.str(g, "id"));
        }
        List<JsonObject> list = s.find("devices", d -> own.contains(Store.str(d, "group_id")) || Store.str(d, "binder_id").equals(uid));
        list.sort(Comparator.comparing((JsonObject d) -> Store.str(d, "owner_id")));
        return page(views(list, r), r);
    }

    /** Watches in the user's groups that can take alarms from a home device. */
    private Object notifyDevices(Req r) {
        String uid = r.has("user_id") ? r.p("user_id") : r.userId();
        Set<String> groups = new HashSet<>();
        for (JsonObject g : groupsOf(uid, null)) {
            groups.add(Store.str(g, "id"));
        }
        return page(views(s.find("devices", d -> groups.contains(Store.str(d, "group_id")) && !isHome(d) && !isBt(d)), r), r);
    }

    /** Records a command to a device; get_wifi is answered with the networks the device last reported. */
    private Object action(Req r) throws Fail {
        JsonObject d = device(r);
        JsonObject cmd = new JsonObject();
        cmd.addProperty("device_id", Store.str(d, "device_id"));
        cmd.addProperty("path", r.path);
        copyParams(cmd, r);
        cmd.addProperty("created_at", Store.now());
        cmd.addProperty("state", "sent");
        s.add("actions", cmd, "id");
        System.out.println("[server] command to " + Store.str(d, "device_id") + ": " + r.params);
        String action = r.p("action");
        if ("send_short_message".equals(action)) {
            JsonObject sms = new JsonObject();
            sms.addProperty("device_id", Store.str(d, "device_id"));
            sms.addProperty("created_at", Store.now());
            // the app's list: "req" = a query the app sent, "resp" = the carrier's answer
            sms.addProperty("type", "req");
            sms.addProperty("operator", r.p("operator"));
            sms.addProperty("function", r.p("function"));
            sms.addProperty("phone", r.p("phone"));
            sms.addProperty("text", r.p("text"));
            sms.addProperty("result", "sent");
            s.add("short_messages", sms, "id");
        }
        if ("get_wifi".equals(action)) {
            return arrayOf(d, "nearby_wifis");
        }
        if ("dial_background".equals(action) && !r.p("dial_num").isEmpty()) {
            // the watch shows the chosen face background and reports it in its configuration
            d.addProperty("dial_background", r.p("dial_num"));
        }
        answerLater(d, r, action);
        return cmd;
    }

    /**
     * A monitor request (monitor_type 1 = live vital signs) is a command to the device; a radar with
     * "vitals" in the data file then publishes them on its MQTT topic (radar.RadarStandIn).
     */
    private Object monitor(Req r) throws Fail {
        Object cmd = action(r);
        JsonObject d = device(r);
        if ("1".equals(r.p("monitor_type")) && d.has("vitals") && d.get("vitals").isJsonObject()) {
            radar.RadarStandIn.report(Store.str(d, "device_id"), Store.str(d, "device_type"), d.getAsJsonObject("vitals"));
        }
        return cmd;
    }

    /** Seconds a device takes to answer a measuring command. */
    static final int DEVICE_ANSWER_SECONDS = 4;

    /**
     * The device's side of a measuring command: the data file's "answers" of the device name, per
     * action, what it reports some seconds later, e.g. {"get_heartrate": {"heart_rate_data":
     * {"heart_rate": 76}}} adds a reading (with the command's other fields, taken now);
     * {"device": {...}} sets its own fields ("now" is the time of the answer).
     */
    private void answerLater(JsonObject d, Req r, String action) {
        JsonObject answers = d.has("answers") && d.get("answers").isJsonObject() ? d.getAsJsonObject("answers") : null;
        if (answers == null || !answers.has(action)) {
            return;
        }
        JsonObject answer = answers.getAsJsonObject(action).deepCopy();
        JsonObject params = new JsonObject();
        copyParams(params, r);
        for (String k : new String[]{"action", "device_id", "device_type", "token", "token_type", "user_id"}) {
            params.remove(k);
        }
        java.util.concurrent.CompletableFuture.delayedExecutor(DEVICE_ANSWER_SECONDS, java.util.concurrent.TimeUnit.SECONDS).execute(() -> {
            synchronized (s) {
                for (String coll : answer.keySet()) {
                    JsonObject fields = answer.getAsJsonObject(coll);
                    for (String k : fields.keySet()) {
                        if ("now".equals(Store.str(fields, k))) {
                            fields.addProperty(k, Store.now());
                        }
                    }
                    if ("device".equals(coll)) {
                        for (String k : fields.keySet()) {
                            d.add(k, fields.get(k));
                        }
                        continue;
                    }
                    JsonObject rec = params.deepCopy();
                    for (String k : fields.keySet()) {
                        rec.add(k, fields.get(k));
                    }
                    rec.addProperty("device_id", Store.str(d, "device_id"));
                    rec.addProperty("time_begin", Store.now());
                    s.add(coll, rec, "id");
                }
                System.out.println("[server] " + Store.str(d, "device_id") + " answers " + action);
            }
        });
    }

    private Object dealFall(Req r) throws Fail {
        JsonObject d = device(r);
        action(r);
        d.addProperty("fall_status", 0);
        d.addProperty("fall_status_update_time", Store.now());
        return deviceView(d, r);
    }

    /** Makes the sleep report of the last night from the device's sleep record. */
    private Object dealSleepData(Req r) throws Fail {
        JsonObject d = device(r);
        String id = Store.str(d, "device_id");
        String yesterday = LocalDate.now().minusDays(1).toString();
        if (s.first("sleep_reports", o -> Store.str(o, "device_id").equals(id) && Store.str(o, "date").equals(yesterday)) != null) {
            throw new Fail(NO_REPORT_TODAY, "the report of " + yesterday + " is already made");
        }
        List<JsonObject> nights = Store.newestFirst(s.find("sleep_data", o -> Store.str(o, "device_id").equals(id)
                && Store.str(o, "time_begin").compareTo(yesterday) >= 0), "time_begin");
        if (nights.isEmpty()) {
            throw new Fail(NO_REPORT, "no sleep data since " + yesterday);
        }
        JsonObject n = nights.get(0);
        int deep = (int) (num(n, "deep_sleep") * 60);
        int light = (int) (num(n, "light_sleep") * 60);
        int awake = (int) (num(n, "awake_time") * 60);
        int rem = (int) (num(n, "rem_time") * 60);
        int sleep = deep + light + rem;
        int total = Math.max(1, sleep + awake);
        JsonObject rep = new JsonObject();
        rep.addProperty("device_id", id);
        rep.addProperty("date", yesterday);
        rep.addProperty("deepTime", deep);
        rep.addProperty("lightTime", light);
        rep.addProperty("remTime", rem);
        rep.addProperty("awakeTime", awake);
        rep.addProperty("sleepTime", sleep);
        rep.addProperty("restTime", total);
        rep.addProperty("deepPer", deep * 100 / total);
        rep.addProperty("lightPer", light * 100 / total);
        rep.addProperty("remPer", rem * 100 / total);
        rep.addProperty("awakePer", awake * 100 / total);
        rep.addProperty("efficiency", sleep * 100 / total);
        rep.addProperty("quality", Store.num(n, "score", sleep * 100 / total));
        rep.addProperty("avghr", Store.num(n, "avg_heart_rate", 0));
        rep.addProperty("avgbr", Store.num(n, "avg_breath_rate", 0));
        rep.addProperty("suggestion", Store.str(n, "suggestion"));
        // the night's curves, as the device recorded them
        for (String f : new String[]{"fallasleep", "bucket", "qualityDetail", "HeartRate", "breathRate"}) {
            if (n.has(f)) {
                rep.add(f, n.get(f));
            }
        }
        return s.add("sleep_reports", rep, "id");
    }

    static double num(JsonObject o, String f) {
        try {
            return Double.parseDouble(Store.str(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object sleepReport(Req r) throws Fail {
        String id = devId(r);
        String date = date(r.p("date"), LocalDate.now().minusDays(1)).toString();
        JsonObject rep = s.first("sleep_reports", o -> Store.str(o, "device_id").equals(id) && Store.str(o, "date").equals(date));
        if (rep == null) {
            boolean lastNight = date.equals(LocalDate.now().minusDays(1).toString()) || date.equals(LocalDate.now().toString());
            throw new Fail(lastNight ? NO_REPORT_TODAY : NO_REPORT, "no sleep report for " + date);
        }
        return rep;
    }

    /** A date parameter (yyyy-MM-dd, yyyyMMdd, or a time starting with one); def when empty. */
    static LocalDate date(String text, LocalDate def) throws Fail {
        if (text.isEmpty()) {
            return def;
        }
        try {
            return LocalDate.parse(dashed(text));
        } catch (java.time.DateTimeException e) {
            throw new Fail(BAD_REQUEST, "bad date " + text);
        }
    }

    static String dashed(String date) {
        String d = digits(date);
        return d.length() >= 8 ? d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8) : date;
    }

    /** The record of one day (sleep), newest when several. */
    private Object dayRecord(Req r, String coll) throws Fail {
        List<JsonObject> items = Store.newestFirst(select(coll, r, dev(), day("date")), "time_begin");
        if (items.isEmpty() && isBt(device(r))) {
            // a Bluetooth band's own uploads: no record yet, an empty one (no time_begin)
            return new JsonObject();
        }
        if (items.isEmpty()) {
            throw new Fail(NO_REPORT, "no data for " + r.p("date"));
        }
        return items.get(0);
    }

    private Object dailyReport(Req r) throws Fail {
        JsonObject d = device(r);
        String id = Store.str(d, "device_id");
        String date = r.has("date") ? dashed(r.p("date")) : LocalDate.now().toString();
        JsonObject rep = s.first("daily_reports", o -> Store.str(o, "device_id").equals(id) && dashed(Store.str(o, "date")).equals(date));
        if (rep == null) {
            throw new Fail(NOT_FOUND, "no daily report for " + date);
        }
        JsonObject v = rep.deepCopy();
        JsonObject owner = s.byField("users", "id", Store.str(d, "owner_id"));
        if (owner != null) {
            v.add("owner", userView(owner));
        }
        return v;
    }

    /** Alarm slots 1..alert_slots (settings, or the device's own alert_slots); unset slots have no name. */
    private Object alerts(Req r) throws Fail {
        JsonObject d = device(r);
        int slots = Store.num(d, "alert_slots", Store.num(s.settings(), "alert_slots", 10));
        JsonArray a = new JsonArray();
        for (int i = 1; i <= slots; i++) {
            final int seq = i;
            JsonObject al = s.first("alerts", o -> Store.str(o, "device_id").equals(Store.str(d, "device_id")) && Store.num(o, "seqid", -1) == seq);
            if (al == null) {
                al = new JsonObject();
                al.addProperty("seqid", seq);
                al.addProperty("enable", false);
            }
            a.add(al);
        }
        return a;
    }

    /** The device's SOS number slots 1..whitelist_max, a free slot as a record with only its seqid. */
    private Object sosNumbers(Req r) throws Fail {
        JsonObject d = device(r);
        int slots = Store.num(s.settings(), "whitelist_max", 10);
        JsonArray a = new JsonArray();
        for (int i = 1; i <= slots; i++) {
            final int seq = i;
            JsonObject n = s.first("sos_numbers", o -> Store.str(o, "device_id").equals(Store.str(d, "device_id")) && Store.num(o, "seqid", -1) == seq);
            if (n == null) {
                n = new JsonObject();
                n.addProperty("seqid", seq);
            }
            a.add(n);
        }
        return a;
    }

    /** Adds or replaces the device's record of the given seqid (0 or none = the first free number). */
    private Object upsertSeq(Req r, String coll) throws Fail {
        JsonObject d = device(r);
        String id = Store.str(d, "device_id");
        int seq = r.n("seqid", 0);
        if (seq <= 0) {
            seq = 1;
            while (seqRecord(coll, id, seq) != null) {
                seq++;
            }
        }
        JsonObject rec = seqRecord(coll, id, seq);
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("device_id", id);
            rec.addProperty("seqid", seq);
            s.add(coll, rec, null);
        }
        merge(rec, r, "seqid", "upfile");
        if (r.files.containsKey("upfile")) {
            Server.Upload up = r.files.get("upfile");
            rec.addProperty("url", saveUpload(r, "upfile"));
            rec.addProperty("media_length", up.data.length);
        }
        return rec;
    }

    private JsonObject seqRecord(String coll, String deviceId, int seq) {
        return s.first(coll, o -> Store.str(o, "device_id").equals(deviceId) && Store.num(o, "seqid", -1) == seq);
    }

    private Object deleteSeq(Req r, String coll) throws Fail {
        String id = devId(r);
        int seq = r.n("seqid", -1);
        if (s.remove(coll, o -> Store.str(o, "device_id").equals(id) && Store.num(o, "seqid", -2) == seq) == 0) {
            throw new Fail(NOT_FOUND, "no entry " + seq);
        }
        return null;
    }

    /** sos1..sos10 = "name|number|dial flag|x": the list is replaced in that order. */
    private Object sortSos(Req r) throws Fail {
        String id = Store.str(device(r), "device_id");
        List<JsonObject> list = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            String[] f = (r.p("sos" + i) + "|||").split("\\|", -1);
            if (f[0].isEmpty() && f[1].isEmpty()) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("device_id", id);
            o.addProperty("seqid", list.size() + 1);
            o.addProperty("name", f[0]);
            o.addProperty("num", f[1]);
            o.addProperty("dial_flag", "1".equals(f[2]));
            list.add(o);
        }
        s.remove("sos_numbers", o -> Store.str(o, "device_id").equals(id));
        for (JsonObject o : list) {
            s.add("sos_numbers", o, null);
        }
        return Store.array(list);
    }

    private Object editLabel(Req r) throws Fail {
        String id = devId(r);
        JsonObject l = s.byField("labels", "id", r.p("label_id"));
        if (l == null) {
            l = new JsonObject();
            l.addProperty("id", r.has("label_id") ? r.p("label_id") : Store.newId());
            l.addProperty("device_id", id);
            l.addProperty("mac", r.p("label_id"));
            s.add("labels", l, "id");
        }
        return merge(l, r);
    }

    private Object cardRemind(Req r) {
        String uid = r.has("user_id") ? r.p("user_id") : r.userId();
        Set<String> groups = new HashSet<>();
        for (JsonObject g : groupsOf(uid, null)) {
            groups.add(Store.str(g, "id"));
        }
        String soon = LocalDate.now().plusDays(Store.num(s.settings(), "card_remind_days", 30)).toString();
        JsonArray a = new JsonArray();
        for (JsonObject d : s.find("devices", d -> (groups.contains(Store.str(d, "group_id")) || Store.str(d, "binder_id").equals(uid))
                && (!r.has("device_id") || Store.str(d, "device_id").equals(r.p("device_id"))))) {
            JsonObject c = s.byField("sim_cards", "iccid", Store.str(d, "iccid"));
            if (c == null) {
                continue;
            }
            String expiry = Store.str(c, "expiry_date");
            boolean expiring = !expiry.isEmpty() && expiry.compareTo(soon) <= 0;
            boolean lowFlow = num(c, "total_flow") > 0 && num(c, "remain_flow") * 10 < num(c, "total_flow");
            if (!expiring && !lowFlow) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (String f : new String[]{"sim_phone", "iccid", "total_flow", "remain_flow", "total_voice", "remain_voice", "expiry_date"}) {
                if (c.has(f)) {
                    o.add(f, c.get(f));
                }
            }
            o.addProperty("title", Store.str(d, "name") + " SIM " + Store.str(c, "sim_phone"));
            o.addProperty("content", (expiring ? "expires on " + expiry : "")
                    + (expiring && lowFlow ? "; " : "") + (lowFlow ? "data left: " + Store.str(c, "remain_flow") + " of " + Store.str(c, "total_flow") : ""));
            a.add(o);
        }
        return a;
    }

    // ---------------------------------------------------------------------------------------------
    // Health records

    /** One record per device and day (band totals): replaced when the day is saved again. */
    private Object saveDay(Req r, String coll) throws Fail {
        String id = Store.str(device(r), "device_id");
        String date = dashed(r.p("date"));
        s.remove(coll, o -> Store.str(o, "device_id").equals(id) && digits(Store.str(o, "time_begin")).startsWith(digits(date)));
        JsonObject rec = new JsonObject();
        rec.addProperty("device_id", id);
        merge(rec, r, "date", "mac");
        rec.addProperty("time_begin", date.length() == 10 ? date + " 00:00:00" : date);
        if (coll.equals("pedometer_data") && rec.has("value")) {
            rec.addProperty("value", Store.num(rec, "value", 0));
        }
        return s.add(coll, rec, "id");
    }

    /** data = "seconds,v1[,v2]|..." (band readings) → one record each, fields named as given. */
    private Object saveSeries(Req r, String coll, String... fields) throws Fail {
        String id = Store.str(device(r), "device_id");
        JsonArray added = new JsonArray();
        for (String item : r.p("data").split("\\|")) {
            String[] v = item.split(",");
            if (v.length < fields.length + 1) {
                continue;
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("device_id", id);
            try {
                rec.addProperty("time_begin", LocalDateTime.ofEpochSecond(Long.parseLong(v[0].trim()), 0,
                        ZoneId.systemDefault().getRules().getOffset(java.time.Instant.now())).format(Store.TIME));
                for (int i = 0; i < fields.length; i++) {
                    rec.addProperty(fields[i], Integer.parseInt(v[i + 1].trim()));
                }
            } catch (NumberFormatException e) {
                continue;
            }
            rec.addProperty("measure_type", 0);
            added.add(s.add(coll, rec, "id"));
        }
        return added;
    }

    private Object saveGlucose(Req r) throws Fail {
        JsonObject d = device(r);
        JsonObject rec = new JsonObject();
        rec.addProperty("device_id", Store.str(d, "device_id"));
        merge(rec, r);
        rec.addProperty("status", 0);
        rec.addProperty("time_begin", r.has("start_date") ? r.p("start_date") : Store.now());
        rec.addProperty("created_at", Store.now());
        return s.add("blood_glucose_data", rec, "id");
    }

    /** Glucose records between start_date and end_date with the counts of high and normal results. */
    private Object glucoseData(Req r) throws Fail {
        String id = Store.str(device(r), "device_id");
        String from = digits(r.p("start_date"));
        String to = digits(r.p("end_date"));
        List<JsonObject> items = Store.newestFirst(s.find("blood_glucose_data", o -> {
            String t = digits(Store.str(o, "time_begin"));
            return Store.str(o, "device_id").equals(id) && (from.isEmpty() || t.compareTo(from) >= 0)
                    && (to.isEmpty() || t.compareTo(to) <= 0 || t.startsWith(to));
        }), "time_begin");
        JsonObject o = new JsonObject();
        o.add("blood_glucose_data", Store.array(items));
        JsonArray trend = new JsonArray();
        int high = 0;
        for (JsonObject g : items) {
            if ("high".equalsIgnoreCase(Store.str(g, "glu_status"))) {
                high++;
            }
            if (g.has("trend")) {
                JsonObject t = new JsonObject();
                t.add("trend", g.get("trend"));
                t.addProperty("weekday_text", date(Store.str(g, "time_begin"), LocalDate.now()).getDayOfWeek().toString().substring(0, 3));
                trend.add(t);
            }
        }
        o.add("diabetes_trend", trend);
        o.addProperty("total_measure", items.size());
        o.addProperty("total_high", high);
        o.addProperty("total_normal", items.size() - high);
        return o;
    }

    /** The stand-in's own level for its plain glucose result (a raw sensor-sample mean), no medical value. */
    private static final long GLUCOSE_HIGH_MEAN = 3000;

    /** One glucose record (id) as a report: the record and its risk trend, in the shape of the record lists. */
    private Object glucoseReport(Req r) throws Fail {
        JsonObject g = s.byField("blood_glucose_data", "id", r.p("id"));
        if (g == null) {
            throw new Fail(NOT_FOUND, "no such glucose record");
        }
        if (g.has("data") && (!g.has("status") || g.get("status").getAsInt() != 2)) {
            // The vendor's server analyses the samples with its own method, which is not rebuilt
            // here: this stand-in's result is only the plain mean of the stored sensor samples
            // (glu_mean), "high" when it lies above GLUCOSE_HIGH_MEAN and "normal" otherwise.
            long sum = 0;
            int n = 0;
            for (String v : Store.str(g, "data").split("\\|")) {
                try {
                    sum += Long.parseLong(v.trim());
                    n++;
                } catch (NumberFormatException e) {
                    // not a sample
                }
            }
            if (n > 0) {
                long mean = Math.round((double) sum / n);
                g.addProperty("glu_mean", mean);
                g.addProperty("glu_status", mean > GLUCOSE_HIGH_MEAN ? "high" : "normal");
                g.addProperty("glu_report_date", Store.now());
                g.addProperty("status", 2);
            }
        }
        JsonObject o = new JsonObject();
        o.add("blood_glucose_data", Store.array(java.util.Collections.singletonList(g)));
        JsonArray trend = new JsonArray();
        if (g.has("trend")) {
            JsonObject t = new JsonObject();
            t.add("trend", g.get("trend"));
            t.addProperty("weekday_text", date(Store.str(g, "time_begin"), LocalDate.now()).getDayOfWeek().toString().substring(0, 3));
            trend.add(t);
        }
        o.add("diabetes_trend", trend);
        return o;
    }

    /** Seven days ending at date, each with its blood-sugar readings. */
    private Object bloodSugarWeek(Req r) throws Fail {
        String id = devId(r);
        LocalDate end = date(r.p("date"), LocalDate.now());
        JsonArray week = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            String day = end.minusDays(i).toString();
            JsonObject o = new JsonObject();
            o.addProperty("date", day);
            o.add("detail", Store.array(Store.newestFirst(s.find("blood_sugar_data", x -> Store.str(x, "device_id").equals(id)
                    && Store.str(x, "time_begin").startsWith(day)), "time_begin")));
            week.add(o);
        }
        return week;
    }

    private Object bandHome(Req r) throws Fail {
        JsonObject d = device(r);
        String id = Store.str(d, "device_id");
        String date = digits(r.p("date"));
        Predicate<JsonObject> today = o -> Store.str(o, "device_id").equals(id) && (date.isEmpty() || digits(Store.str(o, "time_begin")).startsWith(date));
        JsonObject o = new JsonObject();
        o.addProperty("mac", Store.str(d, "mac"));
        o.addProperty("owner_id", Store.str(d, "owner_id"));
        o.add("bluetoothpedometerdata", Store.array(s.find("pedometer_data", today)));
        o.add("bluetoothsleepdata", Store.array(s.find("sleep_data", today)));
        JsonArray hr = new JsonArray();
        for (JsonObject h : s.find("heart_rate_data", today)) {
            JsonObject x = h.deepCopy();
            x.addProperty("value", Store.str(h, "heart_rate"));
            hr.add(x);
        }
        o.add("bluetoothheartratedata", hr);
        o.add("bluetoothbloodpressuredata", Store.array(s.find("blood_pressure_data", today)));
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Notifications

    private List<JsonObject> myNotifications(Req r) {
        String uid = r.has("user_id") ? r.p("user_id") : r.userId();
        return s.find("notifications", n -> Store.str(n, "user_id").equals(uid));
    }

    private Object notifyCheck(Req r) {
        int alarm = 0;
        int abnormal = 0;
        int msg = 0;
        for (JsonObject n : myNotifications(r)) {
            if (Store.bool(n, "is_cleared")) {
                continue;
            }
            String t = Store.str(n, "type");
            if (ALARM_TYPES.contains(t)) {
                alarm++;
            } else if (ABNORMAL_TYPES.contains(t)) {
                abnormal++;
            } else {
                msg++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_notify_alarm", alarm);
        o.addProperty("unread_notify_alarm", alarm > 0);
        o.addProperty("total_notify_abnormal", abnormal);
        o.addProperty("unread_notify_abnormal", abnormal > 0);
        o.addProperty("total_notify_msg", msg);
        o.addProperty("unread_notify_msg", msg > 0);
        return o;
    }

    private Object notifyList(Req r) {
        List<String> types = r.has("type") ? Arrays.asList(r.p("type").split(",")) : null;
        String from = digits(r.p("time_begin"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : myNotifications(r)) {
            if ((types == null || types.contains(Store.str(n, "type")))
                    && (!r.has("device_id") || r.p("device_id").equals(Store.str(n, "device_id")))
                    && (!r.has("is_cleared") || Store.bool(n, "is_cleared") == ("1".equals(r.p("is_cleared")) || "true".equals(r.p("is_cleared"))))
                    && (from.isEmpty() || digits(Store.str(n, "create_time")).compareTo(from) >= 0)) {
                // a row carries its device's SIM card (the SOS row dials it, an SMS row names its carrier,
                // a card reminder tops it up)
                JsonObject device = Store.str(n, "device_id").isEmpty() ? null : s.byField("devices", "device_id", Store.str(n, "device_id"));
                for (String f : new String[]{"sim_phone", "sim_phone_type", "iccid"}) {
                    if (!n.has(f) && device != null && !Store.str(device, f).isEmpty()) {
                        n = n.deepCopy();
                        n.addProperty(f, Store.str(device, f));
                    }
                }
                list.add(n);
            }
        }
        return page(Store.newestFirst(list, "create_time"), r);
    }

    /** One notification of this user; opening it reads it (the app checks the unread counts right after). */
    private Object notifyData(Req r) throws Fail {
        for (JsonObject o : myNotifications(r)) {
            if (Store.str(o, "id").equals(r.p("id"))) {
                o.addProperty("is_cleared", true);
                return o;
            }
        }
        throw new Fail(NOT_FOUND, "no such notification");
    }

    private Object markRead(Req r) {
        Set<String> ids = new HashSet<>(Arrays.asList(r.p("ids").split(",")));
        int n = 0;
        for (JsonObject o : myNotifications(r)) {
            if (ids.contains(Store.str(o, "id"))) {
                o.addProperty("is_cleared", true);
                o.addProperty("update_time", Store.now());
                n++;
            }
        }
        return count(n);
    }

    /** Unread alarms and SIM reminders not yet shown as a prompt; each is prompted once. */
    private Object promptList(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : myNotifications(r)) {
            String t = Store.str(n, "type");
            boolean promptable = ALARM_TYPES.contains(t) || t.startsWith("card_");
            if (promptable && !Store.bool(n, "is_cleared") && !Store.bool(n, "prompted")
                    && (!r.has("device_id") || r.p("device_id").equals(Store.str(n, "device_id")))) {
                n.addProperty("prompted", true);
                list.add(n);
            }
        }
        return Store.array(Store.newestFirst(list, "create_time"));
    }

    // ---------------------------------------------------------------------------------------------
    // SIM cards

    JsonObject card(String key) throws Fail {
        JsonObject c = key.isEmpty() ? null : s.first("sim_cards", o -> key.equals(Store.str(o, "iccid"))
                || key.equals(Store.str(o, "sim_phone")) || key.equals(Store.str(o, "msisdn")));
        if (c == null) {
            throw new Fail(CARD_NOT_FOUND, "no such SIM card: " + key);
        }
        return c;
    }

    static JsonObject cardCheck(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"iccid", "sim_phone", "sim_phone_agent", "card_package_tag", "auth_status", "card_status",
                "expiry_date", "remain_flow", "remain_voice"}) {
            if (c.has(f)) {
                o.add(f, c.get(f));
            }
        }
        return o;
    }

    private Object simInfo(Req r) throws Fail {
        JsonObject c = card(r.p("iccid"));
        JsonObject o = new JsonObject();
        JsonArray packages = arrayOf(c, "packages");
        if (packages.size() > 0) {
            o.add("charge_info", packages.get(packages.size() - 1));
        }
        JsonObject info = new JsonObject();
        info.addProperty("iccid", Store.str(c, "iccid"));
        info.addProperty("msisdn", Store.str(c, "sim_phone"));
        info.addProperty("carrier", Store.str(c, "carrier"));
        info.addProperty("status", Store.str(c, "card_status"));
        info.addProperty("activation_expiry_date", Store.str(c, "expiry_date"));
        info.addProperty("auth_status", Store.str(c, "auth_status"));
        o.add("card_info", info);
        if (c.has("usage_info")) {
            o.add("usage_info", c.get("usage_info"));
        }
        return o;
    }

    private Object whitelist(Req r, boolean add) throws Fail {
        JsonObject c = card(r.p("iccid"));
        if (!c.has("whitelist")) {
            c.add("whitelist", new JsonArray());
        }
        JsonArray list = c.getAsJsonArray("whitelist");
        List<String> phones = new ArrayList<>();
        for (String p : (r.p("phone") + "," + r.p("phone_list")).split(",")) {
            if (!p.trim().isEmpty()) {
                phones.add(p.trim());
            }
        }
        if (phones.isEmpty()) {
            throw new Fail(BAD_REQUEST, "missing phone");
        }
        int limit = Store.num(s.settings(), "whitelist_max", 10);
        for (String p : phones) {
            int at = -1;
            for (int i = 0; i < list.size(); i++) {
                if (p.equals(Store.str(list.get(i).getAsJsonObject(), "binding_phone"))) {
                    at = i;
                }
            }
            if (add && at < 0) {
                if (list.size() >= limit) {
                    throw new Fail(FORBIDDEN, "the white list holds at most " + limit + " numbers");
                }
                JsonObject e = new JsonObject();
                e.addProperty("iccid", Store.str(c, "iccid"));
                e.addProperty("msisdn", Store.str(c, "sim_phone"));
                e.addProperty("binding_phone", p);
                e.addProperty("operator", r.n("operator", 0));
                e.addProperty("create_date", Store.now());
                e.addProperty("in_use", true);
                e.addProperty("status", 1);
                list.add(e);
            } else if (!add && at >= 0) {
                list.remove(at);
            }
            JsonObject log = new JsonObject();
            JsonObject d = s.byField("devices", "iccid", Store.str(c, "iccid"));
            log.addProperty("device_id", d == null ? "" : Store.str(d, "device_id"));
            log.addProperty("device_type", d == null ? "" : Store.str(d, "device_type"));
            log.addProperty("iccid", Store.str(c, "iccid"));
            log.addProperty("white_number", p);
            log.addProperty("action_type", add ? 1 : 2);
            // the operation's outcome as the app reads it: 0 done (1 failed, -1 in progress)
            log.addProperty("status", 0);
            log.addProperty("create_time", Store.now());
            log.addProperty("update_time", Store.now());
            s.add("white_list_records", log, "id");
        }
        return list;
    }

    private Object voiceWhite(Req r, boolean add) throws Fail {
        JsonObject c = card(r.p("iccid"));
        if (!c.has("voice_white")) {
            c.add("voice_white", new JsonArray());
        }
        JsonArray list = c.getAsJsonArray("voice_white");
        String number = r.p("number").trim();
        if (number.isEmpty()) {
            throw new Fail(BAD_REQUEST, "missing number");
        }
        JsonPrimitive p = new JsonPrimitive(number);
        if (add && !list.contains(p)) {
            list.add(p);
        } else if (!add) {
            list.remove(p);
        }
        return list;
    }

    // ---------------------------------------------------------------------------------------------
    // Orders and goods

    private Object goods(String kind) {
        JsonObject o = new JsonObject();
        JsonArray pack = new JsonArray();
        JsonArray flow = new JsonArray();
        for (JsonObject g : s.find("goods", g -> Store.str(g, "kind").equals(kind))) {
            ("flow".equals(Store.str(g, "category")) ? flow : pack).add(without(g, "kind", "category"));
        }
        o.add("package", pack);
        o.add("flow", flow);
        return o;
    }

    private Object buy(Req r) throws Fail {
        JsonObject g = s.byField("goods", "id", r.p("goods_id"));
        if (g == null) {
            throw new Fail(NOT_FOUND, "no such goods");
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", r.userId());
        // the order's type is the kind of what is bought (order/list's order_type; Pay1Activity's layout),
        // key_type only says what the order is keyed to (2 a card, 3 a device, 5 a service user)
        String kind = Store.str(g, "kind");
        o.addProperty("type", kind.equals("liang_xun") ? 1 : kind.equals("le_ling") ? 2 : kind.equals("service") ? 3
                : kind.equals("health_service") ? 4 : r.n("key_type", 0));
        o.addProperty("key_type", r.n("key_type", 0));
        o.addProperty("state", "unpaid");
        o.addProperty("created_at", Store.now());
        o.addProperty("goods_id", Store.str(g, "id"));
        o.addProperty("goods_name", Store.str(g, "name"));
        o.addProperty("price", Store.str(g, "price"));
        for (String f : new String[]{"iccid", "device_id", "device_type", "third_party_id"}) {
            if (r.has(f)) {
                o.addProperty(f, r.p(f));
            }
        }
        if (r.has("iccid") && s.byField("sim_cards", "iccid", r.p("iccid")) != null) {
            o.addProperty("sim_phone", Store.str(s.byField("sim_cards", "iccid", r.p("iccid")), "sim_phone"));
        }
        o.addProperty("prepay_id", "wx" + Store.newId());
        o.addProperty("mch_id", Store.str(s.settings(), "mch_id"));
        o.addProperty("nonce_str", Long.toHexString(Store.RANDOM.nextLong()));
        return s.add("orders", o, "id");
    }

    /** cancel or delete an order; payment is not taken here, so no order becomes "paid". */
    private Object changeOrder(Req r) throws Fail {
        JsonObject o = s.first("orders", x -> Store.str(x, "id").equals(r.p("order_id")) && Store.str(x, "user_id").equals(r.userId()));
        if (o == null) {
            throw new Fail(NOT_FOUND, "no such order");
        }
        String state = r.p("state");
        if ("delete".equals(state)) {
            s.remove("orders", x -> x == o);
            return null;
        }
        if (!"cancel".equals(state)) {
            throw new Fail(FORBIDDEN, "payments are not taken by this server");
        }
        o.addProperty("state", "cancel");
        return o;
    }

    private Object serviceRecord(Req r) throws Fail {
        JsonObject d = device(r);
        JsonObject g = s.first("goods", x -> Store.str(x, "kind").equals("service"));
        JsonObject o = new JsonObject();
        o.addProperty("device_id", Store.str(d, "device_id"));
        o.addProperty("device_type", Store.str(d, "device_type"));
        o.addProperty("iccid", Store.str(d, "iccid"));
        o.addProperty("end_at", Store.str(d, "service_end_at"));
        if (g != null) {
            o.addProperty("service_date", Store.num(g, "service_date", 365));
            o.addProperty("goods_id", Store.str(g, "id"));
            o.addProperty("goods_num", "1");
            o.addProperty("goods_name", Store.str(g, "name"));
            o.addProperty("goods_price", Store.str(g, "price"));
        }
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Peace-bell service users

    private List<JsonObject> orderUsers(List<JsonObject> users) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users) {
            list.add(orderUser(u));
        }
        return list;
    }

    private JsonObject orderUser(JsonObject u) {
        JsonObject o = new JsonObject();
        JsonObject basic = u.has("basic_info") && u.get("basic_info").isJsonObject() ? u.getAsJsonObject("basic_info") : new JsonObject();
        o.addProperty("id", Store.str(u, "id"));
        o.addProperty("name", Store.str(basic, "name"));
        o.addProperty("phone", Store.str(basic, "phone"));
        if (basic.has("gender")) {
            o.add("gender", basic.get("gender"));
        }
        o.addProperty("editable", true);
        JsonArray contacts = arrayOf(u, "emergency_contact");
        if (contacts.size() > 0) {
            o.addProperty("emergency_contact_name", Store.str(contacts.get(0).getAsJsonObject(), "name"));
            o.addProperty("emergency_contact_phone", Store.str(contacts.get(0).getAsJsonObject(), "phone"));
        }
        String exp = Store.str(u, "expiration_time");
        o.addProperty("expiration_time", exp);
        o.addProperty("expired", exp.isEmpty() || exp.compareTo(Store.now()) < 0);
        o.addProperty("is_built_in_package", Store.bool(u, "is_built_in_package"));
        List<JsonObject> orders = Store.newestFirst(s.find("orders", x -> Store.str(x, "third_party_id").equals(Store.str(u, "id"))), "created_at");
        if (!orders.isEmpty()) {
            o.addProperty("order_id", Store.str(orders.get(0), "id"));
            o.add("order", orders.get(0));
        }
        return o;
    }

    /** A service user's file: its emergency contacts always in three slots (blank ones at the end), and whether it has expired. */
    private Object peaceBellDetail(Req r) throws Fail {
        JsonObject u = s.first("peace_bell_users", p -> Store.str(p, "id").equals(r.p("id")));
        if (u == null) {
            throw new Fail(NOT_FOUND, "no such service user");
        }
        JsonObject o = u.deepCopy();
        JsonArray contacts = arrayOf(o, "emergency_contact");
        while (contacts.size() < 3) {
            JsonObject blank = new JsonObject();
            for (String f : new String[]{"name", "phone", "relationship", "has_key"}) {
                blank.addProperty(f, "");
            }
            contacts.add(blank);
        }
        o.add("emergency_contact", contacts);
        // a part not filled in yet answers empty, as a new user's file has it
        for (String f : new String[]{"basic_info", "health_info", "live_info", "drug_allergy"}) {
            if (!o.has(f) || !o.get(f).isJsonObject()) {
                o.add(f, new JsonObject());
            }
        }
        for (String f : new String[]{"sign_url", "sign_time", "regular_visit_cycle", "regular_visit_begin", "regular_visit_end", "remark"}) {
            if (!o.has(f)) {
                o.addProperty(f, "");
            }
        }
        if (!o.has("device")) {
            o.add("device", new JsonArray());
        }
        if (!o.getAsJsonObject("drug_allergy").has("medication_record")) {
            o.getAsJsonObject("drug_allergy").add("medication_record", new JsonArray());
        }
        String exp = Store.str(u, "expiration_time");
        o.addProperty("expired", exp.isEmpty() || exp.compareTo(Store.now()) < 0);
        return o;
    }

    private Object builtInService(Req r) throws Fail {
        JsonObject d = device(r);
        JsonObject u = s.first("peace_bell_users", p -> {
            for (JsonElement e : arrayOf(p, "device")) {
                if (Store.str(e.getAsJsonObject(), "device_id").equals(Store.str(d, "device_id"))) {
                    return true;
                }
            }
            return false;
        });
        return u == null ? null : orderUser(u);
    }

    private Object addPeaceBellUser(Req r) throws Fail {
        if (r.json == null || !r.json.has("basic_info")) {
            throw new Fail(BAD_REQUEST, "missing basic_info");
        }
        JsonObject u = new JsonObject();
        u.addProperty("user_id", r.userId());
        u.add("basic_info", r.json.get("basic_info").deepCopy());
        u.addProperty("basic_info_is_input", 1);
        for (String f : new String[]{"emergency_contact", "health_info", "drug_allergy", "live_info"}) {
            u.addProperty(f + "_is_input", 0);
        }
        u.addProperty("is_built_in_package", false);
        u.addProperty("created_at", Store.now());
        return s.add("peace_bell_users", u, "id");
    }

    /** Replaces the part sent (basic_info, health_info, ...) and marks it as filled in; edit_sign also takes device, sign_url, sign_time. */
    private Object editPeaceBell(Req r, String part) throws Fail {
        JsonObject u = s.first("peace_bell_users", p -> Store.str(p, "id").equals(r.p("id")) && Store.str(p, "user_id").equals(r.userId()));
        if (u == null) {
            throw new Fail(NOT_FOUND, "no such service user");
        }
        if (r.json == null) {
            throw new Fail(BAD_REQUEST, "a JSON body is needed");
        }
        if (part != null) {
            if (!r.json.has(part)) {
                throw new Fail(BAD_REQUEST, "missing " + part);
            }
            u.add(part, r.json.get(part).deepCopy());
            u.addProperty(part + "_is_input", 1);
            return u;
        }
        for (String k : r.json.keySet()) {
            if (k.equals("id")) {
                continue;
            }
            if (k.equals("device")) {
                JsonArray devices = new JsonArray();
                for (JsonElement e : r.json.getAsJsonArray("device")) {
                    String no = Store.str(e.getAsJsonObject(), "device_no");
                    JsonObject d = s.first("devices", x -> no.equals(Store.str(x, "device_id")) || no.equals(Store.str(x, "imei")));
                    if (d == null) {
                        throw new Fail(NOT_FOUND, "no such device " + no);
                    }
                    JsonObject pd = new JsonObject();
                    pd.addProperty("device_no", no);
                    for (String f : new String[]{"device_id", "device_type", "imei", "mac", "name", "sim_phone", "sim_phone_type", "iccid", "software_version", "video_id"}) {
                        if (d.has(f)) {
                            pd.add(f, d.get(f));
                        }
                    }
                    devices.add(pd);
                }
                u.add("device", devices);
            } else {
                u.add(k, r.json.get(k).deepCopy());
            }
        }
        return u;
    }

    // ---------------------------------------------------------------------------------------------
    // Old API and the other hosts

    /** v1 sms/check: the code sent for purpose "check" links the phone to the logged-in account. */
    private Object checkRelevance(Req r) throws Fail {
        useCode(r.p("phone"), "check", r.p("checknum"));
        if (!r.p("phone").equals(Store.str(r.user, "phone")) && s.byField("users", "phone", r.p("phone")) != null) {
            throw new Fail(EXISTS, "this phone is already registered");
        }
        r.user.addProperty("phone", r.p("phone"));
        return userView(r.user);
    }

    private Object v1LastLocation(Req r) throws Fail {
        String id = devId(r);
        List<JsonObject> items = Store.newestFirst(s.find("locations", o -> Store.str(o, "device_id").equals(id)), "time_begin");
        if (items.isEmpty()) {
            throw new Fail(NOT_FOUND, "no location yet");
        }
        JsonObject l = items.get(0);
        JsonObject data = l.deepCopy();
        JsonObject point = new JsonObject();
        JsonArray c = new JsonArray();
        c.add(l.get("lon"));
        c.add(l.get("lat"));
        point.add("coordinates", c);
        data.add("point", point);
        // entity.LocationInfo: the newest point under locationdata, beside the device's state
        JsonObject o = new JsonObject();
        o.add("locationdata", data);
        JsonObject d = findDevice(r);
        if (d != null && d.has("online") && d.get("online").isJsonPrimitive() && d.getAsJsonPrimitive("online").isBoolean()) {
            o.add("online", d.get("online"));
        }
        for (String f : new String[]{"remaining_power", "wear_flag"}) {
            if (d != null && d.has(f) && d.get(f).isJsonPrimitive() && d.getAsJsonPrimitive(f).isNumber()) {
                o.add(f, d.get(f));
            }
        }
        return o;
    }

    private Object readLabelSos(Req r) throws Fail {
        JsonObject l = s.byField("labels", "id", r.p("label_id"));
        if (l == null) {
            throw new Fail(NOT_FOUND, "no such label");
        }
        // read = the label's alarms are seen: its SOS and its time-out warning (LabelEditActivity asks for a timed-out label)
        l.addProperty("is_sos", false);
        l.addProperty("is_timeout", false);
        return l;
    }

    private JsonObject firstOf(String coll) throws Fail {
        List<JsonObject> all = s.all(coll);
        if (all.isEmpty()) {
            throw new Fail(NOT_FOUND, "nothing in " + coll);
        }
        return all.get(0);
    }

    private Object v1Slice(String coll, int from, int rows, Req r) {
        List<JsonObject> all = s.all(coll);
        int a = Math.min(all.size(), Math.max(0, from));
        JsonArray items = new JsonArray();
        for (JsonObject o : all.subList(a, Math.min(all.size(), a + rows))) {
            items.add(absolute(o, r));
        }
        return new V1List(items);
    }

    /** Pictures of ads and news are loaded as given: a shipped file (files/...) gets this server's address. */
    private static JsonObject absolute(Object rec, Req r) {
        JsonObject o = ((JsonObject) rec).deepCopy();
        for (String f : new String[]{"image", "pic_url"}) {
            if (Store.str(o, f).startsWith("files/") && r.host != null) {
                o.addProperty(f, "http://" + r.host + "/" + Store.str(o, f));
            }
        }
        return o;
    }

    /** api/home_news.do of the two news hosts: the news list and the device-offline help pages. */
    private Object homeNews(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        JsonArray news = new JsonArray();
        for (JsonObject n : s.all("news")) {
            news.add(absolute(n, r));
        }
        o.add("news", news);
        o.add("offline_desc", Store.array(s.all("offline_desc")));
        return o;
    }

    /** The vendor's check-number host: a device's check number for its QR code. */
    private Object checkNumber(Req r) throws Fail {
        JsonObject d = device(r);
        if (!d.has("checknum")) {
            throw new Fail(NOT_FOUND, "no check number for " + r.p("imei"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("checknum", Store.str(d, "checknum"));
        return o;
    }

    static String md5(String text) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            return "";
        }
    }
}
