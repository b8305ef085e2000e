/*
 * Binds the activity_pay_result layout, whose root LinearLayout doubles as payResultLayout, and
 * exposes two NeumorphCardViews, an ImageView and a TextView found beneath it. bind looks up the
 * four child ids in order and throws on the first one missing. It then builds the instance with
 * the root passed twice, once as rootView and once as payResultLayout.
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

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView confirmLayout;

  @NonNull
  public final NeumorphCardView orderLayout;

  @NonNull
  public final ImageView payResultImv;

  @NonNull
  public final LinearLayout payResultLayout;

  @NonNull
  public final TextView payResultTv;

  /**
   * rootView and payResultLayout receive the same object, so changes made through either field
   * affect the same view.
   */
  private ActivityPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView confirmLayout, @NonNull NeumorphCardView orderLayout,
      @NonNull ImageView payResultImv, @NonNull LinearLayout payResultLayout,
      @NonNull TextView payResultTv) {
    this.rootView = rootView;
    this.confirmLayout = confirmLayout;
    this.orderLayout = orderLayout;
    this.payResultImv = payResultImv;
    this.payResultLayout = payResultLayout;
    this.payResultTv = payResultTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached at inflation so bind gets the layout root, which it casts to LinearLayout
    // twice.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.confirm_layout;
      NeumorphCardView confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.order_layout;
      NeumorphCardView orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.pay_result_imv;
      ImageView payResultImv = ViewBindings.findChildViewById(rootView, id);
      if (payResultImv == null) {
        break missingId;
      }

      // The root view itself is the pay result layout.
      LinearLayout payResultLayout = (LinearLayout) rootView;

      // id is not reassigned for the root, so it still names pay_result_imv until this line; the
      // root needs no lookup because findChildViewById searches only descendants and would never
      // return rootView.
      id = R.id.pay_result_tv;
      TextView payResultTv = ViewBindings.findChildViewById(rootView, id);
      if (payResultTv == null) {
        break missingId;
      }

      // Both root casts act on the same view, so they succeed or fail together; a non-LinearLayout
      // root throws ClassCastException at the earlier one.
      return new ActivityPayResultBinding((LinearLayout) rootView, confirmLayout, orderLayout,
          payResultImv, payResultLayout, payResultTv);
    }
    // Reports confirm_layout, order_layout, pay_result_imv or pay_result_tv, never
    // pay_result_layout, since the root is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
