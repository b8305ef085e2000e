/*
 * Binds layout_bind_scan_tips_wifi_bp, a layout with no required child ids, so the holder keeps
 * only its LinearLayout root for getRoot.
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

public final class LayoutBindScanTipsWifiBpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBindScanTipsWifiBpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindScanTipsWifiBpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindScanTipsWifiBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bind_scan_tips_wifi_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindScanTipsWifiBpBinding bind(@NonNull View rootView) {
    // The null check stands in for lookups: casting null would succeed, so without it the binding
    // could hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new LayoutBindScanTipsWifiBpBinding((LinearLayout) rootView);
  }
}
