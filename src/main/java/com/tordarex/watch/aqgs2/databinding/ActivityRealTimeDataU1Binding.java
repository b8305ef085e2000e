/*
 * Binds the activity_real_time_data_u1 layout to typed references: two hellocharts LineChartView
 * charts, text and image views, two LinearLayouts, a RecyclerView, a NestedScrollView and an
 * included title bar wrapped in its own LayoutTitleBarBinding. Both inflate overloads expand the
 * layout and pass its root to bind, which finds seventeen views by ID in a fixed order, binds the
 * title bar's sub-tree, and builds one immutable instance, or throws naming the first missing ID.
 * The title bar's own views are reached through headBar's binding rather than through a View field
 * here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import lecho.lib.hellocharts.view.LineChartView;

public final class ActivityRealTimeDataU1Binding implements ViewBinding {
  /**
   * Exposed through getRoot; typed as LinearLayout because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView breathArrowImv;

  @NonNull
  public final TextView breathAverageTv;

  /**
   * Chart view from the hellocharts library; bind only locates it and gives it no chart data.
   */
  @NonNull
  public final LineChartView breathDetailDayLineChart;

  @NonNull
  public final TextView breathRateCurrentTv;

  @NonNull
  public final TextView breathRateTv;

  @NonNull
  public final LinearLayout breathTopLayout;

  /**
   * Holds a nested binding rather than a View: bind wraps the view found under R.id.headBar with
   * LayoutTitleBarBinding.bind, so the title bar's children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final ImageView heartRateArrowImv;

  @NonNull
  public final TextView heartRateAverageTv;

  @NonNull
  public final TextView heartRateCurrentTv;

  @NonNull
  public final LineChartView heartRateDetailDayLineChart;

  @NonNull
  public final LinearLayout heartRateTopLayout;

  @NonNull
  public final TextView heartRateTv;

  @NonNull
  public final TextView peopleActiveTv;

  @NonNull
  public final TextView peopleExistTv;

  @NonNull
  public final RecyclerView recyclerViewHealthData;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private so instances come only from bind; headBar arrives here already bound as a
   * LayoutTitleBarBinding, not as the raw View.
   */
  private ActivityRealTimeDataU1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView breathArrowImv, @NonNull TextView breathAverageTv,
      @NonNull LineChartView breathDetailDayLineChart, @NonNull TextView breathRateCurrentTv,
      @NonNull TextView breathRateTv, @NonNull LinearLayout breathTopLayout,
      @NonNull LayoutTitleBarBinding headBar, @NonNull ImageView heartRateArrowImv,
      @NonNull TextView heartRateAverageTv, @NonNull TextView heartRateCurrentTv,
      @NonNull LineChartView heartRateDetailDayLineChart,
      @NonNull LinearLayout heartRateTopLayout, @NonNull TextView heartRateTv,
      @NonNull TextView peopleActiveTv, @NonNull TextView peopleExistTv,
      @NonNull RecyclerView recyclerViewHealthData, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.breathArrowImv = breathArrowImv;
    this.breathAverageTv = breathAverageTv;
    this.breathDetailDayLineChart = breathDetailDayLineChart;
    this.breathRateCurrentTv = breathRateCurrentTv;
    this.breathRateTv = breathRateTv;
    this.breathTopLayout = breathTopLayout;
    this.headBar = headBar;
    this.heartRateArrowImv = heartRateArrowImv;
    this.heartRateAverageTv = heartRateAverageTv;
    this.heartRateCurrentTv = heartRateCurrentTv;
    this.heartRateDetailDayLineChart = heartRateDetailDayLineChart;
    this.heartRateTopLayout = heartRateTopLayout;
    this.heartRateTv = heartRateTv;
    this.peopleActiveTv = peopleActiveTv;
    this.peopleExistTv = peopleExistTv;
    this.recyclerViewHealthData = recyclerViewHealthData;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealTimeDataU1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent-dependent layout_ attributes on the root are not resolved
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeDataU1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes LayoutInflater return the layout's own root rather
    // than parent, which bind must receive; attachment follows by hand. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_real_time_data_u1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTimeDataU1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the missing
    // view. For example, if breath_arrow_imv and breath_average_tv are found but
    // breath_detail_day_line_chart is not, id holds R.id.breath_detail_day_line_chart when the
    // break runs. The block is left normally only through the return.
    missingId: {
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
      LineChartView breathDetailDayLineChart = ViewBindings.findChildViewById(rootView, id);
      if (breathDetailDayLineChart == null) {
        break missingId;
      }

      id = R.id.breath_rate_current_tv;
      TextView breathRateCurrentTv = ViewBindings.findChildViewById(rootView, id);
      if (breathRateCurrentTv == null) {
        break missingId;
      }

      id = R.id.breath_rate_tv;
      TextView breathRateTv = ViewBindings.findChildViewById(rootView, id);
      if (breathRateTv == null) {
        break missingId;
      }

      id = R.id.breath_top_layout;
      LinearLayout breathTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (breathTopLayout == null) {
        break missingId;
      }

      id = R.id.headBar;
      // The included title bar is first found as a plain View; its null check runs before the
      // nested bind, so a missing headBar is reported under this ID.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // Any exception thrown by LayoutTitleBarBinding.bind propagates straight out of this method,
      // because only a null result from the lookups in this block leads to the missing-view
      // message below.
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

      id = R.id.heart_rate_current_tv;
      TextView heartRateCurrentTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateCurrentTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_detail_day_line_chart;
      LineChartView heartRateDetailDayLineChart = ViewBindings.findChildViewById(rootView, id);
      if (heartRateDetailDayLineChart == null) {
        break missingId;
      }

      id = R.id.heart_rate_top_layout;
      LinearLayout heartRateTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTopLayout == null) {
        break missingId;
      }

      id = R.id.heart_rate_tv;
      TextView heartRateTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTv == null) {
        break missingId;
      }

      id = R.id.people_active_tv;
      TextView peopleActiveTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleActiveTv == null) {
        break missingId;
      }

      id = R.id.people_exist_tv;
      TextView peopleExistTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleExistTv == null) {
        break missingId;
      }

      id = R.id.recycler_view_health_data;
      RecyclerView recyclerViewHealthData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHealthData == null) {
        break missingId;
      }

      // The scroll view's ID in this layout is scroll_view, while the push settings and register
      // layouts use scrollView.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root class throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityRealTimeDataU1Binding((LinearLayout) rootView, breathArrowImv,
          breathAverageTv, breathDetailDayLineChart, breathRateCurrentTv, breathRateTv,
          breathTopLayout, binding_headBar, heartRateArrowImv, heartRateAverageTv,
          heartRateCurrentTv, heartRateDetailDayLineChart, heartRateTopLayout, heartRateTv,
          peopleActiveTv, peopleExistTv, recyclerViewHealthData, scrollView);
    }
    // Reached only after a break; getResourceName turns the saved numeric ID into its
    // package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
