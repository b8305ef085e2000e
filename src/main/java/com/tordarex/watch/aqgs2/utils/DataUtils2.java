package com.tordarex.watch.aqgs2.utils;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ralvidor.common.utils.Preferences;
import com.tordarex.watch.aqgs2.auth.LoginActivity;
import com.tordarex.watch.aqgs2.db.DBManager;
import com.tordarex.watch.aqgs2.db.entity.DiseaseDB;
import com.tordarex.watch.aqgs2.db.entity.EquipmentDB;
import com.tordarex.watch.aqgs2.db.entity.GroupDB;
import com.tordarex.watch.aqgs2.db.entity.UserDB;
import com.tordarex.watch.aqgs2.db.greendao.DiseaseDBDao;
import com.tordarex.watch.aqgs2.db.greendao.EquipmentDBDao;
import com.tordarex.watch.aqgs2.db.greendao.GroupDBDao;
import com.tordarex.watch.aqgs2.db.greendao.UserDBDao;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Disease;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The local copy (greenDAO) of the care5 objects: the logged-in user and the people of the
 * current group (UserDB), the devices (EquipmentDB), the groups (GroupDB) and the disease list
 * (DiseaseDB); "current" ones are those whose ids Preferences holds. Also the logout.
 */
public class DataUtils2 {

    /** RxBus tag posted on logout; the main screens close on it. */
    private static final String TAG_LOGOUT = "ralvidor_action_logout";
    /** Several requests failing together with an expired login log out once. */
    private static final long LOGOUT_REPEAT_MS = 3000;
    private static long sLastLogout;

    private DataUtils2() {
    }

    private static UserDBDao userDao() {
        return DBManager.get().getUserDBDao();
    }

    private static EquipmentDBDao deviceDao() {
        return DBManager.get().getEquipmentDBDao();
    }

    private static GroupDBDao groupDao() {
        return DBManager.get().getGroupDBDao();
    }

    private static DiseaseDBDao diseaseDao() {
        return DBManager.get().getDiseaseDBDao();
    }

    // ------------------------------------------------------------------ users

    /**
     * The logged-in user (the record saved at login, id = Preferences.getLoginUserId()), or null.
     */
    public static User getLoginUser() {
        UserDB row = findLoginRow();
        return row == null ? null : toUser(row);
    }

    /** The login record: the login user's row that belongs to no group (else any row of the user). */
    private static UserDB findLoginRow() {
        String loginId = Preferences.getLoginUserId();
        if (TextUtils.isEmpty(loginId)) {
            return null;
        }
        List<UserDB> rows = userDao().queryBuilder()
                .where(UserDBDao.Properties.User_id.eq(loginId))
                .orderAsc(UserDBDao.Properties.Id)
                .list();
        for (UserDB row : rows) {
            if (TextUtils.isEmpty(row.getGroup_id())) {
                return row;
            }
        }
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The selected person (Preferences.getCurrentUserId()) of the current group, or null when none
     * is selected or the person is not stored for that group.
     */
    public static User getCurrentUser() {
        String userId = Preferences.getCurrentUserId();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        String groupId = Preferences.getCurrentGroupId();
        List<UserDB> rows = userDao().queryBuilder()
                .where(UserDBDao.Properties.User_id.eq(userId))
                .orderAsc(UserDBDao.Properties.Id)
                .list();
        UserDB inGroup = null;
        UserDB anyGroup = null;
        for (UserDB row : rows) {
            if (TextUtils.isEmpty(row.getGroup_id())) {
                continue;
            }
            if (row.getGroup_id().equals(groupId)) {
                inGroup = row;
                break;
            }
            if (anyGroup == null) {
                anyGroup = row;
            }
        }
        if (inGroup != null) {
            return toUser(inGroup);
        }
        if (TextUtils.isEmpty(groupId) && anyGroup != null) {
            return toUser(anyGroup);
        }
        return null;
    }

    /** The stored people of a group (members, then the home-safety and "more" entries) in the order added. */
    public static List<User> getUsersByGroupId(String groupId) {
        List<User> users = new ArrayList<>();
        if (TextUtils.isEmpty(groupId)) {
            return users;
        }
        List<UserDB> rows = userDao().queryBuilder()
                .where(UserDBDao.Properties.Group_id.eq(groupId))
                .orderAsc(UserDBDao.Properties.Id)
                .list();
        for (UserDB row : rows) {
            users.add(toUser(row));
        }
        return users;
    }

    /** Stores a person; a stored row of the same person and group is replaced. */
    public static void addUser(User user) {
        if (user == null) {
            return;
        }
        UserDB row = new UserDB(user);
        UserDB existing = findRow(row.getUser_id(), row.getGroup_id());
        if (existing != null) {
            row.setId(existing.getId());
        }
        userDao().insertOrReplace(row);
    }

    private static UserDB findRow(String userId, String groupId) {
        if (userId == null) {
            return null;
        }
        List<UserDB> rows = userDao().queryBuilder()
                .where(UserDBDao.Properties.User_id.eq(userId))
                .list();
        for (UserDB row : rows) {
            if (TextUtils.equals(emptyToNull(row.getGroup_id()), emptyToNull(groupId))) {
                return row;
            }
        }
        return null;
    }

    private static String emptyToNull(String value) {
        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * Updates every stored row of the person (the login record and the group member rows) with
     * the person's data; each row keeps its group and entry type. Stores the person if absent.
     */
    public static void updateUser(User user) {
        if (user == null) {
            return;
        }
        List<UserDB> rows = TextUtils.isEmpty(user.getId()) ? new ArrayList<>()
                : userDao().queryBuilder().where(UserDBDao.Properties.User_id.eq(user.getId())).list();
        if (rows.isEmpty()) {
            addUser(user);
            return;
        }
        for (UserDB row : rows) {
            UserDB updated = new UserDB(user);
            updated.setId(row.getId());
            updated.setGroup_id(row.getGroup_id());
            updated.setUser_type(row.getUser_type());
            userDao().update(updated);
        }
    }

    public static void deleteAllUser() {
        userDao().deleteAll();
    }

    /** Deletes every stored person except the login record. */
    public static void deleteAllUserExceptLoginUser() {
        UserDB login = findLoginRow();
        if (login == null) {
            userDao().deleteAll();
            return;
        }
        for (UserDB row : userDao().loadAll()) {
            if (!login.getId().equals(row.getId())) {
                userDao().delete(row);
            }
        }
    }

    private static User toUser(UserDB row) {
        User user = new User();
        user.setId(row.getUser_id());
        user.setUsername(row.getUsername());
        user.setNickname(row.getNickname());
        user.setPhone(row.getPhone());
        user.setAvatar_url(row.getAvatar_url());
        user.setGender(row.getGender());
        user.setAge(row.getAge());
        user.setBirthday(row.getBirthday());
        user.setHeight(row.getHeight());
        user.setWeight(row.getWeight());
        user.setStep(row.getStep());
        user.setCase_history(row.getCase_history());
        user.setFamily_history_glu(row.getFamily_history_glu());
        user.setAuth_type(row.getAuth_type());
        user.setAuth_uid(row.getAuth_uid());
        user.setIs_group_owner(row.getIs_group_owner());
        user.setLocation_enable(row.getLocation_enable());
        user.setSos_name(row.getSos_name());
        user.setSos_number(row.getSos_number());
        user.setSos_number_enable(row.getSos_number_enable());
        user.setVideo_id(row.getVideo_id());
        user.setGroup_id(row.getGroup_id());
        user.setUser_type(row.getUser_type());
        return user;
    }

    // ------------------------------------------------------------------ devices

    /** The current device (Preferences.getCurrentDeviceId()), or null. */
    public static Device getCurrentDevice() {
        return getDeviceById(Preferences.getCurrentDeviceId());
    }

    /** The stored device with this id, or null. */
    public static Device getDeviceById(String deviceId) {
        EquipmentDB row = findDevice(deviceId);
        return row == null ? null : new Device(row);
    }

    private static EquipmentDB findDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        List<EquipmentDB> rows = deviceDao().queryBuilder()
                .where(EquipmentDBDao.Properties.Device_id.eq(deviceId))
                .orderDesc(EquipmentDBDao.Properties.Id)
                .limit(1)
                .list();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Stores a device; a stored device with the same id is replaced. */
    public static void addDevice(Device device) {
        if (device == null) {
            return;
        }
        EquipmentDB row = new EquipmentDB(device);
        EquipmentDB existing = findDevice(row.getDevice_id());
        if (existing != null) {
            row.setId(existing.getId());
        }
        deviceDao().insertOrReplace(row);
    }

    /** Saves the device's changed data (same as addDevice). */
    public static void updateDevice(Device device) {
        addDevice(device);
    }

    public static void deleteDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        deviceDao().queryBuilder()
                .where(EquipmentDBDao.Properties.Device_id.eq(deviceId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        deviceDao().detachAll();
    }

    public static void deleteAllDevice() {
        deviceDao().deleteAll();
    }

    // ------------------------------------------------------------------ groups

    /** The current group (Preferences.getCurrentGroupId()), or null. */
    public static Group getCurrentGroup() {
        GroupDB row = findGroup(Preferences.getCurrentGroupId());
        return row == null ? null : toGroup(row);
    }

    private static GroupDB findGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        List<GroupDB> rows = groupDao().queryBuilder()
                .where(GroupDBDao.Properties.Group_id.eq(groupId))
                .orderDesc(GroupDBDao.Properties.Id)
                .limit(1)
                .list();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Stores a group; a stored group with the same id is replaced. */
    public static void addGroup(Group group) {
        if (group == null) {
            return;
        }
        GroupDB row = new GroupDB(group);
        GroupDB existing = findGroup(row.getGroup_id());
        if (existing != null) {
            row.setId(existing.getId());
        }
        groupDao().insertOrReplace(row);
    }

    public static void deleteAllGroup() {
        groupDao().deleteAll();
    }

    private static Group toGroup(GroupDB row) {
        Group group = new Group();
        group.setId(row.getGroup_id());
        group.setName(row.getName());
        group.setHas_home_device(row.getHas_home_device());
        group.setHas_more_user(row.getHas_more_user());
        group.setTotal_user(row.getTotal_user());
        group.setTotal_house(row.getTotal_house());
        group.setTotal_home_device(row.getTotal_home_device());
        group.setUser(row.getUser());
        return group;
    }

    // ------------------------------------------------------------------ diseases

    public static void addDisease(Disease disease) {
        if (disease == null) {
            return;
        }
        diseaseDao().insert(new DiseaseDB(disease));
    }

    /** Deletes the whole disease list. */
    public static void deleteDisease() {
        diseaseDao().deleteAll();
    }

    /** The disease list, none selected. */
    public static List<Disease> getAllDisease() {
        List<Disease> diseases = new ArrayList<>();
        for (DiseaseDB row : diseaseDao().queryBuilder().orderAsc(DiseaseDBDao.Properties.Id).list()) {
            diseases.add(new Disease(row.getDisease_id(), row.getDisease_name(), false));
        }
        return diseases;
    }

    /** The name of the disease with this id, "" when unknown. */
    public static String getDiseaseById(String diseaseId) {
        if (TextUtils.isEmpty(diseaseId)) {
            return "";
        }
        List<DiseaseDB> rows = diseaseDao().queryBuilder()
                .where(DiseaseDBDao.Properties.Disease_id.eq(diseaseId))
                .limit(1)
                .list();
        if (rows.isEmpty() || rows.get(0).getDisease_name() == null) {
            return "";
        }
        return rows.get(0).getDisease_name();
    }

    // ------------------------------------------------------------------ logout

    /**
     * Ends the session: unregisters the phone's push token with the server, forgets the login
     * (user, current device/group/person) and the stored people, devices and groups, logs out of
     * video calls, tells the open screens ("ralvidor_action_logout") and opens the login screen
     * as a new task. The account and password stay filled in on the login screen.
     */
    public static void logout(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (sLastLogout != 0 && now >= sLastLogout && now - sLastLogout < LOGOUT_REPEAT_MS) {
            return;
        }
        sLastLogout = now;

        final String token = Preferences.getLoginToken();
        String pushToken = Preferences.getPushToken();
        if (!TextUtils.isEmpty(pushToken) && !TextUtils.isEmpty(token)) {
            // The unattach request still needs the session cookie, so the token is cleared when it
            // ends (unless a new login has replaced it meanwhile).
            try {
                new RetrofitHelperApi5().deleteAttachDevice(pushToken).enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        clearToken(token);
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        clearToken(token);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                clearToken(token);
            }
        } else {
            Preferences.saveLoginToken("");
        }

        Preferences.saveLoginUserId("");
        Preferences.saveCurrentUserId("");
        Preferences.saveCurrentGroupId("");
        Preferences.saveCurrentDeviceId("");
        Preferences.saveCurrentDeviceType("");
        Preferences.saveCurrentHomeDeviceId("");
        try {
            deleteAllUser();
            deleteAllDevice();
            deleteAllGroup();
            DataUtils.deleteAllDeviceDB();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.logoutVideoCall();

        RxBus.get().post(TAG_LOGOUT, new Object());

        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private static void clearToken(String oldToken) {
        if (TextUtils.equals(Preferences.getLoginToken(), oldToken)) {
            Preferences.saveLoginToken("");
        }
    }
}
