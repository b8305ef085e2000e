/*
 * Serializable sleep report for one period. It holds begin and end times as Strings, interval and
 * total counts, stage durations and percentages, a score, heart and breath rate summaries, three
 * SleepStatusData series, a list of SleepdataItem entries and a suggestion text. Every numeric
 * field is boxed, so any value not set is null and its getter returns null. The class does no
 * arithmetic: durations, percentages and rate summaries are stored as given and never checked
 * against each other.
 */
package com.tordarex.watch.aqgs2.entity2;

import com.tordarex.watch.aqgs2.entity.SleepdataItem;

import java.io.Serializable;
import java.util.List;

public class SleepData implements Serializable {
    private String time_begin;
    private String time_end;
    /**
     * interval and total are stored as given; nothing here derives total from the size of data or
     * from the time range.
     */
    private Integer interval;
    private Integer total;
    /**
     * total_sleep is not computed from light_sleep, deep_sleep, moderate_sleep and rem_time, so
     * their sum may differ from it. Unboxing with a null present throws NullPointerException, so
     * getLight_sleep() + getDeep_sleep() fails if either value is unset.
     */
    private Float total_sleep;
    private Float light_sleep;
    private Float deep_sleep;
    private Float awake_time;
    /**
     * data holds SleepdataItem from another package, while the three series below hold
     * SleepStatusData. Lists are stored by reference, so a caller's later edits show through, and
     * Java serialization needs their elements to be serializable.
     */
    private List<SleepdataItem> data;
    /**
     * This boxed flag is null until set; test it with Boolean.TRUE.equals to treat null as false
     * without an unboxing NullPointerException.
     */
    private Boolean sleep_data_show_enable;
    private Float moderate_sleep;//中度睡眠时间
    /**
     * The three series share the SleepStatusData element type. Each may be null, empty or a
     * different length, since no size relation between them is kept.
     */
    private List<SleepStatusData> sleep_status_data;
    private List<SleepStatusData> heart_rate_data;
    private List<SleepStatusData> breath_rate_data;
    /**
     * score is a Float with no range check, so any value, NaN included, is accepted.
     */
    private Float score;
    /**
     * The four analysis_ fields are plain Integers stored independently; nothing here relates them
     * to each other or to the durations.
     */
    private Integer analysis_awake;
    private Integer analysis_last;
    private Integer analysis_middle;
    private Integer analysis_first;
    private Integer toss_count;
    /**
     * Min, avg and max are set separately, so the class does not enforce min <= avg <= max; a min
     * of 60 with an avg of 55 is stored unchanged.
     */
    private Integer avg_breath_rate;
    private Integer min_breath_rate;
    private Integer max_breath_rate;
    private Integer avg_heart_rate;
    private Integer min_heart_rate;
    private Integer max_heart_rate;
    /**
     * nrem_time and rem_time are separate Floats, not derived from total_sleep; a caller that
     * needs them to match total_sleep must check that itself.
     */
    private Float nrem_time;
    private Integer abnormal_breath_count;
    private Integer awake_count;
    private Float ahi;
    /**
     * Percentages are stored as given and not recomputed from the durations. deep_per, light_per
     * and rem_per need not add up to any total, and ratio_per is not derived from them.
     */
    private Float deep_per;
    private Float light_per;
    private Float rem_per;
    private Float rem_time;
    private Float ratio_per;
    /**
     * suggestion is free text kept as given, and it may be null.
     */
    private String suggestion;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public Float getRatio_per() {
        return ratio_per;
    }

    public void setRatio_per(Float ratio_per) {
        this.ratio_per = ratio_per;
    }

    public Float getRem_time() {
        return rem_time;
    }

    public void setRem_time(Float rem_time) {
        this.rem_time = rem_time;
    }

    public Float getRem_per() {
        return rem_per;
    }

    public void setRem_per(Float rem_per) {
        this.rem_per = rem_per;
    }

    public Float getLight_per() {
        return light_per;
    }

    public void setLight_per(Float light_per) {
        this.light_per = light_per;
    }

    public Float getDeep_per() {
        return deep_per;
    }

    public void setDeep_per(Float deep_per) {
        this.deep_per = deep_per;
    }

    public Integer getAwake_count() {
        return awake_count;
    }

    public void setAwake_count(Integer awake_count) {
        this.awake_count = awake_count;
    }

    public Float getNrem_time() {
        return nrem_time;
    }

    public void setNrem_time(Float nrem_time) {
        this.nrem_time = nrem_time;
    }

    public Float getAhi() {
        return ahi;
    }

    public void setAhi(Float ahi) {
        this.ahi = ahi;
    }

    public Integer getAbnormal_breath_count() {
        return abnormal_breath_count;
    }

    public void setAbnormal_breath_count(Integer abnormal_breath_count) {
        this.abnormal_breath_count = abnormal_breath_count;
    }

    public Integer getMax_heart_rate() {
        return max_heart_rate;
    }

    public void setMax_heart_rate(Integer max_heart_rate) {
        this.max_heart_rate = max_heart_rate;
    }

    public Integer getMin_heart_rate() {
        return min_heart_rate;
    }

    public void setMin_heart_rate(Integer min_heart_rate) {
        this.min_heart_rate = min_heart_rate;
    }

    public Integer getAvg_heart_rate() {
        return avg_heart_rate;
    }

    public void setAvg_heart_rate(Integer avg_heart_rate) {
        this.avg_heart_rate = avg_heart_rate;
    }

    public Integer getMax_breath_rate() {
        return max_breath_rate;
    }

    public void setMax_breath_rate(Integer max_breath_rate) {
        this.max_breath_rate = max_breath_rate;
    }

    public Integer getMin_breath_rate() {
        return min_breath_rate;
    }

    public void setMin_breath_rate(Integer min_breath_rate) {
        this.min_breath_rate = min_breath_rate;
    }

    public Integer getAvg_breath_rate() {
        return avg_breath_rate;
    }

    public void setAvg_breath_rate(Integer avg_breath_rate) {
        this.avg_breath_rate = avg_breath_rate;
    }

    public Integer getToss_count() {
        return toss_count;
    }

    public void setToss_count(Integer toss_count) {
        this.toss_count = toss_count;
    }

    public Integer getAnalysis_first() {
        return analysis_first;
    }

    public void setAnalysis_first(Integer analysis_first) {
        this.analysis_first = analysis_first;
    }

    public Integer getAnalysis_middle() {
        return analysis_middle;
    }

    public void setAnalysis_middle(Integer analysis_middle) {
        this.analysis_middle = analysis_middle;
    }

    public Integer getAnalysis_last() {
        return analysis_last;
    }

    public void setAnalysis_last(Integer analysis_last) {
        this.analysis_last = analysis_last;
    }

    public Integer getAnalysis_awake() {
        return analysis_awake;
    }

    public void setAnalysis_awake(Integer analysis_awake) {
        this.analysis_awake = analysis_awake;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public List<SleepStatusData> getSleep_status_data() {
        return sleep_status_data;
    }

    public void setSleep_status_data(List<SleepStatusData> sleep_status_data) {
        this.sleep_status_data = sleep_status_data;
    }

    public List<SleepStatusData> getHeart_rate_data() {
        return heart_rate_data;
    }

    public void setHeart_rate_data(List<SleepStatusData> heart_rate_data) {
        this.heart_rate_data = heart_rate_data;
    }

    public List<SleepStatusData> getBreath_rate_data() {
        return breath_rate_data;
    }

    public void setBreath_rate_data(List<SleepStatusData> breath_rate_data) {
        this.breath_rate_data = breath_rate_data;
    }

    public Float getModerate_sleep() {
        return moderate_sleep;
    }

    public void setModerate_sleep(Float moderate_sleep) {
        this.moderate_sleep = moderate_sleep;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Float getTotal_sleep() {
        return total_sleep;
    }

    public void setTotal_sleep(Float total_sleep) {
        this.total_sleep = total_sleep;
    }

    public Float getLight_sleep() {
        return light_sleep;
    }

    public void setLight_sleep(Float light_sleep) {
        this.light_sleep = light_sleep;
    }

    public Float getDeep_sleep() {
        return deep_sleep;
    }

    public void setDeep_sleep(Float deep_sleep) {
        this.deep_sleep = deep_sleep;
    }

    public Float getAwake_time() {
        return awake_time;
    }

    public void setAwake_time(Float awake_time) {
        this.awake_time = awake_time;
    }

    public List<SleepdataItem> getData() {
        return data;
    }

    public void setData(List<SleepdataItem> data) {
        this.data = data;
    }

    public Boolean getSleep_data_show_enable() {
        return sleep_data_show_enable;
    }

    public void setSleep_data_show_enable(Boolean sleep_data_show_enable) {
        this.sleep_data_show_enable = sleep_data_show_enable;
    }
}
