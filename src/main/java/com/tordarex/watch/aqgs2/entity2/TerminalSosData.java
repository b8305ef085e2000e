/*
 * Holds an id, a name, a chip code, integer type and alarm_type codes, and a start time string,
 * each read and written through its own plain accessor with no checks.
 */
package com.tordarex.watch.aqgs2.entity2;

/**
 * Unlike Terminal and TemperatureData, this class does not implement Serializable. Passing an
 * instance to Java object serialization therefore throws NotSerializableException.
 */
public class TerminalSosData {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getAlarm_type() {
        return alarm_type;
    }

    public void setAlarm_type(Integer alarm_type) {
        this.alarm_type = alarm_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChip_code() {
        return chip_code;
    }

    public void setChip_code(String chip_code) {
        this.chip_code = chip_code;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }

    private Integer type;
    private Integer alarm_type;
    private String name;
    private String chip_code;
    private String time_begin;
}
