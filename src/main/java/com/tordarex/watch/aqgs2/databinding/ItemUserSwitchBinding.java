/*
 * Binds the item_user_switch layout, a LinearLayout root with a divider view, a NeumorphCardView
 * under item_layout and a user name TextView. The inflate overloads create the root and delegate
 * to bind. bind looks up the three children in order and fails on the first one missing.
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

import soup.neumorphism.NeumorphCardView;

public final class ItemUserSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Under this layout, item_layout is a NeumorphCardView, so the lookup result is assigned as that
   * type.
   */
  @NonNull
  public final NeumorphCardView itemLayout;

  @NonNull
  public final TextView userNameTv;

  private ItemUserSwitchBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull NeumorphCardView itemLayout, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemLayout = itemLayout;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_user_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.item_layout;
      // If the view under item_layout is not a NeumorphCardView, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      NeumorphCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only with all three children found; a root that is not a LinearLayout fails the
      // cast.
      return new ItemUserSwitchBinding((LinearLayout) rootView, bottomLine, itemLayout,
          userNameTv);
    }
    // Example: without user_name_tv, the exception message ends in a name of the form
    // package:id/user_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
