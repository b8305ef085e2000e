/*
 * Gives typed access to the item_track layout: a LinearLayout root and six children, three plain
 * Views and three TextViews. inflate creates the tree from the layout resource and delegates to
 * bind. bind looks the children up in field order and throws a NullPointerException naming the
 * first missing ID, so every returned binding has all six fields set.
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

public final class ItemTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Held as a plain View, so any view class works under left_bottom_line and no cast can fail for
   * it. The same holds for bottomLine and leftTopLine.
   */
  @NonNull
  public final View leftBottomLine;

  @NonNull
  public final View leftTopLine;

  @NonNull
  public final TextView trackAddressTv;

  @NonNull
  public final TextView trackDateTv;

  @NonNull
  public final TextView trackTimeTv;

  private ItemTrackBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull View leftBottomLine, @NonNull View leftTopLine, @NonNull TextView trackAddressTv,
      @NonNull TextView trackDateTv, @NonNull TextView trackTimeTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.leftBottomLine = leftBottomLine;
    this.leftTopLine = leftTopLine;
    this.trackAddressTv = trackAddressTv;
    this.trackDateTv = trackDateTv;
    this.trackTimeTv = trackTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false. When attachToParent is true the
    // root is then added through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Worked case: with left_top_line absent, the bottom_line and left_bottom_line lookups
    // succeed, the third breaks and the message names left_top_line. The three text views are not
    // searched.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.left_bottom_line;
      View leftBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomLine == null) {
        break missingId;
      }

      id = R.id.left_top_line;
      View leftTopLine = ViewBindings.findChildViewById(rootView, id);
      if (leftTopLine == null) {
        break missingId;
      }

      id = R.id.track_address_tv;
      TextView trackAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (trackAddressTv == null) {
        break missingId;
      }

      id = R.id.track_date_tv;
      TextView trackDateTv = ViewBindings.findChildViewById(rootView, id);
      if (trackDateTv == null) {
        break missingId;
      }

      id = R.id.track_time_tv;
      TextView trackTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (trackTimeTv == null) {
        break missingId;
      }

      // Reached only when all six children were found. A root that is not a LinearLayout fails
      // this cast.
      return new ItemTrackBinding((LinearLayout) rootView, bottomLine, leftBottomLine, leftTopLine,
          trackAddressTv, trackDateTv, trackTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
