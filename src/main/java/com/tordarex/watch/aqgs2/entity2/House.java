package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;
import java.util.List;

/**
 * 房屋
 */
public class House implements Serializable {
    /** 房屋 ID */
    private String id;
    /** 名称 */
    private String name;
    /** 房间数 */
    private Integer total_room;
    /** 房间 */
    private List<Room> room;
    /** 列表中是否展开（本地状态） */
    private boolean show;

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

    public Integer getTotal_room() {
        return total_room;
    }

    public void setTotal_room(Integer total_room) {
        this.total_room = total_room;
    }

    public List<Room> getRoom() {
        return room;
    }

    public void setRoom(List<Room> room) {
        this.room = room;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
