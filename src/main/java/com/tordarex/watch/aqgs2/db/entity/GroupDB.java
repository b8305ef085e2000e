package com.tordarex.watch.aqgs2.db.entity;

import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.User;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

import java.util.List;

/**
 * A family group cached from the server sidebar.
 */
@Entity
public class GroupDB {

    @Id(autoincrement = true)
    private Long id;
    /** The group's id on the server. */
    private String group_id;
    private String name;
    private Boolean has_home_device;
    private Boolean has_more_user;
    private Integer total_user;
    private Integer total_house;
    private Integer total_home_device;
    /** The members as the server listed them, stored as JSON text. */
    @Convert(converter = UserArrayConverter.class, columnType = String.class)
    private List<User> user;

    public GroupDB(Group group) {
        this.group_id = group.getId();
        this.name = group.getName();
        this.has_home_device = group.getHas_home_device();
        this.has_more_user = group.getHas_more_user();
        this.total_user = group.getTotal_user();
        this.total_house = group.getTotal_house();
        this.total_home_device = group.getTotal_home_device();
        this.user = group.getUser();
    }

    @Keep
    public GroupDB(Long id, String group_id, String name, Boolean has_home_device,
            Boolean has_more_user, Integer total_user, Integer total_house,
            Integer total_home_device, List<User> user) {
        this.id = id;
        this.group_id = group_id;
        this.name = name;
        this.has_home_device = has_home_device;
        this.has_more_user = has_more_user;
        this.total_user = total_user;
        this.total_house = total_house;
        this.total_home_device = total_home_device;
        this.user = user;
    }

    @Keep
    public GroupDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroup_id() {
        return this.group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getHas_home_device() {
        return this.has_home_device;
    }

    public void setHas_home_device(Boolean has_home_device) {
        this.has_home_device = has_home_device;
    }

    public Boolean getHas_more_user() {
        return this.has_more_user;
    }

    public void setHas_more_user(Boolean has_more_user) {
        this.has_more_user = has_more_user;
    }

    public Integer getTotal_user() {
        return this.total_user;
    }

    public void setTotal_user(Integer total_user) {
        this.total_user = total_user;
    }

    public Integer getTotal_house() {
        return this.total_house;
    }

    public void setTotal_house(Integer total_house) {
        this.total_house = total_house;
    }

    public Integer getTotal_home_device() {
        return this.total_home_device;
    }

    public void setTotal_home_device(Integer total_home_device) {
        this.total_home_device = total_home_device;
    }

    public List<User> getUser() {
        return this.user;
    }

    public void setUser(List<User> user) {
        this.user = user;
    }
}
