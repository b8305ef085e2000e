/*
 * Wraps one inflated item_heart_rate_data2 layout with typed references to its root LinearLayout,
 * a bottom line view, an image view and three text views. inflate creates the layout and hands its
 * root to bind. bind finds each of the five children by ID and only then runs the private
 * constructor, so an instance never lacks a child. The first child not found stops bind with a
 * NullPointerException that names it.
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

public final class ItemHeartRateData2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView heartRateImv;

  @NonNull
  public final TextView heartRateStatusTv;

  @NonNull
  public final TextView heartRateTimeTv;

  @NonNull
  public final TextView heartRateValueTv;

  private ItemHeartRateData2Binding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView heartRateImv, @NonNull TextView heartRateStatusTv,
      @NonNull TextView heartRateTimeTv, @NonNull TextView heartRateValueTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.heartRateImv = heartRateImv;
    this.heartRateStatusTv = heartRateStatusTv;
    this.heartRateTimeTv = heartRateTimeTv;
    this.heartRateValueTv = heartRateValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartRateData2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartRateData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root for bind instead of parent,
    // while parent still shapes the root's layout params. Attaching happens via addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_heart_rate_data2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartRateData2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Order is bottom_line, heart_rate_imv, heart_rate_status_tv, heart_rate_time_tv,
    // heart_rate_value_tv. If only heart_rate_time_tv is absent, three lookups pass, id becomes
    // R.id.heart_rate_time_tv, and the break sends control to the throw below with that ID.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.heart_rate_imv;
      ImageView heartRateImv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateImv == null) {
        break missingId;
      }

      id = R.id.heart_rate_status_tv;
      TextView heartRateStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateStatusTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_time_tv;
      TextView heartRateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTimeTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_value_tv;
      TextView heartRateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateValueTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemHeartRateData2Binding((LinearLayout) rootView, bottomLine, heartRateImv,
          heartRateStatusTv, heartRateTimeTv, heartRateValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
