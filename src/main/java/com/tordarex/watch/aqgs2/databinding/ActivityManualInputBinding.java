/*
 * Binds the manual-input screen, a LinearLayout root holding a ClearEditText and a
 * NeumorphCardView: inflate expands the layout, then bind looks both up by ID and passes them to
 * the private constructor. A missing view ends bind with a NullPointerException naming it.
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

import com.ralvidor.common.widget.ClearEditText;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivityManualInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText codeEdit;

  @NonNull
  public final NeumorphCardView confirmLayout;

  private ActivityManualInputBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText codeEdit, @NonNull NeumorphCardView confirmLayout) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.confirmLayout = confirmLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater is told not to attach, and
   * addView does it afterwards.
   */
  @NonNull
  public static ActivityManualInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manual_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // code_edit is checked before confirm_layout, so if both are missing only code_edit is
      // reported.
      id = R.id.code_edit;
      ClearEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      NeumorphCardView confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException after both lookups
      // passed.
      return new ActivityManualInputBinding((LinearLayout) rootView, codeEdit, confirmLayout);
    }
    // Gives the package:type/entry form, e.g. "com.tordarex.watch.aqgs2:id/confirm_layout" when
    // code_edit was found but confirm_layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
