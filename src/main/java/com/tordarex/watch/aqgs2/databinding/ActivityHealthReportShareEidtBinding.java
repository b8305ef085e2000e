/*
 * Holds typed references to the views of the activity_health_report_share_eidt layout, whose root
 * is a LinearLayout, so callers reach each widget through a final field instead of searching the
 * tree themselves. Control enters through one of the two inflate methods or directly through bind.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent, and hands
 * the root to bind. bind looks up 87 child ids in a fixed alphabetical order and, only when every
 * one is found, passes them with the root to the private constructor, which stores them. The
 * object keeps no other state, and a missing id ends binding with a NullPointerException naming
 * that resource.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.expandablelayout.ExpandableLayout;
import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.BodyTemperatureStatusView;
import com.tordarex.watch.aqgs2.widget.FatigueView;
import com.tordarex.watch.aqgs2.widget.HrvStatusView;
import com.tordarex.watch.aqgs2.widget.progress.CircleProgressBar3;

import de.hdodenhof.circleimageview.CircleImageView;

import lecho.lib.hellocharts.view.BubbleChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Implements ViewBinding, whose one required method is getRoot; every other member exists to wire
 * up or expose views. Instances do not change after construction: all 88 fields are final and set
 * once in the constructor. Binding a different view tree therefore means calling bind or inflate
 * again and using the new object, not updating this one.
 */
public final class ActivityHealthReportShareEidtBinding implements ViewBinding {
    /**
     * The root LinearLayout of the inflated tree. It is private and reached only through getRoot,
     * while every child view is a public field.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The public fields follow the alphabetical order of their names, which is also the order of
     * the constructor parameters and of the lookups in bind. Keeping the three lists in the same
     * order makes it easy to check that an added or removed view was handled in all three places.
     */
    @NonNull
    public final LinearLayout allSleepStatusLayout;
    @NonNull
    public final TextView allSleepStatusTv;
    @NonNull
    public final TextView allSleepTv;
    /**
     * Nine sections each bind the same four views: a QMUILinearLayout data layout, a LinearLayout
     * display layout, a TextView for that display and an ExpandableLayout. The prefixes are
     * bloodGlucose, bloodOxygen, bloodPressure, bodyTemperature, ecg, fatigue, heartRate, hrv and
     * sleep. The status section near the end has the last three but no data layout.
     */
    @NonNull
    public final QMUILinearLayout bloodGlucoseDataLayout;
    @NonNull
    public final LinearLayout bloodGlucoseDisplayLayout;
    @NonNull
    public final TextView bloodGlucoseDisplayTv;
    @NonNull
    public final ExpandableLayout bloodGlucoseExpandLayout;
    /**
     * The four blood glucose status TextViews differ only by their numeric suffix, 1 to 4. Each
     * one is still a separate required lookup in bind, so the layout must declare all four ids.
     */
    @NonNull
    public final TextView bloodGlucoseStatusTv1;
    @NonNull
    public final TextView bloodGlucoseStatusTv2;
    @NonNull
    public final TextView bloodGlucoseStatusTv3;
    @NonNull
    public final TextView bloodGlucoseStatusTv4;
    @NonNull
    public final QMUILinearLayout bloodOxygenDataLayout;
    @NonNull
    public final LinearLayout bloodOxygenDisplayLayout;
    @NonNull
    public final TextView bloodOxygenDisplayTv;
    @NonNull
    public final ExpandableLayout bloodOxygenExpandLayout;
    /**
     * A hellocharts BubbleChartView, the only bubble chart here. Blood pressure and heart rate use
     * LineChartView and sleep uses PieChartView, so each chart field must match the chart class
     * declared in the layout or the cast in bind fails.
     */
    @NonNull
    public final BubbleChartView bloodOxygenReportBubbleChartView;
    @NonNull
    public final QMUILinearLayout bloodPressureDataLayout;
    @NonNull
    public final LinearLayout bloodPressureDisplayLayout;
    @NonNull
    public final TextView bloodPressureDisplayTv;
    @NonNull
    public final ExpandableLayout bloodPressureExpandLayout;
    @NonNull
    public final LineChartView bloodPressureReportLineChart;
    @NonNull
    public final QMUILinearLayout bodyTemperatureDataLayout;
    @NonNull
    public final LinearLayout bodyTemperatureDisplayLayout;
    @NonNull
    public final TextView bodyTemperatureDisplayTv;
    @NonNull
    public final ExpandableLayout bodyTemperatureExpandLayout;
    /**
     * A widget from the app's own widget package. bind checks only that a view with this id exists
     * and casts it to this type, so the layout must declare this class or a subclass. The same
     * holds for fatigueView and hrvStatusView below.
     */
    @NonNull
    public final BodyTemperatureStatusView bodyTemperatureStatusView;
    @NonNull
    public final TextView bodyTemperatureTv;
    @NonNull
    public final TextView calorieTv;
    @NonNull
    public final LinearLayout changeBgLayout;
    @NonNull
    public final LinearLayout changeMoodLayout;
    @NonNull
    public final LinearLayout changeStatusLayout;
    /**
     * Typed as CircleProgressBar3 and bound from the id circleProgressBar. That id is camelCase,
     * unlike the snake_case ids used for most views here, which is why its R.id name in bind looks
     * different from its neighbours.
     */
    @NonNull
    public final CircleProgressBar3 circleProgressBar;
    @NonNull
    public final TextView deepSleepPercentTv;
    @NonNull
    public final LinearLayout deepSleepStatusLayout;
    @NonNull
    public final TextView deepSleepStatusTv;
    @NonNull
    public final TextView distanceTv;
    @NonNull
    public final QMUILinearLayout ecgDataLayout;
    @NonNull
    public final LinearLayout ecgDisplayLayout;
    @NonNull
    public final TextView ecgDisplayTv;
    @NonNull
    public final ExpandableLayout ecgExpandLayout;
    /**
     * Bound as a plain ImageView. This class sets no image on it or on any other view; filling
     * them in is left to the code that holds the binding.
     */
    @NonNull
    public final ImageView ecgHeartRateStatusImv;
    @NonNull
    public final TextView ecgPrTv;
    @NonNull
    public final TextView ecgQrsTv;
    @NonNull
    public final TextView ecgQtTv;
    @NonNull
    public final TextView ecgQtcTv;
    @NonNull
    public final QMUILinearLayout fatigueDataLayout;
    @NonNull
    public final LinearLayout fatigueDisplayLayout;
    @NonNull
    public final TextView fatigueDisplayTv;
    @NonNull
    public final ExpandableLayout fatigueExpandLayout;
    @NonNull
    public final FatigueView fatigueView;
    @NonNull
    public final QMUILinearLayout heartRateDataLayout;
    @NonNull
    public final LinearLayout heartRateDisplayLayout;
    @NonNull
    public final TextView heartRateDisplayTv;
    @NonNull
    public final ExpandableLayout heartRateExpandLayout;
    @NonNull
    public final LineChartView heartRateReportLineChart;
    @NonNull
    public final QMUILinearLayout hrvDataLayout;
    @NonNull
    public final LinearLayout hrvDisplayLayout;
    @NonNull
    public final TextView hrvDisplayTv;
    @NonNull
    public final ExpandableLayout hrvExpandLayout;
    @NonNull
    public final HrvStatusView hrvStatusView;
    @NonNull
    public final TextView lightSleepPercentTv;
    @NonNull
    public final LinearLayout lightSleepStatusLayout;
    @NonNull
    public final TextView lightSleepStatusTv;
    @NonNull
    public final TextView moodTv;
    @NonNull
    public final TextView nickNameTv;
    /**
     * The only RecyclerView bound here. No adapter or layout manager is set in this class, so the
     * code using the binding must supply both before the list can show any items.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView reportBodyTemperatureStatusTv;
    @NonNull
    public final TextView reportFatigueStatusTv;
    @NonNull
    public final TextView reportSleepStatusTv;
    @NonNull
    public final TextView reportTipsTv;
    @NonNull
    public final ImageView shareBgImv;
    /**
     * Another plain ImageView. Like shareBgImv above, it is only located and stored here, with no
     * drawable or bitmap set.
     */
    @NonNull
    public final ImageView shareDeviceTypeQrCodeImv;
    @NonNull
    public final TextView shareDeviceTypeTv;
    @NonNull
    public final TextView sinusRhythmTv;
    @NonNull
    public final QMUILinearLayout sleepDataLayout;
    @NonNull
    public final LinearLayout sleepDisplayLayout;
    @NonNull
    public final TextView sleepDisplayTv;
    @NonNull
    public final ExpandableLayout sleepExpandLayout;
    @NonNull
    public final PieChartView sleepReportPieChart;
    /**
     * The status section starts here with its display layout, display TextView and
     * ExpandableLayout. Unlike the nine sections listed earlier, it has no matching data layout
     * field.
     */
    @NonNull
    public final LinearLayout statusDisplayLayout;
    @NonNull
    public final TextView statusDisplayTv;
    @NonNull
    public final ExpandableLayout statusExpandLayout;
    @NonNull
    public final TextView stepTipsTv;
    @NonNull
    public final TextView stepTv;
    @NonNull
    public final TextView timeTv;
    /**
     * A CircleImageView, a third-party ImageView subclass. A layout that declared a plain
     * ImageView under user_avatar_imv would fail the cast in bind with a ClassCastException
     * instead of the missing-view exception.
     */
    @NonNull
    public final CircleImageView userAvatarImv;
    @NonNull
    public final TextView uvTimeTv;

    /**
     * Private, so within this class bind is the only call site and the only route to an instance.
     * It takes 88 parameters in the same alphabetical order as the fields. Many are TextViews, so
     * swapping two adjacent TextView arguments at the call in bind would still compile but wire
     * each field to the wrong view; a reorder must be matched on both sides.
     */
    private ActivityHealthReportShareEidtBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout allSleepStatusLayout, @NonNull TextView allSleepStatusTv,
            @NonNull TextView allSleepTv, @NonNull QMUILinearLayout bloodGlucoseDataLayout,
            @NonNull LinearLayout bloodGlucoseDisplayLayout, @NonNull TextView bloodGlucoseDisplayTv,
            @NonNull ExpandableLayout bloodGlucoseExpandLayout,
            @NonNull TextView bloodGlucoseStatusTv1, @NonNull TextView bloodGlucoseStatusTv2,
            @NonNull TextView bloodGlucoseStatusTv3, @NonNull TextView bloodGlucoseStatusTv4,
            @NonNull QMUILinearLayout bloodOxygenDataLayout,
            @NonNull LinearLayout bloodOxygenDisplayLayout, @NonNull TextView bloodOxygenDisplayTv,
            @NonNull ExpandableLayout bloodOxygenExpandLayout,
            @NonNull BubbleChartView bloodOxygenReportBubbleChartView,
            @NonNull QMUILinearLayout bloodPressureDataLayout,
            @NonNull LinearLayout bloodPressureDisplayLayout,
            @NonNull TextView bloodPressureDisplayTv,
            @NonNull ExpandableLayout bloodPressureExpandLayout,
            @NonNull LineChartView bloodPressureReportLineChart,
            @NonNull QMUILinearLayout bodyTemperatureDataLayout,
            @NonNull LinearLayout bodyTemperatureDisplayLayout,
            @NonNull TextView bodyTemperatureDisplayTv,
            @NonNull ExpandableLayout bodyTemperatureExpandLayout,
            @NonNull BodyTemperatureStatusView bodyTemperatureStatusView,
            @NonNull TextView bodyTemperatureTv, @NonNull TextView calorieTv,
            @NonNull LinearLayout changeBgLayout, @NonNull LinearLayout changeMoodLayout,
            @NonNull LinearLayout changeStatusLayout,
            @NonNull CircleProgressBar3 circleProgressBar, @NonNull TextView deepSleepPercentTv,
            @NonNull LinearLayout deepSleepStatusLayout, @NonNull TextView deepSleepStatusTv,
            @NonNull TextView distanceTv, @NonNull QMUILinearLayout ecgDataLayout,
            @NonNull LinearLayout ecgDisplayLayout, @NonNull TextView ecgDisplayTv,
            @NonNull ExpandableLayout ecgExpandLayout, @NonNull ImageView ecgHeartRateStatusImv,
            @NonNull TextView ecgPrTv, @NonNull TextView ecgQrsTv, @NonNull TextView ecgQtTv,
            @NonNull TextView ecgQtcTv, @NonNull QMUILinearLayout fatigueDataLayout,
            @NonNull LinearLayout fatigueDisplayLayout, @NonNull TextView fatigueDisplayTv,
            @NonNull ExpandableLayout fatigueExpandLayout, @NonNull FatigueView fatigueView,
            @NonNull QMUILinearLayout heartRateDataLayout,
            @NonNull LinearLayout heartRateDisplayLayout, @NonNull TextView heartRateDisplayTv,
            @NonNull ExpandableLayout heartRateExpandLayout,
            @NonNull LineChartView heartRateReportLineChart,
            @NonNull QMUILinearLayout hrvDataLayout, @NonNull LinearLayout hrvDisplayLayout,
            @NonNull TextView hrvDisplayTv, @NonNull ExpandableLayout hrvExpandLayout,
            @NonNull HrvStatusView hrvStatusView, @NonNull TextView lightSleepPercentTv,
            @NonNull LinearLayout lightSleepStatusLayout, @NonNull TextView lightSleepStatusTv,
            @NonNull TextView moodTv, @NonNull TextView nickNameTv,
            @NonNull RecyclerView recyclerView, @NonNull TextView reportBodyTemperatureStatusTv,
            @NonNull TextView reportFatigueStatusTv, @NonNull TextView reportSleepStatusTv,
            @NonNull TextView reportTipsTv, @NonNull ImageView shareBgImv,
            @NonNull ImageView shareDeviceTypeQrCodeImv, @NonNull TextView shareDeviceTypeTv,
            @NonNull TextView sinusRhythmTv, @NonNull QMUILinearLayout sleepDataLayout,
            @NonNull LinearLayout sleepDisplayLayout, @NonNull TextView sleepDisplayTv,
            @NonNull ExpandableLayout sleepExpandLayout, @NonNull PieChartView sleepReportPieChart,
            @NonNull LinearLayout statusDisplayLayout, @NonNull TextView statusDisplayTv,
            @NonNull ExpandableLayout statusExpandLayout, @NonNull TextView stepTipsTv,
            @NonNull TextView stepTv, @NonNull TextView timeTv,
            @NonNull CircleImageView userAvatarImv, @NonNull TextView uvTimeTv) {
        // Each assignment copies a reference unchanged, and no argument is checked here. The
        // fields can be trusted non-null only because bind returns early through its break before
        // it ever reaches this constructor with a null.
        this.rootView = rootView;
        // The assignments run in parameter order. They have no dependencies on each other, so
        // their order matters only for readability against the field list.
        this.allSleepStatusLayout = allSleepStatusLayout;
        this.allSleepStatusTv = allSleepStatusTv;
        this.allSleepTv = allSleepTv;
        this.bloodGlucoseDataLayout = bloodGlucoseDataLayout;
        this.bloodGlucoseDisplayLayout = bloodGlucoseDisplayLayout;
        this.bloodGlucoseDisplayTv = bloodGlucoseDisplayTv;
        this.bloodGlucoseExpandLayout = bloodGlucoseExpandLayout;
        this.bloodGlucoseStatusTv1 = bloodGlucoseStatusTv1;
        this.bloodGlucoseStatusTv2 = bloodGlucoseStatusTv2;
        this.bloodGlucoseStatusTv3 = bloodGlucoseStatusTv3;
        this.bloodGlucoseStatusTv4 = bloodGlucoseStatusTv4;
        this.bloodOxygenDataLayout = bloodOxygenDataLayout;
        this.bloodOxygenDisplayLayout = bloodOxygenDisplayLayout;
        this.bloodOxygenDisplayTv = bloodOxygenDisplayTv;
        this.bloodOxygenExpandLayout = bloodOxygenExpandLayout;
        this.bloodOxygenReportBubbleChartView = bloodOxygenReportBubbleChartView;
        this.bloodPressureDataLayout = bloodPressureDataLayout;
        this.bloodPressureDisplayLayout = bloodPressureDisplayLayout;
        this.bloodPressureDisplayTv = bloodPressureDisplayTv;
        this.bloodPressureExpandLayout = bloodPressureExpandLayout;
        this.bloodPressureReportLineChart = bloodPressureReportLineChart;
        this.bodyTemperatureDataLayout = bodyTemperatureDataLayout;
        this.bodyTemperatureDisplayLayout = bodyTemperatureDisplayLayout;
        this.bodyTemperatureDisplayTv = bodyTemperatureDisplayTv;
        this.bodyTemperatureExpandLayout = bodyTemperatureExpandLayout;
        this.bodyTemperatureStatusView = bodyTemperatureStatusView;
        this.bodyTemperatureTv = bodyTemperatureTv;
        this.calorieTv = calorieTv;
        this.changeBgLayout = changeBgLayout;
        this.changeMoodLayout = changeMoodLayout;
        this.changeStatusLayout = changeStatusLayout;
        this.circleProgressBar = circleProgressBar;
        this.deepSleepPercentTv = deepSleepPercentTv;
        this.deepSleepStatusLayout = deepSleepStatusLayout;
        this.deepSleepStatusTv = deepSleepStatusTv;
        this.distanceTv = distanceTv;
        this.ecgDataLayout = ecgDataLayout;
        this.ecgDisplayLayout = ecgDisplayLayout;
        this.ecgDisplayTv = ecgDisplayTv;
        this.ecgExpandLayout = ecgExpandLayout;
        this.ecgHeartRateStatusImv = ecgHeartRateStatusImv;
        this.ecgPrTv = ecgPrTv;
        this.ecgQrsTv = ecgQrsTv;
        this.ecgQtTv = ecgQtTv;
        this.ecgQtcTv = ecgQtcTv;
        this.fatigueDataLayout = fatigueDataLayout;
        this.fatigueDisplayLayout = fatigueDisplayLayout;
        this.fatigueDisplayTv = fatigueDisplayTv;
        this.fatigueExpandLayout = fatigueExpandLayout;
        this.fatigueView = fatigueView;
        this.heartRateDataLayout = heartRateDataLayout;
        this.heartRateDisplayLayout = heartRateDisplayLayout;
        this.heartRateDisplayTv = heartRateDisplayTv;
        this.heartRateExpandLayout = heartRateExpandLayout;
        this.heartRateReportLineChart = heartRateReportLineChart;
        this.hrvDataLayout = hrvDataLayout;
        this.hrvDisplayLayout = hrvDisplayLayout;
        this.hrvDisplayTv = hrvDisplayTv;
        this.hrvExpandLayout = hrvExpandLayout;
        this.hrvStatusView = hrvStatusView;
        this.lightSleepPercentTv = lightSleepPercentTv;
        this.lightSleepStatusLayout = lightSleepStatusLayout;
        this.lightSleepStatusTv = lightSleepStatusTv;
        this.moodTv = moodTv;
        this.nickNameTv = nickNameTv;
        this.recyclerView = recyclerView;
        this.reportBodyTemperatureStatusTv = reportBodyTemperatureStatusTv;
        this.reportFatigueStatusTv = reportFatigueStatusTv;
        this.reportSleepStatusTv = reportSleepStatusTv;
        this.reportTipsTv = reportTipsTv;
        this.shareBgImv = shareBgImv;
        this.shareDeviceTypeQrCodeImv = shareDeviceTypeQrCodeImv;
        this.shareDeviceTypeTv = shareDeviceTypeTv;
        this.sinusRhythmTv = sinusRhythmTv;
        this.sleepDataLayout = sleepDataLayout;
        this.sleepDisplayLayout = sleepDisplayLayout;
        this.sleepDisplayTv = sleepDisplayTv;
        this.sleepExpandLayout = sleepExpandLayout;
        this.sleepReportPieChart = sleepReportPieChart;
        this.statusDisplayLayout = statusDisplayLayout;
        this.statusDisplayTv = statusDisplayTv;
        this.statusExpandLayout = statusExpandLayout;
        this.stepTipsTv = stepTipsTv;
        this.stepTv = stepTv;
        this.timeTv = timeTv;
        this.userAvatarImv = userAvatarImv;
        this.uvTimeTv = uvTimeTv;
    }

    /**
     * The one method ViewBinding requires. It returns the root as the narrower LinearLayout type,
     * so callers can use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that bind received and cast, so repeated calls give the
        // identical instance rather than a new lookup.
        return rootView;
    }

    /**
     * Convenience form for a caller that will attach the root itself, for example by passing it to
     * an activity's content view.
     */
    @NonNull
    public static ActivityHealthReportShareEidtBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passing null as parent means LayoutInflater has no parent from which to build
        // LayoutParams, so the layout_width and layout_height on the root element are not applied
        // at inflation. Passing false means nothing is attached, so the call to addView in the
        // longer overload never runs on this path.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. If attachToParent is true with a null
     * parent, the call to addView below throws a NullPointerException.
     */
    @NonNull
    public static ActivityHealthReportShareEidtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as the third argument, even when the caller asked to attach. With
        // attach set to true, LayoutInflater.inflate returns the parent instead of the inflated
        // root, and bind would then search the wrong view. Passing the parent here still lets the
        // inflater build the right LayoutParams type for it.
        View root = inflater.inflate(R.layout.activity_health_report_share_eidt, parent, false);
        // Attaching is done by hand only when asked, after inflation, so root stays the inflated
        // LinearLayout and not the parent.
        if (attachToParent) {
            // Adds the root using the LayoutParams already built from the parent during inflation.
            parent.addView(root);
        }
        // Binding happens after the optional attach. If a required id is missing, the exception
        // comes from bind while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Accepts any View so that code which inflated the layout some other way can still bind it.
     * The view must be the root of this layout: the child lookups need its descendants, and the
     * final step casts it to LinearLayout.
     */
    @NonNull
    public static ActivityHealthReportShareEidtBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // The labeled block is what lets a failed lookup skip the return. break missingId jumps to
        // the first statement after the block, where id still holds the value set just before the
        // failed lookup.
        missingId: {
            // Every lookup sets id first and then searches for it. A new lookup added without
            // updating id would make a failure report the previous view's id instead of its own.
            // Example: if all_sleep_status_layout is found but all_sleep_status_tv is not, id
            // equals R.id.all_sleep_status_tv at the break, so the message names
            // all_sleep_status_tv.
            id = R.id.all_sleep_status_layout;
            // findChildViewById is generic, so the type of the variable chooses what the result is
            // cast to. A view of another class under this id throws ClassCastException on this
            // line rather than reaching the missing-view path.
            LinearLayout allSleepStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (allSleepStatusLayout == null) {
                break missingId;
            }

            id = R.id.all_sleep_status_tv;
            TextView allSleepStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (allSleepStatusTv == null) {
                break missingId;
            }

            id = R.id.all_sleep_tv;
            TextView allSleepTv = ViewBindings.findChildViewById(rootView, id);
            if (allSleepTv == null) {
                break missingId;
            }

            // The blood glucose section begins here. Its four shared-pattern views come first,
            // then its four numbered status TextViews, all in alphabetical order of id name.
            id = R.id.blood_glucose_data_layout;
            QMUILinearLayout bloodGlucoseDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (bloodGlucoseDataLayout == null) {
                break missingId;
            }

            id = R.id.blood_glucose_display_layout;
            LinearLayout bloodGlucoseDisplayLayout = ViewBindings.findChildViewById(rootView, id);
            if (bloodGlucoseDisplayLayout == null) {
                break missingId;
            }

            id = R.id.blood_glucose_display_tv;
            TextView bloodGlucoseDisplayTv = ViewBindings.findChildViewById(rootView, id);
            if (bloodGlucoseDisplayTv == null) {
                break missingId;
            }

            id = R.id.blood_glucose_expand_layout;
            ExpandableLayout bloodGlucoseExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (bloodGlucoseExpandLayout == null) {
                break missingId;
            }

            // The numbered ids sort by their suffix, tv1 through tv4, so they are looked up and
            // passed in that order. Renaming one would move its place in all three lists.
            id = R.id.blood_glucose_status_tv1;
            TextView bloodGlucoseStatusTv1 = ViewBindings.findChildViewById(rootView, id);
            if (bloodGlucoseStatusTv1 == null) {
                break missingId;
            }

            id = R.id.blood_glucose_status_tv2;
            TextView bloodGlucoseStatusTv2 = ViewBindings.findChildViewById(rootView, id);
            if (bloodGlucoseStatusTv2 == null) {
                break missingId;
            }

            id = R.id.blood_glucose_status_tv3;
            TextView bloodGlucoseStatusTv3 = ViewBindings.findChildViewById(rootView, id);
            if (bloodGlucoseStatusTv3 == null) {
                break missingId;
            }

            id = R.id.blood_glucose_status_tv4;
            TextView bloodGlucoseStatusTv4 = ViewBindings.findChildViewById(rootView, id);
            if (bloodGlucoseStatusTv4 == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_data_layout;
            QMUILinearLayout bloodOxygenDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenDataLayout == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_display_layout;
            LinearLayout bloodOxygenDisplayLayout = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenDisplayLayout == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_display_tv;
            TextView bloodOxygenDisplayTv = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenDisplayTv == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_expand_layout;
            ExpandableLayout bloodOxygenExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenExpandLayout == null) {
                break missingId;
            }

            // The variable type must be BubbleChartView for the cast to match the layout. Changing
            // the chart class in the layout needs the same change here, in the field and in the
            // constructor parameter.
            id = R.id.blood_oxygen_report_bubble_chart_view;
            BubbleChartView bloodOxygenReportBubbleChartView = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenReportBubbleChartView == null) {
                break missingId;
            }

            id = R.id.blood_pressure_data_layout;
            QMUILinearLayout bloodPressureDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (bloodPressureDataLayout == null) {
                break missingId;
            }

            id = R.id.blood_pressure_display_layout;
            LinearLayout bloodPressureDisplayLayout = ViewBindings.findChildViewById(rootView, id);
            if (bloodPressureDisplayLayout == null) {
                break missingId;
            }

            id = R.id.blood_pressure_display_tv;
            TextView bloodPressureDisplayTv = ViewBindings.findChildViewById(rootView, id);
            if (bloodPressureDisplayTv == null) {
                break missingId;
            }

            id = R.id.blood_pressure_expand_layout;
            ExpandableLayout bloodPressureExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (bloodPressureExpandLayout == null) {
                break missingId;
            }

            // Blood pressure and heart rate both use LineChartView. Since the two values have the
            // same type, passing them in each other's place at the constructor call would compile
            // without error.
            id = R.id.blood_pressure_report_line_chart;
            LineChartView bloodPressureReportLineChart = ViewBindings.findChildViewById(rootView, id);
            if (bloodPressureReportLineChart == null) {
                break missingId;
            }

            id = R.id.body_temperature_data_layout;
            QMUILinearLayout bodyTemperatureDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyTemperatureDataLayout == null) {
                break missingId;
            }

            id = R.id.body_temperature_display_layout;
            LinearLayout bodyTemperatureDisplayLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyTemperatureDisplayLayout == null) {
                break missingId;
            }

            id = R.id.body_temperature_display_tv;
            TextView bodyTemperatureDisplayTv = ViewBindings.findChildViewById(rootView, id);
            if (bodyTemperatureDisplayTv == null) {
                break missingId;
            }

            id = R.id.body_temperature_expand_layout;
            ExpandableLayout bodyTemperatureExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyTemperatureExpandLayout == null) {
                break missingId;
            }

            // The variable type is the app's own BodyTemperatureStatusView, so the layout element
            // with this id must be that class or one of its subclasses for the cast to succeed.
            id = R.id.body_temperature_status_view;
            BodyTemperatureStatusView bodyTemperatureStatusView = ViewBindings.findChildViewById(rootView, id);
            if (bodyTemperatureStatusView == null) {
                break missingId;
            }

            id = R.id.body_temperature_tv;
            TextView bodyTemperatureTv = ViewBindings.findChildViewById(rootView, id);
            if (bodyTemperatureTv == null) {
                break missingId;
            }

            id = R.id.calorie_tv;
            TextView calorieTv = ViewBindings.findChildViewById(rootView, id);
            if (calorieTv == null) {
                break missingId;
            }

            id = R.id.change_bg_layout;
            LinearLayout changeBgLayout = ViewBindings.findChildViewById(rootView, id);
            if (changeBgLayout == null) {
                break missingId;
            }

            id = R.id.change_mood_layout;
            LinearLayout changeMoodLayout = ViewBindings.findChildViewById(rootView, id);
            if (changeMoodLayout == null) {
                break missingId;
            }

            id = R.id.change_status_layout;
            LinearLayout changeStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (changeStatusLayout == null) {
                break missingId;
            }

            // The id constant is R.id.circleProgressBar, camelCase like the resource entry, unlike
            // the snake_case ids around it. Renaming the resource means renaming this constant
            // too, or the code no longer compiles.
            id = R.id.circleProgressBar;
            CircleProgressBar3 circleProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circleProgressBar == null) {
                break missingId;
            }

            id = R.id.deep_sleep_percent_tv;
            TextView deepSleepPercentTv = ViewBindings.findChildViewById(rootView, id);
            if (deepSleepPercentTv == null) {
                break missingId;
            }

            id = R.id.deep_sleep_status_layout;
            LinearLayout deepSleepStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (deepSleepStatusLayout == null) {
                break missingId;
            }

            id = R.id.deep_sleep_status_tv;
            TextView deepSleepStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (deepSleepStatusTv == null) {
                break missingId;
            }

            id = R.id.distance_tv;
            TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
            if (distanceTv == null) {
                break missingId;
            }

            // The ecg section adds to the usual four views an ImageView and four TextViews, found
            // just after ecg_expand_layout in alphabetical order.
            id = R.id.ecg_data_layout;
            QMUILinearLayout ecgDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (ecgDataLayout == null) {
                break missingId;
            }

            id = R.id.ecg_display_layout;
            LinearLayout ecgDisplayLayout = ViewBindings.findChildViewById(rootView, id);
            if (ecgDisplayLayout == null) {
                break missingId;
            }

            id = R.id.ecg_display_tv;
            TextView ecgDisplayTv = ViewBindings.findChildViewById(rootView, id);
            if (ecgDisplayTv == null) {
                break missingId;
            }

            id = R.id.ecg_expand_layout;
            ExpandableLayout ecgExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (ecgExpandLayout == null) {
                break missingId;
            }

            // Bound as ImageView, the least specific image type used here, so any ImageView
            // subclass in the layout is accepted under this id.
            id = R.id.ecg_heart_rate_status_imv;
            ImageView ecgHeartRateStatusImv = ViewBindings.findChildViewById(rootView, id);
            if (ecgHeartRateStatusImv == null) {
                break missingId;
            }

            id = R.id.ecg_pr_tv;
            TextView ecgPrTv = ViewBindings.findChildViewById(rootView, id);
            if (ecgPrTv == null) {
                break missingId;
            }

            id = R.id.ecg_qrs_tv;
            TextView ecgQrsTv = ViewBindings.findChildViewById(rootView, id);
            if (ecgQrsTv == null) {
                break missingId;
            }

            id = R.id.ecg_qt_tv;
            TextView ecgQtTv = ViewBindings.findChildViewById(rootView, id);
            if (ecgQtTv == null) {
                break missingId;
            }

            id = R.id.ecg_qtc_tv;
            TextView ecgQtcTv = ViewBindings.findChildViewById(rootView, id);
            if (ecgQtcTv == null) {
                break missingId;
            }

            id = R.id.fatigue_data_layout;
            QMUILinearLayout fatigueDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (fatigueDataLayout == null) {
                break missingId;
            }

            id = R.id.fatigue_display_layout;
            LinearLayout fatigueDisplayLayout = ViewBindings.findChildViewById(rootView, id);
            if (fatigueDisplayLayout == null) {
                break missingId;
            }

            id = R.id.fatigue_display_tv;
            TextView fatigueDisplayTv = ViewBindings.findChildViewById(rootView, id);
            if (fatigueDisplayTv == null) {
                break missingId;
            }

            id = R.id.fatigue_expand_layout;
            ExpandableLayout fatigueExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (fatigueExpandLayout == null) {
                break missingId;
            }

            // The variable type is the app's own FatigueView, so a layout that changes the class
            // of fatigue_view must stay compatible with it or this line throws ClassCastException.
            id = R.id.fatigue_view;
            FatigueView fatigueView = ViewBindings.findChildViewById(rootView, id);
            if (fatigueView == null) {
                break missingId;
            }

            id = R.id.heart_rate_data_layout;
            QMUILinearLayout heartRateDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (heartRateDataLayout == null) {
                break missingId;
            }

            id = R.id.heart_rate_display_layout;
            LinearLayout heartRateDisplayLayout = ViewBindings.findChildViewById(rootView, id);
            if (heartRateDisplayLayout == null) {
                break missingId;
            }

            id = R.id.heart_rate_display_tv;
            TextView heartRateDisplayTv = ViewBindings.findChildViewById(rootView, id);
            if (heartRateDisplayTv == null) {
                break missingId;
            }

            id = R.id.heart_rate_expand_layout;
            ExpandableLayout heartRateExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (heartRateExpandLayout == null) {
                break missingId;
            }

            id = R.id.heart_rate_report_line_chart;
            LineChartView heartRateReportLineChart = ViewBindings.findChildViewById(rootView, id);
            if (heartRateReportLineChart == null) {
                break missingId;
            }

            id = R.id.hrv_data_layout;
            QMUILinearLayout hrvDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (hrvDataLayout == null) {
                break missingId;
            }

            id = R.id.hrv_display_layout;
            LinearLayout hrvDisplayLayout = ViewBindings.findChildViewById(rootView, id);
            if (hrvDisplayLayout == null) {
                break missingId;
            }

            id = R.id.hrv_display_tv;
            TextView hrvDisplayTv = ViewBindings.findChildViewById(rootView, id);
            if (hrvDisplayTv == null) {
                break missingId;
            }

            id = R.id.hrv_expand_layout;
            ExpandableLayout hrvExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (hrvExpandLayout == null) {
                break missingId;
            }

            // The variable type is the app's own HrvStatusView, the third custom status widget
            // bound in this method, after the body temperature and fatigue ones.
            id = R.id.hrv_status_view;
            HrvStatusView hrvStatusView = ViewBindings.findChildViewById(rootView, id);
            if (hrvStatusView == null) {
                break missingId;
            }

            id = R.id.light_sleep_percent_tv;
            TextView lightSleepPercentTv = ViewBindings.findChildViewById(rootView, id);
            if (lightSleepPercentTv == null) {
                break missingId;
            }

            id = R.id.light_sleep_status_layout;
            LinearLayout lightSleepStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (lightSleepStatusLayout == null) {
                break missingId;
            }

            id = R.id.light_sleep_status_tv;
            TextView lightSleepStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (lightSleepStatusTv == null) {
                break missingId;
            }

            id = R.id.mood_tv;
            TextView moodTv = ViewBindings.findChildViewById(rootView, id);
            if (moodTv == null) {
                break missingId;
            }

            id = R.id.nick_name_tv;
            TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
            if (nickNameTv == null) {
                break missingId;
            }

            // R.id.recyclerView is camelCase like circleProgressBar. It sorts among the other ids
            // by its field name, recyclerView, which is why it sits between nickNameTv and
            // reportBodyTemperatureStatusTv.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.report_body_temperature_status_tv;
            TextView reportBodyTemperatureStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (reportBodyTemperatureStatusTv == null) {
                break missingId;
            }

            id = R.id.report_fatigue_status_tv;
            TextView reportFatigueStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (reportFatigueStatusTv == null) {
                break missingId;
            }

            id = R.id.report_sleep_status_tv;
            TextView reportSleepStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (reportSleepStatusTv == null) {
                break missingId;
            }

            id = R.id.report_tips_tv;
            TextView reportTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (reportTipsTv == null) {
                break missingId;
            }

            id = R.id.share_bg_imv;
            ImageView shareBgImv = ViewBindings.findChildViewById(rootView, id);
            if (shareBgImv == null) {
                break missingId;
            }

            // share_device_type_qr_code_imv is a plain ImageView like share_bg_imv, so this lookup
            // accepts any ImageView subclass.
            id = R.id.share_device_type_qr_code_imv;
            ImageView shareDeviceTypeQrCodeImv = ViewBindings.findChildViewById(rootView, id);
            if (shareDeviceTypeQrCodeImv == null) {
                break missingId;
            }

            id = R.id.share_device_type_tv;
            TextView shareDeviceTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (shareDeviceTypeTv == null) {
                break missingId;
            }

            id = R.id.sinus_rhythm_tv;
            TextView sinusRhythmTv = ViewBindings.findChildViewById(rootView, id);
            if (sinusRhythmTv == null) {
                break missingId;
            }

            id = R.id.sleep_data_layout;
            QMUILinearLayout sleepDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (sleepDataLayout == null) {
                break missingId;
            }

            id = R.id.sleep_display_layout;
            LinearLayout sleepDisplayLayout = ViewBindings.findChildViewById(rootView, id);
            if (sleepDisplayLayout == null) {
                break missingId;
            }

            id = R.id.sleep_display_tv;
            TextView sleepDisplayTv = ViewBindings.findChildViewById(rootView, id);
            if (sleepDisplayTv == null) {
                break missingId;
            }

            id = R.id.sleep_expand_layout;
            ExpandableLayout sleepExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (sleepExpandLayout == null) {
                break missingId;
            }

            // The only PieChartView lookup. It comes last among the sleep views because
            // sleep_report_pie_chart sorts after sleep_expand_layout.
            id = R.id.sleep_report_pie_chart;
            PieChartView sleepReportPieChart = ViewBindings.findChildViewById(rootView, id);
            if (sleepReportPieChart == null) {
                break missingId;
            }

            // The status section has only these three lookups. A status_data_layout id in the
            // layout would be ignored, because no lookup here asks for it.
            id = R.id.status_display_layout;
            LinearLayout statusDisplayLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusDisplayLayout == null) {
                break missingId;
            }

            id = R.id.status_display_tv;
            TextView statusDisplayTv = ViewBindings.findChildViewById(rootView, id);
            if (statusDisplayTv == null) {
                break missingId;
            }

            id = R.id.status_expand_layout;
            ExpandableLayout statusExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusExpandLayout == null) {
                break missingId;
            }

            id = R.id.step_tips_tv;
            TextView stepTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (stepTipsTv == null) {
                break missingId;
            }

            id = R.id.step_tv;
            TextView stepTv = ViewBindings.findChildViewById(rootView, id);
            if (stepTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // Requires a CircleImageView, not just any ImageView, so this lookup is stricter than
            // the other image lookups in this method.
            id = R.id.user_avatar_imv;
            CircleImageView userAvatarImv = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarImv == null) {
                break missingId;
            }

            // The last lookup. Once it succeeds, all 87 locals are assigned and non-null, which is
            // the only state in which the constructor call below can run.
            id = R.id.uv_time_tv;
            TextView uvTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (uvTimeTv == null) {
                break missingId;
            }

            // Casts rootView to LinearLayout only after every child has been found. A root of any
            // other class therefore gets past all the lookups and then fails here with
            // ClassCastException. The arguments must stay in the constructor's parameter order.
            return new ActivityHealthReportShareEidtBinding((LinearLayout) rootView,
                    allSleepStatusLayout, allSleepStatusTv, allSleepTv, bloodGlucoseDataLayout,
                    bloodGlucoseDisplayLayout, bloodGlucoseDisplayTv, bloodGlucoseExpandLayout,
                    bloodGlucoseStatusTv1, bloodGlucoseStatusTv2, bloodGlucoseStatusTv3,
                    bloodGlucoseStatusTv4, bloodOxygenDataLayout, bloodOxygenDisplayLayout,
                    bloodOxygenDisplayTv, bloodOxygenExpandLayout, bloodOxygenReportBubbleChartView,
                    bloodPressureDataLayout, bloodPressureDisplayLayout, bloodPressureDisplayTv,
                    bloodPressureExpandLayout, bloodPressureReportLineChart,
                    bodyTemperatureDataLayout, bodyTemperatureDisplayLayout, bodyTemperatureDisplayTv,
                    bodyTemperatureExpandLayout, bodyTemperatureStatusView, bodyTemperatureTv,
                    calorieTv, changeBgLayout, changeMoodLayout, changeStatusLayout,
                    circleProgressBar, deepSleepPercentTv, deepSleepStatusLayout, deepSleepStatusTv,
                    distanceTv, ecgDataLayout, ecgDisplayLayout, ecgDisplayTv, ecgExpandLayout,
                    ecgHeartRateStatusImv, ecgPrTv, ecgQrsTv, ecgQtTv, ecgQtcTv, fatigueDataLayout,
                    fatigueDisplayLayout, fatigueDisplayTv, fatigueExpandLayout, fatigueView,
                    heartRateDataLayout, heartRateDisplayLayout, heartRateDisplayTv,
                    heartRateExpandLayout, heartRateReportLineChart, hrvDataLayout,
                    hrvDisplayLayout, hrvDisplayTv, hrvExpandLayout, hrvStatusView,
                    lightSleepPercentTv, lightSleepStatusLayout, lightSleepStatusTv, moodTv,
                    nickNameTv, recyclerView, reportBodyTemperatureStatusTv, reportFatigueStatusTv,
                    reportSleepStatusTv, reportTipsTv, shareBgImv, shareDeviceTypeQrCodeImv,
                    shareDeviceTypeTv, sinusRhythmTv, sleepDataLayout, sleepDisplayLayout,
                    sleepDisplayTv, sleepExpandLayout, sleepReportPieChart, statusDisplayLayout,
                    statusDisplayTv, statusExpandLayout, stepTipsTv, stepTv, timeTv, userAvatarImv,
                    uvTimeTv);
        }
        // Control reaches here only through a break out of the missingId block, with id holding
        // the id that was not found. This local variable shares the label's name without clashing,
        // because Java keeps labels and variables in separate namespaces. getResourceName gives
        // the full "package:type/entry" form, for example "com.tordarex.watch.aqgs2:id/uv_time_tv"
        // when only the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the failure as a NullPointerException, not a checked exception, so callers of
        // bind and inflate need no throws clause. Code that wants to recover from a missing view
        // has to catch NullPointerException itself.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
