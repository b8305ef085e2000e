/*
 * Gives typed access to the activity_bind_success layout: a floating button, a Button and an
 * included title bar held as its own nested binding. bind finds each by ID in order and throws a
 * NullPointerException naming the first missing one.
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

import soup.neumorphism.NeumorphFloatingActionButton;

public final class ActivityBindSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphFloatingActionButton device;

  /**
   * Holds a nested binding, not a View, so callers reach the title bar's children through this
   * object.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final Button settingBtn;

  private ActivityBindSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphFloatingActionButton device, @NonNull LayoutTitleBarBinding headBar,
      @NonNull Button settingBtn) {
    this.rootView = rootView;
    this.device = device;
    this.headBar = headBar;
    this.settingBtn = settingBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindSuccessBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.device;
      NeumorphFloatingActionButton device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.head_bar;
      // Found as a plain View because it is only handed to LayoutTitleBarBinding.bind below.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // Runs before setting_btn is searched, so any exception from the nested bind surfaces first,
      // even if setting_btn is also missing.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.setting_btn;
      Button settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      return new ActivityBindSuccessBinding((LinearLayout) rootView, device, binding_headBar,
          settingBtn);
    }
    // Here id is device, head_bar or setting_btn, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
