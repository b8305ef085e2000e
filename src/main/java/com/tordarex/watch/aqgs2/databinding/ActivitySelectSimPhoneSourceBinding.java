/*
 * Binds the select-SIM-phone-source layout under a LinearLayout root. The layout offers two
 * numbered options, each a LinearLayout with an image, and a next card. inflate feeds bind, which
 * resolves all five children in order and throws with the first missing id. The returned holder
 * keeps fixed references, and the binding attaches no behavior to them.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivitySelectSimPhoneSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView nextLayout;

  @NonNull
  public final ImageView selectImv1;

  @NonNull
  public final ImageView selectImv2;

  @NonNull
  public final LinearLayout selectLayout1;

  @NonNull
  public final LinearLayout selectLayout2;

  private ActivitySelectSimPhoneSourceBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView nextLayout, @NonNull ImageView selectImv1,
      @NonNull ImageView selectImv2, @NonNull LinearLayout selectLayout1,
      @NonNull LinearLayout selectLayout2) {
    this.rootView = rootView;
    this.nextLayout = nextLayout;
    this.selectImv1 = selectImv1;
    this.selectImv2 = selectImv2;
    this.selectLayout1 = selectLayout1;
    this.selectLayout2 = selectLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSimPhoneSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent to take LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSimPhoneSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so only when requested, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_select_sim_phone_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSimPhoneSourceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order next_layout, select_imv1, select_imv2, select_layout1,
    // select_layout2. If select_imv2 and select_layout1 are both absent, the message names
    // select_imv2.
    missingId: {
      id = R.id.next_layout;
      NeumorphCardView nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.select_imv1;
      ImageView selectImv1 = ViewBindings.findChildViewById(rootView, id);
      if (selectImv1 == null) {
        break missingId;
      }

      id = R.id.select_imv2;
      ImageView selectImv2 = ViewBindings.findChildViewById(rootView, id);
      if (selectImv2 == null) {
        break missingId;
      }

      id = R.id.select_layout1;
      LinearLayout selectLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout1 == null) {
        break missingId;
      }

      id = R.id.select_layout2;
      LinearLayout selectLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySelectSimPhoneSourceBinding((LinearLayout) rootView, nextLayout,
          selectImv1, selectImv2, selectLayout1, selectLayout2);
    }
    // Converts the remembered id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
