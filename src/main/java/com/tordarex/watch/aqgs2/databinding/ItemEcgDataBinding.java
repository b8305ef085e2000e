/*
 * Binds a LinearLayout-rooted layout to a plain View and a TextView. inflate with a parent borrows
 * it only for layout params and attaches explicitly when asked, then relies on bind for the
 * lookups. bind stops at the first id it cannot find and converts that id into a resource name for
 * the exception message.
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

public final class ItemEcgDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView ecgDateTv;

  private ItemEcgDataBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView ecgDateTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ecgDateTv = ecgDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcgDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcgDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent, the root is appended as the parent's last
    // child by addView.
    View root = inflater.inflate(R.layout.item_ecg_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcgDataBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: a root lacking bottom_line fails here, and ecg_date_tv is never looked up.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ecg_date_tv;
      TextView ecgDateTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgDateTv == null) {
        break missingId;
      }

      return new ItemEcgDataBinding((LinearLayout) rootView, bottomLine, ecgDateTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is more
    // readable than the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
