/*
 * Binds a LinearLayout-rooted item layout to four TextViews. inflate creates the tree from
 * R.layout.item_goods, optionally appends it to a parent, and delegates to bind. bind resolves the
 * four ids in a fixed order, stopping at the first that cannot be found and throwing a
 * NullPointerException with its resource name. Otherwise it casts the root and constructs the
 * binding, whose fields are public and final and so fixed for the object's life.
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

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so callers attach click handling and set text through the TextView
   * API.
   */
  @NonNull
  public final TextView buyNowBtn;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final TextView priceTipsTv;

  @NonNull
  public final TextView priceTv;

  /**
   * All four children share the type TextView, so the constructor cannot catch a mix-up in
   * argument order. The order here must match the lookups in bind.
   */
  private ItemGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView buyNowBtn,
      @NonNull TextView itemNameTv, @NonNull TextView priceTipsTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.buyNowBtn = buyNowBtn;
    this.itemNameTv = itemNameTv;
    this.priceTipsTv = priceTipsTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller decides where and whether the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView makes the attached case and the detached case return
    // the same root view.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // Lookups run buy_now_btn, item_name_tv, price_tips_tv, price_tv. Only the first missing one
    // is ever reported.
    missingId: {
      id = R.id.buy_now_btn;
      TextView buyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyNowBtn == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.price_tips_tv;
      TextView priceTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTipsTv == null) {
        break missingId;
      }

      // Example: if the first three ids are found and price_tv is not, the loop of checks ends
      // here, and the message names R.id.price_tv.
      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new ItemGoodsBinding((LinearLayout) rootView, buyNowBtn, itemNameTv, priceTipsTv,
          priceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
