/*
 * Binds the item_user_select layout, exposing a divider view, a name TextView, a select_layout
 * LinearLayout and a CircleImageView avatar under a LinearLayout root. inflate inflates and
 * forwards to bind. bind checks the four ids in a fixed order and constructs the object only when
 * all are present. Otherwise it throws NullPointerException with the first missing resource name.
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

public final class ItemUserSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final CircleImageView userAvatarImv;

  private ItemUserSelectBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView nameTv, @NonNull LinearLayout selectLayout,
      @NonNull CircleImageView userAvatarImv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.nameTv = nameTv;
    this.selectLayout = selectLayout;
    this.userAvatarImv = userAvatarImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it happens separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // Order matters for error reporting: bottom_line is checked first, so its absence hides any
      // later missing ids.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.select_layout;
      // select_layout must be a LinearLayout; the lookup is typed by the assignment target, so a
      // different view class under this id fails with ClassCastException.
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.user_avatar_imv;
      CircleImageView userAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImv == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, separately from the select_layout child.
      return new ItemUserSelectBinding((LinearLayout) rootView, bottomLine, nameTv, selectLayout,
          userAvatarImv);
    }
    // Only a failed lookup reaches here, with id naming, for example, package:id/select_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
