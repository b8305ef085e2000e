/*
 * Binds a LinearLayout-rooted layout to an ImageView and a TextView through public final fields.
 * inflate builds the view tree from R.layout.item_function_item2 and delegates to bind. bind
 * resolves item_imv, then item_name, and throws a NullPointerException naming the first one it
 * cannot find. A successful call therefore never yields null fields.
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

public final class ItemFunctionItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImv;

  @NonNull
  public final TextView itemName;

  private ItemFunctionItem2Binding(@NonNull LinearLayout rootView, @NonNull ImageView itemImv,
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
  public static ItemFunctionItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no container supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_function_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionItem2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // Because bind checks only ids and root type, a view inflated from another layout that has the
    // same two ids under a LinearLayout root also binds here.
    missingId: {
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

      return new ItemFunctionItem2Binding((LinearLayout) rootView, itemImv, itemName);
    }
    // Reached only by a break, with id holding the id of the lookup that returned null, for
    // example R.id.item_name when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
