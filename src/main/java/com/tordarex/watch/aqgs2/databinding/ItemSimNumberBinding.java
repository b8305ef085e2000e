/*
 * Binds the item_sim_number layout: a LinearLayout root containing a bottom line, a selection
 * ImageView and two TextViews, simNumberTv and statusTv. Both inflate overloads finish in bind.
 * bind resolves the four children by id in order and throws NullPointerException naming the first
 * that is absent. An instance exists only after every lookup succeeds, since the constructor is
 * private.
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

public final class ItemSimNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView simNumberTv;

  @NonNull
  public final TextView statusTv;

  private ItemSimNumberBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView selectIv, @NonNull TextView simNumberTv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.selectIv = selectIv;
    this.simNumberTv = simNumberTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root, not the parent; the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_sim_number, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With all four views present, no break happens and the method returns below. For example,
      // if only status_tv is absent, the first three lookups pass and the message ends in
      // id/status_tv.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.sim_number_tv;
      TextView simNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (simNumberTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new ItemSimNumberBinding((LinearLayout) rootView, bottomLine, selectIv, simNumberTv,
          statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
