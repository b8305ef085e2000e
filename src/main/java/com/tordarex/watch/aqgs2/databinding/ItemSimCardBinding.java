/*
 * Binds the item_sim_card layout: a LinearLayout root with a selection ImageView, a content
 * TextView and an inner LinearLayout. inflate builds the root and hands it to bind. bind looks up
 * the three children by id and throws on the first missing one, so the private constructor only
 * ever receives non-null views.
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

public final class ItemSimCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView simCardContentTv;

  @NonNull
  public final LinearLayout wallPaperLayout;

  private ItemSimCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectIv,
      @NonNull TextView simCardContentTv, @NonNull LinearLayout wallPaperLayout) {
    this.rootView = rootView;
    this.selectIv = selectIv;
    this.simCardContentTv = simCardContentTv;
    this.wallPaperLayout = wallPaperLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the new root for bind. A true
    // attachToParent is then honoured by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sim_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order select_iv, sim_card_content_tv, wall_paper_layout decides which id is reported
      // when more than one is missing.
      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.sim_card_content_tv;
      TextView simCardContentTv = ViewBindings.findChildViewById(rootView, id);
      if (simCardContentTv == null) {
        break missingId;
      }

      id = R.id.wall_paper_layout;
      LinearLayout wallPaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallPaperLayout == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayout.
      return new ItemSimCardBinding((LinearLayout) rootView, selectIv, simCardContentTv,
          wallPaperLayout);
    }
    // id holds the id from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
