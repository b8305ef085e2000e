/*
 * Holds the one required wheel view, base_wv, inside a LinearLayout root. The inflate overloads
 * build the tree from the layout resource and pass it to bind. bind either returns a finished
 * instance or throws an exception that names the missing ID.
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

public final class IncludeDialogBandHeartRateBasePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView baseWv;

  private IncludeDialogBandHeartRateBasePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView baseWv) {
    this.rootView = rootView;
    this.baseWv = baseWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogBandHeartRateBasePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogBandHeartRateBasePickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_dialog_band_heart_rate_base_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException when base_wv is absent, and with ClassCastException when the
   * root is not a LinearLayout.
   */
  @NonNull
  public static IncludeDialogBandHeartRateBasePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.base_wv;
      WheelView baseWv = ViewBindings.findChildViewById(rootView, id);
      if (baseWv == null) {
        break missingId;
      }

      return new IncludeDialogBandHeartRateBasePickerBinding((LinearLayout) rootView, baseWv);
    }
    // Reached only through the break, so the message always names base_wv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
