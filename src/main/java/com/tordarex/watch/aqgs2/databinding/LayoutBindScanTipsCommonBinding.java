/*
 * Binds layout_bind_scan_tips_common, which has no child views with required ids, so the holder
 * contains only the root LinearLayout returned by getRoot.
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

public final class LayoutBindScanTipsCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBindScanTipsCommonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindScanTipsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindScanTipsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bind_scan_tips_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindScanTipsCommonBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard against a null root, which the
    // cast alone would let through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another type throws ClassCastException.
    return new LayoutBindScanTipsCommonBinding((LinearLayout) rootView);
  }
}
