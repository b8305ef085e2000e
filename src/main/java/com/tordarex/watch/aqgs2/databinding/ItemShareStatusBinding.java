/*
 * Binds the item_share_status layout, whose LinearLayout root doubles as itemStatusLayout, and its
 * single TextView. inflate always hands its new root to bind, and bind checks only that
 * items_status_tv exists before building the instance through the private constructor.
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

public final class ItemShareStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemStatusLayout;

  @NonNull
  public final TextView itemsStatusTv;

  private ItemShareStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemStatusLayout, @NonNull TextView itemsStatusTv) {
    this.rootView = rootView;
    this.itemStatusLayout = itemStatusLayout;
    this.itemsStatusTv = itemsStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root rather than the parent;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_share_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as itemStatusLayout, so rootView and itemStatusLayout hold the same
      // object and no lookup can fail for it. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout itemStatusLayout = (LinearLayout) rootView;

      id = R.id.items_status_tv;
      TextView itemsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (itemsStatusTv == null) {
        break missingId;
      }

      return new ItemShareStatusBinding((LinearLayout) rootView, itemStatusLayout, itemsStatusTv);
    }
    // id here is always items_status_tv, the only lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
