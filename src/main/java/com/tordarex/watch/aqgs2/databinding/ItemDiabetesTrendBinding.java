/*
 * Binds a layout with a LinearLayout root to two children, one kept as a plain View and one as a
 * TextView. Both inflate overloads funnel into bind, which resolves the children in order and
 * throws a NullPointerException naming the first id it cannot find. On success the private
 * constructor stores the root and both children in final fields.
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

public final class ItemDiabetesTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View trendView;

  @NonNull
  public final TextView weekTv;

  private ItemDiabetesTrendBinding(@NonNull LinearLayout rootView, @NonNull View trendView,
      @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.trendView = trendView;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiabetesTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiabetesTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does it afterwards. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_diabetes_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiabetesTrendBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // trend_view is checked before week_tv, so if both are absent only trend_view is reported.
    missingId: {
      id = R.id.trend_view;
      View trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once both children were found.
      return new ItemDiabetesTrendBinding((LinearLayout) rootView, trendView, weekTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
