/*
 * Binds the SOS data location point layout, which has a RelativeLayout root and no child fields.
 * bind rejects a null view, casts it and wraps it.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordarex.watch.aqgs2.R;

public final class LayoutSosDataLocationPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutSosDataLocationPointBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSosDataLocationPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSosDataLocationPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated RelativeLayout is what bind receives.
    View root = inflater.inflate(R.layout.layout_sos_data_location_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSosDataLocationPointBinding bind(@NonNull View rootView) {
    // Without this check a null argument would cast without error and produce a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSosDataLocationPointBinding((RelativeLayout) rootView);
  }
}
