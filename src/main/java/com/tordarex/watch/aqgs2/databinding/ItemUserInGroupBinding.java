/*
 * Binds the item_user_in_group layout, a LinearLayout root holding a name TextView and a
 * CircleImageView avatar. inflate creates the views and hands them to bind. bind resolves both
 * children and throws if either is missing.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemUserInGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CircleImageView userAvatarImv;

  private ItemUserInGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull CircleImageView userAvatarImv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.userAvatarImv = userAvatarImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no inherited layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if requested, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_in_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.name_tv;
      // name_tv is looked up first, so if both children are missing only name_tv appears in the
      // exception.
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.user_avatar_imv;
      CircleImageView userAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemUserInGroupBinding((LinearLayout) rootView, nameTv, userAvatarImv);
    }
    // The id left in the variable after the break is turned into its resource name, such as
    // package:id/user_avatar_imv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
