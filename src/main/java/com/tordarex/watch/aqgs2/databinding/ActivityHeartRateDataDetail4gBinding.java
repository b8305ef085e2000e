/*
 * Binds the views of the activity_heart_rate_data_detail_4g layout to typed fields. Both inflate
 * methods end in bind, which can also take a view inflated elsewhere. bind looks up five children
 * by ID and either builds the one instance with all of them or throws, so every public field of
 * any existing instance is non-null. The root must be a LinearLayout, and getRoot returns it.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.segmentedbar.SegmentedBarView;

/**
 * @Description 心率详情
 */
public final class ActivityHeartRateDataDetail4gBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dataBgView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final SegmentedBarView segmentedBarView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityHeartRateDataDetail4gBinding(@NonNull LinearLayout rootView,
      @NonNull View dataBgView, @NonNull TextView dateTv,
      @NonNull SegmentedBarView segmentedBarView, @NonNull TextView timeTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.dataBgView = dataBgView;
    this.dateTv = dateTv;
    this.segmentedBarView = segmentedBarView;
    this.timeTv = timeTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateDataDetail4gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateDataDetail4gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching here
    // would make the inflater return the parent instead of the new root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_heart_rate_data_detail_4g, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateDataDetail4gBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.data_bg_view;
      View dataBgView = ViewBindings.findChildViewById(rootView, id);
      if (dataBgView == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.segmented_bar_view;
      SegmentedBarView segmentedBarView = ViewBindings.findChildViewById(rootView, id);
      if (segmentedBarView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new ActivityHeartRateDataDetail4gBinding((LinearLayout) rootView, dataBgView, dateTv,
          segmentedBarView, timeTv, valueTv);
    }
    // Reached only by a break, with id still set to the failing lookup. If time_tv is missing, for
    // example, the message ends in a name of the form package:id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
