package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * 房间
 */
public class Room implements Serializable {
    /** 房间 ID */
    private String id;
    /** 名称 */
    private String name;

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
}
