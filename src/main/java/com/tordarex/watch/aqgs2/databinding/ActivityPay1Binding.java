/*
 * Wraps the activity_pay_1 layout, giving typed access to its thirteen required child views:
 * mostly layouts paired with text views, plus an ImageView and a NeumorphCardView. Each inflate
 * path ends in bind, which resolves every id below the root and constructs the instance only once
 * all are found. Any missing view produces a NullPointerException naming its id. The resulting
 * fields are final, so the binding always refers to the views found at bind time.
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

public final class ActivityPay1Binding implements ViewBinding {
  /**
   * Returned by getRoot and, being final, never reassigned after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout effectiveTimeLayout;

  @NonNull
  public final TextView effectiveTv;

  @NonNull
  public final LinearLayout expirationTimeLayout;

  @NonNull
  public final TextView exppirationTv;

  @NonNull
  public final TextView goodsTitleTv;

  @NonNull
  public final LinearLayout iccidLayout;

  @NonNull
  public final TextView iccidTv;

  @NonNull
  public final ImageView imv1;

  @NonNull
  public final TextView packageTv;

  @NonNull
  public final NeumorphCardView payLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Parameter names follow the layout ids in camelCase, for example exppiration_tv is stored as
   * exppirationTv.
   */
  private ActivityPay1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout effectiveTimeLayout, @NonNull TextView effectiveTv,
      @NonNull LinearLayout expirationTimeLayout, @NonNull TextView exppirationTv,
      @NonNull TextView goodsTitleTv, @NonNull LinearLayout iccidLayout, @NonNull TextView iccidTv,
      @NonNull ImageView imv1, @NonNull TextView packageTv, @NonNull NeumorphCardView payLayout,
      @NonNull LinearLayout phoneLayout, @NonNull TextView phoneTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.effectiveTimeLayout = effectiveTimeLayout;
    this.effectiveTv = effectiveTv;
    this.expirationTimeLayout = expirationTimeLayout;
    this.exppirationTv = exppirationTv;
    this.goodsTitleTv = goodsTitleTv;
    this.iccidLayout = iccidLayout;
    this.iccidTv = iccidTv;
    this.imv1 = imv1;
    this.packageTv = packageTv;
    this.payLayout = payLayout;
    this.phoneLayout = phoneLayout;
    this.phoneTv = phoneTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPay1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which skips the addView branch and so
    // never dereferences the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument makes inflate return the layout root itself, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.activity_pay_1, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPay1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each step sets id before looking it up, so a break carries the exact id that failed into the
    // code after the block.
    missingId: {
      id = R.id.effective_time_layout;
      // Returns null both when no descendant has this id and when rootView is not a ViewGroup;
      // either case breaks out and is reported.
      LinearLayout effectiveTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectiveTimeLayout == null) {
        break missingId;
      }

      id = R.id.effective_tv;
      TextView effectiveTv = ViewBindings.findChildViewById(rootView, id);
      if (effectiveTv == null) {
        break missingId;
      }

      id = R.id.expiration_time_layout;
      LinearLayout expirationTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationTimeLayout == null) {
        break missingId;
      }

      id = R.id.exppiration_tv;
      TextView exppirationTv = ViewBindings.findChildViewById(rootView, id);
      if (exppirationTv == null) {
        break missingId;
      }

      id = R.id.goods_title_tv;
      TextView goodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleTv == null) {
        break missingId;
      }

      id = R.id.iccid_layout;
      LinearLayout iccidLayout = ViewBindings.findChildViewById(rootView, id);
      if (iccidLayout == null) {
        break missingId;
      }

      id = R.id.iccid_tv;
      TextView iccidTv = ViewBindings.findChildViewById(rootView, id);
      if (iccidTv == null) {
        break missingId;
      }

      id = R.id.imv1;
      ImageView imv1 = ViewBindings.findChildViewById(rootView, id);
      if (imv1 == null) {
        break missingId;
      }

      id = R.id.package_tv;
      TextView packageTv = ViewBindings.findChildViewById(rootView, id);
      if (packageTv == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      // The expected type here is NeumorphCardView; a view with this id of another class fails
      // with ClassCastException at this assignment rather than breaking out.
      NeumorphCardView payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views; rootView must itself be a
      // LinearLayout for the cast to succeed.
      return new ActivityPay1Binding((LinearLayout) rootView, effectiveTimeLayout, effectiveTv,
          expirationTimeLayout, exppirationTv, goodsTitleTv, iccidLayout, iccidTv, imv1, packageTv,
          payLayout, phoneLayout, phoneTv, priceTv);
    }
    // Resolves the failed id to its resource name for the message, so a missing iccid_tv, for
    // example, is reported as that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
