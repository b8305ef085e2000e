/*
 * Binds the views of the activity_heart_rate_data_detail layout to typed fields for callers. The
 * inflate methods both finish in bind, and bind may also wrap a view that was inflated elsewhere.
 * It finds five children by ID and creates an instance only when all of them are present;
 * otherwise it throws, so no public field of an instance is null. The root is a LinearLayout kept
 * private and exposed by getRoot.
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
public final class ActivityHeartRateDataDetailBinding implements ViewBinding {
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

  private ActivityHeartRateDataDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityHeartRateDataDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result stays detached until the caller places getRoot() in a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching is wanted. With true, the inflater returns the
    // parent rather than the inflated root, and bind would look for the children in the wrong
    // view. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_heart_rate_data_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateDataDetailBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new ActivityHeartRateDataDetailBinding((LinearLayout) rootView, dataBgView, dateTv,
          segmentedBarView, timeTv, valueTv);
    }
    // Only a break reaches this point, and id then holds the ID that was not found. A layout
    // lacking segmented_bar_view reports a name like package:id/segmented_bar_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
