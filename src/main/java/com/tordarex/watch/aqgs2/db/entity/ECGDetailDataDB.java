package com.tordarex.watch.aqgs2.db.entity;

import com.ralvidor.ble.entity.ECGData;
import com.tordarex.watch.aqgs2.entity.ECGDetailData;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ECGDetailDataDB {
    /**
     * id
     */
    @Id(autoincrement = true)
    private Long id;
    private String mac;
    /**
     * 时间 yyyyMMddHHmmss
     */
    private String date;

    /**
     * ecg值列表
     */
    @Convert(converter = IntArrayConverter.class, columnType = String.class)
    private int[] ecgValues;

    /**
     * ecg滤波后数值
     */

    @Convert(converter = IntArrayConverter.class, columnType = String.class)
    private int[] ecgFilterValues;

    public ECGDetailDataDB(String mac, ECGData data) {
        this.mac = mac;
        this.date = data.getDate();
        if (data.getEcgValues() != null && !data.getEcgValues().isEmpty()) {
            ecgValues = new int[data.getEcgValues().size()];
            for (int i = 0; i < data.getEcgValues().size(); i++) {
                ecgValues[i] = data.getEcgValues().get(i) == null ? 0 : data.getEcgValues().get(i);
            }
        }
    }

    public ECGDetailDataDB(ECGDetailData data) {
        this.mac = data.getMac();
        this.date = data.getDate();
        this.ecgValues = data.getEcgValues();
        this.ecgFilterValues = data.getEcgFilterValues();
    }

    @Generated(hash = 1540904779)
    public ECGDetailDataDB(Long id, String mac, String date, int[] ecgValues,
            int[] ecgFilterValues) {
        this.id = id;
        this.mac = mac;
        this.date = date;
        this.ecgValues = ecgValues;
        this.ecgFilterValues = ecgFilterValues;
    }

    @Generated(hash = 883681777)
    public ECGDetailDataDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int[] getEcgValues() {
        return this.ecgValues;
    }

    public void setEcgValues(int[] ecgValues) {
        this.ecgValues = ecgValues;
    }

    public int[] getEcgFilterValues() {
        return this.ecgFilterValues;
    }

    public void setEcgFilterValues(int[] ecgFilterValues) {
        this.ecgFilterValues = ecgFilterValues;
    }

}
