/*
 * Binds the overlay point layout, which has a LinearLayout root and no child views exposed as
 * fields. bind only checks for null and casts.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordarex.watch.aqgs2.R;

public final class LayoutOverlayPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOverlayPointBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverlayPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverlayPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned and passed to bind.
    View root = inflater.inflate(R.layout.layout_overlay_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverlayPointBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and leave getRoot returning null. This check turns a
    // null argument into an immediate NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOverlayPointBinding((LinearLayout) rootView);
  }
}
