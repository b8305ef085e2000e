/*
 * Wraps the include_dialog_ud_time_range_s6t layout. inflate builds it and hands the root to bind,
 * which finds two wheel views by id and stores them with the root. A caller gets a binding that
 * holds both wheels only when both are present, and otherwise gets an exception that names the
 * missing one.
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

public final class IncludeDialogUdTimeRangeS6tBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView dialogWheelview1;

  @NonNull
  public final WheelView dialogWheelview2;

  private IncludeDialogUdTimeRangeS6tBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView dialogWheelview1, @NonNull WheelView dialogWheelview2) {
    this.rootView = rootView;
    this.dialogWheelview1 = dialogWheelview1;
    this.dialogWheelview2 = dialogWheelview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogUdTimeRangeS6tBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogUdTimeRangeS6tBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets this method decide on attaching, and bind still gets the layout
    // root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.include_dialog_ud_time_range_s6t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogUdTimeRangeS6tBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. Breaking out therefore reports dialog_wheelview1 if it is absent,
    // and dialog_wheelview2 only when the first one was found.
    missingId: {
      id = R.id.dialog_wheelview1;
      WheelView dialogWheelview1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWheelview1 == null) {
        break missingId;
      }

      id = R.id.dialog_wheelview2;
      WheelView dialogWheelview2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWheelview2 == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new IncludeDialogUdTimeRangeS6tBinding((LinearLayout) rootView, dialogWheelview1,
          dialogWheelview2);
    }
    // Reached only by a break. The numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
