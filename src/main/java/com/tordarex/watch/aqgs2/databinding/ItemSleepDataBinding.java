/*
 * Binds the item_sleep_data layout, whose root is a RelativeLayout holding a NeumorphCardView and
 * a date TextView. inflate passes the new root to bind. bind resolves both children by id and
 * throws on the first missing one before the private constructor runs.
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

import soup.neumorphism.NeumorphCardView;

public final class ItemSleepDataBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast fails with ClassCastException for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NeumorphCardView itemLayout;

  @NonNull
  public final TextView sleepDateTv;

  private ItemSleepDataBinding(@NonNull RelativeLayout rootView,
      @NonNull NeumorphCardView itemLayout, @NonNull TextView sleepDateTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.sleepDateTv = sleepDateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the inflated root, not the parent; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_sleep_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // item_layout is checked first, so it is the id reported if both children are missing.
      id = R.id.item_layout;
      NeumorphCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.sleep_date_tv;
      TextView sleepDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepDateTv == null) {
        break missingId;
      }

      return new ItemSleepDataBinding((RelativeLayout) rootView, itemLayout, sleepDateTv);
    }
    // id names the lookup that broke, for example id/sleep_date_tv when only the date view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
