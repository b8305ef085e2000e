package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;
import java.util.List;

/**
 * 家庭组
 */
public class Group implements Serializable {
    /** 组 ID */
    private String id;
    /** 组名 */
    private String name;
    /** 成员数 */
    private Integer total_user;
    /** 房屋数 */
    private Integer total_house;
    /** 居家设备数 */
    private Integer total_home_device;
    /** 是否有居家设备 */
    private Boolean has_home_device;
    /** 成员是否多于显示的数量 */
    private Boolean has_more_user;
    /** 成员 */
    private List<User> user;
    /** 设备 */
    private List<Device> device;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTotal_user() {
        return total_user;
    }

    public void setTotal_user(Integer total_user) {
        this.total_user = total_user;
    }

    public Integer getTotal_house() {
        return total_house;
    }

    public void setTotal_house(Integer total_house) {
        this.total_house = total_house;
    }

    public Integer getTotal_home_device() {
        return total_home_device;
    }

    public void setTotal_home_device(Integer total_home_device) {
        this.total_home_device = total_home_device;
    }

    public Boolean getHas_home_device() {
        return has_home_device;
    }

    public void setHas_home_device(Boolean has_home_device) {
        this.has_home_device = has_home_device;
    }

    public Boolean getHas_more_user() {
        return has_more_user;
    }

    public void setHas_more_user(Boolean has_more_user) {
        this.has_more_user = has_more_user;
    }

    public List<User> getUser() {
        return user;
    }

    public void setUser(List<User> user) {
        this.user = user;
    }

    public List<Device> getDevice() {
        return device;
    }

    public void setDevice(List<Device> device) {
        this.device = device;
    }
}
