/*
 * Binds the address screen's layout to typed references: a bottom layout, plus the address and
 * regin layouts with their text views. Both inflate overloads load
 * R.layout.activity_peace_bell_address and hand the root to bind. Callers that already hold the
 * view can call bind directly. bind looks up each child by id and builds an instance only when all
 * five are found. Every field is final and set once by the private constructor, so a binding never
 * changes after creation.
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

public final class ActivityPeaceBellAddressBinding implements ViewBinding {
  /**
   * Root of the hierarchy, reached only through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout peaceBellAddressLayout;

  @NonNull
  public final TextView peaceBellAddressTextView;

  @NonNull
  public final LinearLayout peaceBellReginLayout;

  @NonNull
  public final TextView peaceBellReginTextView;

  private ActivityPeaceBellAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout peaceBellAddressLayout,
      @NonNull TextView peaceBellAddressTextView, @NonNull LinearLayout peaceBellReginLayout,
      @NonNull TextView peaceBellReginTextView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.peaceBellAddressLayout = peaceBellAddressLayout;
    this.peaceBellAddressTextView = peaceBellAddressTextView;
    this.peaceBellReginLayout = peaceBellReginLayout;
    this.peaceBellReginTextView = peaceBellReginTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches by itself. A parent, when given, only
    // supplies the root's LayoutParams. Attaching happens below, once, under the caller's flag.
    View root = inflater.inflate(R.layout.activity_peace_bell_address, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // Lookup order decides which id is reported. If bottom_layout and peace_bell_regin_layout
      // are both absent, only bottom_layout is named.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.peace_bell_address_layout;
      LinearLayout peaceBellAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellAddressLayout == null) {
        break missingId;
      }

      id = R.id.peace_bell_address_text_view;
      TextView peaceBellAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellAddressTextView == null) {
        break missingId;
      }

      id = R.id.peace_bell_regin_layout;
      LinearLayout peaceBellReginLayout = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellReginLayout == null) {
        break missingId;
      }

      id = R.id.peace_bell_regin_text_view;
      TextView peaceBellReginTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellReginTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root throws
      // ClassCastException even after every lookup succeeded.
      return new ActivityPeaceBellAddressBinding((LinearLayout) rootView, bottomLayout,
          peaceBellAddressLayout, peaceBellAddressTextView, peaceBellReginLayout,
          peaceBellReginTextView);
    }
    // Reached only through a break, so id holds the first missing view; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
