/*
 * Static helpers that turn lists of health readings into hellocharts line, column, pie and bubble
 * charts and then fix the visible window of each chart. Most chart kinds come as a trio: an init
 * method sets view flags and draws an empty chart through its set method, the set method builds
 * points or columns, axes and styling from the entity list, and the set method finishes by calling
 * the matching reset method, which writes the maximum and current viewport. Readings are clamped
 * into a fixed band before plotting while labels keep the raw number, so out-of-range values sit
 * on the band's edge but still read true. The time-of-day column charts place each reading in a
 * fixed slot computed from its timestamp instead of by list position. No mutable state is shared;
 * the only fields are constant label arrays and sizes.
 */
package com.tordarex.watch.aqgs2.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.ralvidor.ble.entity.BloodOxygenData;
import com.ralvidor.ble.entity.BloodPressureData;
import com.ralvidor.ble.entity.BodyTemperatureData;
import com.ralvidor.ble.entity.ECGData;
import com.ralvidor.ble.entity.HRVData;
import com.ralvidor.ble.entity.HeartRateData;
import com.ralvidor.ble.entity.StepDetailData;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.BandStepSleepDetail;
import com.tordarex.watch.aqgs2.entity.SleepDataList;
import com.tordarex.watch.aqgs2.entity2.BloodOxygen;
import com.tordarex.watch.aqgs2.entity2.RealTime;
import com.tordarex.watch.aqgs2.entity2.SleepChart;
import com.tordarex.watch.aqgs2.entity2.SleepStatusData;
import com.tordarex.watch.aqgs2.entity2.StepData;
import com.tordarex.watch.aqgs2.entity2.TemperatureData;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.BubbleChartData;
import lecho.lib.hellocharts.model.BubbleValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.BubbleChartView;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Has no instance state: every member is static, and the fields are constants used as axis labels
 * or window sizes.
 */
public class HelloChartUtils {
    /**
     * Value of dataType that selects the heart-rate branch in the real-time line chart methods;
     * any other value takes the branch that plots raw values on a 10 to 40 scale.
     */
    private static final int REAL_TIME_HEART_RATE = 0;
    /**
     * Hour at which the noon-based day timelines begin; the sleep-detail index math subtracts it
     * from afternoon and evening hours, and RANGE_HOUR is derived from it.
     */
    private static final int START_HOUR = 12;
    /**
     * 显示X轴坐标的时间数组
     */
    private static final String[] HOURS = { "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00",
            "19:00", "20:00", "21:00", "22:00", "23:00", "00:00", "01:00", "02:00", "03:00", "04:00",
            "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00" };
    /**
     * 显示X轴坐标的星期数组
     */
    private static final String[] WEEKS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

    /**
     * Evaluates to 12 / 2 + 2 = 8; the detail-day viewports use RANGE_HOUR * 60 = 480 points as
     * the visible window width and RANGE_HOUR * 120 = 960 as the largest left edge.
     */
    private static final int RANGE_HOUR = START_HOUR / 2 + 2;
    /**
     * Twenty-five labels from midnight to the next midnight; callers loop i from 0 to 24 and place
     * label i at i times the number of columns per hour (12, 6, 4 or 2 depending on the chart).
     */
    private static final String[] HOURS_NORMAL = { "00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00"
            , "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00",
            "19:00", "20:00", "21:00", "22:00", "23:00", "00:00" };

    /**
     * Five labels at six-hour steps; the bubble chart places them at multiples of 72 five-minute
     * slots, so 0, 72, 144, 216 and 288 line up with midnight, 06:00, noon, 18:00 and midnight.
     */
    private static final String[] HOURS_SHORT = { "00:00",  "06:00", "12:00", "18:00","00:00" };


    /**
     * Turns off automatic viewport calculation, allows horizontal zoom up to 5x, disables value
     * selection, then draws an empty chart so the view holds valid data before real data arrives.
     */
    public static void initSleepU1ColumnChart(ColumnChartView mChartView){
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(5);
        setSleepU1ColumnChart(mChartView,new ArrayList<>());
    }

    /**
     * Builds one single-value column per entry in list order, so column i sits at x = i; the
     * column height is the raw stage value, which is what lets the stage labels on the left axis
     * line up with the bars.
     */
    public static void setSleepU1ColumnChart(ColumnChartView mChartView, List<SleepStatusData> sleepDetailData){
        List<Column> columns = new ArrayList<>();
        for (int index = 0; index < sleepDetailData.size(); index++) {
            SleepStatusData sleepData = sleepDetailData.get(index);
            List<SubcolumnValue> values = new ArrayList<>();
            // This starting color is replaced on every path, because the chain below ends in a
            // plain else.
            int mColor = Color.parseColor("#fd7b37");
            // Stage values 1, 2, 3 and 4 each get their own color; 5 and any other value,
            // including 0 or negative numbers, fall through to the shared else color.
            int value=sleepData.getValue();
            if (value==1){
                mColor = Color.parseColor("#FF9000");
            }else if (value==2){
                mColor = Color.parseColor("#F9798F");
            }else if (value==3){
                mColor = Color.parseColor("#c280ff");
            }else if (value==4){
                mColor = Color.parseColor("#3E8BFA");
            }else {
                mColor = Color.parseColor("#F73F4C");
            }
            // Height equals the stage number, so a stage-4 entry reaches the y = 4 tick and a
            // stage-1 entry the y = 1 tick.
            SubcolumnValue subcolumnValue=new SubcolumnValue(sleepData.getValue(), mColor);
            String name="";

            switch (sleepData.getValue()) {
                case 1:
                    name = mChartView.getResources().getString(R.string.awake);
                    break;
                case 3:
                    name = mChartView.getResources().getString(R.string.light_sleep);
                    break;
                case 4:
                    name = mChartView.getResources().getString(R.string.deep_sleep);
                    break;
                case 5:
                    name = mChartView.getResources().getString(R.string.incubation);
                    break;
            }

            //设置列表数据
            values.add(subcolumnValue);

            //真实的列表 包括各列的样式 数据等
            Column column = new Column(values);
            // Labels are not drawn for every column; the next setting limits them to a column that
            // is selected.
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(true);
            columns.add(column);
        }

        ColumnChartData data = new ColumnChartData(columns);
        Axis axisY = new Axis();
        // Although named axisY, this Axis is installed below as the bottom axis; its text color is
        // the transparent resource, so the bottom axis draws no visible text.
        axisY.setTextColor(mChartView.getResources().getColor(R.color.transparent));
        axisY.setTextSize(10);
        axisY.setHasTiltedLabels(true);
        List<AxisValue> axisValues = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            AxisValue axisValue = new AxisValue(i*12).setLabel(HOURS_NORMAL [i]);
            axisValues.add(axisValue);
        }
        data.setAxisXBottom (axisY);

        List<AxisValue> axisValuesy = new ArrayList<>();
        // Left-axis ticks at 1 to 5 carry fixed stage names; tick 2 carries the literal text "rem"
        // instead of a string resource.
        axisValuesy.add(new AxisValue(1f).setLabel(StringUtils.getString(R.string.awake)));
        axisValuesy.add(new AxisValue(2f).setLabel("rem"));
        axisValuesy.add(new AxisValue(3f).setLabel(StringUtils.getString(R.string.light_sleep)));
        axisValuesy.add(new AxisValue(4f).setLabel(StringUtils.getString(R.string.deep_sleep)));
        axisValuesy.add(new AxisValue(5f).setLabel(StringUtils.getString(R.string.incubation)));
        // setHasLines(true) draws a horizontal grid line at each of the five stage ticks.
        Axis axisY1 = new Axis(axisValuesy).setHasLines(true);
        axisY1.setHasSeparationLine(false);

        //刻度线的颜色
        axisY1.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY1.setLineColor(mChartView.getResources().getColor(R.color.black));
        axisY1.setTextSize(12);
        data.setAxisYLeft(axisY1);
        data.setFillRatio(2f);
        mChartView.setColumnChartData(data);
        // Kept off after the data is set so that the fixed window written by resetSleepU1Viewport
        // is the one in effect rather than a window derived from the data.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setValueTouchEnabled(false);
        // Passes the entry count, which becomes the right edge of the window.
        resetSleepU1Viewport(mChartView,sleepDetailData.size());

    }


    /**
     * Writes the same window as maximum and current viewport: y from 0 to 6, one unit above the
     * top stage, and x from 0 to size; 120 entries give x 0 to 120, and an empty list gives a
     * zero-width range with left and right both 0.
     */
    public static void resetSleepU1Viewport(ColumnChartView mChartView,int size) {
        final Viewport v = new Viewport(mChartView.getMaximumViewport());
        v.bottom = 0;
        v.top = 6;
        v.left = 0;
        v.right = size;
        mChartView.setMaximumViewport(v);
        mChartView.setCurrentViewport(v);
    }
    /**
     * 初始化折线LineChart的一些设置
     *
     * @param mChartView
     */
    public static void initRealTimeDataLineChart(LineChartView mChartView,int dataType) {
        // Unlike most init methods here, automatic viewport calculation is turned on; the set
        // method still finishes with an explicit viewport from resetRealTimeDataViewport.
        mChartView.setViewportCalculationEnabled(true);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setMaxZoom(5);
        setRealTimeDataLineChartData(mChartView, new ArrayList<>(),dataType);
    }

    /**
     * Plots one point per entry at x = index; with dataType equal to REAL_TIME_HEART_RATE the y
     * value is held between 30 and 150, otherwise the raw value is plotted.
     */
    public static void setRealTimeDataLineChartData(LineChartView mChartView, List<RealTime> realDataList,int dataType) {
        List<PointValue> values = new ArrayList<>();
        for (int i = 0; i < realDataList.size(); i++) {
            RealTime realTimeData = realDataList.get(i);
            int rate = realTimeData.getValue();
            // Heart-rate clamp: 25 is drawn at 30 and 162 at 150, while the label set below still
            // shows "25" or "162".
            if (dataType == REAL_TIME_HEART_RATE) {
                if (rate < 30) {
                    rate = 30;
                }
                if (rate > 150) {
                    rate = 150;
                }
            }

            PointValue mPointValue = new PointValue(i, rate);
            // The label is taken from the unclamped getValue, so the clamp moves the point but not
            // its text.
            mPointValue.setLabel(realTimeData.getValue()+"");
            values.add(mPointValue);
        }

        List<Line> lineList = new ArrayList<Line>();
        Line heartLine = new Line(values);
        // Line color depends only on dataType: heart rate uses one color resource, any other type
        // the theme color.
        if (dataType == REAL_TIME_HEART_RATE) {
            heartLine.setColor(mChartView.getResources().getColor(R.color.default_text_green));
        } else {
            heartLine.setColor(mChartView.getResources().getColor(R.color.theme_color));
        }
        heartLine.setShape(ValueShape.CIRCLE);
        // Straight segments between points with no area fill under the line.
        heartLine.setCubic(false);
        heartLine.setFilled(false);
        //设置是否有点
        heartLine.setHasPoints(true);
        //设置是否有标签（对应点的数值）
        heartLine.setHasLabels(false);
        heartLine.setHasCustomerViews(false);
        heartLine.setHasLines(true);
        heartLine.setStrokeWidth(2);
        heartLine.setPointRadius(3);
        lineList.add(heartLine);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.white));
        axisY.setTextSize(12);
        List<AxisValue> axisYValues = new ArrayList<>();
        // Tick sets match the two y ranges chosen in the reset method: 60 to 150 for heart rate,
        // 10 to 40 otherwise.
        if (dataType == REAL_TIME_HEART_RATE) {
            axisYValues.add(new AxisValue(  60f).setLabel(  60 + ""));
            axisYValues.add(new AxisValue(  90f).setLabel(  90 + ""));
            axisYValues.add(new AxisValue(120f).setLabel(120 + ""));
            axisYValues.add(new AxisValue(150f).setLabel(150 + ""));

        } else {
            axisYValues.add(new AxisValue(  10f).setLabel(  10 + ""));
            axisYValues.add(new AxisValue(  20f).setLabel(  20 + ""));
            axisYValues.add(new AxisValue(  30f).setLabel(  30 + ""));
            axisYValues.add(new AxisValue(  40f).setLabel(  40 + ""));
        }
        axisY.setValues(axisYValues);

        //设置横向分割线
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);
        data.setAxisYLeft(axisY);

        Axis axisX = new Axis();
        axisX.setTextColor(mChartView.getResources().getColor(R.color.white));
        // Text size 0 for the bottom axis, so the time labels attached below are given no visible
        // size.
        axisX.setTextSize(0);
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
        for (int i = 0; i < realDataList.size(); i++) {

            // getTime is used as the label text as-is, without parsing or reformatting.
            String date = realDataList.get(i).getTime();

            //设置X轴上的标注值
            mAxisXValues.add(new AxisValue(i).setLabel(date));
        }
        axisX.setValues(mAxisXValues);
        axisX.setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.white));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        mChartView.setLineChartData(data);
        mChartView.setScrollEnabled(true);
        mChartView.setInteractive(false);
        mChartView.setViewportCalculationEnabled(true);

        // Must run after setLineChartData, since it writes the window that this chart finally
        // shows.
        resetRealTimeDataViewport(mChartView,realDataList,dataType);
    }

    /**
     * Heart rate gets y 30 to 155, five units above the 150 clamp; other types get 0 to 45, five
     * above the top tick of 40; left is fixed at 0.
     */
    public static void resetRealTimeDataViewport(LineChartView mChartView,List<RealTime> realDataList,int dataType){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        if (dataType == REAL_TIME_HEART_RATE) {
            mMaximumViewport.bottom = 30;
            mMaximumViewport.top = 155;
        } else {
            mMaximumViewport.bottom = 0;
            mMaximumViewport.top = 45;
        }
        mMaximumViewport.left = 0;
        // The maximum viewport is set here, before right is assigned in the block below; only
        // setCurrentViewport is called after that assignment.
        mChartView.setMaximumViewport(mMaximumViewport);

        // For a non-empty list right becomes the larger of the entry count and 10: 4 entries give
        // 10, 25 entries give 25; for a null or empty list right keeps the value copied from the
        // chart's previous maximum viewport.
        if (!(null == realDataList || realDataList.isEmpty())) {
            if (realDataList.size() > 10) {
                mMaximumViewport.right = realDataList.size();
            } else {
                mMaximumViewport.right = 10;
            }
        }

        mChartView.setCurrentViewport(mMaximumViewport);
    }

    /**
     * Same view setup as the other column charts: no automatic viewport, horizontal zoom up to 5x,
     * no selection, then an empty chart.
     */
    public static void initSleepX7X8ColumnChart(ColumnChartView mChartView){
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(5);
        setSleepX7X8ColumnChart(mChartView,new ArrayList<>());
    }

    /**
     * One column per entry in list order; the column height is the score returned by getS and its
     * color comes from the band the score falls in.
     */
    public static void setSleepX7X8ColumnChart(ColumnChartView mChartView,List<SleepDataList> sleepDetailData){
        List<Column> columns = new ArrayList<>();
        for (int index = 0; index < sleepDetailData.size(); index++) {
            SleepDataList sleepData = sleepDetailData.get(index);
            List<SubcolumnValue> values = new ArrayList<>();
            int mColor = Color.parseColor("#fd7b37");
            int sleep=sleepData.getS();
            // Bands are at most 25, 26 to 50, 51 to 75 and 76 to 100, each with its own color; a
            // score above 100 gets a separate color; 60, for example, lands in the third band.
            if (sleep<=25){
                mColor = Color.parseColor("#fd7b37");
            }else if (sleep<=50){
                mColor = Color.parseColor("#00cb62");
            }else if (sleep<=75){
                mColor = Color.parseColor("#76c4e8");
            }else if (sleep<=100){
                mColor = Color.parseColor("#F73F4C");
            }else {
                mColor = Color.parseColor("#00cb62");
            }
            SubcolumnValue subcolumnValue=new SubcolumnValue(sleepData.getS(), mColor);
            String name="";
            // Only exact scores 25, 50 and 75 get a stage name; any other score leaves the name
            // empty, so the label then starts with the newline.
            switch (sleepData.getS()) {
                case 25:
                    name = mChartView.getResources().getString(R.string.awake);
                    break;
                case 50:
                    name = mChartView.getResources().getString(R.string.light_sleep);
                    break;
                case 75:
                    name = mChartView.getResources().getString(R.string.deep_sleep);
                    break;
            }
            // Appends a time range on a second line: begin and end are parsed as "HHmm" and
            // written as "HH:mm", so "2315" and "0040" yield "23:15-00:40" after the name.
            name+="\n"+ TimeUtils.date2Str(TimeUtils.string2Date(sleepData.getBegin(),"HHmm"),"HH:mm")
                    +"-"+ TimeUtils.date2Str(TimeUtils.string2Date(sleepData.getEnd(),"HHmm"),"HH:mm");
            subcolumnValue.setLabel(name);
            //设置列表数据
            values.add(subcolumnValue);

            //真实的列表 包括各列的样式 数据等
            Column column = new Column(values);
            // As in the other sleep chart, labels are limited to a selected column.
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(true);
            columns.add(column);

        }
        ColumnChartData data = new ColumnChartData(columns);
        Axis axisY = new Axis();
        // Again installed as the bottom axis with transparent text, so the bottom axis shows no
        // readable labels.
        axisY.setTextColor(mChartView.getResources().getColor(R.color.transparent));
        axisY.setTextSize(10);
        axisY.setHasTiltedLabels(true);
        List<AxisValue> axisValues = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            AxisValue axisValue = new AxisValue(i*12).setLabel(HOURS_NORMAL [i]);
            axisValues.add(axisValue);
        }
        data.setAxisXBottom (axisY);

        List<AxisValue> axisValuesy = new ArrayList<>();
        // Left-axis ticks sit at the three named scores 25, 50 and 75, matching the switch above.
        axisValuesy.add(new AxisValue(25f).setLabel(StringUtils.getString(R.string.awake)));
        axisValuesy.add(new AxisValue(50f).setLabel(StringUtils.getString(R.string.light_sleep)));
        axisValuesy.add(new AxisValue(75f).setLabel(StringUtils.getString(R.string.deep_sleep)));
        Axis axisY1 = new Axis(axisValuesy).setHasLines(true);
        axisY1.setHasSeparationLine(false);

        //刻度线的颜色
        axisY1.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY1.setLineColor(mChartView.getResources().getColor(R.color.black));
        axisY1.setTextSize(12);
        data.setAxisYLeft(axisY1);
        data.setFillRatio(2f);
        mChartView.setColumnChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        // Passes the entry count for the window's right edge.
        resetSleepX7X8Viewport(mChartView,sleepDetailData.size());
    }

    /**
     * Writes y 0 to 105, leaving five units above a score of 100, and x 0 to size as both maximum
     * and current window.
     */
    public static void resetSleepX7X8Viewport(ColumnChartView mChartView,int size) {
        final Viewport v = new Viewport(mChartView.getMaximumViewport());
        v.bottom = 0;
        v.top = 105;
        v.left = 0;
        v.right = size;
        mChartView.setMaximumViewport(v);
        mChartView.setCurrentViewport(v);
    }

    /**
     * 初始化折线LineChart的一些设置
     *
     * @param mChartView
     */
    public static void initHeartRateDataX7LineChart(LineChartView mChartView) {
        // Automatic viewport calculation is on here as well; resetHeartRateDataX7Viewport still
        // sets the final window.
        mChartView.setViewportCalculationEnabled(true);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setMaxZoom(5);
        setHeartRateDataX7LineChartData(mChartView, new ArrayList<HeartRateData>());
    }

    /**
     * Plots each entry's average at x = index, held between 30 and 150, with the raw average as
     * the label and a reformatted timestamp on the bottom axis.
     */
    public static void setHeartRateDataX7LineChartData(LineChartView mChartView, List<HeartRateData> heartRateDatas) {
        List<PointValue> values = new ArrayList<>();

        for (int i = 0; i < heartRateDatas.size(); i++) {
            HeartRateData heartRateData = heartRateDatas.get(i);
            // value keeps the raw average for the label; rate is the plotted copy that the two
            // checks below adjust.
            int value = heartRateData.getAverageValue();
            int rate = value;
            // A reading of 25 is drawn at 30 and one of 180 at 150; the upper check tests value,
            // which equals rate whenever the upper bound can apply.
            if (rate < 30) {
                rate = 30;
            }
            if (value > 150) {
                rate = 150;
            }

            PointValue mPointValue = new PointValue(i, rate);
            mPointValue.setLabel(value + "");
            values.add(mPointValue);
        }

        List<Line> lineList = new ArrayList<Line>();
        Line heartLine = new Line(values);

        heartLine.setColor(mChartView.getResources().getColor(R.color.default_text_green));
        heartLine.setHeartrateLine(true);
        heartLine.setShape(ValueShape.CIRCLE);
        // Smoothed curve with the area under it filled, and value labels shown on every point.
        heartLine.setCubic(true);
        heartLine.setFilled(true);
        heartLine.setHasPoints(true);
        heartLine.setHasLabels(true);
        heartLine.setHasCustomerViews(false);
        heartLine.setHasLines(true);
        heartLine.setStrokeWidth(2);
        heartLine.setPointRadius(3);
        lineList.add(heartLine);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setTextSize(12);
        List<AxisValue> axisYValues = new ArrayList<>();
        axisYValues.add(new AxisValue(  60f).setLabel(  60 + ""));
        axisYValues.add(new AxisValue(  90f).setLabel(  90 + ""));
        axisYValues.add(new AxisValue(120f).setLabel(120 + ""));
        axisYValues.add(new AxisValue(150f).setLabel(150 + ""));
        axisY.setValues(axisYValues);
        //设置横向分割线
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);
        data.setAxisYLeft(axisY);

        Axis axisX = new Axis();
        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(10);
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
        for (int i = 0; i < heartRateDatas.size(); i++) {
            String unixTime = heartRateDatas.get(i).getDate();
            // Timestamps are parsed with "yyyy-MM-dd HH:mm:ss" and shown as "MM/dd HH:mm" on
            // tilted labels.
            String date = TimeUtils.date2Str(TimeUtils.string2Date(unixTime, "yyyy-MM-dd HH:mm:ss"), "MM/dd HH:mm");

            //设置X轴上的标注值
            mAxisXValues.add(new AxisValue(i).setLabel(date));
        }
        axisX.setValues(mAxisXValues);
        //设置横向分割线
        axisX.setHasLines(true);
        axisX.setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.default_text));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setScrollEnabled(true);
        // Set before the reset call so the window written there is applied to the data just
        // loaded.
        mChartView.setViewportCalculationEnabled(true);
        resetHeartRateDataX7Viewport(mChartView,heartRateDatas);
    }

    /**
     * Writes y 30 to 155 and left 0; for a non-empty list right is the smaller of the entry count
     * and 10, so 4 entries give 0 to 4 and 25 entries show the first ten positions, 0 to 10.
     */
    public static void resetHeartRateDataX7Viewport(LineChartView mChartView,List<HeartRateData> heartRateDatas){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 30;
        mMaximumViewport.top = 155;
        mMaximumViewport.left = 0;
        mChartView.setMaximumViewport(mMaximumViewport);

        // A null or empty list leaves right as copied from the previous maximum viewport.
        if (!(null == heartRateDatas || heartRateDatas.isEmpty())) {
            if (heartRateDatas.size() < 10) {
                mMaximumViewport.right = heartRateDatas.size();
            } else {
                mMaximumViewport.right = 10;
            }
        }

        mChartView.setCurrentViewport(mMaximumViewport);

    }

    /**
     * 初始化折线LineChart的一些设置
     *
     * @param mChartView
     */
    public static void initBloodOxygenDataX7X8LineChart(LineChartView mChartView) {
        // Same flags as the heart-rate X7 chart: automatic viewport on, horizontal zoom up to 5x,
        // selection on.
        mChartView.setViewportCalculationEnabled(true);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setMaxZoom(5);
        setBloodOxygenDataX7X8LineChartData(mChartView, new ArrayList<BloodOxygenData>());
    }

    /**
     * Plots each oxygen value at x = index, held between 88 and 100, with the raw value as the
     * label.
     */
    public static void setBloodOxygenDataX7X8LineChartData(LineChartView mChartView, List<BloodOxygenData> bloodOxygenData) {
        List<PointValue> values = new ArrayList<>();

        for (int i = 0; i < bloodOxygenData.size(); i++) {
            BloodOxygenData oxygenData = bloodOxygenData.get(i);
            int rate = oxygenData.getValue() ;
            // 85 is drawn at 88 and labelled "85"; any value of 100 or more is drawn at 100.
            if (rate < 88) {
                rate = 88;
            } else if (rate >= 100) {
                rate = 100;
            }

            PointValue mPointValue = new PointValue(i, rate);
            mPointValue.setLabel(oxygenData.getValue() + "");
            values.add(mPointValue);
        }

        List<Line> lineList = new ArrayList<Line>();
        Line heartLine = new Line(values);
        heartLine.setColor(mChartView.getResources().getColor(R.color.default_text_green));

        heartLine.setBloodoxygenX7X8Line(true);
        heartLine.setShape(ValueShape.CIRCLE);
        // Smoothed, filled line with points and labels, like the heart-rate X7 chart.
        heartLine.setCubic(true);
        heartLine.setFilled(true);
        heartLine.setHasPoints(true);
        heartLine.setHasLabels(true);
        heartLine.setHasCustomerViews(false);
        heartLine.setHasLines(true);
        heartLine.setStrokeWidth(2);
        heartLine.setPointRadius(3);
        lineList.add(heartLine);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setTextSize(12);
        List<AxisValue> axisYValues = new ArrayList<>();
        axisYValues.add(new AxisValue(  90f).setLabel(  90 + ""));
        axisYValues.add(new AxisValue(  95f).setLabel(  95 + ""));
        axisYValues.add(new AxisValue(100f).setLabel(100 + ""));
        axisYValues.add(new AxisValue(105f).setLabel(105 + ""));
        axisY.setValues(axisYValues);

        //设置横向分割线
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);
        data.setAxisYLeft(axisY);

        Axis axisX = new Axis();
        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(10);
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
        for (int i = 0; i < bloodOxygenData.size(); i++) {
            String time = bloodOxygenData.get(i).getDate();
            // Same timestamp handling as the heart-rate X7 chart: "yyyy-MM-dd HH:mm:ss" in, "MM/dd
            // HH:mm" out.
            String date = TimeUtils.date2Str(TimeUtils.string2Date(time, "yyyy-MM-dd HH:mm:ss"), "MM/dd HH:mm");

            //设置X轴上的标注值
            mAxisXValues.add(new AxisValue(i).setLabel(date));
        }
        axisX.setValues(mAxisXValues);
        //设置横向分割线
        axisX.setHasLines(true);
        axisX.setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.default_text));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setViewportCalculationEnabled(true);
        mChartView.setScrollEnabled(true);

        resetBloodOxygenDataX7X8Viewport(mChartView,bloodOxygenData);
    }

    /**
     * Writes y 88 to 102, just above the 100 clamp, left 0, and for a non-empty list right =
     * min(size, 10): 6 entries give 0 to 6, 40 entries give 0 to 10.
     */
    public static void resetBloodOxygenDataX7X8Viewport(LineChartView mChartView,List<BloodOxygenData> heartRateDatas){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 88;
        mMaximumViewport.top = 102;
        mMaximumViewport.left = 0;
        mChartView.setMaximumViewport(mMaximumViewport);

        // With a null or empty list right is not assigned and keeps the previously copied value.
        if (!(null == heartRateDatas || heartRateDatas.isEmpty())) {
            if (heartRateDatas.size() < 10) {
                mMaximumViewport.right = heartRateDatas.size();
            } else {
                mMaximumViewport.right = 10;
            }
        }

        mChartView.setCurrentViewport(mMaximumViewport);
    }
    /**
     * 初始化柱状图SleepColumnChart的一些设置
     *
     * @param mChartView
     */
    public static void initSleepColumnChart(ColumnChartView mChartView){

        // View flags for the sleep column chart: fixed viewport, horizontal zoom up to 5x, no
        // selection.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(5);

        setMentalPressureColumnChart(mChartView,new ArrayList<>());
    }

    /**
     * One column per SleepChart entry; height is getSleepTime and the bottom label at x = index is
     * getSleepStatus.
     */
    public static void setSleepColumnChart(ColumnChartView mChartView, List<SleepChart> sleepDetailData){
        sleepDetailData.size();

        List<Column> columns = new ArrayList<>();
        for (int index = 0; index < sleepDetailData.size(); index++) {
            SleepChart sleepData = sleepDetailData.get(index);
            List<SubcolumnValue> values = new ArrayList<>();
            int mColor = Color.parseColor("#fd7b37");
            sleepData.getSleepTime();
            // The first column and the second column get their own colors; entries from index 2 on
            // keep the starting color.
            if (index==0){
                mColor = Color.parseColor("#00cb62");
            }else if (index==1){
                mColor = Color.parseColor("#c05dfc");
            }
            SubcolumnValue subcolumnValue=new SubcolumnValue(sleepData.getSleepTime(), mColor);
            //设置列表数据
            values.add(subcolumnValue);

            //真实的列表 包括各列的样式 数据等
            Column column = new Column(values);
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);


        }

        ColumnChartData data = new ColumnChartData(columns);
        Axis axisX = new Axis();
        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(10);
        // Reserves room for bottom labels of up to 10 characters.
        axisX.setMaxLabelChars(10);
        axisX.setAutoGenerated(true);
        List<AxisValue> axisValues = new ArrayList<>();
        for (int i = 0; i < sleepDetailData.size(); i++) {
            AxisValue axisValue = new AxisValue(i).setLabel(sleepDetailData.get(i).getSleepStatus());
            axisValues.add(axisValue);
        }

        axisX.setValues(axisValues);
        data.setAxisXBottom (axisX);

        List<AxisValue> axisValuesy = new ArrayList<>();
        // Reads entries 0 and 1 directly, so this method needs at least two entries; a shorter
        // list throws IndexOutOfBoundsException here.
        int max=(int)Math.max(sleepDetailData.get(0).getSleepTime(),sleepDetailData.get(1).getSleepTime())+1;
        if (max>7){
            for (int i = 0; i <=3 ; i++) {
                axisValuesy.add(new AxisValue((float)(max-i*2.5)).setLabel((max-i*2.5)+""));
            }
        }else {
            for (int i = 0; i <=3 ; i++) {
                axisValuesy.add(new AxisValue(max-i*2).setLabel((max-i*2)+""));
            }
        }

        Axis axisY = new Axis().setHasLines(true);
        axisY.setAutoGenerated(true);
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setLineColor(mChartView.getResources().getColor(R.color.black));
        axisY.setHasLines(true);
        axisY.setTextSize(12);
        data.setAxisYLeft(axisY);

        // Columns use half of their available width.
        data.setFillRatio(0.5f);
        mChartView.setColumnChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        // Turns off touch interaction for this chart.
        mChartView.setInteractive(false);
        resetSleepViewport(mChartView,sleepDetailData.size());

    }
    /**
     * Ignores size and writes a fixed window: x -1 to 2 frames the two columns at 0 and 1 with a
     * unit of margin on each side, and y 0 to 10 means a sleep time above 10 reaches past the top.
     */
    public static void resetSleepViewport(ColumnChartView mChartView,int size) {
        final Viewport v = new Viewport(mChartView.getMaximumViewport());
        v.bottom = 0;
        v.top = 10;
        v.left = -1;
        v.right = 2;
        mChartView.setMaximumViewport(v);
        mChartView.setCurrentViewport(v);
    }

    /**
     * 初始化柱状图MentalPressureColumnChart的一些设置
     *
     * @param mChartView
     */
    public static void initMentalPressureColumnChart(ColumnChartView mChartView){

        // Automatic viewport calculation is on for this chart; resetMentalPressureViewport still
        // writes the final window.
        mChartView.setViewportCalculationEnabled(true);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(5);

        setMentalPressureColumnChart(mChartView,new ArrayList<>());
    }

    /**
     * One column per reading with height equal to getFatigueValue, colored by band, with value
     * labels on every column and "HH:mm" times on the bottom axis.
     */
    public static void setMentalPressureColumnChart(ColumnChartView mChartView, List<HRVData> hrvDataList){
        hrvDataList.size();

        List<Column> columns = new ArrayList<>();
        for (int index = 0; index < hrvDataList.size(); index++) {
            HRVData hrvData = hrvDataList.get(index);
            List<SubcolumnValue> values = new ArrayList<>();
            int mColor = Color.parseColor("#fd7b37");
            int fatigue = hrvData.getFatigueValue();
            // Bands are at most 25, 26 to 50, 51 to 75 and 76 to 100; a value above 100 reuses the
            // first band's color; 60 falls in the third band.
            if (fatigue <= 25) {
                mColor = Color.parseColor("#505CFD");
            } else if (fatigue <= 50) {
                mColor = Color.parseColor("#3E8BFA");
            } else if (fatigue <= 75) {
                mColor = Color.parseColor("#FF6320");
            } else if (fatigue <= 100) {
                mColor = Color.parseColor("#F73F4C");
            } else {
                mColor = Color.parseColor("#505CFD");
            }

            SubcolumnValue subcolumnValue = new SubcolumnValue(hrvData.getFatigueValue(), mColor);
            //设置列表数据
            values.add(subcolumnValue);

            //真实的列表 包括各列的样式 数据等
            Column column = new Column(values);
            // Value labels are drawn on all columns here, not only a selected one.
            column.setHasLabels(true);
            columns.add(column);

        }
        for (HRVData hrvData : hrvDataList) {
        }


        ColumnChartData data = new ColumnChartData(columns);
        Axis axisX = new Axis();
        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(10);

        List<AxisValue> axisValues = new ArrayList<>();
        for (int i = 0; i < hrvDataList.size(); i++) {
            // Dates are parsed with "yyyy-MM-dd HH:mm:ss" and only the hour and minute are kept,
            // so readings from different days can show the same label.
            String mdate = TimeUtils.date2Str(TimeUtils.string2Date(hrvDataList.get(i).getDate(), "yyyy-MM-dd HH:mm:ss"), "HH:mm");
            AxisValue axisValue = new AxisValue(i).setLabel(mdate);
            axisValues.add(axisValue);

        }
        axisX.setValues(axisValues);
        data.setAxisXBottom (axisX);


        List<AxisValue> axisValuesy = new ArrayList<>();
        // Four named ticks at 1, 25, 50 and 75 taken from string resources; the window's top of 80
        // keeps the 75 tick inside it.
        axisValuesy.add(new AxisValue(1f).setLabel(mChartView.getResources().getString(R.string.calm)));
        axisValuesy.add(new AxisValue(25f).setLabel(mChartView.getResources().getString(R.string.soothing)));
        axisValuesy.add(new AxisValue(50f).setLabel(mChartView.getResources().getString(R.string.nervous)));
        axisValuesy.add(new AxisValue(75f).setLabel(mChartView.getResources().getString(R.string.anxiety)));
        Axis axisY3 = new Axis(axisValuesy).setHasLines(true);
        axisY3.setHasSeparationLine(false);
        //刻度线的颜色
        axisY3.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY3.setLineColor(mChartView.getResources().getColor(R.color.black));
        axisY3.setTextSize(12);
        data.setAxisYLeft(axisY3);

        mChartView.setColumnChartData(data);
        mChartView.setViewportCalculationEnabled(true);
        resetMentalPressureViewport(mChartView,hrvDataList.size());

    }
    /**
     * Writes y 0 to 80 and a left edge of -0.5 so the first column is not cut in half; the maximum
     * viewport is set before right is assigned.
     */
    public static void resetMentalPressureViewport(ColumnChartView mChartView,int size){
        final Viewport v = new Viewport(mChartView.getMaximumViewport());
        v.bottom = 0;
        v.top = 80;
        v.left = -0.5f;
        mChartView.setMaximumViewport(v);
        // right = min(size, 10): 3 readings give -0.5 to 3, 30 readings give -0.5 to 10 for the
        // current window.
        if (size<10){
            v.right = size;
        }else {
            v.right = 10;
        }
        mChartView.setCurrentViewport(v);
    }

    /**
     * 初始化柱状图BreathColumnChart的一些设置
     *
     * @param mChartView
     */
    public static void initBreathColumnChart(ColumnChartView mChartView){

        // Same flags as the mental-pressure chart, with automatic viewport calculation on.
        mChartView.setViewportCalculationEnabled(true);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(5);

        setBreathColumnChart(mChartView,new ArrayList<>());
    }

    /**
     * One column per reading with height getFatigueValue; color is chosen by exact value rather
     * than by range.
     */
    public static void setBreathColumnChart(ColumnChartView mChartView, List<HRVData> hrvDataList){
        List<Column> columns = new ArrayList<>();
        for (int index = 0; index < hrvDataList.size(); index++) {
            HRVData hrvData = hrvDataList.get(index);
            List<SubcolumnValue> values = new ArrayList<>();
            int mColor = Color.parseColor("#fd7b37");
            int fatigue = hrvData.getFatigueValue();
            // Only exact 25, 50 and 75 get distinct colors; 100 and every other value, such as 30
            // or 60, share one color.
            if (fatigue == 25) {
                mColor = Color.parseColor("#F73F4C");
            } else if (fatigue == 50) {
                mColor = Color.parseColor("#FF6320");
            } else if (fatigue == 75) {
                mColor = Color.parseColor("#3E8BFA");
            } else if (fatigue == 100) {
                mColor = Color.parseColor("#00cb62");
            } else {
                mColor = Color.parseColor("#00cb62");
            }
            SubcolumnValue subcolumnValue = new SubcolumnValue(hrvData.getFatigueValue(), mColor);
            //设置列表数据
            values.add(subcolumnValue);
            Column column = new Column(values);
            // No value labels at all on these columns.
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);

        }


        ColumnChartData data = new ColumnChartData(columns);
        Axis axisX = new Axis();
        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(10);

        List<AxisValue> axisValues = new ArrayList<>();
        for (int i = 0; i < hrvDataList.size(); i++) {
            // Dates are parsed with "yyyy-MM-dd HH:mm:ss" and shown as "HH:mm".
            String mdate = TimeUtils.date2Str(TimeUtils.string2Date(hrvDataList.get(i).getDate(), "yyyy-MM-dd HH:mm:ss"), "HH:mm");
            AxisValue axisValue = new AxisValue(i).setLabel(mdate);
            axisValues.add(axisValue);

        }
        axisX.setValues(axisValues);
        data.setAxisXBottom (axisX);


        List<AxisValue> axisValuesy = new ArrayList<>();
        // Named ticks at 25, 50, 75 and 100; the first two labels come through StringUtils, the
        // last two through the view's resources.
        axisValuesy.add(new AxisValue(25f).setLabel(StringUtils.getString(R.string.poorer)));
        axisValuesy.add(new AxisValue(50f).setLabel(StringUtils.getString(R.string.generally)));
        axisValuesy.add(new AxisValue(75f).setLabel(mChartView.getResources().getString(R.string.good)));
        axisValuesy.add(new AxisValue(100f).setLabel(mChartView.getResources().getString(R.string.excellent_)));
        Axis axisY3 = new Axis(axisValuesy).setHasLines(true);
        axisY3.setHasSeparationLine(false);
        //刻度线的颜色
        axisY3.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY3.setLineColor(mChartView.getResources().getColor(R.color.black));
        axisY3.setTextSize(12);
        data.setAxisYLeft(axisY3);

        mChartView.setColumnChartData(data);
        mChartView.setViewportCalculationEnabled(true);
        resetBreathViewport(mChartView,hrvDataList.size());

    }
    /**
     * Writes y 0 to 105, five above the 100 tick, left -0.5, and right = min(size, 10) for the
     * current window after the maximum viewport is set.
     */
    public static void resetBreathViewport(ColumnChartView mChartView,int size){
        final Viewport v = new Viewport(mChartView.getMaximumViewport());
        v.bottom = 0;
        v.top = 105;
        v.left = -0.5f;
        mChartView.setMaximumViewport(v);
        if (size<10){
            v.right = size;
        }else {
            v.right = 10;
        }
        mChartView.setCurrentViewport(v);
    }

    /**
     * 初始化运动时候实心图的一些设置
     *
     * @param mChartView
     */
    public static void initExerciseHeartRateLineChart(LineChartView mChartView) {
            // Fixed viewport and zoom turned off entirely, so the reset method's window is what
            // the user sees.
            mChartView.setViewportCalculationEnabled(false);
            mChartView.setZoomType(ZoomType.HORIZONTAL);
            mChartView.setZoomEnabled(false);
            setExerciseHeartRateLineChartData(mChartView, new ArrayList<Integer>());
    }
    /**
     * Plots a list of integer heart rates at x = index, held between 40 and 200, as a smooth
     * filled area without point markers.
     */
    public static void setExerciseHeartRateLineChartData(LineChartView mChartView, List<Integer> heartRateDatas) {
        // A single reading is duplicated so the line has two points to draw between; this adds an
        // element to the caller's own list.
        if (heartRateDatas != null && heartRateDatas.size() == 1) {
            heartRateDatas.add(heartRateDatas.get(0));
        }

        List<PointValue> values = new ArrayList<>();

        for (int i = 0; i < heartRateDatas.size(); i++) {
            // Each Integer is unboxed into a float, so a null element throws NullPointerException
            // here.
            float rawValue = heartRateDatas.get(i);
            float value = rawValue;
            // 35 is drawn at 40 and 210 at 200; the label is built from the float, so 72 becomes
            // "72.0".
            if (value < 40) {
                value = 40;
            }

            if (value > 200) {
                value = 200;
            }

            PointValue mPointValue = new PointValue(i, value);
            mPointValue.setLabel(rawValue + "");
            values.add(mPointValue);
        }

        List<Line> lineList = new ArrayList<Line>();
        Line sleepLine = new Line(values);

        sleepLine.setColor(mChartView.getResources().getColor(R.color.default_text_green));
        sleepLine.setCubic(true);
        sleepLine.setFilled(true);
        //设置是否有点
        sleepLine.setHasPoints(false);

        sleepLine.setHasCustomerViews(false);
        sleepLine.setHasLines(true);
        sleepLine.setStrokeWidth(2);

        lineList.add(sleepLine);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text_night));
        axisY.setTextSize(12);
        List<AxisValue> axisYValues = new ArrayList<>();
        // Five ticks at 40-unit steps covering the full 40 to 200 clamp range.
        axisYValues.add(new AxisValue(  40f).setLabel(  40 + ""));
        axisYValues.add(new AxisValue(  80f).setLabel(  80 + ""));
        axisYValues.add(new AxisValue(120f).setLabel(120 + ""));
        axisYValues.add(new AxisValue(160f).setLabel(160 + ""));
        axisYValues.add(new AxisValue(200f).setLabel(200 + ""));
        axisY.setValues(axisYValues);

        //设置横向分割线
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);
        data.setAxisYLeft(axisY);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.white));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        // Passes the possibly grown list, so the reset sees the duplicated reading.
        resetExerciseHeartRateViewport(mChartView,heartRateDatas);
    }

    /**
     * 重置运动时候实心图的范围
     *
     * @param mChartView
     */
    public static void resetExerciseHeartRateViewport(LineChartView mChartView,List<Integer> heartRateDatas) {
        // Writes y 35 to 220, a margin around the 40 to 200 clamp, and x from 0 to size - 1 so the
        // last point touches the right edge: 60 readings give 0 to 59, a single reading
        // (duplicated to two) gives 0 to 1, and an empty list gives 0 to 1.
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 35;
        mMaximumViewport.top = 220;
        mMaximumViewport.left = 0;

        if (!(null == heartRateDatas || heartRateDatas.isEmpty())) {
            mMaximumViewport.right = heartRateDatas.size() - 1;
        } else {
            mMaximumViewport.right = 1;
        }

        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }
    /**
     * 初始化心率折线LineChart
     *
     * @param mChartView
     */
    public static void initHeartRateDataLineChart(LineChartView mChartView) {
        // Fixed viewport, horizontal zoom up to 5x and value selection on.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setMaxZoom(5);
        setHeartRateDataLineChartData(mChartView, new ArrayList<HeartRateData>());
    }

    /**
     * Plots each average at x = index held between 30 and 150, with the raw average as its label
     * and a date label whose format is chosen by string length.
     */
    public static void setHeartRateDataLineChartData(LineChartView mChartView, List<HeartRateData> heartRateDatas) {
        List<PointValue> values = new ArrayList<>();

        for (int i = 0; i < heartRateDatas.size(); i++) {
            HeartRateData heartRateData = heartRateDatas.get(i);
            // 20 is drawn at 30 and 170 at 150; the label below reads getAverageValue again, so it
            // shows the unclamped number.
            int rate = heartRateData.getAverageValue () ;
            if (rate < 30) {
                rate = 30;
            }
            if (rate > 150) {
                rate = 150;
            }

            PointValue mPointValue = new PointValue(i, rate);
            mPointValue.setLabel(heartRateData.getAverageValue() + "");
            values.add(mPointValue);
        }

        List<Line> lineList = new ArrayList<Line>();
        Line heartLine = new Line(values);

        heartLine.setColor(mChartView.getResources().getColor(R.color.default_text));
        heartLine.setHeartrateLine(true);
        heartLine.setShape(ValueShape.CIRCLE);
        heartLine.setCubic(true);
        heartLine.setFilled(true);
        heartLine.setHasPoints(true);
        heartLine.setHasLabels(true);
        heartLine.setHasCustomerViews(false);
        heartLine.setHasLines(true);

        heartLine.setStrokeWidth(2);
        heartLine.setPointRadius(3);
        lineList.add(heartLine);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setTextSize(12);
        List<AxisValue> axisYValues = new ArrayList<>();
        axisYValues.add(new AxisValue(  60f).setLabel(  60 + ""));
        axisYValues.add(new AxisValue(  90f).setLabel(  90 + ""));
        axisYValues.add(new AxisValue(120f).setLabel(120 + ""));
        axisYValues.add(new AxisValue(150f).setLabel(150 + ""));
        axisY.setValues(axisYValues);
        //设置横向分割线
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);
        data.setAxisYLeft(axisY);

        Axis axisX = new Axis();
        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(10);
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
        for (int i = 0; i < heartRateDatas.size(); i++) {
            String dateData = "";
            // A 12-character date is read as "yyMMddHHmmss" and a 10-character one as
            // "yyMMddHHmm", both written as "MM/dd HH:mm"; any other length leaves the label
            // empty.
            if (heartRateDatas.get(i).getDate().length() == 12) {
                dateData = TimeUtils.date2Str(TimeUtils.string2Date(heartRateDatas.get(i).getDate(), "yyMMddHHmmss"), "MM/dd HH:mm");
            } else if (heartRateDatas.get(i).getDate().length() == 10) {
                dateData = TimeUtils.date2Str(TimeUtils.string2Date(heartRateDatas.get(i).getDate(), "yyMMddHHmm"), "MM/dd HH:mm");
            }

            //设置X轴上的标注值
            mAxisXValues.add(new AxisValue(i).setLabel(dateData));
        }
        axisX.setValues(mAxisXValues);
        //设置横向分割线
        axisX.setHasLines(true);
        axisX.setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.default_text));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        resetHeartRateDataViewport(mChartView,heartRateDatas);
    }

    /**
     * Writes y 30 to 155 and x -0.5 to 10; right is 10 whether the list is empty or not, so the
     * window spans positions 0 to 10 regardless of how many readings exist.
     */
    public static void resetHeartRateDataViewport(LineChartView mChartView,List<HeartRateData> heartRateDatas){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 30;
        mMaximumViewport.top = 155;
        mMaximumViewport.left = -0.5f;

        if (!(null == heartRateDatas || heartRateDatas.isEmpty())) {
            mMaximumViewport.right = 10;
        } else {
            mMaximumViewport.right = 10;
        }

        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }

    /**
     * 初始化体温折线LineChart的一些设置
     *
     * @param mChartView
     */
    public static void initBodyTemperatureDataV8LineChart(LineChartView mChartView){
        // Fixed viewport, horizontal zoom up to 5x and value selection on.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setMaxZoom(5);
        setBodyTemperatureDataV8LineChartData(mChartView, new ArrayList<BodyTemperatureData>());
    }

    /**
     * Plots one temperature per entry at x = index; no left axis is attached, so only the bottom
     * time axis is shown.
     */
    public static void setBodyTemperatureDataV8LineChartData(LineChartView mChartView, List<BodyTemperatureData> bodyTemperatureData){
        List<PointValue> values = new ArrayList<>();

        for (int i = 0; i < bodyTemperatureData.size(); i++) {
            BodyTemperatureData temperatureData = bodyTemperatureData.get(i);
            //需要 除以 10 显示效果才正确。
            float rawValue = temperatureData.getTemperature() / 10f;
            // The raw reading is divided by 10 before clamping: 365 becomes 36.5 and is drawn
            // there, 265 becomes 26.5 and is drawn at 28, and anything from 48 up is drawn at 48.
            float value = rawValue;
            if (value < 28f) {
                value = 28f;
            } else if (value >= 48f) {
                value = 48f;
            }


            PointValue mPointValue = new PointValue(i, value);
            // The label is the scaled but unclamped value run through getFloatValue, so an
            // out-of-band reading keeps its true number as text.
            mPointValue.setLabel(com.ralvidor.common.utils.StringUtils.getFloatValue(rawValue + ""));
            values.add(mPointValue);
        }

        List<Line> lineList = new ArrayList<Line>();
        Line heartLine = new Line(values);
        heartLine.setColor(mChartView.getResources().getColor(R.color.default_text));
        heartLine.setTemperatureLine(true);
        heartLine.setShape(ValueShape.CIRCLE);
        heartLine.setCubic(true);
        heartLine.setFilled(true);
        // Filled with a gradient toward transparent at an area transparency of 180.
        heartLine.setHasGradientToTransparent(true);
        heartLine.setAreaTransparency(180);
        heartLine.setHasPoints(true);
        heartLine.setHasLabels(true);
        heartLine.setHasCustomerViews(false);
        heartLine.setHasLines(true);

        heartLine.setStrokeWidth(2);
        heartLine.setPointRadius(3);
        lineList.add(heartLine);

        LineChartData data = new LineChartData(lineList);

        Axis axisX = new Axis();
        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(12);
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
        for (int i = 0; i < bodyTemperatureData.size(); i++) {
            // Dates are parsed with "yyMMddHHmmss" and shown as "MM/dd HH:mm".
            String dateData = TimeUtils.date2Str(TimeUtils.string2Date(bodyTemperatureData.get(i).getDate(), "yyMMddHHmmss"), "MM/dd HH:mm");
            //设置X轴上的标注值
            mAxisXValues.add(new AxisValue(i).setLabel(dateData));
        }
        axisX.setValues(mAxisXValues);
        //设置横向文字旋转 比如45度
        axisX.setHasTiltedLabels(true);
        // No vertical grid lines from the bottom axis on this chart.
        axisX.setHasLines(false);
        data.setAxisXBottom(axisX);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.default_text));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        resetBodyTemperatureDataV8Viewport(mChartView,bodyTemperatureData);
    }

    /**
     * Writes y 28 to 48, the same band as the clamp, and x -0.5 to 10 whether or not the list has
     * entries.
     */
    public static void resetBodyTemperatureDataV8Viewport(LineChartView mChartView,List<BodyTemperatureData> bodyTemperatureData){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 28;
        mMaximumViewport.top = 48;
        mMaximumViewport.left = -0.5f;


        if (!(null == bodyTemperatureData || bodyTemperatureData.isEmpty())) {
            mMaximumViewport.right = 10;
        } else {
            mMaximumViewport.right = 10;
        }

        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }

    /**
     * 初始化血氧折线LineChart的一些设置
     *
     * @param mChartView
     */
    public static void initBloodOxygenDataV8LineChart(LineChartView mChartView) {

        // Fixed viewport, horizontal zoom up to 5x and value selection on.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setMaxZoom(5);
        setBloodOxygenDataV8LineChartData(mChartView, new ArrayList<BloodOxygenData>());
    }

    /**
     * Plots each oxygen value at x = index held between 88 and 100, with the raw value as its
     * label.
     */
    public static void setBloodOxygenDataV8LineChartData(LineChartView mChartView, List<BloodOxygenData> bloodOxygenData) {
        List<PointValue> values = new ArrayList<>();

        for (int i = 0; i < bloodOxygenData.size(); i++) {
            BloodOxygenData oxygenData = bloodOxygenData.get(i);
            int rate = oxygenData.getValue();
            // 86 is drawn at 88 and labelled "86"; 100 or more is drawn at 100.
            if (rate < 88) {
                rate = 88;
            } else if (rate >= 100) {
                rate = 100;
            }

            PointValue mPointValue = new PointValue(i, rate);
            mPointValue.setLabel(oxygenData.getValue() + "");
            values.add(mPointValue);
        }

        List<Line> lineList = new ArrayList<Line>();
        Line heartLine = new Line(values);

        heartLine.setColor(mChartView.getResources().getColor(R.color.default_text));
        heartLine.setBloodoxygenLine(true);
        heartLine.setShape(ValueShape.CIRCLE);
        heartLine.setCubic(true);
        heartLine.setFilled(true);
        heartLine.setHasPoints(true);
        heartLine.setHasLabels(true);
        heartLine.setHasCustomerViews(false);
        heartLine.setHasLines(true);

        heartLine.setStrokeWidth(2);
        heartLine.setPointRadius(3);
        lineList.add(heartLine);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setTextSize(12);
        List<AxisValue> axisYValues = new ArrayList<>();
        axisYValues.add(new AxisValue(  90f).setLabel( "90"));
        axisYValues.add(new AxisValue(  95f).setLabel( "95"));
        axisYValues.add(new AxisValue(100f).setLabel("100"));
        // The tick at 105 carries an empty label, so it adds a grid line without text.
        axisYValues.add(new AxisValue(105f).setLabel(""));
        axisY.setValues(axisYValues);

        //设置横向分割线
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);

        data.setAxisYLeft(axisY);

        Axis axisX = new Axis();
        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(10);
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
        for (int i = 0; i < bloodOxygenData.size(); i++) {
            // Dates are parsed with "yyMMddHHmmss" and shown as "MM/dd HH:mm".
            String date = TimeUtils.date2Str(TimeUtils.string2Date(bloodOxygenData.get(i).getDate(), "yyMMddHHmmss"), "MM/dd HH:mm");

            //设置X轴上的标注值
            mAxisXValues.add(new AxisValue(i).setLabel(date));
        }
        axisX.setValues(mAxisXValues);
        axisX.setHasTiltedLabels(true);
        //设置横向分割线
        axisX.setHasLines(true);
        data.setAxisXBottom(axisX);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.default_text));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        resetBloodOxygenDataV8Viewport(mChartView,bloodOxygenData);
    }

    /**
     * Writes y 88 to 102 and left -0.5; right is size - 0.5, so 5 entries give -0.5 to 4.5 with
     * half a unit of margin on each side, and an empty list gives -0.5 to 1.
     */
    public static void  resetBloodOxygenDataV8Viewport(LineChartView mChartView,List<BloodOxygenData> bloodOxygenData){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 88;
        mMaximumViewport.top = 102;
        mMaximumViewport.left = -0.5f;


        if (!(null == bloodOxygenData || bloodOxygenData.isEmpty())) {
            mMaximumViewport.right = bloodOxygenData.size() - 0.5f;
        } else {
            mMaximumViewport.right = 1;
        }

        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }

    /**
     * Fixed viewport, horizontal zoom up to 5x and value selection on, then an empty two-line
     * chart.
     */
    public static void initBloodPressureDataV8LineChart(LineChartView mChartView) {
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setMaxZoom(5);
        setBloodPressureDataV8LineChartData(mChartView, new ArrayList<HRVData>());
    }

    /**
     * Builds two lines from the same entries: systolic values into high and diastolic values into
     * low, both at x = index.
     */
    public static void setBloodPressureDataV8LineChartData(LineChartView mChartView, List<HRVData> bpData) {
        List<PointValue> high = new ArrayList<>();
        List<PointValue> low = new ArrayList<>();

        for (int i = 0; i < bpData.size(); i++) {
            int rateHigh = bpData.get(i).getSysValue();
            int rateLow = bpData.get(i).getDiasValue();
            // Each value is held between 30 and 200 on its own: systolic 210 is drawn at 200,
            // diastolic 25 at 30, while their labels show 210 and 25.
            if (rateHigh < 30) {
                rateHigh = 30;
            }
            if (rateHigh > 200) {
                rateHigh = 200;
            }
            if (rateLow < 30) {
                rateLow = 30;
            }
            if (rateLow > 200) {
                rateLow = 200;
            }


            PointValue mHighPointValue = new PointValue(i, rateHigh);
            PointValue mLowPointValue = new PointValue(i, rateLow);
            mHighPointValue.setLabel(bpData.get(i).getSysValue() + "");
            mLowPointValue.setLabel(bpData.get(i).getDiasValue() + "");
            high.add(mHighPointValue);
            low.add(mLowPointValue);
        }

        List<Line> lineList = new ArrayList<Line>();
        // The systolic line is added first and the diastolic line second, so the diastolic line is
        // drawn over it where they overlap.
        Line h = new Line(high);
        h.setColor(mChartView.getResources().getColor(R.color.data_color_theme));
        h.setShape(ValueShape.CIRCLE);
        h.setCubic(true);
        h.setFilled(true);
        h.setHasPoints(true);
        h.setHasLabels(true);
        h.setHasCustomerViews(false);
        h.setHasLines(true);
        h.setStrokeWidth(2);
        h.setPointRadius(3);
        Line l = new Line(low);
        l.setColor(mChartView.getResources().getColor(R.color.data_color_yellow));
        l.setShape(ValueShape.CIRCLE);
        l.setCubic(true);
        l.setFilled(true);
        l.setHasPoints(true);
        l.setHasLabels(true);
        l.setHasCustomerViews(false);
        l.setHasLines(true);
        l.setStrokeWidth(2);
        l.setPointRadius(3);
        lineList.add(h);
        lineList.add(l);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setTextSize(12);
        List<AxisValue> axisYValues = new ArrayList<>();
        // Four ticks at 60, 90, 140 and 200 rather than evenly spaced steps.
        axisYValues.add(new AxisValue(  60f).setLabel(  60 + ""));
        axisYValues.add(new AxisValue(  90f).setLabel(  90 + ""));
        axisYValues.add(new AxisValue(140f).setLabel(140 + ""));
        axisYValues.add(new AxisValue(200f).setLabel(200 + ""));
        axisY.setValues(axisYValues);
        //设置横向分割线
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);

        data.setAxisYLeft(axisY);
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true);

        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(10);
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
        for (int i = 0; i < bpData.size(); i++) {
            // Dates are parsed with "yyMMddHHmmss" and shown as "MM/dd HH:mm".
            String mDate = TimeUtils.date2Str(TimeUtils.string2Date(bpData.get(i).getDate(), "yyMMddHHmmss"), "MM/dd HH:mm");

            //设置X轴上的标注值
            mAxisXValues.add(new AxisValue(i).setLabel(mDate));
        }
        axisX.setValues(mAxisXValues);
        //设置横向分割线
        axisX.setHasLines(true);
        data.setAxisXBottom(axisX);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.default_text));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        resetBloodPressureDataV8Viewport(mChartView,bpData);
    }

    /**
     * Writes y 30 to 205, five above the 200 clamp, and x -0.5 to 10 whether or not the list has
     * entries.
     */
    public static void resetBloodPressureDataV8Viewport(LineChartView mChartView,List<HRVData> bpData){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 30;
        mMaximumViewport.top = 205;
        mMaximumViewport.left = -0.5f;


        if (!(null == bpData || bpData.isEmpty())) {
            mMaximumViewport.right = 10;
        } else {
            mMaximumViewport.right = 10;
        }

        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }

    /**
     * 初始化柱状图的一些设置
     *
     * @param mChartView
     */
    public static void initHrvColumnChart(ColumnChartView mChartView){
        // Fixed viewport, horizontal zoom up to 5x, no selection.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(5);

        setHrvColumnChart(mChartView,new ArrayList<>());
    }

    /**
     * Lays out a full day as 288 fixed slots and drops each reading into the slot for its time of
     * day, so list order does not matter and gaps stay empty.
     */
    public static void  setHrvColumnChart(ColumnChartView mChartView, List<HRVData> mHrvDatas){
        // 一天按每5分钟一列，共288列
        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < 288; i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            // Every slot starts at -1; with the window's bottom at 0, a slot that receives no
            // reading lies below the visible range and shows nothing.
            values.add(new SubcolumnValue(-1f, mChartView.getResources().getColor(R.color.theme_color)));
            Column column = new Column(values);
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
        }

        // A later reading that maps to an already filled slot overwrites its value and color.
        for (HRVData hrvData : mHrvDatas) {
            int hrvValue = hrvData.getHrvValue ();

            Calendar mCalendar = Calendar.getInstance();
            // Dates are parsed with "yyMMddHHmmss"; only the hour, minute and second are used
            // below.
            mCalendar.setTime(TimeUtils.string2Date(hrvData.getDate(), "yyMMddHHmmss"));

            // Seconds since midnight divided by 300: 13:27:30 gives (46800 + 1620 + 30) / 300 =
            // 161; 23:59:59 gives 287, the last slot.
            int cIndex = (mCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + mCalendar.get(Calendar.MINUTE) * 60
                    + mCalendar.get(Calendar.SECOND)) / (60 * 5);

            Column column = columns.get(cIndex);
            column.getValues().get(0).setValue(hrvValue);

            // Color bands are at most 30, 31 to 60, 61 to 100 and 101 to 300; above 300 reuses the
            // first band's color; 75 falls in the third band.
            if (hrvValue <= 30) {
                column.getValues().get(0).setColor(Color.parseColor("#FF6320"));
            } else if (hrvValue <= 60) {
                column.getValues().get(0).setColor(Color.parseColor("#0AD98D"));
            } else if (hrvValue <= 100) {
                column.getValues().get(0).setColor(Color.parseColor("#3E8BFA"));
            } else if (hrvValue <= 300) {
                column.getValues().get(0).setColor(Color.parseColor("#505CFD"));
            } else {
                column.getValues().get(0).setColor(Color.parseColor("#FF6320"));
            }


        }
        ColumnChartData data = new ColumnChartData(columns);
        Axis axisY1 = new Axis();
        axisY1.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY1.setTextSize(10);
        List<AxisValue> axisValuesy = new ArrayList<>();
        // Twelve slots per hour, so the 25 hour labels land at 0, 12, ... 288.
        for (int i = 0; i < 25; i++) {
            AxisValue axisValue = new AxisValue(i*12).setLabel(HOURS_NORMAL [i]);
            axisValuesy.add(axisValue);
        }
        axisY1.setValues(axisValuesy);
        data.setAxisXBottom (axisY1);

        List<AxisValue> axisValuesy2 = new ArrayList<>();
        // Grid lines at 30, 60 and 100 with empty labels, the same boundaries as the color bands.
        axisValuesy2.add(new AxisValue(30f).setLabel(""));
        axisValuesy2.add(new AxisValue(60f).setLabel(""));
        axisValuesy2.add(new AxisValue(100f).setLabel(""));
        Axis axisY = new Axis(axisValuesy2).setHasLines(true);
        axisY.setHasSeparationLine(false);
        //设置刻度线的颜色
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setLineColor(mChartView.getResources().getColor(R.color.black));
        axisY.setTextSize(12);
        data.setAxisYLeft(axisY);
        mChartView.setColumnChartData(data);

        mChartView.setViewportCalculationEnabled(false);

        resetHrvViewport(mChartView);
    }

    /**
     * Writes y 0 to 150, so a value above 150 reaches past the top, and x 0 to 312, which is 24
     * units past the 288 day slots.
     */
    public static void resetHrvViewport(ColumnChartView mChartView){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 0;
        mMaximumViewport.top = 150;
        mMaximumViewport.left = 0;
        mMaximumViewport.right = 312;
        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }




    /**
     * 初始化柱状图的一些设置
     *
     * @param mChartView
     */
    public static void initFatigueColumnChart(ColumnChartView mChartView){

        // Fixed viewport, horizontal zoom up to 5x, no selection.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(5);

        setFatigueColumnChart(mChartView,new ArrayList<>());

    }
    /**
     * Same 288-slot day layout as the HRV chart, with the fatigue value as height and -1 in any
     * slot that gets no reading.
     */
    public static void  setFatigueColumnChart(ColumnChartView mChartView, List<HRVData> mHrvDatas){

        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < 288; i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue(-1f, mChartView.getResources().getColor(R.color.theme_color)));
            Column column = new Column(values);
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
        }

        for (HRVData hrvData : mHrvDatas) {
            int fatigueValue = hrvData.getFatigueValue ();

            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(TimeUtils.string2Date(hrvData.getDate(), "yyMMddHHmmss"));

            // Same five-minute slot math: 06:10:00 gives 22200 / 300 = 74.
            int cIndex = (mCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + mCalendar.get(Calendar.MINUTE) * 60
                    + mCalendar.get(Calendar.SECOND)) / (60 * 5);

            Column column = columns.get(cIndex);
            column.getValues().get(0).setValue(fatigueValue);

            // Bands are at most 25, 26 to 50, 51 to 75 and 76 to 100; above 100 reuses the first
            // color.
            if (fatigueValue <= 25) {
                column.getValues().get(0).setColor(Color.parseColor("#505CFD"));
            } else   if (fatigueValue <= 50) {
                column.getValues().get(0).setColor(Color.parseColor("#3E8BFA"));
            } else if (fatigueValue <= 75  ) {
                column.getValues().get(0).setColor(Color.parseColor("#FF6320"));
            } else if (fatigueValue <= 100  ) {
                column.getValues().get(0).setColor(Color.parseColor("#F73F4C"));
            } else {
                column.getValues().get(0).setColor(Color.parseColor("#505CFD"));
            }


        }
        ColumnChartData data = new ColumnChartData(columns);
        Axis axisY1 = new Axis();
        axisY1.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY1.setTextSize(10);
        List<AxisValue> axisValuesy = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            AxisValue axisValue = new AxisValue(i*12).setLabel(HOURS_NORMAL [i]);
            axisValuesy.add(axisValue);
        }
        axisY1.setValues(axisValuesy);
        data.setAxisXBottom (axisY1);


        List<AxisValue> axisValuesy2 = new ArrayList<>();
        // Empty-label grid lines at 25, 50 and 75, the boundaries between the color bands.
        axisValuesy2.add(new AxisValue(25f).setLabel(""));
        axisValuesy2.add(new AxisValue(50f).setLabel(""));
        axisValuesy2.add(new AxisValue(75f).setLabel(""));

        Axis axisY = new Axis(axisValuesy2).setHasLines(true);
        axisY .setHasSeparationLine(false);
        //设置刻度线的颜色
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setLineColor(mChartView.getResources().getColor(R.color.black));

        axisY.setTextSize(12);
        data.setAxisYLeft(axisY);
        mChartView.setColumnChartData(data);

        mChartView.setViewportCalculationEnabled(false);
        resetFatigueViewport(mChartView);
    }

    /**
     * Writes y 0 to 80, just above the 75 grid line, and x 0 to 312 for the 288-slot day.
     */
    public static void resetFatigueViewport(ColumnChartView mChartView){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 0;
        mMaximumViewport.top = 80;
        mMaximumViewport.left = 0;
        mMaximumViewport.right = 312;
        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }



    /**
     * 初始化柱状图MentalPressureColumnChart的一些设置
     *
     * @param mChartView
     */
    public static void initMentalPressureColumnChartX7(ColumnChartView mChartView){

        // Fixed viewport here, unlike the non-X7 mental-pressure chart, which turns automatic
        // calculation on.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(5);

        setMentalPressureColumnChartX7(mChartView,new ArrayList<>());
    }

    /**
     * Same columns, colors and left-axis labels as setMentalPressureColumnChart; it differs in
     * parsing dates as "yyMMddHHmmss" and in its viewport.
     */
    public static void setMentalPressureColumnChartX7(ColumnChartView mChartView, List<HRVData> hrvDataList){
        hrvDataList.size();

        List<Column> columns = new ArrayList<>();
        for (int index = 0; index < hrvDataList.size(); index++) {
            HRVData hrvData = hrvDataList.get(index);
            List<SubcolumnValue> values = new ArrayList<>();
            int mColor = Color.parseColor("#fd7b37");
            int fatigue = hrvData.getFatigueValue();
            // Bands are at most 25, 26 to 50, 51 to 75 and 76 to 100; above 100 reuses the first
            // color.
            if (fatigue <= 25) {
                mColor = Color.parseColor("#505CFD");
            } else if (fatigue <= 50) {
                mColor = Color.parseColor("#3E8BFA");
            } else if (fatigue <= 75) {
                mColor = Color.parseColor("#FF6320");
            } else if (fatigue <= 100) {
                mColor = Color.parseColor("#F73F4C");
            } else {
                mColor = Color.parseColor("#505CFD");
            }

            SubcolumnValue subcolumnValue = new SubcolumnValue(hrvData.getFatigueValue(), mColor);
            //设置列表数据
            values.add(subcolumnValue);

            //真实的列表 包括各列的样式 数据等
            Column column = new Column(values);
            column.setHasLabels(true);
            columns.add(column);

        }
        for (HRVData hrvData : hrvDataList) {
        }


        ColumnChartData data = new ColumnChartData(columns);
        Axis axisX = new Axis();
        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(10);

        List<AxisValue> axisValues = new ArrayList<>();
        for (int i = 0; i < hrvDataList.size(); i++) {
            // Dates are parsed with "yyMMddHHmmss" and shown as "HH:mm".
            String mdate = TimeUtils.date2Str(TimeUtils.string2Date(hrvDataList.get(i).getDate(), "yyMMddHHmmss"), "HH:mm");
            AxisValue axisValue = new AxisValue(i).setLabel(mdate);
            axisValues.add(axisValue);

        }
        axisX.setValues(axisValues);
        data.setAxisXBottom (axisX);


        List<AxisValue> axisValuesy = new ArrayList<>();
        axisValuesy.add(new AxisValue(1f).setLabel(mChartView.getResources().getString(R.string.calm)));
        axisValuesy.add(new AxisValue(25f).setLabel(mChartView.getResources().getString(R.string.soothing)));
        axisValuesy.add(new AxisValue(50f).setLabel(mChartView.getResources().getString(R.string.nervous)));
        axisValuesy.add(new AxisValue(75f).setLabel(mChartView.getResources().getString(R.string.anxiety)));
        Axis axisY3 = new Axis(axisValuesy).setHasLines(true);
        axisY3.setHasSeparationLine(false);
        //刻度线的颜色
        axisY3.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY3.setLineColor(mChartView.getResources().getColor(R.color.black));
        axisY3.setTextSize(12);
        data.setAxisYLeft(axisY3);

        mChartView.setColumnChartData(data);
        mChartView.setViewportCalculationEnabled(false);

        resetMentalPressureViewportX7(mChartView,hrvDataList.size());

    }

    /**
     * Writes y 0 to 80 and x -1 to size for both windows, so every column is in view: 6 readings
     * give -1 to 6.
     */
    public static void resetMentalPressureViewportX7(ColumnChartView mChartView,int size) {
        final Viewport v = new Viewport(mChartView.getMaximumViewport());
        v.bottom = 0;
        v.top = 80;
        v.left = -1;
        v.right = size;
        mChartView.setMaximumViewport(v);
        mChartView.setCurrentViewport(v);
    }


    /**
     * Fixed viewport, horizontal zoom up to 5x, no selection, then an empty 144-slot chart.
     */
    public static void initStepDetailColumnChart(ColumnChartView mChartView){

        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(5);

        setStepDetailColumnChart(mChartView,new ArrayList<>());


    }
    /**
     * Places each step record in one of 144 time-of-day slots and scales the left axis from the
     * largest step count seen.
     */
    public static void  setStepDetailColumnChart(ColumnChartView mChartView, List<StepDetailData> stepDetailDatas){
        // 一天按每10分钟一列，共144列
        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < 144; i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue(-1f, mChartView.getResources().getColor(R.color.theme_color)));
            Column column = new Column(values);
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
        }
        // Starts at 0 and keeps the largest step count across all records; it drives both the tick
        // values and the window's top.
        int maxtSTepaCount = 0;
        for (StepDetailData stepDetailData : stepDetailDatas) {
            int stepCount = stepDetailData.getStep();
            maxtSTepaCount = Math.max(stepCount, maxtSTepaCount);

            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(TimeUtils.string2Date(stepDetailData.getDate(), "yyMMddHHmmss"));

            // Seconds since midnight divided by 600: 13:27:30 gives 48450 / 600 = 80; the last
            // possible slot is 143.
            int cIndex = (mCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + mCalendar.get(Calendar.MINUTE) * 60
                    + mCalendar.get(Calendar.SECOND)) / (10 * 60);

            Column column = columns.get(cIndex);
            // A count of zero or less leaves the slot at -1, below the window's bottom, so only
            // positive counts show a column.
            column.getValues().get(0).setValue(stepCount <= 0 ? -1f : stepCount);
            column.getValues().get(0).setColor(Color.parseColor("#FF6320"));

        }
        ColumnChartData data = new ColumnChartData(columns);
        Axis axisY1 = new Axis();
        axisY1.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY1.setTextSize(10);
        List<AxisValue> axisValuesy = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // Six slots per hour, so hour labels land at 0, 6, ... 144.
            AxisValue axisValue = new AxisValue(i*6).setLabel(HOURS_NORMAL [i]);
            axisValuesy.add(axisValue);
        }
        axisY1.setValues(axisValuesy);
        data.setAxisXBottom (axisY1);



        List<AxisValue> axisValuesy2 = new ArrayList<>();
        // 最大值向上取整到100的倍数，至少200
        int maxTotals = 200;
        // Counts under 200 keep the 200 default; from 200 up the maximum is rounded up to the next
        // hundred: 250 gives 300, 300 stays 300, 301 gives 400.
        if (maxtSTepaCount >= 200) {
            maxTotals = (maxtSTepaCount / 100 + (maxtSTepaCount % 100 == 0 ? 0 : 1)) * 100;
        }

        // A total divisible by 3 gets ticks at its thirds, otherwise at its quarters: 300 gives
        // 100, 200, 300; 500 gives 125, 250, 375, 500.
        if (maxTotals % 3 == 0) {
            for (int i = 1; i <= 3; i++) {
                int value = maxTotals / 3 * i;
                axisValuesy2.add(new AxisValue(value).setLabel(value + ""));
            }
        } else {
            for (int i = 1; i <= 4; i++) {
                int value = maxTotals / 4 * i;
                axisValuesy2.add(new AxisValue(value).setLabel(value + ""));
            }
        }

        Axis axisY = new Axis(axisValuesy2).setHasLines(true);
        axisY .setHasSeparationLine(false);
        //设置刻度线的颜色
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setLineColor(mChartView.getResources().getColor(R.color.black));

        axisY.setTextSize(12);
        data.setAxisYLeft(axisY);
        mChartView.setColumnChartData(data);

        mChartView.setViewportCalculationEnabled(false);
        // Passes the rounded total so the window's top follows the same scale as the ticks.
        resetStepDetailViewport(mChartView,maxTotals);
    }



    /**
     * Writes y 0 to maxTotals + 50 (a total of 300 gives 350) and x 0 to 156, twelve units past
     * the 144 slots.
     */
    public static void resetStepDetailViewport(ColumnChartView mChartView,int maxTotals){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 0;
        mMaximumViewport.top = maxTotals + 50;
        mMaximumViewport.left = 0;
        mMaximumViewport.right = 156;
        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }


    /**
     * 初始化心电折线EcgLineChart的一些设置
     *
     * @param mChartView
     */
    public static void initEcgLineChart(LineChartView mChartView){
        // Fixed viewport, horizontal zoom up to 10x, no selection.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(10);

        setEcgLineChartData(mChartView,new ArrayList<>());

    }
    /**
     * Plots one point per sample at x = index with no clamping; the bottom axis gets one label per
     * 512 samples.
     */
    public static void setEcgLineChartData(LineChartView mChartView, List<Integer> mEcgMeasureViewDatas){
        List<PointValue> values = new ArrayList<>();
        if (!(null == mEcgMeasureViewDatas || mEcgMeasureViewDatas.isEmpty())) {
            for (int i = 0; i < mEcgMeasureViewDatas.size(); i++) {
                // A null sample is drawn as 0 instead of failing on unboxing.
                int rate = mEcgMeasureViewDatas.get(i) == null ? 0 : mEcgMeasureViewDatas.get(i);
                PointValue mPointValue = new PointValue(i, rate);
                values.add(mPointValue);

            }
        }


        List<Line> lineList = new ArrayList<>();
        Line sleepLine = new Line(values);

        sleepLine.setColor(mChartView.getResources().getColor(R.color.theme_color));

        sleepLine.setCubic(true);
        sleepLine.setFilled(false);
        // A smooth line with no markers and no fill.
        sleepLine.setHasPoints(false);
        sleepLine.setHasLines(true);
        sleepLine.setStrokeWidth(2);

        lineList.add(sleepLine);

        LineChartData data = new LineChartData(lineList);

        Axis axisX = new Axis();
        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(12);
        // The bottom axis draws no separation line.
        axisX.setHasSeparationLine(false);


        List<AxisValue> lineChartAxisValues = new ArrayList<>();

        // 每512个点标注1秒
        int pi = mEcgMeasureViewDatas.size () / 512 ;

        // pi + 1 labels at multiples of 512: 2600 samples give pi = 5 and labels "0s" to "5s" at 0
        // to 2560; an empty list gives only "0s" at 0.
        for (int i = 0; i < pi + 1; i++) {
            AxisValue axisValue = new AxisValue(i * 512).setLabel(i + "s");
            lineChartAxisValues.add(axisValue);
        }
        axisX.setValues(lineChartAxisValues);
        //设置横向分割线
        axisX.setHasLines(false);
        data.setAxisXBottom(axisX);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.default_text));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        mChartView.setLineChartData(data);

        mChartView.setViewportCalculationEnabled(false);
        resetEcgViewport(mChartView,mEcgMeasureViewDatas);

    }

    /**
     * Writes y from -8000 to 8000 with no clamping of samples, so a sample outside that range
     * reaches past the edge.
     */
    public static void resetEcgViewport(LineChartView mChartView,List<Integer> mEcgMeasureViewDatas){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = -8000f;
        mMaximumViewport.top = 8000f;
        //左侧留空，防止第一个线段不显示
        mMaximumViewport.left = -96f;

        // A non-empty list gets right = size + 96, matching the left margin; an empty list gets
        // 1280 * 12 + 96 = 15456.
        if (!(null == mEcgMeasureViewDatas || mEcgMeasureViewDatas.isEmpty())) {
            mMaximumViewport.right = mEcgMeasureViewDatas.size() + 96;
        } else {
            mMaximumViewport.right = 1280 * 12 + 96;
        }


        // The maximum viewport is set with the full width before the clamp below runs.
        mChartView.setMaximumViewport(mMaximumViewport);

        // Only the window then passed as the current viewport is cut to 2656: 5000 samples give a
        // maximum of -96 to 5096 and a current window of -96 to 2656, while 1000 samples give -96
        // to 1096 for both.
        if (mMaximumViewport.right >= 2624 + 32) {
            mMaximumViewport.right = 2624 + 32;
        }

        mChartView.setCurrentViewport(mMaximumViewport);
    }
    /**
     * 初始化运动时候实心图的一些设置
     *
     * @param mChartView
     */
    public static void initSportHeartRateV8LineChart(LineChartView mChartView) {

            // Fixed viewport and zoom disabled, like the exercise heart-rate chart.
            mChartView.setViewportCalculationEnabled(false);
            mChartView.setZoomType(ZoomType.HORIZONTAL);
            mChartView.setZoomEnabled(false);
            setSportHeartRateV8LineChartData(mChartView, new ArrayList<>());
    }


    /**
     * Same processing as setExerciseHeartRateLineChartData: a single reading is duplicated into
     * the caller's list, values are held between 40 and 200, and labels keep the raw float text
     * such as "72.0".
     */
    public static void setSportHeartRateV8LineChartData(LineChartView mChartView, List<Integer> heartRateData){
        if (heartRateData != null && heartRateData.size() == 1) {
            heartRateData.add(heartRateData.get(0));
        }

        List<PointValue> values = new ArrayList<>();

        for (int i = 0; i < heartRateData.size(); i++) {
            // A null element throws NullPointerException on unboxing.
            float rawValue = heartRateData.get(i);
            float value = rawValue;
            // 35 is drawn at 40 and 210 at 200.
            if (value < 40) {
                value = 40;
            }

            if (value > 200) {
                value = 200;
            }

            PointValue mPointValue = new PointValue(i, value);
            mPointValue.setLabel(rawValue + "");
            values.add(mPointValue);
        }

        List<Line> lineList = new ArrayList<>();
        Line sleepLine = new Line(values);

        sleepLine.setColor(mChartView.getResources().getColor(R.color.default_text_green));
        sleepLine.setCubic(true);
        sleepLine.setFilled(true);

        //设置是否有点
        sleepLine.setHasPoints(false);
        sleepLine.setHasCustomerViews(false);
        sleepLine.setHasLines(true);
        sleepLine.setStrokeWidth(2);

        lineList.add(sleepLine);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text_night));
        axisY.setTextSize(12);
        List<AxisValue> axisYValues = new ArrayList<>();
        // Five ticks at 40-unit steps spanning the clamp range.
        axisYValues.add(new AxisValue(  40f).setLabel(  40 + ""));
        axisYValues.add(new AxisValue(  80f).setLabel(  80 + ""));
        axisYValues.add(new AxisValue(120f).setLabel(120 + ""));
        axisYValues.add(new AxisValue(160f).setLabel(160 + ""));
        axisYValues.add(new AxisValue(200f).setLabel(200 + ""));
        axisY.setValues(axisYValues);

        //设置横向分割线
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);
        data.setAxisYLeft(axisY);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.white));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        resetSportHeartRateV8Viewport(mChartView,heartRateData);
    }


    /**
     * Writes y 35 to 220 and x 0 to size - 1, so 60 readings give 0 to 59; an empty list gives 0
     * to 1.
     */
    public static void resetSportHeartRateV8Viewport(LineChartView mChartView,List<Integer> heartRateData){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 35;
        mMaximumViewport.top = 220;
        mMaximumViewport.left = 0;

        if (!(null == heartRateData || heartRateData.isEmpty())) {
            mMaximumViewport.right = heartRateData.size() - 1;
        } else {
            mMaximumViewport.right = 1;
        }

        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }

    /**
     * 制作心率报告页面心率折线图
     *
     * @param lineChartView
     */
    public static void initHeartRateReportV8LineChart(LineChartView lineChartView) {
        // Fixed viewport, no selection and no zoom; the chart is a static summary.
        lineChartView.setViewportCalculationEnabled(false);
        lineChartView.setZoomType(ZoomType.HORIZONTAL);
        lineChartView.setValueSelectionEnabled(false);
        lineChartView.setZoomEnabled(false);
        setHeartRateReportV8LineChartData(lineChartView, new ArrayList<>());
    }


    /**
     * Draws up to three filled humps from the first three list values; each series is a peak at x
     * = 10, 20 or 30 with zero points seven units to either side.
     */
    public static void setHeartRateReportV8LineChartData(LineChartView lineChartView, List<Integer> heartRates){
        //定义平均值数据集合
        List<PointValue> values = new ArrayList<>();
        //定义最大值数据集合
        List<PointValue> valuesMax = new ArrayList<>();
        //定义最小值数据集合
        List<PointValue> valuesMin = new ArrayList<>();

        // First series: (3, 0), (10, value 0), (17, 0); the zero points carry empty labels so only
        // the peak is labelled.
        values.add(new PointValue(3f, 0f).setLabel(""));
        // If the list is empty the peak is skipped and this series is only its two zero points.
        if (heartRates.size() > 0) {
            values.add(new PointValue(10f, heartRates.get(0)).setLabel(String.valueOf(heartRates.get(0))));
        }
        values.add(new PointValue(17f, 0f).setLabel(""));

        // Second series peaks at 20 with zeros at 13 and 27, overlapping the first series between
        // 13 and 17.
        valuesMax.add(new PointValue(13f, 0f).setLabel(""));

        if (heartRates.size() > 1) {
            valuesMax.add(new PointValue(20f, heartRates.get(1)).setLabel(String.valueOf(heartRates.get(1))));
        }
        valuesMax.add(new PointValue(27f, 0f).setLabel(""));

        // Third series peaks at 30 with zeros at 23 and 37: [72, 110, 55] gives peaks of 72 at 10,
        // 110 at 20 and 55 at 30.
        valuesMin.add(new PointValue(23f, 0f).setLabel(""));

        if (heartRates.size() > 2) {
            valuesMin.add(new PointValue(30f, heartRates.get(2)).setLabel(String.valueOf(heartRates.get(2))));
        }
        valuesMin.add(new PointValue(37f, 0f).setLabel(""));


        //定义线label的集合 也就是多条线的颜色和状态
        List<Line> lineList = new ArrayList<>();

        //平均值
        Line line = new Line(values);
        line.setColor(Color.parseColor("#1890FF"));
        line.setCubic(true);

        line.setFilled(true);
        // Transparency 255 gives an opaque fill, so a later series covers an earlier one where
        // they overlap.
        line.setAreaTransparency(255);

        /**在图标上显示数值*/
        line.setHasPoints(true);
        line.setHasLabels(true);
        // Points stay enabled for their labels, but radius 0 means no marker dot is drawn.
        line.setPointRadius(0);
        line.setHasLines(true);

        //最大值
        Line lineMax = new Line(valuesMax);
        lineMax.setColor(Color.parseColor("#FAC858"));
        lineMax.setCubic(true);
        lineMax.setFilled(true);
        lineMax.setAreaTransparency(255);

        /**在图标上显示数值*/
        lineMax.setHasPoints(true);
        lineMax.setHasLabels(true);
        lineMax.setPointRadius(0);
        lineMax.setHasLines(true);

        //最小值
        Line lineMin = new Line(valuesMin);
        lineMin.setColor(Color.parseColor("#EE6666"));
        lineMin.setCubic(true);

        lineMin.setFilled(true);
        lineMin.setAreaTransparency(255);

        /**在图标上显示数值*/
        lineMin.setHasPoints(true);
        lineMin.setHasLabels(true);
        lineMin.setPointRadius(0);
        lineMin.setHasLines(true);

        //将数据加入线
        lineList.add(line);
        lineList.add(lineMax);
        lineList.add(lineMin);

        LineChartData data = new LineChartData(lineList);

        Axis axisY = new Axis();
        axisY.setLineColor(Color.parseColor("#EBEBEB"));
        axisY.setHasLines(false);
        // No explicit tick values are given to this axis, which is installed as the bottom axis.
        axisY.setValues(null);

        data.setAxisXBottom(axisY);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(lineChartView.getResources().getColor(R.color.default_text));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        lineChartView.setLineChartData(data);
        lineChartView.setViewportCalculationEnabled(false);
        resetHeartRateReportV8Viewport(lineChartView,heartRates);
    }

    /**
     * Writes a fixed window of x 0 to 40, which contains every point from 3 to 37, and y 0 to 200;
     * the list is not read.
     */
    public static void resetHeartRateReportV8Viewport(LineChartView lineChartView,List<Integer> heartRates){
        Viewport mMaximumViewport = new Viewport(lineChartView.getMaximumViewport());
        mMaximumViewport.bottom = 0;
        mMaximumViewport.top = 200;
        mMaximumViewport.left = 0;
        mMaximumViewport.right = 40f;
        lineChartView.setMaximumViewport(mMaximumViewport);
        lineChartView.setCurrentViewport(mMaximumViewport);
    }

    /**
     * 制作血压报告页面血压折线图
     *
     * @param columnChartView
     */
    public static void initBloodPressureReportV8LineChart(LineChartView columnChartView) {
        // Fixed viewport, no selection and no zoom.
        columnChartView.setViewportCalculationEnabled(false);
        columnChartView.setZoomType(ZoomType.HORIZONTAL);
        columnChartView.setValueSelectionEnabled(false);
        columnChartView.setZoomEnabled(false);
        setBloodPressureReportV8LineChartData(columnChartView, new ArrayList<>());
    }

    /**
     * Reads the list as value pairs: indices 0 and 1 go to x = 5, 2 and 3 to x = 20, 4 and 5 to x
     * = 35, the even index feeding the first line and the odd index the second.
     */
    public static void setBloodPressureReportV8LineChartData(LineChartView columnChartView, List<Integer> bloodPressures){
        List<PointValue> values = new ArrayList<>();
        List<PointValue> valuesMin = new ArrayList<>();

        // A pair is added only when both of its values exist: a list of three gives one pair, four
        // gives two; [120, 80, 100, 65, 140, 95] puts 120, 100, 140 on the first line and 80, 65,
        // 95 on the second.
        if (bloodPressures.size() > 1) {
            values.add(new PointValue(5f, bloodPressures.get(0)).setLabel(String.valueOf(bloodPressures.get(0))));
            valuesMin.add(new PointValue(5f, bloodPressures.get(1)).setLabel(String.valueOf(bloodPressures.get(1))));
        }
        if (bloodPressures.size() > 3) {
            values.add(new PointValue(20f, bloodPressures.get(2)).setLabel(String.valueOf(bloodPressures.get(2))));
            valuesMin.add(new PointValue(20f, bloodPressures.get(3)).setLabel(String.valueOf(bloodPressures.get(3))));
        }

        if (bloodPressures.size() > 5) {
            values.add(new PointValue(35f, bloodPressures.get(4)).setLabel(String.valueOf(bloodPressures.get(4))));
            valuesMin.add(new PointValue(35f, bloodPressures.get(5)).setLabel(String.valueOf(bloodPressures.get(5))));
        }

        List<Line> lineList = new ArrayList<>();

        //最大值
        Line lineMax = new Line(values);
        lineMax.setColor(Color.parseColor("#EE6666"));
        lineMax.setCubic(true);
        lineMax.setFilled(true);
        // Low transparency of 64 keeps the two filled areas see-through where they overlap.
        lineMax.setAreaTransparency(64);
        /**在图标上显示数值*/
        lineMax.setHasPoints(true);
        lineMax.setHasLabels(true);
        lineMax.setHasLines(true);
        lineMax.setStrokeWidth(2);
        lineMax.setPointRadius(3);

        Line lineMin = new Line(valuesMin);
        lineMin.setColor(Color.parseColor("#F7BA30"));
        lineMin.setCubic(true);
        lineMin.setFilled(true);
        lineMin.setAreaTransparency(64);
        /**在图标上显示数值*/
        lineMin.setHasPoints(true);
        lineMin.setHasLabels(true);
        lineMin.setHasLines(true);
        lineMin.setStrokeWidth(2);
        lineMin.setPointRadius(3);

        //将数据加入线
        lineList.add(lineMax);
        lineList.add(lineMin);

        LineChartData data = new LineChartData(lineList);

        //x轴名列表
        Axis axisX = new Axis();
        List<AxisValue> mAxisXValues = new ArrayList<>();
        // Fixed label text at x = 5, 20 and 35, the same positions as the pairs.
        mAxisXValues.add(new AxisValue(5f).setLabel("平均"));
        mAxisXValues.add(new AxisValue(20f).setLabel("最低"));
        mAxisXValues.add(new AxisValue(35f).setLabel("最高"));

        axisX.setValues(mAxisXValues);
        axisX.setLineColor(Color.parseColor("#EBEBEB"));
        axisX.setTextColor(Color.parseColor("#818181"));
        axisX.setTextSize(12);
        axisX.setHasLines(true);
        axisX.setHasSeparationLine(true);


        data.setAxisXBottom(axisX);

        //y轴刻度
        Axis axisY = new Axis();
        axisY.setLineColor(Color.parseColor("#EBEBEB"));
        axisY.setTextSize(12);
        List<AxisValue> axisYValues = new ArrayList<>();
        // Ticks at 60, 90, 140 and 200 with grid lines and a separation line.
        axisYValues.add(new AxisValue(60f).setLabel(60 + ""));
        axisYValues.add(new AxisValue(90f).setLabel(90 + ""));
        axisYValues.add(new AxisValue(140f).setLabel(140 + ""));
        axisYValues.add(new AxisValue(200f).setLabel(200 + ""));
        axisY.setValues(axisYValues);

        //设置横向分割线
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(true);
        data.setAxisYLeft(axisY);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(columnChartView.getResources().getColor(R.color.default_text));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        columnChartView.setLineChartData(data);
        columnChartView.setViewportCalculationEnabled(false);
        resetBloodPressureReportV8Viewport(columnChartView,bloodPressures);
    }

    /**
     * Writes x 0 to 40 and y 0 to 205, a fixed window; the list is not read.
     */
    public static void resetBloodPressureReportV8Viewport(LineChartView columnChartView,List<Integer> bloodPressures){
        Viewport mMaximumViewport = new Viewport(columnChartView.getMaximumViewport());
        mMaximumViewport.bottom = 0;
        mMaximumViewport.top = 205;
        mMaximumViewport.left = 0;
        mMaximumViewport.right = 40f;
        columnChartView.setMaximumViewport(mMaximumViewport);
        columnChartView.setCurrentViewport(mMaximumViewport);
    }


    /**
     * No selection and a circle that fills the whole view, then an empty pie with all four values
     * at 0.
     */
    public static void initPieChart(PieChartView pieChartView){
        pieChartView.setValueSelectionEnabled(false);
        pieChartView.setCircleFillRatio(1f);
        setPieChartData(pieChartView,0f,0f,0f,0f);
    }

    /**
     * Each percentage above 0 becomes a slice in argument order; slices sized relative to their
     * total, so 30, 50, 20 and 0 give three slices.
     */
    public static void  setPieChartData(PieChartView pieChartView, float firstPercent, float secondPercent, float thirdPercent, float fourthPercent){
        List<Integer> colorList = new ArrayList<>();
        colorList.add(pieChartView.getResources().getColor(R.color.theme_color));
        colorList.add(pieChartView.getResources().getColor(R.color.sleep1));
        colorList.add(pieChartView.getResources().getColor(R.color.step1));
        colorList.add(pieChartView.getResources().getColor(R.color.data_color_purple_light));
        colorList.add(pieChartView.getResources().getColor(R.color.data_color_blue_light));

        List<SliceValue> values = new ArrayList<>();
        // Colors are tied to argument position, first to index 1 up to fourth to index 4, so a
        // slice keeps its color even when an earlier value is skipped; if all four are 0 or less
        // the pie has no slices.
        if (firstPercent > 0) {
            values.add(new SliceValue(firstPercent, colorList.get(1)));
        }

        if (secondPercent > 0) {
            values.add(new SliceValue(secondPercent, colorList.get(2)));
        }

        if (thirdPercent > 0) {
            values.add(new SliceValue(thirdPercent, colorList.get(3)));
        }

        if (fourthPercent > 0) {
            values.add(new SliceValue(fourthPercent, colorList.get(4)));
        }

        PieChartData data = new PieChartData(values);
        data.setHasLabels(false);
        data.setHasLabelsOnlyForSelected(false);
        data.setHasLabelsOutside(false);
        data.setHasCenterCircle(false);
        // One unit of spacing between slices.
        data.setSlicesSpacing(1);

        pieChartView.setPieChartData(data);
        // Rotates the chart by -90 degrees with animation each time the data is set.
        pieChartView.setChartRotation(-90, true);
    }

    /**
     * 初始化睡眠报告饼图PieChart
     *
     * @param chartView
     */
    public static void initSleepReportV8PieChart(PieChartView chartView) {
            // No selection and no rotation by touch, then an empty two-value chart.
            chartView.setValueSelectionEnabled(false);
            chartView.setChartRotationEnabled(false);
            chartView.setCircleFillRatio(1f);
            setSleepReportV8PieChartData(chartView, 0f, 0f);
    }

    /**
     * Up to two slices, each added only when its value is above 0, drawn as a ring.
     */
    public static void setSleepReportV8PieChartData(PieChartView chartView, float firstPercent, float secondPercent){
        List<Integer> colorList = new ArrayList<>();

        colorList.add(Color.parseColor("#1890FF"));
        colorList.add(Color.parseColor("#FAC858"));

        List<SliceValue> values = new ArrayList<>();
        if (firstPercent > 0) {
            values.add(new SliceValue(firstPercent, colorList.get(0)));
        }

        if (secondPercent > 0) {
            values.add(new SliceValue(secondPercent, colorList.get(1)));
        }

        PieChartData data = new PieChartData(values);
        data.setHasLabels(false);
        data.setHasLabelsOnlyForSelected(false);
        data.setHasLabelsOutside(false);

        // A white center circle at 0.4 of the radius turns the pie into a ring.
        data.setHasCenterCircle(true);

        data.setCenterCircleColor(Color.parseColor("#ffffff"));
        data.setCenterCircleScale(0.4f);

        // Slices sit against each other with no spacing.
        data.setSlicesSpacing(0);

        chartView.setPieChartData(data);
        chartView.setChartRotation(-90, true);
    }



    /**
     * Fixed viewport, no selection and no zoom, then an empty bubble chart.
     */
    public static void initBubbleChart(BubbleChartView mChartView) {

            mChartView.setViewportCalculationEnabled(false);
            mChartView.setValueSelectionEnabled(false);
            mChartView.setZoomEnabled(false);
            setBubbleChartData(mChartView, new ArrayList<BloodOxygenData>());
    }

    /**
     * Places each oxygen reading as a bubble at its five-minute slot of the day and its value,
     * colored by band.
     */
    public static void setBubbleChartData(BubbleChartView mChartView, List<BloodOxygenData> bubbleData) {
        List<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#1890FF"));
        colorList.add(Color.parseColor("#FAC858"));
        colorList.add(Color.parseColor("#EE6666"));

        Axis yAxis = new Axis();

        yAxis.setLineColor(Color.parseColor("#BABABA"));
        yAxis.setTextColor(Color.parseColor("#BABABA"));
        yAxis.setTextSize(10);
        List<AxisValue> yAxisValues = new ArrayList<>();
        // Room for up to four characters, enough for the "100%" label.
        yAxis.setMaxLabelChars(4);
        yAxisValues.add(new AxisValue(70f).setLabel("70%"));
        yAxisValues.add(new AxisValue(80f).setLabel("80%"));
        yAxisValues.add(new AxisValue(90f).setLabel("90%"));
        yAxisValues.add(new AxisValue(100f).setLabel("100%"));
        yAxis.setValues(yAxisValues);
        yAxis.setHasLines(true);
        yAxis.setHasSeparationLine(true);

        Axis xAxis = new Axis();
        xAxis.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        List<AxisValue> xAxisValues = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            // 72 five-minute slots make six hours, so labels at 0, 72, 144, 216 and 288 mark the
            // day in quarters.
            xAxisValues.add(new AxisValue(i * 72).setLabel(HOURS_SHORT[i]));
        }
        xAxis.setValues(xAxisValues);
        xAxis.setLineColor(Color.parseColor("#BABABA"));
        xAxis.setTextColor(Color.parseColor("#BABABA"));
        xAxis.setTextSize(10);
        xAxis.setHasLines(true);
        xAxis.setHasSeparationLine(true);

        List<BubbleValue> values = new ArrayList<>();
        for (BloodOxygenData bloodOxygenData : bubbleData) {
            //获得时间 每个时间都是 X 轴上的索引
            Calendar mCalendar = Calendar.getInstance();
            // Dates are parsed with "yyMMddHHmmss"; only the time of day is used.
            mCalendar.setTime(TimeUtils.string2Date(bloodOxygenData.getDate(), "yyMMddHHmmss"));
            // Seconds since midnight divided by 300: 13:27:30 gives slot 161, and 23:59:59 gives
            // 287.
            int cIndex = (mCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + mCalendar.get(Calendar.MINUTE) * 60
                    + mCalendar.get(Calendar.SECOND)) / (5 * 60);
            int v = bloodOxygenData.getValue();
            BubbleValue bubbleValue = new BubbleValue();
            // Every bubble gets the same size of 20, so only position and color vary.
            bubbleValue.set(cIndex, v, 20f);
            // Below 80 takes the first color, 80 to 89 the second, and 90 or more the third.
            if (v < 80) {
                bubbleValue.setColor(colorList.get(0));
            } else if (v < 90) {
                bubbleValue.setColor(colorList.get(1));
            } else {
                bubbleValue.setColor(colorList.get(2));
            }

            bubbleValue.setShape(ValueShape.CIRCLE);
            values.add(bubbleValue);
        }

        BubbleChartData data = new BubbleChartData(values);
        data.setBubbleScale(1f);
        data.setHasLabelsOnlyForSelected(false);
        data.setMinBubbleRadius(1);

        data.setAxisYLeft(yAxis);
        data.setAxisXBottom(xAxis);

        mChartView.setBubbleChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        resetBubbleViewport(mChartView);
    }

    /**
     * Writes y 70 to 102, so a reading below 70 falls under the visible range, and x 0 to 306,
     * which is 18 units past slot 288.
     */
    public static void resetBubbleViewport(BubbleChartView mChartView){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 70f;
        mMaximumViewport.top = 102f;
        mMaximumViewport.left = 0f;
        mMaximumViewport.right = 306f;
        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }


    /**
     * 初始化房颤折线LineChart
     *
     * @param mChartView
     */
    public static void initAtrialFibrillationDataLineChart(LineChartView mChartView) {

        // Fixed viewport, horizontal zoom up to 5x and value selection on.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setMaxZoom(5);
        setAtrialFibrillationDataLineChartData(mChartView, new ArrayList<>());
    }

    /**
     * Builds two lines at x = index, one from getPulseValue and one from getHeartRateValue, each
     * held between 30 and 130.
     */
    public static void setAtrialFibrillationDataLineChartData(LineChartView mChartView, List<ECGData> heartRateDatas){
        List<PointValue> lightValues = new ArrayList<>();
        List<PointValue> awakeValues = new ArrayList<>();
        for (int i = 0; i < heartRateDatas.size(); i++) {
            int pulseRate = heartRateDatas.get(i).getPulseValue();
            int heartRate = heartRateDatas.get(i).getHeartRateValue();
            // Math.min over Math.max holds the value in 30 to 130: 25 becomes 30 and 140 becomes
            // 130, while the labels keep 25 and 140.
            int rate = Math.min(130, Math.max(30, pulseRate));
            int rate2 = Math.min(130, Math.max(30, heartRate));

            PointValue mPointValue = new PointValue(i, rate);
            PointValue mPointValue2 = new PointValue(i, rate2);
            mPointValue.setLabel(pulseRate + "");
            mPointValue2.setLabel(heartRate + "");

            lightValues.add(mPointValue);
            awakeValues.add(mPointValue2);
        }

        List<Line> lineList = new ArrayList<>();
        Line sleepLine = new Line(lightValues);

        sleepLine.setColor(Color.parseColor("#85D8FD"));
        sleepLine.setShape(ValueShape.CIRCLE);
        sleepLine.setCubic(false);
        sleepLine.setFilled(false);
        sleepLine.setHasPoints(true);
        sleepLine.setHasLabels(true);
        sleepLine.setHasLines(true);
        sleepLine.setStrokeWidth(3);
        sleepLine.setPointRadius(5);
        sleepLine.setColor(Color.parseColor("#3E8BFA"));

        Line awakeLine = new Line(awakeValues);
        awakeLine.setColor(Color.parseColor("#6AEBBB"));
        awakeLine.setShape(ValueShape.CIRCLE);
        awakeLine.setCubic(false);
        awakeLine.setFilled(false);
        awakeLine.setHasPoints(true);
        awakeLine.setHasLabels(true);
        awakeLine.setHasLines(true);
        awakeLine.setStrokeWidth(3);
        awakeLine.setPointRadius(5);
        awakeLine.setColor(Color.parseColor("#0AD98D"));

        lineList.add(sleepLine);
        lineList.add(awakeLine);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setTextSize(12);
        List<AxisValue> axisYValues = new ArrayList<>();
        axisYValues.add(new AxisValue(60f).setLabel(60 + ""));
        axisYValues.add(new AxisValue(80f).setLabel(80 + ""));
        axisYValues.add(new AxisValue(100f).setLabel(100 + ""));
        axisYValues.add(new AxisValue(120f).setLabel(120 + ""));
        axisY.setValues(axisYValues);

        //设置横向分割线
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);
        data.setAxisYLeft(axisY);

        Axis axisX = new Axis();
        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));

        axisX.setTextSize(10);
        List<AxisValue> mAxisXValues = new ArrayList<>();
        for (int i = 0; i < heartRateDatas.size(); i++) {
            String unixTime = heartRateDatas.get(i).getDate();
            // Dates are parsed with "yyMMddHHmmss" and shown as "MM/dd HH:mm".
            String date = TimeUtils.date2Str(TimeUtils.string2Date(unixTime, "yyMMddHHmmss"), "MM/dd HH:mm");

            //设置X轴上的标注值
            mAxisXValues.add(new AxisValue(i).setLabel(date));
        }
        axisX.setValues(mAxisXValues);
        //设置横向分割线
        axisX.setHasLines(true);

        data.setAxisXBottom(axisX);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.default_text));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        resetAtrialFibrillationDataViewport(mChartView,heartRateDatas);
    }


    /**
     * Writes y 30 to 130, the same band as the clamp, and x from -0.5 to size - 0.5; an empty list
     * gives -0.5 to 1.
     */
    public static void resetAtrialFibrillationDataViewport(LineChartView mChartView,List<ECGData> heartRateDatas){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 30f;
        mMaximumViewport.top = 130f;
        mMaximumViewport.left = -0.5f;

        if (!(null == heartRateDatas || heartRateDatas.isEmpty())) {
            mMaximumViewport.right = heartRateDatas.size() - 0.5f;
        } else {
            mMaximumViewport.right = 1f;
        }

        // The maximum viewport covers all readings before the left edge is moved for the current
        // window.
        mChartView.setMaximumViewport(mMaximumViewport);
        // Once right exceeds 3 the current window is narrowed to 4.5 units ending at the last
        // reading: 10 readings give 5 to 9.5, 4 readings give -1 to 3.5, and 3 readings keep -0.5
        // to 2.5.
        if (mMaximumViewport.right > 3) {
            mMaximumViewport.left = mMaximumViewport.right - 4.5f;
        }
        mChartView.setCurrentViewport(mMaximumViewport);
    }



    /**
     * Fixed viewport, horizontal zoom up to 5x, no selection, then an empty 96-slot chart.
     */
    public static void initBandStepDetailColumnChart(ColumnChartView mChartView){

        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(5);
        setBandStepDetailColumnChart(mChartView,new ArrayList<>());

    }

    /**
     * Fills 96 fixed slots, taking the slot from getIndex and the step count from element 1 of
     * getDatas.
     */
    public static void setBandStepDetailColumnChart(ColumnChartView mChartView, List<BandStepSleepDetail> stepDetailDatas) {
        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < 96; i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue(-1f, mChartView.getResources().getColor(R.color.theme_color)));
            Column column = new Column(values);
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
        }
        int maxtSTepaCount = 0;
        for (BandStepSleepDetail stepDetailData : stepDetailDatas) {
            int stepCount = stepDetailData.getDatas()[1];
            maxtSTepaCount = Math.max(stepCount, maxtSTepaCount);
            // getIndex is used directly as the slot, so it must lie in 0 to 95 or the get call
            // throws.
            Column column = columns.get(stepDetailData.getIndex());
            // Counts of zero or less keep -1, below the window's bottom, so they show no column.
            column.getValues().get(0).setValue(stepCount <= 0 ? -1f : stepCount);
            column.getValues().get(0).setColor(Color.parseColor("#FF6320"));
        }
        ColumnChartData data = new ColumnChartData(columns);
        Axis axisY1 = new Axis();
        axisY1.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY1.setTextSize(10);
        List<AxisValue> axisValuesy = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // Four slots per hour label, so the 25 labels land at 0, 4, ... 96.
            AxisValue axisValue = new AxisValue(i*4).setLabel(HOURS_NORMAL [i]);
            axisValuesy.add(axisValue);
        }
        axisY1.setValues(axisValuesy);
        data.setAxisXBottom (axisY1);



        List<AxisValue> axisValuesy2 = new ArrayList<>();
        // 最大值向上取整到100的倍数，至少200
        int maxTotals = 200;
        // Same rounding as the other step charts: under 200 stays 200, 230 becomes 300, 400 stays
        // 400.
        if (maxtSTepaCount >= 200) {
            maxTotals = (maxtSTepaCount / 100 + (maxtSTepaCount % 100 == 0 ? 0 : 1)) * 100;
        }

        // 300 gets ticks at 100, 200, 300; 200 gets 50, 100, 150, 200.
        if (maxTotals % 3 == 0) {
            for (int i = 1; i <= 3; i++) {
                int value = maxTotals / 3 * i;
                axisValuesy2.add(new AxisValue(value).setLabel(value + ""));
            }
        } else {
            for (int i = 1; i <= 4; i++) {
                int value = maxTotals / 4 * i;
                axisValuesy2.add(new AxisValue(value).setLabel(value + ""));
            }
        }

        Axis axisY = new Axis(axisValuesy2).setHasLines(true);
        axisY .setHasSeparationLine(false);
        //设置刻度线的颜色
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setLineColor(mChartView.getResources().getColor(R.color.black));

        axisY.setTextSize(12);
        data.setAxisYLeft(axisY);
        mChartView.setColumnChartData(data);

        mChartView.setViewportCalculationEnabled(false);
        resetBandStepDetailViewport(mChartView,maxTotals);
    }



    /**
     * Writes y 0 to maxTotals + 50 and x 0 to 104, eight units past the 96 slots.
     */
    public static void resetBandStepDetailViewport(ColumnChartView mChartView,int maxTotals){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 0f;
        mMaximumViewport.top = maxTotals + 50;
        mMaximumViewport.left = 0f;
        mMaximumViewport.right = 104f;
        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }



    /**
     * 初始化折线LineChart的一些设置
     *
     * @param mChartView
     */
    public static void initBandBloodPressureDataLineChart(LineChartView mChartView) {
        // Fixed viewport, horizontal zoom up to 5x and value selection on.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setMaxZoom(5);
        setBandBloodPressureDataLineChartData(mChartView, new ArrayList<>());
    }

    /**
     * Two lines, systolic and diastolic, at x = index, each value held between 30 and 200 while
     * its label shows the raw reading.
     */
    public static void setBandBloodPressureDataLineChartData(LineChartView mChartView, List<BloodPressureData> bpData){
        List<PointValue> high = new ArrayList<>();
        List<PointValue> low = new ArrayList<>();

        for (int i = 0; i < bpData.size(); i++) {
            int rateHigh = bpData.get(i).getSysValue();
            int rateLow = bpData.get(i).getDiasValue();
            // Systolic 210 is drawn at 200; diastolic 20 is drawn at 30.
            if (rateHigh < 30) {
                rateHigh = 30;
            }
            if (rateHigh > 200) {
                rateHigh = 200;
            }
            if (rateLow < 30) {
                rateLow = 30;
            }
            if (rateLow > 200) {
                rateLow = 200;
            }

            PointValue mHighPointValue = new PointValue(i, rateHigh);
            PointValue mLowPointValue = new PointValue(i, rateLow);
            mHighPointValue.setLabel(bpData.get(i).getSysValue() + "");
            mLowPointValue.setLabel(bpData.get(i).getDiasValue() + "");
            high.add(mHighPointValue);
            low.add(mLowPointValue);
        }

        List<Line> lineList = new ArrayList<>();
        Line h = new Line(high);
        h.setColor(mChartView.getResources().getColor(R.color.data_color_theme));
        h.setShape(ValueShape.CIRCLE);
        h.setCubic(true);
        h.setFilled(true);
        h.setHasPoints(true);
        h.setHasLabels(true);
        h.setHasCustomerViews(false);
        h.setHasLines(true);
        h.setStrokeWidth(2);
        h.setPointRadius(3);
        Line l = new Line(low);
        l.setColor(mChartView.getResources().getColor(R.color.data_color_yellow));
        l.setShape(ValueShape.CIRCLE);
        l.setCubic(true);
        l.setFilled(true);
        l.setHasPoints(true);
        l.setHasLabels(true);
        l.setHasCustomerViews(false);
        l.setHasLines(true);
        l.setStrokeWidth(2);
        l.setPointRadius(3);
        lineList.add(h);
        lineList.add(l);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setTextSize(12);
        List<AxisValue> axisYValues = new ArrayList<>();
        axisYValues.add(new AxisValue(60f).setLabel(60 + ""));
        axisYValues.add(new AxisValue(90f).setLabel(90 + ""));
        axisYValues.add(new AxisValue(140f).setLabel(140 + ""));
        axisYValues.add(new AxisValue(200f).setLabel(200 + ""));
        axisY.setValues(axisYValues);
        //设置横向分割线
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);

        data.setAxisYLeft(axisY);
        Axis axisX = new Axis();

        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(10);
        List<AxisValue> mAxisXValues = new ArrayList<>();
        for (int i = 0; i < bpData.size(); i++) {
            // Dates are parsed with "yyMMddHHmmss" and shown as "MM/dd HH:mm".
            String mDate = TimeUtils.date2Str(TimeUtils.string2Date(bpData.get(i).getDate(), "yyMMddHHmmss"), "MM/dd HH:mm");

            //设置X轴上的标注值
            mAxisXValues.add(new AxisValue(i).setLabel(mDate));
        }
        axisX.setValues(mAxisXValues);
        //设置横向分割线
        axisX.setHasLines(true);

        data.setAxisXBottom(axisX);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.default_text));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        resetBandBloodPressureDataViewport(mChartView,bpData);
    }

    /**
     * Writes y 30 to 205 and x -0.5 to size - 0.5; an empty list gives -0.5 to 1.
     */
    public static void resetBandBloodPressureDataViewport(LineChartView mChartView,List<BloodPressureData> bpData){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 30f;
        mMaximumViewport.top = 205f;
        mMaximumViewport.left = -0.5f;

        if (!(null == bpData || bpData.isEmpty())) {
            mMaximumViewport.right = bpData.size() - 0.5f;
        } else {
            mMaximumViewport.right = 1f;
        }

        // The maximum viewport spans every reading; the left-edge change below affects only the
        // window passed afterwards as current.
        mChartView.setMaximumViewport(mMaximumViewport);
        // Beyond 3 the window keeps the last 4.5 units: 8 readings give 3 to 7.5; 3 readings keep
        // -0.5 to 2.5.
        if (mMaximumViewport.right > 3) {
            mMaximumViewport.left = mMaximumViewport.right - 4.5f;
        }
        mChartView.setCurrentViewport(mMaximumViewport);
    }


    /**
     * 初始化折线LineChart的一些设置
     *
     * @param mChartView
     */
    public static void initGprsWifiBpBloodPressureDataLineChart(LineChartView mChartView) {
        // Fixed viewport, horizontal zoom up to 5x and value selection on; the type argument is
        // passed as null.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setMaxZoom(5);
        setGprsWifiBpBloodPressureDataLineChartData(mChartView, new ArrayList<>(), null);
    }

    /**
     * Two lines from getSbp and getDbp at x = index, each held between 30 and 200, with the raw
     * numbers as labels.
     */
    public static void setGprsWifiBpBloodPressureDataLineChartData(LineChartView mChartView, List<com.tordarex.watch.aqgs2.entity2.BloodPressureData> bpData, String type){
        List<PointValue> high = new ArrayList<>();
        List<PointValue> low = new ArrayList<>();

        for (int i = 0; i < bpData.size(); i++) {
            int sbp = bpData.get(i).getSbp();
            int dbp = bpData.get(i).getDbp();
            int rateHigh = sbp;
            int rateLow = dbp;
            // Systolic 205 is drawn at 200 and labelled "205"; diastolic 28 is drawn at 30 and
            // labelled "28".
            if (rateHigh < 30) {
                rateHigh = 30;
            }
            if (rateHigh > 200) {
                rateHigh = 200;
            }
            if (rateLow < 30) {
                rateLow = 30;
            }
            if (rateLow > 200) {
                rateLow = 200;
            }

            PointValue mHighPointValue = new PointValue(i, rateHigh);
            PointValue mLowPointValue = new PointValue(i, rateLow);
            mHighPointValue.setLabel(sbp + "");
            mLowPointValue.setLabel(dbp + "");
            high.add(mHighPointValue);
            low.add(mLowPointValue);
        }

        List<Line> lineList = new ArrayList<>();
        Line h = new Line(high);
        h.setColor(mChartView.getResources().getColor(R.color.data_color_theme));
        h.setShape(ValueShape.CIRCLE);
        h.setCubic(true);
        h.setFilled(true);
        h.setHasPoints(true);
        h.setHasLabels(true);
        h.setHasCustomerViews(false);
        h.setHasLines(true);
        h.setStrokeWidth(2);
        h.setPointRadius(3);
        Line l = new Line(low);
        l.setColor(mChartView.getResources().getColor(R.color.data_color_yellow));
        l.setShape(ValueShape.CIRCLE);
        l.setCubic(true);
        l.setFilled(true);
        l.setHasPoints(true);
        l.setHasLabels(true);
        l.setHasCustomerViews(false);
        l.setHasLines(true);
        l.setStrokeWidth(2);
        l.setPointRadius(3);
        lineList.add(h);
        lineList.add(l);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setTextSize(12);
        List<AxisValue> axisYValues = new ArrayList<>();
        axisYValues.add(new AxisValue(60f).setLabel(60 + ""));
        axisYValues.add(new AxisValue(90f).setLabel(90 + ""));
        axisYValues.add(new AxisValue(140f).setLabel(140 + ""));
        axisYValues.add(new AxisValue(200f).setLabel(200 + ""));
        axisY.setValues(axisYValues);
        //设置横向分割线
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);

        data.setAxisYLeft(axisY);
        Axis axisX = new Axis();

        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(10);
        List<AxisValue> mAxisXValues = new ArrayList<>();
        for (int i = 0; i < bpData.size(); i++) {
            // getTime_begin is converted from "yyyy-MM-dd HH:mm:ss" to "MM/dd HH:mm" in one call.
            String mDate = TimeUtils.dateStr2DateStr(bpData.get(i).getTime_begin(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm");

            //设置X轴上的标注值
            mAxisXValues.add(new AxisValue(i).setLabel(mDate));
        }
        axisX.setValues(mAxisXValues);
        //设置横向分割线
        axisX.setHasLines(true);

        axisX.setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.default_text));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        resetGprsWifiBpBloodPressureDataViewport(mChartView,bpData);
    }

    /**
     * Writes y 30 to 205 and x -0.5 to 10 whether or not the list has entries.
     */
    public static void resetGprsWifiBpBloodPressureDataViewport(LineChartView mChartView,List<com.tordarex.watch.aqgs2.entity2.BloodPressureData> bpData){
            Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
            mMaximumViewport.bottom = 30f;
            mMaximumViewport.top = 205f;
            mMaximumViewport.left = -0.5f;

            if (!(null == bpData || bpData.isEmpty())) {
                mMaximumViewport.right = 10f;
            } else {
                mMaximumViewport.right = 10f;
            }

            mChartView.setMaximumViewport(mMaximumViewport);
            mChartView.setCurrentViewport(mMaximumViewport);

    }


    /**
     * 自动睡眠和详细睡眠页面，折线显示睡眠具体趋势情况
     *
     * @param mChartView
     */
    public static void  initSleepDetailDayLineChart(LineChartView mChartView) {

        // Fixed viewport, horizontal zoom up to 10x, no selection; the empty array and null times
        // give an empty line with no markers.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(10);
        setSleepDetailDayLineChartData(mChartView, new float[]{}, null);
    }


    /**
     * 详细睡眠数据制作页面曲线图
     * X轴从12:00开始，每3分钟一个点
     */
    public static void setSleepDetailDayLineChartData(LineChartView mChartView, float[] sleeps, String[] sleepTime){
        // Indices of the samples that receive the two time markers; both stay 0 when the times are
        // missing.
        int startIndex;
        int endIndex;
        // Both times must be present and non-empty; otherwise the index math and the marker labels
        // are skipped together.
        if (sleepTime != null && sleepTime.length > 1 && !TextUtils.isEmpty(sleepTime[0]) && !TextUtils.isEmpty(sleepTime[1])){
            Date startOnsetTime1 = TimeUtils.string2Date(sleepTime[0],"HH:mm");
            int startOnsetTimeHour = startOnsetTime1.getHours();
            int startOnsetTimeHourMini = startOnsetTime1.getMinutes();
            // Samples are three minutes apart from noon: a start of 23:30 gives ((23 - 12) * 60 +
            // 30) / 3 = 230, and 02:15, being before noon, gives (2 * 60 + 15) / 3 + 240 = 285,
            // where 240 is the noon-to-midnight span of 720 minutes over 3.
            if (startOnsetTimeHour>=START_HOUR){
                startIndex=((startOnsetTimeHour-START_HOUR)*60+startOnsetTimeHourMini)/3;
            }else {
                startIndex=(startOnsetTimeHour*60+startOnsetTimeHourMini)/3+240;
            }

            Date endOnsetTime1 = TimeUtils.string2Date(sleepTime[1],"HH:mm");
            int endOnsetTimeHour = endOnsetTime1.getHours();
            int endOnsetTimeHourMini = endOnsetTime1.getMinutes();
            // The end time uses 20 as its cut-off: 21:00 gives (9 * 60) / 3 = 180, while 07:00
            // gives 420 / 3 + 240 = 380.
            if (endOnsetTimeHour>=20){
                endIndex=((endOnsetTimeHour-START_HOUR)*60+endOnsetTimeHourMini)/3;
            }else {
                endIndex=(endOnsetTimeHour*60+endOnsetTimeHourMini)/3+240;
            }


        } else {
            endIndex = 0;
            startIndex = 0;
        }
        List<PointValue> values0 = new ArrayList<>();
        float maxLocalValue = 0f;
        boolean hasMaxLocalValue = false;
        for (int i = 0; i < sleeps.length; i++) {
            PointValue mPointValue = new PointValue(i, sleeps[i]);
            // The start marker is set first and the end marker second, so if both indices are
            // equal the end marker replaces the start one.
            if (sleepTime != null && sleepTime.length > 1 && !TextUtils.isEmpty(sleepTime[0]) && !TextUtils.isEmpty(sleepTime[1])) {
                if (i==startIndex){
                    mPointValue.setCustomerLabel(sleepTime[0] + "|上床");
                }

                if (i==endIndex){
                    mPointValue.setCustomerLabel(sleepTime[1] + "|醒来");
                }
            }
            values0.add(mPointValue);

            // Records the index of the first sample above 8, converted to float; with no such
            // sample it stays 0 and the window starts at 0.
            if (!hasMaxLocalValue && sleeps[i] > 8) {
                hasMaxLocalValue = true;
                maxLocalValue = i;
            }

        }

        List<Line> lineList = new ArrayList<>();
        Line line = new Line(values0);
        line.setColor(mChartView.getResources().getColor(R.color.theme_color));
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(true);
        line.setFilled(true);
        line.setHasGradientToTransparent(true);
        line.setAreaTransparency(180);
        line.setHasPoints(false);
        line.setHasLabels(false);
        line.setHasCustomerViews(true);
        line.setHasLines(true);
        line.setStrokeWidth(2);
        line.setPointRadius(4);

        lineList.add(line);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setTextSize(10);

        List<AxisValue> axisValues = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // Twenty samples per hour at three minutes each, so the 25 labels starting at noon
            // land at 0, 20, ... 480.
            AxisValue axisValue = new AxisValue(i * 20).setLabel(HOURS[i]);
            axisValues.add(axisValue);
        }
        axisY.setValues(axisValues);
        data.setAxisXBottom(axisY);

        List<AxisValue> axisValuesy = new ArrayList<>();
        // Five grid lines with empty labels at 10, 13, 17, 18.5 and 22.5.
        axisValuesy.add(new AxisValue(10f).setLabel(""));
        axisValuesy.add(new AxisValue(13f).setLabel(""));
        axisValuesy.add(new AxisValue(17f).setLabel(""));
        axisValuesy.add(new AxisValue(18.5f).setLabel(""));
        axisValuesy.add(new AxisValue(22.5f).setLabel(""));
        Axis axisX = new Axis(axisValuesy).setHasLines(true);
        axisX.setHasSeparationLine(false);
        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setLineColor(mChartView.getResources().getColor(R.color.black));
        axisX.setTextSize(12);
        data.setAxisYLeft(axisX);

        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        resetSleepDetailDayViewport(mChartView,maxLocalValue);
    }

    /**
     * Writes a full range of x 0 to 484 and y 7.5 to 25, then a 160-sample (eight-hour) current
     * window.
     */
    public static void resetSleepDetailDayViewport(LineChartView mChartView,float maxLocalValue){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 7.5f;
        mMaximumViewport.top = 25f;
        mMaximumViewport.left = 0f;
        mMaximumViewport.right = 484f;
        mChartView.setMaximumViewport(mMaximumViewport);
        // The window starts 20 samples (one hour) before the first sample above 8, held between 0
        // and 320: index 230 gives 210 to 370, index 10 gives 0 to 160, and index 400 gives 320 to
        // 480.
        if (maxLocalValue<0){
            mMaximumViewport.left = 0f;
        } else if (maxLocalValue > 320) {
            mMaximumViewport.left = 320f;
        } else if (maxLocalValue >= 20) {
            mMaximumViewport.left = maxLocalValue - 20;
        } else {
            mMaximumViewport.left = 0f;
        }

        mMaximumViewport.right = mMaximumViewport.left + 160f;
        mChartView.setCurrentViewport(mMaximumViewport);
    }

    /**
     * 初始化精细心率折线图
     *
     * @param mChartView
     */
    public static void initHeartRateDetailDayLineChart(LineChartView mChartView,boolean isU1) {

        // Fixed viewport, horizontal zoom up to 10x, no selection, then an empty line.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(10);
        setHeartRateDetailDayLineChart(mChartView, new float[]{},isU1, null);
    }

    /**精细心率曲线制作*/
    public static void setHeartRateDetailDayLineChart(LineChartView mChartView, float[] sleeps,boolean isU1, ArrayList<String> unixTimes){

        // Remembers the index of the first sample above 32, used to position the window; with no
        // such sample it stays 0.
        float maxLocalValue = 0f;
        boolean hasMaxLocalValue = false;

        List<PointValue> values0 = new ArrayList<>();
        for (int i = 0; i < sleeps.length; i++) {
            PointValue mPointValue = new PointValue(i, sleeps[i]);
            values0.add(mPointValue);
            if (!hasMaxLocalValue && sleeps[i] > 32) {
                hasMaxLocalValue = true;
                maxLocalValue = i;
            }
        }

        List<Line> lineList = new ArrayList<>();
        Line line = new Line(values0);
        // The isU1 flag only changes the line color and, below, the axis labels and the full
        // width.
        if (isU1){
            line.setColor(mChartView.getResources().getColor(R.color.sleep_light));
        }else {
            line.setColor(mChartView.getResources().getColor(R.color.theme_color));
        }

        line.setShape(ValueShape.CIRCLE);
        line.setCubic(true);
        line.setFilled(false);
        line.setHasPoints(false);
        line.setHasLabels(false);
        line.setHasLines(true);
        line.setStrokeWidth(2);
        line.setPointRadius(3);

        lineList.add(line);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setTextSize(10);

        List<AxisValue> axisValues = new ArrayList<>();
        try {
            // With isU1 each unixTimes string becomes a label every 60 samples; otherwise the 25
            // noon-based hour labels are placed at 0 to 1440; a null unixTimes throws here, the
            // exception is printed, and the axis keeps only labels added before it.
            if (isU1){
                for (int i = 0; i < unixTimes.size(); i++) {
                    AxisValue axisValue = new AxisValue(i * 60).setLabel(unixTimes.get(i));
                    axisValues.add(axisValue);

                }
            }else {
                for (int i = 0; i < 25; i++) {
                    AxisValue axisValue = new AxisValue(i * 60).setLabel(HOURS[i]);
                    axisValues.add(axisValue);

                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        axisY.setValues(axisValues);
        data.setAxisXBottom(axisY);

        List<AxisValue> axisValuesy = new ArrayList<>();
        // Empty-label grid lines at 60, 90 and 120.
        axisValuesy.add(new AxisValue(60f).setLabel(""));
        axisValuesy.add(new AxisValue(90f).setLabel(""));
        axisValuesy.add(new AxisValue(120f).setLabel(""));
        Axis axisX = new Axis(axisValuesy).setHasLines(true);
        axisX.setHasSeparationLine(false);
        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setLineColor(mChartView.getResources().getColor(R.color.black));
        axisX.setTextSize(12);
        data.setAxisYLeft(axisX);

        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        resetHeartRateDetailDayViewport(mChartView,maxLocalValue,isU1,unixTimes);
    }

    /**
     * Everything runs inside the try, so if unixTimes is null while isU1 is true, the size call
     * throws before either viewport is set and the chart keeps its earlier window.
     */
    public static void resetHeartRateDetailDayViewport(LineChartView mChartView,float maxLocalValue,boolean isU1,ArrayList<String> unixTimes){

        try {
            Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
            mMaximumViewport.bottom = 30f;
            mMaximumViewport.top = 130f;
            mMaximumViewport.left = 0f;
            // The full width is 60 samples per time string with isU1, otherwise 1460.
            if (isU1){
                mMaximumViewport.right = unixTimes.size() * 60;
            }else {
                mMaximumViewport.right = 1460f;
            }
            mChartView.setMaximumViewport(mMaximumViewport);

            // The 480-wide window starts 60 samples before the first sample above 32, held between
            // 0 and 960: index 300 gives 240 to 720, index 1200 gives 960 to 1440, and index 30
            // gives 0 to 480.
            if (maxLocalValue<0){
                mMaximumViewport.left = 0f;
            } else if (maxLocalValue > RANGE_HOUR * 120) {
                mMaximumViewport.left = RANGE_HOUR * 120;
            } else if (maxLocalValue >= 60) {
                mMaximumViewport.left = maxLocalValue - 60;
            } else {
                mMaximumViewport.left = 0f;
            }

            mMaximumViewport.right = mMaximumViewport.left + RANGE_HOUR * 60f;

            mChartView.setCurrentViewport(mMaximumViewport);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //=========================================呼吸==================================================

    /**
     * 初始化呼吸详细折线图
     *
     * @param mChartView
     */
    public static void initBreathDetailDayLineChart(LineChartView mChartView,boolean isU1) {

        // Fixed viewport, horizontal zoom up to 10x, no selection, then an empty line.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(10);
        setBreathDetailDayLineChart(mChartView, new float[]{},isU1, null);
    }

    public static void setBreathDetailDayLineChart(LineChartView mChartView, float[] sleeps, boolean isU1, ArrayList<String> unixTimes){

        // Tracks the first sample above 2 to position the window; it stays 0 when none exceeds 2.
        float maxLocalValue = 0f;
        boolean hasMaxLocalValue = false;

        List<PointValue> values0 = new ArrayList<>();
        for (int i = 0; i < sleeps.length; i++) {
            PointValue mPointValue = new PointValue(i, sleeps[i]);
            values0.add(mPointValue);
            if (!hasMaxLocalValue && sleeps[i] > 2) {
                hasMaxLocalValue = true;
                maxLocalValue = i;
            }
        }

        List<Line> lineList = new ArrayList<>();
        Line line = new Line(values0);
        line.setColor(mChartView.getResources().getColor(R.color.theme_color));
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(true);
        line.setFilled(false);
        line.setHasPoints(false);
        line.setHasLabels(false);
        line.setHasLines(true);
        line.setStrokeWidth(2);
        line.setPointRadius(3);

        line.setHasLabels(false);

        lineList.add(line);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setTextSize(10);

        List<AxisValue> axisValues = new ArrayList<>();
        try {
            // Same label choice as the heart-rate detail chart; a null unixTimes with isU1 throws,
            // is printed, and leaves the label list as it was.
            if (isU1){
                for (int i = 0; i < unixTimes.size(); i++) {
                    AxisValue axisValue = new AxisValue(i * 60).setLabel(unixTimes.get(i));
                    axisValues.add(axisValue);
                }
            }else {
                for (int i = 0; i < 25; i++) {
                    AxisValue axisValue = new AxisValue(i * 60).setLabel(HOURS[i]);
                    axisValues.add(axisValue);

                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        axisY.setValues(axisValues);
        data.setAxisXBottom(axisY);

        List<AxisValue> axisValuesy = new ArrayList<>();
        // Empty-label grid lines every 10 from 10 to 40, inside the 0 to 45 window.
        axisValuesy.add(new AxisValue(10f).setLabel(""));
        axisValuesy.add(new AxisValue(20f).setLabel(""));
        axisValuesy.add(new AxisValue(30f).setLabel(""));
        axisValuesy.add(new AxisValue(40f).setLabel(""));

        Axis axisX = new Axis(axisValuesy).setHasLines(true);
        axisX.setHasSeparationLine(false);

        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setLineColor(mChartView.getResources().getColor(R.color.black));
        axisX.setTextSize(12);
        data.setAxisYLeft(axisX);

        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        resetBreathDetailDayViewport(mChartView,maxLocalValue,isU1,unixTimes);
    }

    /**
     * With isU1 true and unixTimes null, neither viewport is changed.
     */
    public static void resetBreathDetailDayViewport(LineChartView mChartView,float maxLocalValue,boolean isU1,ArrayList<String> unixTimes){
        if (isU1 && unixTimes == null){
            return;
        }

        // Writes y 0 to 45 and left 0; the full width is 60 per time string with isU1, otherwise
        // 1460.
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 0f;
        mMaximumViewport.top = 45f;
        mMaximumViewport.left = 0f;
        if (isU1){
            mMaximumViewport.right = unixTimes.size() * 60;
        }else {
            mMaximumViewport.right = 1460f;
        }
        mChartView.setMaximumViewport(mMaximumViewport);


        // Same 480-wide window as the heart-rate detail chart: a first sample above 2 at index 150
        // gives 90 to 570, while 1000 gives 960 to 1440.
        if (maxLocalValue<0){
            mMaximumViewport.left = 0f;
        } else if (maxLocalValue > RANGE_HOUR * 120) {
            mMaximumViewport.left = RANGE_HOUR * 120;
        } else if (maxLocalValue >= 60) {
            mMaximumViewport.left = maxLocalValue - 60;
        } else {
            mMaximumViewport.left = 0f;
        }

        mMaximumViewport.right = mMaximumViewport.left + RANGE_HOUR * 60f;

        mChartView.setCurrentViewport(mMaximumViewport);

    }


    /**
     * 初始化4G心率折线LineChart的一些设置
     *
     * @param mChartView
     */
    public static void initHeartRateData4GLineChart(LineChartView mChartView) {
            // Fixed viewport, horizontal zoom up to 5x and value selection on.
            mChartView.setViewportCalculationEnabled(false);
            mChartView.setZoomType(ZoomType.HORIZONTAL);
            mChartView.setValueSelectionEnabled(true);
            mChartView.setMaxZoom(5);
            setHeartRateData4GLineChartData(mChartView, new ArrayList<>());
    }

    /**
     * Plots each getHeart_rate at x = index, raising anything under 30 to 30 and capping above
     * 150, with the raw number as the label.
     */
    public static void setHeartRateData4GLineChartData(LineChartView mChartView, List<com.tordarex.watch.aqgs2.entity2.HeartRateData> heartRateDatas){
        List<PointValue> values = new ArrayList<>();

        for (int i = 0; i < heartRateDatas.size(); i++) {
            int mHeartRate;
            if (heartRateDatas.get(i).getHeart_rate() == 0) {
                mHeartRate = 0;
            } else {
                mHeartRate = heartRateDatas.get(i).getHeart_rate();
            }
            // rate starts at 30 and takes the reading only from 30 up, so a 0 reading is drawn at
            // 30 with label "0" and 170 is drawn at 150.
            int rate = 30;
            if (mHeartRate >= 30) {
                rate = mHeartRate;
            }
            if (mHeartRate > 150) {
                rate = 150;
            }
            PointValue mPointValue = new PointValue(i, rate);
            mPointValue.setLabel(mHeartRate + "");
            values.add(mPointValue);
        }

        List<Line> lineList = new ArrayList<>();
        Line heartLine = new Line(values);

        heartLine.setColor(mChartView.getResources().getColor(R.color.default_text));
        heartLine.setHeartrateLine(true);
        heartLine.setShape(ValueShape.CIRCLE);
        heartLine.setCubic(true);
        heartLine.setFilled(true);
        heartLine.setHasPoints(true);
        heartLine.setHasLabels(true);
        heartLine.setHasCustomerViews(false);
        heartLine.setHasLines(true);

        // Stroke width 0 with a point radius of 3 for the markers.
        heartLine.setStrokeWidth(0);
        heartLine.setPointRadius(3);
        lineList.add(heartLine);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setTextSize(12);
        List<AxisValue> axisYValues = new ArrayList<>();
        axisYValues.add(new AxisValue(60f).setLabel(60 + ""));
        axisYValues.add(new AxisValue(90f).setLabel(90 + ""));
        axisYValues.add(new AxisValue(120f).setLabel(120 + ""));
        axisYValues.add(new AxisValue(150f).setLabel(150 + ""));
        axisY.setValues(axisYValues);
        //设置横向分割线
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);
        data.setAxisYLeft(axisY);

        Axis axisX = new Axis();

        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(10);
        List<AxisValue> mAxisXValues = new ArrayList<>();
        for (int i = 0; i < heartRateDatas.size(); i++) {
            // Times are parsed with "yyyy-MM-dd HH:mm:ss" and shown as "MM/dd HH:mm".
            String date = TimeUtils.date2Str(TimeUtils.string2Date(heartRateDatas.get(i).getTime_begin(), "yyyy-MM-dd HH:mm:ss"), "MM/dd HH:mm");

            //设置X轴上的标注值
            mAxisXValues.add(new AxisValue(i).setLabel(date));
        }
        axisX.setValues(mAxisXValues);
        //设置横向分割线
        axisX.setHasLines(true);
        axisX.setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.default_text));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        // Automatic viewport calculation is turned on after the data is set here, before the reset
        // call writes the window.
        mChartView.setViewportCalculationEnabled(true);
        resetHeartRateData4GViewport(mChartView,heartRateDatas);
    }

    /**
     * Writes y 30 to 155 and x -0.5 to size - 0.5; an empty list gives -0.5 to 1.
     */
    public static void resetHeartRateData4GViewport(LineChartView mChartView,List<com.tordarex.watch.aqgs2.entity2.HeartRateData> heartRateDatas){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 30f;
        mMaximumViewport.top = 155f;
        mMaximumViewport.left = -0.5f;

        if (!(null == heartRateDatas || heartRateDatas.isEmpty())) {
            mMaximumViewport.right = heartRateDatas.size() - 0.5f;
        } else {
            mMaximumViewport.right = 1f;
        }

        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }

    /**
     * 初始化4G血压折线LineChart的一些设置
     *
     * @param mChartView
     */
    public static void initBloodPressureData4GLineChart(LineChartView mChartView) {
        // Fixed viewport, horizontal zoom up to 5x and value selection on.
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setMaxZoom(5);
        setBloodPressureData4GLineChartData(mChartView, new ArrayList<com.tordarex.watch.aqgs2.entity2.BloodPressureData>());
    }

    /**
     * Two lines from getSbp and getDbp at x = index, each held between 30 and 200, with raw
     * numbers as labels.
     */
    public static void  setBloodPressureData4GLineChartData(LineChartView mChartView, List<com.tordarex.watch.aqgs2.entity2.BloodPressureData> bpData){
        List<PointValue> high = new ArrayList<>();
        List<PointValue> low = new ArrayList<>();

        for (int i = 0; i < bpData.size(); i++) {
            int sbp = bpData.get(i).getSbp();
            int dbp = bpData.get(i).getDbp();
            int rateHigh = sbp;
            int rateLow = dbp;
            // Systolic 220 is drawn at 200; diastolic 25 is drawn at 30.
            if (rateHigh < 30) {
                rateHigh = 30;
            }
            if (rateHigh > 200) {
                rateHigh = 200;
            }
            if (rateLow < 30) {
                rateLow = 30;
            }
            if (rateLow > 200) {
                rateLow = 200;
            }



            PointValue mHighPointValue = new PointValue(i, rateHigh);
            PointValue mLowPointValue = new PointValue(i, rateLow);
            mHighPointValue.setLabel(sbp + "");
            mLowPointValue.setLabel(dbp + "");
            high.add(mHighPointValue);
            low.add(mLowPointValue);
        }

        List<Line> lineList = new ArrayList<>();
        Line h = new Line(high);
        h.setColor(mChartView.getResources().getColor(R.color.data_color_theme));
        h.setShape(ValueShape.CIRCLE);
        h.setCubic(true);
        h.setFilled(true);
        h.setHasPoints(true);
        h.setHasLabels(true);
        h.setHasCustomerViews(false);
        h.setHasLines(true);
        h.setStrokeWidth(2);
        h.setPointRadius(3);
        Line l = new Line(low);
        l.setColor(mChartView.getResources().getColor(R.color.data_color_yellow));
        l.setShape(ValueShape.CIRCLE);
        l.setCubic(true);
        l.setFilled(true);
        l.setHasPoints(true);
        l.setHasLabels(true);
        l.setHasCustomerViews(false);
        l.setHasLines(true);
        l.setStrokeWidth(2);
        l.setPointRadius(3);
        lineList.add(h);
        lineList.add(l);

        LineChartData data = new LineChartData(lineList);
        Axis axisY = new Axis();
        axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisY.setTextSize(12);
        List<AxisValue> axisYValues = new ArrayList<>();
        axisYValues.add(new AxisValue(60f).setLabel(60 + ""));
        axisYValues.add(new AxisValue(90f).setLabel(90 + ""));
        axisYValues.add(new AxisValue(140f).setLabel(140 + ""));
        axisYValues.add(new AxisValue(200f).setLabel(200 + ""));
        axisY.setValues(axisYValues);
        //设置横向分割线
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);

        data.setAxisYLeft(axisY);
        Axis axisX = new Axis();

        axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
        axisX.setTextSize(10);
        List<AxisValue> mAxisXValues = new ArrayList<>();
        for (int i = 0; i < bpData.size(); i++) {
            // getTime_begin is converted from "yyyy-MM-dd HH:mm:ss" to "MM/dd HH:mm".
            String exp = TimeUtils.dateStr2DateStr(bpData.get(i).getTime_begin(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm");

            //设置X轴上的标注值
            mAxisXValues.add(new AxisValue(i).setLabel(exp));
        }
        axisX.setValues(mAxisXValues);
        //设置横向分割线
        axisX.setHasLines(true);
        axisX.setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.default_text));
        data.setValueLabelTextSize(12);
        data.setValueLabelTypeface(Typeface.DEFAULT);

        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mChartView.setLineChartData(data);
        mChartView.setViewportCalculationEnabled(false);
        resetBloodPressureData4GViewport(mChartView,bpData);
    }

    /**
     * Writes y 30 to 205 and x -0.5 to size - 0.5, so every reading is in view; an empty list
     * gives -0.5 to 1.
     */
    public static void resetBloodPressureData4GViewport(LineChartView mChartView,List<com.tordarex.watch.aqgs2.entity2.BloodPressureData> bpData){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 30f;
        mMaximumViewport.top = 205f;
        mMaximumViewport.left = -0.5f;

        if (!(null == bpData || bpData.isEmpty())) {
            mMaximumViewport.right = bpData.size() - 0.5f;
        } else {
            mMaximumViewport.right = 1f;
        }

        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }

    /**
     * 初始化折线LineChart的一些设置
     *
     * @param mChartView
     */
    public static void initBloodOxygenData4GLineChart(LineChartView mChartView) {
            // Fixed viewport, horizontal zoom up to 5x and value selection on.
            mChartView.setViewportCalculationEnabled(false);
            mChartView.setZoomType(ZoomType.HORIZONTAL);
            mChartView.setValueSelectionEnabled(true);
            mChartView.setMaxZoom(5);
            setBloodOxygenData4GLineChartData(mChartView, new ArrayList<BloodOxygen>());
    }

    /**
     * Wrapped in a try for Resources.NotFoundException: if a resource lookup fails the stack trace
     * is printed and the remaining steps, including setting the data and viewport, are skipped.
     */
    public static void  setBloodOxygenData4GLineChartData(LineChartView mChartView, List<BloodOxygen> bloodOxygenData){
        try {

            List<PointValue> values = new ArrayList<>();

            for (int i = 0; i < bloodOxygenData.size(); i++) {
                BloodOxygen oxygenData = bloodOxygenData.get(i);
                int bloodOxygen = oxygenData.getBlood_oxygen();
                int rate = bloodOxygen;
                // The band here is 85 to 100: 82 is drawn at 85 and labelled "82"; 100 or more is
                // drawn at 100.
                if (rate < 85) {
                    rate = 85;
                } else if (rate >= 100) {
                    rate = 100;
                }

                PointValue mPointValue = new PointValue(i, rate);
                mPointValue.setLabel(bloodOxygen + "");
                values.add(mPointValue);
            }

            List<Line> lineList = new ArrayList<>();
            Line heartLine = new Line(values);

            heartLine.setColor(mChartView.getResources().getColor(R.color.default_text));
            heartLine.setBloodoxygenLine(true);
            heartLine.setShape(ValueShape.CIRCLE);
            heartLine.setCubic(true);
            heartLine.setFilled(true);
            heartLine.setHasPoints(true);

            heartLine.setHasLabels(true);
            heartLine.setHasCustomerViews(false);
            heartLine.setHasLines(true);
            heartLine.setStrokeWidth(2);
            heartLine.setPointRadius(3);
            lineList.add(heartLine);

            LineChartData data = new LineChartData(lineList);
            Axis axisY = new Axis();
            axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
            axisY.setTextSize(12);
            List<AxisValue> axisYValues = new ArrayList<>();
            axisYValues.add(new AxisValue(90f).setLabel("90"));
            axisYValues.add(new AxisValue(95f).setLabel("95"));
            axisYValues.add(new AxisValue(100f).setLabel("100"));
            // The 105 tick has an empty label, adding a grid line without text.
            axisYValues.add(new AxisValue(105f).setLabel(""));
            axisY.setValues(axisYValues);

            //设置横向分割线
            axisY.setHasLines(true);
            axisY.setHasSeparationLine(false);

            data.setAxisYLeft(axisY);

            Axis axisX = new Axis();
            axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
            axisX.setTextSize(10);
            List<AxisValue> mAxisXValues = new ArrayList<>();
            for (int i = 0; i < bloodOxygenData.size(); i++) {
                // getTime_begin is converted from "yyyy-MM-dd HH:mm:ss" to "MM/dd HH:mm".
                String date = TimeUtils.dateStr2DateStr(bloodOxygenData.get(i).getTime_begin(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm");

                //设置X轴上的标注值
                mAxisXValues.add(new AxisValue(i).setLabel(date));

            }
            axisX.setValues(mAxisXValues);
            //设置横向分割线
            axisX.setHasLines(true);
            axisX.setHasTiltedLabels(true);
            data.setAxisXBottom(axisX);
            data.setValueLabelBackgroundEnabled(false);
            data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.default_text));
            data.setValueLabelTextSize(12);
            data.setValueLabelTypeface(Typeface.DEFAULT);
            data.setBaseValue(Float.NEGATIVE_INFINITY);

            mChartView.setLineChartData(data);
            mChartView.setViewportCalculationEnabled(false);
            resetBloodOxygenData4GViewport(mChartView,bloodOxygenData);
        } catch (Resources.NotFoundException e){
            e.printStackTrace();
        }

    }


    /**
     * Writes y 85 to 102, matching the lower clamp of 85, and x -0.5 to size - 0.5; an empty list
     * gives -0.5 to 1.
     */
    public static void resetBloodOxygenData4GViewport(LineChartView mChartView,List<BloodOxygen> bloodOxygenData){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 85f;
        mMaximumViewport.top = 102f;
        mMaximumViewport.left = -0.5f;

        if (!(null == bloodOxygenData || bloodOxygenData.isEmpty())) {
            mMaximumViewport.right = bloodOxygenData.size() - 0.5f;
        } else {
            mMaximumViewport.right = 1f;
        }

        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }

    /**
     * Fixed viewport, horizontal zoom up to 5x, no selection, then an empty 48-slot chart.
     */
    public static void initStepDetail4GColumnChart(ColumnChartView mChartView){

        mChartView.setViewportCalculationEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setMaxZoom(5);

        setStepDetail4GColumnChart(mChartView,new ArrayList<>());
    }

    /**
     * Places each record's step difference in one of 48 half-hour slots, nudging later records
     * past slots already taken so they do not overwrite each other.
     */
    public static void  setStepDetail4GColumnChart(ColumnChartView mChartView, List<StepData> stepDetailDatas){
        try {
            // 一天按每半小时一列，共48列
            List<Column> columns = new ArrayList<>();
            for (int i = 0; i < 48; i++) {
                List<SubcolumnValue> values = new ArrayList<>();
                values.add(new SubcolumnValue(-1f, mChartView.getResources().getColor(R.color.theme_color)));
                Column column = new Column(values);
                column.setHasLabels(false);
                column.setHasLabelsOnlyForSelected(false);
                columns.add(column);
            }
            // Largest difference seen, the input to the tick rounding and the window's top.
            int maxtSTepaCount = 0;
            // Starts at -1, before any slot, so the first non-zero entry keeps its own slot.
            int markIndex = -1;
            for (StepData stepDetailData : stepDetailDatas) {
                int stepCount = stepDetailData.getDifference();
                maxtSTepaCount = Math.max(stepCount, maxtSTepaCount);


                Calendar mCalendar = Calendar.getInstance();
                // getTime_begin is parsed with "yyyy-MM-dd HH:mm:ss"; only the time of day is
                // used.
                mCalendar.setTime(TimeUtils.dateStr2Date(stepDetailData.getTime_begin(), "yyyy-MM-dd HH:mm:ss"));

                // Seconds since midnight divided by 1800: 13:27:30 gives 48450 / 1800 = 26, and
                // 23:59:59 gives 47.
                int cIndex = (mCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60+ mCalendar.get(Calendar.MINUTE) * 60
                        + mCalendar.get(Calendar.SECOND)) / (60 * 30);

                // Only non-zero records move or record a slot: three records that all fall in slot
                // 20 go to 20, then 21 (same as the mark), then 22 (mark 21, decremented to 20,
                // matches, so +2).
                if (stepDetailData.getDifference() != 0){
                    if (markIndex == cIndex) {
                        cIndex = cIndex + 1;
                    } else if (--markIndex == cIndex) {
                        cIndex = cIndex + 2;
                    }
                    cIndex = Math.min(cIndex, columns.size() - 1);
                    markIndex = cIndex;
                }

                // A shift past the last slot is held at slot 47.
                Column column = columns.get(cIndex);
                // A zero-difference record leaves the slot's value unchanged, although the color
                // line below still runs for it.
                if (stepDetailData.getDifference() != 0){
                    column.getValues().get(0).setValue(stepCount <= 0 ? -1f : stepCount);
                }
                column.getValues().get(0).setColor(Color.parseColor("#FF6320"));
            }
            ColumnChartData data = new ColumnChartData(columns);
            Axis axisY1 = new Axis();
            axisY1.setTextColor(mChartView.getResources().getColor(R.color.default_text));
            axisY1.setHasTiltedLabels(true);
            axisY1.setTextSize(10);
            List<AxisValue> axisValuesy = new ArrayList<>();
            for (int i = 0; i < 25; i++) {
                // Two slots per hour, so the 25 labels land at 0, 2, ... 48.
                AxisValue axisValue = new AxisValue(i*2).setLabel(HOURS_NORMAL [i]);
                axisValuesy.add(axisValue);
            }
            axisY1.setValues(axisValuesy);
            data.setAxisXBottom(axisY1);

            List<AxisValue> axisValuesy2 = new ArrayList<>();
            axisValuesy2.clear();
            // 最大值向上取整到100的倍数，至少200
            int maxTotals=200;
            // Same rounding as the other step charts: a largest difference of 150 keeps 200, 250
            // gives 300, and 300 stays 300, whose thirds give ticks 100, 200, 300.
            if (maxtSTepaCount >= 200) {
                maxTotals = (maxtSTepaCount / 100 + (maxtSTepaCount % 100 == 0 ? 0 : 1)) * 100;
            }

            // When maxTotals is not divisible by 3, the four quarter marks are added, so 400 gives
            // 100, 200, 300 and 400.
            if (maxTotals % 3 == 0) {
                for (int i = 1; i <= 3; i++) {
                    axisValuesy2.add(new AxisValue(maxTotals / 3 * i).setLabel("" + maxTotals / 3 * i));
                }
            } else {
                for (int i = 1; i <= 4; i++) {
                    axisValuesy2.add(new AxisValue(maxTotals / 4 * i).setLabel("" + maxTotals / 4 * i));
                }
            }
            Axis axisY = new Axis(axisValuesy2).setHasLines(true);
            axisY.setHasSeparationLine(false);
            //设置刻度线的颜色
            axisY.setTextColor(mChartView.getResources().getColor(R.color.default_text));
            axisY.setLineColor(mChartView.getResources().getColor(R.color.black));
            axisY.setTextSize(10);
            // Left-axis labels may use up to eight characters.
            axisY.setMaxLabelChars(8);
            data.setAxisYLeft(axisY);

            mChartView.setColumnChartData(data);

            mChartView.setViewportCalculationEnabled(false);
            resetStepDetail4GViewport(mChartView,maxTotals);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes y 0 to maxTotals + 50 and x 0 to 50, two units past the 48 slots.
     */
    public static void resetStepDetail4GViewport(ColumnChartView mChartView,int maxTotals){
        Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
        mMaximumViewport.bottom = 0f;
        mMaximumViewport.top = maxTotals + 50;
        mMaximumViewport.left = 0f;
        mMaximumViewport.right = 50f;
        mChartView.setMaximumViewport(mMaximumViewport);
        mChartView.setCurrentViewport(mMaximumViewport);
    }




    /**
     * 初始化折线LineChart的一些设置
     *
     * @param mChartView
     */
    public static void initBodyTemperatureData4GLineChart(LineChartView mChartView) {
            // Fixed viewport, horizontal zoom up to 5x and value selection on.
            mChartView.setViewportCalculationEnabled(false);
            mChartView.setZoomType(ZoomType.HORIZONTAL);
            mChartView.setValueSelectionEnabled(true);
            mChartView.setMaxZoom(5);
            setBodyTemperatureData4GLineChartData(mChartView, new ArrayList<TemperatureData>());
    }

    /**
     * Plots each temperature at x = index held between 28 and 48, with no left axis attached and
     * only the bottom time axis shown.
     */
    public static void setBodyTemperatureData4GLineChartData(LineChartView mChartView, List<TemperatureData> bodyTemperatureData){
            List<PointValue> values = new ArrayList<>();

            for (int i = 0; i < bodyTemperatureData.size(); i++) {
                TemperatureData temperatureData = bodyTemperatureData.get(i);
                float rawValue;
                // A null temperature is treated as 0, which is then drawn at the 28 floor.
                if (temperatureData.getTemperature() == null) {
                    rawValue = 0f;
                }else {
                    rawValue = temperatureData.getTemperature();
                }

                float value = rawValue;
                // 36.6 is drawn as is; 26.0 is drawn at 28 and 50.0 at 48, while labels keep the
                // raw value.
                if (value < 28f) {
                    value = 28f;
                } else if (value >= 48f) {
                    value = 48f;
                }


                PointValue mPointValue = new PointValue(i, value);
                mPointValue.setLabel(com.ralvidor.common.utils.StringUtils.getFloatValue(rawValue + ""));
                values.add(mPointValue);
            }

            List<Line> lineList = new ArrayList<>();
            Line heartLine = new Line(values);
            heartLine.setColor(mChartView.getResources().getColor(R.color.default_text));
            heartLine.setTemperatureLine(true);
            heartLine.setShape(ValueShape.CIRCLE);
            heartLine.setCubic(true);
            heartLine.setFilled(true);
            heartLine.setHasGradientToTransparent(true);
            heartLine.setAreaTransparency(180);
            heartLine.setHasPoints(true);

            heartLine.setHasLabels(true);
            heartLine.setHasCustomerViews(false);
            heartLine.setHasLines(true);

            heartLine.setStrokeWidth(2);
            heartLine.setPointRadius(3);
            lineList.add(heartLine);

            LineChartData data = new LineChartData(lineList);

            Axis axisX = new Axis();
            axisX.setTextColor(mChartView.getResources().getColor(R.color.default_text));
            axisX.setTextSize(12);
            List<AxisValue> mAxisXValues = new ArrayList<>();
            for (int i = 0; i < bodyTemperatureData.size(); i++) {
                // getTime_begin is converted from "yyyy-MM-dd HH:mm:ss" to "MM/dd HH:mm".
                String date = TimeUtils.dateStr2DateStr(bodyTemperatureData.get(i).getTime_begin(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm");

                //设置X轴上的标注值
                mAxisXValues.add(new AxisValue(i).setLabel(date));
            }
            axisX.setValues(mAxisXValues);
            axisX.setHasLines(false);
            //设置横向文字旋转 比如45度
            axisX.setHasTiltedLabels(true);
            data.setAxisXBottom(axisX);
            data.setValueLabelBackgroundEnabled(false);
            data.setValueLabelsTextColor(mChartView.getResources().getColor(R.color.default_text));
            data.setValueLabelTextSize(12);
            data.setValueLabelTypeface(Typeface.DEFAULT);
            data.setBaseValue(Float.NEGATIVE_INFINITY);

            mChartView.setLineChartData(data);
            mChartView.setViewportCalculationEnabled(false);
            resetBodyTemperatureData4GViewport(mChartView,bodyTemperatureData);
    }

    /**
     * Writes y 28 to 48, the same band as the clamp, and x -0.5 to 10 whether or not the list has
     * entries.
     */
    public static void resetBodyTemperatureData4GViewport(LineChartView mChartView,List<TemperatureData> bodyTemperatureData){
            Viewport mMaximumViewport = new Viewport(mChartView.getMaximumViewport());
            mMaximumViewport.bottom = 28f;
            mMaximumViewport.top = 48f;
            mMaximumViewport.left = -0.5f;

        if (!(null == bodyTemperatureData || bodyTemperatureData.isEmpty())) {
            mMaximumViewport.right = 10f;
        } else {
             mMaximumViewport.right = 10f;
        }

            mChartView.setMaximumViewport(mMaximumViewport);
            mChartView.setCurrentViewport(mMaximumViewport);
    }

}
