/*
 * Binds layout_location_avatar, whose RelativeLayout root holds a location ImageView and a user
 * avatar CircleImageView. inflate builds the tree and defers to bind, which finds both children by
 * ID and either returns a binding with both set or throws a NullPointerException naming the
 * missing ID.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLocationAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView locationIv;

  /**
   * Declared as CircleImageView, so the element with user_avatar_imv must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView userAvatarImv;

  private LayoutLocationAvatarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView locationIv,
      @NonNull CircleImageView userAvatarImv) {
    this.rootView = rootView;
    this.locationIv = locationIv;
    this.userAvatarImv = userAvatarImv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand afterwards, so bind always receives the
    // layout's RelativeLayout, never the parent.
    View root = inflater.inflate(R.layout.layout_location_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // location_iv is looked up first, so when both views are absent the exception names
      // location_iv.
      id = R.id.location_iv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.user_avatar_imv;
      CircleImageView userAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, matching the type getRoot
      // returns.
      return new LayoutLocationAvatarBinding((RelativeLayout) rootView, locationIv, userAvatarImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
