/*
 * Gives a screen typed references to nine child views of one inflated layout: a contact frame,
 * four text views and four row containers. Callers either inflate through this class or pass an
 * existing root to bind; both routes end in bind. bind resolves the ids one at a time and builds
 * the object only when all nine are found. The lookups stop at the first miss, so the thrown
 * message names only that id even when several are absent.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityPeaceBellNumberEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout peaceBellContactLayout;

  /**
   * Each TextView and LinearLayout field here is found independently by its own id; nothing in
   * this class links a text view to the row layout with the same name stem.
   */
  @NonNull
  public final TextView peaceBellNumberEditKeysTextView;

  @NonNull
  public final TextView peaceBellNumberEditNameTextView;

  /**
   * The trailing 1 comes from the resource id peace_bell_number_edit_phone_text_view1; no second
   * phone view is bound here.
   */
  @NonNull
  public final TextView peaceBellNumberEditPhoneTextView1;

  @NonNull
  public final TextView peaceBellNumberEditRelationshipTextView;

  @NonNull
  public final LinearLayout peaceBellNumberKeysLayout;

  @NonNull
  public final LinearLayout peaceBellNumberNameLayout;

  @NonNull
  public final LinearLayout peaceBellNumberPhoneLayout;

  @NonNull
  public final LinearLayout peaceBellNumberRelationshipLayout;

  /**
   * Private; bind is the only caller, and it passes each view only after its null check.
   */
  private ActivityPeaceBellNumberEditBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout peaceBellContactLayout,
      @NonNull TextView peaceBellNumberEditKeysTextView,
      @NonNull TextView peaceBellNumberEditNameTextView,
      @NonNull TextView peaceBellNumberEditPhoneTextView1,
      @NonNull TextView peaceBellNumberEditRelationshipTextView,
      @NonNull LinearLayout peaceBellNumberKeysLayout,
      @NonNull LinearLayout peaceBellNumberNameLayout,
      @NonNull LinearLayout peaceBellNumberPhoneLayout,
      @NonNull LinearLayout peaceBellNumberRelationshipLayout) {
    this.rootView = rootView;
    this.peaceBellContactLayout = peaceBellContactLayout;
    this.peaceBellNumberEditKeysTextView = peaceBellNumberEditKeysTextView;
    this.peaceBellNumberEditNameTextView = peaceBellNumberEditNameTextView;
    this.peaceBellNumberEditPhoneTextView1 = peaceBellNumberEditPhoneTextView1;
    this.peaceBellNumberEditRelationshipTextView = peaceBellNumberEditRelationshipTextView;
    this.peaceBellNumberKeysLayout = peaceBellNumberKeysLayout;
    this.peaceBellNumberNameLayout = peaceBellNumberNameLayout;
    this.peaceBellNumberPhoneLayout = peaceBellNumberPhoneLayout;
    this.peaceBellNumberRelationshipLayout = peaceBellNumberRelationshipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellNumberEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellNumberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false so that inflate returns the layout root, not the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_peace_bell_number_edit, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, so attaching requires a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellNumberEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, alphabetical by id. The order matters only for which id is
      // reported when more than one view is missing.
      id = R.id.peace_bell_contact_layout;
      // findChildViewById searches below the root, so a bound view may sit at any depth in the
      // tree, not only as a direct child.
      FrameLayout peaceBellContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellContactLayout == null) {
        break missingId;
      }

      id = R.id.peace_bell_number_edit_keys_text_view;
      TextView peaceBellNumberEditKeysTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellNumberEditKeysTextView == null) {
        break missingId;
      }

      id = R.id.peace_bell_number_edit_name_text_view;
      TextView peaceBellNumberEditNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellNumberEditNameTextView == null) {
        break missingId;
      }

      id = R.id.peace_bell_number_edit_phone_text_view1;
      TextView peaceBellNumberEditPhoneTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellNumberEditPhoneTextView1 == null) {
        break missingId;
      }

      id = R.id.peace_bell_number_edit_relationship_text_view;
      TextView peaceBellNumberEditRelationshipTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellNumberEditRelationshipTextView == null) {
        break missingId;
      }

      id = R.id.peace_bell_number_keys_layout;
      LinearLayout peaceBellNumberKeysLayout = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellNumberKeysLayout == null) {
        break missingId;
      }

      id = R.id.peace_bell_number_name_layout;
      LinearLayout peaceBellNumberNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellNumberNameLayout == null) {
        break missingId;
      }

      id = R.id.peace_bell_number_phone_layout;
      LinearLayout peaceBellNumberPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellNumberPhoneLayout == null) {
        break missingId;
      }

      id = R.id.peace_bell_number_relationship_layout;
      LinearLayout peaceBellNumberRelationshipLayout = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellNumberRelationshipLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout must have a LinearLayout at its top, or this
      // throws ClassCastException.
      return new ActivityPeaceBellNumberEditBinding((LinearLayout) rootView,
          peaceBellContactLayout, peaceBellNumberEditKeysTextView, peaceBellNumberEditNameTextView,
          peaceBellNumberEditPhoneTextView1, peaceBellNumberEditRelationshipTextView,
          peaceBellNumberKeysLayout, peaceBellNumberNameLayout, peaceBellNumberPhoneLayout,
          peaceBellNumberRelationshipLayout);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, a missing name row layout reports peace_bell_number_name_layout, after the first
    // six lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
