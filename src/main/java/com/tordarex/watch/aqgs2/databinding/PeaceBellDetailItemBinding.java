/*
 * Binds the detail-row layout: a LinearLayout root containing a title TextView, a detail TextView,
 * a disclosure-indicator ImageView, a select-item ImageView and an inner LinearLayout, each held
 * in a final field. inflate builds the view tree and hands it to bind, which finds the five
 * children by id and builds the instance through the private constructor, or throws an exception
 * naming the first child it could not find. PeaceBellMedicineItemBinding calls bind on each of its
 * six included rows, so a failure here also surfaces from that class.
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

public final class PeaceBellDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView peaceBellDetailItemDetailTextView;

  @NonNull
  public final ImageView peaceBellDetailItemDisclosureIndicator;

  /**
   * This is a child found by id under the root, not the root itself, which is held separately in
   * rootView.
   */
  @NonNull
  public final LinearLayout peaceBellDetailItemLayout;

  @NonNull
  public final TextView peaceBellDetailItemTitleTextView;

  @NonNull
  public final ImageView peaceBellDetailSelectItem;

  private PeaceBellDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView peaceBellDetailItemDetailTextView,
      @NonNull ImageView peaceBellDetailItemDisclosureIndicator,
      @NonNull LinearLayout peaceBellDetailItemLayout,
      @NonNull TextView peaceBellDetailItemTitleTextView,
      @NonNull ImageView peaceBellDetailSelectItem) {
    this.rootView = rootView;
    this.peaceBellDetailItemDetailTextView = peaceBellDetailItemDetailTextView;
    this.peaceBellDetailItemDisclosureIndicator = peaceBellDetailItemDisclosureIndicator;
    this.peaceBellDetailItemLayout = peaceBellDetailItemLayout;
    this.peaceBellDetailItemTitleTextView = peaceBellDetailItemTitleTextView;
    this.peaceBellDetailSelectItem = peaceBellDetailSelectItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeaceBellDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent there are no container layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeaceBellDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.peace_bell_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeaceBellDetailItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // The five lookups run in a fixed order: detail text, disclosure indicator, inner layout,
    // title text, then select item. The reported id is the earliest missing one in that order. For
    // example, with both the title and select views absent, the message names the title.
    missingId: {
      id = R.id.peace_bell_detail_item_detail_text_view;
      TextView peaceBellDetailItemDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellDetailItemDetailTextView == null) {
        break missingId;
      }

      id = R.id.peace_bell_detail_item_disclosure_indicator;
      ImageView peaceBellDetailItemDisclosureIndicator = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellDetailItemDisclosureIndicator == null) {
        break missingId;
      }

      id = R.id.peace_bell_detail_item_layout;
      LinearLayout peaceBellDetailItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellDetailItemLayout == null) {
        break missingId;
      }

      id = R.id.peace_bell_detail_item_title_text_view;
      TextView peaceBellDetailItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellDetailItemTitleTextView == null) {
        break missingId;
      }

      id = R.id.peace_bell_detail_select_item;
      ImageView peaceBellDetailSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellDetailSelectItem == null) {
        break missingId;
      }

      // The cast comes after all five checks, so a root that is not a LinearLayout yields
      // ClassCastException instead of the missing-view NullPointerException.
      return new PeaceBellDetailItemBinding((LinearLayout) rootView,
          peaceBellDetailItemDetailTextView, peaceBellDetailItemDisclosureIndicator,
          peaceBellDetailItemLayout, peaceBellDetailItemTitleTextView, peaceBellDetailSelectItem);
    }
    // getResourceName gives the id's full package:type/entry name, which is what the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
