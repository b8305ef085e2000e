/*
 * Binds a LinearLayout root holding two wheel views, rangeH and rangeL. The inflate overloads
 * build the tree from the layout resource and pass it to bind. bind looks up both wheels in order
 * and either returns an instance with both fields non-null or throws an exception naming the first
 * missing ID.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.wheelview.WheelView;

public final class IncludeDialogRangepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView rangeH;

  @NonNull
  public final WheelView rangeL;

  private IncludeDialogRangepickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView rangeH, @NonNull WheelView rangeL) {
    this.rootView = rootView;
    this.rangeH = rangeH;
    this.rangeL = rangeL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogRangepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogRangepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_dialog_rangepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogRangepickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // range_h is checked before range_l. If both are missing, only R.id.range_h is reported.
    missingId: {
      id = R.id.range_h;
      WheelView rangeH = ViewBindings.findChildViewById(rootView, id);
      if (rangeH == null) {
        break missingId;
      }

      id = R.id.range_l;
      WheelView rangeL = ViewBindings.findChildViewById(rootView, id);
      if (rangeL == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new IncludeDialogRangepickerBinding((LinearLayout) rootView, rangeH, rangeL);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
