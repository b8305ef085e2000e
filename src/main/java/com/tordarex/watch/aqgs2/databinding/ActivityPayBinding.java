/*
 * Gives typed access to four required views of the activity_pay layout: two text views, an
 * ImageView and a NeumorphCardView. Inflation and bind follow the same path as the other bindings
 * here: bind throws on the first missing id, and otherwise builds an instance whose fields never
 * change.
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

import soup.neumorphism.NeumorphCardView;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final ImageView imv1;

  @NonNull
  public final NeumorphCardView payLayout;

  @NonNull
  public final TextView priceTv;

  /**
   * Called only from bind, with views already found and non-null.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull TextView goodsNameTv,
      @NonNull ImageView imv1, @NonNull NeumorphCardView payLayout, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.goodsNameTv = goodsNameTv;
    this.imv1 = imv1;
    this.payLayout = payLayout;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, not parent.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.goods_name_tv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      // R.id.imv1 is the same constant looked up in activity_pay_1, but each binding searches only
      // under its own root, so the results never mix.
      id = R.id.imv1;
      ImageView imv1 = ViewBindings.findChildViewById(rootView, id);
      if (imv1 == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      NeumorphCardView payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityPayBinding((LinearLayout) rootView, goodsNameTv, imv1, payLayout, priceTv);
    }
    // id holds whichever of the four ids failed, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
