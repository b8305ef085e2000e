/*
 * Binds the item_user_more layout: a LinearLayout root with a name TextView and a CircleImageView
 * avatar exposed as final fields. inflate builds the views and passes them to bind. bind requires
 * both children and otherwise throws an exception naming the first one absent.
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

public final class ItemUserMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CircleImageView userAvatarImv;

  private ItemUserMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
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
  public static ItemUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; otherwise the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.item_user_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.name_tv;
      // The search covers the root's descendants. id is assigned first so a break leaves the
      // missing id behind.
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.user_avatar_imv;
      CircleImageView userAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImv == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; a root that is not a LinearLayout fails the
      // cast.
      return new ItemUserMoreBinding((LinearLayout) rootView, nameTv, userAvatarImv);
    }
    // Example: with user_avatar_imv absent, the message ends in a name of the form
    // package:id/user_avatar_imv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
