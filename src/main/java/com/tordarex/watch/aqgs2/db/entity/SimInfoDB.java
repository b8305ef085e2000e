package com.tordarex.watch.aqgs2.db.entity;

import com.tordarex.watch.aqgs2.entity2.SimCardInfo;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * A SIM card the user looked up before, offered again in the SIM search.
 */
@Entity
public class SimInfoDB {

    @Id(autoincrement = true)
    private Long id;
    /** ICCID of a SIM card that was looked up. */
    private String sim;

    public SimInfoDB(SimCardInfo simCardInfo) {
        this.sim = simCardInfo.getIccid();
    }

    @Keep
    public SimInfoDB(Long id, String sim) {
        this.id = id;
        this.sim = sim;
    }

    @Keep
    public SimInfoDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSim() {
        return this.sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }
}
