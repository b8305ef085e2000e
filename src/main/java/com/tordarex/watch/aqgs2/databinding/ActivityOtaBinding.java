/*
 * Holds typed references to the views of the activity_ota layout so a caller can reach them
 * without repeated id lookups. Both inflate overloads create the layout and hand its root to bind.
 * bind resolves all thirteen child views by id and builds an instance only when every one is
 * present; otherwise it throws. All fields are final and set once by the private constructor, so a
 * binding stays tied to the same views for its whole life, and getRoot returns the LinearLayout at
 * the top of the layout.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityOtaBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows the ViewBinding
   * contract to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final LinearLayout newVersionLayout;

  @NonNull
  public final TextView newVersionNameTv;

  @NonNull
  public final TextView noUpdateTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ImageView updateBgImv;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final LinearLayout updateFailLayout;

  @NonNull
  public final ImageView updateStatusImv;

  @NonNull
  public final LinearLayout updateSuccessLayout;

  @NonNull
  public final LinearLayout updatingLayout;

  /**
   * Private, so bind is the only way to get an instance, and every argument has been checked for
   * null before it is stored.
   */
  private ActivityOtaBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull LinearLayout newVersionLayout, @NonNull TextView newVersionNameTv,
      @NonNull TextView noUpdateTv, @NonNull TextView progressTv, @NonNull ProgressBar progressbar,
      @NonNull TextView tipsTv, @NonNull ImageView updateBgImv, @NonNull Button updateBtn,
      @NonNull LinearLayout updateFailLayout, @NonNull ImageView updateStatusImv,
      @NonNull LinearLayout updateSuccessLayout, @NonNull LinearLayout updatingLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.newVersionLayout = newVersionLayout;
    this.newVersionNameTv = newVersionNameTv;
    this.noUpdateTv = noUpdateTv;
    this.progressTv = progressTv;
    this.progressbar = progressbar;
    this.tipsTv = tipsTv;
    this.updateBgImv = updateBgImv;
    this.updateBtn = updateBtn;
    this.updateFailLayout = updateFailLayout;
    this.updateStatusImv = updateStatusImv;
    this.updateSuccessLayout = updateSuccessLayout;
    this.updatingLayout = updatingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is inflated without parent layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's own root rather than the
    // parent; a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_ota, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below while id still
    // holds the id being searched; reaching the return means all thirteen lookups succeeded.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null if rootView is not a ViewGroup, in which case back_btn is the id reported.
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.new_version_layout;
      LinearLayout newVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (newVersionLayout == null) {
        break missingId;
      }

      id = R.id.new_version_name_tv;
      TextView newVersionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (newVersionNameTv == null) {
        break missingId;
      }

      id = R.id.no_update_tv;
      TextView noUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (noUpdateTv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.update_bg_imv;
      ImageView updateBgImv = ViewBindings.findChildViewById(rootView, id);
      if (updateBgImv == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_fail_layout;
      LinearLayout updateFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateFailLayout == null) {
        break missingId;
      }

      id = R.id.update_status_imv;
      ImageView updateStatusImv = ViewBindings.findChildViewById(rootView, id);
      if (updateStatusImv == null) {
        break missingId;
      }

      id = R.id.update_success_layout;
      LinearLayout updateSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateSuccessLayout == null) {
        break missingId;
      }

      id = R.id.updating_layout;
      LinearLayout updatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatingLayout == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here, after all children were found.
      return new ActivityOtaBinding((LinearLayout) rootView, backBtn, newVersionLayout,
          newVersionNameTv, noUpdateTv, progressTv, progressbar, tipsTv, updateBgImv, updateBtn,
          updateFailLayout, updateStatusImv, updateSuccessLayout, updatingLayout);
    }
    // Turns the numeric id into its package:type/name resource name, so a missing updating_layout,
    // for example, is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
