/*
 * Binds the five child views of item_device_location, namely a bottom line, an image, an inner
 * LinearLayout and two text views, to a LinearLayout root. inflate creates the tree and forwards
 * it to bind. bind resolves every id before constructing the instance, so all public fields are
 * set whenever construction succeeds. Callers update the row only through these fields and
 * getRoot.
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

public final class ItemDeviceLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Named imv in the layout and kept under that name.
   */
  @NonNull
  public final ImageView imv;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView locationContentTv;

  @NonNull
  public final TextView locationTv;

  private ItemDeviceLocationBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView imv, @NonNull LinearLayout layout, @NonNull TextView locationContentTv,
      @NonNull TextView locationTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imv = imv;
    this.layout = layout;
    this.locationContentTv = locationContentTv;
    this.locationTv = locationTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout parameters but never attaches through inflate. Doing so would
    // return the parent, and the lookups below would search it instead of this row.
    View root = inflater.inflate(R.layout.item_device_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go bottom_line, imv, layout, location_content_tv, location_tv. The first null stops
    // the chain. For example, a missing location_content_tv is reported without location_tv ever
    // being checked.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.location_content_tv;
      TextView locationContentTv = ViewBindings.findChildViewById(rootView, id);
      if (locationContentTv == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemDeviceLocationBinding((LinearLayout) rootView, bottomLine, imv, layout,
          locationContentTv, locationTv);
    }
    // Only reached after a break. id names the failed lookup, and getResourceName gives a readable
    // package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
