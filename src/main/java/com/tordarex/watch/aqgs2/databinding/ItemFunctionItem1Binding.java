/*
 * Binds a LinearLayout-rooted layout to an ImageView and a TextView. Both inflate overloads end in
 * bind, which finds the two children by id and throws a NullPointerException naming the first one
 * missing. bind checks only the ids and the root type, not which layout file produced the view.
 * Any view tree with item_imv and item_name under a LinearLayout root therefore binds, including
 * trees from the other function item layouts.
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

public final class ItemFunctionItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImv;

  @NonNull
  public final TextView itemName;

  private ItemFunctionItem1Binding(@NonNull LinearLayout rootView, @NonNull ImageView itemImv,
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
  public static ItemFunctionItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout attributes on the root are not turned into params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.item_function_item1. The separate addView keeps attachment under this
    // method's control instead of the inflater's.
    View root = inflater.inflate(R.layout.item_function_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionItem1Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // The same ids are looked up in the ItemFunctionItem2 and ItemFunctionItem3 bindings, so
      // these child ids do not identify the layout.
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

      // The root cast follows the lookups, so a non-LinearLayout root with both children present
      // throws ClassCastException.
      return new ItemFunctionItem1Binding((LinearLayout) rootView, itemImv, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
