/*
 * Describes one terminal: its identity (id, name, type, chip_code); its current power,
 * people-in-area and door statuses with their update times as strings; and warning settings made
 * of enable switches, thresholds and begin/end time strings. Each getter and setter touches
 * exactly one field, with no validation and no derived values. An instance therefore holds exactly
 * what the most recent setter calls stored.
 */
package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * Every field is a String or an Integer, so serializing an instance writes only those values and
 * pulls in no other objects.
 */
public class Terminal implements Serializable {
    private String id;
    private String name;
    private Integer type;
    private String chip_code;
    /**
     * The status fields are Integer codes, and the setters store them without checking against any
     * set of allowed values. Changing a status does not touch its matching timestamp field (for
     * example power_status_updated_at or door_status_update_time), so the caller must update both.
     */
    private Integer power_status;
    private String power_status_updated_at;
    private Integer people_in_area_status;

    /**
     * The enable flags in this class are Integer rather than Boolean, so they accept any integer,
     * or null when unset. Which values count as enabled is left to the code that reads them.
     */
    public Integer getPeople_in_area_alarm_enable() {
        return people_in_area_alarm_enable;
    }

    public void setPeople_in_area_alarm_enable(Integer people_in_area_alarm_enable) {
        this.people_in_area_alarm_enable = people_in_area_alarm_enable;
    }

    private Integer people_in_area_alarm_enable;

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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getChip_code() {
        return chip_code;
    }

    public void setChip_code(String chip_code) {
        this.chip_code = chip_code;
    }

    public Integer getPower_status() {
        return power_status;
    }

    public void setPower_status(Integer power_status) {
        this.power_status = power_status;
    }

    public String getPower_status_updated_at() {
        return power_status_updated_at;
    }

    public void setPower_status_updated_at(String power_status_updated_at) {
        this.power_status_updated_at = power_status_updated_at;
    }

    public Integer getPeople_in_area_status() {
        return people_in_area_status;
    }

    public void setPeople_in_area_status(Integer people_in_area_status) {
        this.people_in_area_status = people_in_area_status;
    }

    public String getPeople_in_area_status_update_time() {
        return people_in_area_status_update_time;
    }

    public void setPeople_in_area_status_update_time(String people_in_area_status_update_time) {
        this.people_in_area_status_update_time = people_in_area_status_update_time;
    }

    public Integer getDoor_status() {
        return door_status;
    }

    public void setDoor_status(Integer door_status) {
        this.door_status = door_status;
    }

    public String getDoor_status_update_time() {
        return door_status_update_time;
    }

    public void setDoor_status_update_time(String door_status_update_time) {
        this.door_status_update_time = door_status_update_time;
    }

    /**
     * create_time is filled only through its setter, because nothing sets it when the object is
     * constructed. It stays null until a caller provides it.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    private String people_in_area_status_update_time;
    private Integer door_status;
    private String door_status_update_time;
    private String create_time;

    /**
     * The warning_* settings fall into groups: human-out has begin, end, threshold and enable;
     * door-not-close and door-not-open each have a threshold and an enable; door-open has enable,
     * begin and end. Each member is set on its own, so a group can be left partly filled, for
     * example enabled with a null threshold.
     */
    private String warning_human_out_begin;

    public String getWarning_human_out_begin() {
        return warning_human_out_begin;
    }

    /**
     * Begin and end values are kept as strings without parsing. The class checks neither that
     * begin comes before end nor that the strings are times at all.
     */
    public void setWarning_human_out_begin(String warning_human_out_begin) {
        this.warning_human_out_begin = warning_human_out_begin;
    }

    public String getWarning_human_out_end() {
        return warning_human_out_end;
    }

    public void setWarning_human_out_end(String warning_human_out_end) {
        this.warning_human_out_end = warning_human_out_end;
    }

    /**
     * Thresholds are unchecked Integers, so zero, negative or null values are stored as given.
     */
    public Integer getWarning_human_out_threshold() {
        return warning_human_out_threshold;
    }

    public void setWarning_human_out_threshold(Integer warning_human_out_threshold) {
        this.warning_human_out_threshold = warning_human_out_threshold;
    }

    public Integer getWarning_human_out_enable() {
        return warning_human_out_enable;
    }

    public void setWarning_human_out_enable(Integer warning_human_out_enable) {
        this.warning_human_out_enable = warning_human_out_enable;
    }

    public Integer getWarning_door_not_close_threshold() {
        return warning_door_not_close_threshold;
    }

    public void setWarning_door_not_close_threshold(Integer warning_door_not_close_threshold) {
        this.warning_door_not_close_threshold = warning_door_not_close_threshold;
    }

    public Integer getWarning_door_not_open_threshold() {
        return warning_door_not_open_threshold;
    }

    public void setWarning_door_not_open_threshold(Integer warning_door_not_open_threshold) {
        this.warning_door_not_open_threshold = warning_door_not_open_threshold;
    }

    public Integer getWarning_door_not_open_enable() {
        return warning_door_not_open_enable;
    }

    public void setWarning_door_not_open_enable(Integer warning_door_not_open_enable) {
        this.warning_door_not_open_enable = warning_door_not_open_enable;
    }

    public Integer getWarning_door_not_close_enable() {
        return warning_door_not_close_enable;
    }

    public void setWarning_door_not_close_enable(Integer warning_door_not_close_enable) {
        this.warning_door_not_close_enable = warning_door_not_close_enable;
    }

    public Integer getWarning_door_open_enable() {
        return warning_door_open_enable;
    }

    public void setWarning_door_open_enable(Integer warning_door_open_enable) {
        this.warning_door_open_enable = warning_door_open_enable;
    }

    public String getWarning_door_open_begin() {
        return warning_door_open_begin;
    }

    public void setWarning_door_open_begin(String warning_door_open_begin) {
        this.warning_door_open_begin = warning_door_open_begin;
    }

    public String getWarning_door_open_end() {
        return warning_door_open_end;
    }

    public void setWarning_door_open_end(String warning_door_open_end) {
        this.warning_door_open_end = warning_door_open_end;
    }

    /**
     * These fields are declared after their accessors, which has no effect because Java field
     * access does not depend on declaration order.
     */
    private String warning_human_out_end;
    private Integer warning_human_out_threshold;
    private Integer warning_human_out_enable;
    private Integer warning_door_not_close_threshold;
    private Integer warning_door_not_open_threshold;
    private Integer warning_door_not_open_enable;
    private Integer warning_door_not_close_enable;
    private Integer warning_door_open_enable;
    private String warning_door_open_begin;
    private String warning_door_open_end;
}
