/*
 * Binds layout_band_refresh_header, exposing headerText and the ImageView progress under a
 * LinearLayout root. inflate builds the views and passes the root to bind, which requires both
 * children.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class LayoutBandRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  /**
   * This is an ImageView, not a ProgressBar, so the layout's progress view must be an ImageView or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView progress;

  private LayoutBandRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText, @NonNull ImageView progress) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBandRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBandRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attaching false puts layout params suited to parent on a root that stays
    // detached.
    View root = inflater.inflate(R.layout.layout_band_refresh_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and a null parent this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBandRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Checks header_text, then progress; id always names the view being sought, so if both are
    // missing only header_text is reported.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.progress;
      ImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new LayoutBandRefreshHeaderBinding((LinearLayout) rootView, headerText, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
