/*
 * Gives typed access to the activity_bind layout's container, a button and three card views, all
 * under a LinearLayout root. The two inflate overloads differ only in whether a parent is
 * supplied. Both end in bind, which searches the root's descendants for each ID and either builds
 * the holder or throws a NullPointerException naming the first ID it could not find.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivityBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final Button gotoBuyBtn;

  @NonNull
  public final NeumorphCardView gotoBuyView;

  @NonNull
  public final NeumorphCardView manualLayout;

  @NonNull
  public final NeumorphCardView scanLayout;

  /**
   * Argument order at the call in bind matters: gotoBuyView, manualLayout and scanLayout share one
   * type, so a mix-up would still compile.
   */
  private ActivityBindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull Button gotoBuyBtn,
      @NonNull NeumorphCardView gotoBuyView, @NonNull NeumorphCardView manualLayout,
      @NonNull NeumorphCardView scanLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.gotoBuyBtn = gotoBuyBtn;
    this.gotoBuyView = gotoBuyView;
    this.manualLayout = manualLayout;
    this.scanLayout = scanLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, the inflater would return parent rather than the new layout root,
    // which bind needs. So false is passed here, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    missingId: {
      // The first missing ID stops the search. For example, with goto_buy_btn absent,
      // goto_buy_view, manual_layout and scan_layout are never looked up.
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.goto_buy_btn;
      Button gotoBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoBuyBtn == null) {
        break missingId;
      }

      id = R.id.goto_buy_view;
      NeumorphCardView gotoBuyView = ViewBindings.findChildViewById(rootView, id);
      if (gotoBuyView == null) {
        break missingId;
      }

      id = R.id.manual_layout;
      NeumorphCardView manualLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualLayout == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      NeumorphCardView scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      return new ActivityBindBinding((LinearLayout) rootView, containerLayout, gotoBuyBtn,
          gotoBuyView, manualLayout, scanLayout);
    }
    // Only reached through a break, so id here is the single ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
