/*
 * Holds typed references to the twelve required child views of the activity_home_wifi layout plus
 * its LinearLayout root, so callers reach them without repeated id lookups. Either inflate
 * overload builds the view tree and hands it to bind, which resolves each id in a fixed order and
 * either returns a fully populated instance or throws. Because the constructor is private, bind is
 * the only way an instance is created. All references are final, so an instance stays tied to the
 * one tree it was bound to.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityHomeWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearWifiBtn;

  @NonNull
  public final Button failConfirmBtn;

  @NonNull
  public final ImageView getWifiImv;

  @NonNull
  public final LinearLayout getWifiLayout;

  @NonNull
  public final LinearLayout initLayout;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final Button resetWifiBtn;

  @NonNull
  public final ImageView searchImv;

  @NonNull
  public final LinearLayout setWifiFailLayout;

  @NonNull
  public final LinearLayout setWifiLayout;

  @NonNull
  public final LinearLayout setWifiSuccessLayout;

  @NonNull
  public final Button successConfirmBtn;

  /**
   * Private, so instances come only from bind after every view has been found non-null; each field
   * is assigned once here and never changes.
   */
  private ActivityHomeWifiBinding(@NonNull LinearLayout rootView, @NonNull Button clearWifiBtn,
      @NonNull Button failConfirmBtn, @NonNull ImageView getWifiImv,
      @NonNull LinearLayout getWifiLayout, @NonNull LinearLayout initLayout,
      @NonNull Button nextBtn, @NonNull Button resetWifiBtn, @NonNull ImageView searchImv,
      @NonNull LinearLayout setWifiFailLayout, @NonNull LinearLayout setWifiLayout,
      @NonNull LinearLayout setWifiSuccessLayout, @NonNull Button successConfirmBtn) {
    this.rootView = rootView;
    this.clearWifiBtn = clearWifiBtn;
    this.failConfirmBtn = failConfirmBtn;
    this.getWifiImv = getWifiImv;
    this.getWifiLayout = getWifiLayout;
    this.initLayout = initLayout;
    this.nextBtn = nextBtn;
    this.resetWifiBtn = resetWifiBtn;
    this.searchImv = searchImv;
    this.setWifiFailLayout = setWifiFailLayout;
    this.setWifiLayout = setWifiLayout;
    this.setWifiSuccessLayout = setWifiSuccessLayout;
    this.successConfirmBtn = successConfirmBtn;
  }

  /**
   * Returns the same root passed to bind, typed as LinearLayout rather than the plain View that
   * ViewBinding declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params, so the
    // root's own layout_width and layout_height are not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, with
    // attachment forced off. Attaching by addView below keeps bind receiving the inflated root
    // rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_home_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeWifiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the error names the first one,
      // clear_wifi_btn ahead of the rest.
      id = R.id.clear_wifi_btn;
      Button clearWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearWifiBtn == null) {
        break missingId;
      }

      id = R.id.fail_confirm_btn;
      Button failConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (failConfirmBtn == null) {
        break missingId;
      }

      id = R.id.get_wifi_imv;
      ImageView getWifiImv = ViewBindings.findChildViewById(rootView, id);
      if (getWifiImv == null) {
        break missingId;
      }

      id = R.id.get_wifi_layout;
      LinearLayout getWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (getWifiLayout == null) {
        break missingId;
      }

      id = R.id.init_layout;
      LinearLayout initLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLayout == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.reset_wifi_btn;
      Button resetWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetWifiBtn == null) {
        break missingId;
      }

      id = R.id.search_imv;
      ImageView searchImv = ViewBindings.findChildViewById(rootView, id);
      if (searchImv == null) {
        break missingId;
      }

      id = R.id.set_wifi_fail_layout;
      LinearLayout setWifiFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (setWifiFailLayout == null) {
        break missingId;
      }

      id = R.id.set_wifi_layout;
      LinearLayout setWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (setWifiLayout == null) {
        break missingId;
      }

      id = R.id.set_wifi_success_layout;
      LinearLayout setWifiSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (setWifiSuccessLayout == null) {
        break missingId;
      }

      id = R.id.success_confirm_btn;
      Button successConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (successConfirmBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityHomeWifiBinding((LinearLayout) rootView, clearWifiBtn, failConfirmBtn,
          getWifiImv, getWifiLayout, initLayout, nextBtn, resetWifiBtn, searchImv,
          setWifiFailLayout, setWifiLayout, setWifiSuccessLayout, successConfirmBtn);
    }
    // Reached only through a break, with id holding the first id not found. getResourceName turns
    // it into a package:type/entry name such as com.tordarex.watch.aqgs2:id/next_btn for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
