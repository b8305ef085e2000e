package com.tordarex.watch.aqgs2.db.entity;

import com.tordarex.watch.aqgs2.entity2.User;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * A person cached from the server: the login user and the members of the current group.
 */
@Entity
public class UserDB {

    @Id(autoincrement = true)
    private Long id;
    /** The person's id on the server; "-1" and "1" are the home-safety and "more" entries. */
    private String user_id;
    private String username;
    private String nickname;
    private String phone;
    private String avatar_url;
    /** "male" or "female". */
    private String gender;
    private Integer age;
    /** yyyy-MM-dd. */
    private String birthday;
    private Integer height;
    private Integer weight;
    private Integer step;
    /** Disease ids joined by "|". */
    private String case_history;
    private Integer family_history_glu;
    private String auth_type;
    private String auth_uid;
    private Boolean is_group_owner;
    private Boolean location_enable;
    private String sos_name;
    private String sos_number;
    private Boolean sos_number_enable;
    private String video_id;
    /** Group the row was stored for; a person in two groups has two rows. */
    private String group_id;
    /** 0 member, -1 home-safety entry, 1 "more" entry. */
    private Integer user_type;

    public UserDB(User user) {
        this.user_id = user.getId();
        this.username = user.getUsername();
        this.nickname = user.getNickname();
        this.phone = user.getPhone();
        this.avatar_url = user.getAvatar_url();
        this.gender = user.getGender();
        this.age = user.getAge();
        this.birthday = user.getBirthday();
        this.height = user.getHeight();
        this.weight = user.getWeight();
        this.step = user.getStep();
        this.case_history = user.getCase_history();
        this.family_history_glu = user.getFamily_history_glu();
        this.auth_type = user.getAuth_type();
        this.auth_uid = user.getAuth_uid();
        this.is_group_owner = user.getIs_group_owner();
        this.location_enable = user.getLocation_enable();
        this.sos_name = user.getSos_name();
        this.sos_number = user.getSos_number();
        this.sos_number_enable = user.getSos_number_enable();
        this.video_id = user.getVideo_id();
        this.group_id = user.getGroup_id();
        this.user_type = user.getUser_type();
    }

    @Keep
    public UserDB(Long id, String user_id, String username, String nickname, String phone,
            String avatar_url, String gender, Integer age, String birthday, Integer height,
            Integer weight, Integer step, String case_history, Integer family_history_glu,
            String auth_type, String auth_uid, Boolean is_group_owner, Boolean location_enable,
            String sos_name, String sos_number, Boolean sos_number_enable, String video_id,
            String group_id, Integer user_type) {
        this.id = id;
        this.user_id = user_id;
        this.username = username;
        this.nickname = nickname;
        this.phone = phone;
        this.avatar_url = avatar_url;
        this.gender = gender;
        this.age = age;
        this.birthday = birthday;
        this.height = height;
        this.weight = weight;
        this.step = step;
        this.case_history = case_history;
        this.family_history_glu = family_history_glu;
        this.auth_type = auth_type;
        this.auth_uid = auth_uid;
        this.is_group_owner = is_group_owner;
        this.location_enable = location_enable;
        this.sos_name = sos_name;
        this.sos_number = sos_number;
        this.sos_number_enable = sos_number_enable;
        this.video_id = video_id;
        this.group_id = group_id;
        this.user_type = user_type;
    }

    @Keep
    public UserDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar_url() {
        return this.avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getAge() {
        return this.age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getHeight() {
        return this.height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWeight() {
        return this.weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getStep() {
        return this.step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public String getCase_history() {
        return this.case_history;
    }

    public void setCase_history(String case_history) {
        this.case_history = case_history;
    }

    public Integer getFamily_history_glu() {
        return this.family_history_glu;
    }

    public void setFamily_history_glu(Integer family_history_glu) {
        this.family_history_glu = family_history_glu;
    }

    public String getAuth_type() {
        return this.auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getAuth_uid() {
        return this.auth_uid;
    }

    public void setAuth_uid(String auth_uid) {
        this.auth_uid = auth_uid;
    }

    public Boolean getIs_group_owner() {
        return this.is_group_owner;
    }

    public void setIs_group_owner(Boolean is_group_owner) {
        this.is_group_owner = is_group_owner;
    }

    public Boolean getLocation_enable() {
        return this.location_enable;
    }

    public void setLocation_enable(Boolean location_enable) {
        this.location_enable = location_enable;
    }

    public String getSos_name() {
        return this.sos_name;
    }

    public void setSos_name(String sos_name) {
        this.sos_name = sos_name;
    }

    public String getSos_number() {
        return this.sos_number;
    }

    public void setSos_number(String sos_number) {
        this.sos_number = sos_number;
    }

    public Boolean getSos_number_enable() {
        return this.sos_number_enable;
    }

    public void setSos_number_enable(Boolean sos_number_enable) {
        this.sos_number_enable = sos_number_enable;
    }

    public String getVideo_id() {
        return this.video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getGroup_id() {
        return this.group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public Integer getUser_type() {
        return this.user_type;
    }

    public void setUser_type(Integer user_type) {
        this.user_type = user_type;
    }
}
