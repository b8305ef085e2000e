/*
 * Binds the agreement screen's layout to typed references for ten views, mostly text views, plus a
 * signature area and a signature image. The inflate overloads load
 * R.layout.activity_peace_bell_argeement and pass the root to bind. bind resolves each id in a
 * fixed order and either returns a fully populated instance or throws naming the first id it could
 * not find. Each view field is final and non-null once construction succeeds, so callers can read
 * any of them without checks.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityPeaceBellArgeementBinding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contractNumberTextView;

  @NonNull
  public final TextView contractServiceTextView;

  @NonNull
  public final TextView contractUserIdTextView;

  @NonNull
  public final TextView contractUserNameTextView;

  @NonNull
  public final TextView signDateTextView;

  /**
   * Typed as FrameLayout, so the view with this id in the layout must be a FrameLayout or its
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout signatureAreaLayout;

  /**
   * Typed as ImageView, so the view with this id must be an ImageView or its subclass.
   */
  @NonNull
  public final ImageView signatureImageView;

  @NonNull
  public final TextView signerIdTextView;

  @NonNull
  public final TextView signerPhoneTextView;

  @NonNull
  public final TextView signerTextView;

  private ActivityPeaceBellArgeementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contractNumberTextView, @NonNull TextView contractServiceTextView,
      @NonNull TextView contractUserIdTextView, @NonNull TextView contractUserNameTextView,
      @NonNull TextView signDateTextView, @NonNull FrameLayout signatureAreaLayout,
      @NonNull ImageView signatureImageView, @NonNull TextView signerIdTextView,
      @NonNull TextView signerPhoneTextView, @NonNull TextView signerTextView) {
    this.rootView = rootView;
    this.contractNumberTextView = contractNumberTextView;
    this.contractServiceTextView = contractServiceTextView;
    this.contractUserIdTextView = contractUserIdTextView;
    this.contractUserNameTextView = contractUserNameTextView;
    this.signDateTextView = signDateTextView;
    this.signatureAreaLayout = signatureAreaLayout;
    this.signatureImageView = signatureImageView;
    this.signerIdTextView = signerIdTextView;
    this.signerPhoneTextView = signerPhoneTextView;
    this.signerTextView = signerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellArgeementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root gets no container LayoutParams and is not attached, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellArgeementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching. A given parent only shapes the root's LayoutParams,
    // and attaching is done below, at most once.
    View root = inflater.inflate(R.layout.activity_peace_bell_argeement, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellArgeementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contract_number_text_view;
      // findChildViewById returns a generic type, so the cast to the declared local type happens
      // at this assignment. A view of the wrong class throws ClassCastException rather than taking
      // the missing-view path.
      TextView contractNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractNumberTextView == null) {
        break missingId;
      }

      id = R.id.contract_service_text_view;
      TextView contractServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractServiceTextView == null) {
        break missingId;
      }

      id = R.id.contract_user_id_text_view;
      TextView contractUserIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractUserIdTextView == null) {
        break missingId;
      }

      id = R.id.contract_user_name_text_view;
      TextView contractUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractUserNameTextView == null) {
        break missingId;
      }

      id = R.id.sign_date_text_view;
      TextView signDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (signDateTextView == null) {
        break missingId;
      }

      id = R.id.signature_area_layout;
      // A FrameLayout is expected here rather than a TextView. A layout change to this view's type
      // must be mirrored in the field and the constructor.
      FrameLayout signatureAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureAreaLayout == null) {
        break missingId;
      }

      id = R.id.signature_image_view;
      ImageView signatureImageView = ViewBindings.findChildViewById(rootView, id);
      if (signatureImageView == null) {
        break missingId;
      }

      id = R.id.signer_id_text_view;
      TextView signerIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (signerIdTextView == null) {
        break missingId;
      }

      id = R.id.signer_phone_text_view;
      TextView signerPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (signerPhoneTextView == null) {
        break missingId;
      }

      // This is the last of ten lookups. If every id before it is present but this one is absent,
      // the message names signer_text_view.
      id = R.id.signer_text_view;
      TextView signerTextView = ViewBindings.findChildViewById(rootView, id);
      if (signerTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten children are found. A different root
      // type throws ClassCastException at this point.
      return new ActivityPeaceBellArgeementBinding((LinearLayout) rootView,
          contractNumberTextView, contractServiceTextView, contractUserIdTextView,
          contractUserNameTextView, signDateTextView, signatureAreaLayout, signatureImageView,
          signerIdTextView, signerPhoneTextView, signerTextView);
    }
    // Runs only after a break, with id still set to the first missing view. The resource name
    // makes the exception message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
