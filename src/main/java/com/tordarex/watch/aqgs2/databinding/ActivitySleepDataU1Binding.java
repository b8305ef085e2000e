/*
 * Holds a typed reference to each view with an id in the sleep data screen's layout, so a screen
 * can reach them without its own findViewById calls. Use starts at one of the two inflate methods,
 * which inflate R.layout.activity_sleep_data_u1 and pass its root to bind, or at bind directly
 * when the layout was inflated elsewhere. bind looks up each id under the root in a fixed order.
 * It stops at the first id that is absent and throws with that id's resource name; otherwise it
 * hands all the found views to the private constructor. The resulting object only stores these
 * references, and its only behaviour is getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.expandablelayout.ExpandableLayout;
import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.RefreshHeader;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Implements ViewBinding so that generic code can call getRoot on it. Instances come only from
 * bind, because the constructor is private, which is what ensures every field below was found in
 * the view tree before the object exists.
 */
public final class ActivitySleepDataU1Binding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so the layout's outermost
   * element must be a LinearLayout, or that cast throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allSleepStatusLayout;

  @NonNull
  public final TextView allSleepStatusTv;

  @NonNull
  public final TextView allSleepTv;

  @NonNull
  public final LinearLayout apneaStatusLayout;

  @NonNull
  public final TextView apneaStatusTv;

  @NonNull
  public final TextView apneaTv;

  @NonNull
  public final LinearLayout awakeSleepStatusLayout;

  @NonNull
  public final TextView awakeSleepStatusTv;

  @NonNull
  public final TextView awakeSleepTv;

  @NonNull
  public final TextView awakeTimeTv;

  @NonNull
  public final LinearLayout awakeTimesStatusLayout;

  @NonNull
  public final TextView awakeTimesStatusTv;

  @NonNull
  public final TextView awakeTimesTv;

  @NonNull
  public final TextView backToTodayTv;

  @NonNull
  public final ImageView breathArrowImv;

  @NonNull
  public final TextView breathAverageTv;

  /**
   * breathDetailDayLineChart, heartRateDetailDayLineChart and sleepDetailDayLineChart are all
   * LineChartView from the hellocharts library. The binding gives them no data, so they show only
   * what the layout and later calls set.
   */
  @NonNull
  public final LineChartView breathDetailDayLineChart;

  @NonNull
  public final TextView breathEndTimeTv;

  /**
   * ExpandableLayout from the common widget library. bind only checks that it exists, so any
   * expanding or collapsing of this and heartRateExpandLayout is left to the screen that owns the
   * binding.
   */
  @NonNull
  public final ExpandableLayout breathExpandLayout;

  @NonNull
  public final LinearLayout breathQualityStatusLayout;

  @NonNull
  public final TextView breathQualityStatusTv;

  @NonNull
  public final TextView breathQualityTv;

  @NonNull
  public final TextView breathStartTimeTv;

  @NonNull
  public final LinearLayout breathTimeLayout;

  @NonNull
  public final LinearLayout breathTopLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView deepSleepPercentTv;

  @NonNull
  public final LinearLayout deepSleepStatusLayout;

  @NonNull
  public final TextView deepSleepStatusTv;

  /**
   * Unlike its neighbours, this is not a view but a nested binding for the title bar. bind builds
   * it by passing the view found under R.id.headBar to LayoutTitleBarBinding.bind, so the title
   * bar's own views are reached through this object's fields.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final ImageView heartRateArrowImv;

  @NonNull
  public final TextView heartRateAverageTv;

  @NonNull
  public final LineChartView heartRateDetailDayLineChart;

  @NonNull
  public final TextView heartRateEndTimeTv;

  @NonNull
  public final ExpandableLayout heartRateExpandLayout;

  @NonNull
  public final TextView heartRateStartTimeTv;

  @NonNull
  public final LinearLayout heartRateTimeLayout;

  @NonNull
  public final LinearLayout heartRateTopLayout;

  @NonNull
  public final LinearLayout incubationLayout;

  @NonNull
  public final TextView incubationStatusTv;

  @NonNull
  public final TextView incubationTv;

  @NonNull
  public final TextView lightSleepPercentTv;

  @NonNull
  public final LinearLayout lightSleepStatusLayout;

  @NonNull
  public final TextView lightSleepStatusTv;

  @NonNull
  public final LinearLayout moderateSleepStatusLayout;

  @NonNull
  public final TextView moderateSleepStatusTv;

  @NonNull
  public final TextView moderateSleepTv;

  /**
   * nextBtn and preBtn are looked up separately, under next_btn and pre_btn. The binding attaches
   * no listeners, so click handling must be set by the caller.
   */
  @NonNull
  public final NeumorphFloatingActionButton nextBtn;

  @NonNull
  public final NeumorphFloatingActionButton preBtn;

  /**
   * The app's own header widget. It is found under the root by its id like every other view, not
   * taken from refreshLayout, so bind does not check that it sits inside that layout.
   */
  @NonNull
  public final RefreshHeader refreshHeader;

  /**
   * SmartRefreshLayout is stored as found. Pull-to-refresh listeners and state are left to the
   * caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout remSleepStatusLayout;

  @NonNull
  public final TextView remSleepStatusTv;

  @NonNull
  public final TextView remSleepTv;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The only column chart in the binding. Like the line charts, it is bound empty.
   */
  @NonNull
  public final ColumnChartView sleepColumnChart;

  /**
   * sleepDetail2Layout and sleepDetailLayout share the type QMUILinearLayout. Their places in the
   * constructor call must not be swapped, because a swap would still compile.
   */
  @NonNull
  public final QMUILinearLayout sleepDetail2Layout;

  @NonNull
  public final LinearLayout sleepDetailDayLayout;

  @NonNull
  public final LineChartView sleepDetailDayLineChart;

  @NonNull
  public final QMUILinearLayout sleepDetailLayout;

  @NonNull
  public final TextView sleepEndTimeTv;

  @NonNull
  public final TextView sleepStartTimeTv;

  /**
   * Both sleepSuggestionNoDataTv and sleepSuggestionTv are held. The binding sets no visibility,
   * so which one shows depends on the layout's attributes and on later code.
   */
  @NonNull
  public final TextView sleepSuggestionNoDataTv;

  @NonNull
  public final TextView sleepSuggestionTv;

  @NonNull
  public final LinearLayout sleepTimeLayout;

  @NonNull
  public final TextView sleepTimeTv;

  @NonNull
  public final LinearLayout turningTimesStatusLayout;

  @NonNull
  public final TextView turningTimesStatusTv;

  @NonNull
  public final TextView turningTimesTv;

  /**
   * Found like every other view. Its mode, date range and listeners are left to the caller.
   */
  @NonNull
  public final MaterialCalendarView weekCalendar;

  /**
   * Takes the root plus one argument per field, in the order the fields are declared. bind passes
   * them by position, so adding or reordering a view means changing the field, this parameter
   * list, the assignment and the call in bind together. Many neighbours share the type TextView or
   * LinearLayout, so a mismatch would still compile.
   */
  private ActivitySleepDataU1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allSleepStatusLayout, @NonNull TextView allSleepStatusTv,
      @NonNull TextView allSleepTv, @NonNull LinearLayout apneaStatusLayout,
      @NonNull TextView apneaStatusTv, @NonNull TextView apneaTv,
      @NonNull LinearLayout awakeSleepStatusLayout, @NonNull TextView awakeSleepStatusTv,
      @NonNull TextView awakeSleepTv, @NonNull TextView awakeTimeTv,
      @NonNull LinearLayout awakeTimesStatusLayout, @NonNull TextView awakeTimesStatusTv,
      @NonNull TextView awakeTimesTv, @NonNull TextView backToTodayTv,
      @NonNull ImageView breathArrowImv, @NonNull TextView breathAverageTv,
      @NonNull LineChartView breathDetailDayLineChart, @NonNull TextView breathEndTimeTv,
      @NonNull ExpandableLayout breathExpandLayout, @NonNull LinearLayout breathQualityStatusLayout,
      @NonNull TextView breathQualityStatusTv, @NonNull TextView breathQualityTv,
      @NonNull TextView breathStartTimeTv, @NonNull LinearLayout breathTimeLayout,
      @NonNull LinearLayout breathTopLayout, @NonNull TextView dateTv,
      @NonNull TextView deepSleepPercentTv, @NonNull LinearLayout deepSleepStatusLayout,
      @NonNull TextView deepSleepStatusTv, @NonNull LayoutTitleBarBinding headBar,
      @NonNull ImageView heartRateArrowImv, @NonNull TextView heartRateAverageTv,
      @NonNull LineChartView heartRateDetailDayLineChart, @NonNull TextView heartRateEndTimeTv,
      @NonNull ExpandableLayout heartRateExpandLayout, @NonNull TextView heartRateStartTimeTv,
      @NonNull LinearLayout heartRateTimeLayout, @NonNull LinearLayout heartRateTopLayout,
      @NonNull LinearLayout incubationLayout, @NonNull TextView incubationStatusTv,
      @NonNull TextView incubationTv, @NonNull TextView lightSleepPercentTv,
      @NonNull LinearLayout lightSleepStatusLayout, @NonNull TextView lightSleepStatusTv,
      @NonNull LinearLayout moderateSleepStatusLayout, @NonNull TextView moderateSleepStatusTv,
      @NonNull TextView moderateSleepTv, @NonNull NeumorphFloatingActionButton nextBtn,
      @NonNull NeumorphFloatingActionButton preBtn, @NonNull RefreshHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout remSleepStatusLayout,
      @NonNull TextView remSleepStatusTv, @NonNull TextView remSleepTv,
      @NonNull NestedScrollView scrollView, @NonNull ColumnChartView sleepColumnChart,
      @NonNull QMUILinearLayout sleepDetail2Layout, @NonNull LinearLayout sleepDetailDayLayout,
      @NonNull LineChartView sleepDetailDayLineChart, @NonNull QMUILinearLayout sleepDetailLayout,
      @NonNull TextView sleepEndTimeTv, @NonNull TextView sleepStartTimeTv,
      @NonNull TextView sleepSuggestionNoDataTv, @NonNull TextView sleepSuggestionTv,
      @NonNull LinearLayout sleepTimeLayout, @NonNull TextView sleepTimeTv,
      @NonNull LinearLayout turningTimesStatusLayout, @NonNull TextView turningTimesStatusTv,
      @NonNull TextView turningTimesTv, @NonNull MaterialCalendarView weekCalendar) {
    // Stores each argument unchanged. No view is checked or altered here, because the null checks
    // were already done in bind.
    this.rootView = rootView;
    this.allSleepStatusLayout = allSleepStatusLayout;
    this.allSleepStatusTv = allSleepStatusTv;
    this.allSleepTv = allSleepTv;
    this.apneaStatusLayout = apneaStatusLayout;
    this.apneaStatusTv = apneaStatusTv;
    this.apneaTv = apneaTv;
    this.awakeSleepStatusLayout = awakeSleepStatusLayout;
    this.awakeSleepStatusTv = awakeSleepStatusTv;
    this.awakeSleepTv = awakeSleepTv;
    this.awakeTimeTv = awakeTimeTv;
    this.awakeTimesStatusLayout = awakeTimesStatusLayout;
    this.awakeTimesStatusTv = awakeTimesStatusTv;
    this.awakeTimesTv = awakeTimesTv;
    this.backToTodayTv = backToTodayTv;
    this.breathArrowImv = breathArrowImv;
    this.breathAverageTv = breathAverageTv;
    this.breathDetailDayLineChart = breathDetailDayLineChart;
    this.breathEndTimeTv = breathEndTimeTv;
    this.breathExpandLayout = breathExpandLayout;
    this.breathQualityStatusLayout = breathQualityStatusLayout;
    this.breathQualityStatusTv = breathQualityStatusTv;
    this.breathQualityTv = breathQualityTv;
    this.breathStartTimeTv = breathStartTimeTv;
    this.breathTimeLayout = breathTimeLayout;
    this.breathTopLayout = breathTopLayout;
    this.dateTv = dateTv;
    this.deepSleepPercentTv = deepSleepPercentTv;
    this.deepSleepStatusLayout = deepSleepStatusLayout;
    this.deepSleepStatusTv = deepSleepStatusTv;
    this.headBar = headBar;
    this.heartRateArrowImv = heartRateArrowImv;
    this.heartRateAverageTv = heartRateAverageTv;
    this.heartRateDetailDayLineChart = heartRateDetailDayLineChart;
    this.heartRateEndTimeTv = heartRateEndTimeTv;
    this.heartRateExpandLayout = heartRateExpandLayout;
    this.heartRateStartTimeTv = heartRateStartTimeTv;
    this.heartRateTimeLayout = heartRateTimeLayout;
    this.heartRateTopLayout = heartRateTopLayout;
    this.incubationLayout = incubationLayout;
    this.incubationStatusTv = incubationStatusTv;
    this.incubationTv = incubationTv;
    this.lightSleepPercentTv = lightSleepPercentTv;
    this.lightSleepStatusLayout = lightSleepStatusLayout;
    this.lightSleepStatusTv = lightSleepStatusTv;
    this.moderateSleepStatusLayout = moderateSleepStatusLayout;
    this.moderateSleepStatusTv = moderateSleepStatusTv;
    this.moderateSleepTv = moderateSleepTv;
    this.nextBtn = nextBtn;
    this.preBtn = preBtn;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.remSleepStatusLayout = remSleepStatusLayout;
    this.remSleepStatusTv = remSleepStatusTv;
    this.remSleepTv = remSleepTv;
    this.scrollView = scrollView;
    this.sleepColumnChart = sleepColumnChart;
    this.sleepDetail2Layout = sleepDetail2Layout;
    this.sleepDetailDayLayout = sleepDetailDayLayout;
    this.sleepDetailDayLineChart = sleepDetailDayLineChart;
    this.sleepDetailLayout = sleepDetailLayout;
    this.sleepEndTimeTv = sleepEndTimeTv;
    this.sleepStartTimeTv = sleepStartTimeTv;
    this.sleepSuggestionNoDataTv = sleepSuggestionNoDataTv;
    this.sleepSuggestionTv = sleepSuggestionTv;
    this.sleepTimeLayout = sleepTimeLayout;
    this.sleepTimeTv = sleepTimeTv;
    this.turningTimesStatusLayout = turningTimesStatusLayout;
    this.turningTimesStatusTv = turningTimesStatusTv;
    this.turningTimesTv = turningTimesTv;
    this.weekCalendar = weekCalendar;
  }

  /**
   * Returns the same LinearLayout that bind received. This is the view to pass to setContentView,
   * or to add to a parent, when the binding was inflated without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. With a null parent, the root's layout_
   * attributes get no parent to generate layout parameters from, which suits a view later handed
   * to setContentView.
   */
  @NonNull
  public static ActivitySleepDataU1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false; when parent is non-null, it supplies the layout parameters for the root.
   */
  @NonNull
  public static ActivitySleepDataU1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, whatever attachToParent says, makes inflate return the layout's own root
    // rather than parent. With true, it would return parent, and bind would then search and cast
    // against the wrong view.
    View root = inflater.inflate(R.layout.activity_sleep_data_u1, parent, false);
    // Attaching is done afterwards by addView, so the root joins parent carrying the layout
    // parameters generated from parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching. So when attachToParent is true and an id is missing, the
    // exception is thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a layout inflated elsewhere, provided rootView is that layout's outermost
   * LinearLayout. Each lookup searches the descendants of rootView by id, so a view counts as
   * found however deeply it is nested.
   */
  @NonNull
  public static ActivitySleepDataU1Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the id of the
    // lookup that failed. The code after the block turns that id into the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with break, instead
    // of nesting one if per view. Its only normal exit is the return at its end. The label shares
    // its name with the String declared after the block, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      // Each step sets id before searching, and the steps run in a fixed order. If both apnea_tv
      // and week_calendar were missing, the block would stop at apnea_tv, and only that id would
      // be reported.
      id = R.id.all_sleep_status_layout;
      LinearLayout allSleepStatusLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant of rootView has this id. The break skips every later
      // lookup and the constructor call.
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

      id = R.id.apnea_status_layout;
      LinearLayout apneaStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (apneaStatusLayout == null) {
        break missingId;
      }

      id = R.id.apnea_status_tv;
      TextView apneaStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (apneaStatusTv == null) {
        break missingId;
      }

      id = R.id.apnea_tv;
      TextView apneaTv = ViewBindings.findChildViewById(rootView, id);
      if (apneaTv == null) {
        break missingId;
      }

      id = R.id.awake_sleep_status_layout;
      LinearLayout awakeSleepStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (awakeSleepStatusLayout == null) {
        break missingId;
      }

      id = R.id.awake_sleep_status_tv;
      TextView awakeSleepStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (awakeSleepStatusTv == null) {
        break missingId;
      }

      id = R.id.awake_sleep_tv;
      TextView awakeSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (awakeSleepTv == null) {
        break missingId;
      }

      id = R.id.awake_time_tv;
      TextView awakeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (awakeTimeTv == null) {
        break missingId;
      }

      id = R.id.awake_times_status_layout;
      LinearLayout awakeTimesStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (awakeTimesStatusLayout == null) {
        break missingId;
      }

      id = R.id.awake_times_status_tv;
      TextView awakeTimesStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (awakeTimesStatusTv == null) {
        break missingId;
      }

      id = R.id.awake_times_tv;
      TextView awakeTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (awakeTimesTv == null) {
        break missingId;
      }

      id = R.id.back_to_today_tv;
      TextView backToTodayTv = ViewBindings.findChildViewById(rootView, id);
      if (backToTodayTv == null) {
        break missingId;
      }

      // ImageView lookups follow the same pattern as the text views. Only the declared type of the
      // local differs.
      id = R.id.breath_arrow_imv;
      ImageView breathArrowImv = ViewBindings.findChildViewById(rootView, id);
      if (breathArrowImv == null) {
        break missingId;
      }

      id = R.id.breath_average_tv;
      TextView breathAverageTv = ViewBindings.findChildViewById(rootView, id);
      if (breathAverageTv == null) {
        break missingId;
      }

      id = R.id.breath_detail_day_line_chart;
      // findChildViewById is generic, so the declared type of the local decides the cast. If the
      // view under this id were of another class, this line would throw ClassCastException instead
      // of breaking to the missing-id error.
      LineChartView breathDetailDayLineChart = ViewBindings.findChildViewById(rootView, id);
      if (breathDetailDayLineChart == null) {
        break missingId;
      }

      id = R.id.breath_end_time_tv;
      TextView breathEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (breathEndTimeTv == null) {
        break missingId;
      }

      id = R.id.breath_expand_layout;
      ExpandableLayout breathExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (breathExpandLayout == null) {
        break missingId;
      }

      id = R.id.breath_quality_status_layout;
      LinearLayout breathQualityStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (breathQualityStatusLayout == null) {
        break missingId;
      }

      id = R.id.breath_quality_status_tv;
      TextView breathQualityStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (breathQualityStatusTv == null) {
        break missingId;
      }

      id = R.id.breath_quality_tv;
      TextView breathQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (breathQualityTv == null) {
        break missingId;
      }

      id = R.id.breath_start_time_tv;
      TextView breathStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (breathStartTimeTv == null) {
        break missingId;
      }

      id = R.id.breath_time_layout;
      LinearLayout breathTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (breathTimeLayout == null) {
        break missingId;
      }

      id = R.id.breath_top_layout;
      LinearLayout breathTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (breathTopLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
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

      id = R.id.headBar;
      // Fetched as a plain View because it is passed on to the title bar's own binding instead of
      // being stored directly.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutTitleBarBinding.bind never receives null
      // from here. The nested binding is built before the remaining lookups, so anything it throws
      // surfaces ahead of any later missing id.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.heart_rate_arrow_imv;
      ImageView heartRateArrowImv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateArrowImv == null) {
        break missingId;
      }

      id = R.id.heart_rate_average_tv;
      TextView heartRateAverageTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateAverageTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_detail_day_line_chart;
      LineChartView heartRateDetailDayLineChart = ViewBindings.findChildViewById(rootView, id);
      if (heartRateDetailDayLineChart == null) {
        break missingId;
      }

      id = R.id.heart_rate_end_time_tv;
      TextView heartRateEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateEndTimeTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_expand_layout;
      ExpandableLayout heartRateExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateExpandLayout == null) {
        break missingId;
      }

      id = R.id.heart_rate_start_time_tv;
      TextView heartRateStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateStartTimeTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_time_layout;
      LinearLayout heartRateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTimeLayout == null) {
        break missingId;
      }

      id = R.id.heart_rate_top_layout;
      LinearLayout heartRateTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTopLayout == null) {
        break missingId;
      }

      id = R.id.incubation_layout;
      LinearLayout incubationLayout = ViewBindings.findChildViewById(rootView, id);
      if (incubationLayout == null) {
        break missingId;
      }

      id = R.id.incubation_status_tv;
      TextView incubationStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (incubationStatusTv == null) {
        break missingId;
      }

      id = R.id.incubation_tv;
      TextView incubationTv = ViewBindings.findChildViewById(rootView, id);
      if (incubationTv == null) {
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

      id = R.id.moderate_sleep_status_layout;
      LinearLayout moderateSleepStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (moderateSleepStatusLayout == null) {
        break missingId;
      }

      id = R.id.moderate_sleep_status_tv;
      TextView moderateSleepStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (moderateSleepStatusTv == null) {
        break missingId;
      }

      id = R.id.moderate_sleep_tv;
      TextView moderateSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (moderateSleepTv == null) {
        break missingId;
      }

      // The two button lookups sit in the alphabetical run of resource names, like every other
      // step. Their position here has no effect on behaviour except which missing id is reported
      // first.
      id = R.id.next_btn;
      NeumorphFloatingActionButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pre_btn;
      NeumorphFloatingActionButton preBtn = ViewBindings.findChildViewById(rootView, id);
      if (preBtn == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      // Searched from rootView, not from refreshLayout. That is why its lookup can come before the
      // layout that contains it.
      RefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rem_sleep_status_layout;
      LinearLayout remSleepStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (remSleepStatusLayout == null) {
        break missingId;
      }

      id = R.id.rem_sleep_status_tv;
      TextView remSleepStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (remSleepStatusTv == null) {
        break missingId;
      }

      id = R.id.rem_sleep_tv;
      TextView remSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (remSleepTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The scroll view is found by id even though other bound views may be its descendants; each
      // lookup is independent of the others.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sleep_column_chart;
      ColumnChartView sleepColumnChart = ViewBindings.findChildViewById(rootView, id);
      if (sleepColumnChart == null) {
        break missingId;
      }

      id = R.id.sleep_detail2_layout;
      // This and sleep_detail_layout resolve to the same class, so a wrong id here would not be
      // caught by a cast.
      QMUILinearLayout sleepDetail2Layout = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetail2Layout == null) {
        break missingId;
      }

      id = R.id.sleep_detail_day_layout;
      LinearLayout sleepDetailDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetailDayLayout == null) {
        break missingId;
      }

      id = R.id.sleep_detail_day_line_chart;
      LineChartView sleepDetailDayLineChart = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetailDayLineChart == null) {
        break missingId;
      }

      id = R.id.sleep_detail_layout;
      QMUILinearLayout sleepDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetailLayout == null) {
        break missingId;
      }

      id = R.id.sleep_end_time_tv;
      TextView sleepEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepEndTimeTv == null) {
        break missingId;
      }

      id = R.id.sleep_start_time_tv;
      TextView sleepStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepStartTimeTv == null) {
        break missingId;
      }

      id = R.id.sleep_suggestion_no_data_tv;
      TextView sleepSuggestionNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepSuggestionNoDataTv == null) {
        break missingId;
      }

      id = R.id.sleep_suggestion_tv;
      TextView sleepSuggestionTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepSuggestionTv == null) {
        break missingId;
      }

      id = R.id.sleep_time_layout;
      LinearLayout sleepTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeLayout == null) {
        break missingId;
      }

      id = R.id.sleep_time_tv;
      TextView sleepTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeTv == null) {
        break missingId;
      }

      id = R.id.turning_times_status_layout;
      LinearLayout turningTimesStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (turningTimesStatusLayout == null) {
        break missingId;
      }

      id = R.id.turning_times_status_tv;
      TextView turningTimesStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (turningTimesStatusTv == null) {
        break missingId;
      }

      id = R.id.turning_times_tv;
      TextView turningTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (turningTimesTv == null) {
        break missingId;
      }

      // Last of the lookups. A new view needs a block like this before the return, plus its
      // argument in the matching place in the call below.
      id = R.id.week_calendar;
      MaterialCalendarView weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments are positional and must follow the
      // constructor's parameter order; binding_headBar goes in headBar's slot instead of the raw
      // view. The cast of rootView is where a non-LinearLayout root would throw.
      return new ActivitySleepDataU1Binding((LinearLayout) rootView, allSleepStatusLayout,
          allSleepStatusTv, allSleepTv, apneaStatusLayout, apneaStatusTv, apneaTv,
          awakeSleepStatusLayout, awakeSleepStatusTv, awakeSleepTv, awakeTimeTv,
          awakeTimesStatusLayout, awakeTimesStatusTv, awakeTimesTv, backToTodayTv, breathArrowImv,
          breathAverageTv, breathDetailDayLineChart, breathEndTimeTv, breathExpandLayout,
          breathQualityStatusLayout, breathQualityStatusTv, breathQualityTv, breathStartTimeTv,
          breathTimeLayout, breathTopLayout, dateTv, deepSleepPercentTv, deepSleepStatusLayout,
          deepSleepStatusTv, binding_headBar, heartRateArrowImv, heartRateAverageTv,
          heartRateDetailDayLineChart, heartRateEndTimeTv, heartRateExpandLayout,
          heartRateStartTimeTv, heartRateTimeLayout, heartRateTopLayout, incubationLayout,
          incubationStatusTv, incubationTv, lightSleepPercentTv, lightSleepStatusLayout,
          lightSleepStatusTv, moderateSleepStatusLayout, moderateSleepStatusTv, moderateSleepTv,
          nextBtn, preBtn, refreshHeader, refreshLayout, remSleepStatusLayout, remSleepStatusTv,
          remSleepTv, scrollView, sleepColumnChart, sleepDetail2Layout, sleepDetailDayLayout,
          sleepDetailDayLineChart, sleepDetailLayout, sleepEndTimeTv, sleepStartTimeTv,
          sleepSuggestionNoDataTv, sleepSuggestionTv, sleepTimeLayout, sleepTimeTv,
          turningTimesStatusLayout, turningTimesStatusTv, turningTimesTv, weekCalendar);
    }
    // getResourceName turns the numeric id, held since the failed lookup, into its full resource
    // name, so the message names the view instead of a bare number. It throws
    // Resources.NotFoundException for an id that is not a resource, but every id here comes from
    // R.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, and no binding object
    // is created. Because it is thrown from bind, both inflate methods pass it straight on to
    // their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
