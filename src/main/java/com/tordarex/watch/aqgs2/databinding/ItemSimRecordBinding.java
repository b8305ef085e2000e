/*
 * Binds the item_sim_record layout: a LinearLayout root with two TextViews, passwordTv and simTv,
 * and a NeumorphFloatingActionButton. inflate always passes its new root to bind. bind finds the
 * three children by id and throws on the first one missing, so the private constructor gets only
 * non-null views.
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

import soup.neumorphism.NeumorphFloatingActionButton;

public final class ItemSimRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView passwordTv;

  @NonNull
  public final TextView simTv;

  @NonNull
  public final NeumorphFloatingActionButton topBackBtn;

  private ItemSimRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView passwordTv,
      @NonNull TextView simTv, @NonNull NeumorphFloatingActionButton topBackBtn) {
    this.rootView = rootView;
    this.passwordTv = passwordTv;
    this.simTv = simTv;
    this.topBackBtn = topBackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the inflated root, which bind needs; attaching is
    // done afterwards by addView.
    View root = inflater.inflate(R.layout.item_sim_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.password_tv;
      TextView passwordTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTv == null) {
        break missingId;
      }

      id = R.id.sim_tv;
      TextView simTv = ViewBindings.findChildViewById(rootView, id);
      if (simTv == null) {
        break missingId;
      }

      id = R.id.top_back_btn;
      // findChildViewById returns whatever type the caller assigns it to. If the view with this id
      // is of some other class, a ClassCastException follows instead of the missing-view error.
      NeumorphFloatingActionButton topBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBackBtn == null) {
        break missingId;
      }

      return new ItemSimRecordBinding((LinearLayout) rootView, passwordTv, simTv, topBackBtn);
    }
    // The message carries the full resource name, ending for example in id/top_back_btn when only
    // the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
