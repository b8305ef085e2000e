/*
 * Wraps the item_atrial_fibrillation_month layout, whose root is a RelativeLayout holding a plain
 * View (day_bg_view) and a day text view. inflate creates the tree and delegates to bind, which
 * requires both children and casts the root to RelativeLayout, so getRoot returns that type.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ItemAtrialFibrillationMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dayBgView;

  @NonNull
  public final TextView dayTv;

  private ItemAtrialFibrillationMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull View dayBgView, @NonNull TextView dayTv) {
    this.rootView = rootView;
    this.dayBgView = dayBgView;
    this.dayTv = dayTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtrialFibrillationMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtrialFibrillationMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_atrial_fibrillation_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks day_bg_view before day_tv, so if both are absent the thrown message names day_bg_view
   * and the second lookup never runs; a root that is not a RelativeLayout fails the cast only
   * after both lookups succeed.
   */
  @NonNull
  public static ItemAtrialFibrillationMonthBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.day_bg_view;
      View dayBgView = ViewBindings.findChildViewById(rootView, id);
      if (dayBgView == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      return new ItemAtrialFibrillationMonthBinding((RelativeLayout) rootView, dayBgView, dayTv);
    }
    // getResourceName turns the int id into its full resource name for the message, so the
    // exception text shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
