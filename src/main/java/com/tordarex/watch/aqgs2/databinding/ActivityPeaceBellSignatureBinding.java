/*
 * Binds a layout holding a SignaturePad drawing view from the gcacace signature library and a
 * bottom container layout. inflate builds the tree and hands it to bind. bind requires both
 * children and throws with the missing id's resource name if either is absent.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public final class ActivityPeaceBellSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a LinearLayout, so the view with id bottom_layout must be one; it is found by id,
   * not by its position at the bottom.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Type from the gcacace library, found by id like the platform views.
   */
  @NonNull
  public final SignaturePad signaturePad;

  private ActivityPeaceBellSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so inflate returns the layout's root rather than the parent; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_peace_bell_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellSignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Checked after bottom_layout, so when both are missing only bottom_layout is named in the
      // error.
      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityPeaceBellSignatureBinding((LinearLayout) rootView, bottomLayout,
          signaturePad);
    }
    // The message names the resource whose lookup failed, taken from the id left set when the
    // block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
