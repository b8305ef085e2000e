/*
 * Binds the select-SIM-phone-type layout under a LinearLayout root: three numbered options, each a
 * LinearLayout with its own image, and a save card. inflate goes through bind, which looks up all
 * seven children in a fixed order. bind either returns a holder of non-null references or throws
 * naming the first missing one. getRoot returns the same root that bind received.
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

/**
 * Constructed only inside bind, so the seven public fields are set once and never change.
 */
public final class ActivitySelectSimPhoneTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView saveLayout;

  @NonNull
  public final ImageView selectImv1;

  @NonNull
  public final ImageView selectImv2;

  @NonNull
  public final ImageView selectImv3;

  @NonNull
  public final LinearLayout selectLayout1;

  @NonNull
  public final LinearLayout selectLayout2;

  @NonNull
  public final LinearLayout selectLayout3;

  private ActivitySelectSimPhoneTypeBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView saveLayout, @NonNull ImageView selectImv1,
      @NonNull ImageView selectImv2, @NonNull ImageView selectImv3,
      @NonNull LinearLayout selectLayout1, @NonNull LinearLayout selectLayout2,
      @NonNull LinearLayout selectLayout3) {
    this.rootView = rootView;
    this.saveLayout = saveLayout;
    this.selectImv1 = selectImv1;
    this.selectImv2 = selectImv2;
    this.selectImv3 = selectImv3;
    this.selectLayout1 = selectLayout1;
    this.selectLayout2 = selectLayout2;
    this.selectLayout3 = selectLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSimPhoneTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone root: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSimPhoneTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams, and attachment always happens through addView
    // below. A true flag with a null parent therefore fails there.
    View root = inflater.inflate(R.layout.activity_select_sim_phone_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSimPhoneTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching. With select_imv3 missing, the save_layout,
    // select_imv1 and select_imv2 lookups succeed, and the break leaves id at select_imv3.
    missingId: {
      id = R.id.save_layout;
      NeumorphCardView saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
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

      id = R.id.select_imv3;
      ImageView selectImv3 = ViewBindings.findChildViewById(rootView, id);
      if (selectImv3 == null) {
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

      id = R.id.select_layout3;
      LinearLayout selectLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout3 == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new ActivitySelectSimPhoneTypeBinding((LinearLayout) rootView, saveLayout, selectImv1,
          selectImv2, selectImv3, selectLayout1, selectLayout2, selectLayout3);
    }
    // Reached only through a break; the name of the remembered id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
