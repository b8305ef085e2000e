/*
 * Binds the activity_device_restart layout: a Button plus a title bar that is wrapped in its own
 * nested binding. bind finds head_bar as a plain View and passes it to LayoutTitleBarBinding.bind,
 * so the title bar's inner views are resolved by that class and not here.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityDeviceRestartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  /**
   * A nested binding rather than a view; callers reach the title bar's children through its
   * fields.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  private ActivityDeviceRestartBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBtn,
      @NonNull LayoutTitleBarBinding headBar) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.headBar = headBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceRestartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_restart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceRestartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.head_bar;
      // Looked up as a plain View because its children are resolved by LayoutTitleBarBinding.bind
      // below.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // Runs only after both null checks have passed, so it always receives a non-null view; any
      // exception it raises is not caught here and leaves this method unchanged.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityDeviceRestartBinding((LinearLayout) rootView, confirmBtn,
          binding_headBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
