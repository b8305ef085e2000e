package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;
import java.util.List;

/**
 * 用户（登录用户或家庭组成员）
 */
public class User implements Serializable {
    /** 用户 ID */
    private String id;
    /** 用户名 */
    private String username;
    /** 昵称 */
    private String nickname;
    /** 手机号 */
    private String phone;
    /** 头像（相对地址时加上服务器地址） */
    private String avatar_url;
    /** 性别：male / female */
    private String gender;
    /** 年龄 */
    private Integer age;
    /** 生日 yyyy-MM-dd */
    private String birthday;
    /** 身高 cm */
    private Integer height;
    /** 体重 kg */
    private Integer weight;
    /** 步长 cm */
    private Integer step;
    /** 病史：疾病 ID 用 "|" 连接 */
    private String case_history;
    /** 糖尿病家族史：0 无，1 有 */
    private Integer family_history_glu;
    /** 第三方登录类型（weixin） */
    private String auth_type;
    /** 第三方账号 ID */
    private String auth_uid;
    /** 是否组主 */
    private Boolean is_group_owner;
    /** 是否共享位置 */
    private Boolean location_enable;
    /** SOS 联系人 */
    private String sos_name;
    /** SOS 号码 */
    private String sos_number;
    /** 是否启用 SOS 号码 */
    private Boolean sos_number_enable;
    /** 视频通话 ID */
    private String video_id;
    /** 所在组 ID */
    private String group_id;
    /** 0 成员，-1 居家安全，1 更多 */
    private int user_type;
    /** 资料是否可编辑 */
    private boolean editable;
    /** 名下设备 */
    private List<Device> device;
    /** 列表中是否选中（本地状态） */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public String getCase_history() {
        return case_history;
    }

    public void setCase_history(String case_history) {
        this.case_history = case_history;
    }

    public Integer getFamily_history_glu() {
        return family_history_glu;
    }

    public void setFamily_history_glu(Integer family_history_glu) {
        this.family_history_glu = family_history_glu;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getAuth_uid() {
        return auth_uid;
    }

    public void setAuth_uid(String auth_uid) {
        this.auth_uid = auth_uid;
    }

    public Boolean getIs_group_owner() {
        return is_group_owner;
    }

    public void setIs_group_owner(Boolean is_group_owner) {
        this.is_group_owner = is_group_owner;
    }

    public Boolean getLocation_enable() {
        return location_enable;
    }

    public void setLocation_enable(Boolean location_enable) {
        this.location_enable = location_enable;
    }

    public String getSos_name() {
        return sos_name;
    }

    public void setSos_name(String sos_name) {
        this.sos_name = sos_name;
    }

    public String getSos_number() {
        return sos_number;
    }

    public void setSos_number(String sos_number) {
        this.sos_number = sos_number;
    }

    public Boolean getSos_number_enable() {
        return sos_number_enable;
    }

    public void setSos_number_enable(Boolean sos_number_enable) {
        this.sos_number_enable = sos_number_enable;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public List<Device> getDevice() {
        return device;
    }

    public void setDevice(List<Device> device) {
        this.device = device;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
