/*
 * Binds the three TextViews of the item_my_package layout to final fields under a LinearLayout
 * root. Construction goes through bind, either directly or through inflate, and bind returns an
 * instance only once every id is found.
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

public final class ItemMyPackageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expiredTimeTv;

  @NonNull
  public final TextView packageNameTv;

  @NonNull
  public final TextView validTimeTv;

  /**
   * Private; bind is the only caller, after null checks on the three TextViews.
   */
  private ItemMyPackageBinding(@NonNull LinearLayout rootView, @NonNull TextView expiredTimeTv,
      @NonNull TextView packageNameTv, @NonNull TextView validTimeTv) {
    this.rootView = rootView;
    this.expiredTimeTv = expiredTimeTv;
    this.packageNameTv = packageNameTv;
    this.validTimeTv = validTimeTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_package, parent, false);
    // parent must be non-null here; the inflate call above did not attach, so the root is added
    // exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups are ordered expired_time_tv, package_name_tv, valid_time_tv. A break at
    // package_name_tv, for instance, leaves id on that view and the exception names it.
    missingId: {
      id = R.id.expired_time_tv;
      TextView expiredTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredTimeTv == null) {
        break missingId;
      }

      id = R.id.package_name_tv;
      TextView packageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (packageNameTv == null) {
        break missingId;
      }

      id = R.id.valid_time_tv;
      TextView validTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (validTimeTv == null) {
        break missingId;
      }

      return new ItemMyPackageBinding((LinearLayout) rootView, expiredTimeTv, packageNameTv,
          validTimeTv);
    }
    // Converts the failing id to its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
