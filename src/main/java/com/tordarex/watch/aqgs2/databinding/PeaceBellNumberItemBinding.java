/*
 * Binds a number-list row: a LinearLayout root with four TextViews, looked up by the has-key,
 * number name, number relationship and number value ids. inflate builds the view tree and passes
 * it to bind. bind checks each TextView in turn and builds the instance through the private
 * constructor, or throws a NullPointerException naming the first one missing.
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

public final class PeaceBellNumberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView peaceBellHasKeyTextView;

  @NonNull
  public final TextView peaceBellNumberNameTextView;

  @NonNull
  public final TextView peaceBellNumberRelationshipTextView;

  @NonNull
  public final TextView peaceBellNumberValueTextView;

  /**
   * The constructor is private, so instances come only from bind after every field's view has been
   * found, which is what allows each field to be marked NonNull.
   */
  private PeaceBellNumberItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView peaceBellHasKeyTextView, @NonNull TextView peaceBellNumberNameTextView,
      @NonNull TextView peaceBellNumberRelationshipTextView,
      @NonNull TextView peaceBellNumberValueTextView) {
    this.rootView = rootView;
    this.peaceBellHasKeyTextView = peaceBellHasKeyTextView;
    this.peaceBellNumberNameTextView = peaceBellNumberNameTextView;
    this.peaceBellNumberRelationshipTextView = peaceBellNumberRelationshipTextView;
    this.peaceBellNumberValueTextView = peaceBellNumberValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeaceBellNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This parentless form gives no container layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeaceBellNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the addView below attaches it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.peace_bell_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeaceBellNumberItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // The lookup order is has-key, name, relationship, then value. For example, with both the
    // relationship and value views absent, the break at the relationship check leaves id there, so
    // only that id is named.
    missingId: {
      id = R.id.peace_bell_has_key_text_view;
      TextView peaceBellHasKeyTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellHasKeyTextView == null) {
        break missingId;
      }

      id = R.id.peace_bell_number_name_text_view;
      TextView peaceBellNumberNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellNumberNameTextView == null) {
        break missingId;
      }

      id = R.id.peace_bell_number_relationship_text_view;
      TextView peaceBellNumberRelationshipTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellNumberRelationshipTextView == null) {
        break missingId;
      }

      id = R.id.peace_bell_number_value_text_view;
      TextView peaceBellNumberValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellNumberValueTextView == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all four lookups, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new PeaceBellNumberItemBinding((LinearLayout) rootView, peaceBellHasKeyTextView,
          peaceBellNumberNameTextView, peaceBellNumberRelationshipTextView,
          peaceBellNumberValueTextView);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
