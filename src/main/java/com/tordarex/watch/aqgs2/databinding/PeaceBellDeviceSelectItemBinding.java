/*
 * Binds a device-selection list row: a LinearLayout root holding a NeumorphCardView from the
 * soup.neumorphism library and two TextViews, looked up by the device id and device name ids. bind
 * checks the three children in order and builds the instance through the private constructor, and
 * both inflate overloads end in bind.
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

import soup.neumorphism.NeumorphCardView;

public final class PeaceBellDeviceSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This card is looked up by R.id.item_layout, the same id PeaceBellServiceUserItemBinding uses
   * for its card. A message naming item_layout therefore does not by itself tell which row layout
   * failed.
   */
  @NonNull
  public final NeumorphCardView itemLayout;

  @NonNull
  public final TextView peaceBellDeviceIdTextView;

  @NonNull
  public final TextView peaceBellDeviceNameTextView;

  private PeaceBellDeviceSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView itemLayout, @NonNull TextView peaceBellDeviceIdTextView,
      @NonNull TextView peaceBellDeviceNameTextView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.peaceBellDeviceIdTextView = peaceBellDeviceIdTextView;
    this.peaceBellDeviceNameTextView = peaceBellDeviceNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeaceBellDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeaceBellDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the addView below does the attaching, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.peace_bell_device_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeaceBellDeviceSelectItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // The order is card, then id text, then name text. The first one missing ends the block with
    // id still set to it, and that id is turned into the message.
    missingId: {
      id = R.id.item_layout;
      NeumorphCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.peace_bell_device_id_text_view;
      TextView peaceBellDeviceIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellDeviceIdTextView == null) {
        break missingId;
      }

      id = R.id.peace_bell_device_name_text_view;
      TextView peaceBellDeviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellDeviceNameTextView == null) {
        break missingId;
      }

      // All three children were found by this point, and the root cast is the last check, failing
      // with ClassCastException if the root is not a LinearLayout.
      return new PeaceBellDeviceSelectItemBinding((LinearLayout) rootView, itemLayout,
          peaceBellDeviceIdTextView, peaceBellDeviceNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
