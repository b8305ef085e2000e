/*
 * Binds the refresh header layout: a LinearLayout root containing a TextView and an ImageView.
 * bind exposes the root under the bannerLayout name as well as through getRoot. It returns a
 * binding only when both children are found and otherwise throws naming the first missing ID.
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

public final class LayoutRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the root LinearLayout itself, cast at the start of bind, so it is the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView progress;

  private LayoutRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull TextView headerText, @NonNull ImageView progress) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.headerText = headerText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the header's own root rather than parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    LinearLayout bannerLayout = (LinearLayout) rootView;

    int id;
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

      return new LayoutRefreshHeaderBinding((LinearLayout) rootView, bannerLayout, headerText,
          progress);
    }
    // Reached only by a break. id is R.id.header_text when the text view is missing, or
    // R.id.progress when only the image is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
