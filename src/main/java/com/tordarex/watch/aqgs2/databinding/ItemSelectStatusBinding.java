/*
 * Binds the four child views of the item_select_status layout: two image views, a name text view
 * and an inner select layout. bind looks up each id in order and either returns a complete binding
 * or throws for the first missing one. Both inflate overloads inflate the layout and then call
 * bind, and the fields are final once bind returns.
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

public final class ItemSelectStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indexImv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView selectImv;

  @NonNull
  public final LinearLayout selectLayout;

  private ItemSelectStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView indexImv,
      @NonNull TextView nameTv, @NonNull ImageView selectImv, @NonNull LinearLayout selectLayout) {
    this.rootView = rootView;
    this.indexImv = indexImv;
    this.nameTv = nameTv;
    this.selectImv = selectImv;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind always receives the item root. The optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.index_imv;
      ImageView indexImv = ViewBindings.findChildViewById(rootView, id);
      if (indexImv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.select_imv;
      ImageView selectImv = ViewBindings.findChildViewById(rootView, id);
      if (selectImv == null) {
        break missingId;
      }

      id = R.id.select_layout;
      // selectLayout is a child LinearLayout found by id. It is kept separate from the root that
      // getRoot returns.
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      // All four lookups succeeded. A non-LinearLayout root fails this cast with
      // ClassCastException.
      return new ItemSelectStatusBinding((LinearLayout) rootView, indexImv, nameTv, selectImv,
          selectLayout);
    }
    // Names the first missing id in lookup order. For example, if index_imv is absent, no later id
    // is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
