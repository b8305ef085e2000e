/*
 * Wraps the item_order layout, whose root is a RelativeLayout, and gives it nine typed child
 * views, including neumorphic card and button widgets. Inflation in either inflate overload is
 * always followed by bind. bind resolves each id in sequence and either returns a complete object
 * or throws for the first id it cannot find. Every field is final and set only by the private
 * constructor, which bind alone calls.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goodsNameTv;

  /**
   * The same R.id.item_layout id appears in other item bindings as a LinearLayout. The id is
   * shared, but here the view it resolves to is a NeumorphCardView.
   */
  @NonNull
  public final NeumorphCardView itemLayout;

  @NonNull
  public final NeumorphButton orderCancelBtn;

  @NonNull
  public final TextView orderDateTv;

  /**
   * The delete control is a plain ImageButton, while cancel and pay are NeumorphButton views.
   * Click handling is therefore attached to different widget classes.
   */
  @NonNull
  public final ImageButton orderDeleteBtn;

  @NonNull
  public final NeumorphButton orderPayBtn;

  @NonNull
  public final TextView orderPriceTv;

  @NonNull
  public final TextView orderStateTv;

  @NonNull
  public final ImageView paidImv;

  private ItemOrderBinding(@NonNull RelativeLayout rootView, @NonNull TextView goodsNameTv,
      @NonNull NeumorphCardView itemLayout, @NonNull NeumorphButton orderCancelBtn,
      @NonNull TextView orderDateTv, @NonNull ImageButton orderDeleteBtn,
      @NonNull NeumorphButton orderPayBtn, @NonNull TextView orderPriceTv,
      @NonNull TextView orderStateTv, @NonNull ImageView paidImv) {
    this.rootView = rootView;
    this.goodsNameTv = goodsNameTv;
    this.itemLayout = itemLayout;
    this.orderCancelBtn = orderCancelBtn;
    this.orderDateTv = orderDateTv;
    this.orderDeleteBtn = orderDeleteBtn;
    this.orderPayBtn = orderPayBtn;
    this.orderPriceTv = orderPriceTv;
    this.orderStateTv = orderStateTv;
    this.paidImv = paidImv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot to a container itself if the
    // item is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout params from the parent's
    // type, while inflate still returns the item view itself.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      // Adding is done after inflating, so bind still receives the item root. A null parent with
      // attachToParent set to true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.goods_name_tv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.item_layout;
      // The generic lookup is cast to NeumorphCardView at this assignment. If the layout declares
      // item_layout as another class, this throws ClassCastException rather than going to the
      // missing-id path.
      NeumorphCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.order_cancel_btn;
      NeumorphButton orderCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelBtn == null) {
        break missingId;
      }

      id = R.id.order_date_tv;
      TextView orderDateTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTv == null) {
        break missingId;
      }

      id = R.id.order_delete_btn;
      ImageButton orderDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderDeleteBtn == null) {
        break missingId;
      }

      id = R.id.order_pay_btn;
      NeumorphButton orderPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderPayBtn == null) {
        break missingId;
      }

      id = R.id.order_price_tv;
      TextView orderPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTv == null) {
        break missingId;
      }

      id = R.id.order_state_tv;
      TextView orderStateTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStateTv == null) {
        break missingId;
      }

      id = R.id.paid_imv;
      ImageView paidImv = ViewBindings.findChildViewById(rootView, id);
      if (paidImv == null) {
        break missingId;
      }

      // All nine lookups have succeeded. The cast fails if the view passed to bind is not a
      // RelativeLayout.
      return new ItemOrderBinding((RelativeLayout) rootView, goodsNameTv, itemLayout, orderCancelBtn,
          orderDateTv, orderDeleteBtn, orderPayBtn, orderPriceTv, orderStateTv, paidImv);
    }
    // Only the first missing id in lookup order is named. For example, if goods_name_tv is absent,
    // no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
