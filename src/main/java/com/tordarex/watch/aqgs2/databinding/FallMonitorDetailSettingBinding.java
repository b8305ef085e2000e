/*
 * Binds the fall_monitor_detail_setting layout to typed final fields. There are five seek bars,
 * each paired by name with a value text view (height, signed and unsigned X axis, signed and
 * unsigned YZ axis), plus a sixth text view for position that has no seek bar. The fields also
 * hold a hellocharts LineChartView and the included title bar as the nested LayoutTitleBarBinding
 * headBar. inflate builds the tree and hands its root to bind, which resolves the thirteen ids in
 * a fixed order. bind either returns a complete binding or throws naming the first missing id. No
 * listener or value is set here; the fields only expose the views.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import lecho.lib.hellocharts.view.LineChartView;

public final class FallMonitorDetailSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired with fallMonitorHeightValueTextView by name; neither view's range nor text is set in
   * this class.
   */
  @NonNull
  public final SeekBar fallMonitorHeightSeekbar;

  @NonNull
  public final TextView fallMonitorHeightValueTextView;

  /**
   * The only text view among the fields with no matching seek bar.
   */
  @NonNull
  public final TextView fallMonitorPositionValueTextView;

  @NonNull
  public final SeekBar fallMonitorXAxisSignedSeekbar;

  @NonNull
  public final TextView fallMonitorXAxisSignedValueTextView;

  @NonNull
  public final SeekBar fallMonitorXAxisUnsignedSeekbar;

  @NonNull
  public final TextView fallMonitorXAxisUnsignedValueTextView;

  @NonNull
  public final SeekBar fallMonitorYZAxisSignedSeekbar;

  @NonNull
  public final TextView fallMonitorYZAxisSignedValueTextView;

  @NonNull
  public final SeekBar fallMonitorYZAxisUnsignedSeekbar;

  @NonNull
  public final TextView fallMonitorYZAxisUnsignedValueTextView;

  /**
   * Typed as the hellocharts LineChartView, so callers can use its chart API directly without a
   * cast.
   */
  @NonNull
  public final LineChartView fallStatusChartView;

  /**
   * A nested binding for the included title bar rather than a view; its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  /**
   * Private: bind is the only way to build an instance, and it passes the fourteen values in this
   * exact order.
   */
  private FallMonitorDetailSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar fallMonitorHeightSeekbar, @NonNull TextView fallMonitorHeightValueTextView,
      @NonNull TextView fallMonitorPositionValueTextView,
      @NonNull SeekBar fallMonitorXAxisSignedSeekbar,
      @NonNull TextView fallMonitorXAxisSignedValueTextView,
      @NonNull SeekBar fallMonitorXAxisUnsignedSeekbar,
      @NonNull TextView fallMonitorXAxisUnsignedValueTextView,
      @NonNull SeekBar fallMonitorYZAxisSignedSeekbar,
      @NonNull TextView fallMonitorYZAxisSignedValueTextView,
      @NonNull SeekBar fallMonitorYZAxisUnsignedSeekbar,
      @NonNull TextView fallMonitorYZAxisUnsignedValueTextView,
      @NonNull LineChartView fallStatusChartView, @NonNull LayoutTitleBarBinding headBar) {
    this.rootView = rootView;
    this.fallMonitorHeightSeekbar = fallMonitorHeightSeekbar;
    this.fallMonitorHeightValueTextView = fallMonitorHeightValueTextView;
    this.fallMonitorPositionValueTextView = fallMonitorPositionValueTextView;
    this.fallMonitorXAxisSignedSeekbar = fallMonitorXAxisSignedSeekbar;
    this.fallMonitorXAxisSignedValueTextView = fallMonitorXAxisSignedValueTextView;
    this.fallMonitorXAxisUnsignedSeekbar = fallMonitorXAxisUnsignedSeekbar;
    this.fallMonitorXAxisUnsignedValueTextView = fallMonitorXAxisUnsignedValueTextView;
    this.fallMonitorYZAxisSignedSeekbar = fallMonitorYZAxisSignedSeekbar;
    this.fallMonitorYZAxisSignedValueTextView = fallMonitorYZAxisSignedValueTextView;
    this.fallMonitorYZAxisUnsignedSeekbar = fallMonitorYZAxisUnsignedSeekbar;
    this.fallMonitorYZAxisUnsignedValueTextView = fallMonitorYZAxisUnsignedValueTextView;
    this.fallStatusChartView = fallStatusChartView;
    this.headBar = headBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FallMonitorDetailSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FallMonitorDetailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than parent, which bind requires;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fall_monitor_detail_setting, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FallMonitorDetailSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fall_monitor_height_seekbar;
      SeekBar fallMonitorHeightSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fallMonitorHeightSeekbar == null) {
        break missingId;
      }

      id = R.id.fall_monitor_height_value_text_view;
      TextView fallMonitorHeightValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (fallMonitorHeightValueTextView == null) {
        break missingId;
      }

      id = R.id.fall_monitor_position_value_text_view;
      TextView fallMonitorPositionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (fallMonitorPositionValueTextView == null) {
        break missingId;
      }

      id = R.id.fall_monitor_x_axis_signed_seekbar;
      SeekBar fallMonitorXAxisSignedSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fallMonitorXAxisSignedSeekbar == null) {
        break missingId;
      }

      id = R.id.fall_monitor_x_axis_signed_value_text_view;
      TextView fallMonitorXAxisSignedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (fallMonitorXAxisSignedValueTextView == null) {
        break missingId;
      }

      id = R.id.fall_monitor_x_axis_unsigned_seekbar;
      SeekBar fallMonitorXAxisUnsignedSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fallMonitorXAxisUnsignedSeekbar == null) {
        break missingId;
      }

      id = R.id.fall_monitor_x_axis_unsigned_value_text_view;
      TextView fallMonitorXAxisUnsignedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (fallMonitorXAxisUnsignedValueTextView == null) {
        break missingId;
      }

      // Worked case: if both YZ-axis seek bars are missing, the signed one is checked first and
      // breaks out. The error then names fall_monitor_y_z_axis_signed_seekbar, and the unsigned
      // one is never looked up.
      id = R.id.fall_monitor_y_z_axis_signed_seekbar;
      SeekBar fallMonitorYZAxisSignedSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fallMonitorYZAxisSignedSeekbar == null) {
        break missingId;
      }

      id = R.id.fall_monitor_y_z_axis_signed_value_text_view;
      TextView fallMonitorYZAxisSignedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (fallMonitorYZAxisSignedValueTextView == null) {
        break missingId;
      }

      id = R.id.fall_monitor_y_z_axis_unsigned_seekbar;
      SeekBar fallMonitorYZAxisUnsignedSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fallMonitorYZAxisUnsignedSeekbar == null) {
        break missingId;
      }

      id = R.id.fall_monitor_y_z_axis_unsigned_value_text_view;
      TextView fallMonitorYZAxisUnsignedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (fallMonitorYZAxisUnsignedValueTextView == null) {
        break missingId;
      }

      id = R.id.fall_status_chart_view;
      LineChartView fallStatusChartView = ViewBindings.findChildViewById(rootView, id);
      if (fallStatusChartView == null) {
        break missingId;
      }

      // The title bar is found as a plain View and only then given to LayoutTitleBarBinding.bind;
      // being last, its absence is reported only after all twelve other views were found.
      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      // The cast requires the root to be a LinearLayout; several neighbouring arguments share a
      // type (SeekBar, TextView), so reordering them would compile yet bind the wrong views.
      return new FallMonitorDetailSettingBinding((LinearLayout) rootView,
          fallMonitorHeightSeekbar, fallMonitorHeightValueTextView,
          fallMonitorPositionValueTextView, fallMonitorXAxisSignedSeekbar,
          fallMonitorXAxisSignedValueTextView, fallMonitorXAxisUnsignedSeekbar,
          fallMonitorXAxisUnsignedValueTextView, fallMonitorYZAxisSignedSeekbar,
          fallMonitorYZAxisSignedValueTextView, fallMonitorYZAxisUnsignedSeekbar,
          fallMonitorYZAxisUnsignedValueTextView, fallStatusChartView, binding_headBar);
    }
    // getResourceName converts the int id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
