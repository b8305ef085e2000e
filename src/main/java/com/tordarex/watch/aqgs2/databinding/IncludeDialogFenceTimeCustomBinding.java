/*
 * Binds a LinearLayout root that holds two text views, cancel and confirm, and two wheel views, so
 * callers can wire clicks and read the wheels through fields. Inflating builds the tree and passes
 * it to bind. bind looks up the four IDs in a fixed order and creates the instance only if all of
 * them are present; otherwise it throws an exception naming the first one missing.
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
import com.tordarex.watch.aqgs2.widget.wheelview.WheelView;

public final class IncludeDialogFenceTimeCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final WheelView dialogWheelview1;

  @NonNull
  public final WheelView dialogWheelview2;

  private IncludeDialogFenceTimeCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull WheelView dialogWheelview1,
      @NonNull WheelView dialogWheelview2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogWheelview1 = dialogWheelview1;
    this.dialogWheelview2 = dialogWheelview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogFenceTimeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogFenceTimeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.include_dialog_fence_time_custom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogFenceTimeCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order is cancel, confirm, dialog_wheelview1, dialog_wheelview2. If only
    // dialog_wheelview2 is absent, three lookups succeed and id ends at R.id.dialog_wheelview2.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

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

      // The root cast throws ClassCastException when the layout's top element is not a
      // LinearLayout, even if all four views were found.
      return new IncludeDialogFenceTimeCustomBinding((LinearLayout) rootView, cancel, confirm,
          dialogWheelview1, dialogWheelview2);
    }
    // Names the first missing view, turning its numeric ID into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
