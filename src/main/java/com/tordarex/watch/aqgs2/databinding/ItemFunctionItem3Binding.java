/*
 * Binds a LinearLayout-rooted layout, inflated from R.layout.item_function_item3, to an ImageView
 * and a TextView. The inflate overloads create the tree and call bind, which is also usable on its
 * own for a tree the caller already holds. bind's labeled block turns any failed lookup into one
 * exit path. That path resolves the missing id's resource name and throws a NullPointerException.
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

public final class ItemFunctionItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImv;

  @NonNull
  public final TextView itemName;

  /**
   * The private constructor is reached only from bind, after both children were confirmed to be
   * non-null.
   */
  private ItemFunctionItem3Binding(@NonNull LinearLayout rootView, @NonNull ImageView itemImv,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemImv = itemImv;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and attaching happens through addView just
    // below.
    View root = inflater.inflate(R.layout.item_function_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionItem3Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // If both ids are absent, item_imv is reported, since the first failure breaks out before
      // item_name is looked up.
      id = R.id.item_imv;
      ImageView itemImv = ViewBindings.findChildViewById(rootView, id);
      if (itemImv == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemFunctionItem3Binding((LinearLayout) rootView, itemImv, itemName);
    }
    // getResourceName converts the int id into a package:type/entry string, which makes the
    // failing child identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
