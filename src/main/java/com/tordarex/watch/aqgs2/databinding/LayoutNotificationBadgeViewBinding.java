/*
 * Binds the notification badge layout: a RelativeLayout root containing one TextView for the badge
 * number. bind looks up that view and throws an exception naming its ID when it is absent.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class LayoutNotificationBadgeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badgeNumberTv;

  private LayoutNotificationBadgeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView badgeNumberTv) {
    this.rootView = rootView;
    this.badgeNumberTv = badgeNumberTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing false keeps the badge root as the returned
    // view.
    View root = inflater.inflate(R.layout.layout_notification_badge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBadgeViewBinding bind(@NonNull View rootView) {
    // With just one required child, a direct null check replaces the labeled-block pattern the
    // multi-child bindings use.
    TextView badgeNumberTv = ViewBindings.findChildViewById(rootView, R.id.badge_number_tv);
    if (badgeNumberTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.badge_number_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a missing badge view is reported before
    // any type mismatch.
    return new LayoutNotificationBadgeViewBinding((RelativeLayout) rootView, badgeNumberTv);
  }
}
